/*
 * Backs the vehicle list screen. It fetches vehicle sources, collected vehicles and vehicle
 * category options through GarageApiService, sends add and cancel requests, and turns filter-menu
 * selections into a CarSourceBody. Requests go through RetrofitClient.execute with an
 * ObserverWrapper; OK responses reach ICarListView, and other statuses go to onCommonFailed. The
 * style helpers switch a button between selected and unselected colour and icon, and
 * setDefaultFilterBar and cleanFilter use them to keep the bar in step with a body. Filter
 * selections arrive as lists of 1-based position strings into the GoodsCategoryBean lists, where
 * "0" means no restriction.
 */
package com.zalnerio.goodsowner.app.module.garage.presenter.impl;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.garage.presenter.CarListPresenter;
import com.zalnerio.goodsowner.app.module.garage.view.ICarListView;
import com.zalnerio.goodsowner.core.common.base.manager.GoodsInfoFormatManager;
import com.zalnerio.goodsowner.core.common.base.presenter.impl.BasePresenterImpl;
import com.zalnerio.goodsowner.core.common.constant.enums.AppStatusCodeEnum;
import com.zalnerio.goodsowner.core.common.utils.CommonUtils;
import com.zalnerio.goodsowner.core.common.utils.PageAction;
import com.zalnerio.goodsowner.core.common.utils.ToastShow;
import com.zalnerio.goodsowner.core.retrofit.base.RetrofitClient;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseBean;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseResponse;
import com.zalnerio.goodsowner.core.retrofit.bean.car.AddOrCancelCarBody;
import com.zalnerio.goodsowner.core.retrofit.bean.car.CarFilterSelectBean;
import com.zalnerio.goodsowner.core.retrofit.bean.car.CarSourceBody;
import com.zalnerio.goodsowner.core.retrofit.bean.car.DriverListBean;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.GoodsCategoryBean;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.GoodsTypeBean;
import com.zalnerio.goodsowner.core.retrofit.rx.ObserverWrapper;
import com.zalnerio.goodsowner.core.retrofit.services.garage.GarageApiService;

import java.util.ArrayList;
import java.util.List;

public class CarListPresenterImpl extends BasePresenterImpl implements CarListPresenter {
    private GarageApiService garageApiService;
    private ICarListView carListView;
    /**
     * Used for the network check, colour lookups, toasts and every ObserverWrapper this presenter
     * creates.
     */
    private Context context;

    public CarListPresenterImpl(Context context, ICarListView carListView) {
        this.context = context;
        this.carListView = carListView;
        // Built once and shared by every request this presenter sends.
        garageApiService = RetrofitClient.getInstance(context).create(GarageApiService.class);
    }

