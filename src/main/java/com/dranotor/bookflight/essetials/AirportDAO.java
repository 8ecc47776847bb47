/*
 * Room data-access interface for the Airport table, used through AppDataBase.
 */
package com.dranotor.bookflight.essetials;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dranotor.bookflight.models.InternationalCity.Airport;

import java.util.List;

@Dao
public interface AirportDAO {

    @Query("select * from Airport")
    List<Airport> getAirports() ;

    @Insert
    void insertOneByOne(Airport airport);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Airport> airportList);

    @Delete
    void delete(Airport airport);

    /**
     * Empties the table but keeps its schema.
     */
    @Query("Delete from Airport")
    void deleteAirportTable();
}
