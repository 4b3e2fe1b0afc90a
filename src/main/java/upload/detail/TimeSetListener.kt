/*
 * Applies a picked hour and minute to the detail view model's calendar. This is the second step
 * after DateSetListener sets the date.
 */
package upload.detail

import android.app.TimePickerDialog
import android.widget.TimePicker
import java.util.Calendar
import jp.co.bravolix.openrecviewapp.feature.studio.ui.upload_new.detail.UploadDetailActivity

class TimeSetListener(private val activity: UploadDetailActivity) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        // 選択された時刻をカレンダーにセットする. 月日などは前のものをそのまま使う
        val calendarLiveData = activity.detailViewModel.calendar
        // Only the hour and minute change; date, seconds and milliseconds keep their values, and a
        // null calendar stays null. Reassigning the value notifies observers, including the
        // publishDate mapping.
        calendarLiveData.value = calendarLiveData.value?.apply {
            set(Calendar.HOUR_OF_DAY, hourOfDay)
            set(Calendar.MINUTE, minute)
        }
    }
}
