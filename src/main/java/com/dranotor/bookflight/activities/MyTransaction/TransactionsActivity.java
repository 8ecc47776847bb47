/*
 * Shows the signed-in user's transactions as a paged list. onCreate sets up the toolbar and views,
 * then requests page 1 through a lazily created TransactionProvider. The provider answers through
 * the TransactionListener callbacks, and each callback branches on the page field to choose
 * between first-page and later-page handling. A non-empty first page sets totalPage, and when
 * there is more than one page it builds a Paginate instance. Paginate then drives onLoadMore,
 * reading isLoading, hasLoadedAllItems and hasLoadingErrorOccurred. Later-page failures set an
 * error code and the loadingMoreFailed flag. Tapping the resulting error row requests the failed
 * page again.
 */
package com.dranotor.bookflight.activities.MyTransaction;

import android.content.Intent;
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
import com.dranotor.bookflight.activities.LogIn;
import com.dranotor.bookflight.activities.ParentActivity;
import com.dranotor.bookflight.adapters.TransactionAdapter;
import com.dranotor.bookflight.controller.TransactionProvider;
import com.dranotor.bookflight.essetials.SharedPrefManager;
import com.dranotor.bookflight.essetials.Utils;
import com.dranotor.bookflight.models.pagination.CustomErrorListItemCreator;
import com.dranotor.bookflight.models.pagination.CustomLoadingListItemCreator;
import com.dranotor.bookflight.models.pagination.OnCustomErrorItemListener;
import com.dranotor.bookflight.models.transactions.TransactionRequest;
import com.dranotor.bookflight.models.transactions.TransactionResponse;
import com.dranotor.bookflight.viewholders.FailedResponse_VH;
import com.paginate.Paginate;

