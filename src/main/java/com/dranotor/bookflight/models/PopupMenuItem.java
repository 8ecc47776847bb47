/*
 * Pairs a menu title with an icon resource id, both public and changeable after construction.
 */
package com.dranotor.bookflight.models;

public class PopupMenuItem {
    public String menuTitle;
    public int iconResId;

    public PopupMenuItem(String menuTitle, int iconResId) {
        this.menuTitle = menuTitle;
        this.iconResId = iconResId;
    }
}
