/*
 * Lists the user's temporary bookings. onCreateView builds the view holder and adapter, then
 * starts loading. If the stored token has not expired, a TempBookProvider fetches the list while a
 * loading child fragment is shown. If it has expired, a RawRequest first gets a new token with the
 * stored credentials and then retries. The provider callbacks close the loader, hide the progress
 * bar, and either fill the adapter and save the entities in the activity-scoped TempBooksViewModel
 * or show a message. Clicks and hidden-state changes are passed on to the host, which must
 * implement OnTempBooksFragmentListener.
 */
package com.dranotor.bookflight.activities.TempBooks.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.activities.TempBooks.TempBooksViewModel;
import com.dranotor.bookflight.activities.TempBooks.ViewHolders.ListTempBooksFragment_VH;
import com.dranotor.bookflight.activities.TempBooks.adapters.MyTempBooksAdapter;
import com.dranotor.bookflight.essetials.SharedPrefManager;
import com.dranotor.bookflight.fragments.GeneralLoadingFragment;
import com.dranotor.bookflight.models.TempBook.ListOfTempBookResponse;
import com.dranotor.bookflight.models.TempBook.TempBookProvider;
import com.dranotor.bookflight.models.TokenModelGetter;
import com.dranotor.bookflight.models.ticket.Entity;
import com.dranotor.bookflight.models.ticket.TicketRequest;
import com.dranotor.bookflight.requests.RawRequest;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ListTempBooksFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ListTempBooksFragment extends Fragment implements TempBookProvider.OnListOfTempBooksListener, MyTempBooksAdapter.OnTempBookListener, RawRequest.TokenListener {

    /**
     * Scoped to the activity so saved entities outlive this fragment's view; assigned in onResume
     * and read by onResume and onTempBookSuccess.
     */
    private TempBooksViewModel viewModel;

    /**
     * Created in onCreateView before getTempBooks, which reads the token state and credentials
     * from it.
     */
    private SharedPrefManager manager;

    public static final String TAG = "ListTempBooksFragment";

    /**
     * Created lazily on the first load with a valid token and reused on later loads, so its
     * listener is set only once.
     */
    private TempBookProvider provider = null;
    private ListTempBooksFragment_VH viewHolder;
    private View rootView;
    private MyTempBooksAdapter myTempBookAdapter;

    public ListTempBooksFragment() {
        // Required empty public constructor
    }

    /**
     * The two parameters are not stored, and the arguments bundle stays empty.
     */
    public static ListTempBooksFragment newInstance(String param1, String param2) {
        ListTempBooksFragment fragment = new ListTempBooksFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_temp_books, container, false);
        // The holder and adapter must exist before getTempBooks, which shows the progress bar and
        // whose callback fills the adapter.
        viewHolder = new ListTempBooksFragment_VH(rootView);
        myTempBookAdapter = new MyTempBooksAdapter(getActivity());
        myTempBookAdapter.setOnTempBookListener(this);
        viewHolder.setAdapter(myTempBookAdapter);
        manager = new SharedPrefManager(getActivity());
        getTempBooks();
        return rootView;
    }

    private void setUpViewModel() {
        viewModel = ViewModelProviders.of(getActivity()).get(TempBooksViewModel.class);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "onPause: ");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view model is fetched again on each resume.
        setUpViewModel();
        // Without a holder, a new holder and an empty adapter are attached. Otherwise a new
        // adapter is filled from the view model's saved entities, so the list reappears without a
        // new request.
        if (viewHolder == null) {
            viewHolder = new ListTempBooksFragment_VH(rootView);
            myTempBookAdapter = new MyTempBooksAdapter(getActivity());
            myTempBookAdapter.setOnTempBookListener(this);
            viewHolder.setAdapter(myTempBookAdapter);
        } else {
            if (myTempBookAdapter != null) {
                myTempBookAdapter = new MyTempBooksAdapter(getActivity());
                myTempBookAdapter.setOnTempBookListener(this);
                myTempBookAdapter.setData(viewModel.getEntities());
                viewHolder.setAdapter(myTempBookAdapter);
            } else
                myTempBookAdapter.setOnTempBookListener(this);
        }
    }

    private void getTempBooks() {
        // The progress bar stays visible until a success, error or token-failure callback hides
        // it.
        viewHolder.setProgressbarVisibilityStatus(View.VISIBLE);
        provideTempBook();
    }

    private void provideTempBook() {
        // Token state decides whether the list is requested now or only after a token refresh.
        if (!manager.isExpired()) {
            if (provider == null) {
                provider = new TempBookProvider();
                provider.setOnListOfTempBookListener(this);
            }
            // Each request is sent with a new, empty TicketRequest.
            provider.getListOfTempBook(getActivity(), new TicketRequest());
            // commitNow adds the loader synchronously, so closeLoadingFragment can find it by tag.
            openLoadingFragment();
        } else {
            // Requests a new token with the stored credentials. onTokenSuccess calls back into
            // this method.
            RawRequest tokenRequester = new RawRequest(getActivity(), manager.getEmail(), manager.getPassword());
            tokenRequester.setListener(this);
            tokenRequester.execute();
        }
    }

    private void openLoadingFragment() {
        getChildFragmentManager().beginTransaction().setCustomAnimations(R.anim.in_right, R.anim.out_right).
                add(R.id.fragment_temp_books, new GeneralLoadingFragment(), GeneralLoadingFragment.TAG).commitNow();
    }

    /**
     * The host activity, set in onAttach and cleared in onDetach.
     */
    private OnTempBooksFragmentListener mListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws at once if the host does not implement the interface, so the later calls on
        // mListener have a target.
        if (context instanceof OnTempBooksFragmentListener)
            mListener = (OnTempBooksFragmentListener) context;
        else
            throw new RuntimeException(context.toString() + " must implement OnTempBooksFragmentListener");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.d(TAG, "onDetach: ");
        // The adapter's listener is cleared too, so neither the fragment nor the adapter keeps a
        // reference to the detached host.
        mListener = null;
        if (myTempBookAdapter != null) {
            myTempBookAdapter.setListenerNull();
        }
    }

    public interface OnTempBooksFragmentListener {
        void onTempBookClicked(Entity entity);
        void onListOfTempsHiddenChanged(boolean hidden);
    }

    @Override
    public void onTempBookClicked(Entity entity) {
        // Forwards a row click from the adapter to the host.
        mListener.onTempBookClicked(entity);
    }

    @Override
    public void onTempBookSuccess(ListOfTempBookResponse listOfTempBookResponse) {
        Log.d(TAG, "onTempBookSuccess: ");
        closeLoadingFragment();
        viewHolder.setProgressbarVisibilityStatus(View.GONE);
        // An empty list shows the no-ticket text and leaves both the adapter and the view model
        // unchanged.
        if (listOfTempBookResponse.getResultObject().getEntities().size() > 0) {
            myTempBookAdapter.setData(listOfTempBookResponse.getResultObject().getEntities());
            viewModel.saveEntities(listOfTempBookResponse.getResultObject().getEntities());
        } else viewHolder.setNoTicketTextVisibilityStatus(View.VISIBLE);
    }

    private void closeLoadingFragment() {
        // Skipped when the activity is gone or finishing; commitNowAllowingStateLoss lets the
        // removal run even after state has been saved.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getChildFragmentManager().beginTransaction().setCustomAnimations(R.anim.in_right, R.anim.out_right).
                    remove(getChildFragmentManager().findFragmentByTag(GeneralLoadingFragment.TAG)).commitNowAllowingStateLoss();
        }
    }

    @Override
    public void onTempBookServerError() {
        // On a server failure, the loader and progress bar are cleared and a fixed generic message
        // is shown.
        System.out.println("ListTempBooksFragment.onTempBookServerError");
        closeLoadingFragment();
        viewHolder.setProgressbarVisibilityStatus(View.GONE);
        if (getActivity() != null)
            Toast.makeText(getActivity(), "مشکلی پیش آمده است", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTempBookHasError(String errorMessage) {
        // On a reported error, the loader and progress bar are cleared and a fixed message is
        // shown in place of the server text.
        System.out.println("ListTempBooksFragment.onTempBookHasError");
        closeLoadingFragment();
        viewHolder.setProgressbarVisibilityStatus(View.GONE);
        if (getActivity() != null)
            Toast.makeText(getActivity(), "در حال حاضر، امکان ارائه سرویس وجود ندارد", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTokenSuccess(TokenModelGetter token) {
        // After a new token, this runs the load again, which now takes the valid-token branch.
        provideTempBook();
    }

    @Override
    public void onTokenFailed(String errorMessage) {
        // On the token path no loader fragment was added, so only the progress bar is hidden.
        viewHolder.setProgressbarVisibilityStatus(View.GONE);
        if (getActivity() != null)
            Toast.makeText(getActivity(), "مشکلی پیش آمده است", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Tells the host each time this fragment is shown or hidden.
        mListener.onListOfTempsHiddenChanged(hidden);
    }
}
