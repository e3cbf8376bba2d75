// Stand-in for the maker's client SDK (com.fenlanor.mclient): the app config, as the server's JSON
// names its fields.
package com.fenlanor.mclient.client.beans;

public class AppConfigInfo {
    private String coupon_ad;
    private String activity;
    private String faq;
    private String shop_my;

    public String getCoupon_ad() {
        return coupon_ad;
    }

    public String getActivity() {
        return activity;
    }

    public String getFaq() {
        return faq;
    }

    public String getShop_my() {
        return shop_my;
    }
}