    @Override
    public void getCarSource(CarSourceBody carSourceBody) {
        if (checkNet(context)) {
            RetrofitClient.getInstance(context)
                    .execute(garageApiService.getCarSourceList(carSourceBody),
                            new ObserverWrapper<BaseResponse<DriverListBean>>(context, false) {
                                @Override
                                public void onSuccess(@NonNull BaseResponse<DriverListBean> byUnitBeanBaseResponse) {
                                    // Only an OK status binds data; any other status calls
                                    // onCommonFailed and then onFailed with an empty message and
                                    // code 0.
                                    if (byUnitBeanBaseResponse.getStatus() == AppStatusCodeEnum.OK.getCode()) {
                                        carListView.bindDatas(byUnitBeanBaseResponse.getData());
                                    } else {
                                        onCommonFailed(context, byUnitBeanBaseResponse);
                                        carListView.onFailed("", 0);
                                    }
                                }


                                @Override
                                public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                                    super.onError(e);
                                    // Transport errors also end in onFailed, after the wrapper's
                                    // own handling, so every failed list load reaches the view.
                                    carListView.onFailed("", 0);
                                }

                                @Override
                                public void onComplete() {
                                    super.onComplete();
                                }
                            });
        } else {
            // Being offline is reported like a failed load. The type, add and cancel requests
            // below instead return silently when offline.
            carListView.onFailed("", 0);
        }
    }

    @Override
    public void getCarCollect(CarSourceBody carCollectBody) {
        // Follows the same flow as getCarSource against the collected-vehicles endpoint. The
        // result is delivered through the same bindDatas callback with a DriverListBean.
        if (checkNet(context)) {
            RetrofitClient.getInstance(context)
                    .execute(garageApiService.getCarCollectList(carCollectBody),
                            new ObserverWrapper<BaseResponse<DriverListBean>>(context, false) {
                                @Override
                                public void onSuccess(@NonNull BaseResponse<DriverListBean> byUnitBeanBaseResponse) {
                                    if (byUnitBeanBaseResponse.getStatus() == AppStatusCodeEnum.OK.getCode()) {
                                        carListView.bindDatas(byUnitBeanBaseResponse.getData());
                                    } else {
                                        onCommonFailed(context, byUnitBeanBaseResponse);
                                        carListView.onFailed("", 0);
                                    }
                                }


                                @Override
                                public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                                    super.onError(e);
                                    carListView.onFailed("", 0);
                                }

                                @Override
                                public void onComplete() {
                                    super.onComplete();
                                }
                            });
        } else {
            carListView.onFailed("", 0);
        }
    }

    @Override
    public void getCarType() {
        // No failure reaches the view from this method: offline returns silently, and a null or
        // non-OK response only goes to onCommonFailed.
        if (checkNet(context)) {
            RetrofitClient.getInstance(context)
                    .execute(garageApiService.getCarType(), new ObserverWrapper<BaseResponse<GoodsCategoryBean>>(context, true) {
                        @Override
                        public void onSuccess(@io.reactivex.annotations.NonNull BaseResponse<GoodsCategoryBean> baseResponse) {
                            // The null test comes first, so getStatus is never called on a null
                            // response.
                            if (baseResponse == null || baseResponse.getStatus() != AppStatusCodeEnum.OK.getCode()) {
                                onCommonFailed(context, baseResponse);
                            } else {
                                // An OK response with null data is dropped without any view
                                // callback.
                                if (baseResponse.getData() != null) {
                                    GoodsCategoryBean bean = baseResponse.getData();
                                    carListView.getCarTypeSuccess(bean);
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public void addCar(String id) {
        if (checkNet(context)) {
            AddOrCancelCarBody addOrCancelCarBody = new AddOrCancelCarBody();
            addOrCancelCarBody.setVehicleid(id);
            RetrofitClient.getInstance(context)
                    .execute(garageApiService.addCar(addOrCancelCarBody),
                            new ObserverWrapper<BaseResponse<BaseBean>>(context, true) {
                                @Override
                                public void onSuccess(@NonNull BaseResponse<BaseBean> baseBeanBaseResponse) {
                                    if (baseBeanBaseResponse.getStatus() == AppStatusCodeEnum.OK.getCode()) {
                                        // The toast shows the server's message before the view is
                                        // told of success.
                                        ToastShow.toastShow(context,baseBeanBaseResponse.getMessage());
                                        carListView.addCarSuccess();
                                    } else {
                                        onCommonFailed(context, baseBeanBaseResponse);
                                    }
                                }

                                @Override
                                public void onComplete() {
                                    super.onComplete();
                                }
                            });
        }
    }

    @Override
    public void cancelCar(String id) {
        if (checkNet(context)) {
            AddOrCancelCarBody addOrCancelCarBody = new AddOrCancelCarBody();
            addOrCancelCarBody.setVehicleid(id);
            RetrofitClient.getInstance(context)
                    .execute(garageApiService.cancelCar(addOrCancelCarBody),
                            new ObserverWrapper<BaseResponse<BaseBean>>(context, true) {
                                @Override
                                public void onSuccess(@NonNull BaseResponse<BaseBean> baseBeanBaseResponse) {
                                    if (baseBeanBaseResponse.getStatus() == AppStatusCodeEnum.OK.getCode()) {
                                        // Unlike addCar, a successful cancel shows no toast; the
                                        // view learns of it only through cancelCarSuccess.
                                        carListView.cancelCarSuccess();
                                    } else {
                                        onCommonFailed(context, baseBeanBaseResponse);
                                    }
                                }

                                @Override
                                public void onComplete() {
                                    super.onComplete();
                                }
                            });
        }
    }

    @Override
    public void changeFilterAddressStyle(TextView textView, boolean isSelect) {
        // Selected shows the main app colour with the highlighted arrow, and unselected shows the
        // normal text colour with the plain arrow. In both states the icon goes in the right-hand
        // drawable slot with 5 pixels of padding, so the text never shifts when toggling.
        if (isSelect) {
            textView.setTextColor(context.getResources().getColor(R.color.app_main_color));
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_jt_pre, 0);
            textView.setCompoundDrawablePadding(5);
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.app_text_color));
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_jt, 0);
            textView.setCompoundDrawablePadding(5);
        }
    }


    /**
     * Follows the same pattern as the address style, using the filter icon pair.
     */
    @Override
    public void changeFilterStyle(TextView textView, boolean isSelect) {
        if (isSelect) {
            textView.setTextColor(context.getResources().getColor(R.color.app_main_color));
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_shaix_pre, 0);
            textView.setCompoundDrawablePadding(5);
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.app_text_color));
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_shaix, 0);
            textView.setCompoundDrawablePadding(5);
        }
    }

    /**
     * Follows the same pattern again, using the search icon pair.
     */
    @Override
    public void changeSearchStyle(TextView textView, boolean isSelect) {
        if (isSelect) {
            textView.setTextColor(context.getResources().getColor(R.color.app_main_color));
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_sousuo_pre, 0);
            textView.setCompoundDrawablePadding(5);
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.app_text_color));
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_sousuo, 0);
            textView.setCompoundDrawablePadding(5);
        }
    }

    @Override
    public void setDefaultFilterBar(CarSourceBody carSourceBody,
                                    CarFilterSelectBean carFilterSelectBean,
                                    TextView startAddress,
                                    TextView endAddress,
                                    TextView filterText) {
        // A label is only overwritten when the body has a province; with no province, the label
        // keeps whatever text it already shows.
        if (!CommonUtils.isEmpty(carSourceBody.getDepartureprovince())) {
            startAddress.setText(GoodsInfoFormatManager.getListItemAddress(carSourceBody.getDepartureprovince(),
                    carSourceBody.getDeparturecity(), carSourceBody.getDeparturedistrict()));
        }
        if (!CommonUtils.isEmpty(carSourceBody.getDestinationprovince())) {
            endAddress.setText(GoodsInfoFormatManager.getListItemAddress(carSourceBody.getDestinationprovince(),
                    carSourceBody.getDestinationcity(), carSourceBody.getDestinationdistrict()));
        }

        // The filter button is highlighted when any of length, model or empty-status selections is
        // non-empty. For example, lengths [] with models ["2"] and status null gives highlighted.
        if (isEmptyFilterMenu(carFilterSelectBean.getCarlength(), carFilterSelectBean.getCarmodel(), carFilterSelectBean.getEmptytype())) {
            changeFilterStyle(filterText, false);
        } else {
            changeFilterStyle(filterText, true);
        }
    }

    @Override
    public CarSourceBody cleanFilter(TextView startAddress,
                                     TextView endAddress,
                                     TextView filterTextView) {
        // A new body clears every filter field at once. Only paging is set, back to page 0 with
        // PageAction.PAGE_MAX items per page.
        CarSourceBody carSourceBody = new CarSourceBody();
        carSourceBody.setCurrentPage(0);
        carSourceBody.setEachPage(PageAction.PAGE_MAX);
        changeFilterAddressStyle(startAddress, false);
        // Both address labels return to the nationwide text and unselected style, matching a body
        // with no address fields.
        startAddress.setText("全国");
        changeFilterAddressStyle(endAddress, false);
        endAddress.setText("全国");
        changeFilterStyle(filterTextView, false);
        return carSourceBody;
    }

    @Override
    public CarSourceBody formatParamByFilterCarType(CarSourceBody carSourceBody,
                                                    GoodsCategoryBean goodsTypeBean,
                                                    List<String> carType,
                                                    List<String> requlary,
                                                    List<String> carEmpty) {
        // 有筛选过程则从第一页开始显示
        carSourceBody.setCurrentPage(0);
        // Null is tested first, so contains is never called on null. A "0" anywhere clears the
        // length filter even when other positions are selected; for example, ["0","3"] sends no
        // length.
        if (carType == null || carType.contains("0") || carType.size() == 0) {
            carSourceBody.setVehiclelength(null);
        } else {
            // One slot per selection. If the category list is null, the array is still set,
            // holding only nulls, and a position beyond the list leaves its slot null.
            String[] carlengthStr = new String[carType.size()];
            // 类型列表为空或长度不足时不取值
            if (goodsTypeBean.getVehiclelength() != null) {
                for (int i = 0; i < carType.size(); i++) {
                    // Selections are 1-based. With three lengths in the category list, ["2","3"]
                    // reads items 1 and 2, while ["5"] gives index 4, which fails the size check.
                    // Each entry must parse with Integer.parseInt.
                    int index = Integer.parseInt(carType.get(i)) - 1;
                    if (index < goodsTypeBean.getVehiclelength().size()) {
                        carlengthStr[i] = ((GoodsTypeBean) goodsTypeBean.getVehiclelength().get(index)).getValue();
                    }
                }
            }
            carSourceBody.setVehiclelength(carlengthStr);
        }
        // Vehicle model follows the same rules as length, reading values from getVehiclemodel
        // instead.
        if (requlary == null || requlary.contains("0") || requlary.size() == 0) {
            carSourceBody.setVehiclemodel(null);
        } else {
            String[] carmodelStr = new String[requlary.size()];
            // 类型列表为空或长度不足时不取值
            if (goodsTypeBean.getVehiclemodel() != null) {
                for (int i = 0; i < requlary.size(); i++) {
                    int index = Integer.parseInt(requlary.get(i)) - 1;
                    if (index < goodsTypeBean.getVehiclemodel().size()) {
                        carmodelStr[i] = ((GoodsTypeBean) goodsTypeBean.getVehiclemodel().get(index)).getValue();
                    }
                }
            }
            carSourceBody.setVehiclemodel(carmodelStr);
        }

        // Empty status is a single choice. Only the first entry is sent, as the raw selection
        // string rather than a looked-up value, and no selection sends an empty string rather than
        // null.
        if (carEmpty == null || carEmpty.contains("0") || carEmpty.size() == 0) {
            carSourceBody.setOperatingstatus("");
        } else {
            carSourceBody.setOperatingstatus(carEmpty.get(0));
        }
        // The passed body is changed in place and also returned, so the caller's reference and the
        // result are the same object.
        return carSourceBody;
    }

    @Override
    public boolean isEmptyFilterMenu(List<String> typeList,
                                     List<String> carWeightList,
                                     List<String> carTypeList) {
        // Returns true only when all three lists are null or empty; a single non-empty list makes
        // it false.
        if ((typeList == null || typeList.size() <= 0) &&
                (carWeightList == null || carWeightList.size() <= 0) &&
                (carTypeList == null || carTypeList.size() <= 0)) {
            return true;
        }
        return false;
    }

    @Override
    public List<String> getNewList(List<String> list) {
        // Always returns a new list, empty for null or empty input, so a caller can change the
        // copy without affecting the source list. The String elements themselves are shared.
        List<String> newsList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                newsList.add(list.get(i));
            }
        }
        return newsList;
    }
}
