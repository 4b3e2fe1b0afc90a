/*
 * Shows the background-play setting as a description row followed by three choices: off, popup and
 * audio. applyBackgroundPlayChoice sets the checked flags from the stored mode, and dismissLoading
 * rebuilds the four-row list from the same items. A tap maps the row's tag to a NotificationMode,
 * stores it and re-applies the checks. Choosing popup without overlay permission first asks the
 * activity for permission, and the mode is stored only from that request's positive callback.
 */
package app.setting.background;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.account.DeviceUtils;
import app.account.ViewUtil;
import app.chat.viewholder.CheckListHolder;
import app.chat.viewholder.MultiLineTextRowHolder;
import app.data.source.preference.AppPreferences;
import app.endpoints.VideoPrefs;
import app.legacy.navigation.BaseRecyclerFragment;
import app.legacy.navigation.LegacyBaseActivity;
import app.list.rows.BaseRowHolder;
import app.list.rows.RowItem;
import app.ResourceUtil;
import app.settings.ad.NotificationMode;

import jp.co.bravolix.openrecviewapp.R;

public class BackgroundPlayFragment extends BaseRecyclerFragment implements View.OnClickListener {
	public static final int OFF_VALUE = 0;

	/**
	 * The ordinals double as view types: TEXT is 0 and CHECKER is 1.
	 */
	public enum ItemType {
		TEXT,
		CHECKER
	}

	public MultiLineTextRowHolder.MultiLineTextRow descriptionItem;
	public CheckListHolder.CheckListItem offItem;
	public CheckListHolder.CheckListItem popupItem;
	public CheckListHolder.CheckListItem audioItem;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The values 0, 1 and 2 passed here match the cases of the tag switch in onClick.
		offItem = new CheckListHolder.CheckListItem(ItemType.CHECKER.ordinal(), 0, R.string.background_play_off);
		popupItem = new CheckListHolder.CheckListItem(ItemType.CHECKER.ordinal(), 1, R.string.background_play_on_popup);
		audioItem = new CheckListHolder.CheckListItem(ItemType.CHECKER.ordinal(), 2, R.string.background_play_on_audio);

		// The two leading newlines add blank lines above the description text.
		StringBuilder sb = new StringBuilder("\n\n");
		sb.append(ResourceUtil.getString(R.string.background_play_setting_description));
		descriptionItem = new MultiLineTextRowHolder.MultiLineTextRow(ItemType.TEXT.ordinal(), sb.toString());

		// This runs after the three items exist, because it writes their checked flags.
		applyBackgroundPlayChoice();
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		final View v = super.onCreateView(inflater, container, savedInstanceState);
		dismissLoading();
		return v;
	}

	@Override
	public void dismissLoading() {
		removeLoadingView();
		// Clearing first keeps the list at exactly four rows, no matter how often it is called.
		adapter.items.clear();
		adapter.items.add(descriptionItem);
		adapter.items.add(offItem);
		adapter.items.add(popupItem);
		adapter.items.add(audioItem);
		notifyAdapterChanged();
	}

	@Override
	public boolean isSwipeEnabled() {
		return false;
	}

	@Override
	public void bindViewHolder(BaseRowHolder holder, int position) {
		final RowItem item = adapter.items.get(position);
		final ItemType vt = ItemType.values()[item.viewType];

        switch (vt) {
            case TEXT:
                MultiLineTextRowHolder.MultiLineTextRow descriptionRow = (MultiLineTextRowHolder.MultiLineTextRow) item;
                ((MultiLineTextRowHolder) holder).textLine.setText(descriptionRow.text);
                break;
            case CHECKER:
                CheckListHolder.CheckListItem itemRow = (CheckListHolder.CheckListItem) item;
                ((CheckListHolder) holder).bind(itemRow);
                break;
        }
	}

	@Override
	public BaseRowHolder createViewHolder(ViewGroup parent, int viewType) {
		final ItemType vt = ItemType.values()[viewType];

        switch (vt) {
            case TEXT:
                return new MultiLineTextRowHolder(parent);
            case CHECKER:
                CheckListHolder holder = new CheckListHolder(parent);

                // Every check row shares this fragment as its click listener, and onClick tells
                // the rows apart by their tag.
                holder.itemView.setOnClickListener(this);

                return holder;
        }
        return null;
	}

	@Override
	public void onClick(View v) {
		// A rapid repeat tap returns before anything else, including the rebuild at the end.
		if (ViewUtil.isRapidClick(v)) {
			return;
		}

		int vid = v.getId();
		if (vid == R.id.row_checklist) {
			@Nullable Integer tag = ViewUtil.getViewTag(v, R.id.tag_type, Integer.class);
			if (tag != null) {
				NotificationMode auditoryMode;

				// Tag 0 selects OFF and tag 1 selects POPUP. Tag 2, and any other value through
				// default, selects AUDIO.
				switch (tag) {
					case 0/*OFF*/:
						auditoryMode = NotificationMode.OFF;
						break;

					case 1:
						auditoryMode = NotificationMode.POPUP;
						break;

					default:
					case 2:
						auditoryMode = NotificationMode.AUDIO;
						break;
				}

				// without an activity the overlay permission is not asked for
				if (auditoryMode == NotificationMode.POPUP
						&& !(getBaseActivity() != null ? DeviceUtils.canDrawOverlay() : true)) {
					// Nothing is stored yet. The lambda stores POPUP and refreshes the checks only
					// when the permission request's positive button fires, so the previous choice
					// stays checked until then.
					@NonNull NotificationMode finalAuditoryMode = auditoryMode;
					DialogInterface.OnClickListener positiveListener = (dialog, which) -> {
						((AppPreferences) VideoPrefs.preferences.getValue()).setBackgroundPlay(finalAuditoryMode);
						applyBackgroundPlayChoice();
					};

					LegacyBaseActivity activity = getBaseActivity();
					if(activity != null) {
						activity.requestOverlayPermission(positiveListener);
					}
				} else {
					((AppPreferences) VideoPrefs.preferences.getValue()).setBackgroundPlay(auditoryMode);
					applyBackgroundPlayChoice();
				}
			}
		}
		// The rows are rebuilt on every non-rapid tap, even one that stored nothing, so the
		// checked flags are redrawn.
		dismissLoading();
	}

	/**
	 * All three flags are cleared first, so OFF, POPUP or AUDIO leaves exactly one checked, and
	 * any other mode leaves none checked.
	 */
	public final void applyBackgroundPlayChoice() {
		offItem.checked = false;
		popupItem.checked = false;
		audioItem.checked = false;

		NotificationMode mode = VideoPrefs.getQualityLevel();
		switch (mode) {
			case OFF:
				offItem.checked = true;
				break;

			case POPUP:
				popupItem.checked = true;
				break;

			case AUDIO:
				audioItem.checked = true;
				break;
		}
	}
}
