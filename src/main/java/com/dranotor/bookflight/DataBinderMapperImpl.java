/*
 * Maps layout resource ids and layout tags to data-binding classes for this module. A layout id is
 * first translated through INTERNAL_LAYOUT_ID_LOOKUP into a local constant. For
 * fragment_flight_info, the root view's tag must equal "layout/fragment_flight_info_0" before a
 * FragmentFlightInfoBindingImpl is built. getLayoutId and convertBrIdToString reverse-map tags and
 * BR ids through two static tables, which Java initializes on their first use. collectDependencies
 * passes layouts not known here to the base adapters mapper.
 */
package com.dranotor.bookflight;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dranotor.bookflight.databinding.FragmentFlightInfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for unknown keys, and the > 0 checks
   * below read 0 as a layout not handled here.
   */
  private static final int LAYOUT_FRAGMENTFLIGHTINFO = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dranotor.bookflight.R.layout.fragment_flight_info, LAYOUT_FRAGMENTFLIGHTINFO);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose view has no tag throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTFLIGHTINFO: {
          // The tag must match exactly, including the _0 suffix; any other tag on this known
          // layout throws rather than falling through to null.
          if ("layout/fragment_flight_info_0".equals(tag)) {
            return new FragmentFlightInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_flight_info is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper has no binding for the layout, for example an id absent from
    // INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed here, so a known id still passes the tag check and then falls through to
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unknown tags map to 0, the same not-found value that the layout lookup uses.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids missing from InnerBrLookup, such as 14, return null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "departureDate");
      sKeys.put(2, "destination");
      sKeys.put(3, "flightClass");
      sKeys.put(4, "flightClassAndPaxCount");
      sKeys.put(5, "flightDetailInfoViewModel");
      sKeys.put(6, "hasDepartureDateError");
      sKeys.put(7, "hasDestinationError");
      sKeys.put(8, "hasFlightClassAndPaxCountError");
      sKeys.put(9, "hasOriginError");
      sKeys.put(10, "itemRowCheckForValidation");
      sKeys.put(11, "itemRowIndex");
      sKeys.put(12, "origin");
      sKeys.put(13, "paxCount");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/fragment_flight_info_0", com.dranotor.bookflight.R.layout.fragment_flight_info);
    }
  }
}
