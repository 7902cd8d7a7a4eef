/*
 * Shows a dialog with two four-column grids, one of vehicle models and one of vehicle lengths,
 * both taken from a GoodsCategoryBean. On submit it hands the chosen pair to a CarTypetListener.
 * Both grid adapters report taps through slectValue, which reads the selection of both grids and
 * stores the matching beans in carmodel and carlength. While the grids are built, the default
 * strings are resolved to grid positions, and this also pre-fills those two fields. The submit
 * button stays disabled until both fields hold a bean, so the listener receives only non-null
 * values.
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
 * 车长和车型选择弹窗
 */

public class CarTypePopu extends BasicPopup implements PublishGoodTagSelectListener{
    private View view;
    private Context context;
    private GoodsCategoryBean categoryBean;
    private RecyclerView rcy_car_model;
    private GoodsTypeAdapter carModelAdapter;
    private RecyclerView rcy_car_length;
    private GoodsTypeAdapter carLengthAdapter;
    private ImageView tv_close_popu;
    private Button btn_submit;
    private GoodsTypeBean carmodel;
    private GoodsTypeBean carlength;
    private CarTypetListener listener;
    private String modelDef;
    private String lengthDef;

    /**
     * The context is cast to Activity for the base popup, so any other Context throws
     * ClassCastException. modelDef and lengthDef are matched against item values to preselect
     * cells; null or empty means no preselection.
     */
    public CarTypePopu(Context context, GoodsCategoryBean categoryBean, CarTypetListener listener, String modelDef, String lengthDef) {
        super((Activity) context);
        this.context = context;
        this.categoryBean = categoryBean;
        this.listener = listener;
        this.modelDef = modelDef;
        this.lengthDef = lengthDef;
    }

    @Override
    protected View makeContentView() {
        view = LayoutInflater.from(context).inflate(R.layout.popu_car_type, null);
        rcy_car_model = (RecyclerView) view.findViewById(R.id.rcy_car_model);
        rcy_car_length = (RecyclerView) view.findViewById(R.id.rcy_car_length);
        tv_close_popu = (ImageView) view.findViewById(R.id.tv_close_popu);
        tv_close_popu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        btn_submit = (Button) view.findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null){
                    listener.getCarType(carmodel,carlength);
                }
                dismiss();
            }
        });
        // btn_submit must be found before these calls, because each data setter calls
        // setButtonStyle, which reads it.
        setCarModelDatas();
        setCarLengthDatas();
        setButtonStyle();
        return view;
    }

    /**
     * 设置车型数据
     */
    private void setCarModelDatas() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        rcy_car_model.setLayoutManager(gridLayoutManager);
        // categoryBean must be non-null here because its list is read directly.
        // getModelDefPosition runs before the adapter exists and sets carmodel when a default
        // matches.
        carModelAdapter = new GoodsTypeAdapter(context, categoryBean.getVehiclemodel(), this,getModelDefPosition());
        rcy_car_model.setAdapter(carModelAdapter);
        rcy_car_model.setNestedScrollingEnabled(false);
        setButtonStyle();
    }

    /**
     * 设置车长数据
     */
    private void setCarLengthDatas() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        rcy_car_length.setLayoutManager(gridLayoutManager);
        carLengthAdapter = new GoodsTypeAdapter(context, categoryBean.getVehiclelength(), this,getLengthDefPosition());
        rcy_car_length.setAdapter(carLengthAdapter);
        rcy_car_length.setNestedScrollingEnabled(false);
        setButtonStyle();
    }

    @Override
    public void slectValue(int position) {
        if (categoryBean.getVehiclemodel()!=null&&categoryBean.getVehiclemodel().size()>0&&carModelAdapter!=null){
            if (carModelAdapter.getSelectposition()!=-1&&carModelAdapter.getSelectposition()<categoryBean.getVehiclemodel().size()){
                carmodel = categoryBean.getVehiclemodel().get(carModelAdapter.getSelectposition());
            }
        }

        if (categoryBean.getVehiclelength()!=null&&categoryBean.getVehiclelength().size()>0&&carLengthAdapter!=null){
            if (carLengthAdapter.getSelectposition()!=-1&&carLengthAdapter.getSelectposition()<categoryBean.getVehiclelength().size()){
                carlength = categoryBean.getVehiclelength().get(carLengthAdapter.getSelectposition());
            }
        }
        setButtonStyle();
    }

    public void setButtonStyle(){
        // Enabled only when both beans are set. For example, a matching model default with no
        // length default keeps the button disabled until a length cell is chosen.
        if (carmodel!=null&&carlength!=null){
            btn_submit.setEnabled(true);
        }else {
            btn_submit.setEnabled(false);
        }
    }

    /**
     * 获取车型列表默认值下标
     */
    public int getModelDefPosition(){
        // Linear search for the first item whose value equals modelDef. If the third item matches,
        // this returns 2 and also stores that item in carmodel. An empty modelDef, a null category
        // or list, or no match returns -1 and leaves carmodel as it was.
        int defValue=-1;
        if (!CommonUtils.isEmpty(modelDef)){
            if (categoryBean!=null){
                if (categoryBean.getVehiclemodel()!=null){
                    for (int i =0;i<categoryBean.getVehiclemodel().size();i++){
                        if (categoryBean.getVehiclemodel().get(i).getValue().equals(modelDef)){
                            carmodel = categoryBean.getVehiclemodel().get(i);
                            return i;
                        }
                    }
                }
            }
        }
        return defValue;
    }

    /**
     * 获取车长列表默认值下标
     */
    public int getLengthDefPosition(){
        // Same search over the length list: a match returns its index and stores that item in
        // carlength; otherwise the result is -1.
        int defValue=-1;
        if (!CommonUtils.isEmpty(lengthDef)){
            if (categoryBean!=null){
                if (categoryBean.getVehiclelength()!=null){
                    for (int i =0;i<categoryBean.getVehiclelength().size();i++){
                        if (categoryBean.getVehiclelength().get(i).getValue().equals(lengthDef)){
                            carlength = categoryBean.getVehiclelength().get(i);
                            return i;
                        }
                    }
                }
            }
        }
        return defValue;
    }

    /**
     * Receives the model and length beans when submit is pressed.
     */
    public interface CarTypetListener {
        void getCarType(GoodsTypeBean model,GoodsTypeBean length);
    }
}
