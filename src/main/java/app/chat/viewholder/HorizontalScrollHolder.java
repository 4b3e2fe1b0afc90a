/*
 * Binds a horizontally scrolling row to its item model, which carries the loaded entries, paging
 * state and position bounds. The item owns a one-shot fresh flag. reset sets it, and the first
 * bind after that scrolls the inner list back to its start and clears it, so later rebinds keep
 * the user's scroll position.
 */
package app.chat.viewholder;

import android.view.ViewGroup;

import java.util.ArrayList;

import app.list.rows.BaseRowHolder;
import app.list.rows.RowItem;
import app.support.Outline;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.ui.recycler.viewholder.HorizontalScrollView;

public class HorizontalScrollHolder extends BaseRowHolder {

  public HorizontalScrollView scrollView;

  public HorizontalScrollHolder(ViewGroup parent) {
    super(Outline.inflateView(parent, R.layout.row_horizontal_scroll, parent, false));
    scrollView = itemView.findViewById(R.id.horizontal_scroll_view);
  }

  public void bind(HorizontalScrollItem item) {
    scrollView.setItem(item);
    scrollView.setMaxJumpPosition(item.maxJumpPosition);
    scrollView.setItems(item.items, item.pending, item.startPosition, item.endPosition);
    // Because fresh is cleared before the scroll, rebinding the same item, for example after more
    // entries arrive, does not jump back to position 0.
    if (item.fresh) {
      item.fresh = false;
      scrollView.recyclerView.scrollToPosition(0);
    }
  }

  public static class HorizontalScrollItem extends RowItem {

    public boolean fresh;

    public boolean pending;
    public int page;
    public ArrayList<HorizontalScrollView.ItemHolder.Item> items = new ArrayList<>();
    public int startPosition;
    public int endPosition;
    public int maxJumpPosition;

    public HorizontalScrollItem(int type, int startPos, int endPos) {
      super(type);
      startPosition = startPos;
      endPosition = endPos;
      maxJumpPosition = 0;
      reset();
    }

    public void reset() {
      items.clear();
      pending = false;
      page = 1;
      fresh = true;
    }
  }
}
