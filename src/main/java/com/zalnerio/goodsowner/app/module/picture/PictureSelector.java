/*
 * Starts the picture library's camera or gallery screen and collects selection options for it.
 * create wraps an activity. openCamera or openGallery returns a SelectionModel whose chained
 * setters write straight into the library's PictureSelectionConfig, and forResult launches the
 * chosen screen with startActivityForResult. Separately, externalPicturePreview builds a
 * fullscreen dialog in code: a title above a ViewPager, where PreviewAdapter creates one image
 * view per page and a tap on any page closes the dialog.
 */
package com.zalnerio.goodsowner.app.module.picture;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择入口：拍照或相册由图片选择库的页面完成，选中的图片以库的格式返回到
 * onActivityResult（用 com.luck.picture.lib.PictureSelector.obtainMultipleResult 读取）；
 * 选项写入库的 PictureSelectionConfig。另提供带标题的大图预览。
 */
public final class PictureSelector {

    /**
     * Activities are started by class name through Intent.setClassName, so they must be declared
     * in the app's manifest, or startActivityForResult throws ActivityNotFoundException.
     */
    private static final String CAMERA_ACTIVITY = "com.luck.picture.lib.PictureSelectorCameraEmptyActivity";
    private static final String GALLERY_ACTIVITY = "com.luck.picture.lib.PictureSelectorActivity";

    /**
     * Used for launching, for the preview dialog and as the context of every view built here.
     */
    private Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /**
     * 拍照
     */
    public SelectionModel openCamera(int mimeType) {
        // The camera flag is true only on this path; mimeType becomes the library's chooseMode in
        // both openers.
        return new SelectionModel(activity, CAMERA_ACTIVITY, mimeType, true);
    }

    /**
     * 相册
     */
    public SelectionModel openGallery(int mimeType) {
        return new SelectionModel(activity, GALLERY_ACTIVITY, mimeType, false);
    }

    /**
     * 全屏预览图片，从 position 开始，顶部显示标题；点击图片或返回键关闭
     */
    public void externalPicturePreview(int position, List<LocalMedia> medias, String title) {
        // A null or empty list shows nothing, which also keeps the pager from being built with no
        // pages.
        if (medias == null || medias.isEmpty()) return;
        // The fullscreen theme without a title bar lets the black root layout cover the whole
        // screen; the back key closes the dialog.
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);

