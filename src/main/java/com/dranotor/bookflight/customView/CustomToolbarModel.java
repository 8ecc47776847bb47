/*
 * Holds the toolbar's title, hint, colors, icon drawables and backgrounds, and can only be built
 * through Builder because the constructor is private. CustomToolbarAdapter reads the
 * package-private fields directly when binding each mode. build copies the builder's current
 * values into a new model, so later builder changes affect only models built afterwards.
 */
package com.dranotor.bookflight.customView;

import com.dranotor.bookflight.R;

public class CustomToolbarModel {
    /**
     * Can be null when no title was given, since the builder starts with it unset.
     */
    String title;
    String hint;
    /**
     * These are color ints, while the fields ending in ResId hold drawable resource ids.
     */
    int titleColor;
    int hintColor;
    int searchIconResId;
    int backIconResId;
    int clearIconResId;
    int normalToolbarModeBackResId;
    int searchToolbarModeBackResId;
    int searchQueryColor;

    /**
     * The argument order must match the call in build exactly. All but the two Strings are ints,
     * so a swapped pair would still compile.
     */
    private CustomToolbarModel(String title, String hint, int titleColor, int hintColor, int searchIconResId, int backIconResId, int clearIconResId, int normalToolbarModeBackResId, int searchToolbarModeBackResId, int searchQueryColor) {
        this.title = title;
        this.hint = hint;
        this.titleColor = titleColor;
        this.hintColor = hintColor;
        this.searchIconResId = searchIconResId;
        this.backIconResId = backIconResId;
        this.clearIconResId = clearIconResId;
        this.normalToolbarModeBackResId = normalToolbarModeBackResId;
        this.searchToolbarModeBackResId = searchToolbarModeBackResId;
        this.searchQueryColor = searchQueryColor;
    }

    public static class Builder {
        /**
         * Unset fields keep their starting values: title null, hint empty, the three colors 0, and
         * the icons and backgrounds the default drawables.
         */
        String title;
        String hint = "";
        /**
         * A color int of 0 is fully transparent in Android's ARGB encoding.
         */
        int titleColor, hintColor;
        int searchQueryColor;
        int searchIconResId = R.drawable.ic_search;
        int backIconResId = R.drawable.ic_back;
        int clearIconResId = R.drawable.ic_close;
        int normalToolbarModeBackResId = R.drawable.normal_toolbar_background;
        int searchToolbarModeBackResId = R.drawable.search_toolbar_background;

        /**
         * Each setter returns the builder so calls can chain, as in
         * builder.setTitle(title).build().
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder setHintColor(int hintColor) {
            this.hintColor = hintColor;
            return this;
        }

        public Builder setSearchIconResId(int searchIconResId) {
            this.searchIconResId = searchIconResId;
            return this;
        }

        public Builder setBackIconResId(int backIconResId) {
            this.backIconResId = backIconResId;
            return this;
        }

        public Builder setClearIconResId(int clearIconResId) {
            this.clearIconResId = clearIconResId;
            return this;
        }

        public Builder setNormalToolbarModeBackResId(int normalToolbarModeBackResId) {
            this.normalToolbarModeBackResId = normalToolbarModeBackResId;
            return this;
        }

        public Builder setSearchToolbarModeBackResId(int searchToolbarModeBackResId) {
            this.searchToolbarModeBackResId = searchToolbarModeBackResId;
            return this;
        }

        public Builder setSearchQueryColor(int searchQueryColor) {
            this.searchQueryColor = searchQueryColor;
            return this;
        }

        /**
         * Each call makes a new model, so the builder can be reused, which CustomToolbar does to
         * change the title.
         */
        public CustomToolbarModel build() {
            return new CustomToolbarModel(title, hint, titleColor, hintColor, searchIconResId, backIconResId, clearIconResId, normalToolbarModeBackResId, searchToolbarModeBackResId, searchQueryColor);
        }

    }
}
