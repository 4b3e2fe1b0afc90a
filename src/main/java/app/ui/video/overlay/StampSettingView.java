/*
 * Shows the user's stamp groups in a RecyclerView overlay where groups can be switched on or off,
 * reordered by dragging in sort mode, and saved. show creates the ServiceController and, unless
 * there are unsaved changes, clears the list and fetches the groups into rows ordered as margin,
 * header, margin, then one row per group. Switch toggles, StampDragCallback and the header's sort
 * toggle edit rows in place and set modified. Confirm sends the displayed groups through
 * putStampSetting with a StampGroupCallback, and close asks before discarding changes. When
 * exactly one group is displayed, its switch is locked.
 */
package app.ui.video.overlay;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.ImageUtil;
import app.account.ViewUtil;
import app.api.controller.ServiceController;
import app.api.controller.StampGroupParser;
import app.bridge.ResultListener;
import app.callback.AsyncCallback;
import app.chat.viewholder.EmptyHolder;
import app.chat.viewholder.HeaderFilterTitleHolder;
import app.chat.viewholder.MarginHeightHolder;
import app.endpoints.ServiceUrls;
import app.legacy.navigation.BaseRelativeView;
import app.ui.widget.states.TouchBlockListener;
import app.legacy.observer.AppContext;
import app.legacy.observer.CoroutineUtils;
import app.list.rows.BaseRowHolder;
import app.list.rows.RowAdapter;
import app.list.rows.RowItem;
import app.list.rows.RowListener;

import java.util.ArrayList;
import java.util.List;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.StampGroupItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.StampGroupListItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;

public class StampSettingView extends BaseRelativeView implements View.OnClickListener, RowListener {
	public StampSettingView(Context context) {
		super(context, null);
		RelativeLayout.inflate(getContext(), R.layout.view_stamp_setting, this);

		// The adapter gets this view as its RowListener, whose createRowHolder and bindRowHolder
		// are implemented below.
		adapter = new RowAdapter(this);
		RecyclerView recyclerView = (RecyclerView)findViewById(R.id.stamp_setting_recycler);
		LinearLayoutManager layout = new LinearLayoutManager(AppContext.context);
		layout.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layout);
		recyclerView.setHasFixedSize(true);
		recyclerView.setAdapter(adapter);

		findViewById(R.id.stamp_setting_close).setOnClickListener(this);
		findViewById(R.id.stamp_setting_button).setOnClickListener(this);

		// Dragging is limited to up and down, and swiping is off; each drag is started from the
		// row handle's touch listener in createRowHolder.
		StampDragCallback callback = new StampDragCallback(this, ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
		touchHelper = new ItemTouchHelper(callback);
		touchHelper.attachToRecyclerView(recyclerView);

		loadingView = findViewById(R.id.stamp_setting_loading);
		loadingView.setOnTouchListener(new TouchBlockListener());
		ViewUtil.setVisible(loadingView, false);

		confirmButton = (TextView) findViewById(R.id.stamp_setting_button);

		// A single retry row is built once and reused; its message is overwritten on each error.
		retryItem = new EmptyHolder.EmptyItem(
			StampItemType.EMPTY.ordinal(),
			R.drawable.img_404page_100x100_01,
			R.string.message_error_unknown,
			R.string.redo,
			new RetryListener(this)
		);
		// The header and margin items are single shared instances that updateHeader mutates; the
		// margin item is placed twice in the list.
		headerItem = new HeaderFilterTitleHolder.HeaderFilterTitleItem(StampItemType.HEADER_FILTER.ordinal(), null);
		marginItem = new MarginHeightHolder.MarginHeightItem(StampItemType.MARGIN.ordinal(), 10);
	}

	/**
	 * Returns the stamp row only when exactly one group is displayed, and null when none or
	 * several are. For example, displayed flags [false, true, false] give the second row, while
	 * [true, true] give null.
	 */
	private StampViewHolder.StampItem2 getLastDisplayStampItem() {
		StampViewHolder.StampItem2 result = null;
		for (RowItem rowItem : adapter.items) {
			if (rowItem instanceof StampViewHolder.StampItem2) {
				StampViewHolder.StampItem2 stampItem = (StampViewHolder.StampItem2)rowItem;

				if (stampItem.stamp.isDisplay()) {
					if (result != null) {
						return null;
					}
					result = stampItem;
				}
			}
		}
		return result;
	}

