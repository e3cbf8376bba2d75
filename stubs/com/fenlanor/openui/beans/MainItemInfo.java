// Stand-in for the maker's UI library (com.fenlanor.openui): a menu item.
package com.fenlanor.openui.beans;

public class MainItemInfo {
    private String name;
    private int imgID;

    public MainItemInfo(String name, int imgID) {
        this.name = name;
        this.imgID = imgID;
    }

    public String getName() {
        return name;
    }

    public int getImgID() {
        return imgID;
    }
}
