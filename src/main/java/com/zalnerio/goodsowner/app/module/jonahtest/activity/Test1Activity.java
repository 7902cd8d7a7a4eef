/*
 * Screen with the activity_test1 layout that, from intDatas, asks the car-trail service for a last
 * position and logs the city in the reply. test1 builds the service from the shared
 * RetrofitClient, sends an empty SearchLastPositionBody through execute2, and handles the reply in
 * an ObserverWrapper callback. Only a status equal to AppStatusCodeEnum.OK logs the city; any
 * other status logs an empty message.
 */
package com.zalnerio.goodsowner.app.module.jonahtest.activity;

import android.util.Log;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.core.common.base.activity.CommonActivity;
import com.zalnerio.goodsowner.core.common.constant.enums.AppStatusCodeEnum;
import com.zalnerio.goodsowner.core.retrofit.base.RetrofitClient;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseResponse;
import com.zalnerio.goodsowner.core.retrofit.bean.carTrail.SearchLastPositionBody;
import com.zalnerio.goodsowner.core.retrofit.bean.carTrail.SearchLastPositionResultBean;
import com.zalnerio.goodsowner.core.retrofit.rx.ObserverWrapper;
import com.zalnerio.goodsowner.core.retrofit.services.carTrail.CarTrailApiService;

import io.reactivex.annotations.NonNull;

public class Test1Activity extends CommonActivity {
    CarTrailApiService carTrailApiService;

    @Override
    protected int getContentViewResId() {
         return R.layout.activity_test1;
    }

    @Override
    protected void intDatas() {
         test1();
    }
    public void test1(){
        // The service is created again on each call and kept in the field, replacing any earlier
        // one.
        carTrailApiService = RetrofitClient.getInstance(this).create(CarTrailApiService.class);
        SearchLastPositionBody searchLastPositionBody = new SearchLastPositionBody();
        RetrofitClient.getInstance(this).execute2(carTrailApiService.searchLastPosition(searchLastPositionBody), new ObserverWrapper<BaseResponse<SearchLastPositionResultBean>>(this, true) {
            @Override
            public void onSuccess(@NonNull BaseResponse<SearchLastPositionResultBean> searchLastPositionResultBeanBaseResponse) {
                // A null response is ignored, so neither branch below logs anything in that case.
                if(searchLastPositionResultBeanBaseResponse!=null){
                    // The status is compared by value with the enum's numeric code, for example
                    // OK's code against the returned status.
                    if(searchLastPositionResultBeanBaseResponse.getStatus()== AppStatusCodeEnum.OK.getCode()){
                        Log.d("jonah",searchLastPositionResultBeanBaseResponse.getData().getCity());
                    }else {
                        Log.d("jonah","");
                    }


                }
            }
        });
    }
}
