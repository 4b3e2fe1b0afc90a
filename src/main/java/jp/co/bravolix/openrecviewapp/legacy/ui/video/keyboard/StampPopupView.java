/*
 * A popup stamp picker: a tab strip of stamp groups above the stamps of the selected group. show
 * fetches the group list through StampApi when nothing is loaded or the retry button is visible.
 * The list is stored behind a blank leading entry. The last chosen group id is restored from
 * shared preferences, and onStampGroupClick then either fetches that group's stamps on demand or
 * shows local stamp history for any group whose id is not positive. API callbacks post their UI
 * work to a main-thread Handler. release cancels requests and clears the handler, so later
 * callbacks do nothing. Picking a stamp records it in history, sends an analytics event and
 * notifies the listener if one is set.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.video.keyboard;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.legacy.observer.AppContext;
import jp.co.bravolix.openrecviewapp.legacy.ResourceIds;
import jp.co.bravolix.openrecviewapp.legacy.data.stamp.StampRepository;
import jp.co.bravolix.openrecviewapp.legacy.util.Analytics;
import jp.co.bravolix.openrecviewapp.legacy.util.Navigator;
import jp.co.bravolix.openrecviewapp.legacy.util.PremiumStore;
import jp.co.bravolix.openrecviewapp.legacy.util.ViewUtils;
import jp.co.bravolix.openrecviewapp.legacy.network.ApiError;
import jp.co.bravolix.openrecviewapp.legacy.network.api.StampApi;
import jp.co.bravolix.openrecviewapp.legacy.network.callback.ApiCallback;
import jp.co.bravolix.openrecviewapp.legacy.network.model.StampGroupItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.StampGroupListItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.StampItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.stamp.StampListView;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.stamp.StampTabView;
import app.ui.widget.states.TouchBlockListener;

public class StampPopupView extends PopupView implements View.OnClickListener, StampListView.StampItemListener, StampTabView.StampGroupListener {

	StampListView stampList;
	StampTabView tabView;
	View loadingLayout;
	View loadingProgress;
	View loadingRetry;
	private View premiumLayout;
	private View emptyLayout;

	/**
	 * Empty before the first successful list load; afterwards index 0 is the blank entry and the
	 * server groups follow.
	 */
	List<StampGroupItem> stampGroups;

	/**
	 * Set true when the last failure was a stamp load for a group, false when it was the group
	 * list; the retry button uses it to choose what to reload.
	 */
	boolean loadFailed;

	private StampApi stampApi;

	/**
	 * Set to null by release; callbacks check it before posting, so responses arriving after
	 * release are dropped.
	 */
	Handler handler;

	/**
	 * Set by show; errors are shown as a toast only while this is true.
	 */
	public boolean shown;

	public StampPopupView(Context context) {
		this(context, null);
	}

	public StampPopupView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public StampPopupView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		inflate(getContext(), ResourceIds.AppLayout.view_stamp_popup, this);

		stampList = findViewById(ResourceIds.AppId.stamp_selector_list);
		tabView = findViewById(ResourceIds.AppId.stamp_selector_tab);
		stampList.setStampItemListener(this);
		tabView.setStampTabListener(this);

		loadingLayout = findViewById(ResourceIds.AppId.stamp_selector_loading_layout);
		loadingProgress = findViewById(ResourceIds.AppId.stamp_selector_loading_progress);
		loadingRetry = findViewById(ResourceIds.AppId.stamp_selector_loading_retry);
		premiumLayout = findViewById(ResourceIds.AppId.stamp_selector_premium_layout);
		emptyLayout = findViewById(ResourceIds.AppId.stamp_selector_empty_layout);

		premiumLayout.setOnTouchListener(new TouchBlockListener());
		loadingRetry.setOnClickListener(this);
		findViewById(ResourceIds.AppId.stamp_selector_premium_join).setOnClickListener(this);

		loadingLayout.setVisibility(GONE);
		emptyLayout.setVisibility(GONE);

		stampApi = new StampApi(getActivity());
		stampGroups = new ArrayList<>();
		handler = new Handler(Looper.getMainLooper());
	}

	@Override
	public final void release() {
		super.release();

		if (stampApi != null) {
			stampApi.cancel();
			stampApi = null;
		}
		if (stampList != null) {
			stampList.destroy();
			stampList = null;
		}
		if (tabView != null) {
			tabView.release();
			tabView = null;
		}

		// Runnables already posted still run, but callbacks arriving after this skip their UI
		// work.
		handler = null;
	}

	private void showError(String message) {
		if (!android.text.TextUtils.isEmpty(message)) {
			android.widget.Toast.makeText(getContext(), message, android.widget.Toast.LENGTH_SHORT).show();
		}
	}

	public final void show() {
		shown = true;
		premiumLayout.setVisibility(PremiumStore.isPremium() ? GONE : VISIBLE);
		// For example, the first show loads the list. Reopening after any failure that left retry
		// visible reloads the whole group list, not only the failed group.
		if (stampGroups.isEmpty() || ViewUtils.isVisible(loadingRetry)) {
			getStampGroupList();
		}
	}

	@Override
	public final void updateTabs() {
		if (tabView != null) {
			tabView.setStampGroupList(stampGroups);
		}
	}

	private void setLoading(boolean loading) {
		if (loading) {
			loadingLayout.setVisibility(VISIBLE);
			loadingProgress.setVisibility(VISIBLE);
			loadingRetry.setVisibility(GONE);
		} else {
			loadingLayout.setVisibility(GONE);
			loadingProgress.setVisibility(GONE);
			loadingRetry.setVisibility(GONE);
		}
	}

	private void setEmptyVisible(boolean visible) {
		if (visible) {
			emptyLayout.setVisibility(VISIBLE);
		} else {
			emptyLayout.setVisibility(GONE);
		}
	}

	/**
	 * Clears the flag on every group so that exactly one can be marked afterwards.
	 */
	final void clearSelection() {
		for (StampGroupItem stampGroupItem : stampGroups) {
			stampGroupItem.setSelected(false);
		}
	}

	/**
	 * Returns the first selected group, or null when none is selected, for example before any list
	 * has loaded.
	 */
	private StampGroupItem getSelectedStampGroupItem() {
		StampGroupItem selectedStampGroupItem = null;
		for (StampGroupItem stampGroupItem : stampGroups) {
			if (stampGroupItem.isSelected()) {
				selectedStampGroupItem = stampGroupItem;
				break;
			}
		}
		return selectedStampGroupItem;
	}

	/**
	 * スタンプグループのリストを取得する。
	 */
	public void getStampGroupList() {
		// The spinner stays up until a callback hides it or replaces it with the retry button.
		setLoading(true);
		stampApi.requestStampGroupList(true, new ApiCallback<StampGroupListItem>() {
			@Override
			public void onResponse(StampGroupListItem data) {
				final StampGroupListItem groupList = data;
				if (handler != null) {
					// Responses are handled on the main looper because they change views.
					handler.post(new Runnable() {
						@Override
						public void run() {
							setLoading(false);

							if (groupList != null) {

								// 先頭に空の項目を追加する
								StampGroupItem dummyItem = new StampGroupItem();
								// Clearing first means each reload replaces the groups instead of
								// appending duplicates.
								stampGroups.clear();
								stampGroups.add(dummyItem);
								stampGroups.addAll(groupList.getItems());
								if (tabView != null) {
									tabView.setStampGroupList(stampGroups);
								}

								// 次に選択するスタンプグループを控える。
								clearSelection();

								StampGroupItem groupToBeSelected = null;

								// -1 means no tab was saved; otherwise the matching group is
								// looked up by id.
								long id = PreferenceManager.getDefaultSharedPreferences(AppContext.getContext()).getLong("pref_last_selected_stamp_tab", -1);
								if (id != -1) {
									for (StampGroupItem stampGroupItem : stampGroups) {
										if (stampGroupItem.getStampGroupId() == id) {
											groupToBeSelected = stampGroupItem;
											break;
										}
									}
								} else {
									// With no saved id, the first server group is chosen; if the
									// list holds only the blank entry, that entry is chosen.
									if (stampGroups.size() > 1) {
										groupToBeSelected = stampGroups.get(1);
									} else {
										groupToBeSelected = stampGroups.get(0); // ダミーを選択
									}
								}

								// A saved id no longer in the list (say 42) leaves this null, so
								// the first server group is used instead. onStampGroupClick then
								// shows it and saves its id again.
								if (groupToBeSelected == null) {
									if (stampGroups.size() > 1) {
										groupToBeSelected = stampGroups.get(1);
									} else {
										groupToBeSelected = dummyItem;
									}
								}

								// デフォルトグループを表示
								onStampGroupClick(groupToBeSelected);
							}
						}
					});
				}
			}

			@Override
			public void onError(final ApiError apiError) {
				if (handler != null) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							// loadFailed is false here, so a retry tap reloads the list. The
							// !loadFailed check below therefore always passes here, and the tab
							// strip is cleared.
							loadFailed = false;
							loadingLayout.setVisibility(View.VISIBLE);
							loadingProgress.setVisibility(View.GONE);
							loadingRetry.setVisibility(View.VISIBLE);

							if (stampList != null) {
								stampList.setStampItems(-1, null);
							}

							if (!loadFailed) {
								if (tabView != null) {
									tabView.setStampGroupList(null);
								}
							}

							if (shown) {
								showError(apiError.getErrorMessage());
							}
						}
					});
				}
			}
		});
	}

	/**
	 * スタンプグループに存在するスタンプのリストを取得する。
	 *
	 * @param stampGroupId スタンプグループID
	 */
	private void loadStamps(long stampGroupId) {
		setLoading(true);
		stampApi.requestStampGroup(stampGroupId, new ApiCallback<StampGroupItem>() {
			@Override
			public void onResponse(StampGroupItem data) {

				final StampGroupItem group = data;

				if (handler != null) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							setLoading(false);

							if (group != null) {
								// The response is copied into the cached group so later clicks on
								// it find stamps and skip another fetch; an empty stamp list would
								// be fetched again.
								for (StampGroupItem sg : stampGroups) {
									if (sg.getStampGroupId() == group.getStampGroupId()) {
										sg.setTitle(group.getTitle());
										sg.setThumbnailUrl(group.getThumbnailUrl());
										sg.setDescription(group.getDescription());
										sg.setStamps(group.getStampList());
										break;
									}
								}
							}

							if (stampList != null && group != null) {
								stampList.setStampItems(group.getStampGroupId(), group.getStampList());
							}
						}
					});
				}
			}

			@Override
			public void onError(final ApiError apiError) {

				if (handler != null) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							// Because loadFailed is true, the tab strip is kept and a retry tap
							// refetches only the selected group's stamps.
							loadFailed = true;
							loadingLayout.setVisibility(VISIBLE);
							loadingProgress.setVisibility(GONE);
							loadingRetry.setVisibility(VISIBLE);

							if (stampList != null) {
								stampList.setStampItems(-1, null);
							}

							if (!loadFailed) {
								if (tabView != null) {
									tabView.setStampGroupList(null);
								}
							}

							if (shown) {
								showError(apiError.getErrorMessage());
							}
						}
					});
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Repeated fast taps are ignored.
		if (ViewUtils.isRapidClick(v)) {
			return;
		}

		if (v.getId() == ResourceIds.AppId.stamp_selector_loading_retry) {
			StampGroupItem selectedStampGroupItem = getSelectedStampGroupItem();
			// A retry after a failed stamp load reloads only the selected group; any other case
			// reloads the whole group list.
			if (loadFailed && selectedStampGroupItem != null) {
				loadStamps(selectedStampGroupItem.getStampGroupId());
			} else {
				getStampGroupList();
			}
		} else if (v.getId() == ResourceIds.AppId.stamp_selector_premium_join) {
			Navigator.open(getActivity());
			// This Handler uses the click thread's looper; the purchase flow starts 300 ms after
			// Navigator.open, using the same activity.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					PremiumStore.startPurchase(getActivity());
				}
			}, 300);
		}
	}

	@Override
	public final void onStampGroupClick(StampGroupItem group) {
		// Exactly one group is marked selected, which getSelectedStampGroupItem and the retry
		// button rely on.
		clearSelection();
		group.setSelected(true);

		// This id, including the blank entry's, is saved on every selection so the next list load
		// restores it.
		long stampGroupId = group.getStampGroupId();

		// この選択したスタンプグループをデフォルトで選択する。
		PreferenceManager.getDefaultSharedPreferences(AppContext.getContext()).edit()
				.putLong("pref_last_selected_stamp_tab", stampGroupId).apply();

		if (tabView != null) {
			tabView.refresh();
		}
		// Hides any spinner or retry button left from an earlier group before this group's content
		// is shown.
		setLoading(false);
		setEmptyVisible(false);
		if (stampList != null) {
			// A positive id is a server group. Its stamps are fetched once while the cached list
			// is empty, and the early return leaves filling the list to the loadStamps callback.
			if (group.getStampGroupId() > 0) {
				if (group.getStamps().isEmpty()) {
					loadStamps(group.getStampGroupId());
					return;
				}
			} else {
				// Any other id shows history from StampRepository, read again on each click; the
				// empty message appears when there is none.
				List<StampItem> stampItemList = StampRepository.getHistory();
				if (stampItemList.isEmpty()) {
					setEmptyVisible(true);
				}
				group.setStamps(stampItemList);
			}

			stampList.setStampItems(group.getStampGroupId(), group.getStamps());
		}
	}

	@Override
	public final void onStampClick(StampItem stamp) {
		// A null stamp is ignored, so it is never recorded or reported.
		if (stamp == null) {
			return;
		}

		// Recording the stamp here means the history group includes it the next time that group is
		// clicked.
		StampRepository.addHistory(stamp);

		Analytics.sendEvent("stamp_send", String.valueOf(stamp.getGroupId()), String.valueOf(stamp.getStampId()));

		if (listener != null) {
			listener.onStampSelected(stamp);
		}
	}
}
