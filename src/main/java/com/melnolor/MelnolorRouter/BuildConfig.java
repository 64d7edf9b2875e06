package com.melnolor.MelnolorRouter;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.melnolor.MelnolorRouter";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "portal";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "RouterApp1.0.1";
}
