/*
 * Wraps an ExoPlayer and turns its analytics callbacks into PlaybackListener events. Init builds
 * an adaptive track selector, creates the player with it, attaches the analytics listener, then
 * applies the renderer flags through setRendererDisabled2. The analytics listener compares each
 * state callback with the stored isReady and last play-when-ready values, so listeners hear only
 * transitions, except for onEnded.
 */
package app.player

import android.content.Context
import android.view.Surface
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Util

class VideoPlayer(
    context: Context
): PlayerEvents {

    private var window = Timeline.Window()
    private var period = Timeline.Period()

    private var isReady = false
    private val listeners = ArrayList<PlaybackListener>()
    private val analyticsListener = object: AnalyticsListener {

        // Null until the first state callback, so that callback always fires either onPlay or
        // onPause.
        private var lastPlayWhenReady: Boolean? = null

        override fun onPlayerStateChanged(
            eventTime: AnalyticsListener.EventTime,
            playWhenReady: Boolean,
            playbackState: Int
        ) {
            // Ready needs both play-when-ready and loaded data; (true, STATE_BUFFERING) counts as
            // not ready.
            val isReady = playWhenReady && playbackState == Player.STATE_READY

            if(isReady != this@VideoPlayer.isReady) {
                this@VideoPlayer.isReady = isReady
                listeners.forEach { it.onReadyChanged(isReady) }
            }

            // Not deduplicated: a later callback still reporting STATE_ENDED fires onEnded again.
            if(playbackState == Player.STATE_ENDED) {
                listeners.forEach { it.onEnded() }
            }

            // Example: first callback (false, STATE_IDLE) fires onPause because null differs from
            // false; next (true, STATE_READY) fires onReadyChanged(true), then onPlay.
            if(lastPlayWhenReady != playWhenReady) {
                if(playWhenReady) {
                    listeners.forEach { it.onPlay() }
                }
                else {
                    listeners.forEach { it.onPause() }
                }
            }

            lastPlayWhenReady = playWhenReady
        }

        private var firstFrameRendered = false
        override fun onRenderedFirstFrame(
            eventTime: AnalyticsListener.EventTime,
            output: Any,
            renderTimeMs: Long
        ) {
            // The flag is never reset, so onPrepared fires at most once per instance.
            if(!firstFrameRendered) {
                firstFrameRendered = true
                listeners.forEach { it.onPrepared() }
            }
        }
    }

    /**
     * Read only in init, where they still hold their initializer values.
     */
    var videoRendererEnabled = true
    var audioRendererEnabled = true

    private val trackSelector: DefaultTrackSelector
    private val trackParameters: DefaultTrackSelector.Parameters
    val player: SimpleExoPlayer
    init {
        val userAgent = Util.getUserAgent(context, "SampleTV")
        val dataSourceFactory = DefaultDataSourceFactory(
            context,
            DefaultHttpDataSourceFactory(userAgent)
        )

        val trackSelectorParametersBuilder = DefaultTrackSelector.ParametersBuilder(context)
        // Lets the selector pick a track beyond reported renderer capabilities when none fits.
        trackSelectorParametersBuilder.setExceedRendererCapabilitiesIfNecessary(true)
        trackParameters = trackSelectorParametersBuilder.build()
        val factory = AdaptiveTrackSelection.Factory()
        this.trackSelector = DefaultTrackSelector(context, factory)
        this.trackSelector.parameters = trackParameters

        this.player = SimpleExoPlayer.Builder(context)
            .setTrackSelector(trackSelector)
            .build()
        this.player.addAnalyticsListener(analyticsListener)

        // Look up the index of the first renderer of the given track type
        setRendererDisabled2(
            !videoRendererEnabled,
            (0 until player.rendererCount).firstOrNull { player.getRendererType(it) == 1 }
        )
        // If no renderer has the type, firstOrNull gives null and nothing changes.
        setRendererDisabled2(
            !audioRendererEnabled,
            (0 until player.rendererCount).firstOrNull { player.getRendererType(it) == 2 }
        )
    }

    fun setRendererDisabled2(disabled: Boolean, rendererIndex: Int?) {
        val trackSelector: DefaultTrackSelector? = trackSelector
        if(rendererIndex != null && trackSelector != null) {
            // Builds on the current parameters, keeping the exceed-capabilities setting and other
            // renderers' flags.
            trackSelector.setParameters(
                trackSelector.buildUponParameters()
                    .setRendererDisabled(rendererIndex, disabled)
            )
        }
    }
}
