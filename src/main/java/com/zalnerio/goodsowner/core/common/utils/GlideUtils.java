/*
 * Loads remote images through Fresco; every public overload funnels into the private load method,
 * where a placeholder id of 0 means none. A SimpleDraweeView is configured and handed the URL. Any
 * other ImageView shows the placeholder at once and is filled later by a subscriber on Fresco's
 * decoded-image pipeline. Circle mode uses RoundingParams on drawee views and a circular
 * RoundedBitmapDrawable on plain ones.
 */
package com.zalnerio.goodsowner.core.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;

/**
 * 图片加载（基于 Fresco）。A SimpleDraweeView loads through its own hierarchy; a plain ImageView
 * gets the placeholder at once and the picture from Fresco's image pipeline when it arrives.
 */
public class GlideUtils {

    public static void loadImage(Context context, String url, ImageView imageView) {
        load(url, imageView, 0, false);
    }

    public static void loadImage(Context context, String url, ImageView imageView, int placeholderResId) {
        load(url, imageView, placeholderResId, false);
    }

    public static void loadCircleImage(Context context, String url, ImageView imageView, int placeholderResId) {
        load(url, imageView, placeholderResId, true);
    }

    /**
     * 加载本地图片
     */
    public static void loadImageWithLocation(Context context, int drawableResId, ImageView imageView) {
        imageView.setImageResource(drawableResId);
    }

    private static void load(String url, final ImageView imageView, int placeholderResId, final boolean circle) {
        // A null view makes every overload a no-op.
        if (imageView == null) {
            return;
        }
        if (imageView instanceof SimpleDraweeView) {
            SimpleDraweeView draweeView = (SimpleDraweeView) imageView;
            // With no placeholder id, the hierarchy keeps whatever placeholder it already had.
            if (placeholderResId != 0) {
                draweeView.getHierarchy().setPlaceholderImage(placeholderResId);
            }
            // Rounding is only set when circle is true; false leaves the hierarchy's current
            // rounding unchanged.
            if (circle) {
                draweeView.getHierarchy().setRoundingParams(RoundingParams.asCircle());
            }
            // An empty URL is passed as null, so the view's image is cleared instead of "" being
            // parsed as a URI.
            draweeView.setImageURI(CommonUtils.isEmpty(url) ? null : url);
            return;
        }
        if (placeholderResId != 0) {
            imageView.setImageResource(placeholderResId);
        }
        // With no URL the plain view keeps the placeholder, or its old image when there is none,
        // and no request is made.
        if (CommonUtils.isEmpty(url)) {
            return;
        }
        DataSource<CloseableReference<CloseableImage>> dataSource =
                Fresco.getImagePipeline().fetchDecodedImage(ImageRequest.fromUri(url), null);
        // UiThreadImmediateExecutorService delivers the callbacks on the main thread, which the
        // setImage calls below require.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                // A null bitmap leaves the placeholder in place.
                if (bitmap == null) {
                    return;
                }
                // The pipeline may reuse this bitmap once the call returns, so the view gets a copy.
                Bitmap copy = bitmap.copy(bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, false);
                if (circle) {
                    // The drawable uses the view's resources, so the bitmap is drawn at the
                    // screen's density.
                    RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(imageView.getResources(), copy);
                    drawable.setCircular(true);
                    imageView.setImageDrawable(drawable);
                } else {
                    imageView.setImageBitmap(copy);
                }
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                // A failure only logs its cause, so the plain view keeps showing the placeholder.
                LoggerUtils.e("loadImage:" + (dataSource.getFailureCause() != null ? dataSource.getFailureCause().getMessage() : ""));
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }
}
