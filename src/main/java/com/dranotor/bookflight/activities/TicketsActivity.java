/*
 * Shows the user's tickets as a paged list. onCreate sets up the toolbar and RecyclerView, then
 * getTickets asks TicketProvider for page 1, and the provider answers through the TicketListener
 * callbacks below. A successful first page fills MyTicketsAdapter and derives totalPage from the
 * total count. When there is more than one page it binds Paginate, which calls onLoadMore as the
 * user nears the end and consults hasLoadedAllItems, isLoading and hasLoadingErrorOccurred. The
 * page field is the shared state: every callback checks it to choose between first-page handling
 * (full-screen progress and failure layout) and load-more handling (an error row in the list with
 * a retry).
 */
package com.dranotor.bookflight.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.adapters.MyTicketsAdapter;
import com.dranotor.bookflight.controller.TicketProvider;
import com.dranotor.bookflight.essetials.Constants;
import com.dranotor.bookflight.essetials.Utils;
import com.dranotor.bookflight.models.pagination.CustomErrorListItemCreator;
import com.dranotor.bookflight.models.pagination.CustomLoadingListItemCreator;
import com.dranotor.bookflight.models.pagination.OnCustomErrorItemListener;
import com.dranotor.bookflight.models.ticket.Entity;
import com.dranotor.bookflight.models.ticket.TicketRequest;
import com.dranotor.bookflight.models.ticket.TicketResponse;
import com.dranotor.bookflight.viewholders.FailedResponse_VH;
import com.paginate.Paginate;

