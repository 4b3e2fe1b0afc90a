/*
 * Adapter from AnalyticsListener to renderer event listeners. Each video callback goes to video
 * and each audio callback to audio, with the EventTime argument dropped and every other argument
 * passed on unchanged. A null target turns its whole group of callbacks into no-ops, so one
 * forwarder can serve video only, audio only, or both. Callbacks not overridden here keep the
 * interface's default.
 */
package app.player.exo;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.video.VideoSize;

/**
 * Hands the renderer events that the player reports to its analytics listeners on to a video
 * and/or an audio renderer event listener (either may be null), the way the renderers called them.
 */
public final class DebugListenerForwarder implements AnalyticsListener {
    /**
     * Target of all video callbacks; when null, they are dropped.
     */
    private final VideoRendererEventListener video;
    /**
     * Target of all audio callbacks; when null, they are dropped.
     */
    private final AudioRendererEventListener audio;

    /**
     * Both targets are fixed for the forwarder's lifetime, so switching listeners means building a
     * new forwarder.
     */
    public DebugListenerForwarder(VideoRendererEventListener video, AudioRendererEventListener audio) {
        this.video = video;
        this.audio = audio;
    }

    @Override
    public void onVideoEnabled(EventTime eventTime, DecoderCounters counters) {
        if (video != null) video.onVideoEnabled(counters);
    }

    @Override
    public void onVideoDecoderInitialized(EventTime eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        if (video != null) video.onVideoDecoderInitialized(decoderName, initializedTimestampMs, initializationDurationMs);
    }

    /**
     * Each format-change overload goes to the target's overload with the same arguments, and
     * neither overload calls the other.
     */
    @Override
    public void onVideoInputFormatChanged(EventTime eventTime, Format format) {
        if (video != null) video.onVideoInputFormatChanged(format);
    }

    @Override
    public void onVideoInputFormatChanged(EventTime eventTime, Format format, DecoderReuseEvaluation evaluation) {
        if (video != null) video.onVideoInputFormatChanged(format, evaluation);
    }

    /**
     * The name changes on the way: onDroppedVideoFrames reaches the renderer listener as
     * onDroppedFrames, with the frame count and elapsed time unchanged.
     */
    @Override
    public void onDroppedVideoFrames(EventTime eventTime, int droppedFrames, long elapsedMs) {
        if (video != null) video.onDroppedFrames(droppedFrames, elapsedMs);
    }

    /**
     * The total offset, in microseconds, and the frame count are forwarded as given, not averaged.
     */
    @Override
    public void onVideoFrameProcessingOffset(EventTime eventTime, long totalProcessingOffsetUs, int frameCount) {
        if (video != null) video.onVideoFrameProcessingOffset(totalProcessingOffsetUs, frameCount);
    }

    @Override
    public void onVideoSizeChanged(EventTime eventTime, VideoSize videoSize) {
        if (video != null) video.onVideoSizeChanged(videoSize);
    }

    /**
     * output is whatever surface or object the player rendered to, and it is passed on untouched.
     */
    @Override
    public void onRenderedFirstFrame(EventTime eventTime, Object output, long renderTimeMs) {
        if (video != null) video.onRenderedFirstFrame(output, renderTimeMs);
    }

    @Override
    public void onVideoDecoderReleased(EventTime eventTime, String decoderName) {
        if (video != null) video.onVideoDecoderReleased(decoderName);
    }

    @Override
    public void onVideoDisabled(EventTime eventTime, DecoderCounters counters) {
        if (video != null) video.onVideoDisabled(counters);
    }

    /**
     * Codec errors go only to the video target; nothing is thrown or logged here.
     */
    @Override
    public void onVideoCodecError(EventTime eventTime, Exception videoCodecError) {
        if (video != null) video.onVideoCodecError(videoCodecError);
    }

    /**
     * The audio group mirrors the video group: the same null check, EventTime dropped, and calls
     * made to audio only.
     */
    @Override
    public void onAudioEnabled(EventTime eventTime, DecoderCounters counters) {
        if (audio != null) audio.onAudioEnabled(counters);
    }

    @Override
    public void onAudioDecoderInitialized(EventTime eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        if (audio != null) audio.onAudioDecoderInitialized(decoderName, initializedTimestampMs, initializationDurationMs);
    }

    @Override
    public void onAudioInputFormatChanged(EventTime eventTime, Format format) {
        if (audio != null) audio.onAudioInputFormatChanged(format);
    }

    @Override
    public void onAudioInputFormatChanged(EventTime eventTime, Format format, DecoderReuseEvaluation evaluation) {
        if (audio != null) audio.onAudioInputFormatChanged(format, evaluation);
    }

    /**
     * The playout start time, a system-clock value in milliseconds, reaches audio unchanged.
     */
    @Override
    public void onAudioPositionAdvancing(EventTime eventTime, long playoutStartSystemTimeMs) {
        if (audio != null) audio.onAudioPositionAdvancing(playoutStartSystemTimeMs);
    }

    @Override
    public void onAudioUnderrun(EventTime eventTime, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
        if (audio != null) audio.onAudioUnderrun(bufferSize, bufferSizeMs, elapsedSinceLastFeedMs);
    }

    @Override
    public void onAudioDecoderReleased(EventTime eventTime, String decoderName) {
        if (audio != null) audio.onAudioDecoderReleased(decoderName);
    }

    @Override
    public void onAudioDisabled(EventTime eventTime, DecoderCounters counters) {
        if (audio != null) audio.onAudioDisabled(counters);
    }

    /**
     * Skip-silence changes count as audio events and go to audio only.
     */
    @Override
    public void onSkipSilenceEnabledChanged(EventTime eventTime, boolean skipSilenceEnabled) {
        if (audio != null) audio.onSkipSilenceEnabledChanged(skipSilenceEnabled);
    }

    @Override
    public void onAudioCodecError(EventTime eventTime, Exception audioCodecError) {
        if (audio != null) audio.onAudioCodecError(audioCodecError);
    }

    /**
     * Sink errors have no video counterpart and go to audio only, separately from codec errors.
     */
    @Override
    public void onAudioSinkError(EventTime eventTime, Exception audioSinkError) {
        if (audio != null) audio.onAudioSinkError(audioSinkError);
    }
}
