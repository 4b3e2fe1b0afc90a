/*
 * Maps each movie type to its string through toString: Live to "broadcast" and Uploaded to
 * "upload".
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

enum class MyMovieType(private val value: String) {
    Live("broadcast"),
    Uploaded("upload");

    override fun toString(): String {
        return value
    }
}
