/*
 * A reaction item view used as the add button: it shows a fixed reaction icon tinted with the
 * third font color and hides the count.
 */
package e.a.a.a.c.a.a.reaction;

import android.content.Context;

import jp.co.bravolix.openrecviewapp.R;

/**
 * リアクション追加ボタン
 */
public class ReactionAddButton extends ReactionItemView {
    public ReactionAddButton(Context context) {
        // No reaction is set here, so reaction stays null.
        super(context, null, 0);
        // アイコンをセット
        iconView.setImageResource(R.drawable.icon_reaction);
        androidx.core.widget.ImageViewCompat.setImageTintList(iconView, androidx.appcompat.content.res.AppCompatResources.getColorStateList(getContext(), R.color.font_third));
        // 個数は描画しない
        countView.setVisibility(GONE);
    }
}
