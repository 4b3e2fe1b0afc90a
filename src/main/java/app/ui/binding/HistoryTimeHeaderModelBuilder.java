/*
 * Declares the setters of HistoryTimeHeaderModel. setData and date both set the header's date, and
 * the other two methods only set its id.
 */
package app.ui.binding;

import app.time2.YearMonthDay;

public interface HistoryTimeHeaderModelBuilder {
    HistoryTimeHeaderModelBuilder setData(YearMonthDay data);

    HistoryTimeHeaderModelBuilder setTitleWithArgs(CharSequence __intrinsic__stringResWithArgs, CharSequence... stringResWithArgsOptArgs);

    HistoryTimeHeaderModelBuilder id(CharSequence key, CharSequence... otherKeys);

    HistoryTimeHeaderModelBuilder date(YearMonthDay data);
}
