package com.dranotor.bookflight.models;

/**
 * One row of the side menu shown by ListMenuAdapter: a title and a drawable resource id for its
 * icon.
 */
public class ListHeaderModel {

    private String menu;
    private int icon;

    public ListHeaderModel(String menu, int icon) {
        this.menu = menu;
        this.icon = icon;
    }

    public String getMenu() {
        return menu;
    }

    public int getIcon() {
        return icon;
    }
}
