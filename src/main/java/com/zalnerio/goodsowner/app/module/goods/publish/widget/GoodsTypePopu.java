/*
 * Shows a popup with four four-column grids where the user picks one load tag, one vehicle type,
 * one goods type and one packing type from a GoodsCategoryBean, then hands all four picks to a
 * GoodsTypeListener on submit. Each grid gets its own GoodsTypeAdapter, created with this popup as
 * its PublishGoodTagSelectListener and with a preselected index. That index comes from matching a
 * caller default string against the list. The default lookups also store the matched beans, so the
 * choices can be complete before any tap. slectValue rereads every adapter's selection into the
 * four fields, and setButtonStyle enables submit only while all four are non-null.
 */
package com.zalnerio.goodsowner.app.module.goods.publish.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.core.common.utils.CommonUtils;
import com.zalnerio.goodsowner.core.common.widget.popup.BasicPopup;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.GoodsCategoryBean;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.GoodsTypeBean;

/**
 * 货源标签、车型、货物类型、包装类型选择器
 */

public class GoodsTypePopu extends BasicPopup implements PublishGoodTagSelectListener {

    private View view;
    private Context context;
    private ImageView tv_close_popu;
    private Button btn_submit;
    private GoodsCategoryBean categoryBean;
    private GoodsTypeAdapter loadAdapter, carAdapter, sourceAdapter, goodspackAdapter;
    private RecyclerView rcy_goods_load_tag, rcy_use_car_type, rcy_source_tag, rcy_goods_pack_type;
    private GoodsTypeListener listener;
    /**
     * Current picks, one per grid. They are set by the default lookups and by slectValue, and read
     * by setButtonStyle and the submit button.
     */
    private GoodsTypeBean loadtag, usetype, goodstype, goodspacktype;
    /**
     * Default strings from the caller: the first three are matched against list ids and the
     * packing default against list values; an empty string means no preselection.
     */
    private String tagDef, usetypeDef, goodstypeDef, goodspackDef;

    public GoodsTypePopu(Context context, GoodsCategoryBean bean, GoodsTypeListener listener, String tagDef,
            String usetypeDef, String goodstypeDef, String goodspacktypeDef) {
        // The context is cast to Activity, so passing any other kind of Context throws
        // ClassCastException.
        super((Activity) context);
        this.context = context;
        this.categoryBean = bean;
        this.listener = listener;
        this.tagDef = tagDef;
        this.usetypeDef = usetypeDef;
        this.goodstypeDef = goodstypeDef;
        this.goodspackDef = goodspacktypeDef;
    }

