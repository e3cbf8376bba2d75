/*
 * Picks the ad-API and mobile H5 base URLs from the API base URL that ZGUrlConstants currently
 * holds, so both follow whichever environment was set at startup or on the debug screen.
 */
package com.fenlanor.community;

import android.text.TextUtils;

public class UrlConstantsH5 {
    public final static String AD_API_BASE_URL = "http://adapi.vendor.example";//广告
    public final static String AD_API_RELEASE_BASE_URL = "http://r-adapi.vendor.example";//广告
    public final static String AD_API_TEST_BASE_URL = "http://adapi.test.vendor-internal.example";//广告
    public final static String AD_API_DEV_BASE_URL = "http://adapi.dev.vendor-internal.example";//广告

    public static String getAdApiBaseUrl() {
        String adUrl;

        // Order matters: a base URL containing "phapi" wins even if it also contains "test" or
        // "dev", and a URL matching none of the three falls back to AD_API_BASE_URL.
        if (ZGUrlConstants.baseUrl.contains("phapi")) {
            adUrl = AD_API_RELEASE_BASE_URL;
        } else if (ZGUrlConstants.baseUrl.contains("test")) {
            adUrl = AD_API_TEST_BASE_URL;
        } else if (ZGUrlConstants.baseUrl.contains("dev")) {
            adUrl = AD_API_DEV_BASE_URL;
        } else {
            adUrl = AD_API_BASE_URL;
        }

        return adUrl;
    }

    public static String getMobileH5BaseUrl() {
        String mobileH5BaseUrl;
        // This is an exact match, so only the unmodified BuildConfig URL gives the first host; any
        // other base URL, such as one chosen on the debug screen, gives the second.
        if (TextUtils.equals(ZGUrlConstants.baseUrl, BuildConfig.API_BASE_URL)) {
            mobileH5BaseUrl = "http://m.vendor.example";
        } else {
            mobileH5BaseUrl = "http://r-m.vendor.example";
        }
        // The flavor check runs last, so for that flavor it overrides both branches above.
        if (TextUtils.equals(BuildConfig.FLAVOR, "tianhuilin")) {
            mobileH5BaseUrl = "https://m.partner.example";
        }
        return mobileH5BaseUrl;
    }

}
