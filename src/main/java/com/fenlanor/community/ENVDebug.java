/*
 * Holds one environment entry: a type id, a display name and a base URL, plus a key and secret for
 * the five-argument form. Fields are set only in the constructors and are read back through
 * getters.
 */
package com.fenlanor.community;

/**
 * A backend environment of the debug screen. platformType 1 is the open platform, which signs in
 * with appKey and appSecret.
 */
public class ENVDebug {
    private int type;
    private String name;
    private String baseUrl;
    /**
     * Stays 0 after the three-argument constructor, because an int field defaults to 0; only the
     * five-argument constructor sets it to 1.
     */
    private int platformType;
    private String appKey;
    private String appSecret;

    public ENVDebug(int type, String name, String baseUrl) {
        this.type = type;
        this.name = name;
        this.baseUrl = baseUrl;
    }

    public ENVDebug(int type, String name, String baseUrl, String appKey, String appSecret) {
        // Sets the shared fields first, so this form differs only in platformType and the two
        // credentials.
        this(type, name, baseUrl);
        this.platformType = 1;
        this.appKey = appKey;
        this.appSecret = appSecret;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public int getPlatformType() {
        return platformType;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    @Override
    public String toString() {
        // appKey is included in the text, but appSecret is left out.
        return "ENVDebug{type=" + type + ", name='" + name + "', baseUrl='" + baseUrl
                + "', platformType=" + platformType + ", appKey='" + appKey + "'}";
    }
}
