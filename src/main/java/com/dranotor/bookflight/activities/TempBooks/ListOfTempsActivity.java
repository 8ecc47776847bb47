/*
 * Shows a list of temporary bookings and lets the user open one in the same container. Tapping an
 * entry hides the list fragment and adds a TempBookFragment for that entry's request id. Back
 * removes the detail and shows the list again, or removes the list and finishes. The toolbar title
 * is switched by hand in each of these steps to match the fragment on screen. The activity-scoped
 * TempBooksViewModel is obtained before any fragment is added.
 */
package com.dranotor.bookflight.activities.TempBooks;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.activities.TempBooks.fragments.ItineraryFragment;
import com.dranotor.bookflight.activities.TempBooks.fragments.ListTempBooksFragment;
import com.dranotor.bookflight.activities.TempBooks.fragments.PassengerFragment;
import com.dranotor.bookflight.activities.TempBooks.fragments.TempBookFragment;
import com.dranotor.bookflight.essetials.Utils;
import com.dranotor.bookflight.fragments.GeneralLoadingFragment;
import com.dranotor.bookflight.models.ticket.Entity;

public class ListOfTempsActivity extends AppCompatActivity implements ListTempBooksFragment.OnTempBooksFragmentListener, TempBookFragment.OnTempBookFragmentListener, PassengerFragment.OnFragmentInteractionListener, ItineraryFragment.OnFragmentInteractionListener, GeneralLoadingFragment.OnGeneralLoadingFragmentListener {
    private static final String TAG = "ListOfTempsActivity";

    private TextView toolbarTitle;

    /**
     * Starts true and changes only through onListOfTempsHiddenChanged, which the list fragment
     * calls.
     */
    private boolean listOfTempsHidden = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_reserve);
        setUpViewModel();
        // The list is added with a tag and committed synchronously, so findFragmentByTag in
        // onResume and onBackPressed can locate it.
        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.in_right, R.anim.out_right).add(R.id.temp_books_fragments_container, new ListTempBooksFragment(), ListTempBooksFragment.TAG).commitNow();
        initialToolbar();
    }

    private void setUpViewModel() {
        // ViewModelProviders.of(this) scopes the instance to this activity. The returned reference
        // is not kept, so the call only makes sure the shared instance exists.
        TempBooksViewModel model = ViewModelProviders.of(this).get(TempBooksViewModel.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // On each resume while the list fragment exists, the title is reset and replace is used,
        // which removes every other fragment in the container, such as an open TempBookFragment.
        // show then undoes an earlier hide.
        if (getSupportFragmentManager().findFragmentByTag(ListTempBooksFragment.TAG) != null) {
            toolbarTitle.setText(R.string.my_reserves);
            transaction.replace(R.id.temp_books_fragments_container, getSupportFragmentManager().findFragmentByTag(ListTempBooksFragment.TAG), ListTempBooksFragment.TAG).show(getSupportFragmentManager().findFragmentByTag(ListTempBooksFragment.TAG)).commitNow();
        }
    }

    private void initialToolbar() {
        Toolbar toolbar = findViewById(R.id.temp_book_toolbar);
        ImageButton three_dots = toolbar.findViewById(R.id.three_dots);
        ImageButton imgBackBtn = toolbar.findViewById(R.id.toolbar_navigation_btn);
        // This is the same view as imgBackBtn, so the later VISIBLE call wins.
        View back = toolbar.findViewById(R.id.toolbar_navigation_btn);
        TextView txt1 = toolbar.findViewById(R.id.toolbar_txt);
        three_dots.setVisibility(View.GONE);
        back.setVisibility(View.INVISIBLE);
        txt1.setVisibility(View.VISIBLE);
        imgBackBtn.setImageResource(R.drawable.ic_back);
        imgBackBtn.setVisibility(View.VISIBLE);
        toolbarTitle = toolbar.findViewById(R.id.title);
        toolbarTitle.setTypeface(Utils.getBoldFont(this));
        toolbarTitle.setText(R.string.my_reserves);
        setSupportActionBar(toolbar);

        // The toolbar button goes through onBackPressed, so both back paths share the same
        // fragment handling.
        imgBackBtn.setOnClickListener(view -> onBackPressed());
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    public void onTempBookClicked(Entity entity) {
        // The list is hidden rather than removed, so the same instance and its state are shown
        // again on back. The detail gets its own tag so onBackPressed can find it.
        toolbarTitle.setText(R.string.reserve_completion);
        TempBookFragment fragment = TempBookFragment.newInstance(entity.getRequestId());
        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.in_right, R.anim.out_right).hide(getSupportFragmentManager().findFragmentByTag(ListTempBooksFragment.TAG)).add(R.id.temp_books_fragments_container, fragment , TempBookFragment.TAG).commitNow();
    }

    @Override
    public void onListOfTempsHiddenChanged(boolean isHidden) {
        Log.d(TAG, "onListOfTempsHiddenChanged: ");
        this.listOfTempsHidden = isHidden;
    }

    @Override
    public void onBackPressed() {
        // There are three cases. If a detail fragment is open, it is removed and the list is
        // shown. If only the list remains and the activity is not already finishing, the list is
        // removed and the activity finishes. Otherwise the default back runs. For example, list →
        // tap an entry → back returns to the list, and a second back closes the activity.
        if (getSupportFragmentManager().findFragmentByTag(TempBookFragment.TAG) != null) {
            toolbarTitle.setText(getString(R.string.my_reserves));
            getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.in_right, R.anim.out_right).remove(getSupportFragmentManager().findFragmentByTag(TempBookFragment.TAG)).show(getSupportFragmentManager().findFragmentByTag(ListTempBooksFragment.TAG)).commitNow();
        } else if (getSupportFragmentManager().findFragmentByTag(ListTempBooksFragment.TAG) != null && !isFinishing()) {
            getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.in_right, R.anim.out_right).remove(getSupportFragmentManager().findFragmentByTag(ListTempBooksFragment.TAG)).commitNow();
            ListOfTempsActivity.this.finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onGeneralLoading() {
        // Don't need to implementation
    }
}
