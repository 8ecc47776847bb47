package com.paginate.recycler;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.paginate.Paginate;

import java.util.List;

/**
 * Stand-in for the paginate library's RecyclerPaginate (not served in a matching version): only
 * the members this app calls. Puts a wrapping adapter on the RecyclerView that appends one footer
 * row (loading or error), and calls {@link Paginate.Callbacks#onLoadMore()} when the last visible
 * row comes within the trigger threshold of the end. The check runs after every scroll, after
 * every change of the wrapped adapter and right after build, so a short first page is followed
 * by the next one without scrolling.
 */
public final class RecyclerPaginate extends Paginate {

    private static final int FOOTER_NONE = 0;
    private static final int FOOTER_LOADING = 1;
    private static final int FOOTER_ERROR = 2;
    /** Footer view types, chosen far away from the small types app adapters use. */
    private static final int VIEW_TYPE_LOADING = Integer.MAX_VALUE - 50;
    private static final int VIEW_TYPE_ERROR = Integer.MAX_VALUE - 51;

    private final RecyclerView recyclerView;
    private final Callbacks callbacks;
    private final int loadingTriggerThreshold;
    private final boolean addLoadingListItem;
    private final boolean addErrorListItem;
    private final LoadingListItemCreator loadingListItemCreator;
    private final ErrorListItemCreator errorListItemCreator;
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> wrapped;
    private final FooterAdapter footerAdapter = new FooterAdapter();
    /** The footer currently announced to the RecyclerView. */
    private int footer;
    /** The wrapped adapter's item count as last announced to the RecyclerView. */
    private int knownItemCount;
    private boolean bound = true;

