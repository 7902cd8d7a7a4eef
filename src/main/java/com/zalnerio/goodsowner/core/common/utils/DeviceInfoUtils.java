/*
 * Reads device facts: brand, model and Android release from Build, an IPv4 address from the
 * network interfaces, and a device id that prefers the IMEI and falls back to ANDROID_ID. Failures
 * are logged and become an empty string instead of being thrown.
 */
package com.zalnerio.goodsowner.core.common.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 设备信息
 */
public class DeviceInfoUtils {

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getRelease() {
        return Build.VERSION.RELEASE;
    }

    /**
     * The device's IPv4 address (the Wi-Fi one when on Wi-Fi); "" when there is none.
     */
    public static String getWifiIP(Context context) {
        try {
            // The scan stops at the first up, non-loopback interface that has a non-loopback IPv4
            // address; IPv6 addresses are passed over.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // getNetworkInterfaces can throw SocketException or return null, which makes
            // Collections.list throw; either way the result is "".
            LoggerUtils.e("getWifiIP:" + e.getMessage());
        }
        return "";
    }

    /**
     * The device id: the IMEI when READ_PHONE_STATE is granted and the system gives it out, else
     * ANDROID_ID, else "".
     */
    @SuppressWarnings({"deprecation", "MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        String id = null;
        try {
            // getDeviceId is only called once the permission is granted; it may still throw or
            // return null, and the catch and the fallback below cover both.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (tm != null) {
                    id = tm.getDeviceId();
                }
            }
        } catch (Exception e) {
            LoggerUtils.e("getIMEI:" + e.getMessage());
        }
        if (CommonUtils.isEmpty(id)) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        // ANDROID_ID can also be null, so the result is never null.
        return id == null ? "" : id;
    }
}
