/*
 * Fills a pager with full-size ImageViews, one page per image, taken either from remote URLs or
 * from local resource ids. getCount and instantiateItem make the same choice: a non-empty URL list
 * wins, otherwise the local list is used. Because both use it, every position the pager asks for
 * is within the list that gets read. Each page's view is also its key object, which destroyItem
 * removes and isViewFromObject matches by identity.
 */
package com.zalnerio.goodsowner.app.module.launch.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalnerio.goodsowner.core.common.utils.GlideUtils;

import java.util.List;

public class GuideAdapter extends PagerAdapter {

    private Context context;
    private List<String> imgUrlList;
    private List<Integer> localList;

    public GuideAdapter(Context context, List<String> imgUrlList, List<Integer> localList) {
        this.context = context;
        this.imgUrlList = imgUrlList;
        this.localList = localList;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        ImageView imageView=new ImageView(context);
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(layoutParams);
        //设置ImageView图片拉伸
        imageView.setAdjustViewBounds(true);
        //设置ImageView显示格式
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // This must stay the same test as in getCount, or a position could index a list shorter
        // than the page count.
        if(imgUrlList!=null && imgUrlList.size()>0){
            GlideUtils.loadImage(context,imgUrlList.get(position),imageView);
        }else {
            GlideUtils.loadImageWithLocation(context,localList.get(position),imageView);
        }
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Example: an empty URL list with three local ids gives 3. Both lists null gives 0, so
        // instantiateItem is never asked for a page.
        return (imgUrlList!=null && imgUrlList.size()>0)?imgUrlList.size():(localList!=null?localList.size():0);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
