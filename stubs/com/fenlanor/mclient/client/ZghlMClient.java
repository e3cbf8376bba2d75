// Stand-in for the maker's client SDK (com.fenlanor.mclient). The vendor's cloud can't be had here,
// so it speaks plain HTTP to the server that baseUrl or tokenUrl names (the README gives the paths
// and JSON fields).
package com.fenlanor.mclient.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fenlanor.mclient.client.utils.LogUtil;
import com.fenlanor.mclient.client.utils.ZghlUtil;
import com.fenlanor.mclient.http.OkGoHttp;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

public class ZghlMClient {
    private static final ZghlMClient instance = new ZghlMClient();
    private static Context context;
    private static String baseUrl;
    private static String appId;
    private static boolean debug;

    public static ZghlMClient getInstance() {
        return instance;
    }

    public static void setDebug(boolean debug) {
        ZghlMClient.debug = debug;
    }

    /**
     * Keeps the server and loads its app config into OkGoHttp.cache on a worker thread.
     */
    public static void initPrivate(Context context, String baseUrl, String appId) {
        ZghlMClient.context = context.getApplicationContext();
        ZghlMClient.baseUrl = baseUrl;
        ZghlMClient.appId = appId;
        final String url = configUrl();
        new Thread(() -> {
            try {
                OkGoHttp.cache.put(url, request(url, null));
            } catch (IOException e) {
                LogUtil.e("ZghlMClient", "配置加载失败：" + e);
            }
        }).start();
    }

    /**
     * Asks tokenUrl for a token with the key and secret; the listener answers on the main thread.
     */
    public static void init(Context context, final String appKey, final String appSecret, final String tokenUrl,
                            final ZghlStateListener listener) {
        ZghlMClient.context = context.getApplicationContext();
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                JsonObject json = JsonParser.parseString(request(tokenUrl, "app_key=" + URLEncoder.encode(appKey, "UTF-8")
                        + "&app_secret=" + URLEncoder.encode(appSecret, "UTF-8"))).getAsJsonObject();
                final int loginState = json.get("login_state").getAsInt();
                final String accessToken = json.get("access_token").getAsString();
                handler.post(() -> listener.onSuccess(loginState, accessToken));
            } catch (final Exception e) {
                handler.post(() -> listener.onError(-1, e.toString()));
            }
        }).start();
    }

    private static String configUrl() {
        return baseUrl + "/app/config?app_id=" + appId;
    }

    /**
     * A GET when body is null, else a form POST. An answer other than 200 throws.
     */
    private static String request(String url, String body) throws IOException {
        if (debug) {
            LogUtil.e("ZghlMClient", (body == null ? "GET " : "POST ") + url);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestProperty("package", ZghlUtil.getPackage());
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.getOutputStream().write(body.getBytes("UTF-8"));
        }
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException("HTTP " + connection.getResponseCode());
        }
        try (Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return scanner.hasNext() ? scanner.next() : "";
        }
    }

    public String getAppConfig() {
        return OkGoHttp.cache.get(configUrl());
    }

    public int getCouponCount() {
        return context.getSharedPreferences("zghl_sdk", Context.MODE_PRIVATE).getInt("coupon_count", 0);
    }

    public void putCouponCount(int count) {
        context.getSharedPreferences("zghl_sdk", Context.MODE_PRIVATE).edit().putInt("coupon_count", count).apply();
    }
}
