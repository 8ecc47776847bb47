/*
 * Lets the user pick an international airport and returns it to the caller as a result. onCreate
 * loads the multi-end-point airport codes from an asset and makes sure the shared
 * InternationalAirportsResponse holds airports, from Room or from a network request. It then
 * builds a CountryAdapter on a CustomThread, whose finish callback attaches the adapter to the
 * RecyclerView on the UI thread. Typing in the search field is debounced by DelayHandler before
 * the adapter's filter runs, and clearing the field restores the full list. A tapped Airport is
 * flagged if its code is in the asset list and sent back with RESULT_OK, while the back button
 * returns RESULT_CANCELED.
 */
package com.dranotor.bookflight.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.adapters.CountryAdapter;
import com.dranotor.bookflight.customView.CustomThread;
import com.dranotor.bookflight.essetials.AppDataBase;
import com.dranotor.bookflight.essetials.Utils;
import com.dranotor.bookflight.models.InternationalCity.Airport;
import com.dranotor.bookflight.models.InternationalCity.InternationalAirportsResponse;
import com.dranotor.bookflight.models.domesticcities.DomesticAirport;
import com.dranotor.bookflight.rest.ApiClient;
import com.dranotor.bookflight.rest.RetrofitRequests;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class SelectCountry extends ParentActivity  implements CustomThread.FinishedThreadListener {
    private static final String TAG = "SelectCountry";
    private RecyclerView recyclerViewCountry;
    private CountryAdapter countryAdapter;
    private CustomThread customThread;
    private EditText search;
    private Button buttonSearch;
    private Button backBtn;
    /**
     * One debouncer is reused for every keystroke, and onDestroy cancels its pending posts.
     */
    private DelayHandler delayHandler;
    private AppDataBase mAppDataBase;
    /**
     * Holds the codes parsed from the AllMultiEndAirports.json asset. The click handler in
     * onFinishThread reads them to flag matching airports. The field stays unset if the asset
     * cannot be read.
     */
    private ArrayList<MultiEndPointCity>  multiendAirports;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here, once the activity has a context. allowMainThreadQueries is what lets
        // getInternationalAirports call the DAO directly on the UI thread during onCreate.
        mAppDataBase =  Room.databaseBuilder(this,AppDataBase.class,"Airport").allowMainThreadQueries().build();
        setContentView(R.layout.activity_select_country);
        delayHandler = new DelayHandler();
        overridePendingTransition(R.anim.in_down, R.anim.out_down);
        // Runs before bindItems so the code list is loaded before any airport can be tapped.
        extractMultiEndPointAirports();
        EditText editText = findViewById(R.id.city_select_search);
        editText.setTypeface(Utils.getFontIranSans(this));
        Button searchIcon = findViewById(R.id.search_icon);
        searchIcon.setTypeface(Utils.getFontAwesome(this));
        // Must come before bindItems, because the search watcher and filterResult use
        // buttonSearch, which is looked up here.
        initialToolbar();
        // Fills the shared response before bindItems copies its airports on the worker thread.
        getInternationalAirports();
        bindItems();
    }

    @Override
    protected void onDestroy() {
        // Drops any pending debounce tick so filterResult cannot run on a destroyed activity.
        delayHandler.mHandler.removeCallbacks(delayHandler);
        super.onDestroy();
        mAppDataBase.close();
    }

    private void extractMultiEndPointAirports() {
        try {
            InputStream is = getAssets().open("AllMultiEndAirports.json");
            // available() is taken as the full asset length, and the whole file is read in one
            // call into a buffer of that size.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            String jsonString = new String(buffer, "UTF-8");
            System.out.println(jsonString);
            Gson gson = new Gson();
            // The TypeToken keeps the generic element type, so Gson builds MultiEndPointCity
            // objects rather than maps.
            multiendAirports = gson.fromJson(jsonString, new TypeToken<ArrayList<MultiEndPointCity>>() {
            }.getType());

        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    private void bindItems() {
        findViewById(R.id.progress).setVisibility(View.VISIBLE);
        recyclerViewCountry = findViewById(R.id.select_countries);
        recyclerViewCountry.setLayoutManager(new LinearLayoutManager(this));
        // Runs off the UI thread. It copies all airports and keeps up to the first 100 as a
        // shorter list: a list of 250 gives 100, one of 40 gives all 40. Both lists go to the
        // adapter.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                ArrayList<Airport> airports = new ArrayList<>();
                airports.addAll(InternationalAirportsResponse.getInstance(SelectCountry.this).getResultObject());
                ArrayList<Airport> shorterLIst = new ArrayList<>();
                for (int i = 0; i < 100 && i < airports.size(); i++) {
                    shorterLIst.add(airports.get(i));
                }
                countryAdapter = new CountryAdapter(SelectCountry.this, airports, shorterLIst);
                countryAdapter.setAdapterType(100);
                // Calls onFinishThread on this activity, which switches back to the UI thread
                // before touching views.
                customThread.getFinishedThreadListener().onFinishThread();
            }
        };
        customThread = new CustomThread(runnable);
        customThread.setFinishedThreadListener(this);
        customThread.start();
        search = findViewById(R.id.city_select_search);
        if (search != null) {
            search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Until the worker thread has built the adapter, input is refused with a wait
                    // toast and the field is emptied.
                    if (countryAdapter != null) {
                        if (s.length() != 0) {
                            // Each change restarts the debounce, so only the text left after the
                            // user pauses is filtered.
                            delayHandler.start(s.toString());
                        } else {
                            // An emptied field cancels any pending filter, restores the search
                            // icon and reloads the full list into the adapter.
                            delayHandler.mHandler.removeCallbacks(delayHandler);
                            buttonSearch.setText(getString(R.string.search_icon));
                            countryAdapter.clearAndAddAll();
                        }
                    } else {
                        Toast.makeText(SelectCountry.this, R.string.wait_str, Toast.LENGTH_SHORT).show();
                        search.setText("");

                    }

                }

            });
        }

    }

    public void initialToolbar() {
        EditText editText = findViewById(R.id.city_select_search);
        editText.setTypeface(Utils.getFontIranSans(this));
        backBtn = findViewById(R.id.back_button);
        buttonSearch = findViewById(R.id.search_icon);
        buttonSearch.setTypeface(Utils.getFontAwesome(this));
        buttonSearch.setText(getString(R.string.search_icon));
        backBtn.setTypeface(Utils.getFontAwesome(this));
        // After a search this button shows the remove icon. Clearing the text here goes through
        // the watcher, which resets the list.
        buttonSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search.setText("");
                buttonSearch.setText(getString(R.string.search_icon));
            }
        });

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });
    }

    @Override
    public void onFinishThread() {
        // The callback arrives on the worker thread, so views and the adapter listener are set up
        // inside runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.progress).setVisibility(View.GONE);
                countryAdapter.setClickCountryListener(new CountryAdapter.ClickCountryListener() {
                    @Override
                    public void onClickCountry(Airport airport) {
                        Intent intent = new Intent();
                            // Marks the airport as multi-end-point when any asset code equals its
                            // code. An airport with no match is returned unchanged.
                            for (MultiEndPointCity city:
                            multiendAirports) {
                            if(city.code.equals(airport.getCode()))
                            {
                                airport.setMultiEndPoint();
                            }
                        }
                        // The caller reads the chosen airport from the "InternationalityCity"
                        // extra.
                        intent.putExtra("InternationalityCity", airport);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onClickCountry(DomesticAirport airport) {

                    }
                });
                recyclerViewCountry.setAdapter(countryAdapter);
            }
        });
    }

    // Debounces search input: filters only after the text has been idle for a few ticks.
    private class DelayHandler implements Runnable {

        /**
         * Posts on the looper of the thread that created it, which is the UI thread because the
         * handler is built in onCreate.
         */
        private Handler mHandler;
        private String queryString;
        /**
         * Counts the 500 ms ticks since the last keystroke.
         */
        int sec = 0;

        public DelayHandler() {
            mHandler = new Handler();
        }

        @Override
        public void run() {
            // After start, sec is 0, so ticks run at 500, 1000, 1500 and 2000 ms. The fourth tick
            // sees sec 3 and filters, so the query runs about two seconds after the last change.
            if (sec <= 2) {
                mHandler.postDelayed(this, 500);
                sec++;
            } else {
                sec = 0;
                mHandler.removeCallbacks(this);
                filterResult(queryString);
            }
        }

        public void start(String queryString) {
            // Stores the latest text and cancels the previous countdown before posting a new one.
            this.queryString = queryString;
            mHandler.removeCallbacks(this);
            mHandler.postDelayed(this, 500);
            sec = 0;
        }
    }

    private void filterResult(String s) {
        // Filtering uses the adapter's own filter. The button then shows the remove icon, so one
        // tap clears the query.
        countryAdapter.getFilter().filter(s);
        buttonSearch.setText(getString(R.string.remove_icon));

    }

    /**
     * Only the "code" field of each asset entry is mapped.
     */
    private class MultiEndPointCity {
        @Expose
        @SerializedName("code")
        public String code;
    }

    private void getInternationalAirports() {

        // An empty airport table triggers a network request through RetrofitRequests, with this
        // activity passed in. Otherwise the stored rows go straight into the shared response.
        if (mAppDataBase.getAirportDAO().getAirports().size() == 0) {
            // Switches the API client's path before the request is made.
            ApiClient.changeUrl("api/Flight/");
            RetrofitRequests.getInstance(this).getInternationalAirports(this);
        } else {
            InternationalAirportsResponse.getInstance(this).setResultObject(
                    mAppDataBase.getAirportDAO().getAirports());
        }
    }
}
