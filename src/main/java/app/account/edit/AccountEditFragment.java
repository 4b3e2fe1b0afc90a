/*
 * Builds the account form as a list of rows and keeps the values the user types. onCreate creates
 * one row object per field, restores their text from saved state, and prepares the footer HTML.
 * dismissLoading puts those same objects into the adapter in a fixed order. createViewHolder and
 * bindViewHolder map each row to its holder through the row's view type. Picking an image sets the
 * image row's path, and applyFieldValue sets field error messages. Each of these changes shows
 * only when dismissLoading rebuilds the list.
 */
package app.account.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.account.ViewUtil;
import app.account.ImageUtil;
import app.chat.viewholder.DescriptionHolder;
import app.chat.viewholder.EditTextHolder;
import app.chat.viewholder.FooterHtmlTextHolder;
import app.chat.viewholder.MarginHeightHolder;
import app.chat.viewholder.ProfileImageRowHolder;
import app.chat.viewholder.TitleHeaderHolder;
import app.legacy.navigation.BaseRecyclerFragment;
import app.legacy.observer.AppContext;
import app.list.rows.BaseRowHolder;
import app.list.rows.RowItem;
import app.ui.alert.AlertCallbacks;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.ui.common.ImagePickerActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.login.register.RegisterActivity;

public class AccountEditFragment extends BaseRecyclerFragment implements View.OnClickListener {

    /**
     * Each row stores its kind's ordinal as viewType, and both switches below turn it back with
     * values()[viewType], so the order of constants is what links a row to its holder;
     * EDIT_TEXT_ID has no case in either switch.
     */
    public enum FormItemType {
        EDIT_TEXT_ID,
        INFO_HEADER,
        EDIT_TEXT,
        ID_TEXT,
        CHANGE_ICON,
        MARGIN,
        FOOTER_HTML_TEXT,
    }

    // Edit text items
    public EditTextHolder.EditTextItem idItem;
    public EditTextHolder.EditTextItem emailItem;
    public EditTextHolder.EditTextItem userNameItem;
    public EditTextHolder.EditTextItem passwordItem;
    public EditTextHolder.EditTextItem passwordConfirmItem;

    public ProfileImageRowHolder.ProfileImageRow imageItem;
    public FooterHtmlTextHolder.FooterHtmlTextItem footerItem;
    public MarginHeightHolder.MarginHeightItem marginItem;

    /**
     * Set by bindViewHolder when the holder showing idItem is bound, and given focus before the
     * image picker opens; it stays null until that row has been bound.
     */
    public EditText firstEditText;

    /**
     * Shared by every input holder, so each edit in any field re-evaluates the host's save button.
     */
    public EditTextHolder.OnTextEditedListener editListener = new EditTextHolder.OnTextEditedListener() {
        @Override
        public void onTextEdited(EditText editText, EditTextHolder.EditTextItem item, Editable text) {
            // Update the sign-up button state
            FragmentActivity fragmentActivity = getActivity();
            // Only a RegisterActivity host is updated; validity is read from that activity's
            // registerFragment, and the save button is shown selected while isFormValid holds.
            if (fragmentActivity != null && fragmentActivity instanceof RegisterActivity) {
                RegisterActivity activity = (RegisterActivity) fragmentActivity;
                TextView saveButton = activity.saveText;
                if (saveButton != null) {
                    saveButton.setSelected(activity.registerFragment.isFormValid());
                }
            }
        }
    };

    // Overrides
    @Override
    public void dismissLoading() {
        // Clears the list and refills it from the held row objects, giving 12 rows: header, ID
        // field, ID caution, header, email, user name, password, confirmation, header, image row,
        // margin, footer. It is called from onCreateView, onActivityResult and applyFieldValue.
        removeLoadingView();
        adapter.items.clear();

        adapter.items.add(new TitleHeaderHolder.TitleHeaderItem(FormItemType.INFO_HEADER.ordinal(), R.string.profile_setting_account_info));
        adapter.items.add(idItem);
        adapter.items.add(new DescriptionHolder.DescriptionItem(FormItemType.ID_TEXT.ordinal(), AppContext.getString(R.string.profile_setting_id_caution)));

        adapter.items.add(new TitleHeaderHolder.TitleHeaderItem(FormItemType.INFO_HEADER.ordinal(), R.string.required_item));
        adapter.items.add(emailItem);
        adapter.items.add(userNameItem);
        adapter.items.add(passwordItem);
        adapter.items.add(passwordConfirmItem);

        adapter.items.add(new TitleHeaderHolder.TitleHeaderItem(FormItemType.INFO_HEADER.ordinal(), R.string.option_item));
        adapter.items.add(imageItem);

        adapter.items.add(marginItem);
        adapter.items.add(footerItem);
        notifyAdapterChanged();
    }

