/*
 * Runs after payment. Unless the stored charge flag is set, it sends a PNR request built from the
 * saved request ID and push token and waits for the provider's callbacks. Success opens
 * MainActivity and, for purchase type 2, the ticket page in a browser; failure shows a support
 * dialog and resets the sticky picked flight; an unauthorized user is sent to LogIn. Each exit to
 * MainActivity clears the task first, so back cannot return to the payment screens.
 */
package com.dranotor.bookflight.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.controller.PnrProvider;
import com.dranotor.bookflight.dialogs.CallSupportDialogueBuilder;
import com.dranotor.bookflight.essetials.PickedFlight;
import com.dranotor.bookflight.essetials.SharedPrefManager;
import com.dranotor.bookflight.essetials.Utils;
import com.dranotor.bookflight.models.pnr.PnrRequest;
import com.dranotor.bookflight.models.pnr.ResultObjectIssue;
import com.dranotor.bookflight.requests.TicketFaceRequest;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AfterPayment extends ParentActivity implements PnrProvider.PnrListener, TicketFaceRequest.TicketListener, CallSupportDialogueBuilder.OnSupportDialogueListener
{
	private final String TAG = AfterPayment.class.getSimpleName();

	private SharedPrefManager manager;
	private PnrProvider pnrProvider;
	private PnrRequest request;
	private Button go_to_mainActivity, go_to_my_tickets;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);
		setContentView(R.layout.ticket_face2);
		go_to_mainActivity = findViewById( R.id.btnGoToMainActivity);
		go_to_mainActivity.setOnClickListener(view ->
		{
			Intent intent = new Intent(AfterPayment.this,activity.MainActivity.class);
			ActivityCompat.finishAffinity(AfterPayment.this);
			startActivity(intent);

		});

		go_to_my_tickets = findViewById(R.id.btnGotoTickets);
		go_to_my_tickets.setOnClickListener(view ->
		{
			Intent intent = new Intent(AfterPayment.this,TicketsActivity.class);
			ActivityCompat.finishAffinity(AfterPayment.this);
			startActivity(intent);
		});

		overridePendingTransition(R.anim.in_right, R.anim.out_right);

		manager = new SharedPrefManager(this);

		// With the charge flag set, no PNR request is sent and request stays null; showTicket is
		// reached only from onPnrSuccess, which this path never registers for.
		if (manager.IsCharge())
		{
			backToMain();
		} else
		{
			request = new PnrRequest(manager.getRequestID(), manager.getPushToken());


			pnrProvider = new PnrProvider();
			pnrProvider.setListener(this);
			pnrProvider.PnrAction(this, request);
		}
	}

	@Override
	public void onBackPressed()
	{
		backToMain();
	}

	private void backToMain()
	{
		Intent intent = new Intent(this, activity.MainActivity.class);
		// finishAffinity closes this activity and those beneath it with the same affinity, so the
		// started MainActivity becomes the root of the task.
		ActivityCompat.finishAffinity(this);
		startActivity(intent);
	}

	@Override
	public void onPnrSuccess(List<ResultObjectIssue> result)
	{
		findViewById(R.id.progressBarIssue).setVisibility(View.GONE);
		Intent intent = new Intent(this, activity.MainActivity.class);
		ActivityCompat.finishAffinity(this);
		startActivity(intent);
		showTicket();
	}

	@Override
	public void onPnrFailed(String message)
	{
		CallSupportDialogueBuilder builder = new CallSupportDialogueBuilder(this, message);
		builder.setOnSupportDialogueListener(this);
		builder.setCancelable(false);
		builder.show();
		findViewById(R.id.progressBarIssue).setVisibility(View.GONE);
		makeItClear();
	}

	@Override
	public void onUnauthorizedUser(String message)
	{
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
		try
		{
			// LogIn is looked up by its full class name; if the lookup fails the error is only
			// printed and this screen stays open.
			Intent intent = new Intent(this, Class.forName("com.dranotor.bookflight.activities.LogIn"));
			startActivity(intent);
		} catch (ClassNotFoundException e)
		{
			e.printStackTrace();
		}
	}

	private void makeItClear()
	{
		// Posting a new PickedFlight as a sticky event replaces the previous sticky PickedFlight,
		// so later subscribers get a fresh default object instead of the flight whose issue
		// failed.
		EventBus.clearCaches();
		PickedFlight pickedFlight = new PickedFlight();
		EventBus.getDefault().postSticky(pickedFlight);

	}

	@Override
	public void onTicketSucces(String url)
	{
		findViewById(R.id.progressBarIssue).setVisibility(View.GONE);
		// Each button is shifted right by Utils.getWidth(this) and slides back to 0 over 300 ms,
		// e.g. from 1080 to 0 when that width is 1080; it is made visible only when its slide
		// ends.
		go_to_my_tickets.setTranslationX(Utils.getWidth(this));
		go_to_my_tickets.animate().translationX(0).setDuration(300).setListener(new AnimatorListenerAdapter()
		{
			@Override
			public void onAnimationEnd(Animator animation)
			{
				go_to_my_tickets.setVisibility(View.VISIBLE);
			}
		});

		go_to_mainActivity.setTranslationX(Utils.getWidth(this));
		go_to_mainActivity.animate().translationX(0).setDuration(300).setListener(new AnimatorListenerAdapter()
		{
			@Override
			public void onAnimationEnd(Animator animation)
			{
				go_to_mainActivity.setVisibility(View.VISIBLE);

			}
		});
	}

	@Override
	public void onTicketFailed()
	{

	}

	private void showTicket()
	{
		// Only purchase type 2 opens the ticket page, addressed by the reservation ID of the
		// request sent in onCreate.
		if(manager.getPurchaseType() == 2)
		{
			Uri webpage = Uri.parse("https://tickets.example//flight/showticketapp/" + request.getReservationId());
			Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
			startActivity(intent);
		}
	}

	@Override
	public void onCancelSupportClicked()
	{
		Log.d(TAG, "onCancelSupportClicked ");
		Intent intent = new Intent(this, activity.MainActivity.class);
		ActivityCompat.finishAffinity(this);
		startActivity(intent);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Creates a provider when none exists, as on the charge-flag path, so clearing the
		// listener never dereferences null; clearing it detaches this activity from the provider.
		if (pnrProvider == null)
			pnrProvider = new PnrProvider();
		pnrProvider.setListener(null);
	}
}
