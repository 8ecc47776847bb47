/*
 * Loads the user's tickets from TicketProvider one page at a time and lists them with a refund
 * action, passing a chosen ticket up to the host activity. getTickets sends every request through
 * one provider created on first use, and that provider reports back through the TicketListener
 * methods here. The shared page counter tells each of those callbacks whether it answers the first
 * page or a later one. A failed first page fills the full-screen failure layout, while a failed
 * later page turns the list's last row into an error row. Paginate is bound only after a first
 * page shows more than one page exists, and from then on it drives onLoadMore through the
 * Callbacks methods below.
 */
package com.dranotor.bookflight.activities.Refund.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.activities.LogIn;
import com.dranotor.bookflight.activities.Refund.ViewHolders.RefundTicketsFragment_VH;
import com.dranotor.bookflight.adapters.MyTicketsAdapter;
import com.dranotor.bookflight.controller.TicketProvider;
import com.dranotor.bookflight.essetials.Constants;
import com.dranotor.bookflight.models.pagination.CustomErrorListItemCreator;
import com.dranotor.bookflight.models.pagination.CustomLoadingListItemCreator;
import com.dranotor.bookflight.models.pagination.OnCustomErrorItemListener;
import com.dranotor.bookflight.models.ticket.Entity;
import com.dranotor.bookflight.models.ticket.TicketRequest;
import com.dranotor.bookflight.models.ticket.TicketResponse;
import com.dranotor.bookflight.viewholders.FailedResponse_VH;
import com.paginate.Paginate;

/**
 * onAttach checks that the host implements OnRefundTicketsFragmentListener, and the other
 * interfaces make this fragment the listener for its adapter, provider, failure view, error row
 * and Paginate.
 */
public class RefundTicketsFragment extends Fragment implements MyTicketsAdapter.TicketRefundListener, TicketProvider.TicketListener, MyTicketsAdapter.TicketsAdapterListener, FailedResponse_VH.OnFailedResponseClickListener , OnCustomErrorItemListener, Paginate.Callbacks{
    public static final String TAG = RefundTicketsFragment.class.getCanonicalName();
    private View view;
    private RefundTicketsFragment_VH viewHolder;
    private OnRefundTicketsFragmentListener mListener;
    private MyTicketsAdapter adapter;
    private TicketRequest ticketRequest;
    private TicketProvider provider;
    private FailedResponse_VH failedResponseVh;
    /* _______________ pagination _______________ */
    private RecyclerView tickets;
    /**
     * Set by onLoadMore and cleared by onTicketSuccess; Paginate reads it through isLoading.
     */
    private boolean loading;
    private final int LOAD_MORE_THRESHOLD = 10;
    private final int FIRST_PAGE = 1;
    private final int PAGE_SIZE = 10;
    /**
     * Number of the page most recently requested; onLoadMore raises it before sending, so
     * callbacks compare it with 1 to choose first-page or later-page handling.
     */
    private int page = 1;
    private CustomLoadingListItemCreator loadingListItemCreator;
    private CustomErrorListItemCreator errorListItemCreator;
    /**
     * Reported to Paginate by hasLoadingErrorOccurred; set when a later page fails and cleared
     * when loading starts again.
     */
    private boolean loadingMoreFailed;
    /**
     * Stays 0 until a non-empty first page arrives, and hasLoadedAllItems compares page against
     * it.
     */
    private int totalPage = 0;
    private Paginate paginate;
    /* _______________ end pagination ___________ */

    public RefundTicketsFragment() {
        // Required empty public constructor
    }


    public static RefundTicketsFragment newInstance() {
        RefundTicketsFragment fragment = new RefundTicketsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_refund_tickets, container, false);
        viewHolder = new RefundTicketsFragment_VH(view);
        tickets = (RecyclerView) view.findViewById(R.id.refundTicketsRecyclerView);
        // The adapter is built in refund mode and this fragment registers for its callbacks before
        // the adapter is attached.
        adapter = new MyTicketsAdapter(getActivity(), Constants.TICKET_VIEW_TYPE.REFUND_TYPE);
        adapter.setTicketRefundListener(this);
        adapter.setTicketsAdapterListener(this);
        tickets.setAdapter(adapter);
        failedResponseVh = new FailedResponse_VH(view);
        failedResponseVh.setOnFailedResponseClickListener(this);
        // The first request starts at once, after view, viewHolder and failedResponseVh are set,
        // because every callback handler uses them.
        getTickets(FIRST_PAGE);

