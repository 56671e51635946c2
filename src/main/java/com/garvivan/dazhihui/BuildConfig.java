package com.garvivan.dazhihui;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.garvivan.dazhihui";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 578;
  public static final String VERSION_NAME = "4.4.478";
  public static final String OAK = "YOUR_OAK_PLACEHOLDER";
  public static final String UTSVersion = "37413544304337";
}
