package com.paginate;

import androidx.recyclerview.widget.RecyclerView;

import com.paginate.recycler.RecyclerPaginate;

/**
 * Stand-in for the paginate library's Paginate (not served in a matching version): only the
 * members this app calls. Entry point for endless scrolling on a RecyclerView; the work is done by
 * {@link RecyclerPaginate}.
 */
public abstract class Paginate {

    /**
     * Starts a builder for the RecyclerView, which must already have its adapter and layout
     * manager set.
     */
    public static RecyclerPaginate.Builder with(RecyclerView recyclerView, Callbacks callbacks) {
        return new RecyclerPaginate.Builder(recyclerView, callbacks);
    }

    /**
     * Detaches the paginator and puts the original adapter back on the RecyclerView.
     */
    public abstract void unbind();

    /**
     * Re-reads the callbacks and redraws the loading/error row, for example after a page failed.
     */
    public abstract void adapterChanged();

    /**
     * What the paginator asks of the screen that owns the list.
     */
    public interface Callbacks {

        /** Called when the next page should be requested. */
        void onLoadMore();

        /** True while a page request is in progress. */
        boolean isLoading();

        /** True once no further page is to be requested. */
        boolean hasLoadedAllItems();

        /** True while the last page request failed; the error row is shown then. */
        boolean hasLoadingErrorOccurred();

        /** Lets the owner record a failed page; the paginator itself never calls it. */
        void onLoadMoreFailed();
    }
}
