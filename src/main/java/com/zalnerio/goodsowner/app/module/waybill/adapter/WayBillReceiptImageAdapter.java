/*
 * Shows receipt image URLs in grid cells and opens a full-screen preview starting at the tapped
 * image. The constructor turns the URL list once into a parallel LocalMedia list, so a cell's
 * position is also its index in the preview list. The Context must be an Activity, because the
 * preview calls cast it.
 */
package com.zalnerio.goodsowner.app.module.waybill.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.picture.PictureSelector;
import com.zalnerio.goodsowner.core.common.utils.CommonUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 运单回单图片
 */
public class WayBillReceiptImageAdapter extends RecyclerView.Adapter<WayBillReceiptImageHolde> {
    private Context context;
    private List<String> urls;
    /**
     * Same order and length as urls at construction; built once and not rebuilt if urls changes
     * later.
     */
    private List<LocalMedia> formatUrls;

    //构造函数
    public WayBillReceiptImageAdapter(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
        this.formatUrls = formatUrls(urls);
    }


    @Override
    public WayBillReceiptImageHolde onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.way_bill_receipt_item, null);
        WayBillReceiptImageHolde holder = new WayBillReceiptImageHolde(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(WayBillReceiptImageHolde holder, final int position) {
        // An empty URL clears the image explicitly, so a recycled cell doesn't keep another
        // receipt's picture. The String cast picks the String overload for null.
        if(!CommonUtils.isEmpty(urls.get(position))) {
            holder.iv_image_value.setImageURI(urls.get(position));
        } else {
            holder.iv_image_value.setImageURI((String) null);
        }

        holder.iv_image_value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position indexes formatUrls, so tapping the third cell opens the preview at
                // index 2 of the full list.
                PictureSelector.create((Activity) context).externalPicturePreview(position, formatUrls, context.getString(R.string.way_bill_receipt_view));
            }
        });
    }

    @Override
    public int getItemCount() {
        return urls != null ? urls.size(): 0;
    }

    /**
     * 将图片地址转换为预览用的列表
     * @param urls
     */
    public List<LocalMedia> formatUrls(List<String> urls) {
        List<LocalMedia> list = new ArrayList<LocalMedia>();
        // Null or empty input gives an empty list, not null.
        if (urls != null && urls.size() > 0) {
            for (int i = 0; i< urls.size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(urls.get(i));
                list.add(localMedia);
            }
        }
        return list;
    }


    /**
     * 外部图片预览
     * @param url
     * @param title
     */
    public void externalPicturePreview(String url, String title) {
        // Previews one image by wrapping it in a one-element list opened at index 0.
        List<LocalMedia> list = new ArrayList<LocalMedia>();

        LocalMedia localMedia = new LocalMedia();
        localMedia.setPath(url);
        list.add(localMedia);

        PictureSelector.create((Activity) context).externalPicturePreview(0, list, title);

    }
}
