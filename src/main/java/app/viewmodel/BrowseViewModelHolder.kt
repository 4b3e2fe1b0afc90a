package app.viewmodel

import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerViewModel

/**
 * Hands the player view model to the coroutines that update its state from outside the screen.
 */
class BrowseViewModelHolder(val vm: VideoPlayerViewModel)
