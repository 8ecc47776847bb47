/*
 * Submits a flight booking and sends the user to a web page to complete it. onCreate takes the
 * picked flight from a sticky EventBus event, sets its payment type from the "type" extra, and
 * records the reservation in SharedPrefManager. While the session has not expired, it hands the
 * request to BookProvider with this activity as listener. The callbacks then hide the progress bar
 * and either open the ticket or bank page, show the failure message, or send the user to LogIn.
 */
package com.dranotor.bookflight.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.controller.BookProvider;
import com.dranotor.bookflight.essetials.PickedFlight;
import com.dranotor.bookflight.essetials.SharedPrefManager;
import com.dranotor.bookflight.essetials.Utils;
import com.dranotor.bookflight.models.BookResponse.Result;
import com.dranotor.bookflight.models.BookResponse.ResultObject;
import com.dranotor.bookflight.models.bookModel.BookRequest;
import com.dranotor.bookflight.requests.RawRequest;

import org.greenrobot.eventbus.EventBus;

public abstract class BookingActivity extends ParentActivity implements BookProvider.BookListener {

    private BookProvider bookProvider;
    /**
     * The -1 is a placeholder that onCreate replaces with the "type" extra, which getInt reads as
     * 0 when the key is absent.
     */
    private int type = -1;
    private SharedPrefManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.booking_activity);
        overridePendingTransition(R.anim.in_right, R.anim.out_right);
        type = getIntent().getExtras().getInt("type");

        // A PickedFlight sticky event must already have been posted before this activity starts,
        // since its request is read straight away.
        PickedFlight model = EventBus.getDefault().getStickyEvent(PickedFlight.class);
        BookRequest bookRequest = model.getRequest();
        // Payment type is 3 - type: type 1 gives 2, and type 2 gives 1.
        bookRequest.setPaymentType(3 - type);
        manager = new SharedPrefManager(this);
        // The reservation is stored before the expiry check, so it is saved even when no booking
        // is sent.
        manager.setReservationID(bookRequest.getReservationId());
        manager.setReservationType(bookRequest.getReservationType());
        if (!manager.isExpired()) {
            bookProvider = new BookProvider();
            bookProvider.setListener(this);
            bookProvider.bookAction(this, bookRequest);
        } else {
            // session expired: log in again and return to the main screen
            new RawRequest(this, manager.getEmail(), manager.getPassword()).execute();
            ActivityCompat.finishAffinity(this);
            startActivity(new Intent(this, activity.MainActivity.class));
        }
    }

    @Override
    public void onBookChangePrice(Result result) {

    }

    @Override
    public void onBookSuccess(ResultObject resultObject) {
        findViewById(R.id.progressBarBook).setVisibility(View.GONE);
        manager.setRequestID(resultObject.getRequestId());
        // Type 1 opens the ticket-issue page keyed by request ID. Any other type opens the bank
        // gateway page keyed by bank transaction ID.
        String url = type == 1 ? "https://booking.example/Flight/IssueTicket/" + resultObject.getRequestId() :
                "https://booking.example//Financial/GotoBank/" + resultObject.getBankTransactionId();

        // ACTION_VIEW lets the system choose a browser or other handler for the URL.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void onBookFailed(String message) {

        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        findViewById(R.id.progressBarBook).setVisibility(View.GONE);
    }

    @Override
    public void onUnauthorizedUser(String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, LogIn.class);
        // Tells LogIn which screen sent the user there.
        intent.putExtra("SourceSender", BookingActivity.class.getSimpleName()) ;
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // bookProvider stays null when the session had expired, because it is only created in the
        // booking branch.
        if (bookProvider != null) {
            bookProvider.setListener(null);
        }
    }
}
