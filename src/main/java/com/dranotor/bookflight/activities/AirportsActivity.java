/*
 * Lists domestic or international airports, chosen by the ReservationType extra, in one
 * RecyclerView and returns the tapped airport to the caller. Typing in the search field hands the
 * text to a DelayHandler; when it reports completion, the adapter's filter runs and the search
 * button switches to a remove icon. Clearing the text, by hand or with that button, cancels the
 * pending delay and restores the full list. onCreate sets up the delay handler and the adapter
 * before bindItems, because the text watcher and click listener use both.
 */
package com.dranotor.bookflight.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.adapters.CityAdapter;
import com.dranotor.bookflight.adapters.CountryAdapter;
import com.dranotor.bookflight.essetials.DelayHandler;
import com.dranotor.bookflight.essetials.Utils;
import com.dranotor.bookflight.models.InternationalCity.Airport;
import com.dranotor.bookflight.models.InternationalCity.InternationalAirportsResponse;
import com.dranotor.bookflight.models.domesticcities.DomesticAirport;
import com.dranotor.bookflight.models.domesticcities.DomesticAirportsResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AirportsActivity extends AppCompatActivity implements DelayHandler.OnDelayCompletedListener
{
    private final String TAG = "AirTourDomesticAirports";
    private RecyclerView airportList;
    /**
     * Holds either a CountryAdapter or its CityAdapter subtype, so search and click handling stay
     * the same for both airport kinds.
     */
    CountryAdapter airportsAdapter;
    private List<DomesticAirport>  domesticAirports;
    private List<Airport> internationalAirports;
    private DelayHandler delayHandler;
    private EditText search;
    private Button buttonSearch ;

    /**
     * ReservationType 1 selects domestic airports and 2 international ones; getAirports treats a
     * missing extra as 1.
     */
    public static Intent createIntent(Context context, int reservationType)
    {
        Intent intent = new Intent(context, AirportsActivity.class);
        intent.putExtra("ReservationType", reservationType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airports);
        initialToolbar();
        setUpDelayHandler();
        getAirports();
        bindItems();
    }

    private void getAirports()
    {
        int airportType = getIntent().getIntExtra("ReservationType",1);
        // Any other value sets up no list and leaves airportsAdapter null.
        switch (airportType)
        {
            case 1:
                setUpDomesticDataViews();
                break;
            case 2:
                setUpInternationalDataViews();
                break;
        }
    }

    private void setUpInternationalDataViews()
    {
        Log.d(TAG,"setUpInternationalDataViews ");

        internationalAirports = InternationalAirportsResponse.getInstance(this).getResultObject();
        airportList = (RecyclerView) findViewById(R.id.select_countries);
        // Both casts need getResultObject to return an ArrayList, otherwise a ClassCastException
        // is thrown here; the same list object is passed as both constructor arguments.
        airportsAdapter = new CountryAdapter(this,(ArrayList<Airport>) internationalAirports , (ArrayList) internationalAirports);
        airportsAdapter.setAdapterType(100);
        airportList.setAdapter(airportsAdapter);
        airportsAdapter.notifyDataSetChanged();
    }

    private void setUpDomesticDataViews()
    {
        Log.d(TAG,"setUpDomesticDataViews ");

        domesticAirports = DomesticAirportsResponse.getInstance(this).getResultObject();
        airportList = (RecyclerView) findViewById(R.id.select_countries);
        // As in the international case, one list object is given for both adapter arguments.
        airportsAdapter = new CityAdapter(this,domesticAirports , domesticAirports);
        airportsAdapter.setAdapterType(200);
        airportList.setAdapter(airportsAdapter);
        airportsAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy()
    {
        // The delay handler is cancelled before teardown so no delayed search is left pending for
        // this screen.
        delayHandler.cancel();
        super.onDestroy();
    }

    private void setUpDelayHandler()
    {
        delayHandler = new DelayHandler();
        delayHandler.setOnDelayCompletedListener(this);
    }

    public void initialToolbar()
    {
        // This local lookup shadows the search field, which bindItems assigns later; both refer to
        // the same EditText.
        EditText search = (EditText) findViewById(R.id.city_select_search);
        search.setTypeface(Utils.getFontIranSans(this));
        Button back_button =  (Button) findViewById(R.id.back_button);
        buttonSearch = (Button) findViewById(R.id.search_icon);
        buttonSearch.setTypeface(Utils.getFontAwesome(this));
        buttonSearch.setText(getString(R.string.search_icon));
        back_button.setTypeface(Utils.getFontAwesome(this));

        // Clearing the text fires the watcher added in bindItems with an empty value, which
        // cancels the delay and restores the full list.
        buttonSearch.setOnClickListener(view ->
        {
            search.setText("");
            buttonSearch.setText(getString(R.string.search_icon));
        });

        back_button.setOnClickListener(view ->
        {
            // Back returns RESULT_CANCELED with no airport data.
            setResult(RESULT_CANCELED);
            finish();
        });

    }

    private void bindItems()
    {
        search = (EditText) findViewById(R.id.city_select_search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s)
            {
                if(airportsAdapter != null)
                {
                    // For example, typing "TH" starts a delayed filter for "TH"; deleting both
                    // characters cancels it, resets the search icon and refills the list.
                    if (s.length() != 0)
                    {
                        airportsAdapter.setIsTyping(true);
                        delayHandler.startDelay(s.toString());

                    } else
                    {
                        delayHandler.cancel();
                        airportsAdapter.setIsTyping(false);
                        buttonSearch.setText(getString(R.string.search_icon));
                        airportsAdapter.clearAndAddAll();
                    }
                }
                else
                {
                    Toast.makeText(AirportsActivity.this, R.string.wait_str,Toast.LENGTH_SHORT).show();
                    search.setText("");
                }
            }
        });

        airportsAdapter.setClickCountryListener(new CountryAdapter.ClickCountryListener() {
            // The chosen airport is returned with RESULT_OK under "InternationalityCity" for an
            // international pick or "DomesticAirport" for a domestic one.
            @Override
            public void onClickCountry(Airport airport) {
                Intent intent = new Intent();
                intent.putExtra("InternationalityCity",airport);
                setResult(RESULT_OK,intent);
                finish();
            }

            @Override
            public void onClickCountry(DomesticAirport airport) {
                Intent intent = new Intent();
                intent.putExtra("DomesticAirport",airport);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    public void onDelayCompleted(String text)
    {
        Log.d(TAG,"onDelayCompleted ");
        filterResult(text);
    }

    /**
     * Runs once the delay completes; the search button then shows the remove icon, so a tap clears
     * the query.
     */
    private void filterResult(String s)
    {
        airportsAdapter.getFilter().filter(s);
        buttonSearch.setText(getString(R.string.remove_icon));
    }

    /**
     * Moves airports whose codes are in the top-city list to the front in their original order and
     * removes them from domesticAirports itself, so that list's iterator must support remove. For
     * example, with [A, THR, B, SYZ] it returns [THR, SYZ, A, B] and leaves domesticAirports as
     * [A, B].
     */
    private List<DomesticAirport> extractTopCities()
    {
        List<DomesticAirport> moddifiedDomesticAirport = new ArrayList<>();
        List<DomesticAirport> topDomestic = new ArrayList<>();
        int numberOfCities = 0;
        Iterator<DomesticAirport> i = domesticAirports.iterator();

        // Scanning stops once eight airports have been moved; later matches keep their place.
        while ( i.hasNext() && numberOfCities != 8)
        {
            DomesticAirport domesticAirport = i.next();
            if(isCurrentDomesticAirportInListOfTopCities(domesticAirport.getDomesticAirportCode()))
            {
                i.remove();
                moddifiedDomesticAirport.add(domesticAirport);
                numberOfCities++;
            }
        }
        topDomestic.addAll(moddifiedDomesticAirport);
        topDomestic.addAll(domesticAirports);
        return topDomestic;
    }

    private boolean isCurrentDomesticAirportInListOfTopCities(String airportCode)
    {
        // Case-sensitive exact match against seven fixed codes; a null code throws here.
        return airportCode.equals("THR") || airportCode.equals("AWZ")
                || airportCode.equals("SYZ") || airportCode.equals("MHD")
                || airportCode.equals("BND") || airportCode.equals("IFN") || airportCode.equals("TBZ");
    }
}
