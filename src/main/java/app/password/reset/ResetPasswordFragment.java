/*
 * Builds the change-password form as a recycler list of margin, header, password-field and
 * description rows. onCreateView creates the row items once. dismissLoading then rebuilds the
 * adapter list from those items in a fixed order, so a change to an item shows on the next
 * rebuild. Field text survives recreation through the saved-instance bundle. Each edit re-checks
 * the two new-password fields to set the activity's completion text as selected.
 * ResetPasswordCallback writes error messages onto the field items and then calls dismissLoading.
 */
package app.password.reset;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.chat.viewholder.DescriptionHolder;
import app.chat.viewholder.EditTextHolder;
import app.chat.viewholder.MarginHeightHolder;
import app.chat.viewholder.TitleHeaderHolder;
import app.legacy.navigation.BaseRecyclerFragment;
import app.list.rows.BaseRowHolder;
import app.list.rows.RowItem;
import app.ResourceUtil;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.ui.setting.account.password.ResetPasswordSettingActivity;

public class ResetPasswordFragment extends BaseRecyclerFragment {

	public MarginHeightHolder.MarginHeightItem marginItem;
	public TitleHeaderHolder.TitleHeaderItem currentPasswordHeader;
	public TitleHeaderHolder.TitleHeaderItem newPasswordHeader;
	public DescriptionHolder.DescriptionItem descriptionItem;

	/**
	 * These items hold the typed text. getFieldText, isInputValid and onSaveInstanceState read
	 * them.
	 */
	public EditTextHolder.EditTextItem currentPasswordField;
	public EditTextHolder.EditTextItem newPasswordField;
	public EditTextHolder.EditTextItem confirmPasswordField;

	/**
	 * The ordinals serve as the adapter's view-type ints, and both holder methods index values()
	 * with them, so reordering the constants changes which holder each row gets.
	 */
	public enum ViewType {
		MARGIN,
		HEADER_TITLE,
		EDIT_TEXT,
		DESCRIPTION
	}

	@Override
	public BaseRowHolder createViewHolder(ViewGroup parent, int viewType) {
		// A viewType outside 0..3 throws ArrayIndexOutOfBoundsException here.
		final ViewType vt = ViewType.values()[viewType];

        switch (vt) {
            case MARGIN:
                return new MarginHeightHolder(parent);
            case HEADER_TITLE:
                return new TitleHeaderHolder(parent);
            case EDIT_TEXT:
                return new EditTextHolder(parent);
            case DESCRIPTION:
                DescriptionHolder holder = new DescriptionHolder(parent);
                holder.applyDefaults();
                return holder;
            default:
                return null;
        }
	}

	@Override
	public void bindViewHolder(BaseRowHolder holder, int position) {
		final RowItem item = adapter.items.get(position);
		final ViewType vt = ViewType.values()[item.viewType];

        switch (vt) {
            case MARGIN:
                ((MarginHeightHolder) holder).bind((MarginHeightHolder.MarginHeightItem) item);
                break;
            case HEADER_TITLE:
                ((TitleHeaderHolder) holder).bind((TitleHeaderHolder.TitleHeaderItem) item);
                break;
            case EDIT_TEXT: {
                EditTextHolder holder2 = (EditTextHolder) holder;

                holder2.bind((EditTextHolder.EditTextItem) item);
                // The listener is assigned on every EDIT_TEXT bind, so a recycled holder carries
                // this fragment's textWatcher.
                holder2.listener = textWatcher;
                break;
            }
            case DESCRIPTION:
                ((DescriptionHolder) holder).bind((DescriptionHolder.DescriptionItem) item, this);
                break;
        }
	}

