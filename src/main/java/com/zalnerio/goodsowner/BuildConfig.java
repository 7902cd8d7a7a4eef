package com.zalnerio.goodsowner;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zalnerio.goodsowner";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "dev";
  public static final int VERSION_CODE = 105;
  public static final String VERSION_NAME = "1.1.1";
  public static final String BUGLY_APPKEY = "YOUR_BUGLY_APP_KEY";
  public static final String WEIXIN_APPKEY = "YOUR_WEIXIN_APP_ID";
  public static final String TECENT_APPKEY = "YOUR_TENCENT_APP_ID";
  public static final int HOST_TYPE = 3;
  public static final String LOCAL_DATA_NAME = "cargoapp_user_data";
  public static final String DOWNLOAD_PACKAGE_NAME = "CargoAppUser";
  public static final String DOWNLOAD_APK_NAME = "cargoappuser.apk";
  public static final boolean ISLOGS = false;
}
