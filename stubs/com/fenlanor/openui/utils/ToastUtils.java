// Stand-in for the maker's UI library (com.fenlanor.openui).
package com.fenlanor.openui.utils;

import android.widget.Toast;

import com.fenlanor.openui.ZgUIApplication;

public class ToastUtils {

    public static void show(String msg) {
        Toast.makeText(ZgUIApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
