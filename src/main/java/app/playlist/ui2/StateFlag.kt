package app.playlist.ui2

/**
 * A child screen of the playlist sheets that may take the back key first.
 */
interface StateFlag {
    /**
     * Handles the back key; returns true when it was consumed here.
     */
    fun isSelected(): Boolean
}
