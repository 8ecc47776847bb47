/*
 * Room database holding the Airport entity. Callers share one lazily built instance through
 * getAppDataBaseInstance.
 */
package com.dranotor.bookflight.essetials;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.dranotor.bookflight.models.InternationalCity.Airport;

@Database(entities = Airport.class, version = 1, exportSchema = false)
public abstract class AppDataBase extends RoomDatabase {

    private static AppDataBase mAppDataBase;

    public abstract AirportDAO getAirportDAO();

    public static AppDataBase getAppDataBaseInstance(Context context) {

        if (mAppDataBase == null) {

            // The database file is named "Airport". allowMainThreadQueries lets DAO calls run on
            // the UI thread without Room throwing.
            mAppDataBase = Room.databaseBuilder(context, AppDataBase.class, "Airport")
                    .allowMainThreadQueries()
                    .build();
        }

        return mAppDataBase;
    }

}
