// Stand-in for the maker's UI library (com.fenlanor.openui).
package com.fenlanor.openui.utils;

import android.content.pm.PackageManager;

import com.fenlanor.openui.ZgUIApplication;

public class ZghlUtil {

    public static boolean isAppInstalled(Platform platform) {
        try {
            ZgUIApplication.getContext().getPackageManager().getPackageInfo(platform.packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