    @Override
    public void bindViewHolder(BaseRowHolder holder, int position) {
        RowItem item = adapter.items.get(position);
        // viewType is the ordinal set when the row was built; for example an input row stores
        // EDIT_TEXT.ordinal(), which is 2, and values()[2] gives back EDIT_TEXT.
        FormItemType itemType = FormItemType.values()[item.viewType];
        switch (itemType) {
            case INFO_HEADER:
                ((TitleHeaderHolder) holder).bind((TitleHeaderHolder.TitleHeaderItem) item);
                break;
            case EDIT_TEXT:
                EditTextHolder.EditTextItem editTextItem = (EditTextHolder.EditTextItem) item;
                EditTextHolder editTextHolder = (EditTextHolder) holder;
                editTextHolder.bind(editTextItem);
                // The ID field is the first input
                if (editTextItem == idItem) {
                    firstEditText = editTextHolder.editText;
                }
                break;
            case ID_TEXT:
                ((DescriptionHolder) holder).bind(((DescriptionHolder.DescriptionItem) item), this);
                break;
            case CHANGE_ICON:
                // The image row's label holds the picked file path, which is null until a pick
                // succeeds, and loadChannelIcon draws from it; mode supplies the row text.
                ProfileImageRowHolder.ProfileImageRow referrerRow = (ProfileImageRowHolder.ProfileImageRow) item;
                ProfileImageRowHolder referrerHolder = (ProfileImageRowHolder) holder;
                ImageUtil.loadChannelIcon(referrerHolder.icon, referrerRow.label);
                referrerHolder.text.setText(referrerRow.mode);
                break;
            case FOOTER_HTML_TEXT:
                ((FooterHtmlTextHolder) holder).bind(this, ((FooterHtmlTextHolder.FooterHtmlTextItem) item).html);
                break;
            case MARGIN:
                ((MarginHeightHolder) holder).bind(((MarginHeightHolder.MarginHeightItem) item));
                break;
        }
    }

