// Stand-in for the maker's push wrapper (com.fenlanor.jpush); no push service runs here, so it
// only logs what it is asked.
package com.fenlanor.jpush;

import android.content.Context;
import android.util.Log;

public class ZgPushUtil {

    public static void init(Context context) {
        Log.i("ZgPushUtil", "推送初始化：" + context.getPackageName());
    }

    public static void setDebugMode(boolean debug) {
        Log.i("ZgPushUtil", "调试模式：" + debug);
    }
}
