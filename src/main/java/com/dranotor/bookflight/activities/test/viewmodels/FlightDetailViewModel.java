/*
 * Holds the depart and return FlightProposal in public fields that are set through plain setters,
 * and opens PassengerActivity when continue is clicked. The proposals are not added to the
 * launched intent.
 */
package com.dranotor.bookflight.activities.test.viewmodels;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.dranotor.bookflight.activities.passenger.PassengerActivity;
import com.dranotor.bookflight.models.searchModel.FlightProposal;

public class FlightDetailViewModel extends AndroidViewModel {

    private Application application;
    public FlightProposal departFlightProposal;
    public FlightProposal returnFlightProposal;


    public FlightDetailViewModel(@NonNull Application application) {
        super(application);
        this.application = application;


    }


    /**
     * The View parameter fits a data-binding click handler. The intent is built with the
     * Application, but it is started through the clicked view's context.
     */
    public void onContinueClicked(View view) {
        Intent passengerIntent = new Intent(application, PassengerActivity.class);
        view.getContext().startActivity(passengerIntent);
    }

    public void setDepartFlightProposal(FlightProposal departFlightProposal) {
        this.departFlightProposal = departFlightProposal;

    }

    public void setReturnFlightProposal(FlightProposal returnFlightProposal) {
        this.returnFlightProposal = returnFlightProposal;
    }
}
