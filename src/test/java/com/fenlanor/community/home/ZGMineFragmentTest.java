/*
 * Robolectric tests of the mine menu hosted by MainActivity. Without an app config, the menu shows
 * four items. With a config fetched from a local HTTP server, it shows four more, and the tests
 * check the red dots and which screen or URL each tap opens. The fragment's static instance is
 * cleared before each test.
 */
package com.fenlanor.community.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.fenlanor.community.R;
import com.fenlanor.community.ZgApplication;
import com.fenlanor.mclient.client.ZghlMClient;
import com.fenlanor.openui.beans.MainItemInfo;
import com.fenlanor.openui.utils.ZGSpUtil;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZGMineFragmentTest {
    /**
     * The body the local server returns for /app/config; the coupon and faq URLs are checked later
     * by tapping their rows.
     */
    private static final String CONFIG = "{\"coupon_ad\":\"https://m.vendor.example/coupon\","
            + "\"activity\":\"https://m.vendor.example/activity\",\"faq\":\"https://m.vendor.example/faq\","
            + "\"shop_my\":\"https://m.vendor.example/shop\"}";

    private ListView list;

    @Before
    public void resetFragment() {
        // Clears the fragment's static instance field so that no fragment from an earlier test is
        // left in it.
        ZGMineFragment.instance = null;
    }

    private List<String> openMenu() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Kept in a field so redDot and tap work on the menu that the last openMenu call built.
        list = activity.findViewById(R.id.mine_list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            names.add(((MainItemInfo) list.getItemAtPosition(i)).getName());
        }
        return names;
    }

    private int redDot(int position) {
        // Passing null as convertView makes the adapter build and bind a new row instead of
        // reusing one.
        return list.getAdapter().getView(position, null, list).findViewById(R.id.red_dot).getVisibility();
    }

    private String tap(int position) {
        // A null view still reaches the item click listener with the given position.
        list.performItemClick(null, position, position);
        // getNextStartedActivity removes the oldest started intent from Robolectric's queue, so
        // each tap reads the intent it started.
        Intent intent = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Screen taps carry a component, whose short class name is package-relative when the class
        // is under the app package and full otherwise, as in ".mine.ApplicationAdditionActivity"
        // versus "com.fenlanor.openui.ui.mine.MineMessageActivity". URL taps carry no component
        // and give their data string instead.
        return intent.getComponent() == null ? intent.getDataString() : intent.getComponent().getShortClassName();
    }

    @Test
    public void menuWithoutConfig() {
        assertEquals("[申请添加, 人脸照片, 订单管理, 设置]", openMenu().toString());
    }

    @Test
    public void menuWithConfigOpensItsScreensAndUrls() throws Exception {
        // Port 0 lets the system choose a free port, which is read back below to build the saved
        // base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/app/config", exchange -> {
            // Every request on this path gets the same 200 JSON body; the app_id query is not part
            // of the matched path.
            byte[] body = CONFIG.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Saved in debug_sp so that the next onCreate uses this server as its base URL. The login
        // flag is set so that start-up takes the logged-in path.
        ZGSpUtil.putToFile("base_url", "http://localhost:" + server.getAddress().getPort(), "debug_sp");
        ZGSpUtil.put("sp_islogin", true);
        ((ZgApplication) RuntimeEnvironment.getApplication()).onCreate();
        // The config arrives asynchronously, so the loop polls up to 200 times 50 ms, about 10
        // seconds, then moves on either way. A missing config would show up in the menu assertion.
        for (int i = 0; i < 200 && ZghlMClient.getInstance().getAppConfig() == null; i++) {
            Thread.sleep(50);
        }
        server.stop(0);
        // A count of 2 is what should make the coupon row show its red dot.
        ZghlMClient.getInstance().putCouponCount(2);

        assertEquals("[申请添加, 人脸照片, 订单管理, 优惠券, 活动, 帮助, 我的商城, 设置]", openMenu().toString());
        // Position 3 is the coupon row and position 4 is the activity row, following the menu
        // order just checked.
        assertEquals(View.VISIBLE, redDot(3));
        assertEquals(View.GONE, redDot(4));
        assertEquals(".mine.ApplicationAdditionActivity", tap(0));
        assertEquals("com.fenlanor.openui.ui.mine.MineMessageActivity", tap(1));
        assertEquals(".service.shoppermall.OrderManageActivity", tap(2));
        // Position 7 is the last item, settings.
        assertEquals(".mine.ZGSettingActivity", tap(7));
        assertEquals("https://m.vendor.example/coupon", tap(3));
        // Tapping the coupon row must reset the count to 0, and that also hides its red dot.
        assertEquals(0, ZghlMClient.getInstance().getCouponCount());
        assertEquals(View.GONE, redDot(3));
        assertEquals("https://m.vendor.example/faq", tap(5));
    }
}
