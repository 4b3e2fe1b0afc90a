/*
 * Binds one text input row to an EditTextItem, which supplies the icon, hint, input type, input
 * filter, error state and enabled look. The holder registers itself as the EditText's TextWatcher.
 * After every edit it writes the new text back into the bound item, refreshes the length counter
 * and forwards the change to the optional OnTextEditedListener. Because the item is changed in
 * place, callers can read item.text later without asking the view.
 */
package app.chat.viewholder;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;

import app.account.DisplayUtil;
import app.account.EmailInputFilter;
import app.ui.widget.states.MaxLengthFilter;
import app.legacy.observer.ResourceUtil;
import app.list.rows.BaseRowHolder;
import app.list.rows.RowItem;
import app.strings.StringHelper;

import jp.co.bravolix.openrecviewapp.R;

public class EditTextHolder extends BaseRowHolder implements TextWatcher {

    public static class EditTextItem extends RowItem {

        public int hintIconRes;
        public int iconRes;
        public int inputType;
        public String hint;
        public String text;
        public String errorMessage;
        public int filterType;
        public int maxLength;
        public int minHeight;
        public boolean enabled;

        /**
         * minHeight defaults to 60dp converted to pixels, and the row starts enabled.
         */
        public EditTextItem(int type, int hintIconRes, int iconRes, int inputType, String hint, String text, String errorMessage, int filterType, int maxLength) {
            super(type);
            this.hintIconRes = hintIconRes;
            this.iconRes = iconRes;
            this.inputType = inputType;
            this.hint = hint;
            this.inputType = inputType;
            this.text = text;
            this.errorMessage = null;
            this.filterType = filterType;
            this.maxLength = maxLength;
            this.minHeight = DisplayUtil.dpToPx(60.0f);
            this.enabled = true;
        }

        /**
         * Uses the visible-password variation so the characters stay readable, and uses filterType
         * 2, which bind maps to EmailInputFilter.
         */
        public static EditTextItem createNumericPasswordInput(int type, int hintIconRes, int iconRes, @StringRes int hintRes) {
            return new EditTextItem(type, hintIconRes, iconRes, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, ResourceUtil.getString(hintRes), null, null, 2, 0);
        }

        /**
         * A standard masked password field with no filter and no length limit.
         */
        public static EditTextItem createPasswordInput(int type, int hintIconRes, int iconRes, @StringRes int hintRes) {
            return new EditTextItem(type, hintIconRes, iconRes, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, ResourceUtil.getString(hintRes), null, null, 0, 0);
        }

        public static EditTextItem createEmailInput(int type, int hintIconRes, int iconRes, @StringRes int hintRes) {
            return new EditTextItem(type, hintIconRes, iconRes, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, ResourceUtil.getString(hintRes), null, null, 0, 0);
        }

        /**
         * Works like the other factories but is multi-line, carries preset text, and uses a taller
         * 140dp minimum height instead of 60dp.
         */
        public static EditTextItem createMultilineInput(int type, int hintIconRes, int iconRes, @StringRes int hintRes, String text) {
            EditTextItem item = new EditTextItem(type, hintIconRes, iconRes, InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_CLASS_TEXT, ResourceUtil.getString(hintRes), text, null, 0, 0);
            item.minHeight = DisplayUtil.dpToPx(140.0f);
            return item;
        }


    }

    /**
     * Called after each edit with the field, its bound item (whose text is already updated) and
     * the edited content.
     */
    public interface OnTextEditedListener {
        void onTextEdited(EditText editText, EditTextItem item, Editable s);
    }

    public ImageView icon;
    public TextInputLayout inputLayout;
    public EditText editText;
    public TextView errorText;
    public View errorIcon;
    public View editLayout;

    public EditTextItem item;

    /**
     * Copied from the item in bind, and updateCount only writes the counter while this value is
     * above zero.
     */
    public int maxLength;
    public TextView countText;

