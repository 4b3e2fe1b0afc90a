/*
 * Shows a blank horizontal spacer whose width comes from its item and is applied to the row's
 * layout params on bind.
 */
package app.chat.viewholder;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.list.rows.BaseRowHolder;
import app.list.rows.RowItem;
import app.support.Outline;

import jp.co.bravolix.openrecviewapp.R;

public class MarginWidthHolder extends BaseRowHolder {

  public MarginWidthHolder(ViewGroup parent) {
    super(Outline.inflateView(parent, R.layout.row_hotizontal_margin, parent, false));
  }

  public void bind(MarginWidthItem item) {
    ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
    if (params.width != item.width) {
      params.width = item.width;
      itemView.setLayoutParams(params);
    }
  }

  public static class MarginWidthItem extends RowItem {

    public int width;

    /**
     * Unlike the height spacer, the width is stored as given with no dp-to-pixel conversion, so
     * the value passed in is used directly as pixels.
     */
    public MarginWidthItem(int type, int width) {
      super(type);
      this.width = width;
    }
  }
}
