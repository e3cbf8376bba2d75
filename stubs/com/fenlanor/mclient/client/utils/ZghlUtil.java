// Stand-in for the maker's client SDK (com.fenlanor.mclient): the package name sent with requests.
package com.fenlanor.mclient.client.utils;

public class ZghlUtil {
    private static String packageName;

    public static void setPackage(String packageName) {
        ZghlUtil.packageName = packageName;
    }

    public static String getPackage() {
        return packageName;
    }
}
