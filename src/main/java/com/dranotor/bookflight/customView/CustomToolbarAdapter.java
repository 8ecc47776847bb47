/*
 * Drives the single toolbar row in one of three layouts: normal (title and back icon), search
 * (normal plus a search icon) and full search (a text field with back and clear icons).
 * customToolbarMode chooses the layout, the view lookups in the holder and the binding. It is also
 * returned as the view type, so changing it and calling notifyDataSetChanged makes the
 * RecyclerView build a new holder for the new layout. Clicking the search icon switches to full
 * search. Back in full search returns to search mode when the toolbar started in search mode, and
 * otherwise goes to the callback. Typed text passes through a DelayHandler before reaching the
 * callback as a query.
 */
package com.dranotor.bookflight.customView;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.essetials.DelayHandler;
import com.dranotor.bookflight.essetials.Utils;

public class CustomToolbarAdapter extends RecyclerView.Adapter<CustomToolbarAdapter.CustomToolbar_VH> implements DelayHandler.OnDelayCompletedListener {
    private static final String TAG = "CustomToolbarAdapter";
    private final int NORMAL_TOOLBAR_MODE = 1;
    private final int SEARCH_TOOLBAR_MODE = 2;
    private final int FULL_SEARCH_TOOLBAR_MODE = 3;
    /**
     * Current mode, changed by search-icon and back clicks and read when the row is created and
     * bound.
     */
    private int customToolbarMode = NORMAL_TOOLBAR_MODE;
    /**
     * First mode ever set, with 0 meaning none yet. Later calls to setCustomToolbarMode leave it
     * alone, so the full-search back button can tell whether a search-mode toolbar should be
     * restored.
     */
    private int mainToolbarMode = 0;
    private CustomToolbarModel customToolbarModel;
    private CustomToolbarAdapterCallBack customToolbarAdapterCallBack;
    /**
     * Held so that mode switches can call setAnimate(true) on it before redrawing.
     */
    private CustomRecyclerView customRecyclerView;
    private Context context;
    private DelayHandler delayHandler;

    public CustomToolbarAdapter(Context context) {
        this.context = context;
        // The adapter listens to its own DelayHandler, and onDelayCompleted receives the text.
        delayHandler = new DelayHandler();
        delayHandler.setOnDelayCompletedListener(this);
    }

    public void setCustomToolbarMode(int customToolbarMode) {
        this.customToolbarMode = customToolbarMode;
        // Example: a first setCustomToolbarMode(2) sets both fields to 2, and a later
        // setCustomToolbarMode(3) changes only customToolbarMode.
        if (mainToolbarMode == 0)
            mainToolbarMode = customToolbarMode;
    }

    public void setData(CustomToolbarModel customToolbarModel, CustomRecyclerView customRecyclerView) {
        this.customToolbarModel = customToolbarModel;
        this.customRecyclerView = customRecyclerView;
        // Rebinds the single row with the new model and replaces the RecyclerView reference on
        // each call.
        notifyDataSetChanged();
    }

    public void setCustomToolbarAdapterCallBack(CustomToolbarAdapterCallBack customToolbarAdapterCallBack) {
        this.customToolbarAdapterCallBack = customToolbarAdapterCallBack;
    }

