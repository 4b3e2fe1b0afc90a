/*
 * Parses comma-separated text. parseCsvMap turns "a=1,b=2" into {a=1, b=2}, with a later duplicate
 * key winning. splitCsv splits only on unescaped commas, so "a\,b,c" gives [a,b, c]. Null input
 * yields an empty result from both.
 */
package app.util.strings

import androidx.annotation.VisibleForTesting

object CsvParser {
    fun parseCsvMap(data: String?): Map<String, String> {
        return data?.split(",")?.filter { it.isNotEmpty() }?.associate {
            val split = it.split("=")
            split[0] to split[1]
        } ?: emptyMap()
    }

    @VisibleForTesting
    fun splitCsv(data: String?): List<String> {
        // Splits on commas not preceded by a backslash, then unescapes "\,"
        val regex = Regex("(?<!\\\\),")

        return data?.split(regex)?.map {
            it.replace("\\,", ",") }?.filter {
            it.isNotEmpty() } ?: listOf()
    }
}
