/*
 * Shows a block of description text in a list row and turns every http or https address found by
 * URL_PATTERN into a tappable link. Tapping a link does not open it directly; the span hands the
 * URL to ErrorDialogs.showDialog along with the fragment's activity. The text color comes from the
 * item or falls back to font_third, and applyDefaults gives the row a compact preset style.
 */
package app.chat.viewholder;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.account.ErrorDialogs;
import app.list.rows.BaseRowHolder;
import app.list.rows.RowItem;
import app.strings.StringHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.bravolix.openrecviewapp.R;

public class DescriptionHolder extends BaseRowHolder {

    public static class DescriptionItem extends RowItem {

        public String text;
        public Integer textColor;

        public DescriptionItem(int type, String text) {
            super(type);
            this.text = text;
            this.textColor = null;
        }
    }

    public TextView descriptionText;

    public DescriptionHolder(@NonNull ViewGroup parent) {
        super(StringHelper.inflateView(parent, R.layout.row_description, parent, false));
        this.descriptionText = (TextView) itemView.findViewById(R.id.description_text);
    }

    /**
     * Starts from the plain text, so if building the links throws, the catch leaves it unchanged
     * and the text is still shown without links.
     */
    public void bind(DescriptionItem item,Fragment fragment){
        CharSequence spannableText = item.text;
        try {
            if (!TextUtils.isEmpty(spannableText)) {
                SpannableStringBuilder builder = new SpannableStringBuilder(item.text);
                Matcher matcher = URL_PATTERN.matcher(item.text);

                while (matcher.find()) {
                    final URLSpan urlSpan = new URLSpan(matcher.group()) {
                        @Override
                        public void onClick(View widget) {
                            ErrorDialogs.showDialog(fragment.getActivity(),getURL());
                        }
                    };
                    builder.setSpan(
                        urlSpan,
                        matcher.start(),
                        matcher.end(),
                        0);
                }

                // LinkMovementMethod is what lets the TextView deliver taps to the spans, and it
                // is only set when there is text to scan.
                descriptionText.setMovementMethod(LinkMovementMethod.getInstance());
                spannableText = builder;
            }
        } catch (Exception e) {
            // NOP
        }
        descriptionText.setText(spannableText);
        descriptionText.setTextColor(item.textColor != null ? item.textColor : ContextCompat.getColor(itemView.getContext(), R.color.font_third));
    }

    public void setDescriptionTextSize(float size) {
        TextView titleText = (TextView) itemView.findViewById(R.id.description_text);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * Compact preset: vertical margins of 10 and 10, no vertical padding, and 11sp text.
     */
    public void applyDefaults() {
        setVerticalMargins(10, 10);
        setVerticalPadding(0, 0);
        setDescriptionTextSize(11);
    }

    public static final Pattern URL_PATTERN = Pattern.compile("(http://|https://){1}[\\w\\.\\-/:\\#\\?\\=\\&\\;\\%\\~\\+]+");
}
