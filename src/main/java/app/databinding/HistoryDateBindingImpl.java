/*
 * Renders a YearMonthDay as relative text in one TextView. setVariable with id 22 stores the date,
 * raises bit 0x1 and schedules executeBindings. That pass turns the date into a Date through
 * Calendar and picks the wording from how many milliseconds have passed since then.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Calendar;
import java.util.Date;

import jp.co.bravolix.openrecviewapp.R;

public class HistoryDateBindingImpl extends HistoryDateBinding {

    // views
    @NonNull
    public final android.widget.TextView dateText;

    public HistoryDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private HistoryDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.dateText = (android.widget.TextView) bindings[0];
        this.dateText.setTag(null);
        root.setTag(jp.co.bravolix.openrecviewapp.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones starting value with only the initial-pass bit 0x2, which is
            // enough because executeBindings tests mask 0x3.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 22 is not stored and returns false.
        if (22 == variableId) {
            this.mDateModel = (app.time2.YearMonthDay) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(22);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.time2.YearMonthDay dateModel = mDateModel;

        // 0x3 = model|initial; nothing is bound while dateModel is null, including on the first
        // pass before any model is set.
        if ((dirtyFlags & 0x3L) != 0 && dateModel != null) {
            // "today" within a day, "N days ago" within a week, otherwise the formatted date
            Calendar calendar = Calendar.getInstance();
            // set(year, month, day) keeps the other fields from getInstance, so the time of day
            // stays that of the current moment and elapsed comes out close to a whole number of
            // days.
            calendar.set(dateModel.getYear(), dateModel.getMonth(), dateModel.getDay());
            Date time = calendar.getTime();
            long elapsed = System.currentTimeMillis() - time.getTime();
            // 86400000 ms is one day and 604800000 ms is seven days. Example: an elapsed value of
            // 302400000 (3.5 days) fails the first test, passes the second and shows 3 followed by
            // the days_ago string. A future date gives a negative elapsed and falls into the today
            // branch.
            long dayMillis = 86400000;
            this.dateText.setText(elapsed < dayMillis ? this.dateText.getResources().getString(R.string.today)
                    : elapsed < 604800000 ? (int) (elapsed / dayMillis) + this.dateText.getResources().getString(R.string.days_ago)
                    : app.base.AppExtensionsKt.formatDate(time));
        }
    }

    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dateModel
        flag 1 (0x2L): null
    flag mapping end*/
}
