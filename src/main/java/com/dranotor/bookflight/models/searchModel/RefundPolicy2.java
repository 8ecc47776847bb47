package com.dranotor.bookflight.models.searchModel;

/**
 * FlightProposal.RefundPolicy2: the same JSON shape as RefundPolicy, under a second key. The
 * domestic rules screens show this one.
 */
public class RefundPolicy2 extends RefundPolicy {

    private final static long serialVersionUID = -6370511372818425296L;
}
