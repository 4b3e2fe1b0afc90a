/*
 * Applies the picked date to the detail view model's calendar, then opens a 24-hour time picker
 * preset to the current publish time. That picker chains into TimeSetListener to finish the
 * date-time choice.
 */
package upload.detail

import android.app.TimePickerDialog
import android.widget.DatePicker
import android.app.DatePickerDialog
import java.util.Calendar
import java.util.Date
import jp.co.bravolix.openrecviewapp.feature.studio.ui.upload_new.detail.UploadDetailActivity

class DateSetListener(private val activity: UploadDetailActivity) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // (1) まず選択された日付をカレンダーにセットする
        val calendarLiveData = activity.detailViewModel.calendar
        // Changes the held Calendar and reassigns the same object so observers fire. If the
        // calendar is null, nothing is set. The month stays zero-based as the picker supplies it,
        // so 0 means January.
        calendarLiveData.value = calendarLiveData.value?.apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month)
            set(Calendar.DAY_OF_MONTH, dayOfMonth)
        }
        // (2) 引き続き時刻を決めるためのダイアログを表示する
        val date = activity.detailViewModel.publishDate.value
        // Falls back to the current time when no publish date has been derived yet.
        val prevPublishDateCalendar = Calendar.getInstance().also { calendar ->
            calendar.time = date ?: Date()
        }
        TimePickerDialog(
            activity, TimeSetListener(activity),
            prevPublishDateCalendar[Calendar.HOUR_OF_DAY], prevPublishDateCalendar[Calendar.MINUTE], true
        ).show()
    }
}
