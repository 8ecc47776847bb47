/*
 * Shows the details of one temporary booking by adding a TempBookFragment for the "Request_Id"
 * intent extra to the layout's container, then configuring the toolbar. The toolbar's close button
 * and the system back action both open MainActivity and finish this activity. The activity
 * implements the fragments' listener interfaces, but its callbacks do nothing.
 */
package com.dranotor.bookflight.activities.TempBooks;

import activity.MainActivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.activities.TempBooks.fragments.ItineraryFragment;
import com.dranotor.bookflight.activities.TempBooks.fragments.PassengerFragment;
import com.dranotor.bookflight.activities.TempBooks.fragments.TempBookFragment;
import com.dranotor.bookflight.essetials.Utils;
import com.dranotor.bookflight.fragments.GeneralLoadingFragment;

public class CurrentTempActivity extends AppCompatActivity implements TempBookFragment.OnTempBookFragmentListener, PassengerFragment.OnFragmentInteractionListener, ItineraryFragment.OnFragmentInteractionListener, GeneralLoadingFragment.OnGeneralLoadingFragmentListener {
    public static final String TAG = "CurrentTempActivity";

    private String request_id = null;

    private TextView toolbarTitle = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current_temp);
        final Intent t_intent = getIntent();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // request_id is assigned inside the argument expression, so the field and the fragment get
        // the same value, which is null when the intent has no such extra.
        TempBookFragment tempBookFragment = TempBookFragment.newInstance(request_id = t_intent.getStringExtra("Request_Id"));
        // commitNow runs the add synchronously, so the fragment is attached before the toolbar is
        // set up and before onCreate returns.
        transaction.setCustomAnimations(R.anim.in_right, R.anim.out_right).add(R.id.temp_book_fragments_container, tempBookFragment, TempBookFragment.TAG).commitNow();
        initialToolbar();
    }

    private void initialToolbar() {
        Toolbar toolbar = findViewById(R.id.temp_book_toolbar);
        ImageButton three_dots = toolbar.findViewById(R.id.three_dots);
        ImageButton imgBackBtn = toolbar.findViewById(R.id.toolbar_navigation_btn);
        // This is the same view as imgBackBtn, so the later VISIBLE call overrides this INVISIBLE
        // one and the close button ends up visible.
        View back = toolbar.findViewById(R.id.toolbar_navigation_btn);
        TextView txt1 = toolbar.findViewById(R.id.toolbar_txt);
        three_dots.setVisibility(View.GONE);
        back.setVisibility(View.INVISIBLE);
        txt1.setVisibility(View.VISIBLE);
        imgBackBtn.setImageResource(R.drawable.ic_action_close);
        imgBackBtn.setVisibility(View.VISIBLE);
        toolbarTitle = toolbar.findViewById(R.id.title);
        toolbarTitle.setTypeface(Utils.getBoldFont(this));
        toolbarTitle.setText(R.string.reserve_completion);
        setSupportActionBar(toolbar);

        // Closing starts MainActivity as a new activity and finishes this one, instead of
        // returning to whatever screen opened it.
        imgBackBtn.setOnClickListener(view -> {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first. MainActivity is then started in every case and
        // this activity is finished.
        super.onBackPressed();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    public void onGeneralLoading() {
        // Don't need to implementation
    }
}
