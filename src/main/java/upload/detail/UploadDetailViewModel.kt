/*
 * Keeps the detail screen's publish calendar and category. publishDate is derived from the
 * calendar, so the pickers change only the calendar and the date follows.
 */
package upload.detail

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import java.util.Calendar
import java.util.Date

class UploadDetailViewModel : ViewModel() {
    /**
     * Starts at the time the view model is created.
     */
    val calendar = MutableLiveData(Calendar.getInstance())

    // カレンダーの日時を保持する
    val publishDate: LiveData<Date> = Transformations.map(calendar, DateMapper())

    /**
     * Converts a Calendar to its Date. map calls it on each calendar change while publishDate is
     * observed.
     */
    class DateMapper : Function<Calendar, Date> {
        override fun apply(input: Calendar): Date {
            return input.time
        }
    }

    // カテゴリを保持する
    val category = MutableLiveData<String?>(null)
}
