// Stand-in for the maker's UI library (com.fenlanor.openui).
package com.fenlanor.openui.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.fenlanor.openui.ZgUIApplication;

public class AppUtils {

    public static int getVersionCode() {
        Context context = ZgUIApplication.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
