// Stand-in for the maker's client SDK (com.fenlanor.mclient).
package com.fenlanor.mclient.client.utils;

import android.text.TextUtils;

import com.google.gson.Gson;

public class NetDataFormat {

    public static <T> T getDataByT(Class<T> cls, String json) {
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, cls);
    }
}
