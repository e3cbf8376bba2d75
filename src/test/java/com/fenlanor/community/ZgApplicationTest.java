/*
 * Robolectric tests of application start-up. The first test checks that the URLs follow the saved
 * debug base URL and that push and EventBus routing start only once the user is logged in. The
 * second checks that the H5 hosts are derived from ZGUrlConstants.baseUrl.
 */
package com.fenlanor.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenlanor.openui.ZgAppConfig;
import com.fenlanor.openui.beans.EventBusBean;
import com.fenlanor.openui.utils.ZGSpUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ZgApplicationTest {

    @Test
    public void startSetsUrlsAndStartsPushOnlyWhenLoggedIn() {
        // Robolectric has already run onCreate once, with nothing saved, so the first checks see
        // the build's default URL and a logged-out state.
        ZgApplication app = (ZgApplication) RuntimeEnvironment.getApplication();
        assertEquals(BuildConfig.API_BASE_URL, ZGUrlConstants.baseUrl);
        assertEquals(BuildConfig.API_BASE_URL + "/agreement_xiaowoguanjia.html", ZgAppConfig.agreementUrl);
        assertEquals(BuildConfig.API_BASE_URL + "/policy_xiaowoguanjia.html", ZgAppConfig.policyUrl);
        assertEquals(BuildConfig.API_BASE_URL + "/usercansel_xiaowoguanjia.html", ZgAppConfig.accountCancelUrl);
        // An empty ZgPushUtil log and no EventBusBean subscriber show that neither push nor event
        // routing started while logged out.
        assertTrue(ShadowLog.getLogsForTag("ZgPushUtil").isEmpty());
        assertFalse(EventBus.getDefault().hasSubscriberForEvent(EventBusBean.class));

        // Saving the override and the login flag before calling onCreate again is what makes the
        // second run differ from the first.
        ZGSpUtil.putToFile("base_url", "https://phapi.vendor.example", "debug_sp");
        ZGSpUtil.put("sp_islogin", true);
        app.onCreate();
        assertEquals("https://phapi.vendor.example", ZGUrlConstants.baseUrl);
        assertEquals("https://phapi.vendor.example/agreement_xiaowoguanjia.html", ZgAppConfig.agreementUrl);
        assertFalse(ShadowLog.getLogsForTag("ZgPushUtil").isEmpty());
        assertTrue(EventBus.getDefault().hasSubscriberForEvent(EventBusBean.class));
    }

    @Test
    public void h5HostsFollowBaseUrl() {
        // Each row holds a base URL, the ad API host expected for it and the mobile H5 host
        // expected for it. The three other bases map to the r-m host, and the build's default URL
        // maps to the m host.
        String[][] cases = {
                {"https://phapi.test.example", UrlConstantsH5.AD_API_RELEASE_BASE_URL, "http://r-m.vendor.example"},
                {"https://api.test.example", UrlConstantsH5.AD_API_TEST_BASE_URL, "http://r-m.vendor.example"},
                {"https://api.dev.example", UrlConstantsH5.AD_API_DEV_BASE_URL, "http://r-m.vendor.example"},
                {BuildConfig.API_BASE_URL, UrlConstantsH5.AD_API_BASE_URL, "http://m.vendor.example"},
        };
        for (String[] c : cases) {
            // Writes the public static directly, so the getters are checked without running
            // start-up.
            ZGUrlConstants.baseUrl = c[0];
            // The base URL is passed as the assertion message, so a failure names its row.
            assertEquals(c[0], c[1], UrlConstantsH5.getAdApiBaseUrl());
            assertEquals(c[0], c[2], UrlConstantsH5.getMobileH5BaseUrl());
        }
    }
}