    @Override
	public boolean isSwipeEnabled() {
		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		final View v = super.onCreateView(inflater, container, savedInstanceState);

		// This single margin item is added twice by dismissLoading, once above each header.
		marginItem = new MarginHeightHolder.MarginHeightItem(ViewType.MARGIN.ordinal(), 30);
		currentPasswordHeader = new TitleHeaderHolder.TitleHeaderItem(ViewType.HEADER_TITLE.ordinal(),
				R.string.current_password);
		newPasswordHeader = new TitleHeaderHolder.TitleHeaderItem(ViewType.HEADER_TITLE.ordinal(), R.string.new_password);
		// The values 0, 1 and 2 passed to the three fields are the same values getFieldText
		// switches on.
		currentPasswordField = EditTextHolder.EditTextItem.createPasswordInput(ViewType.EDIT_TEXT.ordinal(), 0,
				R.drawable.icon_form_password_01, R.string.input_current_password);
		newPasswordField = EditTextHolder.EditTextItem.createPasswordInput(ViewType.EDIT_TEXT.ordinal(), 1, R.drawable.icon_form_password_01,
				R.string.input_new_password);
		confirmPasswordField = EditTextHolder.EditTextItem.createPasswordInput(ViewType.EDIT_TEXT.ordinal(), 2,
				R.drawable.icon_form_password_01, R.string.re_input_new_password);

		descriptionItem = new DescriptionHolder.DescriptionItem(ViewType.DESCRIPTION.ordinal(),
				ResourceUtil.getString(R.string.current_password_description));

		// The items are recreated on each call, so without this restore the typed text would be
		// lost after recreation.
		if (savedInstanceState != null) {
			currentPasswordField.text = savedInstanceState.getString("KEY_EDIT_TEXT_CURRENT_PASSWORD");
			newPasswordField.text = savedInstanceState.getString("KEY_EDIT_TEXT_NEW_PASSWORD");
			confirmPasswordField.text = savedInstanceState.getString("KEY_EDIT_TEXT_RE_NEW_PASSWORD");
		}

		// This must run after the items exist; called earlier, it would add null rows.
		dismissLoading();

		return v;
	}

	@Override
	public void dismissLoading() {
		removeLoadingView();
		// Clearing first makes repeated calls yield the same eight rows instead of appending
		// duplicates.
		adapter.items.clear();
		adapter.items.add(marginItem);
		adapter.items.add(currentPasswordHeader);
		adapter.items.add(currentPasswordField);
		adapter.items.add(descriptionItem);
		adapter.items.add(marginItem);
		adapter.items.add(newPasswordHeader);
		adapter.items.add(newPasswordField);
		adapter.items.add(confirmPasswordField);
		notifyAdapterChanged();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("KEY_EDIT_TEXT_CURRENT_PASSWORD", currentPasswordField.text);
		outState.putString("KEY_EDIT_TEXT_NEW_PASSWORD", newPasswordField.text);
		outState.putString("KEY_EDIT_TEXT_RE_NEW_PASSWORD", confirmPasswordField.text);
	}

	/**
	 * Type 0 returns the current password, 1 the new password and 2 the confirmation. Any other
	 * type returns an empty string.
	 */
	public String getFieldText(int type) {
		switch (type) {
			case 0:
				return currentPasswordField.text;

			case 1:
				return newPasswordField.text;

			case 2:
				return confirmPasswordField.text;

			default:
				return "";
		}
	}

	/**
	 * The null check covers calls made before onCreateView has built the items. Only the new and
	 * confirm fields are required. Because TextUtils.isEmpty treats null as empty, a new value of
	 * "abc" with a null confirmation returns false.
	 */
	public boolean isInputValid() {
		if (newPasswordField == null) {
			return false;
		}

		return !TextUtils.isEmpty(newPasswordField.text)
				&& !TextUtils.isEmpty(confirmPasswordField.text);
	}

	public EditTextHolder.OnTextEditedListener textWatcher = new EditTextHolder.OnTextEditedListener() {

		@Override
		public void onTextEdited(EditText editText, EditTextHolder.EditTextItem item, Editable s) {
			FragmentActivity fragmentActivity = getActivity();
			if (fragmentActivity instanceof ResetPasswordSettingActivity) {
				ResetPasswordSettingActivity activity = (ResetPasswordSettingActivity) fragmentActivity;
				TextView rightText = activity.completionMenuText;
				if (rightText != null) {
					// The state is read through the activity's settingsFragment rather than
					// through this fragment instance.
					rightText.setSelected(activity.settingsFragment.isInputValid());
				}
			}
		}
	};
}