    public EditTextHolder(@NonNull ViewGroup parent) {
        super(StringHelper.inflateView(parent, R.layout.row_edit_text, parent, false));
        this.icon = (ImageView) itemView.findViewById(R.id.edit_text_icon);
        this.inputLayout = itemView.findViewById(R.id.edit_text_edit_layout);
        this.editText = (EditText) itemView.findViewById(R.id.edit_text_edit_text);
        this.errorIcon = itemView.findViewById(R.id.edit_error_icon);
        this.errorText = (TextView) itemView.findViewById(R.id.edit_error_text);
        this.editLayout = itemView.findViewById(R.id.edit_text_layout);
        this.countText = itemView.findViewById(R.id.edit_text_count);

        // Removing the watcher before adding it guarantees the holder is registered exactly once.
        editText.removeTextChangedListener(this);
        editText.addTextChangedListener(this);
    }

    public void bind(EditTextItem item) {
        // The item is assigned first because the setText call below fires afterTextChanged, which
        // writes into this.item. Assigning it later would copy the new text into the previous
        // item.
        this.item = item;

        // The item's minHeight is applied as the edit layout's height in pixels.
        editLayout.getLayoutParams().height = item.minHeight;

        if (item.iconRes != 0) {
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(item.iconRes);
        } else {
            icon.setVisibility(View.GONE);
        }

        inputLayout.setHint(item.hint);

        // Filters from the previous item are cleared before setText, because setText passes text
        // through the current filters and an old length or email filter could alter the new text.
        editText.setFilters(new InputFilter[0]);
        editText.setText(item.text);
        // The input type is changed with the watcher detached, so any text change that
        // setInputType causes does not reach afterTextChanged or the listener.
        editText.removeTextChangedListener(this);
        editText.setInputType(item.inputType);
        editText.addTextChangedListener(this);

        this.maxLength = item.maxLength;

        countText.setVisibility(View.GONE);
        countText.setVisibility(View.GONE);

        // A non-empty errorMessage switches the text to the vermillon color and shows the error
        // icon and message. A null or empty one restores font_first and hides both.
        if (!TextUtils.isEmpty(item.errorMessage)) {
            editText.setTextColor(ContextCompat.getColor(editText.getContext(), R.color.vermillon));
            errorIcon.setVisibility(View.VISIBLE);
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(item.errorMessage);
        } else {
            editText.setTextColor(ContextCompat.getColor(editText.getContext(), R.color.font_first));
            errorIcon.setVisibility(View.GONE);
            errorText.setVisibility(View.GONE);
        }

        // filterType 1: length limit, 2: EmailInputFilter, otherwise no filter
        switch (item.filterType) {
            case 1:
                editText.setFilters(new InputFilter[]{new MaxLengthFilter(item.maxLength)});
                break;
            case 2:
                editText.setFilters(new InputFilter[]{new EmailInputFilter()});
                break;
            default:
                editText.setFilters(new InputFilter[0]);
                break;
        }

        // Disabled rows are also dimmed to 30% opacity.
        editText.setEnabled(item.enabled);

        if (item.enabled) {
            itemView.setAlpha(1.0f);
        } else {
            itemView.setAlpha(0.3f);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // NOP
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // NOP
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs on every edit, including the setText in bind, so item.text keeps tracking the
        // field.
        item.text = s.toString();
        updateCount();
        if (listener != null) {
            listener.onTextEdited(editText, item, s);
        }
    }

    public final void updateCount() {
        // With maxLength 20 and five characters typed, the counter gets count_text_length
        // formatted with 5 and 20. A maxLength of 0 leaves the counter text untouched.
        if (maxLength > 0) {
            countText.setText(app.legacy.observer.AppContext.getString(R.string.count_text_length, editText.getText().length(), maxLength));
        }
    }

    /**
     * Optional; afterTextChanged skips the call while it is null.
     */
    public OnTextEditedListener listener;
}
