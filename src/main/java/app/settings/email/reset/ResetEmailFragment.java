/*
 * A form with one email field for a new address, a description row and an error row shown when the
 * current email is not confirmed. onCreateView builds the row items, fills the field from the
 * cached user or saved state, and starts profile loads; UserFetchCallback then chains to
 * ApproveStatusCallback, which sets notMailAuth. Every result ends in dismissLoading, which
 * rebuilds the rows from emailItem and notMailAuth. A text watcher marks the activity's submit
 * button selected only while the field holds text, and onSaveInstanceState keeps the text and
 * flag.
 */
package app.settings.email.reset;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.legacy.observer.AppContext;
import app.network.cache.UserCache;
import app.callback.AsyncCallback;
import app.api.controller.MyPagePresenter;
import app.legacy.navigation.BaseRecyclerFragment;
import app.list.rows.BaseRowHolder;
import app.list.rows.RowItem;
import app.chat.viewholder.DescriptionHolder;
import app.chat.viewholder.EditTextHolder;
import app.chat.viewholder.MarginHeightHolder;
import app.chat.viewholder.TitleHeaderHolder;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;
import jp.co.bravolix.openrecviewapp.legacy.ui.setting.account.email.ResetEmailSettingActivity;

public class ResetEmailFragment extends BaseRecyclerFragment {

    /**
     * Ordinals serve as viewTypes; the description and error rows share DESCRIPTION and differ
     * only in text and color.
     */
    public enum ResetEmailItemType {
        MARGIN,
        HEADER_TITLE,
        EDIT_TEXT,
        DESCRIPTION
    }

    public static final int DEFAULT_INDEX = 0;

    public MarginHeightHolder.MarginHeightItem marginItem;
    public TitleHeaderHolder.TitleHeaderItem headerItem;
    public EditTextHolder.EditTextItem emailItem;
    public DescriptionHolder.DescriptionItem descriptionItem;
    public DescriptionHolder.DescriptionItem errorItem;

    /**
     * When true, dismissLoading places errorItem before the description row.
     */
    public boolean notMailAuth;

    /**
     * Pull-to-refresh is turned off for this form.
     */
    @Override
    public boolean isSwipeEnabled() {
        return false;
    }

    /**
     * Rows are margin, header, email field, the error row when notMailAuth is true, then the
     * description.
     */
    @Override
    public void dismissLoading() {
        removeLoadingView();

        adapter.items.clear();

        adapter.items.add(marginItem);
        adapter.items.add(headerItem);
        adapter.items.add(emailItem);
        if (notMailAuth) adapter.items.add(errorItem);
        adapter.items.add(descriptionItem);

        notifyAdapterChanged();
    }

    @Override
    public void bindViewHolder(BaseRowHolder holder, int row) {
        RowItem item = adapter.items.get(row);
        MarginHeightHolder.MarginHeightItem marginItem;
        TitleHeaderHolder.TitleHeaderItem titleItem;
        EditTextHolder.EditTextItem editTextItem;
        DescriptionHolder.DescriptionItem descriptionItem;

        switch (ResetEmailItemType.values()[item.viewType]) {
            case MARGIN:
                marginItem = (MarginHeightHolder.MarginHeightItem) item;
                ((MarginHeightHolder) holder).bind(marginItem);
                break;
            case HEADER_TITLE:
                titleItem = (TitleHeaderHolder.TitleHeaderItem) item;
                ((TitleHeaderHolder) holder).bind(titleItem);
                break;
            case EDIT_TEXT:
                editTextItem = (EditTextHolder.EditTextItem) item;
                EditTextHolder editTextHolder = (EditTextHolder) holder;
                editTextHolder.bind(editTextItem);
                // Set on each bind because holders are reused; it drives the submit button state.
                editTextHolder.listener = inputWatcher;
                break;
            case DESCRIPTION:
                descriptionItem = (DescriptionHolder.DescriptionItem) item;
                ((DescriptionHolder) holder).bind(descriptionItem, this);
                break;
        }
    }

