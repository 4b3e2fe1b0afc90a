/*
 * Turns the date dialog's pick into a Date passed to a lambda.
 */
package app.share.kit

import android.app.DatePickerDialog
import android.widget.DatePicker
import java.util.Calendar
import java.util.Date

class DatePickerListener(private val onDateSelected: (Date) -> Unit) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance()
        // clear() zeroes all fields, milliseconds included, so the result is exactly local
        // midnight of the chosen day.
        calendar.clear()
        calendar.set(year, month, dayOfMonth, 0, 0, 0)
        val date = calendar.time
        onDateSelected(date)
    }
}
