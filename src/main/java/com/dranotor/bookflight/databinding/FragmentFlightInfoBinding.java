/*
 * Declares the binding for the flight-information layout: seventeen public final view references,
 * one bindable view-model slot, and static factories that either inflate that layout or attach to
 * an already inflated view. Every factory ends in the framework's inflateInternal or bind call
 * with R.layout.fragment_flight_info. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the overloads that take one. The concrete subclass
 * supplies the view references through the protected constructor and implements the view-model
 * setter, while callers read the views directly and the view model through the getter.
 */
package com.dranotor.bookflight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.activities.test.viewmodels.FlightDetailViewModel;
import com.dranotor.bookflight.customView.LightTextView;

public abstract class FragmentFlightInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView airlineLogo;

  @NonNull
  public final LightTextView txtAirline;

  @NonNull
  public final LightTextView txtAirlineName;

  @NonNull
  public final LightTextView txtAirplaneType;

  @NonNull
  public final LightTextView txtAirplaneTypeText;

  @NonNull
  public final LightTextView txtDepartureTime;

  @NonNull
  public final LightTextView txtDepartureTimeText;

  @NonNull
  public final LightTextView txtFlightCapacity;

  @NonNull
  public final LightTextView txtFlightCapacityText;

  @NonNull
  public final LightTextView txtFlightClass;

  @NonNull
  public final LightTextView txtFlightClassTypeText;

  /**
   * The only label typed as a plain TextView rather than a LightTextView; the constructor
   * parameter and the cast that fills it use the same type.
   */
  @NonNull
  public final TextView txtFlightNumber;

  @NonNull
  public final LightTextView txtFlightNumberText;

  @NonNull
  public final LightTextView txtFlightPrice;

  @NonNull
  public final LightTextView txtFlightPriceText;

  @NonNull
  public final LightTextView txtFlightType;

  @NonNull
  public final LightTextView txtFlightTypeText;

  /**
   * Bindable variable behind getFlightDetailInfoViewModel; it stays null until the subclass setter
   * stores a value.
   */
  @Bindable
  protected FlightDetailViewModel mFlightDetailInfoViewModel;

  /**
   * Receives each view already located by the subclass and stores it once. The parameter order
   * must match the order in which the subclass passes its arguments: neighbouring parameters share
   * the LightTextView type, so a swap would still compile but point the fields at the wrong views.
   */
  protected FragmentFlightInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView airlineLogo, LightTextView txtAirline, LightTextView txtAirlineName,
      LightTextView txtAirplaneType, LightTextView txtAirplaneTypeText,
      LightTextView txtDepartureTime, LightTextView txtDepartureTimeText,
      LightTextView txtFlightCapacity, LightTextView txtFlightCapacityText,
      LightTextView txtFlightClass, LightTextView txtFlightClassTypeText,
      TextView txtFlightNumber, LightTextView txtFlightNumberText,
      LightTextView txtFlightPrice, LightTextView txtFlightPriceText,
      LightTextView txtFlightType, LightTextView txtFlightTypeText) {
    // _localFieldCount tells the base class how many observable fields it has to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.airlineLogo = airlineLogo;
    this.txtAirline = txtAirline;
    this.txtAirlineName = txtAirlineName;
    this.txtAirplaneType = txtAirplaneType;
    this.txtAirplaneTypeText = txtAirplaneTypeText;
    this.txtDepartureTime = txtDepartureTime;
    this.txtDepartureTimeText = txtDepartureTimeText;
    this.txtFlightCapacity = txtFlightCapacity;
    this.txtFlightCapacityText = txtFlightCapacityText;
    this.txtFlightClass = txtFlightClass;
    this.txtFlightClassTypeText = txtFlightClassTypeText;
    this.txtFlightNumber = txtFlightNumber;
    this.txtFlightNumberText = txtFlightNumberText;
    this.txtFlightPrice = txtFlightPrice;
    this.txtFlightPriceText = txtFlightPriceText;
    this.txtFlightType = txtFlightType;
    this.txtFlightTypeText = txtFlightTypeText;
  }

  /**
   * Implemented by the subclass; it is also reached through setVariable with the matching variable
   * id.
   */
  public abstract void setFlightDetailInfoViewModel(
      @Nullable FlightDetailViewModel flightDetailInfoViewModel);

  /**
   * Returns whatever the setter last stored, or null if nothing has been set.
   */
  @Nullable
  public FlightDetailViewModel getFlightDetailInfoViewModel() {
    return mFlightDetailInfoViewModel;
  }

  /**
   * A non-null root lets the inflated layout take its layout parameters from that parent, and
   * attachToRoot decides whether the layout is also added to it as a child.
   */
  @NonNull
  public static FragmentFlightInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentFlightInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating through the framework returns the concrete binding for
    // R.layout.fragment_flight_info with its views already looked up, rather than a bare view.
    return ViewDataBinding.<FragmentFlightInfoBinding>inflateInternal(inflater, R.layout.fragment_flight_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view to the
   * hierarchy itself.
   */
  @NonNull
  public static FragmentFlightInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentFlightInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFlightInfoBinding>inflateInternal(inflater, R.layout.fragment_flight_info, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_flight_info layout, because the cast in the
   * component overload fails on a binding for any other layout.
   */
  public static FragmentFlightInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentFlightInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFlightInfoBinding)bind(component, view, R.layout.fragment_flight_info);
  }
}
