/*
 * Lists the user's saved passengers so one can be picked and returned to the caller, or searched,
 * added, edited or deleted. The list comes from UserData's cached person list when one exists;
 * otherwise a PeopleProvider request runs, and its callbacks fill both the adapter and the cache.
 * Each row's popup menu routes edit and delete through PreviousPaxUtils, which calls back here to
 * open EditPrevPaxActivity or a confirmation dialog; confirming starts a DeletePreviousPaxProvider
 * request. Results from the edit and add screens (request codes 100 and 200) replace or append a
 * passenger in the cached list, which is then handed whole to the adapter. The singlePerson field
 * holds the row whose popup was opened last, and the delete flow acts on it.
 */
package com.dranotor.bookflight.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.activities.editprevpax.EditPrevPaxActivity;
import com.dranotor.bookflight.activities.editprevpax.PreviousPaxUtils;
import com.dranotor.bookflight.adapters.PopUpMenuAdapter;
import com.dranotor.bookflight.adapters.PreviousPassengerAdapter;
import com.dranotor.bookflight.controller.PeopleProvider;
import com.dranotor.bookflight.controller.deletepreviouspax.DeletePreviousPaxProvider;
import com.dranotor.bookflight.customView.CustomToolbar;
import com.dranotor.bookflight.customView.CustomToolbarContract;
import com.dranotor.bookflight.dialogs.AlertDialogueBuilder;
import com.dranotor.bookflight.dialogs.ConfirmDialogueBuilder;
import com.dranotor.bookflight.essetials.UserData;
import com.dranotor.bookflight.models.PopupMenuItem;
import com.dranotor.bookflight.models.passengers.SinglePerson;
import com.dranotor.bookflight.viewholders.FailedResponse_VH;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PreviousPassengersActivity extends AppCompatActivity implements PeopleProvider.PeopleListener, PreviousPassengerAdapter.PersonPicked,
        FailedResponse_VH.OnFailedResponseClickListener, PreviousPassengerAdapter.OnEditPreviousPaxListener,
        DeletePreviousPaxProvider.OnDeletePreviousPaxListener, AlertDialogueBuilder.OnAlertConfirmListener, CustomToolbarContract.NormalContract, CustomToolbarContract.SearchSupportContract, PreviousPaxUtils.OnPreviousPaxUtilsCallBack, ConfirmDialogueBuilder.OnConfirmDialogueListener {

    /**
     * Puts the passenger under TO_BE_EDITED_PAX. This class itself reads only PassengerItems from
     * its launch intent, never this key.
     */
    public static Intent createIntent(Context context, SinglePerson to_be_edited_pax) {

        Intent intent = new Intent(context, PreviousPassengersActivity.class);
        intent.putExtra("TO_BE_EDITED_PAX", to_be_edited_pax);
        return intent;
    }

    /**
     * Created in setViews only when the cache is empty, or later by refrshPeopleProvider. The
     * retry handler and onDestroy both use it.
     */
    private PeopleProvider provider;
    private UserData userData;

    private PreviousPassengerAdapter adapter;
    private FailedResponse_VH failedResponseVh;

    private PopupWindow passengerEditPopUpWindow;
    private boolean isPopUpMenuShowing;
    /**
     * Row whose popup menu was opened last. The delete confirmation and the delete-success
     * callback both act on this passenger, not on the one passed to onOpenAlertDialog.
     */
    private SinglePerson singlePerson;
    private PreviousPaxUtils previousPaxUtils;
    private final String TAG = "PreviousPassengersAc";
    /**
     * Index supplied by the caller under PassengerItems. When it is -1, the screen was opened
     * without one and picking a person does nothing.
     */
    private int passengerItem = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_previous_passengers);
        overridePendingTransition(R.anim.in_right, R.anim.out_right);
        setToolbar();
        setViews();

    }

    /**
     * Registers this activity as the toolbar's search contract so typed text reaches
     * onSearchQuery.
     */
    private void setToolbar() {
        CustomToolbar customToolbar = findViewById(R.id.customToolbar);
        customToolbar.setSearchSupportContract(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A missing extras bundle throws and lands in the catch, giving -1. A bundle without the
        // key also gives -1.
        try {
            passengerItem = getIntent().getExtras().getInt("PassengerItems", -1);
        } catch (Exception e) {
            passengerItem = -1;
        }
    }

    /**
     * Wires the failure view and adapter. A non-null cached list, even an empty one, is shown at
     * once and no request is made. Otherwise the toolbar, add button and list become visible only
     * when onPeopleSuccess runs.
     */
    private void setViews() {
        failedResponseVh = new FailedResponse_VH(findViewById(R.id.activity_all_passengers));
        failedResponseVh.setOnFailedResponseClickListener(this);
        userData = UserData.getInstance();
        adapter = new PreviousPassengerAdapter();
        adapter.setListener(this);
        adapter.setOnEditPreviousPaxListener(this);
        RecyclerView recyclerView = findViewById(R.id.passengersRecycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        if (userData.getPersonList() != null) {
            findViewById(R.id.customToolbar).setVisibility(View.VISIBLE);
            findViewById(R.id.txtAddPax).setVisibility(View.VISIBLE);
            adapter.addPersons(userData.getPersonList());
            recyclerView.setVisibility(View.VISIBLE);
            findViewById(R.id.previous_passengers_loading).setVisibility(View.GONE);
        } else {
            provider = new PeopleProvider();
            provider.setListener(this);
            provider.getPeopleAction(this);
        }
    }

    /**
     * refrshPeopleProvider creates a provider when the cached path skipped it, so the following
     * setListener(null) has a non-null target and this activity is detached from it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        refrshPeopleProvider();
        provider.setListener(null);
    }

    /**
     * Caches the list in UserData so later visits skip the request. An empty list still reveals
     * the toolbar and the empty recycler but adds nothing to the adapter.
     */
    @Override
    public void onPeopleSuccess(List<SinglePerson> list) {
        findViewById(R.id.customToolbar).setVisibility(View.VISIBLE);
        findViewById(R.id.txtAddPax).setVisibility(View.VISIBLE);
        findViewById(R.id.previous_passengers_loading).setVisibility(View.GONE);
        findViewById(R.id.passengersRecycler).setVisibility(View.VISIBLE);
        userData.setPersonList(list);
        if (list.size() > 0)
            adapter.addPersons(list);
    }

    /**
     * This handler and onPeopleServerError hide the retry button. Only onPeopleNotReceived offers
     * retry, which leads to onFailedResponseClicked.
     */
    @Override
    public void onPeopleHasError(String message) {
        findViewById(R.id.previous_passengers_loading).setVisibility(View.GONE);
        findViewById(R.id.failedLayout).setVisibility(View.VISIBLE);
        failedResponseVh.setRetryButton_VS(View.GONE);
        failedResponseVh.setFailedMessageText(message);
    }

    @Override
    public void onPeopleServerError() {
        findViewById(R.id.previous_passengers_loading).setVisibility(View.GONE);
        findViewById(R.id.failedLayout).setVisibility(View.VISIBLE);
        failedResponseVh.setRetryButton_VS(View.GONE);
        failedResponseVh.setFailedMessageText(" \u0628\u0627 \u0639\u0631\u0636 \u067e\u0648\u0632\u0634\u060c \u0633\u0631\u0648\u0631 \u062f\u0631 \u062d\u0627\u0644 \u062d\u0627\u0636\u0631 \u0642\u0627\u062f\u0631 \u0628\u0647 \u067e\u0627\u0633\u062e\u06af\u0648\u06cc\u06cc \u0646\u06cc\u0633\u062a.");
    }

    @Override
    public void onPeopleNotReceived() {
        findViewById(R.id.previous_passengers_loading).setVisibility(View.GONE);
        findViewById(R.id.failedLayout).setVisibility(View.VISIBLE);
        failedResponseVh.setRetryButton_VS(View.VISIBLE);
        failedResponseVh.setFailedMessageText("مشکلی پیش آمده است! لطفا مجددا تلاش کنید");
    }

    /**
     * Returns the picked person together with the same index the caller passed in. With -1 the
     * pick is ignored and the screen stays open.
     */
    @Override
    public void onPersonPicked(String personPicked) {
        if (passengerItem != -1) {
            Intent i = new Intent();
            i.putExtra("personPicked", personPicked);
            i.putExtra("PassengerItems", passengerItem);
            setResult(RESULT_OK, i);
            finish();
        }
    }

    /**
     * Swaps the failure layout for the loading view and re-sends the request. Its outcome arrives
     * again through the onPeople callbacks.
     */
    @Override
    public void onFailedResponseClicked() {
        findViewById(R.id.failedLayout).setVisibility(View.GONE);
        findViewById(R.id.previous_passengers_loading).setVisibility(View.VISIBLE);
        provider.getPeopleAction(this);
    }

    /**
     * Filtering is left entirely to the adapter's Filter.
     */
    @Override
    public void onSearchQuery(CharSequence query) {
        adapter.getFilter().filter(query);
    }

    @Override
    public void onBackClicked() {
        Log.d(TAG, "onBackClicked ");
        onBackPressed();
    }

    /**
     * PreviousPaxUtils is built once with this activity as its callback, then reused by swapping
     * in the tapped passenger, so its edit and delete callbacks refer to the row just tapped.
     */
    @Override
    public void onShowPopUp(SinglePerson singlePerson, View view) {
        isPopUpMenuShowing = true;
        this.singlePerson = singlePerson;
        if (previousPaxUtils == null) {
            previousPaxUtils = new PreviousPaxUtils(singlePerson);
            previousPaxUtils.setOnPreviousPaxUtilsCallBack(this);
        } else previousPaxUtils.setSinglePerson(singlePerson);
        showPopUpWindow(view, singlePerson);
    }

    /**
     * The success flag is not read. The passenger is removed from the cached UserData list right
     * away, but the adapter drops its row only when the user confirms this dialog, through
     * onAlertConfirmClicked.
     */
    @Override
    public void onDeletePreviousPaxSuccess(boolean success) {
        findViewById(R.id.deletePreviousPaxLoading).setVisibility(View.GONE);
        SpannableStringBuilder successMessage = previousPaxUtils.getPaxDeleteMessage();
        AlertDialogueBuilder builder = new AlertDialogueBuilder(this, successMessage, 1);
        builder.setOnAlertConfirmListener(this, "SUCCESSFUL_ALERT_DIALOG_TAG");
        builder.show();
        updateSinglePerson(singlePerson);
    }

    /**
     * Uses the FAILED tag, so confirming this dialog changes nothing in onAlertConfirmClicked.
     */
    @Override
    public void onDeletePreviousPaxFailed(String message) {
        findViewById(R.id.deletePreviousPaxLoading).setVisibility(View.GONE);
        AlertDialogueBuilder builder = new AlertDialogueBuilder(this, "\u0645\u0634\u06a9\u0644\u06cc \u067e\u06cc\u0634 \u0622\u0645\u062f\u0647 \u0627\u0633\u062a! \u0644\u0637\u0641\u0627 \u0628\u0639\u062f\u0627 \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f", 3);
        builder.setOnAlertConfirmListener(this, "FAILED_ALERT_DIALOG_TAG");
        builder.show();
    }

    @Override
    public void onDeletePreviousPaxServerError() {
        findViewById(R.id.deletePreviousPaxLoading).setVisibility(View.GONE);
        AlertDialogueBuilder builder = new AlertDialogueBuilder(this, " \u0628\u0627 \u0639\u0631\u0636 \u067e\u0648\u0632\u0634\u060c \u0633\u0631\u0648\u0631 \u062f\u0631 \u062d\u0627\u0644 \u062d\u0627\u0636\u0631 \u0642\u0627\u062f\u0631 \u0628\u0647 \u067e\u0627\u0633\u062e\u06af\u0648\u06cc\u06cc \u0646\u06cc\u0633\u062a.", 2);
        builder.setOnAlertConfirmListener(this, "FAILED_ALERT_DIALOG_TAG");
        builder.show();
    }

    /**
     * Only the success tag acts. It removes the selected row from the adapter, while the cached
     * list was already updated in onDeletePreviousPaxSuccess.
     */
    @Override
    public void onAlertConfirmClicked(String tag) {
        if (tag.equals("SUCCESSFUL_ALERT_DIALOG_TAG")) {
            adapter.removeSelectedPax();
        }
    }

    /**
     * The View parameter matches the signature of a layout onClick handler. Request code 200 makes
     * onActivityResult append the new passenger.
     */
    public void addPassenger(View view) {
        Intent intent = new Intent(this, EditPrevPaxActivity.class);
        startActivityForResult(intent, 200);
    }

    /**opens Edit Previous Passenger Activity and passes user data through json object*/
    @Override
    public void onOpenEditPreviousPaxActivity(SinglePerson singlePerson) {
        // The passenger goes over as JSON text, and request code 100 sends the result to
        // getEdittedSinglePersonPosition.
        Intent editPaxActivity = EditPrevPaxActivity.createIntent(PreviousPassengersActivity.this, new Gson().toJson(singlePerson));
        startActivityForResult(editPaxActivity, 100);
    }

    /**
     * The singlePerson argument is not used. The confirmed delete reads the field set in
     * onShowPopUp.
     */
    @Override
    public void onOpenAlertDialog(SinglePerson singlePerson, SpannableStringBuilder spannableStringBuilder) {
        ConfirmDialogueBuilder builder = new ConfirmDialogueBuilder(this, spannableStringBuilder, getString(R.string.yes), getString(R.string.no));
        builder.setOnConfirmDialogueListener(this);
        builder.show();
    }

    /**
     * Sends the delete by the phoneBookId of the last popup row. Its outcome arrives in the
     * onDeletePreviousPax callbacks.
     */
    @Override
    public void onConfirmDialoguePositiveClicked() {
        findViewById(R.id.deletePreviousPaxLoading).setVisibility(View.VISIBLE);
        DeletePreviousPaxProvider deletePreviousPaxProvider = new DeletePreviousPaxProvider();
        deletePreviousPaxProvider.getDeletePreviousPaxAction(PreviousPassengersActivity.this, singlePerson.getPhoneBookId());
        deletePreviousPaxProvider.setOnDeletePreviousPaxListener(this);
    }

    @Override
    public void onConfirmDialogueNegativeClicked() {

    }

    /**
     * Only RESULT_OK is handled, so a cancelled edit or add leaves the list unchanged. Both
     * request codes read the passenger from the TO_BE_EDITED_PAX extra.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    SinglePerson edittedSinglePerson = (SinglePerson) data.getSerializableExtra("TO_BE_EDITED_PAX");
                    getEdittedSinglePersonPosition(edittedSinglePerson);
                    break;
                case 200:
                    SinglePerson justAddedPassenger = (SinglePerson) data.getSerializableExtra("TO_BE_EDITED_PAX");
                    addJustAddedPassenger(justAddedPassenger);
                    break;
            }
        }
    }

    /**
     * @param justAddedPassenger is passenger who is added and is must be displayed in the list*/
    private void addJustAddedPassenger(SinglePerson justAddedPassenger) {
        // Requires the cached list to be non-null. The whole list, including the new entry, is
        // handed to the adapter again.
        userData.getPersonList().add(justAddedPassenger);
        adapter.addPersons(userData.getPersonList());
    }

    /**
     * @param edittedSinglePerson get editted single person passenger to display in the list*/
    private void getEdittedSinglePersonPosition(SinglePerson edittedSinglePerson) {
        // Finds the index by phoneBookId. For example, with ids A, B, C and an edited B, the loop
        // breaks at 1. With no match the index ends at the list size, and the set call that
        // follows throws, so the edited passenger must already be in the cache.
        int singlePersonPosition = 0;
        for (SinglePerson singlePerson : userData.getPersonList()) {
            if (singlePerson.getPhoneBookId().equals(edittedSinglePerson.getPhoneBookId())) {
                break;
            }
            singlePersonPosition++;
        }
        updateSinglePersonList(singlePersonPosition, edittedSinglePerson);
    }

    /**
     * Replaces the entry in place, keeping its position, then refreshes the adapter with the full
     * list.
     */
    private void updateSinglePersonList(int singlePersonPosition, SinglePerson edittedSinglePerson) {
        userData.getPersonList().set(singlePersonPosition, edittedSinglePerson);
        adapter.addPersons(userData.getPersonList());
    }

    /**
     * Removes only the first entry with a matching phoneBookId. Iterator.remove lets it delete
     * during traversal without a ConcurrentModificationException. A null cache is skipped, and the
     * adapter is not touched here.
     */
    private void updateSinglePerson(SinglePerson singlePerson) {
        if (userData.getPersonList() != null) {
            Iterator<SinglePerson> iterator = userData.getPersonList().iterator();
            while (iterator.hasNext()) {
                SinglePerson item = iterator.next();
                if (singlePerson.getPhoneBookId().equals(item.getPhoneBookId())) {
                    iterator.remove();
                    break;
                }
            }
        }
    }

    /**
     * Builds a new popup on every call: 500 pixels wide, wrap-content height, and dismissed by an
     * outside touch. Its dismiss listener clears isPopUpMenuShowing.
     */
    public void showPopUpWindow(View view, SinglePerson singlePerson) {
        passengerEditPopUpWindow = new PopupWindow(this);
        ListView listViewPopUp = setUpPopUpWindowContentView(singlePerson, createPopUpMenuItems());
        passengerEditPopUpWindow.setWidth(500);
        passengerEditPopUpWindow.setContentView(listViewPopUp);
        passengerEditPopUpWindow.setOutsideTouchable(true);
        passengerEditPopUpWindow.setOnDismissListener(() -> isPopUpMenuShowing = false);
        passengerEditPopUpWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Context.getDrawable exists only from API 21. Older devices use the Resources overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            passengerEditPopUpWindow.setBackgroundDrawable(getDrawable(R.drawable.gray));
        } else
            passengerEditPopUpWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray));
        // Showing is posted to the view's queue, so showAsDropDown runs on a later pass of the UI
        // thread rather than inside the current callback.
        view.post(() -> passengerEditPopUpWindow.showAsDropDown(view));
    }

    /**
     * Click position 0 means edit and position 1 means delete, matching the order built in
     * createPopUpMenuItems. Any click also dismisses the popup.
     */
    private ListView setUpPopUpWindowContentView(SinglePerson singlePerson, List<PopupMenuItem> popupMenuItems) {
        ListView listViewPopUp = new ListView(this);
        listViewPopUp.setDivider(null);
        listViewPopUp.setVerticalScrollBarEnabled(false);
        listViewPopUp.setItemsCanFocus(true);
        listViewPopUp.setOnItemClickListener((parent, view, position, id) -> {
            switch (position) {
                case 0:
                    previousPaxUtils.openEditPaxActivity(singlePerson);
                    break;
                case 1:
                    previousPaxUtils.openAlertDialog(singlePerson);
                    break;
            }
            passengerEditPopUpWindow.dismiss();
            isPopUpMenuShowing = false;
        });
        PopUpMenuAdapter popUpMenuAdapter = new PopUpMenuAdapter(this, popupMenuItems);
        listViewPopUp.setAdapter(popUpMenuAdapter);
        return listViewPopUp;
    }

    /**
     * @return list of PopupMenuItem to be displayed in the popupwindow
     * createPopUpMenu items and added to the popup menulist*/
    private List<PopupMenuItem> createPopUpMenuItems() {
        List<PopupMenuItem> popupMenuItems = new ArrayList<>();
        PopupMenuItem editPopUpMenuItem = new PopupMenuItem(getString(R.string.edit), R.drawable.ic_edit);
        PopupMenuItem deletePopUpMenuItem = new PopupMenuItem(getString(R.string.delete_passenger), R.drawable.ic_delete);
        // Insertion order is the contract: index 0 and 1 are what the click switch maps to edit
        // and delete.
        popupMenuItems.add(editPopUpMenuItem);
        popupMenuItems.add(deletePopUpMenuItem);
        return popupMenuItems;
    }

    /**
     * When the popup is open, back only closes it. A second back then leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (isPopUpMenuShowing()) {
            isPopUpMenuShowing = false;
            passengerEditPopUpWindow.dismiss();
        } else super.onBackPressed();

    }

    public boolean isPopUpMenuShowing() {
        return isPopUpMenuShowing;
    }

    /**
     * Creates the provider lazily without sending a request. It is a no-op when setViews already
     * made one.
     */
    public void refrshPeopleProvider() {
        if (provider == null) {
            provider = new PeopleProvider();
            provider.setListener(this);
        }
    }
}
