package app.text

import android.content.Context
import android.content.res.Resources
import app.legacy.observer.CoroutineUtils

/**
 * Реализация [UiText], которая содержит простую строку.
 *
 * @property text строка, которая будет отображена в UI.
 */
class PlainText(
    private val text: String,
) : UiText {
    /**
     * Всегда просто возвращает хранимую строку.
     * Объект [Resources] не используется.
     */
    override fun resolve(resources: Resources): String = text

    /**
     * The Context path goes through CoroutineUtils rather than returning text directly, which
     * keeps it consistent with the other UiText types.
     */
    override fun resolveWithContext(context: Context): String = CoroutineUtils.resolveUiText(this, context)
}
