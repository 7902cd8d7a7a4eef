/*
 * Shows a row of province, city and county wheels whose lists cascade. The city list always comes
 * from the province at provinceIndex, and the county list from the city at cityIndex; cities() and
 * counties() look these up on demand. The three index fields hold all of the selection state.
 * Wheel listeners write them and then refreshWheels() rebuilds every wheel from them, so changing
 * a parent resets its children to their first entry. setSelectedItem may be called before or after
 * the wheels exist, and onSubmit reports the Area objects at the current indexes to the listener.
 */
package com.zalnerio.goodsowner.core.common.widget.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * 省 / 市 / 区 三级联动选择（区可隐藏）。
 * 数据为 area.json 的结构：省含 cities，市含 counties，各级有 id、name。
 */
public class AddressPicker extends WheelPicker {
    /**
     * A null list from the caller is replaced by an empty one, so later code can call size() and
     * isEmpty() without null checks.
     */
    private final ArrayList<Province> provinces;
    /**
     * Only addWheels and onSubmit read this, so it must be set before the first show to change the
     * layout.
     */
    private boolean hideCounty;
    private OnAddressPickListener onAddressPickListener;
    private int provinceIndex;
    private int cityIndex;
    private int countyIndex;
    private NumberPicker provinceWheel;
    private NumberPicker cityWheel;
    private NumberPicker countyWheel;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        super(activity);
        this.provinces = provinces == null ? new ArrayList<Province>() : provinces;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.onAddressPickListener = listener;
    }

    /**
     * 按名称选中，找不到的名称选第一项
     */
    public void setSelectedItem(String province, String city, String county) {
        // Order matters: cities() reads the new provinceIndex and counties() reads the new
        // cityIndex, so each name is looked up inside the parent just chosen. An unknown province
        // name gives index 0, and the city is then searched among the first province's cities.
        provinceIndex = indexOf(provinces, province);
        cityIndex = indexOf(cities(), city);
        countyIndex = indexOf(counties(), county);
        // Before addWheels runs the wheels are null; the stored indexes are used when the wheels
        // are first built.
        if (provinceWheel != null) {
            refreshWheels();
        }
    }

    public void setSelectedItem(String province, String city) {
        setSelectedItem(province, city, null);
    }

    private List<City> cities() {
        // An index past the end, which includes any index into an empty province list, or a null
        // city list yields an empty list instead of an exception.
        if (provinceIndex >= provinces.size() || provinces.get(provinceIndex).getCities() == null) {
            return new ArrayList<>();
        }
        return provinces.get(provinceIndex).getCities();
    }

    private List<County> counties() {
        List<City> cities = cities();
        if (cityIndex >= cities.size() || cities.get(cityIndex).getCounties() == null) {
            return new ArrayList<>();
        }
        return cities.get(cityIndex).getCounties();
    }

    /**
     * Linear search by exact name. A null or unmatched name, and any empty list, give 0.
     */
    private static int indexOf(List<? extends Area> areas, String name) {
        for (int i = 0; i < areas.size(); i++) {
            if (areas.get(i).getName() != null && areas.get(i).getName().equals(name)) {
                return i;
            }
        }
        return 0;
    }

    private static String[] names(List<? extends Area> areas) {
        String[] names = new String[areas.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = areas.get(i).getName();
        }
        return names;
    }

    private void refreshWheels() {
        setItems(provinceWheel, names(provinces), provinceIndex);
        // Each call builds a fresh name array; setItems shows one blank row when a level has no
        // entries.
        setItems(cityWheel, names(cities()), cityIndex);
        if (countyWheel != null) {
            setItems(countyWheel, names(counties()), countyIndex);
        }
    }

    @Override
    void addWheels(LinearLayout row) {
        provinceWheel = newWheel(row, 1);
        cityWheel = newWheel(row, 1);
        // With hideCounty set, the county wheel is never created, so later code checks it for
        // null.
        countyWheel = hideCounty ? null : newWheel(row, 1);
        provinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                provinceIndex = newVal;
                // Child indexes are reset before refreshing to keep them within the new province's
                // lists. Otherwise a stale cityIndex of 5 in a province with 3 cities would show
                // as the last row on screen, while onSubmit reported a null city.
                cityIndex = 0;
                countyIndex = 0;
                refreshWheels();
            }
        });
        cityWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                cityIndex = newVal;
                countyIndex = 0;
                refreshWheels();
            }
        });
        if (countyWheel != null) {
            countyWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    // The county is the last level: nothing depends on it, so no refresh is
                    // needed.
                    countyIndex = newVal;
                }
            });
        }
        // The first fill uses the indexes stored by an earlier setSelectedItem, or zeros.
        refreshWheels();
    }

    @Override
    void onSubmit() {
        // Nothing is reported without a listener or without provinces; the empty check protects
        // the provinces.get call below.
        if (onAddressPickListener == null || provinces.isEmpty()) {
            return;
        }
        List<City> cities = cities();
        List<County> counties = counties();
        // City and county fall back to null when their level is empty. For example, a province
        // with no cities gives (province, null, null). The county is also null whenever the county
        // wheel is hidden.
        onAddressPickListener.onAddressPicked(provinces.get(provinceIndex),
                cityIndex < cities.size() ? cities.get(cityIndex) : null,
                !hideCounty && countyIndex < counties.size() ? counties.get(countyIndex) : null);
    }

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }

    /**
     * 各级地区共有的 id、name
     */
    public static abstract class Area {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * setCities may store null, which cities() treats as an empty list.
     */
    public static class Province extends Area {
        private ArrayList<City> cities = new ArrayList<>();

        public ArrayList<City> getCities() {
            return cities;
        }

        public void setCities(ArrayList<City> cities) {
            this.cities = cities;
        }
    }

    /**
     * setCounties may store null, which counties() treats as an empty list.
     */
    public static class City extends Area {
        private ArrayList<County> counties = new ArrayList<>();

        public ArrayList<County> getCounties() {
            return counties;
        }

        public void setCounties(ArrayList<County> counties) {
            this.counties = counties;
        }
    }

    public static class County extends Area {
    }
}
