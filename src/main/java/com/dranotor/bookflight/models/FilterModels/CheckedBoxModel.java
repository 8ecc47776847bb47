package com.dranotor.bookflight.models.FilterModels;

import java.io.Serializable;

/**
 * The ticked state of one check box in the flight filter lists.
 */
public class CheckedBoxModel implements Serializable {

    private static final long serialVersionUID = 5004915417355512240L;

    private boolean checked;

    public CheckedBoxModel(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
