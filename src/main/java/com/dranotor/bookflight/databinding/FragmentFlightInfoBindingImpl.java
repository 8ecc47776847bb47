/*
 * Concrete binding for the flight-information layout. Its static table maps seventeen view ids to
 * slots 1 to 17 of the array that mapBindings fills from the root view, with slot 0 holding the
 * root ConstraintLayout; the private constructor hands those slots to the parent's fields. A long
 * of dirty bits records whether a rebind is pending: construction and invalidateAll set it and
 * request a rebind, and executeBindings clears it. The view-model variable is only stored, and
 * executeBindings copies nothing from it into the views.
 */
package com.dranotor.bookflight.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dranotor.bookflight.R;

public class FragmentFlightInfoBindingImpl extends FragmentFlightInfoBinding  {

    /**
     * Null because the layout embeds no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each key is a view id and each value is that view's index in the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.airlineLogo, 1);
        sViewsWithIds.put(R.id.txtAirline, 2);
        sViewsWithIds.put(R.id.txtAirlineName, 3);
        sViewsWithIds.put(R.id.txtDepartureTimeText, 4);
        sViewsWithIds.put(R.id.txtDepartureTime, 5);
        sViewsWithIds.put(R.id.txtFlightPriceText, 6);
        sViewsWithIds.put(R.id.txtFlightPrice, 7);
        sViewsWithIds.put(R.id.txtFlightNumberText, 8);
        sViewsWithIds.put(R.id.txtFlightNumber, 9);
        sViewsWithIds.put(R.id.txtFlightTypeText, 10);
        sViewsWithIds.put(R.id.txtFlightType, 11);
        sViewsWithIds.put(R.id.txtFlightCapacityText, 12);
        sViewsWithIds.put(R.id.txtFlightCapacity, 13);
        sViewsWithIds.put(R.id.txtFlightClassTypeText, 14);
        sViewsWithIds.put(R.id.txtFlightClass, 15);
        sViewsWithIds.put(R.id.txtAirplaneTypeText, 16);
        sViewsWithIds.put(R.id.txtAirplaneType, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentFlightInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the length of the bindings array: the root at index 0 plus the seventeen ids in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentFlightInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not the index order. For
        // example, txtAirplaneType is slot 17 and txtAirplaneTypeText is slot 16, as the static
        // table assigns them. The leading 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.dranotor.bookflight.customView.LightTextView) bindings[2]
            , (com.dranotor.bookflight.customView.LightTextView) bindings[3]
            , (com.dranotor.bookflight.customView.LightTextView) bindings[17]
            , (com.dranotor.bookflight.customView.LightTextView) bindings[16]
            , (com.dranotor.bookflight.customView.LightTextView) bindings[5]
            , (com.dranotor.bookflight.customView.LightTextView) bindings[4]
            , (com.dranotor.bookflight.customView.LightTextView) bindings[13]
            , (com.dranotor.bookflight.customView.LightTextView) bindings[12]
            , (com.dranotor.bookflight.customView.LightTextView) bindings[15]
            , (com.dranotor.bookflight.customView.LightTextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (com.dranotor.bookflight.customView.LightTextView) bindings[8]
            , (com.dranotor.bookflight.customView.LightTextView) bindings[7]
            , (com.dranotor.bookflight.customView.LightTextView) bindings[6]
            , (com.dranotor.bookflight.customView.LightTextView) bindings[11]
            , (com.dranotor.bookflight.customView.LightTextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag left on the root view; setRootTag then associates this binding with the
        // root so that a later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are written and read only under this lock, here, in hasPendingBindings and in
        // executeBindings; 0x2 is the only bit this class sets.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the only variable id this layout accepts. Any other id leaves the binding unchanged
        // and returns false, so the caller knows the variable was not recognised.
        if (5 == variableId) {
            setFlightDetailInfoViewModel((com.dranotor.bookflight.activities.test.viewmodels.FlightDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFlightDetailInfoViewModel(@Nullable com.dranotor.bookflight.activities.test.viewmodels.FlightDetailViewModel FlightDetailInfoViewModel) {
        // Stores the reference without touching the dirty flags or requesting a rebind.
        this.mFlightDetailInfoViewModel = FlightDetailInfoViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass; no view is updated from the view
            // model.
            mDirtyFlags = 0;
        }
    }
}
