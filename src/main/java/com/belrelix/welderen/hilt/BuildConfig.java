package com.belrelix.welderen.hilt;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.belrelix.welderen.df51";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "usDf_51";
  public static final int VERSION_CODE = 1855;
  public static final String VERSION_NAME = "1.8.5.5";
  public static final String FLAVOR_area = "us";
  public static final String FLAVOR_product = "df_51";
}
