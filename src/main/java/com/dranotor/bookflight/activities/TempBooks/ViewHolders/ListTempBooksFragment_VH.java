/*
 * Holds the list fragment's root view and looks up its loader, "no bookings" text and RecyclerView
 * once, in the constructor. Callers toggle the loader and empty-state text with View visibility
 * constants and attach a MyTempBooksAdapter through setAdapter. The RecyclerView itself is exposed
 * for any further setup, such as a layout manager.
 */
package com.dranotor.bookflight.activities.TempBooks.ViewHolders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.activities.TempBooks.adapters.MyTempBooksAdapter;
import com.dranotor.bookflight.essetials.Utils;
import com.tuyenmonkey.mkloader.MKLoader;

public class ListTempBooksFragment_VH extends RecyclerView.ViewHolder {

    private MKLoader progressbar;
    private TextView no_ticket_text;
    private RecyclerView tempBooksRecyclerView;

    public ListTempBooksFragment_VH(@NonNull View itemView) {
        super(itemView);
        progressbar = itemView.findViewById(R.id.progress_bar_temp_books);
        no_ticket_text = itemView.findViewById(R.id.txt_no_temp_books);
        // The font is applied only once, here, so text set on this view later keeps it.
        no_ticket_text.setTypeface(Utils.getFont(itemView.getContext()));
        tempBooksRecyclerView = itemView.findViewById(R.id.tempBooksRecyclerview);
    }

    public void setAdapter(MyTempBooksAdapter adapter) {
        tempBooksRecyclerView.setAdapter(adapter);
    }

    /**
     * Expects View.VISIBLE, View.INVISIBLE or View.GONE, and passes the value straight to the
     * loader.
     */
    public void setProgressbarVisibilityStatus(int visibilityStatus) {
        progressbar.setVisibility(visibilityStatus);
    }

    public void setNoTicketTextVisibilityStatus(int visibilityStatus) {
        no_ticket_text.setVisibility(visibilityStatus);
    }

    public RecyclerView getTempBooksRecyclerView() {
        return tempBooksRecyclerView;
    }
}
