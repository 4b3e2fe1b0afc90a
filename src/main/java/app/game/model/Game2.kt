package app.game.model

import android.net.Uri
import java.io.Serializable

data class Game2(
    val id: String,
    val legacyId: Long,
    val title: String,
    val introduction: String?,
    val iconUrl: String?,
    val coverUrl: String?,
    val thumbnailUrl: String?,
    val playStoreUrl: String?
) : Serializable {
    init {
        // The store URL is parsed for its "id" parameter, but the result is not kept.
        playStoreUrl?.let { url ->
            Uri.parse(url).getQueryParameter("id")
        }
    }

    /**
     * The text names the class "Game" rather than "Game2", so log output and string comparisons
     * see "Game(...)".
     */
    override fun toString(): String =
        "Game(id=$id, legacyId=$legacyId, title=$title, introduction=$introduction, iconUrl=$iconUrl, " +
            "coverUrl=$coverUrl, thumbnailUrl=$thumbnailUrl, playStoreUrl=$playStoreUrl)"
}
