/*
 * Hosts the activity_test layout and wires its custom toolbar's back action to the normal back
 * behavior. In onCreate, the FlightDetailViewModel is obtained first, then the layout is inflated,
 * and only then is the toolbar looked up.
 */
package com.dranotor.bookflight.activities.test;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.activities.test.viewmodels.FlightDetailViewModel;
import com.dranotor.bookflight.controller.FlightController;
import com.dranotor.bookflight.customView.CustomToolbar;
import com.dranotor.bookflight.customView.CustomToolbarContract;
import com.dranotor.bookflight.models.searchModel.FlightProposal;

public class TestActivity extends AppCompatActivity implements CustomToolbarContract.NormalContract {

    private final String TAG = "TestActivity";
    private FlightProposal departFlightProposal;
    private FlightController flightController;
    private FlightDetailViewModel flightDetailViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this activity, so the same instance comes back across
        // configuration changes.
        flightDetailViewModel = ViewModelProviders.of(this).get(FlightDetailViewModel.class);

        setContentView(R.layout.activity_test);
        // This must run after setContentView, because findViewById can only find the toolbar once
        // the layout has been inflated.
        setToolbar();
    }

    private void setToolbar() {
        CustomToolbar customToolbar = findViewById(R.id.customToolbar);
        // Registering this activity as the NormalContract is what routes the toolbar's back click
        // to onBackClicked.
        customToolbar.setNormalContract(this);
    }


    @Override
    public void onBackClicked() {
        onBackPressed();
    }
}
