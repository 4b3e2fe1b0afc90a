package app.support.util

object Logger2 {
    fun logError(message: String, isRelease: Boolean = true, tag: String? = null) {
        val formatted = formatMessage(message, tag)
        if (isRelease) {
            try {
                ResourceReleaser.log(ResourceReleaser.LogLevel.E, formatted)
            } catch (ignore: ClassNotFoundException) {
                print(formatted)
            }
        }
    }

    fun logDebug(message: String, isRelease: Boolean = true, tag: String? = null) {
        val formatted = formatMessage(message, null)
        if (isRelease) {
            try {
                ResourceReleaser.log(ResourceReleaser.LogLevel.D, formatted)
            } catch (ignore: ClassNotFoundException) {
                print(formatted)
            }
        }
    }

    fun logInfo(message: String, isRelease: Boolean = true, tag: String? = null) {
        val formatted = formatMessage(message, null)
        if (isRelease) {
            try {
                ResourceReleaser.log(ResourceReleaser.LogLevel.I, formatted)
            } catch (ignore: ClassNotFoundException) {
                print(formatted)
            }
        }
    }

    fun logVerbose(message: String, isRelease: Boolean = true, tag: String? = null) {
        val formatted = formatMessage(message, tag)
        if (isRelease) {
            try {
                ResourceReleaser.log(ResourceReleaser.LogLevel.V, formatted)
            } catch (ignore: ClassNotFoundException) {
                print(formatted)
            }
        }
    }

    // Shorter names the callers use for the functions above
    val instance: Logger2 get() = this
    fun d(message: String, tag: String? = null) = logDebug(message, tag = tag)
    fun debug(message: String) = logDebug(message)
    fun logD(message: String) = logDebug(message)
    fun log(message: String, isRelease: Boolean = true, tag: String? = null) = logDebug(message, isRelease, tag)
    fun i(message: String, tag: String? = null) = logInfo(message, tag = tag)
    fun info(message: String) = logInfo(message)
    fun e(message: String, tag: String? = null) = logError(message, tag = tag)
    fun error(message: String) = logError(message)
    fun loge(message: String) = logError(message)
    fun w(message: String, tag: String? = null) = logError(message, tag = tag)
    fun format(message: String, tag: String?) = formatMessage(message, tag)

    fun formatMessage(message: String, tag: String?): String {
        val stringBuilder = StringBuilder()
        // A new Throwable's stack trace lists frames innermost first, starting with this method,
        // so the scan walks outward from the logger toward its caller.
        val stackTraceElements = Throwable().stackTrace
        for (element in stackTraceElements) {
            if (callerNames.value.contains(element.className).not()) {
                // A non-null tag replaces the simple class name, but the method name and line
                // still come from the frame.
                val className = tag ?: element.className.substringAfterLast(".")
                return stringBuilder.append(
                    "[$className][${element.methodName}](${element.lineNumber}) "
                ).append(message).toString()
            }
        }
        // Reached only when every frame belongs to a skipped class.
        throw NoSuchElementException("Array contains no element matching the predicate.")
    }

    // Stack frames of these logger classes are skipped when looking for the caller.
    private val callerNames = lazy { listOf(Logger2::class.java.name, "jp.co.bravolix.openrecviewapp.legacy.util.Logger") }
}