	private void getStampGroupItems() {
		// Before show has created a presenter, nothing is fetched.
		if (presenter == null) {
			return;
		}
		ViewUtil.setVisible(loadingView, true);
		// The error path matches StampGroupCallback.onError: the list becomes only the retry row
		// showing the server message.
		AsyncCallback callback = new AsyncCallback(new StampGroupListItem[0]) {
			@Override
			public void onError(FenronorErrorException e) {
				ViewUtil.setVisible(loadingView, false);
				setConfirmEnabled(false);
				retryItem.message = e.resolveMessage();
				adapter.clearItems();
				adapter.items.add(retryItem);
			}

			@Override
			public void onSuccess(Object result) {
				StampGroupListItem data = (StampGroupListItem)result;
				ViewUtil.setVisible(loadingView, false);
				setConfirmEnabled(true);

				// Clearing first drops a retry row or older rows, so they don't stay above the new
				// ones.
				if (adapter.getItemCount() > 0) {
					adapter.clearItems();
				}

				if (data != null) {
					List<RowItem> items = new ArrayList<>();
					// The header sits at index 1 between two margins, and stamp rows start at
					// index 3.
					items.add(marginItem);
					items.add(headerItem);
					items.add(marginItem);
					for (StampGroupItem item : (List<StampGroupItem>) data.getItems()) {
						items.add(new StampViewHolder.StampItem2(StampItemType.STAMP.ordinal(), item));
					}
					RowAdapter rowAdapter = adapter;
					if (items.size() > 0) {
						int itemCount = rowAdapter.getItemCount();
						rowAdapter.items.addAll(items);
						rowAdapter.notifyItemRangeInserted(itemCount, items.size());
					}

					// Recomputes which row holds the only displayed group, unmarking the previous
					// one first; a selected row is drawn with a disabled switch.
					if (displayedStamp != null) {
						displayedStamp.selected = false;
					}
					displayedStamp = getLastDisplayStampItem();
					if (displayedStamp != null) {
						displayedStamp.selected = true;
					}
					// A non-animated refresh updates the header text and count with one
					// notifyDataSetChanged.
					updateHeader(false);
				}
			}
		};
		// The reply is converted by StampGroupParser into the StampGroupListItem that onSuccess
		// receives.
		Uri.Builder builder = Uri.parse(ServiceUrls.baseUrl + "api/v5/users/me/stamp-groups").buildUpon();
		builder.appendQueryParameter("is_display", String.valueOf(false));
		String url = builder.build().toString();
		callback.resultType = StampGroupListItem.class;
		callback.transformer = new StampGroupParser(presenter);
		presenter.enqueue(presenter.createRequest(1, url, callback));
	}

	/**
	 * Only a real mode change animates, row by row; setting the same mode redraws everything at
	 * once.
	 */
	private void setSortMode(boolean value) {
		boolean isChanged = sortMode != value;
		sortMode = value;
		updateHeader(isChanged);
	}

