/*
 * Data binding helpers that write dates, numbers, durations, user ids and labels into a TextView.
 * A null input clears the text, except in setPublicType.
 */
package e.a.a.a.b.a.binding

import android.graphics.PorterDuff
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import app.base.formatNumber
import app.base.calcDiff
import app.base.toFormatted
import app.chat.model.MovieItem
import jp.co.bravolix.openrecviewapp.R
import java.util.Date

fun TextView.bindDateDiff(time: Date?) {
    text = time?.calcDiff()
}

fun TextView.setDate(time: Date?) {
    text = time?.toFormatted()
}

fun TextView.setDrawableTint(colorInt: Int) {
    compoundDrawablesRelative.filterNotNull().forEach { drawable ->
        drawable.setColorFilter(
            colorInt,
            PorterDuff.Mode.SRC_ATOP
        )

    }
}

fun TextView.setEnableLinkMovement(enabled: Boolean) {
    movementMethod = if (enabled) {
        LinkMovementMethod.getInstance()
    } else {
        null
    }
}

/**
 * Widens to Long so both overloads share one formatting path.
 */
fun TextView.setNumber(number: Int?, suffix: String?) {
    setNumber(number?.toLong(), suffix)
}

fun TextView.setNumber(number: Long?, suffix: String?) {
    if (number == null) {
        text = null
    } else {
        // The suffix is joined after a single space; a null suffix leaves only the formatted
        // number.
        val numberWithSuffix = number.formatNumber().run {
            if (suffix == null) this else "$this $suffix"
        }
        text = numberWithSuffix
    }
}

fun TextView.setNumberWithSuffix(number: Long?, suffix: String?) = setNumber(number, suffix)

fun TextView.setPublicType(movieItem: MovieItem?) {
    if (movieItem != null) {
        // The first matching flag wins, so isNew takes precedence over isPaid and the rating
        // check. A null movieItem leaves text and visibility untouched.
        val labelRes = when {
            movieItem.isNew -> {
                R.string.ppv
            }
            movieItem.isPaid -> {
                R.string.member_only
            }
            movieItem.rating?.isPremiumOnly == true -> {
                R.string.pay
            }
            else -> {
                null
            }
        }
        if (labelRes != null) {
            visibility = View.VISIBLE
            setText(labelRes)
        } else {
            visibility = View.GONE
        }
    }
}

fun TextView.setSec(duration: Long?) {
    if (duration == null) {
        text = null
    } else {
        // The input is in seconds. For example, 3725 gives h=1, m=2, s=5, shown as "1:02:05". 125
        // gives h=0, so the hours field is dropped and it shows "2:05".
        val h: Long = duration / 3600
        val m: Long = duration % 3600 / 60
        val s: Long = duration % 60
        val durationStr = if (h > 0) {
            String.format("%d:%02d:%02d", h, m, s)
        } else {
            String.format("%d:%02d", m, s)
        }

        text = durationStr
    }
}

fun TextView.setUserId(userId: String?) {
    text = userId?.let { "@$userId" }
}
