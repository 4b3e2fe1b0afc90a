/*
 * Abstract binding for a history date row with one bindable variable, a YearMonthDay that the
 * concrete class renders as relative text.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.time2.YearMonthDay;

public abstract class HistoryDateBinding extends ViewDataBinding {
  @Bindable
  public YearMonthDay mDateModel;

  public HistoryDateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