    public EditTextHolder.OnTextEditedListener inputWatcher = new EditTextHolder.OnTextEditedListener() {
        @Override
        public void onTextEdited(EditText editText, EditTextHolder.EditTextItem item, Editable s) {
            // The submit button is selected only while an email is entered
            FragmentActivity activity = getActivity();
            if (activity instanceof ResetEmailSettingActivity) {
                ResetEmailSettingActivity settingActivity = (ResetEmailSettingActivity) activity;
                TextView submitButton = settingActivity.sendMenuText;
                if (submitButton != null) {
                    // Reads the field through the activity's settingsFragment, so an empty or null
                    // text leaves the button unselected.
                    EditTextHolder.EditTextItem input = settingActivity.settingsFragment.emailItem;
                    submitButton.setSelected(input != null && !TextUtils.isEmpty(input.text));
                }
            }
        }
    };

    @Override
    public BaseRowHolder createViewHolder(ViewGroup parent, int viewType) {
        BaseRowHolder holder = null;
        switch (ResetEmailItemType.values()[viewType]) {
            case MARGIN:
                holder = new MarginHeightHolder(parent);
                break;
            case HEADER_TITLE:
                holder = new TitleHeaderHolder(parent);
                break;
            case EDIT_TEXT:
                holder = new EditTextHolder(parent);
                break;
            case DESCRIPTION:
                holder = new DescriptionHolder(parent);
                ((DescriptionHolder) holder).applyDefaults();
                break;
        }
        return holder;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The items are created per view, so a new view starts from fresh items and gets its text
        // back only from the cache, saved state or a load.
        marginItem = new MarginHeightHolder.MarginHeightItem(ResetEmailItemType.MARGIN.ordinal(), 30);
        headerItem = new TitleHeaderHolder.TitleHeaderItem(ResetEmailItemType.HEADER_TITLE.ordinal(),
                R.string.new_email_address);
        emailItem = EditTextHolder.EditTextItem.createEmailInput(ResetEmailItemType.EDIT_TEXT.ordinal(), 0,
                R.drawable.mail_01, R.string.input_mail_address);
        descriptionItem = new DescriptionHolder.DescriptionItem(ResetEmailItemType.DESCRIPTION.ordinal(),
                AppContext.getString(R.string.new_email_address_description));
        errorItem = new DescriptionHolder.DescriptionItem(ResetEmailItemType.DESCRIPTION.ordinal(),
                AppContext.getString(R.string.error_not_email_authentication));
        errorItem.textColor = AppContext.getColor(R.color.vermillon);

        // The cached user's email is a first guess; saved state or a later fetch overwrites it.
        User user = UserCache.getInstance().getCurrentUser();
        if (user != null) {
            emailItem.text = user.getEmail();
        }

        // Saved state takes priority over the cache; without it, a profile load starts whose
        // success also sets the text and rebuilds.
        if (savedInstanceState != null) {
            notMailAuth = savedInstanceState.getBoolean("KEY_IS_NOT_MAIL_AUTH");
            emailItem.text = savedInstanceState.getString("KEY_EDIT_TEXT_INPUT_EMAIL");
        } else {
            ResetEmailSettingActivity.setFragmentLoading(this, true);
            new MyPagePresenter(this).loadMyPage(new AsyncCallback(new User[0]) {
                @Override
                public void onError(FenronorErrorException e) {
                    ResetEmailSettingActivity.setFragmentLoading(ResetEmailFragment.this,
                            false);
                }

                @Override
                public void onSuccess(Object data) {
                    User newItem = (User) data;
                    ResetEmailSettingActivity.setFragmentLoading(ResetEmailFragment.this,
                            false);
                    if (newItem != null) {
                        emailItem.text = newItem.getEmail();
                    }
                    dismissLoading();
                }
            });
        }

        // Runs whether or not state was saved; UserFetchCallback sets the email again and then
        // requests the approval flags.
        ResetEmailSettingActivity.setFragmentLoading(this, true);
        new MyPagePresenter(this).loadMyPage(
                new UserFetchCallback(this, new User[]{}));

        // Builds the rows now from current values; the callbacks rebuild them when their results
        // arrive.
        dismissLoading();

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys match those read back in onCreateView.
        outState.putString("KEY_EDIT_TEXT_INPUT_EMAIL", emailItem.text);
        outState.putBoolean("KEY_IS_NOT_MAIL_AUTH", notMailAuth);
    }
}
