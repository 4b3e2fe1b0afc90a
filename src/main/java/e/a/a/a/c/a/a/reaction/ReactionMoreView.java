/*
 * A "more" view that inflates its layout and holds the count text.
 */
package e.a.a.a.c.a.a.reaction;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import jp.co.bravolix.openrecviewapp.R;

/**
 * リアクションの「もっと見る」ビュー
 */
public class ReactionMoreView extends FrameLayout {
    public TextView countView;

    public ReactionMoreView(Context context) {
        super(context, null, 0);
        inflate(getContext(), R.layout.view_reaction_more, this);
        countView = findViewById(R.id.count);
    }

    /**
     * Click listeners go to the count text, not to this frame, so taps outside the text don't
     * reach the listener.
     */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        countView.setOnClickListener(listener);
    }
}
