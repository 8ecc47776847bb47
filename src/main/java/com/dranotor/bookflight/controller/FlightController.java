/*
 * Holds the selected outbound and return flight proposals in one shared instance, created on the
 * first getOurInstance call; both stay null until set and keep their values until overwritten.
 */
package com.dranotor.bookflight.controller;

import com.dranotor.bookflight.models.searchModel.FlightProposal;

public class FlightController {
    private static FlightController ourInstance;
    private     FlightProposal outBound = null;
    private     FlightProposal returnFlight = null;


    public static FlightController getOurInstance() {
        if (ourInstance == null)
            ourInstance = new FlightController();
        return ourInstance;
    }
    public FlightProposal getOutBound() {
        return outBound;
    }

    public void setOutBound(FlightProposal outBound) {
        this.outBound = outBound;
    }
    public FlightProposal getReturnFlight() {
        return returnFlight;
    }

    public void setReturnFlight(FlightProposal returnFlight) {
        this.returnFlight = returnFlight;
    }
}
