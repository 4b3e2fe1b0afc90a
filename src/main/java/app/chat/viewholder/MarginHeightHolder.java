/*
 * Shows a blank spacer row whose height comes from its item. The item converts the given dp value
 * to pixels once, at construction, and bind applies that to the row's layout params.
 */
package app.chat.viewholder;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.account.DisplayUtil;
import app.list.rows.BaseRowHolder;
import app.list.rows.RowItem;
import app.support.Outline;

import jp.co.bravolix.openrecviewapp.R;

public class MarginHeightHolder extends BaseRowHolder {

  public MarginHeightHolder(ViewGroup parent) {
    super(Outline.inflateView(parent, R.layout.row_margin, parent, false));
  }

  public void bind(MarginHeightItem item) {
    ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
    // The params are set again only when the height differs, so rebinding an unchanged spacer
    // triggers no new layout.
    if (params.height != item.height) {
      params.height = item.height;
      itemView.setLayoutParams(params);
    }
  }

  public static class MarginHeightItem extends RowItem {

    public int height;

    public MarginHeightItem(int type, int height) {
      super(type);
      this.height = DisplayUtil.dpToPx(height);
    }
  }
}