    private final Runnable check = this::checkEndOffset;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
            // Also called with (0, 0) after a layout that changed the visible rows.
            scheduleCheck();
        }
    };

    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            knownItemCount = wrapped.getItemCount();
            footer = computeFooter();
            footerAdapter.notifyDataSetChanged();
            scheduleCheck();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            relay(0, () -> footerAdapter.notifyItemRangeChanged(positionStart, itemCount));
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            relay(0, () -> footerAdapter.notifyItemRangeChanged(positionStart, itemCount, payload));
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            relay(itemCount, () -> footerAdapter.notifyItemRangeInserted(positionStart, itemCount));
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            relay(-itemCount, () -> footerAdapter.notifyItemRangeRemoved(positionStart, itemCount));
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            relay(0, () -> {
                if (itemCount == 1) {
                    footerAdapter.notifyItemMoved(fromPosition, toPosition);
                } else {
                    footerAdapter.notifyDataSetChanged();
                }
            });
        }
    };

    @SuppressWarnings("unchecked")
    private RecyclerPaginate(Builder builder) {
        recyclerView = builder.recyclerView;
        callbacks = builder.callbacks;
        loadingTriggerThreshold = builder.loadingTriggerThreshold;
        addLoadingListItem = builder.addLoadingListItem;
        addErrorListItem = builder.addErrorListItem;
        loadingListItemCreator = builder.loadingListItemCreator != null
                ? builder.loadingListItemCreator : new ProgressBarCreator();
        errorListItemCreator = builder.errorListItemCreator != null
                ? builder.errorListItemCreator : ErrorListItemCreator.DEFAULT;
        if (recyclerView.getAdapter() == null) {
            throw new IllegalStateException("The RecyclerView needs an adapter before Paginate is built");
        }
        wrapped = (RecyclerView.Adapter<RecyclerView.ViewHolder>) recyclerView.getAdapter();

        knownItemCount = wrapped.getItemCount();
        footer = computeFooter();
        footerAdapter.setHasStableIds(wrapped.hasStableIds());
        wrapped.registerAdapterDataObserver(observer);
        recyclerView.setAdapter(footerAdapter);
        recyclerView.addOnScrollListener(scrollListener);
        scheduleCheck();
    }

    @Override
    public void unbind() {
        if (!bound) {
            return;
        }
        bound = false;
        recyclerView.removeOnScrollListener(scrollListener);
        recyclerView.removeCallbacks(check);
        wrapped.unregisterAdapterDataObserver(observer);
        if (recyclerView.getAdapter() == footerAdapter) {
            recyclerView.setAdapter(wrapped);
        }
    }

    @Override
    public void adapterChanged() {
        if (!bound) {
            return;
        }
        int previous = footer;
        updateFooter();
        // Same kind of footer: rebind it anyway, the creator may show something new (error code).
        if (previous == footer && footer != FOOTER_NONE) {
            footerAdapter.notifyItemChanged(knownItemCount);
        }
        scheduleCheck();
    }

    /**
     * Forwards a change of the wrapped adapter. If its item count does not match what the change
     * announces (an adapter that appends rows but reports them as changed), the whole list is
     * refreshed instead, so the RecyclerView never sees an inconsistent count.
     */
    private void relay(int countDelta, Runnable notify) {
        int now = wrapped.getItemCount();
        if (now == knownItemCount + countDelta) {
            knownItemCount = now;
            notify.run();
            updateFooter();
        } else {
            knownItemCount = now;
            footer = computeFooter();
            footerAdapter.notifyDataSetChanged();
        }
        scheduleCheck();
    }

    /** Runs the end check once the current callback or layout pass is over. */
    private void scheduleCheck() {
        recyclerView.removeCallbacks(check);
        recyclerView.post(check);
    }

    private void checkEndOffset() {
        if (!bound) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int lastVisible = -1;
        if (layoutManager != null) {
            for (int i = 0; i < layoutManager.getChildCount(); i++) {
                View child = layoutManager.getChildAt(i);
                if (child != null) {
                    lastVisible = Math.max(lastVisible, layoutManager.getPosition(child));
                }
            }
        }
        // Real rows below the last visible one; with nothing laid out yet, all of them.
        int remaining = knownItemCount - 1 - lastVisible;
        if (remaining <= loadingTriggerThreshold
                && !callbacks.isLoading()
                && !callbacks.hasLoadedAllItems()
                && !callbacks.hasLoadingErrorOccurred()) {
            callbacks.onLoadMore();
        }
        updateFooter();
    }

    private int computeFooter() {
        if (addErrorListItem && callbacks.hasLoadingErrorOccurred()) {
            return FOOTER_ERROR;
        }
        if (addLoadingListItem && (callbacks.isLoading() || !callbacks.hasLoadedAllItems())) {
            return FOOTER_LOADING;
        }
        return FOOTER_NONE;
    }

    /** Announces a change of the footer row, which always sits right after the wrapped rows. */
    private void updateFooter() {
        int next = computeFooter();
        if (next == footer) {
            return;
        }
        int previous = footer;
        footer = next;
        if (previous == FOOTER_NONE) {
            footerAdapter.notifyItemInserted(knownItemCount);
        } else if (next == FOOTER_NONE) {
            footerAdapter.notifyItemRemoved(knownItemCount);
        } else {
            footerAdapter.notifyItemChanged(knownItemCount);
        }
    }

    private static boolean isFooterType(int viewType) {
        return viewType == VIEW_TYPE_LOADING || viewType == VIEW_TYPE_ERROR;
    }

    /**
     * The adapter the RecyclerView sees: the wrapped rows, then the footer row if any.
     */
    private final class FooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private boolean isFooter(int position) {
            return position >= knownItemCount;
        }

        @Override
        public int getItemCount() {
            return knownItemCount + (footer == FOOTER_NONE ? 0 : 1);
        }

        @Override
        public int getItemViewType(int position) {
            if (isFooter(position)) {
                return footer == FOOTER_ERROR ? VIEW_TYPE_ERROR : VIEW_TYPE_LOADING;
            }
            return wrapped.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            return isFooter(position) ? Long.MIN_VALUE : wrapped.getItemId(position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == VIEW_TYPE_LOADING) {
                return loadingListItemCreator.onCreateViewHolder(parent, viewType);
            }
            if (viewType == VIEW_TYPE_ERROR) {
                return errorListItemCreator.onCreateViewHolder(parent, viewType);
            }
            return wrapped.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder.getItemViewType() == VIEW_TYPE_LOADING) {
                loadingListItemCreator.onBindViewHolder(holder, position);
            } else if (holder.getItemViewType() == VIEW_TYPE_ERROR) {
                errorListItemCreator.onBindViewHolder(holder, position);
            } else {
                wrapped.onBindViewHolder(holder, position);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position,
                                     @NonNull List<Object> payloads) {
            if (isFooterType(holder.getItemViewType())) {
                onBindViewHolder(holder, position);
            } else {
                wrapped.onBindViewHolder(holder, position, payloads);
            }
        }

        @Override
        public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
            if (!isFooterType(holder.getItemViewType())) {
                wrapped.onViewRecycled(holder);
            }
        }

        @Override
        public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
            if (!isFooterType(holder.getItemViewType())) {
                wrapped.onViewAttachedToWindow(holder);
            }
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
            if (!isFooterType(holder.getItemViewType())) {
                wrapped.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView rv) {
            wrapped.onAttachedToRecyclerView(rv);
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView rv) {
            wrapped.onDetachedFromRecyclerView(rv);
        }
    }

    /** Loading row used when no creator is set: a centred indeterminate ProgressBar. */
    private static final class ProgressBarCreator implements LoadingListItemCreator {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ProgressBar progressBar = new ProgressBar(parent.getContext());
            progressBar.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(progressBar) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }
    }

    /**
     * Collects the settings; {@link #build()} attaches the paginator to the RecyclerView.
     */
    public static class Builder {

        private final RecyclerView recyclerView;
        private final Callbacks callbacks;
        private int loadingTriggerThreshold = 5;
        private boolean addLoadingListItem = true;
        private boolean addErrorListItem = false;
        private LoadingListItemCreator loadingListItemCreator;
        private ErrorListItemCreator errorListItemCreator;

        public Builder(RecyclerView recyclerView, Callbacks callbacks) {
            this.recyclerView = recyclerView;
            this.callbacks = callbacks;
        }

        /** onLoadMore fires when at most this many rows are left below the last visible one. */
        public Builder setLoadingTriggerThreshold(int threshold) {
            this.loadingTriggerThreshold = threshold;
            return this;
        }

        public Builder addLoadingListItem(boolean addLoadingListItem) {
            this.addLoadingListItem = addLoadingListItem;
            return this;
        }

        public Builder setLoadingListItemCreator(LoadingListItemCreator creator) {
            this.loadingListItemCreator = creator;
            return this;
        }

        public Builder addErrorListItem(boolean addErrorListItem) {
            this.addErrorListItem = addErrorListItem;
            return this;
        }

        public Builder setCustomErrorItemCreator(ErrorListItemCreator creator) {
            this.errorListItemCreator = creator;
            return this;
        }

        public Paginate build() {
            return new RecyclerPaginate(this);
        }
    }
}
