/*
 * Debug screen where a tester picks a server environment from ZGUrlConstants' list. Environment
 * type numbers map to radio buttons in both directions. On confirm, it wipes preferences, saves
 * the chosen base URL to the debug_sp file, re-initializes the client SDK in full or private mode,
 * stores the environment name and closes. selectedEnv is the shared state: it is set from the
 * saved env_name, replaced on radio changes and read by the complete button. initData needs the
 * radio fields that initView assigns.
 */
package com.fenlanor.community.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.fenlanor.community.BuildConfig;
import com.fenlanor.community.ENVDebug;
import com.fenlanor.community.R;
import com.fenlanor.community.ZGUrlConstants;
import com.fenlanor.mclient.client.ZghlMClient;
import com.fenlanor.mclient.client.ZghlStateListener;
import com.fenlanor.mclient.client.utils.LogUtil;
import com.fenlanor.mclient.client.utils.ZghlUtil;
import com.fenlanor.mclient.http.OkGoHttp;
import com.fenlanor.openui.base.BaseActivity;
import com.fenlanor.openui.beans.EventBusBean;
import com.fenlanor.openui.utils.AppUtils;
import com.fenlanor.openui.utils.ToastUtils;
import com.fenlanor.openui.utils.ZGSpUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DebugActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    private Button completeButton;
    private RadioGroup envRadioGroup;
    private RadioButton preRadio, devRadio, testRadio, releaseRadio,
            preOpenRadio, preOpenSandboxRadio, devOpenRadio, releaseOpenRadio, releaseOpenSandboxRadio, privateFsRadio;
    private Button testButton;

    /**
     * Loaded once in initData. Both finders tolerate it being null or empty.
     */
    private List<ENVDebug> envList;
    /**
     * Never null after initData, because both finders fall back to a new type-0 entry.
     */
    private ENVDebug selectedEnv;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_debug);
    }

    @Override
    public void initData() {
        envList = ZGUrlConstants.getEnvList();
        // When nothing is saved, this default name is used. The fallback entries built below use
        // the same name.
        String envName = (String) ZGSpUtil.get("env_name", "正式环境");
        selectedEnv = findEnvByName(envName);
        LogUtil.e("DebugActivity", "当前：" + selectedEnv.toString());

        // If the change listener from initView is already registered, each setChecked here also
        // fires onCheckedChanged. That re-resolves selectedEnv by type, to the first list entry of
        // that type.
        if (selectedEnv.getType() == 1) {
            preRadio.setChecked(true);
        } else if (selectedEnv.getType() == 2) {
            devRadio.setChecked(true);
        } else if (selectedEnv.getType() == 3) {
            testRadio.setChecked(true);
        } else if (selectedEnv.getType() == 0) {
            releaseRadio.setChecked(true);
        } else if (selectedEnv.getType() == 8) {
            privateFsRadio.setChecked(true);
        } else if (selectedEnv.getType() == 7) {
            devOpenRadio.setChecked(true);
        } else if (selectedEnv.getType() == 6) {
            preOpenSandboxRadio.setChecked(true);
        } else if (selectedEnv.getType() == 4) {
            releaseOpenRadio.setChecked(true);
        } else if (selectedEnv.getType() == 5) {
            preOpenRadio.setChecked(true);
        } else if (selectedEnv.getType() == 9) {
            releaseOpenSandboxRadio.setChecked(true);
        }
    }

    @Override
    public void initView() {
        completeButton = findViewById(R.id.btn_debug_complete);
        envRadioGroup = findViewById(R.id.rg_debug);
        preRadio = findViewById(R.id.rb_debug_pre);
        devRadio = findViewById(R.id.rb_debug_dev);
        testRadio = findViewById(R.id.rb_debug_test);
        releaseRadio = findViewById(R.id.rb_debug_release);
        preOpenRadio = findViewById(R.id.rb_debug_pre_open);
        preOpenSandboxRadio = findViewById(R.id.rb_debug_pre_open_s);
        devOpenRadio = findViewById(R.id.rb_debug_dev_open);
        releaseOpenRadio = findViewById(R.id.rb_debug_release_open);
        releaseOpenSandboxRadio = findViewById(R.id.rb_debug_release_open_sandbox);
        privateFsRadio = findViewById(R.id.rb_debug_private_fs);
        testButton = findViewById(R.id.btn_debug_test);
        // The type-9 radio cannot be tapped; it is only checked by initData when the saved
        // environment has type 9.
        releaseOpenSandboxRadio.setClickable(false);

        completeButton.setOnClickListener(this);
        testButton.setOnClickListener(this);
        envRadioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Uses the same type mapping as initData. An id with no case, such as the type-9 radio,
        // leaves selectedEnv unchanged.
        switch (checkedId) {
            case R.id.rb_debug_pre:
                selectedEnv = findEnvByType(1);
                break;
            case R.id.rb_debug_dev:
                selectedEnv = findEnvByType(2);
                break;
            case R.id.rb_debug_test:
                selectedEnv = findEnvByType(3);
                break;
            case R.id.rb_debug_release:
                selectedEnv = findEnvByType(0);
                break;
            case R.id.rb_debug_private_fs:
                selectedEnv = findEnvByType(8);
                break;
            case R.id.rb_debug_dev_open:
                selectedEnv = findEnvByType(7);
                break;
            case R.id.rb_debug_release_open:
                selectedEnv = findEnvByType(4);
                break;
            case R.id.rb_debug_pre_open:
                selectedEnv = findEnvByType(5);
                break;
            case R.id.rb_debug_pre_open_s:
                selectedEnv = findEnvByType(6);
                break;
            default:
                break;
        }
        LogUtil.e("DebugActivity", "切换：" + selectedEnv.toString());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_debug_complete:
                // Platform type 1 takes the full SDK path, which uses the app key and secret.
                // Every other value takes the private path.
                if (selectedEnv.getPlatformType() != 1) {
                    initPrivateSdk();
                } else {
                    initFullSdk();
                }
                // Saved after the SDK re-init so the next visit restores this selection.
                ZGSpUtil.put("env_name", selectedEnv.getName());
                finish();
                break;
            case R.id.btn_debug_test:
                logApkDir();
                break;
        }
    }

    /**
     * Wipes all preferences and the HTTP cache, then puts the version code back so it survives the
     * wipe. base_url goes into the separate debug_sp file before initBaseUrl and the client init
     * run.
     */
    private void initFullSdk() {
        ZGSpUtil.clearAll();
        OkGoHttp.cache.clear();
        ZGSpUtil.put("sp_version_code", AppUtils.getVersionCode());
        ZGSpUtil.putToFile("base_url", selectedEnv.getBaseUrl(), "debug_sp");
        ZGUrlConstants.initBaseUrl(false, BuildConfig.API_BASE_URL);
        LogUtil.e("DebugActivity", ZGUrlConstants.baseUrl + ZGUrlConstants.getAppId());
        EventBus.getDefault().post(new EventBusBean<>(0, 10001, ""));
        // Preferences are initialized again, with the application context, after the wipe above.
        ZGSpUtil.init(getApplication());
        ZghlMClient.setDebug(true);
        // Type 9 uses its own package name; every other full-SDK environment shares one.
        if (selectedEnv.getType() == 9) {
            ZghlUtil.setPackage("com.zgthl.smart");
        } else {
            ZghlUtil.setPackage("smartlifeopen");
        }
        ZghlMClient.init(this, selectedEnv.getAppKey(),
                selectedEnv.getAppSecret(),
                selectedEnv.getBaseUrl() + "/openapi/v3/oauth/token",
                new ZghlStateListener() {
                    @Override
                    public void onSuccess(int loginState, String accessToken) {

                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        // Only authentication failure reaches the user, as a toast; success does
                        // nothing here.
                        ToastUtils.show("鉴权失败：" + errorMsg);
                    }
                });
    }

    /**
     * Repeats the startup sequence from ZgApplication.initSdkConfig after the preference wipe.
     * Unlike the full path, it leaves OkGoHttp.cache alone.
     */
    private void initPrivateSdk() {
        ZGSpUtil.clearAll();
        ZGSpUtil.put("sp_version_code", AppUtils.getVersionCode());
        ZGSpUtil.putToFile("base_url", selectedEnv.getBaseUrl(), "debug_sp");
        ZGUrlConstants.initBaseUrl(TextUtils.equals(BuildConfig.FLAVOR, "gxymj"), BuildConfig.API_BASE_URL);
        ZghlMClient.initPrivate(this, ZGUrlConstants.baseUrl, ZGUrlConstants.getAppId());
        LogUtil.e("DebugActivity", ZGUrlConstants.baseUrl + ZGUrlConstants.getAppId());
        EventBus.getDefault().post(new EventBusBean<>(0, 10001, ""));
        ZghlUtil.setPackage(BuildConfig.FLAVOR);
        if (TextUtils.equals(BuildConfig.FLAVOR, "xiaowo")) {
            ZghlUtil.setPackage("littlesnail");
        }
    }

    private void logApkDir() {
        LogUtil.e("DebugActivity", getExternalFilesDir("apk").getAbsolutePath());
    }

    /**
     * A name equal to API_BASE_URL short-circuits to a new type-0 entry. Otherwise the first list
     * entry with that exact name wins. For example, a saved name no longer in the list gives the
     * type-0 fallback, so the release radio gets checked.
     */
    public ENVDebug findEnvByName(String envName) {
        if (TextUtils.equals(BuildConfig.API_BASE_URL, envName)) {
            return new ENVDebug(0, "正式环境", BuildConfig.API_BASE_URL);
        }
        ENVDebug findEnv = null;
        if (envList != null && envList.size() > 0) {
            for (int i = 0, len = envList.size(); i < len; i++) {
                if (TextUtils.equals(envList.get(i).getName(), envName)) {
                    findEnv = envList.get(i);
                    break;
                }
            }
        }
        return findEnv == null ? new ENVDebug(0, "正式环境", BuildConfig.API_BASE_URL) : findEnv;
    }

    /**
     * Type 0 always gets a new entry without searching the list. Other types return the first
     * match, or the type-0 fallback if none matches.
     */
    public ENVDebug findEnvByType(int type) {
        if (type == 0) {
            return new ENVDebug(0, "正式环境", BuildConfig.API_BASE_URL);
        }
        ENVDebug findEnv = null;
        if (envList != null && envList.size() > 0) {
            for (int i = 0, len = envList.size(); i < len; i++) {
                if (envList.get(i).getType() == type) {
                    findEnv = envList.get(i);
                    break;
                }
            }
        }
        return findEnv == null ? new ENVDebug(0, "正式环境", BuildConfig.API_BASE_URL) : findEnv;
    }
}
