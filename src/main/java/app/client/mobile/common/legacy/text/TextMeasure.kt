package app.client.mobile.common.legacy.text

import app.account.TextUtils2

/** The width in pixels of text drawn at textSize. */
fun textSizeOf(text: String?, textSize: Float): Int = TextUtils2.measureWidth(text, textSize)
