/*
 * Robolectric tests of the debug environment screen. They check which radio button starts checked
 * for the saved env_name, what pressing complete saves and clears, and what the test button logs.
 */
package com.fenlanor.community.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.RadioButton;

import com.fenlanor.community.R;
import com.fenlanor.community.ZGUrlConstants;
import com.fenlanor.mclient.http.OkGoHttp;
import com.fenlanor.openui.utils.ZGSpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DebugActivityTest {

    private DebugActivity open() {
        // setup() drives the activity through create, start and resume, so its views and click
        // listeners are ready.
        return Robolectric.buildActivity(DebugActivity.class).setup().get();
    }

    private boolean checked(DebugActivity activity, int id) {
        return ((RadioButton) activity.findViewById(id)).isChecked();
    }

    @Test
    public void opensWithSavedEnvChecked() {
        ZGSpUtil.put("env_name", "测试环境");
        assertTrue(checked(open(), R.id.rb_debug_test));
        // An unknown saved name must fall back to the release radio button.
        ZGSpUtil.put("env_name", "不存在");
        assertTrue(checked(open(), R.id.rb_debug_release));
    }

    private void complete(int radioId, String name, String baseUrl) {
        // Plants a logged-in flag and a cache entry first, so the assertions can see complete
        // clear them.
        ZGSpUtil.put("sp_islogin", true);
        OkGoHttp.cache.put("url", "body");
        DebugActivity activity = open();
        activity.findViewById(radioId).performClick();
        activity.findViewById(R.id.btn_debug_complete).performClick();
        assertFalse((Boolean) ZGSpUtil.get("sp_islogin", false));
        assertEquals(20818, ZGSpUtil.get("sp_version_code", 0));
        assertEquals(baseUrl, ZGSpUtil.getFromFile("base_url", "", "debug_sp"));
        // Both the saved value and the in-memory static must change, so code reading
        // ZGUrlConstants.baseUrl sees the new host at once.
        assertEquals(baseUrl, ZGUrlConstants.baseUrl);
        assertEquals(name, ZGSpUtil.get("env_name", ""));
        // Checks that complete closes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void completeSwitchesToPrivateEnv() {
        complete(R.id.rb_debug_private_fs, "私有化部署环境", "https://private.vendor.example");
    }

    @Test
    public void completeSwitchesToOpenEnvAndReportsFailedAuth() throws InterruptedException {
        complete(R.id.rb_debug_dev_open, "开放平台开发环境", "https://openapi.dev.vendor-internal.example");
        // Only the open-platform case checks that the planted cache entry is gone.
        assertTrue(OkGoHttp.cache.isEmpty());
        // The toast arrives asynchronously, so the loop sleeps and drains the main looper up to
        // 200 times 50 ms, about 10 seconds, until a toast appears.
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Only the failure prefix is checked; the rest of the toast text may vary.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("鉴权失败："));
    }

    @Test
    public void testButtonLogsApkDir() {
        open().findViewById(R.id.btn_debug_test).performClick();
        java.util.List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("DebugActivity");
        // Checks only the last DebugActivity log line, and only its ending; an empty log would
        // make get throw.
        assertTrue(logs.get(logs.size() - 1).msg.endsWith("apk"));
    }
}
