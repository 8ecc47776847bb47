/*
 * Callback that CustomErrorListItemCreator calls when its retry button is tapped.
 */
package com.dranotor.bookflight.models.pagination;

public interface OnCustomErrorItemListener {

    void onCustomErrorItemCallBack();
}
