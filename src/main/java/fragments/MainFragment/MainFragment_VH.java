/*
 * Wraps the form's flight-class button and passenger summary, found in the fragment's root view
 * rather than in a list row. Taps on either are passed to the listener set through
 * setOnMFViewHolderClickListener, and until one is set they do nothing. The owner calls
 * setFlightClassType and setPassengerCount to redraw the labels after its dialogs confirm.
 */
package fragments.MainFragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranotor.bookflight.essetials.Constants;

import ir.bahamro.R;

public class MainFragment_VH extends RecyclerView.ViewHolder {
  private TextView flight_class;
  private View passenger_count;
  private TextView adult_count;
  private TextView child_count;
  private TextView infant_count;
  private OnMFViewHolderClickListener onMFViewHolderClickListener;

  public MainFragment_VH(final View itemView) {
    super(itemView);
    adult_count = (TextView) itemView.findViewById(R.id.adult_count);
    child_count = (TextView) itemView.findViewById(R.id.child_count);
    infant_count = (TextView) itemView.findViewById(R.id.infant_count);
    flight_class = (TextView) itemView.findViewById(R.id.btnFlightClass);
    flight_class.setOnClickListener(new OnFlightClassClickListener());
    passenger_count = itemView.findViewById(R.id.passengersLayout);
    passenger_count.setOnClickListener(new OnPassengerCountClickListener());
  }

  public void setOnMFViewHolderClickListener(OnMFViewHolderClickListener onMFViewHolderClickListener) {
    this.onMFViewHolderClickListener = onMFViewHolderClickListener;
  }

  /**
   * Also stores the type in the static Constants.FILTER_SEARCH_CLASS_TYPE, which the fragment's
   * class dialog and multi-destination search use too. Values 0 to 4 pick a label; any other value
   * is still stored but leaves the label as it was.
   */
  public void setFlightClassType(int flightClassType) {
    Constants.FILTER_SEARCH_CLASS_TYPE = flightClassType;
    switch (flightClassType) {
      case 0: {
        flight_class.setText(itemView.getContext().getResources().getString(R.string.all_classes_fa));
        break;
      }
      case 1: {
        flight_class.setText(itemView.getContext().getResources().getString(R.string.economy_class_fa));
        break;
      }
      case 2: {
        flight_class.setText(itemView.getContext().getResources().getString(R.string.business_class_fa));
        break;
      }
      case 3: {
        flight_class.setText(itemView.getContext().getResources().getString(R.string.first_class_fa));
        break;
      }
      case 4: {
        flight_class.setText(itemView.getContext().getResources().getString(R.string.premium_class_fa));
        break;
      }
    }
  }

  /**
   * Count and label are joined with no space, so 2 adults shows 2 followed directly by the adult
   * string. Adults always show; children and infants are hidden when zero.
   */
  public void setPassengerCount(int adultCount, int childCount, int infantCount) {
    adult_count.setText(adultCount + itemView.getContext().getString(R.string.adult));
    if (childCount != 0) {
      child_count.setVisibility(View.VISIBLE);
      child_count.setText(childCount + itemView.getContext().getString(R.string.child));
    }
    else {
      child_count.setVisibility(View.GONE);
    }

    if (infantCount != 0) {
      infant_count.setVisibility(View.VISIBLE);
      infant_count.setText(infantCount + itemView.getContext().getString(R.string.infant));
    }
    else {
      infant_count.setVisibility(View.GONE);
    }
  }

  /**
   * Implemented by MainFragment, which opens its passenger and class dialogs in response.
   */
  public interface OnMFViewHolderClickListener {
    void onPassengerCountClicked();

    void onFlightClassClicked();
  }

  private class OnFlightClassClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
      if (onMFViewHolderClickListener != null) {
        onMFViewHolderClickListener.onFlightClassClicked();
      }
    }
  }

  private class OnPassengerCountClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
      if (onMFViewHolderClickListener != null) {
        onMFViewHolderClickListener.onPassengerCountClicked();
      }
    }
  }
}