public class TicketsActivity extends ParentActivity implements TicketProvider.TicketListener,
        MyTicketsAdapter.TicketsAdapterListener, FailedResponse_VH.OnFailedResponseClickListener,
        OnCustomErrorItemListener, Paginate.Callbacks {

    private static final String TAG = "TicketsActivity";
    private RecyclerView recyclerViewTicket;
    private MyTicketsAdapter myTicketAdapter;
    private TicketProvider ticketProvider;
    private TicketRequest ticketRequest;
    /**
     * Paginate starts loading when the user scrolls within this many items of the end.
     */
    private final int LOAD_MORE_THRESHOLD = 10;
    /**
     * Expected number of tickets per server page, used for the page count and to detect a short
     * last page.
     */
    private final int PAGE_SIZE = 10;
    private final int FIRST_PAGE = 1;
    /**
     * Last page requested through onLoadMore. The success and error callbacks read it to tell the
     * first page from later ones.
     */
    private int page = 1;
    /**
     * Set from the first page's total count. hasLoadedAllItems stops paging once page reaches it.
     */
    private int totalPage = 0;
    /**
     * Reported through hasLoadingErrorOccurred, which makes the list show the error row while it
     * is true.
     */
    private boolean loadingMoreFailed = false;

    private CustomLoadingListItemCreator loadingListItemCreator;
    private CustomErrorListItemCreator errorListItemCreator;

    private Paginate paginate;
    /**
     * Set when a later page is requested and cleared on success, so Paginate does not request
     * another page meanwhile.
     */
    private boolean loading;
    private FailedResponse_VH failedResponseVh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_tickets2);
        overridePendingTransition(R.anim.in_right, R.anim.out_right);
        initialToolbar();
        bindViews();
        getTickets(FIRST_PAGE);
    }

    private void getTickets(int pageNumber) {

        // Only the first page uses the full-screen progress bar. Later pages rely on Paginate's
        // loading row.
        if (pageNumber == FIRST_PAGE) {
            findViewById(R.id.progress_bar_tickets).setVisibility(View.VISIBLE);
        }

        // The provider and the request are created once and reused, so each call only changes the
        // page number.
        bindProvider();
        if (ticketRequest == null) {
            ticketRequest = new TicketRequest();
        }

        ticketRequest.setPageNumber(pageNumber);
        ticketProvider.ticketAction(this, ticketRequest);

    }

    private void bindProvider() {
        if (ticketProvider == null) {
            ticketProvider = new TicketProvider();
            ticketProvider.setListener(this);
        }
    }

    private void setUpPagination() {
        // Unbinding any earlier Paginate keeps an old binding from staying active on the same
        // list.
        if (paginate != null) {
            paginate.unbind();
        }
        loadingListItemCreator = new CustomLoadingListItemCreator();
        errorListItemCreator = new CustomErrorListItemCreator();
        errorListItemCreator.setOnCustomErrorItemListener(this);

        loading = false;
        // Resets paging to the first page, which is already on screen when this runs.
        page = 1;

        paginate = Paginate.with(recyclerViewTicket, this)
                .setLoadingTriggerThreshold(LOAD_MORE_THRESHOLD)
                .addLoadingListItem(true)
                .setLoadingListItemCreator(loadingListItemCreator)
                .addErrorListItem(true)
                .setCustomErrorItemCreator(errorListItemCreator)
                .build();
    }

    private void bindViews() {
        recyclerViewTicket = findViewById(R.id.recycler_my_tickets);
        myTicketAdapter = new MyTicketsAdapter(this, Constants.TICKET_VIEW_TYPE.MY_TICKETS_TYPE);
        myTicketAdapter.setTicketsAdapterListener(this);

        recyclerViewTicket.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewTicket.setAdapter(myTicketAdapter);
         // Wraps the failure layout inside the activity root. Its retry button calls
         // onFailedResponseClicked.
         failedResponseVh = new FailedResponse_VH(findViewById(R.id.activity_tickets2));
        failedResponseVh.setOnFailedResponseClickListener(this);
    }

    public void initialToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.ticket_toolbar);
        ImageButton filterButton = toolbar.findViewById(R.id.three_dots);
        filterButton.setVisibility(View.GONE);
        View navigationButton = toolbar.findViewById(R.id.toolbar_navigation_btn);
        toolbar.findViewById(R.id.toolbar_navigation_btn).setVisibility(View.INVISIBLE);
        TextView toolbarTitle = toolbar.findViewById(R.id.toolbar_txt);
        toolbarTitle.setVisibility(View.VISIBLE);
        ((ImageButton) navigationButton).setImageResource(R.drawable.ic_back);
        navigationButton.setVisibility(View.VISIBLE);
        TextView title = toolbar.findViewById(R.id.title);
        title.setTypeface(Utils.getBoldFont(this));
        title.setText(R.string.my_ticket);
        setSupportActionBar(toolbar);
        navigationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow behaves like the system back key.
                onBackPressed();
            }
        });
    }


    @Override
    public void onTicketSuccess(TicketResponse ticketResponse) {
        findViewById(R.id.progress_bar_tickets).setVisibility(View.GONE);
        // Branches on the page field, not on the page number stored in the request.
        if (page == FIRST_PAGE) {
            handleFirstPageSuccess(ticketResponse);
        } else {
            handleAfterFirstPageSuccess(ticketResponse);
        }
        // Cleared here only on success. The error callbacks leave it as it was set.
        loading = false;

    }

    private void handleAfterFirstPageSuccess(TicketResponse ticketResponse) {
        // A page shorter than PAGE_SIZE clears the load-more error flag before its entities are
        // handed to the adapter.
        if (ticketResponse.getResultObject().getEntities().size() < PAGE_SIZE) {
            loadingMoreFailed = false;
        }
        myTicketAdapter.setData(ticketResponse.getResultObject().getEntities());


    }

    private void handleFirstPageSuccess(TicketResponse ticketResponse) {
        // An empty first page shows the no-tickets text instead of the list, and no paging is set
        // up.
        if (ticketResponse.getResultObject().getEntities().size() > 0) {
            myTicketAdapter.setData(ticketResponse.getResultObject().getEntities());
            bindTotalCount(ticketResponse.getResultObject().getTotalCount());
            // With one page everything is already shown, so Paginate is bound only when totalPage
            // is 2 or more.
            if (totalPage > FIRST_PAGE) {
                setUpPagination();
            }
        } else {
            findViewById(R.id.tickets_txt).setVisibility(View.VISIBLE);
        }
    }

    private void bindTotalCount(int totalCount) {
        // Example: 25 tickets give 3 pages, 20 tickets give 2, and 9 tickets give 1.
        totalPage = (totalCount + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    @Override
    public void onTicketHasError(String errorMessage) {

        // First-page errors show the full-screen failure layout with the server's message and a
        // retry button. Later-page errors become an error row in the list instead.
        if (page == FIRST_PAGE) {
            handleFirstPageHasError(errorMessage);
        } else {
            // Each failure kind passes its own code to the error row creator: 700 here, 500 for
            // server errors, 600 when nothing was received. adapterChanged makes Paginate redraw
            // the row.
            errorListItemCreator.setErrorCode(700);
            loadingMoreFailed = true;
            paginate.adapterChanged();
        }
    }

    private void handleFirstPageHasError(String errorMessage) {
        findViewById(R.id.progress_bar_tickets).setVisibility(View.GONE);
        findViewById(R.id.failedLayout).setVisibility(View.VISIBLE);
        failedResponseVh.setFailedMessageText(errorMessage);
        failedResponseVh.setRetryButton_VS(View.VISIBLE);
    }

    @Override
    public void onTicketServerError() {
        Log.d(TAG, "onTicketServerError ");
        if (page == FIRST_PAGE) {
            handleFirstPageServerError();
        } else {
            errorListItemCreator.setErrorCode(500);
            loadingMoreFailed = true;
            paginate.adapterChanged();
        }

    }

    private void handleFirstPageServerError() {
        findViewById(R.id.progress_bar_tickets).setVisibility(View.GONE);
        findViewById(R.id.failedLayout).setVisibility(View.VISIBLE);
        failedResponseVh.setFailedMessageText(" با عرض پوزش، سرور در حال حاضر قادر به پاسخگویی نیست.");
        // Server errors on the first page show a fixed message and hide the retry button.
        failedResponseVh.setRetryButton_VS(View.GONE);
    }

    @Override
    public void onUnauthorizedUser(String errorMessage) {
        Toast.makeText(TicketsActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
        // Opens the log-in screen without finishing this activity.
        startActivity(new Intent(TicketsActivity.this, LogIn.class));
    }


    @Override
    public void onTicketsNotReceived() {
        Log.d(TAG, "onTicketsNotReceived ");
        if (page == FIRST_PAGE) {
            handleFirstPageReceivingError();
        } else {
            errorListItemCreator.setErrorCode(600);
            loadingMoreFailed = true;
            paginate.adapterChanged();
        }
    }

    private void handleFirstPageReceivingError() {
        // Reuses the has-error layout, so this case shows the retry button with a fixed message.
        handleFirstPageHasError("مشکلی پیش آمده است! لطفا بعدا مجددا تلاش کنید");
    }

    @Override
    public void onTicketsCLicked(Entity entity) {
        // Opens the ticket page in an external viewer, addressed by the entity's request id.
        String url = "https://flights.example//flight/showticketapp/" + entity.getRequestId();
        Intent viewTicketIntent = new Intent(Intent.ACTION_VIEW);
        viewTicketIntent.setData(Uri.parse(url));
        startActivity(viewTicketIntent);
    }


    @Override
    public void onFailedResponseClicked() {
        Log.d(TAG, "onFailedResponseClicked ");
        findViewById(R.id.failedLayout).setVisibility(View.GONE);
        // Retries page 1. The page field is not reset, so the reply goes through the first-page
        // branch only while page is still 1.
        getTickets(FIRST_PAGE);
    }

    @Override
    public void onCustomErrorItemCallBack() {
        Log.d(TAG, "onCustomErrorItemCallBack ");
        loadingMoreFailed = false;
        // Steps page back so that the increment in onLoadMore asks again for the page that failed.
        // If page 3 failed, page goes to 2 and the request is again for page 3.
        --page;
        onLoadMore();
        paginate.adapterChanged();
    }

    @Override
    synchronized public void onLoadMore() {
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
        // Uses equality only: paging stops once the last requested page number equals totalPage,
        // for example after page 3 of 3.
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
        // Makes hasLoadingErrorOccurred report an error until the next onLoadMore or a short page
        // clears the flag.
        loadingMoreFailed = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Makes sure a provider exists so the listener can always be cleared.
        if (ticketProvider == null) {
            ticketProvider = new TicketProvider();
        }
        // Detaching the listener keeps responses that arrive after destruction from reaching this
        // activity.
        ticketProvider.setListener(null);
    }


}
