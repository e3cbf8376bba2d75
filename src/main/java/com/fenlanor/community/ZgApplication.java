/*
 * Application entry point that sets up preferences, the client SDK and the agreement, policy and
 * account-cancel page URLs once per process, and keeps the instance and context in static fields.
 * onCreate runs ZGSpUtil.init before the sp_islogin read, and initSdkConfig before the
 * login-dependent services. Push and TransitCenter start only when a saved login flag is true.
 */
package com.fenlanor.community;

import android.content.Context;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import com.fenlanor.jpush.ZgPushUtil;
import com.fenlanor.mclient.client.ZghlMClient;
import com.fenlanor.mclient.client.utils.ZghlUtil;
import com.fenlanor.openui.ZgAppConfig;
import com.fenlanor.openui.ZgUIApplication;
import com.fenlanor.openui.utils.ZGSpUtil;

public class ZgApplication extends ZgUIApplication {
    /**
     * Starts from BuildConfig.DEBUG, but it is a mutable static, and onCreate passes its current
     * value to the client.
     */
    public static boolean isDebug = BuildConfig.DEBUG;
    /**
     * Null until onCreate runs; it is set together with instance.
     */
    public static Context appContext;
    private static ZgApplication instance;
    private boolean isLoggedIn;

    public static Context getAppContext() {
        return appContext;
    }

    public static ZgApplication getInstance() {
        return instance;
    }

    /**
     * initBaseUrl must set ZGUrlConstants.baseUrl before initPrivate and the page URLs read it.
     */
    private void initSdkConfig() {
        ZghlUtil.setPackage(BuildConfig.FLAVOR);
        // Replaces the package name set on the line above, for this one flavor only.
        if (TextUtils.equals(BuildConfig.FLAVOR, "xiaowo")) {
            ZghlUtil.setPackage("littlesnail");
        }
        if (TextUtils.equals(BuildConfig.FLAVOR, "wistate")) {
            ZgAppConfig.isWistate = true;
        }
        ZGUrlConstants.initBaseUrl(TextUtils.equals(BuildConfig.FLAVOR, "gxymj"), BuildConfig.API_BASE_URL);
        ZghlMClient.initPrivate(this, ZGUrlConstants.baseUrl, ZGUrlConstants.getAppId());

        ZgAppConfig.channel = BuildConfig.CHANNEL;

        // Each page URL is the base URL with a BuildConfig path appended, for example baseUrl +
        // "/policy_xiaowoguanjia.html". When a flag is false, its ZgAppConfig field is not
        // assigned here.
        if (BuildConfig.ENABLE_AGREEMENT_DIALOG) {
            ZgAppConfig.agreementUrl = ZGUrlConstants.baseUrl + BuildConfig.AGREEMENT_PATH;
        }
        if (BuildConfig.ENABLE_POLICY) {
            ZgAppConfig.policyUrl = ZGUrlConstants.baseUrl + BuildConfig.POLICY_PATH;
        }
        if (BuildConfig.ENABLE_ACCOUNT_CANCEL) {
            ZgAppConfig.accountCancelUrl = ZGUrlConstants.baseUrl + BuildConfig.ACCOUNT_CANCEL_PATH;
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate, so classes in secondary dex files can be
        // loaded.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        instance = this;
        ZGSpUtil.init(this);
        ZghlMClient.setDebug(ZgApplication.isDebug);
        initSdkConfig();

        // The cast assumes the stored value is a Boolean. The default of false means a fresh
        // install skips push and TransitCenter setup.
        isLoggedIn = (boolean) ZGSpUtil.get("sp_islogin", false);
        if (isLoggedIn) {
            TransitCenter.init(this);
            ZgPushUtil.init(this);
            ZgPushUtil.setDebugMode(false);
        }
    }

}
