/*
 * Callbacks a host sets on CustomToolbar: back clicks only, or back clicks plus search queries.
 */
package com.dranotor.bookflight.customView;

public interface CustomToolbarContract {
    interface NormalContract {
        void onBackClicked();
    }

    interface SearchSupportContract {

        void onBackClicked();

        void onSearchQuery(CharSequence query);
    }
}
