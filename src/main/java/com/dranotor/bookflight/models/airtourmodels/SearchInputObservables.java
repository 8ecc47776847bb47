/*
 * Holds the domestic and one-way search flags as ObservableBoolean for data binding. Each
 * observable is created lazily by whichever accessor runs first. The fields are public, so reading
 * them directly before any accessor call can give null.
 */
package com.dranotor.bookflight.models.airtourmodels;

import androidx.databinding.ObservableBoolean;

public class SearchInputObservables {
    public ObservableBoolean isDomestic;
    public ObservableBoolean isOneWay;

    public void setIsDomestic(boolean isDomestic) {
        if (this.isDomestic == null) {
            this.isDomestic = new ObservableBoolean();
        }

        this.isDomestic.set(isDomestic);
    }

    /**
     * If read before any set, the flag is created as true, so a fresh instance reports a domestic
     * search by default.
     */
    public boolean isDomestic() {
        if (this.isDomestic == null) {
            this.isDomestic = new ObservableBoolean();
            this.isDomestic.set(true);
        }
        return this.isDomestic.get();
    }

    /**
     * A setter call made first creates the observable with no default, then overwrites it with the
     * given value.
     */
    public void setIsOneWay(boolean isOneWay) {
        if (this.isOneWay == null) {
            this.isOneWay = new ObservableBoolean();
        }

        this.isOneWay.set(isOneWay);
    }

    /**
     * As with isDomestic, a flag read before being set defaults to true, which means one-way.
     */
    public boolean isOneWay() {
        if (this.isOneWay == null) {
            this.isOneWay = new ObservableBoolean();
            this.isOneWay.set(true);
        }

        return this.isOneWay.get();
    }

}