    @Override
    public BaseRowHolder createViewHolder(ViewGroup parent, int viewType) {
        // Any viewType with no case here, including EDIT_TEXT_ID, reaches return null.
        FormItemType formItemType = FormItemType.values()[viewType];
        switch (formItemType) {
            case EDIT_TEXT:
                EditTextHolder holder = new EditTextHolder(parent);
                holder.listener = editListener;
                return holder;
            case INFO_HEADER:
                return new TitleHeaderHolder(parent);
            case ID_TEXT:
                DescriptionHolder descriptionHolder = new DescriptionHolder(parent);
                descriptionHolder.applyDefaults();
                return descriptionHolder;
            case CHANGE_ICON:
                ProfileImageRowHolder referrerRowHolder = new ProfileImageRowHolder(parent);
                // The image row's click goes to onClick, which matches it by the
                // row_profile_image_change view id.
                referrerRowHolder.itemView.setOnClickListener(this);
                return referrerRowHolder;
            case MARGIN:
                return new MarginHeightHolder(parent);
            case FOOTER_HTML_TEXT:
                return new FooterHtmlTextHolder(parent);
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Matches the request code passed to launchIconPicker in onClick; other codes go to
            // the superclass.
            case 72:
                if (data != null && resultCode == Activity.RESULT_OK) {
                    String iconPath = data.getStringExtra("result_file_path");
                    // The path is stored on imageItem, and dismissLoading rebinds the CHANGE_ICON
                    // row with it; a cancelled pick or missing data keeps the previous path.
                    imageItem.label = iconPath;
                    dismissLoading();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Taps that ViewUtil.isRapidClick reports as too quick are ignored.
        if (ViewUtil.isRapidClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.row_profile_image_change:
                // Pick a new profile image
                if (firstEditText != null) {
                    firstEditText.requestFocus();
                }
                // Without storage permission, the picker is launched from the callback given to
                // requestStoragePermission, with the same request code.
                if (hasStoragePermission()) {
                    ImagePickerActivity.launchIconPicker(getActivity(), 72);
                } else {
                    requestStoragePermission((dialog, which) -> {
                        ImagePickerActivity.launchIconPicker(getActivity(), 72);
                    });
                }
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
        // All five inputs share the EDIT_TEXT view type; the second argument, 0 to 4, differs per
        // field.
        FormItemType type = FormItemType.EDIT_TEXT;
        // Build editable items.
        idItem = EditTextHolder.EditTextItem.createNumericPasswordInput(type.ordinal(),
                0,
                R.drawable.icon_form_uniqueid_01,
                R.string.profile_setting_id);

        emailItem = EditTextHolder.EditTextItem.createEmailInput(type.ordinal(),
                1,
                R.drawable.icon_form_mailadress_01,
                R.string.input_mail_address);

        userNameItem = new EditTextHolder.EditTextItem(type.ordinal(),
                2,
                R.drawable.icon_form_username_01,
                1,
                AppContext.getString(R.string.input_channel_name),
                null,
                null,
                1,
                20);

        passwordItem = EditTextHolder.EditTextItem.createPasswordInput(type.ordinal(),
                3,
                R.drawable.icon_form_password_01,
                R.string.password);

        passwordConfirmItem = EditTextHolder.EditTextItem.createPasswordInput(type.ordinal(),
                4,
                R.drawable.icon_form_password_01,
                R.string.password);

        imageItem = new ProfileImageRowHolder.ProfileImageRow(FormItemType.CHANGE_ICON.ordinal(),
                R.string.profile_image_registration,
                null);


        // Builds the footer markup from localized text with two coloured links;
        // FooterHtmlTextHolder receives this fragment along with the markup when it is bound.
        String termText = AppContext.getString(R.string.terms_of_use);
        String policyText = AppContext.getString(R.string.privacy_policy);
        String redColorCode = "#607FAB"; // Link color
        String html = AppContext.getString(R.string.text_register_privacy_policy_1)
                + "<font color=\"" + redColorCode + "\"><a href=\"privacy\">" + termText + "</a></font>"
                + AppContext.getString(R.string.text_register_privacy_policy_2)
                + "<font color=\"" + redColorCode + "\"><a href=\"policy\">" + policyText + "</a></font>"
                + "<br>" + AppContext.getString(R.string.text_register_privacy_policy_3);
        footerItem = new FooterHtmlTextHolder.FooterHtmlTextItem(FormItemType.FOOTER_HTML_TEXT.ordinal(), html);
        // Margin row with height argument 30, placed between the image row and the footer by
        // dismissLoading.
        marginItem = new MarginHeightHolder.MarginHeightItem(FormItemType.MARGIN.ordinal(), 30);

        // Restore values from the saved state.
        if (savedInstanceState != null) {
            // Keys must match those written in onSaveInstanceState; a missing key yields null,
            // which isFormValid treats as empty.
            idItem.text = savedInstanceState.getString("key_id");
            emailItem.text = savedInstanceState.getString("key_email_text");
            userNameItem.text = savedInstanceState.getString("key_usr_name_text");
            passwordItem.text = savedInstanceState.getString("key_password_text");
            passwordConfirmItem.text = savedInstanceState.getString("key_password_confirm_text");
        } else {
            // Clear the picker cache on a fresh start.
            ImagePickerActivity.clearCache();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the list as soon as the view exists, using the items built in onCreate.
        dismissLoading();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clear the picker cache.
        ImagePickerActivity.clearCache();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the five text values are saved, under the keys onCreate reads back.
        outState.putString("key_id", idItem.text);
        outState.putString("key_email_text", emailItem.text);
        outState.putString("key_usr_name_text", userNameItem.text);
        outState.putString("key_password_text", passwordItem.text);
        outState.putString("key_password_confirm_text", passwordConfirmItem.text);
    }

    public boolean isFormValid() {
        // The items are null before onCreate has built them, so the form counts as invalid.
        if (idItem == null) {
            return false;
        }
        // TextUtils.isEmpty counts both null and "" as missing, so a form with only the
        // confirmation empty returns false; field contents are not compared with each other.
        return !(TextUtils.isEmpty(idItem.text) || TextUtils.isEmpty(emailItem.text) || TextUtils.isEmpty(userNameItem.text) || TextUtils.isEmpty(passwordItem.text) || TextUtils.isEmpty(passwordConfirmItem.text));
    }

    public void applyFieldValue(int code, String value) {
        // Four codes put value into that field's errorMessage, which shows after the rebuild
        // below; passwordConfirmItem has no code. Any other code sends value to the alert
        // callbacks as a title and calls finishLoading.
        switch (code) {
            case -1005:
                idItem.errorMessage = value;
                break;
            case -1002:
                emailItem.errorMessage = value;
                break;
            case -1001:
                userNameItem.errorMessage = value;
                break;
            case -1004:
                passwordItem.errorMessage = value;
                break;
            default:
                AlertCallbacks dialogCallbacks = getAlertCallbacks();
                if (dialogCallbacks != null) {
                    dialogCallbacks.onTitleChanged(value);
                }
                finishLoading();
                break;
        }
        // Runs for every code, so the new error message or the cleared loading state is drawn.
        dismissLoading();
    }
}
