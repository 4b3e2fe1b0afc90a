package app.text

import android.content.Context
import android.content.res.Resources
import app.legacy.observer.CoroutineUtils

/**
 * Реализация [UiText], которая форматирует строку из шаблона [format] и списка аргументов [params].
 *
 * @property format строка-шаблон для форматирования (например, "User %s has %d points").
 * @property params список аргументов для подстановки в шаблон. Это могут быть примитивы (Int, String),
 *                  которые будут использованы "как есть", или вложенные [UiText] объекты,
 *                  которые сначала будут разрешены в строки.
 */
data class FormatStringResource(
    val format: String,
    val params: List<Any>,
) : UiText {
    /**
     * Разрешает итоговую строку путем подстановки аргументов в шаблон.
     *
     * Метод работает в два шага:
     * 1. Разрешает каждый аргумент в [params]: если это [UiText], то вызывается [UiText.resolve],
     *    в противном случае аргумент используется как есть.
     * 2. Использует [String.format] для вставки разрешенных аргументов в шаблон.
     *
     * @param resources объект, передаваемый для локализации любых вложенных [UiText] аргументов.
     * @return отформатированная строка.
     */
    override fun resolve(resources: Resources): String {
        // Рекурсивно разрешаем все параметры. Если параметр - это UiText, вызываем resolve,
        // иначе - используем его как есть (примитивы, String, etc.).
        val resolvedParams =
            params.map { param ->
                if (param is UiText) param.resolve(resources) else param
            }
        // Подставляем разрешенные параметры в строку-шаблон.
        return String.format(format, *resolvedParams.toTypedArray())
    }

    /**
     * Context-based resolution is delegated to the same helper as every other UiText.
     */
    override fun resolveWithContext(context: Context): String = CoroutineUtils.resolveUiText(this, context)
}
