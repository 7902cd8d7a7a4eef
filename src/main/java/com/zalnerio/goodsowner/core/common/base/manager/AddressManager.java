/*
 * Opens AddressPicker dialogs over province, city and county lists read from JSON assets and
 * passes the picked triple to a listener. getAddressListWithAllCity and getAddressList parse
 * area_all_city.json and area.json into Province lists; on any failure they show a toast and
 * return null. Each select method builds a picker from one of these lists, sets colours, the pick
 * listener and a default selection, then shows it. When loading fails, no dialog opens. The latest
 * picker is kept in one static field shared by all select methods. getFormatAddress reduces an
 * address to its most specific non-empty part.
 */
package com.zalnerio.goodsowner.core.common.base.manager;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.alibaba.fastjson.JSON;
import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.garage.listener.CarFilterAddressListener;
import com.zalnerio.goodsowner.core.common.utils.CommonUtils;
import com.zalnerio.goodsowner.core.common.utils.ConvertUtils;
import com.zalnerio.goodsowner.core.common.utils.ToastShow;
import com.zalnerio.goodsowner.core.common.widget.picker.AddressPicker;

import java.util.ArrayList;

public class AddressManager {


    /**
     * Reads the whole asset into a string and parses it as a JSON array of Province; a missing
     * asset or bad JSON ends in the catch, which shows a toast and returns null instead of a
     * partial list.
     */
    public static ArrayList<AddressPicker.Province> getAddressListWithAllCity(Context mContext) {
        ArrayList<AddressPicker.Province> mProvinceList = null;
        try {
            mProvinceList = new ArrayList<>();
            String city = ConvertUtils.toString(mContext.getAssets().open("area_all_city.json"));
            mProvinceList.addAll(JSON.parseArray(city, AddressPicker.Province.class));
        } catch (Exception e) {
            ToastShow.toastShow(mContext, "获取地址失败");
            mProvinceList = null;
        }
        return mProvinceList;
    }

    /**
     * Holds the most recently created picker; each select call overwrites it, and the dismiss
     * listener in selectAddressWithAllProvince reads it back.
     */
    private static AddressPicker addressPicker;

