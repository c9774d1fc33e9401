package com.evtavo.baisc;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.evtavo.baisc";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "usDf_51";
  public static final String FLAVOR_area = "us";
  public static final String FLAVOR_product = "df_51";
  public static final String APP_ID = "YOUR_APP_ID";
  public static final String APP_NAME = "SampleApp";
  public static final int DEVICE_TYPE = 1;
  public static final int TOOLBAR_TYPE = 1;
  public static final String THINKCLOUD_URL = "http://apicloud.portal.example";
  public static final String THINK_LINK = "http://link.api.company.example/";
  public static final String THINK_LEARN_CAR = "https://portal.example/";
  public static final String THINK_LEARN_STUDY = "http://study.portal.example/";
  public static final String THINK_CLOUD = "https://apicloud.portal.example/";
  public static final String THINK_H5_URL = "https://api.portal.example/";
  public static final String THINK_USER_URL = "http://user.company.example/";
  public static final String THINK_ORDER_URL = "https://order.company.example/";
  public static final String THINK_BBS_URL = "https://api.shop.example/";
  public static final String THINK_SYSTEM = "http://system.portal.example/";
  public static final String THINK_DEVICE_INFO = "https://system.portal-cn.example/";
  public static final String THINKTOO_H5 = "https://h5.portal.example/";
  public static final String THINKTOO_AWS = "http://aws.brand.example/";
  public static final String THINK_GOLO = "http://systemus.portal.example/";
  public static final String AIT_DOMAIN = "http://aitus.fleet.example/";
  public static final String LAUNCH_URL = "https://usglbase.diag.example";
  public static final String THINK_DEBUG_BBS_URL = "https://test-community.staging-cn.example/";
  public static final String THINK_DEBUG_USER_URL = "http://pre-user.staging.example/";
  public static final String THINK_DEBUG_ORDER_URL = "http://pre-order.staging.example/";
  public static final String I_EVTAVO = "http://brand.example";
  public static final String THINK_MAIN_URL = "https://api.main.example";
  public static final String THINK_DO_MAIN = "http://brand.example/";
  public static final String WEB_SOCKET_URL = "wss://im.company.example/wss";
  public static final String UPLOAD_IMG_BASE = "https://cnglfile.diag.example/";
}
