/*
 * A RelativeLayout that builds a toolbar from XML attributes and shows it through a one-item
 * RecyclerView. The attribute constructor reads ctToolbarMode and, only when that attribute is
 * present, fills a CustomToolbarModel.Builder from the other attributes, inflates custom_toolbar
 * into itself and hands the built model and the mode to a CustomToolbarAdapter. The adapter
 * reports back-icon clicks and search text through the CustomToolbarAdapterCallBack methods here,
 * which pass them on to whichever contract the host has set. The builder is kept so that later
 * title changes rebuild the model from the same values.
 */
package com.dranotor.bookflight.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.dranotor.bookflight.R;

public class CustomToolbar extends RelativeLayout implements CustomToolbarAdapter.CustomToolbarAdapterCallBack {
    private static final String TAG = "CustomToolbar";
    private final int NORMAL_TOOLBAR_MODE = 1;
    private final int SEARCH_TOOLBAR_MODE = 2;
    private final int FULL_SEARCH_TOOLBAR_MODE = 3;
    /**
     * Mode read from ctToolbarMode: 1 normal, 2 search, 3 full search, matching the adapter's
     * constants. It is handed to the adapter once, as the adapter's starting mode.
     */
    private int toolbarMode = NORMAL_TOOLBAR_MODE;
    private CustomToolbarAdapter toolbarAdapter;
    private CustomRecyclerView customRecyclerView;
    private CustomToolbarModel customToolbarModel;
    /**
     * Kept after inflation so setCustomToolbarTitle can change one value and rebuild a model with
     * every other attribute unchanged.
     */
    private CustomToolbarModel.Builder builder;
    private CustomToolbarContract.NormalContract normalContract;
    private CustomToolbarContract.SearchSupportContract searchSupportContract;

    /**
     * This constructor calls no init, so nothing is inflated and toolbarAdapter and builder stay
     * null.
     */
    public CustomToolbar(Context context) {
        super(context);
    }

    public void setNormalContract(CustomToolbarContract.NormalContract normalContract) {
        this.normalContract = normalContract;
    }

    public void setSearchSupportContract(CustomToolbarContract.SearchSupportContract searchSupportContract) {
        this.searchSupportContract = searchSupportContract;
    }

    public CustomToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomToolbar);
        // Without ctToolbarMode no layout is inflated and the adapter and builder stay null, so
        // setCustomToolbarTitle is only usable on a toolbar that declares the mode.
        if (ta.hasValue(R.styleable.CustomToolbar_ctToolbarMode)) {
            toolbarMode = ta.getInt(R.styleable.CustomToolbar_ctToolbarMode, NORMAL_TOOLBAR_MODE);
            bindToolbarAttrs(context, ta);
        }
        // The TypedArray is recycled only after bindToolbarAttrs has read every value from it, so
        // the binding has to stay before this call.
        ta.recycle();
    }

    private void bindToolbarAttrs(Context context, TypedArray ta) {
        builder = new CustomToolbarModel.Builder();
        String title = ta.getString(R.styleable.CustomToolbar_ctToolbarTitle);
        // A missing title leaves the builder's title null, and a missing hint keeps the builder's
        // empty default.
        if (title != null)
            builder.setTitle(title);
        String hint = ta.getString(R.styleable.CustomToolbar_ctHint);
        if (hint != null)
            builder.setHint(hint);
        // Colors fall back to colorPrimary for the title and the query and to black for the hint.
        // Icons and backgrounds fall back to the same drawables the builder already uses as its
        // defaults.
        int titleColor = ta.getColor(R.styleable.CustomToolbar_ctToolbarTitleColor, context.getResources().getColor(R.color.colorPrimary));
        builder.setTitleColor(titleColor);
        int hintColor = ta.getColor(R.styleable.CustomToolbar_ctHintColor, context.getResources().getColor(R.color.black));
        builder.setHintColor(hintColor);
        int searchQueryColor = ta.getColor(R.styleable.CustomToolbar_ctSearchQueryColor, context.getResources().getColor(R.color.colorPrimary));
        builder.setSearchQueryColor(searchQueryColor);
        int searchIconResId = ta.getResourceId(R.styleable.CustomToolbar_ctSearchIcon, R.drawable.ic_search);
        builder.setSearchIconResId(searchIconResId);
        int backIconResId = ta.getResourceId(R.styleable.CustomToolbar_ctBackIcon, R.drawable.ic_back);
        builder.setBackIconResId(backIconResId);
        int clearIconResId = ta.getResourceId(R.styleable.CustomToolbar_ctClearIcon, R.drawable.ic_close);
        builder.setClearIconResId(clearIconResId);
        int normalToolbarModeBackResId = ta.getResourceId(R.styleable.CustomToolbar_ctNormalModeBackground, R.drawable.normal_toolbar_background);
        builder.setNormalToolbarModeBackResId(normalToolbarModeBackResId);
        int searchToolbarModeBackResId = ta.getResourceId(R.styleable.CustomToolbar_ctSearchToolbarBackground, R.drawable.search_toolbar_background);
        builder.setSearchToolbarModeBackResId(searchToolbarModeBackResId);

        // Inflated with this view as the root, so the toolbar layout is attached directly as this
        // view's child.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.custom_toolbar, this);
        customRecyclerView = view.findViewById(R.id.toolbarRecyclerView);
        toolbarAdapter = new CustomToolbarAdapter(getContext());
        // The mode is set before the adapter is attached so the first holder it creates uses the
        // chosen layout. The first mode passed also becomes the adapter's fixed main mode.
        toolbarAdapter.setCustomToolbarMode(toolbarMode);
        customRecyclerView.setAdapter(toolbarAdapter);
        customToolbarModel = builder.build();
        toolbarAdapter.setData(customToolbarModel, customRecyclerView);
        toolbarAdapter.setCustomToolbarAdapterCallBack(this);
    }

    /**
     * used to change the toolbar title dynamically
     *
     * @param title new title
     */
    public void setCustomToolbarTitle(String title) {
        // Requires that bindToolbarAttrs has run, since builder and toolbarAdapter are created
        // there. The builder keeps the new title, so any later rebuild carries it too, and setData
        // redraws the single row with the new model.
        toolbarAdapter.setData(builder.setTitle(title).build(), customRecyclerView);
    }

    @Override
    public void onToolbarBackClickListener() {
        // When both contracts are set, only the normal contract hears the back click.
        if (normalContract != null)
            normalContract.onBackClicked();
        else if (searchSupportContract != null)
            searchSupportContract.onBackClicked();
    }

    @Override
    public void onSearchQueryChanged(String query) {
        // Receives the text passed on by the adapter's delay handler and forwards it as a
        // CharSequence. With no search contract set, the query is dropped.
        if (searchSupportContract != null)
            searchSupportContract.onSearchQuery(query);
    }


}
