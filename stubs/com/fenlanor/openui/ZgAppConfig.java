// Stand-in for the maker's UI library (com.fenlanor.openui): the settings the app hands it.
package com.fenlanor.openui;

public class ZgAppConfig {
    public static boolean isWistate;
    public static String channel;
    public static String agreementUrl;
    public static String policyUrl;
    public static String accountCancelUrl;
}
