/*
 * Keeps a TempBookInfoResponse and a list of Entity objects in an Application-aware ViewModel, so
 * the data outlives the configuration changes of the activity that owns it.
 */
package com.dranotor.bookflight.activities.TempBooks;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.dranotor.bookflight.models.TempBook.TempBookInfoResponse;
import com.dranotor.bookflight.models.ticket.Entity;

import java.util.ArrayList;
import java.util.List;

public class TempBooksViewModel extends AndroidViewModel {
    private TempBookInfoResponse tempBookInfoResponse;

    /**
     * Starts as an empty list. saveEntities replaces it with whatever reference is passed, null
     * included.
     */
    private List<Entity> entities = new ArrayList<>();

    public TempBooksViewModel(@NonNull Application application) {
        super(application);
    }

    public TempBookInfoResponse getTempBookInfoResponse() {
        return tempBookInfoResponse;
    }

    public void setTempBookInfoResponse(TempBookInfoResponse tempBookInfoResponse) {
        this.tempBookInfoResponse = tempBookInfoResponse;
    }

    public void saveEntities(List<Entity> entities) {
        this.entities = entities;
    }

    public List<Entity> getEntities() {
        return entities;
    }
}
