/*
 * Keeps the process-wide base URL and app id, which initBaseUrl sets, and builds the fixed list of
 * environments the debug screen offers. baseUrl is a public mutable static, so other code reads it
 * directly and may overwrite it.
 */
package com.fenlanor.community;

import com.fenlanor.openui.utils.ZGSpUtil;

import java.util.Arrays;
import java.util.List;

public class ZGUrlConstants {
    public static String baseUrl;
    private static String appId;

    /**
     * The "base_url" saved by DebugActivity in "debug_sp" wins over defaultUrl.
     */
    public static void initBaseUrl(boolean isGxymj, String defaultUrl) {
        // Reads from the "debug_sp" file rather than the default one. The cast assumes a String
        // comes back.
        baseUrl = (String) ZGSpUtil.getFromFile("base_url", defaultUrl, "debug_sp");
        appId = isGxymj ? "gxymj" : "xiaowoguanjia";
    }

    /**
     * Null until initBaseUrl has run.
     */
    public static String getAppId() {
        return appId;
    }

    public static List<ENVDebug> getEnvList() {
        // Arrays.asList gives a fixed-size list, and a new one is built on every call. Types run
        // from 1 to 9, and the five-argument entries are the ones with platformType 1.
        return Arrays.asList(
                new ENVDebug(1, "预发布环境", "https://phapi.vendor.example"),
                new ENVDebug(2, "开发环境", "https://api.dev.vendor-internal.example"),
                new ENVDebug(3, "测试环境", "https://api.test.vendor-internal.example"),
                new ENVDebug(4, "开放平台正式环境", "https://openapi.vendor.example", "open_key", "open_secret"),
                new ENVDebug(5, "开放平台预发布环境", "https://pre-openapi.vendor.example", "open_key", "open_secret"),
                new ENVDebug(6, "开放平台预发布沙箱环境", "https://pre-sandbox-openapi.vendor.example", "open_key", "open_secret"),
                new ENVDebug(7, "开放平台开发环境", "https://openapi.dev.vendor-internal.example", "open_key", "open_secret"),
                new ENVDebug(8, "私有化部署环境", "https://private.vendor.example"),
                new ENVDebug(9, "开放平台正式沙箱环境", "https://sandbox-openapi.vendor.example", "open_key", "open_secret"));
    }
}