	@Override
	public boolean bindRowHolder(BaseRowHolder rowHolder, int position) {
		RowItem rowItem = adapter.items.get(position);
		// viewType holds a StampItemType ordinal, as set when the items were created.
		switch (StampItemType.values()[rowItem.viewType]) {
			case HEADER_FILTER:
				HeaderFilterTitleHolder.HeaderFilterTitleItem headerItem =
					(HeaderFilterTitleHolder.HeaderFilterTitleItem) rowItem;
				HeaderFilterTitleHolder headerHolder = (HeaderFilterTitleHolder) rowHolder;

				headerHolder.titleText.setText(headerItem.subtitle);
				headerHolder.titleText.setTextColor(headerItem.color);
				headerHolder.filterText.setText(headerItem.filterLabel);
				// An icon resource of 0 hides the icon; updateHeader sets 0 in both modes.
				if (headerItem.iconRes != 0) {
					headerHolder.filterIcon.setVisibility(View.VISIBLE);
					headerHolder.filterIcon.setImageResource(headerItem.iconRes);
				} else {
					headerHolder.filterIcon.setVisibility(View.GONE);
				}
				break;
			case MARGIN:
				MarginHeightHolder.MarginHeightItem marginItem =
					(MarginHeightHolder.MarginHeightItem) rowItem;
				((MarginHeightHolder)rowHolder).bind(marginItem);
				break;
			case STAMP:
				StampViewHolder.StampItem2 stampItem = (StampViewHolder.StampItem2)rowItem;
				StampViewHolder stampHolder = (StampViewHolder)rowHolder;

				// Each bind copies the current sort mode onto the item, which is why a mode change
				// must re-notify every row.
				stampItem.inSortMode = sortMode;
				// The tag lets the switch listener find this row's item, since holders are reused
				// for other rows.
				stampHolder.sortSwitch.setTag(R.id.tag_item, stampItem);

				ImageUtil.loadImage(stampHolder.iconView, stampItem.stamp.getThumbnailUrl(), 0);
				stampHolder.titleView.setText(stampItem.stamp.getTitle());
				stampHolder.descriptionView.setText(stampItem.stamp.getDescription());
				ViewUtil.setVisible(stampHolder.newBadgeView, stampItem.stamp.isNew());

				// Both controls are hidden first, so a reused holder does not keep the previous
				// row's state.
				stampHolder.sortSwitch.setVisibility(View.GONE);
				stampHolder.sortHandle.setVisibility(View.GONE);
				if (stampItem.inSortMode) {
					if (!stampItem.stamp.isFixed()) {
						stampHolder.sortHandle.setVisibility(View.VISIBLE);
					}
				} else {
					stampHolder.sortSwitch.setVisibility(View.VISIBLE);
					// This setChecked also fires the change listener, which ignores it because the
					// value already equals isDisplay.
					stampHolder.sortSwitch.setChecked(stampItem.stamp.isDisplay());
					// Fixed groups and the only displayed group cannot be toggled; their switch is
					// disabled and faded to 0.3 alpha.
					if (stampItem.stamp.isFixed() || stampItem.selected) {
						stampHolder.sortSwitch.setEnabled(false);
						stampHolder.sortSwitch.setAlpha(0.3F);
					} else {
						stampHolder.sortSwitch.setEnabled(true);
						stampHolder.sortSwitch.setAlpha(1.0F);
					}
				}
				break;
			default:
				EmptyHolder.EmptyItem emptyItem = (EmptyHolder.EmptyItem)rowItem;
				((EmptyHolder)rowHolder).bind(emptyItem, null);
				break;
		}
		return true;
	}