    //获取所有城市
    public static void selectAddressWithAllCity(final Context mContext, String defaultProvice, String defaultCity, String defaultCounty, final AddressBackListener listener) {

        ArrayList<AddressPicker.Province> mProvinceList = getAddressListWithAllCity(mContext);
        // A null or empty list leaves nothing to choose from, so no dialog opens and the listener
        // is never called.
        if (mProvinceList != null && mProvinceList.size() > 0) {
            // The context is cast to Activity, so callers must pass an Activity; any other Context
            // type throws ClassCastException.
            addressPicker = new AddressPicker((Activity) mContext, mProvinceList);
            addressPicker.setCancelTextColor(mContext.getResources().getColor(R.color.app_text_color_sub_dark));
            addressPicker.setSubmitTextColor(mContext.getResources().getColor(R.color.app_main_color));
            addressPicker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                @Override
                public void onAddressPicked(AddressPicker.Province province, AddressPicker.City city, AddressPicker.County county) {
                    if (listener != null) {
                        listener.selectAddressBack(province, city, county);
                    }
                }
            });
            // This first selection is replaced by the branch below. An empty province falls back
            // to 湖北省 with 全部 for city and county; otherwise an empty city or county becomes 全部.
            // Example: ("广东省", "", "") selects 广东省, 全部, 全部.
            addressPicker.setSelectedItem(defaultProvice, defaultCity, defaultCounty);
            if (CommonUtils.isEmpty(defaultProvice)) {
                addressPicker.setSelectedItem("湖北省", "全部", "全部");
            } else {
                addressPicker.setSelectedItem(defaultProvice, CommonUtils.isEmpty(defaultCity) ? "全部" : defaultCity, CommonUtils.isEmpty(defaultCounty) ? "全部" : defaultCounty);
            }
            addressPicker.show();
        }
    }

    //获取所有省份
    public static void selectAddressWithAllProvince(final Context mContext, String defaultProvice, String defaultCity, String defaultCounty, final CarFilterAddressListener listener) {


        // Builds an extra first entry 全国 with id 0, holding one city 全部 with one county 全部, so the
        // whole country can be chosen at every level.
        ArrayList<AddressPicker.County> counties = new ArrayList<>();
        AddressPicker.County countiesAllArea = new AddressPicker.County();
        countiesAllArea.setName("全部");
        countiesAllArea.setId("0");
        counties.add(countiesAllArea);
        ArrayList<AddressPicker.City> cities = new ArrayList<>();
        AddressPicker.City citiesAllArea = new AddressPicker.City();
        citiesAllArea.setName("全部");
        citiesAllArea.setId("0");
        citiesAllArea.setCounties(counties);
        cities.add(citiesAllArea);

        ArrayList<AddressPicker.Province> proviceAllArea = new ArrayList<>();
        AddressPicker.Province provinceAll = new AddressPicker.Province();

        provinceAll.setId("0");
        provinceAll.setName("全国");
        provinceAll.setCities(cities);
        proviceAllArea.add(provinceAll);

        ArrayList<AddressPicker.Province> mProvinceList = getAddressListWithAllCity(mContext);
        // On an asset failure the method returns here without a dialog; the toast from
        // getAddressListWithAllCity is the only feedback.
        if (mProvinceList == null) {
            return;
        }
        proviceAllArea.addAll(mProvinceList);

        if (proviceAllArea != null && proviceAllArea.size() > 0) {
            addressPicker = new AddressPicker((Activity) mContext, proviceAllArea);
            addressPicker.setCancelTextColor(mContext.getResources().getColor(R.color.app_text_color_sub_dark));
            addressPicker.setSubmitTextColor(mContext.getResources().getColor(R.color.app_main_color));
            addressPicker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                @Override
                public void onAddressPicked(AddressPicker.Province province, AddressPicker.City city, AddressPicker.County county) {
                    if (listener != null) {
                        listener.selectAddressBack(province, city, county);
                    }
                }
            });
            // Dismissing calls dismiss on the stored picker and reports cancel to the listener; no
            // other select method reports a cancel.
            addressPicker.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    addressPicker.dismiss();
                    if (listener != null) {
                        listener.cancel();
                    }
                }
            });
            addressPicker.setSelectedItem(defaultProvice, defaultCity, defaultCounty);
            // Same fallback as the all-city picker, except that an empty province selects the 全国
            // entry added above.
            if (CommonUtils.isEmpty(defaultProvice)) {
                addressPicker.setSelectedItem("全国", "全部", "全部");
            } else {
                addressPicker.setSelectedItem(defaultProvice, CommonUtils.isEmpty(defaultCity) ? "全部" : defaultCity, CommonUtils.isEmpty(defaultCounty) ? "全部" : defaultCounty);
            }
            addressPicker.show();
        }
    }


    /**
     * Same loading and failure handling as getAddressListWithAllCity, but from area.json.
     */
    public static ArrayList<AddressPicker.Province> getAddressList(Context mContext) {
        ArrayList<AddressPicker.Province> mProvinceList = null;
        try {
            mProvinceList = new ArrayList<>();
            String city = ConvertUtils.toString(mContext.getAssets().open("area.json"));
            mProvinceList.addAll(JSON.parseArray(city, AddressPicker.Province.class));
        } catch (Exception e) {
            ToastShow.toastShow(mContext, "获取地址失败");
            mProvinceList = null;
        }
        return mProvinceList;
    }

    public static void selectAddress(final Context mContext, String defaultProvice, String defaultCity, String defaultCounty, final AddressBackListener listener) {

        ArrayList<AddressPicker.Province> mProvinceList = getAddressList(mContext);
        if (mProvinceList != null && mProvinceList.size() > 0) {
            addressPicker = new AddressPicker((Activity) mContext, mProvinceList);
            addressPicker.setCancelTextColor(mContext.getResources().getColor(R.color.app_text_color_sub_dark));
            addressPicker.setSubmitTextColor(mContext.getResources().getColor(R.color.app_main_color));
            addressPicker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                @Override
                public void onAddressPicked(AddressPicker.Province province, AddressPicker.City city, AddressPicker.County county) {
                    if (listener != null) {
                        listener.selectAddressBack(province, city, county);
                    }
                }
            });
            // The defaults are used only when all three are non-empty; otherwise the picker starts
            // at 湖北省, 武汉市. Example: ("湖北省", "宜昌市", "") still starts at 武汉市 because the county is
            // empty.
            if (!CommonUtils.isEmpty(defaultProvice) && !CommonUtils.isEmpty(defaultCity) && !CommonUtils.isEmpty(defaultCounty)) {
                addressPicker.setSelectedItem(defaultProvice, defaultCity, defaultCounty);
            } else {
                addressPicker.setSelectedItem("湖北省", "武汉市");
            }
            addressPicker.show();
        }
    }

    public static void selectBankAddress(final Context mContext, String defaultProvice, String defaultCity, final AddressBackListener listener) {

        ArrayList<AddressPicker.Province> mProvinceList = getAddressList(mContext);
        if (mProvinceList != null && mProvinceList.size() > 0) {
            addressPicker = new AddressPicker((Activity) mContext, mProvinceList);
            addressPicker.setCancelTextColor(mContext.getResources().getColor(R.color.app_text_color_sub_dark));
            addressPicker.setSubmitTextColor(mContext.getResources().getColor(R.color.app_main_color));
            // The county column is hidden, so only province and city are chosen; the defaults need
            // both values, or the picker falls back to 湖北省, 武汉市.
            addressPicker.setHideCounty(true);
            addressPicker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                @Override
                public void onAddressPicked(AddressPicker.Province province, AddressPicker.City city, AddressPicker.County county) {
                    if (listener != null) {
                        listener.selectAddressBack(province, city, county);
                    }
                }
            });
            if (!CommonUtils.isEmpty(defaultProvice) && !CommonUtils.isEmpty(defaultCity)) {
                addressPicker.setSelectedItem(defaultProvice, defaultCity);
            } else {
                addressPicker.setSelectedItem("湖北省", "武汉市");
            }
            addressPicker.show();
        }
    }

    /**
     * Returns the county if it is non-empty, else the city, else the province, else an empty
     * string. Example: ("湖北省", "武汉市", "") gives 武汉市.
     */
    public static String getFormatAddress(String provice, String city, String county) {
        String address = "";

        if (CommonUtils.isEmpty(county)) {
            if (!CommonUtils.isEmpty(city)) {
                address = city;
            } else if (!CommonUtils.isEmpty(provice)) {
                address = provice;
            }
        } else {
            address = county;
        }
        return address;
    }

    /**
     * Callback for selectAddressWithAllCity, selectAddress and selectBankAddress;
     * selectAddressWithAllProvince uses CarFilterAddressListener instead.
     */
    public interface AddressBackListener {
        void selectAddressBack(AddressPicker.Province province, AddressPicker.City city, AddressPicker.County county);
    }

}
