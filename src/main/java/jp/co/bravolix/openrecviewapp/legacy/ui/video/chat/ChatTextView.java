/*
 * Chat text view built on OutlineTextView: each instance gets a 2dp outline in the dark_30 color
 * when it is constructed, and passes DEFAULT_STYLE (0) as its style.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.video.chat;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.ui.widget.OutlineTextView;

public class ChatTextView extends OutlineTextView {
    public static final int DEFAULT_STYLE = 0;

    public ChatTextView(Context context, AttributeSet attrs) {
        super(context, attrs, DEFAULT_STYLE);

        setOutlineColor(ContextCompat.getColor(getContext(), R.color.dark_30));
        setOutlineSizeDp(2);
    }
}
