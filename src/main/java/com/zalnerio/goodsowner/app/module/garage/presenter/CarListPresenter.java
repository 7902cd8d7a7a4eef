/*
 * Declares the vehicle list presenter. It covers network calls for vehicle sources, collected
 * vehicles, vehicle categories, and adding or cancelling a vehicle. It also has helpers that style
 * the filter bar's TextViews and build the CarSourceBody used for list requests. The bodies
 * returned by cleanFilter and formatParamByFilterCarType are the same type that getCarSource and
 * getCarCollect take, so a reset or filtered body can be passed straight to a list load.
 */
package com.zalnerio.goodsowner.app.module.garage.presenter;

import android.widget.TextView;

import com.zalnerio.goodsowner.core.common.base.presenter.BasePresenter;
import com.zalnerio.goodsowner.core.retrofit.bean.car.CarFilterSelectBean;
import com.zalnerio.goodsowner.core.retrofit.bean.car.CarSourceBody;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.GoodsCategoryBean;

import java.util.List;

public interface CarListPresenter extends BasePresenter {

    /**
     * Loads vehicle sources matching the body's filter fields and paging.
     */
    public void getCarSource(CarSourceBody carSourceBody);

    /**
     * Takes the same body type as getCarSource but loads the collected-vehicle list instead.
     */
    public void getCarCollect(CarSourceBody carCollectBody);

    /**
     * Takes no arguments; the category options it returns are the lists that filter positions are
     * later mapped into.
     */
    public void getCarType();

    /**
     * The id is sent to the server as the request's vehicleid.
     */
    public void addCar(String id);

    /**
     * The id is sent as vehicleid, the same as in addCar.
     */
    public void cancelCar(String id);


    /**
     * 更改地址筛选按钮样式
     */
    public void changeFilterAddressStyle(TextView textView, boolean isSelect);

    /**
     * 更改筛选按钮样式
     */
    public void changeFilterStyle(TextView textView, boolean isSelect);

    /**
     * 更改搜索按钮样式
     */
    public void changeSearchStyle(TextView textView, boolean isSelect);

    /**
     * 设置默认筛选栏的布局
     *
     * @param carSourceBody
     * @param carFilterSelectBean
     */
    public void setDefaultFilterBar(CarSourceBody carSourceBody,
                                    CarFilterSelectBean carFilterSelectBean,
                                    TextView startAddress,
                                    TextView endAddress,
                                    TextView filterText);

    /**
     * 清空筛选
     */
    public CarSourceBody cleanFilter(TextView startAddress,
                                     TextView endAddress,
                                     TextView filterText);

    /**
     * 根据货物类型筛选格式化参数
     *
     * @param carSourceBody
     * @param goodsTypeBean
     * @param carType
     * @param requlary
     * @param carEmpty
     * @return
     */
    public CarSourceBody formatParamByFilterCarType(CarSourceBody carSourceBody,
                                                    GoodsCategoryBean goodsTypeBean,
                                                    List<String> carType,
                                                    List<String> requlary,
                                                    List<String> carEmpty);


    /**
     * 判断筛选菜单内容是否为空
     *
     * @param typeList
     * @param carWeightList
     * @param carTypeList
     * @return
     */
    public boolean isEmptyFilterMenu(List<String> typeList, List<String> carWeightList, List<String> carTypeList);


    /**
     * 获取数组内容，防止不同数组之间互相影响
     */
    public List<String> getNewList(List<String> list);

}