	@Override
	public BaseRowHolder createRowHolder(ViewGroup parent, int viewType) {
		switch (StampItemType.values()[viewType]) {
			case MARGIN:
				return new MarginHeightHolder(parent);
			case HEADER_FILTER:
				HeaderFilterTitleHolder headerHolder = new HeaderFilterTitleHolder(parent);
				headerHolder.filterLayout.setOnClickListener(this);
				return headerHolder;

			case STAMP:
				final StampViewHolder stampHolder = new StampViewHolder(parent);
				stampHolder.sortSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						final StampViewHolder.StampItem2 stampItem =
							ViewUtil.getViewTag(buttonView, R.id.tag_item, StampViewHolder.StampItem2.class);

						// Skips calls with no item or with no real change, such as the setChecked
						// made while binding.
						if (stampItem != null && stampItem.stamp.isDisplay() != isChecked) {
							modified = true;
							stampItem.stamp.setDisplay(isChecked);
							// After the flip, this is the new single displayed row, or null if
							// zero or several are displayed.
							StampViewHolder.StampItem2 lastDisplayItem = getLastDisplayStampItem();

							// Example: with A and B displayed, turning B off makes A the single
							// row, so A is marked and locked. Turning B on again yields null, so A
							// is unmarked and redrawn unlocked.
							if (displayedStamp != null) {
								if (lastDisplayItem == null || !displayedStamp.equals(lastDisplayItem)) {
									displayedStamp.selected = false;

									RowAdapter adapter = StampSettingView.this.adapter;
									int index = adapter.items.indexOf(displayedStamp);
									if (adapter.getItemCount() > index) {
										adapter.notifyItemChanged(index);
									}
									displayedStamp = lastDisplayItem;
								}
							} else {
								displayedStamp = lastDisplayItem;
							}

							if (displayedStamp != null) {
								displayedStamp.selected = true;

								RowAdapter adapter = StampSettingView.this.adapter;
								int index = adapter.items.indexOf(displayedStamp);
								if (adapter.getItemCount() > index) {
									adapter.notifyItemChanged(index);
								}
							}
						}
					}
				});
				stampHolder.sortHandle.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						// A drag starts on the handle's press; returning false lets the event
						// carry on to other handlers.
						if (event.getAction() == MotionEvent.ACTION_DOWN) {
							touchHelper.startDrag(stampHolder);
						}
						return false;
					}
				});
				return stampHolder;
			case EMPTY:
				return new EmptyHolder(parent);
			default:
				return null;
		}
	}

	@Override
	public void markReady() {
		ready = true;
	}

	/**
	 * With unsaved changes, a dialog opens. Its first listener clears modified and hides the
	 * overlay if shown, and its second reopens the stamp-setting overlay if it was already hidden.
	 * Without changes, close only hides the overlay when it is shown.
	 */
	public final void confirmClose() {
		if (modified) {
			CoroutineUtils.showConfirmDialog(
				getActivity(),
				R.string.stamp_setting,
				R.string.message_confirm_setting_no_update,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						modified = false;
						if (shown) {
							VideoPlayerActivity.hideOverlay(getActivity());
						}
					}
				},
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (!shown) {
							Activity activity = getActivity();
							String tag = VideoPlayerActivity.TAG;
							if (activity != null && activity instanceof VideoPlayerActivity) {
								((VideoPlayerActivity) activity).showOverlay(VideoPlayerActivity.OverlayType.STAMP_SETTING, 0);
							}
						}
					}
				}
			);
		} else if (shown) {
			VideoPlayerActivity.hideOverlay(getActivity());
		}
	}

	/**
	 * A disabled confirm button is faded to 0.3 alpha, like locked switches.
	 */
	public final void setConfirmEnabled(boolean enabled) {
		if (enabled) {
			confirmButton.setEnabled(true);
			confirmButton.setAlpha(1.0F);
		} else {
			confirmButton.setEnabled(false);
			confirmButton.setAlpha(0.3F);
		}
	}

	/**
	 * Reports the shown flag set in show, in place of Android's visibility check.
	 */
	@Override
	public boolean isShown() {
		return shown;
	}

	@Override
	public void onClick(View v) {
		if (ViewUtil.isRapidClick(v)) {
			return;
		}
		int id = v.getId();
		if (id == R.id.stamp_setting_close) {
			confirmClose();
		} else if (id == R.id.header_filter) {
			// Tapping the header's filter area toggles sort mode.
			setSortMode(!sortMode);
		} else if (id == R.id.stamp_setting_button && presenter != null) {
			// Collects only displayed groups, in current list order, so the order from dragging is
			// what gets saved.
			ViewUtil.setVisible(loadingView, true);
			List<StampGroupItem> items = new ArrayList<>();
			for (RowItem rowItem : adapter.items) {
				if (rowItem instanceof StampViewHolder.StampItem2) {
					StampViewHolder.StampItem2 stampItem = (StampViewHolder.StampItem2)rowItem;
					if (stampItem.stamp.isDisplay()) {
						items.add(stampItem.stamp);
					}
				}
			}
			ResultListener listener = presenter.toResultListener(new StampGroupCallback(this));
			presenter.service.getValue().putStampSetting(items, listener);
		}
	}

	/**
	 * Each call creates a fresh ServiceController. With unsaved changes, the existing rows and
	 * sort mode are kept and nothing is fetched again.
	 */
	public void show() {
		shown = true;
		loaded = false;
		presenter = new ServiceController(getActivity());
		if (!modified) {
			adapter.clearItems();
			displayedStamp = null;
			setSortMode(false);
			setConfirmEnabled(false);
			getStampGroupItems();
		}
	}

	/**
	 * Sort mode shows the sort hint with a cancel label and margin height 10. Normal mode shows
	 * the list title with the stamp count, for example "title(4)" for four groups, and sets the
	 * margin height to 0.
	 */
	public final void updateHeader(boolean animated) {
		if (sortMode) {
			marginItem.height = 10;
			headerItem.subtitle = AppContext.getString(R.string.stamp_sort_description);
			headerItem.color = ContextCompat.getColor(getContext(), R.color.font_first);
			headerItem.filterLabel = AppContext.getString(R.string.cancel);
			headerItem.iconRes = 0;
		} else {
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append(AppContext.getString(R.string.stamp_list));
			stringBuilder.append("(");
			// The count covers stamp rows only, leaving out the margin and header rows.
			int stampCount = 0;
			for (RowItem rowItem : adapter.items) {
				if (rowItem instanceof StampViewHolder.StampItem2) {
					stampCount++;
				}
			}
			stringBuilder.append(stampCount);
			stringBuilder.append(")");
			headerItem.subtitle = stringBuilder.toString();
			headerItem.color = ContextCompat.getColor(getContext(), R.color.font_third);
			headerItem.filterLabel = AppContext.getString(R.string.sort);
			headerItem.iconRes = 0;
			marginItem.height = 0;
		}

		// The animated path notifies each position in turn, so 5 rows give changes at 0 through 4;
		// the other path does one full refresh.
		if (animated) {
			int i = 0;
			RowAdapter adapter = this.adapter;
			int max = 0;
			while (max < adapter.getItemCount()) {
				RowAdapter adapter2 = this.adapter;
				if (adapter2.getItemCount() > max) {
					adapter2.notifyItemChanged(max);
				}
				max = i + 1;
				i = max;
			}
		} else {
			adapter.notifyDataSetChanged();
		}
	}

	public static class StampViewHolder extends BaseRowHolder {
		public StampViewHolder(ViewGroup parent) {
			super(LayoutInflater.from(parent.getContext()).inflate(
					R.layout.row_stamp_setting_item,
					parent,
					false
			));

			iconView = (ImageView)itemView.findViewById(R.id.stamp_setting_item_icon);
			titleView = (TextView)itemView.findViewById(R.id.stamp_setting_item_title);
			descriptionView = (TextView)itemView.findViewById(R.id.stamp_setting_item_description);
			newBadgeView = itemView.findViewById(R.id.stamp_setting_item_new);
			sortSwitch = (Switch)itemView.findViewById(R.id.stamp_setting_item_switch);
			sortHandle = itemView.findViewById(R.id.stamp_setting_item_sort);
		}

		/**
		 * Pairs a stamp group with selected, set while it is the only displayed group, and the
		 * sort mode seen at its last bind.
		 */
		public static class StampItem2 extends RowItem {
			public StampItem2(int type, StampGroupItem data) {
				super(type);
				stamp = data;
				selected = false;
			}

			public StampGroupItem stamp;
			public boolean selected;
			public boolean inSortMode;
		}

		public ImageView iconView;
		public Switch sortSwitch;
		public TextView titleView;
		public TextView descriptionView;
		public View newBadgeView;
		public View sortHandle;
	}

	/**
	 * The ordinals serve as RecyclerView view types, so reordering the constants changes every
	 * type value.
	 */
	public enum StampItemType {
		HEADER_FILTER,
		MARGIN,
		STAMP,
		EMPTY
	}

	/**
	 * Static bridges that let other classes in this package reach the private list methods.
	 */
	public static StampViewHolder.StampItem2 lastDisplayedOf(StampSettingView view) {
		return view.getLastDisplayStampItem();
	}

	public static void reloadStampGroups(StampSettingView view) {
		view.getStampGroupItems();
	}

	/**
	 * Stays null until show, and while null, fetching and saving are skipped.
	 */
	public ServiceController presenter;
	public RowAdapter adapter;
	public View loadingView;
	public TextView confirmButton;
	public ItemTouchHelper touchHelper;
	public EmptyHolder.EmptyItem retryItem;
	public HeaderFilterTitleHolder.HeaderFilterTitleItem headerItem;
	public MarginHeightHolder.MarginHeightItem marginItem;
	public boolean sortMode;
	/**
	 * Set by toggles and drags, and cleared after a save or a discard. It decides whether close
	 * asks first and whether show fetches again.
	 */
	public boolean modified;
	public boolean loaded;
	public boolean shown;
	/**
	 * Re-derived from getLastDisplayStampItem after each fetch and each switch change.
	 */
	public StampViewHolder.StampItem2 displayedStamp;
}
