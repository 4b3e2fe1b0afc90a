/*
 * Inflates the more-loading row layout. Its nested item carries only a view type, and the holder
 * binds nothing.
 */
package app.chat.viewholder;

import android.view.ViewGroup;

import app.list.rows.BaseRowHolder;
import app.list.rows.RowItem;
import app.support.Outline;

import jp.co.bravolix.openrecviewapp.R;

public class MoreLoadingHolder extends BaseRowHolder {

  public MoreLoadingHolder(ViewGroup parent) {
    super(Outline.inflateView(parent, R.layout.row_more_loading, parent, false));
  }

  public static class MoreLoadingItem extends RowItem {

    public MoreLoadingItem(int type) {
      super(type);
    }
  }
}
