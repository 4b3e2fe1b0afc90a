/*
 * Builds a strip of tabs at run time inside the inflated row and reports taps through
 * TabSelectListener. populateTabs creates one container per TabItem, each holding a centered label
 * and a bottom indicator line, and records them in tabViews in the same order. bindSelectedTab
 * walks tabViews by position to highlight the entry that matches TabRow.selectedIndex. Each tap is
 * resolved from the item and position tags stored on its container.
 */
package app.chat.viewholder;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.account.DisplayUtil;
import app.account.ViewUtil;
import app.list.rows.BaseRowHolder;
import app.list.rows.RowItem;
import app.strings.StringHelper;

import java.util.ArrayList;

import jp.co.bravolix.openrecviewapp.R;

public class TabRowHolder extends BaseRowHolder implements View.OnClickListener {

	/**
	 * These sizes are in dp and are converted to pixels in populateTabs. The text size is also
	 * converted from dp and then applied as a raw pixel size.
	 */
	private static final int MARGIN_DP = 20;
	private static final int PADDING_DP = 10;
	private static final int LINE_HEIGHT_DP = 1;
	private static final int TEXT_SIZE_DP = 12;

	public ViewGroup tabLayout;
	public ArrayList<TabItemView> tabViews;
	public TabSelectListener selected;

	public TabRowHolder(ViewGroup list) {
		super(StringHelper.inflateView(list, R.layout.row_tab, list, false));
		tabLayout = (ViewGroup)itemView.findViewById(R.id.tab_layout);
		tabViews = new ArrayList<>();
	}

	/**
	 * A tab's position in tabViews is compared with selectedIndex. The match gets the first font
	 * color and a visible indicator, and all other tabs get the third font color and a hidden
	 * indicator. An index past the end leaves every tab unselected.
	 */
	public void bindSelectedTab(TabRow r) {
		int index = 0;
		for (TabItemView v : tabViews) {
			if (r.selectedIndex == index) {
				v.labelView.setTextColor(ContextCompat.getColor(v.labelView.getContext(), R.color.font_first));
				v.indicator.setVisibility(View.VISIBLE);
			} else {
				v.labelView.setTextColor(ContextCompat.getColor(v.labelView.getContext(), R.color.font_third));
				v.indicator.setVisibility(View.GONE);
			}
			index++;
		}
	}

	/**
	 * The listener is stored before the null check, so it is replaced even when there are no tabs.
	 * Views are appended rather than replaced, so a second call on the same holder adds another
	 * set to tabLayout and tabViews.
	 */
	public void populateTabs(Context c, TabRow tabRow, TabSelectListener selectListener) {
		selected = selectListener;
		if (tabRow == null || tabRow.tabs == null) {
			return;
		}
		final int paddingPx = DisplayUtil.dpToPx(PADDING_DP);
		final int textSizePx = DisplayUtil.dpToPx(TEXT_SIZE_DP);
		final int lineHeightPx = DisplayUtil.dpToPx(LINE_HEIGHT_DP);
		final int marginPx = DisplayUtil.dpToPx(MARGIN_DP);
		// Each container is tagged with a sequential id equal to its index in tabRow.tabs and in
		// tabViews; for example, the third tab is tagged 2.
		int id = 0;
		for (TabItem item : tabRow.tabs) {
			TabItemView t = new TabItemView();

			t.container = new RelativeLayout(c);
			LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
			llp.rightMargin = marginPx;
			t.container.setLayoutParams(llp);
			t.container.setBackgroundResource(R.drawable.selector_background);
			t.container.setOnClickListener(this);
			t.container.setTag(R.id.tag_item, item);
			t.container.setTag(R.id.tag_id, id++);
			t.container.setPadding(paddingPx, 0, paddingPx, 0);

			t.labelView = new TextView(c);
			RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			rlp.addRule(RelativeLayout.CENTER_IN_PARENT);
			t.labelView.setLayoutParams(rlp);
			t.labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
			t.labelView.setText(item.label);
			// The label needs an id so the indicator's ALIGN_LEFT and ALIGN_RIGHT rules can refer
			// to it. Each container is its own RelativeLayout, so every label can reuse the same
			// id.
			t.labelView.setId(com.facebook.R.id.text);

			// The indicator is a one dp line pinned to the container's bottom and stretched to
			// exactly the label's width.
			t.indicator = new View(c);
			rlp = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, lineHeightPx);
			rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			rlp.addRule(RelativeLayout.ALIGN_LEFT, com.facebook.R.id.text);
			rlp.addRule(RelativeLayout.ALIGN_RIGHT, com.facebook.R.id.text);
			t.indicator.setLayoutParams(rlp);
			t.indicator.setBackgroundResource(R.color.press);

			tabViews.add(t);
			t.container.addView(t.labelView);
			t.container.addView(t.indicator);
			tabLayout.addView(t.container);
		}
	}

	@Override
	public void onClick(View v) {
		final TabItem item = ViewUtil.getViewTag(v, R.id.tag_item, TabItem.class);
		final Integer id = ViewUtil.getViewTag(v, R.id.tag_id, Integer.class);
		// A tap is forwarded only when both tags are present and a listener is set. The listener
		// is read once into a local variable before it is checked and called.
		if (item != null && id != null) {
			final TabSelectListener selectedListener = selected;
			if (selectedListener != null) {
				selectedListener.onTabSelected(id, item);
			}
		}
	}


	public interface TabSelectListener {
		void onTabSelected(int id, TabItem item);
	}

	public static class TabItem {

		public String label;
		public int value;

		public TabItem(String label, int value) {
			this.label = label;
			this.value = value;
		}

	}

	public static class TabRow extends RowItem {

		public ArrayList<TabItem> tabs;
		public int selectedIndex;

		public TabRow(int viewType, ArrayList<TabItem> tabs) {
			super(viewType);
			this.tabs = tabs;
			selectedIndex = 0;
		}

		/**
		 * Returns the value of the selected tab, or 0 when tabs is null or too short; for example,
		 * two tabs with selectedIndex 2 give 0.
		 */
		public int getSelectedValue() {
			if (tabs != null && tabs.size() > selectedIndex) {
				return tabs.get(selectedIndex).value;
			} else {
				return 0;
			}
		}

	}

	public static class TabItemView {

		public ViewGroup container;
		public TextView labelView;
		public View indicator;
	}

}