public class TransactionsActivity extends ParentActivity implements TransactionProvider.TransactionListener,
        FailedResponse_VH.OnFailedResponseClickListener, Paginate.Callbacks, OnCustomErrorItemListener {

    private static final String TAG = TransactionsActivity.class.getSimpleName();
    /**
     * Passed to Paginate as its loading trigger threshold, which sets how close to the end of the
     * list a scroll must come before the next page is requested.
     */
    private final int LOAD_MORE_THRESHOLD = 10;
    private final int FIRST_PAGE = 1;
    /**
     * This is the divisor for totalPage and the size below which a later page counts as short.
     */
    private final int PAGE_SIZE = 10;
    private SharedPrefManager manager;
    private RecyclerView recyclerViewTransaction;
    private LinearLayoutManager linearLayoutManager;
    private TransactionAdapter transactionAdapter;
    private TransactionProvider provider;
    private FailedResponse_VH failedResponseVh;
    private TransactionRequest transactionRequest;
    /**
     * page holds the number of the most recently requested page, because onLoadMore increments it
     * before the request. totalPage stays 0 until a non-empty first page arrives.
     */
    private int page = FIRST_PAGE, totalPage = 0;
    private Paginate paginate;
    private CustomLoadingListItemCreator loadingListItemCreator;
    private CustomErrorListItemCreator errorListItemCreator;
    /**
     * Reported to Paginate through isLoading, so no further page is requested while one is still
     * pending.
     */
    private boolean loading;
    private boolean loadingMoreFailed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_transaction_2);
        overridePendingTransition(R.anim.in_right, R.anim.out_right);
        manager = new SharedPrefManager(this);
        initialToolbar();
        bindViews();
        getTransaction(FIRST_PAGE);
    }

    /**
     * Unbinds any earlier Paginate so a repeated first-page load does not attach a second one to
     * the same RecyclerView. It then resets page and loading before building the new instance.
     */
    private void setUpPagination() {
        if(paginate!=null){
            paginate.unbind();
        }
        loadingListItemCreator = new CustomLoadingListItemCreator();
        errorListItemCreator = new CustomErrorListItemCreator();
        errorListItemCreator.setOnCustomErrorItemListener(this);
        loading = false;
        page = FIRST_PAGE;
        paginate = Paginate.with(recyclerViewTransaction, this)
                .setLoadingTriggerThreshold(LOAD_MORE_THRESHOLD)
                .addLoadingListItem(true)
                .setLoadingListItemCreator(loadingListItemCreator)
                .addErrorListItem(true)
                .setCustomErrorItemCreator(errorListItemCreator)
                .build();
    }

    /**
     * The full-screen spinner is shown only for page 1; later pages rely on Paginate's loading
     * row. A single TransactionRequest is reused, and only its page number changes between calls.
     */
    private void getTransaction(int pageNumber) {
        if (pageNumber == FIRST_PAGE) {
            findViewById(R.id.transaction_progress).setVisibility(View.VISIBLE);
        }
        bindProvider();
        if (transactionRequest == null) {
            transactionRequest = new TransactionRequest();
        }
        transactionRequest.setPageNumber(pageNumber);
        provider.transactionAction(this, transactionRequest);
    }

    /**
     * The provider is created once, and this activity is registered as its listener at that time.
     */
    private void bindProvider() {
        if (provider == null) {
            provider = new TransactionProvider();
            provider.setListener(this);
        }
    }

    private void initialToolbar() {
        Toolbar toolbar = findViewById(R.id.transaction_toolbar);
        ImageButton three_dots = toolbar.findViewById(R.id.three_dots);
        three_dots.setVisibility(View.GONE);
        ImageButton rightButton = toolbar.findViewById(R.id.toolbar_navigation_btn);
        toolbar.findViewById(R.id.toolbar_navigation_btn)
                .setVisibility(View.INVISIBLE);
        TextView toolbarText = toolbar.findViewById(R.id.toolbar_txt);
        toolbarText.setVisibility(View.VISIBLE);
        rightButton.setImageResource(R.drawable.ic_back);
        rightButton.setVisibility(View.VISIBLE);
        TextView toolbarTitle = toolbar.findViewById(R.id.title);
        toolbarTitle.setTypeface(Utils.getBoldFont(this));
        toolbarTitle.setText(R.string.my_transaction);
        setSupportActionBar(toolbar);
        // The back button goes through onBackPressed, so any back-press handling the activity has
        // also applies here.
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TransactionsActivity.this.onBackPressed();
            }
        });
    }

    private void bindViews() {
        ((TextView) findViewById(R.id.trakonesh_txt)).setTypeface(Utils.getFont(this));
        recyclerViewTransaction = findViewById(R.id.recycle_transaction);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerViewTransaction.setLayoutManager(linearLayoutManager);
        transactionAdapter = new TransactionAdapter(this);
        recyclerViewTransaction.setAdapter(transactionAdapter);
        // Wraps the activity's root view so the failure message and retry button can be driven
        // from this class.
        failedResponseVh = new FailedResponse_VH(findViewById(R.id.activity_my_transaction));
        failedResponseVh.setOnFailedResponseClickListener(this);
    }


    @Override
    public void onTransactionSuccess(TransactionResponse transactionResponse) {
        // The spinner is hidden on every success, whichever page arrived.
        findViewById(R.id.transaction_progress).setVisibility(View.GONE);
        if (page == FIRST_PAGE) {
            handleFirstPageSuccess(transactionResponse);
        } else {
            handleAfterFirstPagesSuccess(transactionResponse);
        }
        // Cleared only after the data is handed to the adapter, so Paginate can ask for the next
        // page from then on.
        loading = false;
    }

    private void handleAfterFirstPagesSuccess(TransactionResponse transactionResponse) {
        // A page shorter than PAGE_SIZE clears the failure flag. Stopping further loads is left to
        // hasLoadedAllItems, which compares page with totalPage.
        if ((transactionResponse.getResultObject()
                .getEntities()
                .size()) < PAGE_SIZE) {
            loadingMoreFailed = false;
        }
        transactionAdapter.setData(transactionResponse.getResultObject().getEntities());
    }

    private void handleFirstPageSuccess(TransactionResponse transactionResponse) {
        // An empty first page shows the empty-list text and sets up no pagination.
        if (transactionResponse.getResultObject()
                .getEntities()
                .size() > 0) {
            transactionAdapter.setData(transactionResponse.getResultObject().getEntities());
            bindTotalCount(transactionResponse.getResultObject().getTotalCount());
            // Pagination is only built when more pages exist. For example, a totalCount of 10
            // gives totalPage 1 and no Paginate, while 11 gives totalPage 2.
            if (totalPage > 1) {
                setUpPagination();
            }
        } else {
            findViewById(R.id.trakonesh_txt).setVisibility(View.VISIBLE);
        }
    }

    private void bindTotalCount(int totalCount) {
        // Integer division rounded up. For example, 25 items give 3 pages, 20 items give 2, and 5 items
        // give 1.
        totalPage = (totalCount + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    @Override
    public void onTransactionHasError(String message) {
        // For later pages, the error row is shown instead of the failure screen. Each failure
        // callback puts its own code on the error item creator, sets loadingMoreFailed, and calls
        // adapterChanged so the list redraws with the error row.
        if (page == FIRST_PAGE) {
            handleFirstPageError(message);
        } else {
            errorListItemCreator.setErrorCode(700);
            loadingMoreFailed = true;
            paginate.adapterChanged();
        }
    }

    /**
     * Used for message errors on the first page. The text comes from the provider and the retry
     * button is hidden.
     */
    private void handleFirstPageError(String message) {
        findViewById(R.id.transaction_progress).setVisibility(View.GONE);
        findViewById(R.id.failedLayout).setVisibility(View.VISIBLE);
        failedResponseVh.setFailedMessageText(message);
        failedResponseVh.setRetryButton_VS(View.GONE);
    }

    @Override
    public void onTransactionServerError() {
        if (page == FIRST_PAGE) {
            handleFirstPageServerError();
        } else {
            errorListItemCreator.setErrorCode(500);
            loadingMoreFailed = true;
            paginate.adapterChanged();
        }
    }

    private void handleFirstPageServerError() {
        // Reuses the message-error screen with a fixed text, so the retry button is hidden for
        // server errors as well.
        handleFirstPageError(" با عرض پوزش، سرور در حال حاضر قادر به پاسخگویی نیست.");
    }

    @Override
    public void onTransactionNotReceived() {
        if (page == FIRST_PAGE) {
            handleFirstPageReceivingError();
        } else {
            errorListItemCreator.setErrorCode(600);
            loadingMoreFailed = true;
            paginate.adapterChanged();
        }
    }

    /**
     * Unlike the other first-page failures, this one shows the retry button, which leads to
     * onFailedResponseClicked.
     */
    private void handleFirstPageReceivingError() {
        findViewById(R.id.transaction_progress).setVisibility(View.GONE);
        findViewById(R.id.failedLayout).setVisibility(View.VISIBLE);
        failedResponseVh.setFailedMessageText("مشکلی پیش آمده است! لطفا مجددا تلاش کنید");
        failedResponseVh.setRetryButton_VS(View.VISIBLE);
    }

    @Override
    public void onUnauthorizedUser(String errorMsg) {
        // Shows the message and opens the login screen. This activity does not finish and stays on
        // the back stack.
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
        startActivity(new Intent(this, LogIn.class));
    }

    @Override
    public void onFailedResponseClicked() {
        // Hides the failure screen and requests page 1 again; getTransaction shows the spinner
        // once more.
        findViewById(R.id.failedLayout).setVisibility(View.GONE);
        getTransaction(FIRST_PAGE);
    }

    @Override
    public synchronized void onLoadMore() {
        Log.d(TAG, "onLoadMore ");
        loadingMoreFailed = false;
        loading = true;
        // The pre-increment stores the new page number before the request. Starting from page 1,
        // this requests page 2, and the callbacks then see page 2 and take the later-page branch.
        getTransaction(++page);
    }

    @Override
    public synchronized boolean isLoading() {
        Log.d(TAG, "isLoading ");
        return loading;
    }

    @Override
    public boolean hasLoadedAllItems() {
        Log.d(TAG, "hasLoadedAllItems totalPage: " + totalPage);
        // Turns true as soon as the last page has been requested, because page is incremented at
        // request time. For example, with totalPage 3 it becomes true once page 3 is requested.
        return page == totalPage;
    }

    @Override
    public synchronized boolean hasLoadingErrorOccurred() {
        Log.d(TAG, "hasLoadingErrorOccurred " + loadingMoreFailed);
        return loadingMoreFailed;
    }

    @Override
    public void onLoadMoreFailed() {
        Log.d(TAG, "onLoadMoreFailed ");
        // Sets the flag that hasLoadingErrorOccurred reports back.
        loadingMoreFailed = true;
    }

    @Override
    public void onCustomErrorItemCallBack() {
        Log.d(TAG, "onCustomErrorItemCallBack ");
        loadingMoreFailed = false;
        // Stepping back one page cancels out onLoadMore's increment, so the same page is requested
        // again. For example, after page 3 fails, page drops to 2 and onLoadMore requests page 3.
        page--;
        onLoadMore();
        // Makes the list redraw so the error row gives way to the loading row.
        paginate.adapterChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A provider is created if none exists so setListener has a receiver even when no
        // request was made.
        if (provider == null) {
            provider = new TransactionProvider();
        }
        // Clearing the listener removes the provider's reference to this activity once it is
        // destroyed.
        provider.setListener(null);
    }


}
