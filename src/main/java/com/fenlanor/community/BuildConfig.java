package com.fenlanor.community;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.fenlanor.xiaowoguanjia";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "xiaowoguanjia";
  public static final int VERSION_CODE = 20818;
  public static final String VERSION_NAME = "2.08.18";
  public static final String AGREEMENT_PATH = "/agreement_xiaowoguanjia.html";
  public static final boolean ENABLE_AGREEMENT_DIALOG = true;
  public static final boolean ENABLE_POLICY = true;
  public static final String POLICY_PATH = "/policy_xiaowoguanjia.html";
  public static final boolean ENABLE_ACCOUNT_CANCEL = true;
  public static final String ACCOUNT_CANCEL_PATH = "/usercansel_xiaowoguanjia.html";
  public static final String WX_APP_ID = "";
  public static final String STORE_DETAIL_URL = "https://a.app.qq.com/o/simple.jsp?pkgname=com.fenlanor.xiaowoguanjia&fromcase=40003";
  public static final String API_BASE_URL = "https://api.vendor.example";
  public static final String CHANNEL = "";
  public static final boolean ENABLE_SHARE = true;
}
