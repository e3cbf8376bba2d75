// Stand-in for the maker's client SDK (com.fenlanor.mclient).
package com.fenlanor.mclient.client.utils;

import android.util.Log;

public class LogUtil {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
