package com.dranotor.bookflight.models.version;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The latest app version the server offers. The splash screen compares Version with the build's
 * version code and, when newer, hands this to UpdateActivity in the "update_key" extra.
 */
public class ResultObjectVersion implements Serializable {

    private static final long serialVersionUID = -2520935627420994614L;

    /**
     * Version code of the latest build.
     */
    @SerializedName("Version")
    @Expose
    private int version;
    /**
     * True when the installed version may no longer be used.
     */
    @SerializedName("ForceUpdate")
    @Expose
    private Boolean forceUpdate = false;
    /**
     * What the new version brings, shown on the update screen.
     */
    @SerializedName("MessageText")
    @Expose
    private String messageText;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public Boolean getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(Boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }
}
