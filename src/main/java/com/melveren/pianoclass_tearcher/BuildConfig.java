package com.melveren.pianoclass_tearcher;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.melveren.pianoclass_tearcher";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "teacher";
  public static final int VERSION_CODE = 126;
  public static final String VERSION_NAME = "4.5.2";
  public static final String url_extr = "";
  public static final String releaseTime = "24/10/22 10:08";
  public static final boolean Enable_suanfadebug = false;
  public static final boolean Enable_testcode = false;
}
