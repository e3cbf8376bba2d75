// Stand-in for the maker's UI library (com.fenlanor.openui): SharedPreferences helpers.
package com.fenlanor.openui.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class ZGSpUtil {
    private static final String FILE_NAME = "zg_sp";
    private static Context context;

    public static void init(Context context) {
        ZGSpUtil.context = context.getApplicationContext();
    }

    private static SharedPreferences sp(String fileName) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static Object get(String key, Object defaultObject) {
        return getFromFile(key, defaultObject, FILE_NAME);
    }

    /**
     * Gives the stored value of defaultObject's type, or defaultObject.
     */
    public static Object getFromFile(String key, Object defaultObject, String fileName) {
        SharedPreferences sp = sp(fileName);
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        }
        return sp.getString(key, (String) defaultObject);
    }

    public static void put(String key, Object object) {
        putToFile(key, object, FILE_NAME);
    }

    public static void putToFile(String key, Object object, String fileName) {
        SharedPreferences.Editor editor = sp(fileName).edit();
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else {
            editor.putString(key, String.valueOf(object));
        }
        editor.apply();
    }

    public static void clearAll() {
        sp(FILE_NAME).edit().clear().apply();
    }
}
