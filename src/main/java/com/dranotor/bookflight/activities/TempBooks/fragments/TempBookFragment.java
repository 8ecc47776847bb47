/*
 * Shows one pending reservation, loaded by its request id, and lets the user pay for it.
 * onCreateView shows a loading overlay and asks TempBookProvider for the reservation.
 * onTempBookInfoSuccess fills the pager, rebuilds the BookRequest from the stored JSON, shows the
 * price and starts a one-second countdown to the expiration time. The cash and credit buttons go
 * through buyAction, which either submits the booking at once through BookProvider or first renews
 * the session with RawRequest and submits from onTokenSuccess. The BookProvider callbacks close
 * the overlay and then open the payment step or show a message.
 */
package com.dranotor.bookflight.activities.TempBooks.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.activities.AfterPayment;
import com.dranotor.bookflight.activities.TempBooks.TempBooksViewModel;
import com.dranotor.bookflight.activities.TempBooks.ViewHolders.TempBookFragment_VH;
import com.dranotor.bookflight.activities.TempBooks.adapters.ViewPagerAdapter;
import com.dranotor.bookflight.controller.BookProvider;
import com.dranotor.bookflight.essetials.SharedPrefManager;
import com.dranotor.bookflight.fragments.GeneralLoadingFragment;
import com.dranotor.bookflight.models.BookResponse.Result;
import com.dranotor.bookflight.models.BookResponse.ResultObject;
import com.dranotor.bookflight.models.TempBook.TempBookInfoResponse;
import com.dranotor.bookflight.models.TempBook.TempBookProvider;
import com.dranotor.bookflight.models.TokenModelGetter;
import com.dranotor.bookflight.models.bookModel.BookRequest;
import com.dranotor.bookflight.requests.RawRequest;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TempBookFragment extends Fragment implements TempBookProvider.OnTempBookInfoListener,
        TempBookFragment_VH.TempBookFragmentListener, BookProvider.BookListener, RawRequest.TokenListener {
    /**
     * Bundle key under which newInstance stores the request id and onCreate reads it back.
     */
    private static final String ARG_PARAM = "request id";
    public static final String TAG = "TempBookFragment";
    private String request_id;
    private OnTempBookFragmentListener mListener;
    private TempBookFragment_VH viewholder;
    private View rootView;
    private TempBooksViewModel viewModel;
    private SharedPrefManager manager;
    private BookRequest bookRequest = null;
    private BookProvider bookProvider;
    /**
     * Values stored in payType and in the preferences; onBookSuccess sends BUY_CREDIT to
     * AfterPayment and any other value to the bank page.
     */
    private static final int BUY_CREDIT = 2;
    private static final int BUY_CASH = 1;
    /**
     * Zero until a buy button is pressed. It is kept in a field because the booking may be sent
     * later from onTokenSuccess, after a session renewal.
     */
    private int payType = 0;
    /**
     * Remaining countdown, set by manageTimer and lowered once a second by the runnable from
     * createTimerRunnable.
     */
    private long hour, min, sec;
    /**
     * Kept so manageTimer and onPause can remove the pending tick before a new countdown starts or
     * the fragment pauses.
     */
    private Handler timerHandler;
    private Runnable timerRunnable;


    /**
     * bookProvider stays null until onCreateView creates it, and sendBooking needs it.
     */
    public TempBookFragment() {
        // Required empty public constructor
        bookProvider = null;
    }


    /**
     * Passing the id through the arguments bundle lets the framework restore it when it recreates
     * the fragment.
     */
    public static TempBookFragment newInstance(String request_id) {
        TempBookFragment fragment = new TempBookFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM, request_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            request_id = getArguments().getString(ARG_PARAM);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_temp_book, container, false);
        manager = new SharedPrefManager(getActivity());
        viewholder = new TempBookFragment_VH(rootView);
        TempBookProvider tempBookProvider = new TempBookProvider();
        tempBookProvider.setOnTempBookInfoListener(this);

        // The overlay is shown before the request so it covers the screen until one of the
        // TempBookProvider callbacks closes it.
        openLoadingFragment();
        tempBookProvider.getSingleTempBook(getActivity(), request_id);
        // buyAction and sendBooking use this provider, and they can only run after the reservation
        // has loaded.
        bookProvider = new BookProvider();
        return rootView;
    }


    private void setUpViewModel() {
        // The view model is scoped to the activity, so the loaded response outlives this
        // fragment's view.
        viewModel = ViewModelProviders.of(getActivity()).get(TempBooksViewModel.class);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the empty OnTempBookFragmentListener; any other host makes
        // attaching fail with a RuntimeException.
        if (context instanceof OnTempBookFragmentListener) {
            mListener = (OnTempBookFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnTempBookFragmentListener");
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // viewModel is first assigned here, and onTempBookInfoSuccess writes to it, so that
        // callback relies on onResume having run.
        setUpViewModel();
        // A response kept from an earlier load is replayed. This rebuilds the pager and restarts
        // the countdown from the expiration time, because onPause stopped the previous one.
        if (viewModel.getTempBookInfoResponse() != null) {
            onTempBookInfoSuccess(viewModel.getTempBookInfoResponse());
        }
        // The view holder listener is registered here and cleared in onDetach, so button clicks
        // reach this fragment only between onResume and onDetach.
        if (viewholder == null) {
            viewholder = new TempBookFragment_VH(rootView);
            viewholder.setOnTempBookFragmentListener(this);
        } else {
            viewholder.setOnTempBookFragmentListener(this);
        }

    }


    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        if (viewholder != null)
        viewholder.setListenerNull();
    }

    @Override
    public void onTempBookInfoSuccess(TempBookInfoResponse tempBookInfoResponse) {
        Log.d(TAG, "onTempBookInfoSuccess ");
        closeLoadingFragment();
        // Storing the response lets onResume replay it later without a new request.
        viewModel.setTempBookInfoResponse(tempBookInfoResponse);
        viewholder.setTimeLayoutVisibilityStatus(View.VISIBLE);
        viewholder.setViewPagerVisibilityStatus(View.VISIBLE);
        viewholder.setTablayoutVisibilityStatus(View.VISIBLE);
        viewholder.setButtonsRowVisibilityStatus(View.VISIBLE);
        viewholder.setTotalCountRowVisibilityStatus(View.VISIBLE);


        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), tempBookInfoResponse.getResultObject());
        viewholder.setAdapter(viewPagerAdapter);

        // Rebuilt from the JSON saved with the request. buyAction and sendBooking need this
        // object, so the buy buttons work only after this line has run.
        bookRequest = new Gson().fromJson(tempBookInfoResponse.getResultObject().getRequest().getRequestJsonData(), BookRequest.class);
        bookRequest.setAlreadyBooked(true);
        // sendBooking sets the same flag to false again before each submission.
        bookRequest.setJustBooking(false);

        // intValue drops any fraction, the discount is subtracted, and the difference is divided
        // by 10 with integer division. For example, 1,250,000 total and 50,000 discount give
        // 1,200,000, which is shown as 120,000, and a remainder below 10 is lost.
        int finalPrice_rial_unit = tempBookInfoResponse.getResultObject().getRequest().getTotalPrice().intValue() - tempBookInfoResponse.getResultObject().getRequest().getTotalDiscountPrice().intValue();
        int finalPrice = finalPrice_rial_unit / 10;

        viewholder.setTotalCountText(finalPrice);
        // Without an expiration date the timer shows zeros with the false flag and no countdown is
        // started.
        if (tempBookInfoResponse.getResultObject().getRequest().getRequestExpirationDate() != null && !TextUtils.isEmpty(tempBookInfoResponse.getResultObject().getRequest().getRequestExpirationDate())) {
            String expirationTime = tempBookInfoResponse.getResultObject().getRequest().getRequestExpirationDate();

            manageTimer(expirationTime);
        } else {
            viewholder.setTimer(0, 0, 0, false);
        }
    }

    private void manageTimer(String expirationTime) {

        Calendar expirationTimeCalendarFormat = parseRequestExpirationTime(expirationTime);
        Calendar currentTimeCalenderFormat = Calendar.getInstance();
        // The remaining milliseconds are clamped at zero for a past expiration, then split into
        // whole hours, minutes and seconds. For example, 5,025,000 ms gives 1 h, 23 min and 45 s.
        long timer = expirationTimeCalendarFormat.getTimeInMillis() - currentTimeCalenderFormat.getTimeInMillis();
        if (timer < 0) timer = 0;

        hour = timer / 3_600_000;
        timer = timer % 3_600_000;

        min = timer / 60_000;
        timer = timer % 60_000;
        sec = timer / 1000;

        // Removing the old tick first keeps a single countdown running when a response is
        // processed again.
        if (timerHandler != null) timerHandler.removeCallbacks(timerRunnable);
        timerHandler = new Handler();
        timerRunnable = createTimerRunnable(timerHandler);
        // The first tick comes one second after the split values are set.
        timerHandler.postDelayed(timerRunnable, 1000);
    }

    private Runnable createTimerRunnable(final Handler handler) {
        return new Runnable() {
            @Override
            public void run() {
                // Each tick shows the current value before lowering it, borrowing from minutes and
                // hours like a clock, so 1:00:00 becomes 0:59:59 on the next tick.
                viewholder.setTimer(hour, min, sec, true);
                if (sec == 0) {
                    if (min == 0) {
                        // After 0:00:00 has been shown the runnable stops reposting, which ends
                        // the countdown.
                        if (hour == 0) {
                            handler.removeCallbacks(this);
                            return;
                        } else {
                            hour--;
                            min = 59;
                            sec = 59;
                        }
                    } else {
                        min--;
                        sec = 59;
                    }
                } else {
                    sec--;
                }
                handler.postDelayed(this, 1000);
            }
        };
    }

    private Calendar parseRequestExpirationTime(String expirationTime) {

        String myDate = expirationTime;
        //parsing string type date into dateFormat type
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date date = null;
        try {

            date = dateFormat.parse(myDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        //creating an instance of Calendar and setting the time
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    @Override
    public void onTempBookInfoServerError() {
        closeLoadingFragment();
        // The overlay is closed before the attachment check because closeLoadingFragment does its
        // own check.
        if (getActivity() == null) return;
        Toast.makeText(getActivity(), "عدم برقراری ارتباط با سرور", Toast.LENGTH_SHORT).show();
        viewholder.setTotalCountRowVisibilityStatus(View.GONE);
        viewholder.setButtonsRowVisibilityStatus(View.GONE);
        // After a server error the activity is closed once the message is shown.
        getActivity().finish();
    }

    @Override
    public void onTempBookInfoFailure(String message) {
        if (getActivity() == null) return;
        Toast.makeText(getActivity(), "در حال حاضر امکان ارایه سرویس وجود ندارد", Toast.LENGTH_SHORT).show();
        closeLoadingFragment();
        getActivity().finish();
    }

    @Override
    public void onRestartBooking(String message) {

    }

    @Override
    public void onLowCredit(String message) {
        closeLoadingFragment();
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBuyCash() {
        // The choice is stored in the preferences here and in payType through buyAction.
        manager.setPurchaseType(BUY_CASH);
        buyAction(BUY_CASH);

    }

    @Override
    public void onBuyCredit() {
        manager.setPurchaseType(BUY_CREDIT);
        buyAction(BUY_CREDIT);
    }

    /**
     * Needs bookRequest, which exists only after onTempBookInfoSuccess. The overlay opened here is
     * closed by whichever booking, token or low-credit callback arrives.
     */
    private void buyAction(int buyType) {
        openLoadingFragment();
        payType = buyType;
        manager.setReservationID(bookRequest.getReservationId());
        manager.setReservationType(bookRequest.getReservationType());
        // With an expired session the RawRequest logs in again first, and onTokenSuccess submits
        // the booking.
        if (!manager.isExpired() ) {
            sendBooking();

        } else {
            RawRequest tokenRequester = new RawRequest(getActivity(), manager.getEmail(), manager.getPassword());
            tokenRequester.setListener(this);
            tokenRequester.execute();
        }
    }

    @Override
    public void onTokenSuccess(TokenModelGetter tokenModelGetter) {
        // After a renewal the booking is sent only if the fragment is still attached and the
        // session now counts as valid. Otherwise the overlay is just closed and nothing is
        // submitted.
        if (getActivity() != null && !manager.isExpired())
            sendBooking();
        else
            closeLoadingFragment();
    }

    private void sendBooking() {
        // payType comes from the last buyAction call. The listener is set on every send so
        // BookProvider reports back to this fragment.
        bookRequest.setPaymentType(payType);
        bookRequest.setJustBooking(false);
        bookProvider.setListener(this);
        bookProvider.bookAction(getActivity(), bookRequest);
    }

    @Override
    public void onTokenFailed(String message) {
        closeLoadingFragment();
        if (getActivity() != null)
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }


    private void openLoadingFragment() {
        // The overlay is added with the tag that closeLoadingFragment looks up, and commit()
        // applies it asynchronously. getActivity is used without a check, so this must only run
        // while attached.
        getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.in_right, R.anim.out_right)
                .add(R.id.fragment_temp_book, new GeneralLoadingFragment(), GeneralLoadingFragment.TAG).commit();
    }

    private void closeLoadingFragment() {
        // Does nothing while the activity is finishing or the fragment is detached. The loading
        // fragment is removed synchronously, also after the state was saved.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if(getActivity().getSupportFragmentManager().findFragmentByTag(GeneralLoadingFragment.TAG)!=null)
            getActivity().getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.in_right, R.anim.out_right)
                    .remove(getActivity().getSupportFragmentManager().findFragmentByTag(GeneralLoadingFragment.TAG)).commitNowAllowingStateLoss();
        }
    }


    @Override
    public void onBookSuccess(ResultObject resultObject) {
        closeLoadingFragment();
            // The request id of the new booking is saved in the preferences before leaving this
            // screen.
            new SharedPrefManager(getActivity()).setRequestID(resultObject.getRequestId());

        // Credit payments continue in AfterPayment. Any other payType opens the bank page for the
        // transaction id through an ACTION_VIEW intent.
        if (payType == BUY_CREDIT) {
            startActivity(new Intent(getActivity(), AfterPayment.class));
        } else {
                String url = "https://booking.example//Financial/GotoBank/" + resultObject.getBankTransactionId();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    @Override
    public void onBookTimeout(String tMessage) {
        closeLoadingFragment();
        Toast.makeText(getActivity(), tMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBookFailed(String message) {
        Log.d(TAG, "onBookFailed: ");
        closeLoadingFragment();
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBookChangePrice(Result result) {
        Log.d(TAG, "onBookChangePrice: ");

        closeLoadingFragment();
        // The server's own error message from the result object is shown.
        Toast.makeText(getActivity(), result.getResultObject().getErrorMessage(), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onInvalidFare(Result result) {
        closeLoadingFragment();
        Toast.makeText(getActivity(), result.getResultObject().getErrorMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUnauthorizedUser(String message) {

        Log.d(TAG, "onUnauthorizedUser: ");
        // Only the overlay is closed; no message is shown.
        closeLoadingFragment();
    }

    @Override
    public void onParsingErrorException() {
        closeLoadingFragment();
        Toast.makeText(getActivity(), "در حال حاضر امکان ارایه سرویس وجود ندارد", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "onPause: ");
        // Stopping the tick keeps it from updating the view while paused. onResume then restarts
        // the countdown from the stored response and recomputes the time left from the clock.
        if (timerHandler != null) timerHandler.removeCallbacks(timerRunnable);
    }


    /**
     * This interface must be implemented by activities that contain this
     * fragment.
     */
    public interface OnTempBookFragmentListener {
    }
}
