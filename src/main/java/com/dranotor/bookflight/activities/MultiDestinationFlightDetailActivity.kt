/*
 * Shows the multi-destination route list as a dialog-sized window. It sizes the window from the
 * screen metrics and lets a touch outside close it. It fills a RecyclerView through
 * OriginDestinationAdapter with the origin-destination list held by the UserData singleton.
 */
package com.dranotor.bookflight.activities

import android.os.Bundle
import android.util.DisplayMetrics

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.dranotor.bookflight.R
import com.dranotor.bookflight.adapters.OriginDestinationAdapter
import com.dranotor.bookflight.essetials.UserData

class MultiDestinationFlightDetailActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_multi_destination_flight_detail)

        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)

        val width = dm.widthPixels
        val height = dm.heightPixels

        // The window is 80% of the screen width and 60% of its height; for example, a 1080x1920
        // screen gives 864x1152, truncated by toInt.
        window.setLayout((width * 0.8).toInt(), (height * 0.6).toInt())
        setFinishOnTouchOutside(true)


        val adapter = OriginDestinationAdapter(this)
        val rcvOriginDest = findViewById<RecyclerView>(R.id.rcvOriginDest)
        rcvOriginDest.adapter = adapter
        val dataSet = UserData.getInstance().originDestinationInformationList
        adapter.setDataSet(dataSet)
    }
}