        TextView tvTitle = new TextView(activity);
        tvTitle.setText(title);
        tvTitle.setTextColor(Color.WHITE);
        tvTitle.setTextSize(17);
        tvTitle.setGravity(Gravity.CENTER);
        // Converts 12 dp to pixels; at density 3.0 this gives 36 px padding on each side of the
        // title.
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        tvTitle.setPadding(padding, padding, padding, padding);
        root.addView(tvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ViewPager pager = new ViewPager(activity);
        // The same listener goes to every page, so tapping any image dismisses the dialog.
        pager.setAdapter(new PreviewAdapter(medias, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }));
        // A position past the end falls back to the first image, for example position 5 with 3
        // images opens image 0.
        pager.setCurrentItem(position < medias.size() ? position : 0);
        // Height 0 with weight 1 gives the pager all the vertical space left below the title.
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        dialog.setContentView(root);
        dialog.show();
    }

    /**
     * 选择参数：写入库的 PictureSelectionConfig（库的页面从中读取），forResult 时启动库的页面
     */
    public static class SelectionModel {
        private Activity activity;
        private Intent intent;
        private PictureSelectionConfig config;

        /**
         * The Intent carries only the target class; every option lives in the config object.
         */
        SelectionModel(Activity activity, String className, int mimeType, boolean camera) {
            this.activity = activity;
            intent = new Intent();
            intent.setClassName(activity, className);
            // Starts from the library's clean config so options from an earlier selection are
            // reset before this model's setters run.
            config = PictureSelectionConfig.getCleanInstance();
            config.chooseMode = mimeType;
            config.camera = camera;
        }

        public SelectionModel maxSelectNum(int maxSelectNum) {
            config.maxSelectNum = maxSelectNum;
            return this;
        }

        public SelectionModel minSelectNum(int minSelectNum) {
            config.minSelectNum = minSelectNum;
            return this;
        }

        public SelectionModel selectionMode(int selectionMode) {
            config.selectionMode = selectionMode;
            return this;
        }

        public SelectionModel previewImage(boolean enablePreview) {
            config.enablePreview = enablePreview;
            return this;
        }

        public SelectionModel isCamera(boolean isCamera) {
            config.isCamera = isCamera;
            return this;
        }

        public SelectionModel enableCrop(boolean enableCrop) {
            config.enableCrop = enableCrop;
            return this;
        }

        public SelectionModel hideBottomControls(boolean hideBottomControls) {
            config.hideBottomControls = hideBottomControls;
            return this;
        }

        public SelectionModel showCropGrid(boolean showCropGrid) {
            config.showCropGrid = showCropGrid;
            return this;
        }

        public SelectionModel withAspectRatio(int x, int y) {
            config.aspect_ratio_x = x;
            config.aspect_ratio_y = y;
            return this;
        }

        public SelectionModel compress(boolean isCompress) {
            config.isCompress = isCompress;
            return this;
        }

        /**
         * 库的这一版没有这一项：缩略图的大小由它的图片引擎决定
         */
        public SelectionModel glideOverride(int width, int height) {
            return this;
        }

        public SelectionModel isGif(boolean isGif) {
            config.isGif = isGif;
            return this;
        }

        public SelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
            if (selectionMedia != null) {
                // Copies the caller's list, so later changes to it do not reach the config; null
                // leaves the current selection as it is.
                config.selectionMedias = new ArrayList<>(selectionMedia);
            }
            return this;
        }

        public SelectionModel previewEggs(boolean previewEggs) {
            config.previewEggs = previewEggs;
            return this;
        }

        public SelectionModel minimumCompressSize(int size) {
            config.minimumCompressSize = size;
            return this;
        }

        public SelectionModel cropCompressQuality(int quality) {
            config.cropCompressQuality = quality;
            return this;
        }

        public SelectionModel imageSpanCount(int imageSpanCount) {
            config.imageSpanCount = imageSpanCount;
            return this;
        }

        public SelectionModel isZoomAnim(boolean zoomAnim) {
            config.zoomAnim = zoomAnim;
            return this;
        }

        /**
         * 结果回到 activity 的 onActivityResult(requestCode, ...)
         */
        public void forResult(int requestCode) {
            // Every setter must be called before this, since the options are read from the config
            // and not from the intent; the result arrives in the activity's onActivityResult with
            // this requestCode.
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 预览页：每页一张图
     */
    private static class PreviewAdapter extends PagerAdapter {
        /**
         * The list is held, not copied, so changing it while the dialog is open changes what
         * getCount reports.
         */
        private List<LocalMedia> medias;
        private View.OnClickListener clickListener;

        PreviewAdapter(List<LocalMedia> medias, View.OnClickListener clickListener) {
            this.medias = medias;
            this.clickListener = clickListener;
        }

        @Override
        public int getCount() {
            return medias.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Works because instantiateItem returns the page view itself as its key object.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            SimpleDraweeView image = new SimpleDraweeView(container.getContext());
            image.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
            String path = medias.get(position).getPath();
            Uri uri = path != null ? Uri.parse(path) : null;
            if (uri != null && uri.getScheme() == null) {
                uri = Uri.fromFile(new File(path));
            }
            image.setImageURI(uri);
            image.setOnClickListener(clickListener);
            // Each page fills the pager; a new image view is made every time the pager asks for a
            // page.
            container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view returned for this page, which is the same object the pager passed
            // back as its key.
            container.removeView((View) object);
        }
    }
}
