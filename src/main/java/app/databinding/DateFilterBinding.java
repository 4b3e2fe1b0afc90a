/*
 * Abstract binding base for a date-range filter. It stores two clickable range layouts, the two
 * date text views and an included filter item binding. It also holds the start and end dates and
 * the two click listeners that the subclass's setters fill in. The two range title text views are
 * accepted by the constructor but not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import java.util.Date;

public abstract class DateFilterBinding extends ViewDataBinding {
  public final ConstraintLayout startRangeLayout;

  public final ConstraintLayout endRangeLayout;

  public final FilterItemBinding filterItem;

  public final TextView endDateView;

  public final TextView startDateView;

  /**
   * Written by setEndDate and read by the subclass during binding; the next three fields follow
   * the same pattern with their own setters.
   */
  public Date mEndDate;

  public Date mStartDate;

  public View.OnClickListener mStartClickListener;

  public View.OnClickListener mEndClickListener;

  public DateFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout startRangeLayout, ConstraintLayout endRangeLayout, FilterItemBinding filterItem,
      TextView titleRangeEnd, TextView titleRangeStart, TextView endDateView, TextView startDateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startRangeLayout = startRangeLayout;
    this.endRangeLayout = endRangeLayout;
    this.filterItem = filterItem;
    this.endDateView = endDateView;
    this.startDateView = startDateView;
  }

  public abstract void setEndDate(Date endDate);

  public abstract void setStartClickListener(View.OnClickListener startClickListener);

  public abstract void setEndClickListener(View.OnClickListener endClickListener);

  public abstract void setStartDate(Date startDate);
}
