package com.dranotor.bookflight.models.BookResponse;

import com.dranotor.bookflight.models.pnr.ChangedPriceResponsePnr;

/**
 * A PNR of a temporary booking (TempBookInfoResultObject.Pnrs). It has the same JSON shape as the
 * booking reply's Pnr, so it takes all its fields from ChangedPriceResponsePnr.
 */
public class Pnr extends ChangedPriceResponsePnr {

    private static final long serialVersionUID = -3216005784129584961L;
}
