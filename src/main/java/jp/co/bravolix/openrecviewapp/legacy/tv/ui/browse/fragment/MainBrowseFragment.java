/*
 * TV home fragment that copies its public fields into the leanback browse fragment in onCreate. It
 * wraps the owner's adapter in a second adapter, pages, which is rebuilt by syncPages whenever the
 * owner's adapter reports a change. A row whose content starts with a BrowsePage becomes a
 * BrowsePageRow, and the registered factory hands that page back as the main fragment.
 * onViewCreated keeps references to the headers fragment, the main rows adapter and the title view
 * for later use.
 */
package jp.co.bravolix.openrecviewapp.legacy.tv.ui.browse.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.leanback.app.BrowseSupportFragment;
import androidx.leanback.app.HeadersSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.PresenterSelector;
import androidx.leanback.widget.SearchOrbView;
import androidx.leanback.widget.TitleView;

import jp.co.bravolix.openrecviewapp.legacy.tv.ui.browse.BrowsePage;

/**
 * The TV home: headers on the left, and for the selected header its page of rows. The owner sets
 * the fields before the fragment is added; they are applied when it is created. Each row of
 * {@link #adapter} whose own adapter holds a page (a {@link BrowsePage}, such as a group of rows)
 * becomes a header that opens that page.
 */
public class MainBrowseFragment extends BrowseSupportFragment {

    /** Told when the headers column has finished opening or closing. */
    public static class OnHeadersTransitionListener extends BrowseSupportFragment.BrowseTransitionListener {
    }

    /**
     * Must be set before onCreate; while it is null no adapter is installed and pages stays null.
     */
    public ObjectAdapter adapter;
    /** The headers shown: the rows of adapter, with pages as page headers. */
    public ArrayObjectAdapter pages;
    public HeadersSupportFragment headersFragment;
    public BrowseSupportFragment.MainFragmentRowsAdapter mainRowsAdapter;
    public TitleView titleView;
    public BrowsePage currentPage;
    public View.OnClickListener onSearchClickedListener;
    public OnItemViewClickedListener onItemClickedListener;
    public OnItemViewSelectedListener onItemSelectedListener;
    /**
     * brandColorSet is kept apart from the value because 0 is also a valid colour, so the flag
     * alone tells whether one was given.
     */
    public int brandColor;
    public boolean brandColorSet;
    /**
     * searchAffordanceColorSet marks these colours as given, just as brandColorSet does for the
     * brand colour.
     */
    public SearchOrbView.Colors searchAffordanceColors;
    public boolean searchAffordanceColorSet;
    public Drawable badgeDrawable;
    public PresenterSelector headerPresenterSelector;
    public OnHeadersTransitionListener headersTransitionListener;

    public MainBrowseFragment() {
        // Registered in the constructor, before leanback may ask for the main fragment of a
        // BrowsePageRow.
        getMainFragmentRegistry().registerFragment(BrowsePageRow.class, new BrowseSupportFragment.FragmentFactory<Fragment>() {
            @Override
            public Fragment createFragment(Object row) {
                // Returns the row's stored page, not a copy, so selecting the header again shows
                // the same page fragment.
                return ((BrowsePageRow) row).page;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeadersState(HEADERS_ENABLED);
        setHeadersTransitionOnBackEnabled(true);
        if (adapter != null) {
            // pages uses the owner's presenter selector, so plain rows kept as they are still
            // render the same way.
            pages = new ArrayObjectAdapter(adapter.getPresenterSelector());
            syncPages();
            // Sections added or removed later (the account section) follow into the headers.
            adapter.registerObserver(new ObjectAdapter.DataObserver() {
                @Override
                public void onChanged() {
                    syncPages();
                }
            });
            // Installed after the first sync, so the headers are complete when first shown.
            setAdapter(pages);
        }
        if (onSearchClickedListener != null) {
            setOnSearchClickedListener(onSearchClickedListener);
        }
        if (onItemClickedListener != null) {
            setOnItemViewClickedListener(onItemClickedListener);
        }
        if (onItemSelectedListener != null) {
            setOnItemViewSelectedListener(onItemSelectedListener);
        }
        if (brandColorSet) {
            setBrandColor(brandColor);
        }
        if (searchAffordanceColorSet) {
            setSearchAffordanceColors(searchAffordanceColors);
        }
        if (badgeDrawable != null) {
            setBadgeDrawable(badgeDrawable);
        }
        if (headerPresenterSelector != null) {
            setHeaderPresenterSelector(headerPresenterSelector);
        }
        if (headersTransitionListener != null) {
            setBrowseTransitionListener(headersTransitionListener);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        headersFragment = getHeadersSupportFragment();
        Fragment main = getMainFragment();
        // Null when the main fragment has no rows adapter provider.
        mainRowsAdapter = main instanceof BrowseSupportFragment.MainFragmentRowsAdapterProvider
                ? ((BrowseSupportFragment.MainFragmentRowsAdapterProvider) main).getMainFragmentRowsAdapter() : null;
        // Null when the title view is some other view type.
        titleView = getTitleView() instanceof TitleView ? (TitleView) getTitleView() : null;
    }

    /** Moves the focus back into the headers, as after a refresh. */
    public void restoreFocus() {
        // Opens the headers column (animated) before focusing it; with no headers view yet, only
        // the transition is started.
        startHeadersTransition(true);
        if (headersFragment != null && headersFragment.getView() != null) {
            headersFragment.getView().requestFocus();
        }
    }

    /**
     * Rows whose adapter holds a page become page headers; other rows are kept as they are.
     */
    public final void syncPages() {
        // Collects into a new list and swaps it in at once. Example: [row A whose adapter starts
        // with page g, row B of cards] gives [BrowsePageRow(A's header, g), B].
        java.util.ArrayList<Object> items = new java.util.ArrayList<>();
        for (int i = 0; i < adapter.size(); i++) {
            Object item = adapter.get(i);
            if (item instanceof ListRow) {
                ListRow row = (ListRow) item;
                ObjectAdapter content = row.getAdapter();
                // Only the first element is checked; a row with an empty adapter stays an ordinary
                // row.
                if (content != null && content.size() > 0 && content.get(0) instanceof BrowsePage) {
                    items.add(findPageRow(row, (BrowsePage) content.get(0)));
                    continue;
                }
            }
            items.add(item);
        }
        // Needs pages to exist, so it may only run after onCreate has created it.
        pages.setItems(items, null);
    }

    /** The header made for a page earlier is reused, so the page keeps its place. */
    public final BrowsePageRow findPageRow(ListRow row, BrowsePage page) {
        for (int i = 0; i < pages.size(); i++) {
            Object item = pages.get(i);
            // Matched by identity of the page, so two rows holding the same page share one header.
            if (item instanceof BrowsePageRow && ((BrowsePageRow) item).page == page) {
                return (BrowsePageRow) item;
            }
        }
        // A new row takes the header of the owner's row, so its name and any icon carry over.
        return new BrowsePageRow(row.getHeaderItem(), page);
    }
}
