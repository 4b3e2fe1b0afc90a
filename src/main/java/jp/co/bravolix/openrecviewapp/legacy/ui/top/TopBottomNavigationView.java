/*
 * A bottom bar of five TopBottomNavigationItem tabs that maps each tab view to a numeric id (live
 * 0, browse 1, favorite 2, ranking 3, notification 5) and keeps at most one tab active. A click
 * goes through onClick to selectTab. For a new id, selectTab stores it, lets updateSelection
 * switch the active item, and reports it to the listener. For the current id it only reports a
 * reselection. Badge counts go to the notification tab only.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.top;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.legacy.observer.AppContext;
import jp.co.bravolix.openrecviewapp.legacy.ResourceIds;

public class TopBottomNavigationView extends LinearLayout implements View.OnClickListener {

	private TopBottomNavigationItem liveItem;
	private TopBottomNavigationItem browseItem;
	private TopBottomNavigationItem notificationItem;
	private TopBottomNavigationItem rankingItem;
	private TopBottomNavigationItem favoriteItem;

	/**
	 * The item currently marked active; updateSelection keeps it at the last matched item even
	 * when selectedId matches no tab.
	 */
	private TopBottomNavigationItem selectedItem;

	private View itemLayout;

	// initial/null value is -1
	private int selectedId;

	private OnTabSelectedListener listener;

	public interface OnTabSelectedListener {
		void onTabSelected(int tabId, boolean reselected);
	}

	public TopBottomNavigationView(Context context) {
		this(context, null);
	}

	public TopBottomNavigationView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TopBottomNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		inflate(getContext(), ResourceIds.AppLayout.top_bottom_navigation_view, this);

		liveItem = findViewById(ResourceIds.AppId.live);
		browseItem = findViewById(ResourceIds.AppId.browse);
		notificationItem = findViewById(ResourceIds.AppId.notification);
		rankingItem = findViewById(ResourceIds.AppId.ranking);
		favoriteItem = findViewById(ResourceIds.AppId.favorite);
		itemLayout = findViewById(ResourceIds.AppId.item_layout);

		liveItem.setOnClickListener(this);
		browseItem.setOnClickListener(this);
		notificationItem.setOnClickListener(this);
		rankingItem.setOnClickListener(this);
		favoriteItem.setOnClickListener(this);

		// Starting at -1 matches no case in updateSelection, so no tab is active until selectTab
		// is first called.
		selectedId = -1;

		updateSelection();
	}

	/**
	 * レイアウト変更時に項目の左右パディングを設定する
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Padding is reapplied only when this view's bounds changed, not on every layout pass.
		if (changed) {
			int padding = AppContext.getDimension(ResourceIds.AppDimen.bottom_navigation_padding);
			itemLayout.setPadding(padding, 0, padding, 0);
		}
	}

	public final void selectTab(int tabId) {
		// Tapping live twice in a row reports (0, false) and then (0, true); the second tap
		// changes nothing visually.
		if (tabId == selectedId) {
			if (listener != null) {
				listener.onTabSelected(tabId, true);
			}
		} else {
			// Any int is accepted. An id with no tab, such as -1, is still stored and reported to
			// the listener.
			selectedId = tabId;
			updateSelection();
			if (listener != null) {
				listener.onTabSelected(selectedId, false);
			}
		}
	}

	@Override
	public void onClick(View v) {
		int tabId;
		int id = v.getId();
		if (id == ResourceIds.AppId.live) {
			tabId = 0;
		} else if (id == ResourceIds.AppId.browse) {
			tabId = 1;
		} else if (id == ResourceIds.AppId.notification) {
			tabId = 5;
		} else if (id == ResourceIds.AppId.ranking) {
			tabId = 3;
		} else if (id == ResourceIds.AppId.favorite) {
			tabId = 2;
		} else {
			// A view that is not one of the five tabs maps to -1, which deactivates the current
			// tab without activating another.
			tabId = -1;
		}

		selectTab(tabId);
	}

	private void updateSelection() {
		TopBottomNavigationItem newItem = null;
		switch (selectedId) {
			case 0:
				newItem = liveItem;
				break;
			case 1:
				newItem = browseItem;
				break;
			case 5:
				newItem = notificationItem;
				break;
			case 3:
				newItem = rankingItem;
				break;
			case 2:
				newItem = favoriteItem;
				break;
			default:
				break;
		}

		// The old item is turned off only when it differs from the new one, so reselecting a tab
		// doesn't restart its animation. For an unmatched id it is turned off, but the field still
		// refers to it.
		if (selectedItem != null && selectedItem != newItem) {
			selectedItem.setActive(false);
		}

		if (newItem != null) {
			selectedItem = newItem;
			selectedItem.setActive(true);
		}
	}

	public int getSelectedId() {
		return selectedId;
	}

	public void setBadgeCount(int count) {
		notificationItem.setBadgeCount(count);
	}

	public void setListener(OnTabSelectedListener listener) {
		this.listener = listener;
	}
}
