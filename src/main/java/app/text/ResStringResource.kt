package app.text

import android.content.Context
import android.content.res.Resources
import app.legacy.observer.CoroutineUtils

/**
 * Реализация [UiText], которая ссылается на строковый ресурс из `strings.xml` по его [resId].
 * Может также содержать список параметров для форматирования строки.
 *
 * @property resId ID строкового ресурса (например, [R.string.app_name]).
 * @property params список аргументов для форматирования строки. Работает аналогично [FormatStringResource].
 */
data class ResStringResource(
    val resId: Int,
    val params: List<Any> = emptyList(),
) : UiText {
    /**
     * Разрешает строку из ресурсов, подставляя в нее аргументы, если они есть.
     *
     * @param resources используется [Resources.getString] для получения строки из `strings.xml`.
     * @return итоговая строка.
     */
    override fun resolve(resources: Resources): String {
        // Если параметры не указаны, просто возвращаем строку по ID.
        if (params.isEmpty()) {
            // With no params, getString is used without format arguments, so any format specifiers
            // in the resource stay as literal text.
            return resources.getString(resId)
        }
        // Аналогично FormatStringResource, рекурсивно разрешаем вложенные UiText.
        val resolvedParams =
            params.map { param ->
                if (param is UiText) param.resolve(resources) else param
            }
        // Используем форматированную версию getString для подстановки параметров.
        return resources.getString(resId, *resolvedParams.toTypedArray())
    }

    /**
     * Context resolution goes through CoroutineUtils, like the other UiText types.
     */
    override fun resolveWithContext(context: Context): String = CoroutineUtils.resolveUiText(this, context)

    /**
     * For example, of(id, "Ann", 3) stores params as listOf("Ann", 3). Calling it with no extra
     * arguments gives an empty list, so resolve takes the plain getString path.
     */
    companion object {
        /**
         * Вспомогательная инициализация для удобного вызова с переменным числом параметров,
         * например: `ResStringResource.of(R.string.welcome, userName)`.
         */
        fun of(
            resId: Int,
            vararg params: Any,
        ): ResStringResource = ResStringResource(resId, params.toList())
    }
}