        return view;
    }

    private void getTickets(int pageNumber){
        // Only the first page shows the full-screen progress bar; later pages rely on Paginate's
        // loading row.
        if (pageNumber == 1)
            viewHolder.setProgressbarVisibilityStatus(View.VISIBLE);
        bindProvider();
        // One request object is reused for every page, and only its page number changes between
        // calls.
        if (ticketRequest == null)
            ticketRequest = new TicketRequest();
        ticketRequest.setPageNumber(pageNumber);
        provider.ticketAction(getActivity(), ticketRequest);
    }

    private void bindProvider() {
        // Created once and kept for the fragment's life; its listener is cleared again in
        // onDetach.
        if (provider == null) {
            provider = new TicketProvider();
            provider.setListener(this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without the interface throws, so mListener is non-null between attach and detach.
        if (context instanceof OnRefundTicketsFragmentListener) {
            mListener = (OnRefundTicketsFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnRefundTicketsFragmentListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        provider.setListener(null);
    }

    @Override
    public void onRefundButtonClicked(Entity entity) {
        // Only a ticket that carries a request id is handed to the host for refund; a null ticket
        // or id shows a short toast instead.
        if (entity != null && entity.getRequestId() != null) {
            mListener.onRefundTickets(entity);
        } else
            Toast.makeText(getActivity(), "در حال حاضر امکان استرداد وجود ندارد", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTicketSuccess(TicketResponse response) {
        viewHolder.setProgressbarVisibilityStatus(View.GONE);
        // page still holds the number sent by the last getTickets call, so 1 means the initial
        // load or a retry of it.
        if(page == 1)
            handleFirstPageSuccess(response);
        else
            handleAfterFirstPageSuccess(response);
        loading = false;
    }

    private void handleAfterFirstPageSuccess(TicketResponse response) {
        // A page shorter than PAGE_SIZE clears the error flag; whether more pages are fetched
        // depends only on page and totalPage.
        if(response.getResultObject().getEntities().size() < PAGE_SIZE)
            loadingMoreFailed = false;
        adapter.setData(response.getResultObject().getEntities());
    }

    private void handleFirstPageSuccess(TicketResponse response) {
        // An empty first page shows the no-ticket text and leaves totalPage at 0, so Paginate is
        // never bound.
        if(response.getResultObject().getEntities().size() > 0){
            adapter.setData(response.getResultObject().getEntities());
            bindTotalCount(response.getResultObject().getTotalCount());
            // Pagination is set up only for two or more pages; for example totalCount 10 gives
            // totalPage 1 and no pagination.
            if(totalPage > 1)
                setUpPagination();
        }else
            viewHolder.setNoTicketTextVisibilityStatus(View.VISIBLE);
    }

    /**
     * Integer division rounded up. For example, totalCount 25 gives 3 pages and 20 gives 2.
     */
    private void bindTotalCount(int totalCount) {
        totalPage = (totalCount + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    @Override
    public void onTicketHasError(String message) {
        if(page == 1)
            handleFirstPageHasError(message);
        else{
            // For a later page, the error row gets code 700 and is flagged as failed, and Paginate
            // is told to redraw so the error row takes the loading row's place.
            errorListItemCreator.setErrorCode(700);
            loadingMoreFailed = true;
            paginate.adapterChanged();
        }
    }

    private void handleFirstPageHasError(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        viewHolder.setProgressbarVisibilityStatus(View.GONE);
        view.findViewById(R.id.failedLayout).setVisibility(View.VISIBLE);
        failedResponseVh.setFailedMessageText(message);
        // Errors reported by the provider hide the retry button, so this failure view offers no
        // retry.
        failedResponseVh.setRetryButton_VS(View.GONE);
    }

    @Override
    public void onTicketServerError() {
        Log.d(TAG, "onTicketServerError ");
        if(page == 1)
            handleFirstPageServerError();
        else{
            // Same later-page path as in onTicketHasError, with code 500.
            errorListItemCreator.setErrorCode(500);
            loadingMoreFailed = true;
            paginate.adapterChanged();
        }
    }

    private void handleFirstPageServerError() {
        view.findViewById(R.id.failedLayout).setVisibility(View.VISIBLE);
        viewHolder.setProgressbarVisibilityStatus(View.GONE);
        failedResponseVh.setFailedMessageText(" با عرض پوزش، سرور در حال حاضر قادر به پاسخگویی نیست.");
        failedResponseVh.setRetryButton_VS(View.GONE);
    }

    @Override
    public void onUnauthorizedUser(String message) {
        Toast.makeText(getActivity(),message, Toast.LENGTH_SHORT).show();
        // The login screen opens on top, and this fragment's activity is not finished.
        Intent intent = new Intent(getActivity(), LogIn.class);
        startActivity(intent);
    }

    @Override
    public void onTicketsNotReceived() {
        Log.d(TAG, "onTicketsNotReceived ");
        if(page == 1)
            handleFirstPageReceivingError();
        else{
            errorListItemCreator.setErrorCode(600);
            loadingMoreFailed = true;
            paginate.adapterChanged();
        }
    }

    private void handleFirstPageReceivingError() {
        view.findViewById(R.id.failedLayout).setVisibility(View.VISIBLE);
        viewHolder.setProgressbarVisibilityStatus(View.GONE);
        failedResponseVh.setFailedMessageText(" با عرض پوزش، سرور در حال حاضر قادر به پاسخگویی نیست.");
        // Unlike the other first-page failures, this one shows the retry button, and its click
        // lands in onFailedResponseClicked.
        failedResponseVh.setRetryButton_VS(View.VISIBLE);
    }

    @Override
    public void onTicketsCLicked(Entity ticket) {

    }

    @Override
    public void onFailedResponseClicked() {
        Log.d(TAG, "onFailedResponseClicked ");
        view.findViewById(R.id.failedLayout).setVisibility(View.GONE);
        // Reloads from page 1; if that succeeds with several pages, setUpPagination unbinds any
        // earlier Paginate before building a new one.
        getTickets(FIRST_PAGE);
    }

    @Override
    public void onCustomErrorItemCallBack() {
        Log.d(TAG, "onCustomErrorItemCallBack ");
        loadingMoreFailed = false;
        // Steps page back because onLoadMore pre-increments, so the same page is asked for again;
        // for example a failed page 3 drops to 2 and is requested as 3.
        page--;
        onLoadMore();
        // Redraws so the error row is swapped back for the loading row.
        paginate.adapterChanged();
    }

    @Override
    public void onLoadMore() {
        Log.d(TAG, "onLoadMore ");
        loadingMoreFailed = false;
        loading = true;
        getTickets(++page);
    }

    @Override
    public boolean isLoading() {
        Log.d(TAG, "isLoading ");
        return loading;
    }

    @Override
    public boolean hasLoadedAllItems() {
        Log.d(TAG, "hasLoadedAllItems ");
        // Equality check: once page reaches totalPage, Paginate stops asking for more; with
        // totalPage 3, loading stops after page 3 is requested.
        return page == totalPage;
    }

    @Override
    public boolean hasLoadingErrorOccurred() {
        Log.d(TAG, "hasLoadingErrorOccurred ");
        return loadingMoreFailed;
    }

    @Override
    public void onLoadMoreFailed() {
        Log.d(TAG, "onLoadMoreFailed ");
        loadingMoreFailed = true;
    }

    private void setUpPagination(){
        // Only one Paginate stays bound to the list when a reloaded first page calls this again.
        if(paginate != null)
            paginate.unbind();
        loadingListItemCreator = new CustomLoadingListItemCreator();
        errorListItemCreator = new CustomErrorListItemCreator();
        errorListItemCreator.setOnCustomErrorItemListener(this);
        loading = false;
        // The counters are reset because a fresh first page has just arrived.
        page = FIRST_PAGE;
        // Builds a Paginate that calls onLoadMore once scrolling comes within LOAD_MORE_THRESHOLD
        // items of the end, with custom loading and error rows added after the tickets.
        paginate = Paginate.with(tickets,this)
                .setLoadingTriggerThreshold(LOAD_MORE_THRESHOLD)
                .addLoadingListItem(true)
                .setLoadingListItemCreator(loadingListItemCreator)
                .addErrorListItem(true)
                .setCustomErrorItemCreator(errorListItemCreator)
                .build();
    }

    public interface OnRefundTicketsFragmentListener {
        void onRefundTickets(Entity entity);

    }
}
