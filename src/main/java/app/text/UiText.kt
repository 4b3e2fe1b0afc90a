package app.text

import android.content.Context
import android.content.res.Resources
import app.legacy.observer.CoroutineUtils
import java.io.Serializable

/**
 * Представляет текст для отображения в UI, который может быть как простой строкой,
 * так и сконструирован из ресурсов с параметрами для локализации.
 */
interface UiText : Serializable {
    /**
     * Разрешает полную строку для отображения, используя предоставленный [Resources] для доступа к строковым ресурсам.
     *
     * @param resources объект, используемый для получения строкового ресурса.
     * @return итоговая строка, готовая к отображению в UI.
     */
    fun resolve(resources: Resources): String

    /**
     * Удобный вариант разрешения строки, когда доступен только [Context].
     */
    fun resolveWithContext(context: Context): String

    /**
     * EMPTY is a single shared instance, so every caller that uses it gets the same object.
     */
    companion object {
        /**
         * Представляет пустую [UiText] строку.
         */
        val EMPTY =
            object : UiText {
                // Context resolution is delegated to CoroutineUtils with this object, as in every
                // other UiText implementation.
                override fun resolveWithContext(context: Context): String = CoroutineUtils.resolveUiText(this, context)

                // Always returns an empty string and never reads resources.
                override fun resolve(resources: Resources): String = ""
            }
    }
}
