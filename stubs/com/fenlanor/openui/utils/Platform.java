// Stand-in for the maker's UI library (com.fenlanor.openui): the platforms it shares to.
package com.fenlanor.openui.utils;

public enum Platform {
    Wechat("com.tencent.mm");

    public final String packageName;

    Platform(String packageName) {
        this.packageName = packageName;
    }
}
