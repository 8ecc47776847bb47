/*
 * Lets the user pick a city from a list with section headers and returns the chosen City to the
 * caller. DelayHandler debounces typing in the search box and calls filterResult once input
 * pauses. The first filter swaps the adapter from the headered list to the plain city list, which
 * the type flag tracks, and clearing the box swaps it back. While a filter is active, the
 * toolbar's search button acts as a clear button, and the back button returns RESULT_CANCELED.
 */
package com.dranotor.bookflight.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.adapters.ListOfCitiesAdapter;
import com.dranotor.bookflight.essetials.Utils;
import com.dranotor.bookflight.models.City;
import com.dranotor.bookflight.models.ListOfCities;

import java.util.ArrayList;

public class SelectCity extends ParentActivity {

    private Toolbar myToolbar;
    private ListView list;
    private Button backBtn;
    private EditText search;
    /**
     * False while the adapter shows the headered list, true once filterResult has switched it to
     * the plain list.
     */
    private Boolean type = false;
    private Button buttonSearch;
    private ArrayList<Object> headeredObjects;
    private ListOfCitiesAdapter adapter;
    private ListOfCities objects;
    private DelayHandler delayHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_select);
        delayHandler = new DelayHandler();
        overridePendingTransition(R.anim.in_down, R.anim.out_down);
        EditText editText = (EditText) findViewById(R.id.city_select_search);
        editText.setTypeface(Utils.getFontIranSans(this));
        Button serach = (Button) findViewById(R.id.search_icon);
        serach.setTypeface(Utils.getFontAwesome(this));

        initialToolbar();

        bindViews();
    }

    @Override
    protected void onDestroy() {
        // Cancels any pending debounce run so filterResult cannot fire after the activity is
        // destroyed.
        delayHandler.mHandler.removeCallbacks(delayHandler);
        super.onDestroy();
    }


    private void bindViews() {
        // init() runs before getInstance() each time the screen is built; objects keeps the plain
        // list that filtering works on.
        ListOfCities.init();
        objects = ListOfCities.getInstance();
        list = (ListView) findViewById(R.id.cities_list);
        headeredObjects = new ArrayList<>();
        headeredObjects.addAll(ListOfCities.getInstance().getListWithHeaders());
        adapter = new ListOfCitiesAdapter(this, android.R.layout.simple_list_item_1, headeredObjects);
        list.setAdapter(adapter);
        search = (EditText) findViewById(R.id.city_select_search);
        if (search != null) {
            search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // A non-empty query restarts the debounce, while an empty one cancels it and
                    // restores the headered list and the search icon at once.
                    if (editable.length() != 0) {
                        delayHandler.start(editable.toString());
                    } else {
                        delayHandler.mHandler.removeCallbacks(delayHandler);
                        buttonSearch.setText(getString(R.string.search_icon));
                        adapter.updateDataSet(ListOfCities.getInstance().getListWithHeaders());
                        type = false;
                    }

                }

            });
        }
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Header rows are not City objects, so taps on them do nothing; a City is returned
                // under the "City" extra with RESULT_OK.
                if (adapterView.getItemAtPosition(i) instanceof City) {
                    City city = (City) adapterView.getItemAtPosition(i);
                    Intent result = new Intent();
                    result.putExtra("City", city);
                    setResult(RESULT_OK, result);
                    finish();
                }

            }
        });
    }

    public void initialToolbar() {
        Typeface fontawesome = Utils.getFontAwesome(this);
        myToolbar = (Toolbar) findViewById(R.id.search_toolbar);
        backBtn = (Button) myToolbar.findViewById(R.id.back_button);
        buttonSearch = (Button) myToolbar.findViewById(R.id.search_icon);
        buttonSearch.setTypeface(fontawesome);
        buttonSearch.setText(getString(R.string.search_icon));
        backBtn.setTypeface(fontawesome);
        setSupportActionBar(myToolbar);
        buttonSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Clearing the text fires afterTextChanged with an empty value, which resets the
                // list, the icon and the type flag.
                search.setText("");
                buttonSearch.setText(getString(R.string.search_icon));

            }
        });
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }

    private void filterResult(String query) {

        // The dataset is replaced only on the first filter after a reset; later queries filter the
        // plain list already in place.
        if (!type) {
            adapter.updateDataSet(objects);
            type = true;
        }
        // The remove icon stays on the button while a filter is active, until clearing the box
        // restores the search icon.
        buttonSearch.setText(getString(R.string.remove_icon));
        adapter.getFilter().filter(query);
    }

    // Delays filtering until typing has paused for a few ticks.
    private class DelayHandler implements Runnable {

        private Handler mHandler;
        private String queryString;
        /**
         * Counts 500 ms ticks since the last keystroke.
         */
        int sec = 0;

        public DelayHandler() {
            mHandler = new Handler();
        }

        @Override
        public void run() {

            // Trace: start posts at 0 ms and sets sec to 0. The runs at 500, 1000 and 1500 ms
            // raise sec to 1, 2 and 3 and repost. The run at 2000 ms sees 3, resets sec and
            // filters, so filtering waits about two seconds after the last keystroke.
            if (sec <= 2) {
                mHandler.postDelayed(this, 500);
                sec++;

            } else {
                sec = 0;
                mHandler.removeCallbacks(this);
                filterResult(queryString);
            }
        }

        public void start(String query) {
            this.queryString = query;
            // Removing pending runs first keeps a single chain alive, so each keystroke restarts
            // the full wait with the newest query.
            mHandler.removeCallbacks(this);
            mHandler.postDelayed(this, 500);
            sec = 0;
        }
    }
}
