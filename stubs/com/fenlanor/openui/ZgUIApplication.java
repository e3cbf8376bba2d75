// Stand-in for the maker's UI library (com.fenlanor.openui), which can't be had here.
package com.fenlanor.openui;

import android.app.Application;
import android.content.Context;

public class ZgUIApplication extends Application {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }
}