    @NonNull
    @Override
    public CustomToolbar_VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = null;
        // The layout comes from the mode at creation time. viewType holds the same value, since
        // getItemViewType returns the mode.
        switch (customToolbarMode) {
            case NORMAL_TOOLBAR_MODE:
                v = LayoutInflater.from(context).inflate(R.layout.normal_toolbar, parent, false);
                break;
            case SEARCH_TOOLBAR_MODE:
                v = LayoutInflater.from(context).inflate(R.layout.search_toolbar_layout, parent, false);
                break;
            case FULL_SEARCH_TOOLBAR_MODE:
                v = LayoutInflater.from(context).inflate(R.layout.full_searchmode_toolbar, parent, false);
                break;
        }
        return new CustomToolbar_VH(v);
    }


    @Override
    public void onBindViewHolder(@NonNull CustomToolbar_VH holder, int position) {
        switch (customToolbarMode) {
            case NORMAL_TOOLBAR_MODE:
                bindNormalToolbarMode(holder);
                break;
            case SEARCH_TOOLBAR_MODE:
                bindNormalSearchToolbarMode(holder);
                break;
            case FULL_SEARCH_TOOLBAR_MODE:
                bindFullSearchToolbarMode(holder);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // There is always exactly one row: the toolbar itself.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The RecyclerView only reuses holders with a matching view type, so a holder built for
        // one mode is never rebound after a switch to another mode.
        return customToolbarMode;
    }


    /**
     * Search mode shows the title, back icon and background like normal mode, plus the search
     * icon. Its search icon click is wired in the holder.
     */
    private void bindNormalSearchToolbarMode(CustomToolbar_VH holder) {
        // The search layout must also contain the normal parent, title and back views, which
        // bindSearchToolbarViews looks up through bindNormalToolbarViews.
        bindNormalToolbarMode(holder);
        holder.search.setImageResource(customToolbarModel.searchIconResId);
    }

    private void bindFullSearchToolbarMode(CustomToolbar_VH holder) {
        // Full search draws no title. The hint, colors, icons and search background all come from
        // the model.
        holder.searchQuery.setHint(customToolbarModel.hint);
        holder.searchQuery.setHintTextColor(customToolbarModel.hintColor);
        holder.searchQuery.setTextColor(customToolbarModel.searchQueryColor);
        holder.back.setImageResource(customToolbarModel.backIconResId);
        holder.clear.setImageResource(customToolbarModel.clearIconResId);
        holder.fullToolbarParent.setBackgroundResource(customToolbarModel.searchToolbarModeBackResId);
    }

    private void bindNormalToolbarMode(CustomToolbar_VH holder) {
        holder.toolbarTitle.setText(customToolbarModel.title);
        holder.toolbarTitle.setTextColor(customToolbarModel.titleColor);
        holder.back.setImageResource(customToolbarModel.backIconResId);
        holder.normalToolbarParent.setBackgroundResource(customToolbarModel.normalToolbarModeBackResId);
    }

    @Override
    public void onDelayCompleted(String text) {
        // Runs with whatever text the DelayHandler hands back. Without a callback the query is
        // dropped.
        if (customToolbarAdapterCallBack != null)
            customToolbarAdapterCallBack.onSearchQueryChanged(text);
    }

    /**
     * Implemented by CustomToolbar, which forwards both events to the host's contracts.
     */
    public interface CustomToolbarAdapterCallBack {
        void onToolbarBackClickListener();

        void onSearchQueryChanged(String query);
    }

    /**
     * An inner, non-static class, so its constructor and listeners read the adapter's current
     * mode, context and delayHandler.
     */
    public class CustomToolbar_VH extends RecyclerView.ViewHolder {
        private TextView toolbarTitle;
        private View normalToolbarParent, searchToolbarParent, fullToolbarParent;
        private ImageView back, clear, search;
        private EditText searchQuery;

        public CustomToolbar_VH(@NonNull View itemView) {
            super(itemView);
            // Reads the mode at construction, so the fields for other modes stay null. For
            // example, a normal holder has no search, clear or searchQuery view.
            switch (customToolbarMode) {
                case NORMAL_TOOLBAR_MODE:
                    bindNormalToolbarViews();
                    break;
                case SEARCH_TOOLBAR_MODE:
                    bindSearchToolbarViews();
                    break;
                case FULL_SEARCH_TOOLBAR_MODE:
                    bindFullSearchToolbarViews();
                    break;
            }
        }

        private void bindFullSearchToolbarViews() {
            fullToolbarParent = itemView.findViewById(R.id.full_search_toolbar_parent);
            searchQuery = itemView.findViewById(R.id.edtSearchQuery);
            // Each holder built for full search adds its own watcher to its own EditText.
            searchQuery.addTextChangedListener(new OnSearchQueryChangeListener());
            searchQuery.setTypeface(Utils.getFont(context));
            back = itemView.findViewById(R.id.imgBackSearchToolbar);
            back.setOnClickListener(new OnFullSearchBackImageClickListener());
            clear = itemView.findViewById(R.id.imgClearSearchToolbar);
            clear.setOnClickListener(new OnClearImageClickListener());

        }


        private void bindSearchToolbarViews() {
            searchToolbarParent = itemView.findViewById(R.id.search_toolbar_parent);
            search = itemView.findViewById(R.id.imgFullSearchToolbar);
            search.setOnClickListener(new OnSearchImageClickListener());
            // Normal views are looked up after the search views, so search mode shares the normal
            // back listener.
            bindNormalToolbarViews();
        }

        private void bindNormalToolbarViews() {
            normalToolbarParent = itemView.findViewById(R.id.normal_toolbar_parent);
            toolbarTitle = itemView.findViewById(R.id.txtToolbarTitle);
            back = itemView.findViewById(R.id.imgNormalToolbarBack);
            // Normal and search modes share this listener, so their back icon always goes straight
            // to the callback.
            back.setOnClickListener(new OnNormalBackImageClickListener());
        }


        /**
         * listens for searchQuery changes
         */
        private class OnSearchQueryChangeListener implements TextWatcher {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, a clear included, hands the complete current text to the
                // DelayHandler rather than just the changed part.
                delayHandler.startDelay(s.toString());
            }
        }

        private class OnClearImageClickListener implements View.OnClickListener {

            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged, so clearing also sends an empty query
                // through the delay to the callback.
                searchQuery.setText("");
            }
        }
    }

    /**
     * listens for backImage click in fullSearch mode
     */
    private class OnFullSearchBackImageClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Example: a toolbar declared with mode 2 that entered full search returns to search
            // mode here, hides the keyboard and redraws. A toolbar declared with mode 3 has
            // mainToolbarMode 3 and reports the back click instead.
            if (mainToolbarMode == SEARCH_TOOLBAR_MODE) {
                // Goes through setCustomToolbarMode, which leaves mainToolbarMode unchanged
                // because it is already set.
                setCustomToolbarMode(SEARCH_TOOLBAR_MODE);
                customRecyclerView.setAnimate(true);
                Utils.hideSoftKeyBoard(v);
                notifyDataSetChanged();
            } else if (customToolbarAdapterCallBack != null) {
                customToolbarAdapterCallBack.onToolbarBackClickListener();
            }
        }
    }

    /**
     * listens for backImage click in normal mode
     */
    private class OnNormalBackImageClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (customToolbarAdapterCallBack != null)
                customToolbarAdapterCallBack.onToolbarBackClickListener();
        }
    }

    /**
     * listens for searchIcon Click in search mode
     */
    private class OnSearchImageClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Sets the field directly. mainToolbarMode keeps the starting search mode so the back
            // button can return to it.
            customToolbarMode = FULL_SEARCH_TOOLBAR_MODE;
            customRecyclerView.setAnimate(true);
            // The new view type makes the RecyclerView create a full-search holder in place of the
            // search one.
            notifyDataSetChanged();
        }
    }
}
