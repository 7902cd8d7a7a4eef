/*
 * Stores app data in the single private SharedPreferences file FILE_NAME. put and get choose the
 * typed accessor from the runtime type of the value or default, and every write goes through
 * SharedPreferencesCompat.apply. The typed helpers store beans as JSON strings under fixed keys.
 * Certification data and car filters are keyed by the account saved under "telephone", so
 * saveUser, which also saves the account, must run before those entries resolve to the right user.
 */
package com.zalnerio.goodsowner.core.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zalnerio.goodsowner.core.retrofit.bean.car.CarFilterSelectBean;
import com.zalnerio.goodsowner.core.retrofit.bean.car.CarSourceBody;
import com.zalnerio.goodsowner.core.retrofit.bean.debug.DebugInfoBean;
import com.zalnerio.goodsowner.core.retrofit.bean.launch.VersionInfo;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.EnCertificationBean;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.UserInfoBean;
import com.google.gson.Gson;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public class SPUtils {

    // SharedPreferences文件名
    public final static String FILE_NAME = "zalnerio_user_data";

    /**
     * Throws so the class is used only through its static methods.
     */
    public SPUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    private static class SharedPreferencesCompat {
        /**
         * Looked up once when the nested class is initialized, and null when Editor has no apply
         * method.
         */
        private static final Method sApplyMethod = findApplyMethod();

        /**
         * 反射查找apply的方法
         *
         * @return
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private static Method findApplyMethod() {
            try {
                Class clz = SharedPreferences.Editor.class;
                return clz.getMethod("apply");
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * 如果找到则使用apply执行，否则使用commit
         *
         * @param editor
         */
        public static void apply(SharedPreferences.Editor editor) {
            // apply is invoked reflectively and writes asynchronously. If the method is missing or
            // the call fails, commit writes synchronously instead, so every path persists the
            // edit.
            try {
                if (sApplyMethod != null) {
                    sApplyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            editor.commit();
        }
    }

    /**
     * 保存数据的方法
     *
     * @param context
     * @param key
     * @param object
     */
    public static void put(Context context, String key, Object object) {

        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        // Types are tested in this order. Any other type, such as Double or a bean, is stored as
        // its toString() text and must be read back with a String default.
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, object.toString());
        }

        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 获取保存的数据
     *
     * @param context
     * @param key
     * @param defaultObject
     * @return
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

        // The default's runtime type picks the getter, so reading a key stored as a long needs a
        // Long default. A null default or an unsupported type returns the default without reading
        // the file.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }

        return defaultObject;
    }

    /**
     * 移除某个key值已经对应的值
     *
     * @param context
     * @param key
     */
    public static void remove(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 清除所有数据
     *
     * @param context
     */
    public static void clear(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 查询某个key是否已经存在
     *
     * @param context
     * @param key
     * @return
     */
    public static boolean contains(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    /**
     * 返回所有的键值对
     *
     * @param context
     * @return
     */
    public static Map<String, ?> getAll(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.getAll();
    }

    /**
     * 保存手机版本信息
     */
    public static void saveAppVersionInfo(Context context, VersionInfo versionInfo) {
        if (versionInfo != null) {
            put(context, "appVersionInfo", JSONUtils.toJson(versionInfo));
        }
    }

    /**
     * 获取APPVersionInfo
     */
    public static VersionInfo getAppVersionInfo(Context context) {
        VersionInfo resultData = null;
        // Returns null when the key is absent or holds an empty string. Otherwise it parses the
        // stored JSON.
        if (contains(context, "appVersionInfo")) {
            String versonStr = get(context, "appVersionInfo", "").toString();
            if (!CommonUtils.isEmpty(versonStr)) {
                resultData = JSONUtils.fromJson(versonStr, VersionInfo.class);
            }
        }
        return resultData;
    }

    /**
     * 移除APPVersionInfo
     */
    public static void removeAppVersionInfo(Context context) {
        if (contains(context, "appVersionInfo")) {
            remove(context, "appVersionInfo");
        }
    }

    /**
     * 保存用户对象
     */
    public static void saveUser(Context context, UserInfoBean userInfoBean) {
        if (userInfoBean != null) {
            // Saving the user also records its phone as the account, which prefixes the
            // certification and car filter keys.
            put(context, "userInfo", JSONUtils.toJson(userInfoBean));           // 保存当前用户信息
            saveAccount(context, userInfoBean.getPhone());                                      // 保存账号
        }
    }

    /**
     * @return 获取用户对象
     */
    public static UserInfoBean getUser(Context context) {
        String useStr = get(context, "userInfo", "").toString();
        // Returns a fresh empty UserInfoBean instead of null when nothing is stored, and parses
        // with Gson directly rather than JSONUtils.
        return TextUtils.isEmpty(useStr) ? new UserInfoBean() : new Gson().fromJson(useStr, UserInfoBean.class);
    }

    /**
     * 存储token
     *
     * @param context
     * @param token
     */
    public static void saveToken(Context context, String token) {
        put(context, "useToken", token);
    }

    /**
     * 移除token
     *
     * @param context
     */
    public static void removeToken(Context context) {
        if (contains(context, "useToken")) {
            remove(context, "useToken");
        }
    }

    public static String getToken(Context context) {
        // The String default makes get use getString, so the cast holds, and "" is returned when
        // no token is saved.
        return (String) get(context, "useToken", "");
    }


    /**
     * 货主认证信息保存
     */
    public static void saveCertificationInfo(Context context, EnCertificationBean certificationBean) {
        if (certificationBean != null) {
            String account = SPUtils.getAccount(context);
            // The key is the account followed by a fixed suffix, so each account keeps its own
            // entry. With no saved account it is just "certificationInfo".
            String key = account + "certificationInfo";
            put(context, key, JSONUtils.toJson(certificationBean));
        }
    }

    /**
     * 获取货主认证信息
     *
     * @param context
     * @return
     */
    public static EnCertificationBean getCertificationInfo(Context context) {
        String account = SPUtils.getAccount(context);                  // 获取账号信息
        String key = account + "certificationInfo";
        String info = get(context, key, "").toString();
        // An empty or missing entry yields a new empty bean, so callers never receive null.
        return (CommonUtils.isEmpty(info)) ? new EnCertificationBean() : JSONUtils.fromJson(info, EnCertificationBean.class);
    }

    /**
     * 获取账号信息
     *
     * @param context
     * @return
     */
    public static String getAccount(Context context) {
        String account = (String) get(context, "telephone", "");
        return account;
    }

    /**
     * 设置账号信息
     *
     * @param context
     * @param account
     */
    public static void saveAccount(Context context, String account) {
        put(context, "telephone", account);
    }


    /**
     * 保存或更新货源发送给指定司机的时间
     *
     * @param context
     * @param supplyId
     * @param driverId
     * @param time
     */
    public static void saveOrUpdateSendToDriverTime(Context context, String supplyId, String driverId, long time) {
        // 存储相关键值
        String KEY = "send_to_driver" + supplyId + "+" + driverId;
        // The long is autoboxed to Long, so put stores it with putLong under a key like
        // "send_to_driver12+7" for supply 12 and driver 7.
        put(context, KEY, time);
    }

    /**
     * 获取指定司机的时间
     *
     * @param context
     * @param supplyId
     * @param driverId
     * @return
     */
    public static long getSendToDriverTime(Context context, String supplyId, String driverId) {
        String KEY = "send_to_driver" + supplyId + "+" + driverId;
        if (contains(context, KEY)) {
            // The Long default makes get use getLong, and the cast unboxes the result. Absent keys
            // return 0.
            return (long) get(context, KEY, 0l);
        }
        return 0l;
    }

    /**
     * 保存货源筛选条件
     *
     * @param context
     * @param type
     * @param carFilterSelectBean
     */
    public static void saveCarSourceFilter(Context context, int type, CarFilterSelectBean carFilterSelectBean) {
        String account = SPUtils.getAccount(context);
        // Nothing is saved without an account, because the key is built from it.
        if (!CommonUtils.isEmpty(account) && (carFilterSelectBean != null)) {
            // Type 0 selects the collection filter. Any other type, not only 1, selects the source
            // filter.
            String key = account + (((type == 0)
                    ? "car_collect_filter"
                    : "car_source_filter"));
            SPUtils.put(context, key, JSONUtils.toJson(carFilterSelectBean));
        }
    }

    /**
     * @param type 0：收藏 1：货源
     * @return 获取筛选条件
     */
    public static CarFilterSelectBean getCarSourceFilter(Context context, int type) {
        CarFilterSelectBean selectBean = null;
        String account = SPUtils.getAccount(context);        // 获取账号信息

        if (!CommonUtils.isEmpty(account)) {
            String key = account + (type == 0 ? "car_collect_filter" : "car_source_filter");
            String info = SPUtils.get(context, key, "").toString();
            // Returns null, not an empty bean, when no account or no stored filter exists.
            selectBean = CommonUtils.isEmpty(info) ? null : JSONUtils.fromJson(info, CarFilterSelectBean.class);
        }
        return selectBean;
    }


    /**
     * 更新筛选的货源车类型
     */
    public static void updateCarSourceFilter(Context context) {
        // 收藏
        CarFilterSelectBean carCollect = getCarSourceFilter(context, 0);
        // For both stored filters (type 0, then 1), it clears the three car fields, rebuilds the
        // body with changeCarSourceBody and saves the filter back. A filter that was never saved
        // is skipped.
        if (carCollect != null) {
            carCollect.setEmptytype(null);
            carCollect.setCarlength(null);
            carCollect.setCarmodel(null);
            if (carCollect.getBody() != null) {
                CarSourceBody body = changeCarSourceBody(carCollect.getBody());
                carCollect.setBody(body);
            }
            saveCarSourceFilter(context, 0, carCollect);
        }
        // 货源
        CarFilterSelectBean carSource = getCarSourceFilter(context, 1);
        if (carSource != null) {
            carSource.setEmptytype(null);
            carSource.setCarlength(null);
            carSource.setCarmodel(null);
            if (carSource.getBody() != null) {
                CarSourceBody body = changeCarSourceBody(carSource.getBody());
                carSource.setBody(body);
            }
            saveCarSourceFilter(context, 1, carSource);
        }
    }

    /**
     * @param preBody
     * @return CarSourceBody
     */
    public static CarSourceBody changeCarSourceBody(CarSourceBody preBody) {
        // Copies only the six departure and destination fields, turning empty ones into null, and
        // resets paging to page 0 with PageAction.PAGE_MAX entries. No other field of preBody
        // carries over.
        CarSourceBody body = new CarSourceBody();
        body.setDepartureprovince(CommonUtils.isEmpty(preBody.getDepartureprovince()) ? null : preBody.getDepartureprovince());
        body.setDeparturecity(CommonUtils.isEmpty(preBody.getDeparturecity()) ? null : preBody.getDeparturecity());
        body.setDeparturedistrict(CommonUtils.isEmpty(preBody.getDeparturedistrict()) ? null : preBody.getDeparturedistrict());
        body.setDestinationprovince(CommonUtils.isEmpty(preBody.getDestinationprovince()) ? null : preBody.getDestinationprovince());
        body.setDestinationcity(CommonUtils.isEmpty(preBody.getDestinationcity()) ? null : preBody.getDestinationcity());
        body.setDestinationdistrict(CommonUtils.isEmpty(preBody.getDestinationdistrict()) ? null : preBody.getDestinationdistrict());
        body.setCurrentPage(0);
        body.setEachPage(PageAction.PAGE_MAX);
        return body;
    }


    /**
     * 保存调试配置信息
     *
     * @param context
     * @param debugInfoBean
     */
    public static void saveDebugInfo(Context context, DebugInfoBean debugInfoBean) {
        // The bean is stored as JSON. getDebugInfo returns null when nothing or an empty string is
        // stored.
        put(context, "debugInfo", JSONUtils.toJson(debugInfoBean));
    }

    /**
     * 获取调试配置信息
     *
     * @param context
     * @return
     */
    public static DebugInfoBean getDebugInfo(Context context) {
        String debugInfo = get(context, "debugInfo", "").toString();
        return TextUtils.isEmpty(debugInfo) ? null : JSONUtils.fromJson(debugInfo, DebugInfoBean.class);
    }
}
