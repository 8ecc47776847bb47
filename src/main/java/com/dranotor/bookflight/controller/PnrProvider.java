/*
 * Holds the static PnrListener shared by every PnrProvider instance and issues the PNR request
 * with the caller's PnrRequest. Unlike the other providers here, PnrAction sets no ApiClient path
 * before calling RetrofitRequests.
 */
package com.dranotor.bookflight.controller;

import android.content.Context;

import com.dranotor.bookflight.models.pnr.PnrRequest;
import com.dranotor.bookflight.models.pnr.ResultObjectIssue;
import com.dranotor.bookflight.rest.RetrofitRequests;

import java.util.List;

public class PnrProvider {

    /**
     * Static, so a setListener call on any instance replaces the listener for all callers.
     */
    private static PnrListener listener;

    public PnrListener getListener() {
        return listener;
    }

    public void setListener(PnrListener listener) {
        PnrProvider.listener = listener;
    }

    public interface PnrListener {
        void onPnrSuccess(List<ResultObjectIssue> resultObjectIssueList);

        void onPnrFailed(String errorMessage);

        void onUnauthorizedUser(String message);
    }

    public void PnrAction (Context context, PnrRequest pnrRequest) {
        RetrofitRequests.getInstance(context).PnrProcedure(pnrRequest);
    }
}
