/*
 * Shows a section header row with a title. The item's text is either resolved from a string
 * resource at construction or taken as given, and bind writes it into the title view.
 */
package app.chat.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.legacy.observer.util.ResourceUtil;
import app.list.rows.BaseRowHolder;
import app.list.rows.RowItem;
import app.support.Outline;

import jp.co.bravolix.openrecviewapp.R;

public class TitleHeaderHolder extends BaseRowHolder {

  public TextView titleView;
  public TextView countView;

  public TitleHeaderHolder(ViewGroup parent) {
    super(Outline.inflateView(parent, R.layout.row_header_title, parent, false));
    titleView = itemView.findViewById(R.id.header_title);
    countView = itemView.findViewById(R.id.header_count);
  }

  public void bind(TitleHeaderItem item) {
    // The item is stored as a tag on the count view, but the count view itself is hidden on every
    // bind.
    countView.setTag(R.id.tag_item, item);
    titleView.setText(item.text);
    countView.setVisibility(View.GONE);
  }

  public static class TitleHeaderItem extends RowItem {

    public String text;

    public TitleHeaderItem(int viewType, int textId) {
      super(viewType);
      text = ResourceUtil.getString(textId);
    }

    public TitleHeaderItem(int viewType, String text) {
      super(viewType);
      this.text = text;
    }
  }
}
