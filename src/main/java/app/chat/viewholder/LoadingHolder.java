/*
 * Inflates the horizontal more-loading row. The nested item carries only its view type and has
 * nothing to bind, so the holder has no bind method.
 */
package app.chat.viewholder;

import android.view.ViewGroup;

import app.list.rows.BaseRowHolder;
import app.list.rows.RowItem;
import app.support.Outline;

import jp.co.bravolix.openrecviewapp.R;

public class LoadingHolder extends BaseRowHolder {

  public LoadingHolder(ViewGroup parent) {
    super(Outline.inflateView(parent, R.layout.row_horizontal_more_loading, parent, false));
  }

  public static class LoadingItem extends RowItem {

    public LoadingItem(int type) {
      super(type);
    }
  }
}
