/*
 * Shows a searchable list of countries, built from NationalityAdapter, and reports the picked
 * country to a ClickListenerCountrySelect. onCreateView inflates the view and runs initialToolbar,
 * which prepares the search button that the search watcher later relabels. Each onResume rebuilds
 * the list and rewires the search box through bindItems. Choosing a country calls the listener and
 * then removes this fragment with a downward animation, so the listener must be set before the
 * list is shown.
 */
package com.dranotor.bookflight.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.adapters.NationalityAdapter;
import com.dranotor.bookflight.essetials.Utils;

public class CountryListFragment extends Fragment {

    ClickListenerCountrySelect clickListenerCountrySelect;
    private View view;
    private EditText search;
    private TextWatcher searchWatcher;
    private Toolbar myToolbar;
    private Button backBtn, buttonSearch;
    private static final String TYPE = "TYPE";
    /**
     * Read from the arguments in onCreate; stays 0 when no arguments were set.
     */
    int type;

    public static CountryListFragment newInstance(int type) {
        CountryListFragment fragment = new CountryListFragment();
        Bundle args = new Bundle();
        args.putInt(TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt(TYPE);
        }
    }

    public void setClickListenerCountrySelect(ClickListenerCountrySelect clickListenerCountrySelect) {
        this.clickListenerCountrySelect = clickListenerCountrySelect;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_country_list, container, false);

        initialToolbar();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list and watcher are rebuilt on every resume, so the adapter is fresh each time the
        // fragment returns to the foreground.
        bindItems();
    }

    private void bindItems() {
        RecyclerView recyclerView = view.findViewById(R.id.list_country);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        NationalityAdapter nationalityAdapter = new NationalityAdapter(getActivity());
        nationalityAdapter.setClickNationalityListener(new NationalityAdapter.ClickNationalityListener() {
            @Override
            public void onClickCountry(String country) {
                clickListenerCountrySelect.onClickCountry(country);
                // Removes this fragment from the activity's support manager after reporting the
                // choice.
                getActivity().getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.in_down, R.anim.out_down)
                        .remove(CountryListFragment.this).commit();
            }
        });
        recyclerView.setAdapter(nationalityAdapter);

        search = (EditText) view.findViewById(R.id.city_select_search);
        // Each resume makes a new watcher bound to a new adapter. Removing the previous one keeps
        // old adapters from still filtering when text changes.
        if (search != null && searchWatcher != null)
            search.removeTextChangedListener(searchWatcher);
        if (search != null)
            search.addTextChangedListener(searchWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    // Non-empty text filters the adapter and turns the button into a clear icon.
                    // Empty text shows the search icon and restores the full list via
                    // clearAndAddAll.
                    if (s.length() != 0) {
                        nationalityAdapter.getFilter().filter(s);
                        buttonSearch.setText(getString(R.string.remove_icon));
                    } else {
                        buttonSearch.setText(getString(R.string.search_icon));
                        nationalityAdapter.clearAndAddAll();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
    }

    public interface ClickListenerCountrySelect {
        void onClickCountry(String country);
    }

    /**
     * Must run before any text change, since the watcher and click handler use buttonSearch. Being
     * called from onCreateView, it runs before onResume.
     */
    public void initialToolbar() {
        ((EditText) view.findViewById(R.id.city_select_search)).setTypeface(Utils.getFontIranSans(getActivity()));
        backBtn = view.findViewById(R.id.back_button);
        buttonSearch = (Button) view.findViewById(R.id.search_icon);
        buttonSearch.setTypeface(Utils.getFontAwesome(getActivity()));
        buttonSearch.setText(getString(R.string.search_icon));
        backBtn.setTypeface(Utils.getFontAwesome(getActivity()));
        buttonSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires the watcher's empty branch, which restores the full
                // list.
                search.setText("");
                buttonSearch.setText(getString(R.string.search_icon));
            }
        });
        backBtn.setVisibility(View.INVISIBLE);
    }
}
