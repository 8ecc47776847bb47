/*
 * Declares one callback that receives the zero-based index of the newly selected page.
 */
package com.dranotor.bookflight.activities.ticketrules;

public interface OnDomesticPageChangeCallBack {
    public void onDomesticPageChanged(int position);
}