    @Override
    protected View makeContentView() {
        view = LayoutInflater.from(context).inflate(R.layout.popu_goods_type, null);
        rcy_goods_load_tag = (RecyclerView) view.findViewById(R.id.rcy_goods_load_tag);
        rcy_use_car_type = (RecyclerView) view.findViewById(R.id.rcy_use_car_type);
        rcy_source_tag = (RecyclerView) view.findViewById(R.id.rcy_source_tag);
        rcy_goods_pack_type = (RecyclerView) view.findViewById(R.id.rcy_goods_pack_type);

        tv_close_popu = (ImageView) view.findViewById(R.id.tv_close_popu);
        tv_close_popu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing dismisses without calling the listener, so picks made so far are not
                // reported.
                dismiss();
            }
        });

        btn_submit = (Button) view.findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button is only enabled while all four picks are set, so the listener
                // receives four non-null beans and the popup then closes.
                listener.goodsTypeValue(loadtag, usetype, goodstype, goodspacktype);
                dismiss();
            }
        });

        // The submit button must already be looked up at this point, because each of these calls
        // ends in setButtonStyle, which uses btn_submit.
        setloadTagDatas();
        setCarTypeDatas();
        setSourceTagDatas();
        setGoodsPackTypeDatas();
        setButtonStyle();
        return view;
    }

    /**
     * Builds the load tag grid. getLoadTagDefPosition runs while the adapter is being created and
     * may already set loadtag, which the following setButtonStyle then sees.
     */
    private void setloadTagDatas() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        rcy_goods_load_tag.setLayoutManager(gridLayoutManager);
        loadAdapter = new GoodsTypeAdapter(context, categoryBean.getLoadtag(), this, getLoadTagDefPosition());
        rcy_goods_load_tag.setAdapter(loadAdapter);
        // Turns off nested scrolling so the grid does not run its own nested scroll inside the
        // popup.
        rcy_goods_load_tag.setNestedScrollingEnabled(false);
        setButtonStyle();
    }

    /**
     * Same pattern for vehicle types, using getUseCarPosition for the preselected index.
     */
    private void setCarTypeDatas() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        rcy_use_car_type.setLayoutManager(gridLayoutManager);
        carAdapter = new GoodsTypeAdapter(context, categoryBean.getUsecartype(), this, getUseCarPosition());
        rcy_use_car_type.setAdapter(carAdapter);
        rcy_use_car_type.setNestedScrollingEnabled(false);
        setButtonStyle();
    }

    /**
     * Same pattern for goods types, using getGoodsTypePosition.
     */
    private void setSourceTagDatas() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        rcy_source_tag.setLayoutManager(gridLayoutManager);
        sourceAdapter = new GoodsTypeAdapter(context, categoryBean.getGoodstype(), this, getGoodsTypePosition());
        rcy_source_tag.setAdapter(sourceAdapter);
        rcy_source_tag.setNestedScrollingEnabled(false);
        setButtonStyle();
    }

    /**
     * Same pattern for packing types, using getGoodspackPosition, which matches by value rather
     * than by id.
     */
    private void setGoodsPackTypeDatas() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        rcy_goods_pack_type.setLayoutManager(gridLayoutManager);
        goodspackAdapter = new GoodsTypeAdapter(context, categoryBean.getGoodspack(), this, getGoodspackPosition());
        rcy_goods_pack_type.setAdapter(goodspackAdapter);
        rcy_goods_pack_type.setNestedScrollingEnabled(false);
        setButtonStyle();
    }

    @Override
    public void slectValue(int position) {
        // Rereads the selected index of all four adapters instead of using position, so one call
        // keeps every field in step. A list is read only when it is non-empty and the index lies
        // in 0..size-1. Otherwise the field keeps its old value, so a -1 selection does not clear
        // an earlier pick.
        if (categoryBean.getLoadtag() != null && categoryBean.getLoadtag().size() > 0 && loadAdapter != null
                && loadAdapter.getSelectposition() != -1
                && loadAdapter.getSelectposition() < categoryBean.getLoadtag().size()) {
            loadtag = categoryBean.getLoadtag().get(loadAdapter.getSelectposition());
        }

        if (categoryBean.getUsecartype() != null && categoryBean.getUsecartype().size() > 0 && carAdapter != null
                && carAdapter.getSelectposition() != -1
                && carAdapter.getSelectposition() < categoryBean.getUsecartype().size()) {
            usetype = categoryBean.getUsecartype().get(carAdapter.getSelectposition());
        }

        if (categoryBean.getGoodstype() != null && categoryBean.getGoodstype().size() > 0 && sourceAdapter != null
                && sourceAdapter.getSelectposition() != -1
                && sourceAdapter.getSelectposition() < categoryBean.getGoodstype().size()) {
            goodstype = categoryBean.getGoodstype().get(sourceAdapter.getSelectposition());
        }

        if (categoryBean.getGoodspack() != null && categoryBean.getGoodspack().size() > 0 && goodspackAdapter != null
                && goodspackAdapter.getSelectposition() != -1
                && goodspackAdapter.getSelectposition() < categoryBean.getGoodspack().size()) {
            goodspacktype = categoryBean.getGoodspack().get(goodspackAdapter.getSelectposition());
        }

        setButtonStyle();
    }

    public void setButtonStyle() {
        // Enables submit only when all four picks are set. A single null, for example no packing
        // type yet, leaves it disabled.
        if (loadtag != null && usetype != null && goodstype != null && goodspacktype != null) {
            btn_submit.setEnabled(true);
        } else {
            btn_submit.setEnabled(false);
        }
    }

    public int getLoadTagDefPosition() {
        // Returns the index of the load tag whose id equals tagDef and stores that bean in
        // loadtag. It returns -1 when tagDef is empty, the list is missing or nothing matches.
        // Example: tagDef "3" with ids "1", "3", "5" returns 1.
        if (!CommonUtils.isEmpty(tagDef) && categoryBean != null && categoryBean.getLoadtag() != null) {
            for (int i = 0; i < categoryBean.getLoadtag().size(); i++) {
                if (categoryBean.getLoadtag().get(i).getId().equals(tagDef)) {
                    loadtag = categoryBean.getLoadtag().get(i);
                    return i;
                }
            }
        }
        return -1;
    }

    public int getUseCarPosition() {
        // Unlike the other lookups, this one preselects a vehicle type only when the load tag and
        // goods type defaults are non-empty too. If either is empty it returns -1 and usetype
        // stays unset.
        if (!CommonUtils.isEmpty(usetypeDef) && !CommonUtils.isEmpty(tagDef) && !CommonUtils.isEmpty(goodstypeDef)
                && categoryBean != null && categoryBean.getUsecartype() != null) {
            for (int i = 0; i < categoryBean.getUsecartype().size(); i++) {
                if (categoryBean.getUsecartype().get(i).getId().equals(usetypeDef)) {
                    usetype = categoryBean.getUsecartype().get(i);
                    return i;
                }
            }
        }
        return -1;
    }

    public int getGoodsTypePosition() {
        if (!CommonUtils.isEmpty(goodstypeDef) && categoryBean != null && categoryBean.getGoodstype() != null) {
            for (int i = 0; i < categoryBean.getGoodstype().size(); i++) {
                if (categoryBean.getGoodstype().get(i).getId().equals(goodstypeDef)) {
                    goodstype = categoryBean.getGoodstype().get(i);
                    return i;
                }
            }
        }
        return -1;
    }

    public int getGoodspackPosition() {
        if (!CommonUtils.isEmpty(goodspackDef) && categoryBean != null && categoryBean.getGoodspack() != null) {
            for (int i = 0; i < categoryBean.getGoodspack().size(); i++) {
                // Packing types are matched on getValue, not getId.
                if (categoryBean.getGoodspack().get(i).getValue().equals(goodspackDef)) {
                    goodspacktype = categoryBean.getGoodspack().get(i);
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Receives the four picks in grid order: load tag, vehicle type, goods type, packing type.
     */
    public interface GoodsTypeListener {

        void goodsTypeValue(GoodsTypeBean tagvalue, GoodsTypeBean usetypevalue, GoodsTypeBean goodstypevalue,
                GoodsTypeBean goodspacktypevalue);
    }
}
