/*
 * Feeds a RecyclerView with one row for each leg of a multi-destination trip. setDataSet copies
 * the given list into the adapter's own list and redraws every row. onCreateViewHolder inflates
 * origin_dest_row, and onBindViewHolder hands the item at each position to the holder's bind. bind
 * fills in the leg number, the origin and destination names, and the departure date in both
 * Persian and Gregorian form.
 */
package com.dranotor.bookflight.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dranotor.bookflight.R
import com.dranotor.bookflight.calendar.Roozh
import com.dranotor.bookflight.essetials.Utils
import com.dranotor.bookflight.models.OriginDestinationInformation
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar

class OriginDestinationAdapter(val context: Context) :
    RecyclerView.Adapter<OriginDestinationAdapter.OriginDestination_VH>() {


    /**
     * The adapter's own copy of the rows, so adding or removing items in the caller's list has no
     * effect until setDataSet is called again.
     */
    private val dataSet = ArrayList<OriginDestinationInformation>()

    fun setDataSet(dataSet: List<OriginDestinationInformation>) {
        // Clearing first makes the call replace the rows rather than append, so repeated calls
        // don't duplicate legs.
        this.dataSet.clear()
        this.dataSet.addAll(dataSet)
        notifyDataSetChanged()
    }

    class OriginDestination_VH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val numberOfPath = itemView.findViewById<TextView>(R.id.txtNumberOfPath)
        private val origin = itemView.findViewById<TextView>(R.id.txtOrigin)
        private val destination = itemView.findViewById<TextView>(R.id.txtDestination)
        private val shamsiDate = itemView.findViewById<TextView>(R.id.txtShamsiDepartureDate)
        private val miladiDate = itemView.findViewById<TextView>(R.id.txtMiladiDepartureDate)


        fun bind(originDestinationInformation: OriginDestinationInformation) {
            // The leg number is one-based from adapterPosition, so the row at position 0 shows 1.
            numberOfPath.text = "مسیر ${adapterPosition + 1}"
            origin.text = originDestinationInformation.origin.locationName
            destination.text = originDestinationInformation.destination.locationName
            bindShamsiDate(originDestinationInformation.departurePersianCalendar)
            bindMiladiDate(originDestinationInformation.departurePersianCalendar)
        }

        private fun bindMiladiDate(departPersianCalendar: PersianCalendar) {
            val miladiDate = Roozh()
            // The +1 treats persianMonth as zero-based, so a month index of 0 is passed to the
            // conversion as 1.
            miladiDate.PersianToGregorian(
                departPersianCalendar.persianYear,
                departPersianCalendar.persianMonth + 1,
                departPersianCalendar.persianDay
            )
            // Shows only the day and the month name, with no year; the month number comes from
            // Roozh after conversion.
            this.miladiDate.text = "${miladiDate.day} ${Utils.getGregurianMonthNameV2(miladiDate.month)}"
        }

        private fun bindShamsiDate(departPersianCalendar: PersianCalendar) {
            shamsiDate.text =
                "${departPersianCalendar.persianWeekDayName} ${departPersianCalendar.persianDay} ${departPersianCalendar.persianMonthName}"

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OriginDestination_VH {
        val view = LayoutInflater.from(context).inflate(R.layout.origin_dest_row, parent, false)
        return OriginDestination_VH(view)
    }

    override fun onBindViewHolder(holder: OriginDestination_VH, position: Int) {

        holder.bind(dataSet[position])

    }

    override fun getItemCount(): Int {

        return dataSet.size
    }
}
