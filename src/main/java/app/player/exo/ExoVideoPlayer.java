/*
 * Extends ExoPlayer's SimpleExoPlayer to play one URL at a time, as HLS or as a progressive
 * stream, and adds video quality control, audio or video muting, forced software video decoding
 * and low-latency bookkeeping. prepareUrl resets the renderer indexes, builds the media source and
 * rescans renderers through updateTrackInfo, which the renderer enable and disable callbacks run
 * again. A bitrate requested before tracks are mapped is parked in pendingVideoBitrate and
 * replayed by selectVideoBitrate2 from onTracksChanged or onVideoInputFormatChanged.
 * getSelectedFormat maps the stored bitrate onto the nearest video format. Analytics listeners
 * feed the UllHelper ready, stall and load events, and the nested renderers factory swaps in a
 * software video decoder when asked.
 */
package app.player.exo;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;

import app.account.DebugLog;
import app.strings.StringHelper;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsManifest;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ull.UllHelper;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.video.VideoSize;

import kotlin.Lazy;
import okhttp3.OkHttpClient;
import org.koin.java.KoinJavaComponent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Registers itself as its own video and audio renderer event listener, so the callbacks below run
 * on this player's events and keep the enabled flags and renderer indexes current.
 */
public class ExoVideoPlayer extends SimpleExoPlayer implements VideoRendererEventListener, AudioRendererEventListener {
    private static final String TAG = "ExoVideoPlayer";

    /**
     * Created in the constructor, which caps its delay and binds it; changeTrack and
     * setDefaultActiveResolutionIndex also go through it.
     */
    public UllHelper ullHelper;
    /**
     * Index of the manually chosen video track within the first video group; -1 after auto mode is
     * chosen. selectVideoBitrate2 sets it from the chosen format's maxInputSize, which
     * getVideoFormats fills with the track index.
     */
    public int activeResolutionIndex = -1;

    public DefaultTrackSelector trackSelector;
    public DataSource.Factory dataSourceFactory;

    /**
     * Positions of the video and audio renderers among the player's renderers; prepareUrl sets
     * both to -1 and updateTrackInfo fills them. A negative value makes the setters skip the
     * selector and makes selectVideoBitrate2 park its request.
     */
    public int videoRendererIndex;
    public int audioRendererIndex;

    /**
     * Whether each renderer is enabled, as last reported by the enable and disable callbacks
     * through updateTrackInfo; the auto path and the replay in onTracksChanged act only while
     * videoEnabled is true.
     */
    public boolean audioEnabled;
    public boolean videoEnabled;

    /**
     * Caller-requested mute state for each renderer, kept even while no renderer index is known so
     * updateTrackInfo can push it to the selector later.
     */
    public boolean audioDisabled;
    public boolean videoDisabled;

    /**
     * Scratch objects that timeline lookups fill in place; their contents only mean something
     * right after getWindow or getPeriod writes them.
     */
    public Timeline.Window window = new Timeline.Window();
    public Timeline.Period period = new Timeline.Period();

    /**
     * getSelectedFormat and the auto path in selectVideoBitrate2 assume this order puts the
     * highest bitrate first.
     */
    public Comparator<Format> bitrateComparator = BitrateDescComparator.INSTANCE;

    public String url;

    public SoftwareDecodeRenderersFactory renderersFactory;
    /**
     * Bitrate last applied: -1 means none known yet, 0 or less means auto. onTracksChanged fills
     * it from the selector's pick while it is negative.
     */
    public long selectedVideoBitrate;
    /**
     * Bitrate waiting for track info, or -1 when nothing waits; selectVideoBitrate2 parks requests
     * here and clears it once they are applied.
     */
    public long pendingVideoBitrate;
    /**
     * Upper bitrate bound for auto mode; 0 means no bound.
     */
    public long autoLimitBitrate;

    /** The app's OkHttp client, which the player's HTTP data sources load through. */
    public static Lazy<OkHttpClient> HTTP_CLIENT = KoinJavaComponent.inject(OkHttpClient.class);

    public ExoVideoPlayer(Context context,
                          DataSource.Factory dataSourceFactory,
                          DefaultTrackSelector trackSelector, SoftwareDecodeRenderersFactory renderersFactory) {
        // The renderers factory passed here is the one whose softwareDecode flag is read whenever
        // a decoder is chosen.
        super(context, renderersFactory, trackSelector, new DefaultMediaSourceFactory(dataSourceFactory), new DefaultLoadControl(),
                DefaultBandwidthMeter.getSingletonInstance(context),
                new AnalyticsCollector(Clock.DEFAULT), true, Clock.DEFAULT, Util.getCurrentOrMainLooper());

        ullHelper = new UllHelper();
        this.trackSelector = trackSelector;
        this.dataSourceFactory = dataSourceFactory;
        this.renderersFactory = renderersFactory;
        setVideoDebugListener(this);
        setAudioDebugListener(this);

        // Field initializers run before this body, so analyticsListener is already built when it
        // is added here, though it is declared at the end of the class.
        addAnalyticsListener(analyticsListener);

        // Caps the helper's delay at 3000 ms before its event feed is attached.
        ullHelper.setMaxDelayMs(3000);
        bindUllHelper(ullHelper);
    }

    public void setAudioDisabled(boolean disabledAudio) {
        log("disabledAudio: " + disabledAudio + ", index:" + audioRendererIndex);
        audioDisabled = disabledAudio;
        // The flag is stored first so that, while the renderer index is unknown, updateTrackInfo
        // can apply it later; building on the current parameters leaves every other selector
        // setting as it was.
        if (trackSelector != null && audioRendererIndex >= 0) {
            trackSelector.setParameters(trackSelector.buildUponParameters().setRendererDisabled(audioRendererIndex, audioDisabled));
        }
    }

    public void setVideoDisabled(boolean disabledVideo) {
        log("disabledVideo: " + disabledVideo + ", index:" + videoRendererIndex);
        videoDisabled = disabledVideo;
        if (trackSelector != null && videoRendererIndex >= 0) {
            trackSelector.setParameters(trackSelector.buildUponParameters().setRendererDisabled(videoRendererIndex, videoDisabled));
        }
    }

    public long getPositionInWindow() {
        long result = super.getCurrentPosition();
        if (isCurrentWindowDynamic()) {
            Timeline timeline = getCurrentTimeline();
            if (timeline != null && !timeline.isEmpty()) {
                int periodId = getCurrentPeriodIndex();
                // Subtracting the period's offset in its window turns the player's window-relative
                // position into one relative to the period start. For a live or dynamic window
                // that value keeps growing as the window moves, which ExoVideoView's progress
                // tick needs.
                result -= timeline.getPeriod(periodId, period).getPositionInWindowMs();
            }
        }
        return result;
    }

    public float getPlaybackRate() {
        PlaybackParameters parameters = getPlaybackParameters();
        // Falls back to normal speed 1 when the player reports no parameters.
        float result = parameters != null ? parameters.speed : 1f;
        log("getPlaybackRate: " + result);
        return result;
    }

    public long getSelectedVideoBitrate() {
        // Result order: the selected format's bitrate, else a pending request of 0 or more, else
        // 0. A 0 result means no manual format is in force, which the auto branch of
        // selectVideoBitrate2 checks.
        long bitrate = 0;
        Format format = getSelectedFormat();
        if (format != null) {
            bitrate = format.bitrate;
        } else {
            if (pendingVideoBitrate >= 0) bitrate = pendingVideoBitrate;
        }

        log("getSelectedVideoBitrate: " + bitrate);
        return bitrate;
    }

    public final Format getSelectedFormat() {
        Format selectedFormat = null;

        // Sorted highest bitrate first, which the nearest-match walk below needs. With a single
        // format that one is returned whatever the stored bitrates are; with no formats the result
        // is null.
        ArrayList<Format> formats = getVideoFormats(true);
        if (formats.size() == 1) { // Single resolution
            selectedFormat = formats.get(0);

        } else {
            // A pending request takes precedence over the applied bitrate; if neither is above 0
            // the player is in auto mode and null is returned.
            long bitrateTarget = pendingVideoBitrate > 0 ? pendingVideoBitrate : selectedVideoBitrate;
            if (bitrateTarget > 0) {
                // An exact bitrate match wins outright.
                for (Format format : formats) {
                    if (selectedVideoBitrate == format.bitrate) {
                        selectedFormat = format;
                        break;
                    }
                }

                if (selectedFormat == null) {
                    // Formats are sorted from the highest bitrate down
                    Format bottomBitrateFormat = null;
                    Format upBitrateFormat = null;
                    // upBitrateFormat ends as the last format above the bitrate and
                    // bottomBitrateFormat as the first at or below it. With 3000k, 1500k and 800k
                    // and a bitrate of 1200k, up is 1500k and bottom 800k; 300k above is closer
                    // than 400k below, so 1500k is picked. At 1000k the gaps are 500k and 200k, so
                    // 800k. Equal gaps go to the higher format.
                    for (Format format : formats) {
                        if (selectedVideoBitrate >= format.bitrate) {
                            bottomBitrateFormat = format;
                            break;
                        }

                        upBitrateFormat = format;
                    }

                    // Above every format only bottom is set, so 4000k picks 3000k; below every
                    // format only up is set, so 500k picks 800k.
                    if (bottomBitrateFormat != null) {
                        if (upBitrateFormat != null) {
                            if (upBitrateFormat.bitrate - selectedVideoBitrate
                                    > selectedVideoBitrate - bottomBitrateFormat.bitrate) {
                                selectedFormat = bottomBitrateFormat;
                            } else {
                                selectedFormat = upBitrateFormat;
                            }
                        } else {
                            selectedFormat = bottomBitrateFormat;
                        }
                    } else {
                        selectedFormat = upBitrateFormat;
                    }
                }
            }
        }
        return selectedFormat;
    }

    /**
     * Returns position, buffered position and duration in ms, offset by the start of the current window.
     */
    public long[] getTimesMs() {
        // Index 0 holds the position, 1 the buffered position and 2 the duration. On an empty
        // timeline the offset and duration stay 0, so the positions are the player's own.
        long[] timesMs = new long[3];
        long duration = 0;
        long currentPosition = 0;
        Timeline timeline = getCurrentTimeline();
        if (!timeline.isEmpty()) {
            int currentWindowIndex = getCurrentWindowIndex();

            // First and last window are both the current one, so the loop runs once: the offset
            // before the current window stays 0 and the duration becomes the current window's
            // length in microseconds, or 0 when that length is unset.
            int firstWindowIndex = currentWindowIndex;
            int lastWindowIndex = currentWindowIndex;

            for (int i = firstWindowIndex; i <= lastWindowIndex; i++) {
                if (i == currentWindowIndex) {
                    currentPosition = duration;
                }
                timeline.getWindow(i, window);
                if (window.durationUs == C.TIME_UNSET) {
                    break;
                }
                for (int j = window.firstPeriodIndex; j <= window.lastPeriodIndex; j++) {
                    timeline.getPeriod(j, period);
                }

                duration += window.durationUs;
            }
        }

        // Both sums are in microseconds until here; the player's own position and buffered
        // position are already in milliseconds.
        duration = C.usToMs(duration);
        currentPosition = C.usToMs(currentPosition);
        // The super calls keep this off the overridden getCurrentPosition, which would call back
        // into getTimesMs.
        long position = super.getCurrentPosition() + currentPosition;
        long bufferedPosition = currentPosition + super.getBufferedPosition();

        timesMs[0] = position;
        timesMs[1] = bufferedPosition;
        timesMs[2] = duration;
        return timesMs;
    }

    @Override
    public long getCurrentPosition() {
        long position = super.getCurrentPosition();
        // Only dynamic windows, such as live streams, take the getTimesMs path; other windows
        // return the player's position unchanged.
        if (isCurrentWindowDynamic()) {
            position = getTimesMs()[0];
        }
        return position;
    }

    @Override
    public long getDuration() {
        long duration = super.getDuration();
        // For a dynamic window the duration comes from getTimesMs, which gives 0 rather than
        // C.TIME_UNSET when the window length is unknown.
        if (isCurrentWindowDynamic()) {
            duration = getTimesMs()[2];
        }
        return duration;
    }

    private TrackGroupArray getTrackGroups(int rendererIndex) {
        MappingTrackSelector.MappedTrackInfo trackInfo = trackSelector.getCurrentMappedTrackInfo();
        // Null until the selector has mapped tracks for the current media.
        return trackInfo != null ? trackInfo.getTrackGroups(rendererIndex) : null;
    }

    private TrackGroup getTrackGroup(int rendererIndex) {
        TrackGroupArray trackGroups = getTrackGroups(rendererIndex);
        // Only the renderer's first group is used, so formats in any later group are never listed
        // or selected.
        return trackGroups != null && trackGroups.length > 0 ? trackGroups.get(0) : null;
    }

    /**
     * Returns available video formats.
     */
    public ArrayList<Format> getVideoFormats(boolean sortFormats) {
        // Each returned Format is a copy whose id carries the matching HLS variant path, when one
        // exists, and whose maxInputSize carries the track's index in the group. The list is empty
        // until a video renderer index and mapped tracks exist.
        ArrayList<Format>  formats = new ArrayList<>();

        if (videoRendererIndex >= 0) {
            MappingTrackSelector.MappedTrackInfo trackInfo = trackSelector
                    .getCurrentMappedTrackInfo();
            TrackGroup trackGroup = getTrackGroup(videoRendererIndex);

            if (trackInfo != null && trackGroup != null) {
                for (int i = 0; i < trackGroup.length; i++) {
                    Format format = trackGroup.getFormat(i);
                    long bitrate = format.bitrate;

                    String url = null;
                    if (getCurrentManifest() != null && getCurrentManifest() instanceof HlsManifest) {
                        HlsManifest hlsManifest = (HlsManifest) getCurrentManifest();
                        HlsMasterPlaylist masterPlaylist = hlsManifest.masterPlaylist;
                        // Keeps the base URI up to and including its last slash, so
                        // a/b/master.m3u8 gives a/b/.
                        String baseUrl = masterPlaylist.baseUri.substring(0, masterPlaylist.baseUri.lastIndexOf('/') + 1);

                        // Variants are matched to tracks by exact bitrate; the first equal one
                        // supplies the path, and a track with no match keeps a null id.
                        for (HlsMasterPlaylist.Variant variant : masterPlaylist.variants) {
                            if (bitrate == variant.format.bitrate) {
                                url = variant.url.getPath();

                                if (url != null && url.startsWith("http")) {
                                    url = baseUrl + url;
                                }
                                break;
                            }
                        }
                    }

                    // The index i goes into the maxInputSize slot of createVideoSampleFormat,
                    // which is how the track index survives sorting and reaches
                    // selectVideoBitrate2's override.
                    formats.add(Format.createVideoSampleFormat(url,
                            format.sampleMimeType, format.codecs, format.bitrate, i,
                            format.width, format.height, format.frameRate,
                            format.initializationData, format.drmInitData));
                }
            }
        }

        // Unsorted lists keep the group's own track order.
        if (sortFormats) Collections.sort(formats, bitrateComparator);

        return formats;
    }


    public final void log(String message) {
        // Prefixes each message with the bracketed hash code from toString, so traces from several
        // players can be told apart.
        DebugLog.trace(TAG, toString() + message);
    }

    public boolean isEnableUllMode() {
        return ullHelper.isEnableUllMode();
    }

    public void prepareUrl(String url, boolean forceVideoSWDecode) {
        log("prepare url: " + url + ", sw:" + forceVideoSWDecode);
        // Clearing the indexes and flags makes the setters and selectVideoBitrate2 hold off until
        // updateTrackInfo and the renderer callbacks report the new renderers.
        videoRendererIndex = -1;
        audioRendererIndex = -1;
        videoEnabled = false;
        audioEnabled = false;
        // Set before prepare, since the nested codec selector reads this flag each time decoders
        // are queried.
        renderersFactory.softwareDecode = forceVideoSWDecode;

        // TextUtils.equals treats two nulls as equal. The same URL parks the current quality as
        // pending so it is re-applied once tracks map; a new URL sets both bitrates to -1, so
        // onTracksChanged records the first selection as the applied bitrate.
        if (android.text.TextUtils.equals(this.url, url)) {
            log("rePrepare");
            pendingVideoBitrate = selectedVideoBitrate;
        } else {
            this.url = url;
            pendingVideoBitrate = selectedVideoBitrate = -1;
        }

        BaseMediaSource mediaSource = buildMediaSource(url);
        super.prepare(mediaSource);
        // Rescans renderer indexes at once with both renderers marked disabled and re-applies
        // stored mute flags; the enable callbacks later set the flags to true.
        updateTrackInfo(false, false);
    }

    private BaseMediaSource buildMediaSource(String url) {
        log("buildMediaSource: " + url);

        BaseMediaSource mediaSource = null;
        // A null URL yields a null source, which is handed on to prepare as is.
        if (url == null) return mediaSource;

        Uri uri = Uri.parse(url);
        // The type is inferred from the URI alone; every type other than HLS goes to the
        // progressive factory.
        int type = Util.inferContentType(uri);

        if (type != C.TYPE_HLS) {
            log("buildMediaSource other");
            mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri);

        } else {
            log("buildMediaSource hls");
            mediaSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri);

        }

        return mediaSource;
    }


    public void selectVideoBitrate2(long bitrate) {
        log("[Q]selectVideoBitrate:" + bitrate);
        MappingTrackSelector.MappedTrackInfo trackInfo = trackSelector.getCurrentMappedTrackInfo();
        // Without a video renderer or mapped tracks the request is parked; onTracksChanged and
        // onVideoInputFormatChanged call this again with the pending value.
        if (videoRendererIndex < 0 || trackInfo == null) {
            pendingVideoBitrate = bitrate;
            return;
        }

        // From here the request counts as applied, and getSelectedFormat below reads the newly
        // stored value.
        pendingVideoBitrate = -1;
        selectedVideoBitrate = bitrate;

        // 0 or below selects auto mode: the manual index is dropped and an override limited to the
        // tracks within autoLimitBitrate lets the selector adapt among them.
        if (bitrate <= 0) {
            activeResolutionIndex = -1;
            log("[Q]selectVideoBitrate(auto):" + bitrate + ", videoRendererIndex:" + videoRendererIndex);

            log("[Q]updateAutoSelectedVideoTracks: " + autoLimitBitrate
                    + ", videoRendererIndex: " + videoRendererIndex);
            // Runs only while video is enabled and no manual format is in force; with a single
            // format getSelectedVideoBitrate returns that format's bitrate, so no override is set.
            if (videoRendererIndex >= 0 && videoEnabled
                    && getSelectedVideoBitrate() == 0) {
                ArrayList<Integer> list = new ArrayList<>();
                Format format = null;
                // Collects track indexes, read from maxInputSize, of formats within the cap. With
                // 3000k, 1500k and 800k and a cap of 2000k the list holds the 1500k and 800k
                // tracks; with no cap, all three.
                for (Format f : getVideoFormats(true)) {
                    format = f;
                    if (autoLimitBitrate == 0
                            || autoLimitBitrate >= format.bitrate) {
                        list.add(format.maxInputSize);
                    }
                }
                log("updateAutoSelectedVideoTracks size: " + list.size());
                // If the cap excludes everything, format is still the last one iterated, the
                // lowest bitrate; a cap of 500k thus keeps only the 800k track.
                if (list.size() <= 0) {
                    if (format != null) {
                        list.add(format.maxInputSize);
                    }
                }
                log("[Q]updateAutoSelectedVideoTracks: " + autoLimitBitrate
                        + ", tracks: " + list);
                if (list.size() > 0) {
                    int[] trackIndexes = new int[list.size()];
                    int i = 0;
                    for (int index : list) {
                        trackIndexes[i] = index;
                        i++;
                    }
                    // Group 0 is the only group getVideoFormats reads; listing more than one track
                    // lets the selector switch adaptively between them.
                    DefaultTrackSelector.SelectionOverride selectionOverride
                            = new DefaultTrackSelector.SelectionOverride(0, trackIndexes);
                    trackSelector.setParameters(trackSelector.buildUponParameters().setSelectionOverride(videoRendererIndex,
                            getTrackGroups(videoRendererIndex),
                            selectionOverride
                    ));
                }
            }

        } else {
            // getSelectedFormat maps the bitrate just stored to an exact or nearest format, and
            // its maxInputSize, the track index, becomes both the active index and the track
            // handed to changeTrack.
            Format format = getSelectedFormat();
            if (format != null) {
                log("[Q]selectVideoBitrate:" + bitrate + ", index:" + format.maxInputSize
                        + ", renderIndex:" + videoRendererIndex + ", format:" + format);
                changeTrack(activeResolutionIndex = format.maxInputSize);
            }
        }
    }

    /**
     * Starts or pauses playback. The fork's low-latency pipeline is not in the stock player, so this
     * is the plain play/pause.
     */
    public void setPlayWhenReadyUll(boolean playWhenReady) {
        setPlayWhenReady(playWhenReady);
    }

    public void setPlaybackRate(float speed) {
        log("setPlaybackRate: " + speed);
        // Pitch is held at 1.0, so only the speed changes.
        setPlaybackParameters(new PlaybackParameters(speed, 1.0f));
    }


    public final void updateTrackInfo(boolean audioEnabled, boolean videoEnabled) {
        log("updateTrackInfo audioEnabled: " + audioEnabled + ", videoEnabled: " + videoEnabled);
        // The old indexes are kept only for the log line below.
        int oldVideoRendererId = videoRendererIndex;
        int oldAudioRendererId = audioRendererIndex;
        this.audioEnabled = audioEnabled;
        this.videoEnabled = videoEnabled;

        // A later renderer of the same type overwrites an earlier one, so each index ends on the
        // last match; a type with no renderer keeps its previous index.
        for (int i = 0; i < getRendererCount(); i++) {
            int rendererType = getRendererType(i);
            switch (rendererType) {
                case C.TRACK_TYPE_AUDIO:
                    audioRendererIndex = i;
                    break;
                case C.TRACK_TYPE_VIDEO:
                    videoRendererIndex = i;
                    break;
            }
        }

        log("updateTrackInfo oA: " + oldAudioRendererId
                + ", oV: " + oldVideoRendererId
                + ", cA: " + audioRendererIndex
                + ", cV: " + videoRendererIndex);

        // Only a mismatch between the stored flag and the selector's parameters is pushed, so
        // repeated callbacks set no parameters when the state already matches.
        if (videoDisabled != trackSelector.getParameters().getRendererDisabled(videoRendererIndex)) {
            log("updateTrackInfo disabledVideo");
            setVideoDisabled(videoDisabled);
        }

        if (audioDisabled != trackSelector.getParameters().getRendererDisabled(audioRendererIndex)) {
            log("updateTrackInfo disabledAudio");
            setAudioDisabled(audioDisabled);
        }
    }


    @Override
    public void onAudioDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {

    }

    @Override
    public void onAudioDisabled(DecoderCounters counters) {
        // Each audio callback updates only the audio flag and passes the current video flag
        // through; the video callbacks below do the reverse.
        updateTrackInfo(false, videoEnabled);
    }

    @Override
    public void onAudioEnabled(DecoderCounters counters) {
        updateTrackInfo(true, videoEnabled);
    }

    public void onAudioSessionId(int audioSessionId) {

    }

    @Override
    public void onAudioUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {

    }

    @Override
    public void onDroppedFrames(int count, long elapsedMs) {
        log("onDroppedFrames count: " + count + ", elapsedMs: " + elapsedMs);

    }

    @Override
    public void onRenderedFirstFrame(Object output, long renderTimeMs) {
        log("onRenderedFirstFrame");

    }

    @Override
    public void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        log("[Q]onVideoDecoderInitialized: " + decoderName);

    }

    @Override
    public void onVideoDisabled(DecoderCounters counters) {
        log("onVideoDisabled");
        updateTrackInfo(audioEnabled, false);
    }

    @Override
    public void onVideoEnabled(DecoderCounters counters) {
        log("onVideoEnabled");
        updateTrackInfo(audioEnabled, true);
    }

    @Override
    public void onVideoInputFormatChanged(Format format) {
        log("[Q]onVideoInputFormatChanged: " + format);
        // A format change is another chance to apply a bitrate parked while tracks were unmapped.
        if (pendingVideoBitrate >= 0) {
            selectVideoBitrate2(pendingVideoBitrate);
        }
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        // Unpacks the size object into the four-value overload below, which only logs it.
        onVideoSizeChanged(videoSize.width, videoSize.height, videoSize.unappliedRotationDegrees, videoSize.pixelWidthHeightRatio);
    }

    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        log("[Q]onVideoSizeChanged"
                + " width: " + width
                + ", height: " + height
                + ", degrees: " + unappliedRotationDegrees
                + ", ratio: " + pixelWidthHeightRatio);
    }

    public void setDefaultActiveResolutionIndex(int defaultActiveResolutionIndex) {
        ullHelper.setActiveResolutionIndex(defaultActiveResolutionIndex);
        // Keeps the local copy in step so the auto path and later reads see the same index as the
        // ULL helper.
        this.activeResolutionIndex = defaultActiveResolutionIndex;
    }

    /**
     * ExoPlayer 2.14 takes no renderer debug listeners: the video renderer's events reach the
     * listener through the player's analytics listeners.
     */
    public void setVideoDebugListener(VideoRendererEventListener listener) {
        addAnalyticsListener(new DebugListenerForwarder(listener, null));
    }

    /** The audio counterpart of {@link #setVideoDebugListener}. */
    public void setAudioDebugListener(AudioRendererEventListener listener) {
        addAnalyticsListener(new DebugListenerForwarder(null, listener));
    }

    /**
     * Feeds the ULL helper what the stock player reports: the first ready state starts playback,
     * a fall back to buffering while playing counts as a stall, chunk loads time the first
     * download, and the positions arm the stall counting.
     */
    public void bindUllHelper(final UllHelper helper) {
        addAnalyticsListener(new AnalyticsListener() {
            @Override
            public void onPlaybackStateChanged(EventTime eventTime, int state) {
                if (state == Player.STATE_READY) {
                    helper.setStartedPlayback(true);
                    // The helper takes microseconds; ExoVideoPlayer.super reads the stock
                    // positions, bypassing this class's dynamic-window override.
                    helper.setCurrentPositionUs(C.msToUs(ExoVideoPlayer.super.getCurrentPosition()));
                    helper.setCurrentBufferedPositionUs(C.msToUs(ExoVideoPlayer.super.getBufferedPosition()));
                } else if (state == Player.STATE_BUFFERING && helper.isStartedPlayback()) {
                    helper.addPlaybackStalled();
                }
            }

            @Override
            public void onLoadStarted(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
                helper.recordFirstChunkDownloadBeginMs();
            }

            @Override
            public void onLoadCompleted(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
                helper.recordFirstChunkDownloadEndMs();
                helper.setCurrentPositionUs(C.msToUs(ExoVideoPlayer.super.getCurrentPosition()));
                helper.setCurrentBufferedPositionUs(C.msToUs(ExoVideoPlayer.super.getBufferedPosition()));
            }
        });
    }

    /** Switches the video to the track at the index through the ULL helper's selection override. */
    public void changeTrack(int resolutionIndex) {
        ullHelper.changeTrack(trackSelector, resolutionIndex);
    }

    @Override
    public String toString() {
        // Used by log as a per-instance prefix.
        return "[" + String.valueOf(hashCode()) + "]";
    }

    public static class SoftwareDecodeRenderersFactory extends DefaultRenderersFactory {
        /**
         * Read each time a decoder list is requested, so a change affects only decoders chosen
         * afterwards.
         */
        public boolean softwareDecode;
        public SoftwareDecodeRenderersFactory(Context context) {
            super(context);

            setMediaCodecSelector(new MediaCodecSelector() {
                @Override
                public List<MediaCodecInfo> getDecoderInfos(String mimeType, boolean requiresSecureDecoder,
                                                            boolean requiresTunneledPlayback) throws MediaCodecUtil.DecoderQueryException {
                    DebugLog.trace(TAG, "mimeType:" + mimeType + ", forceVideoSWDecode:" + softwareDecode);
                    // For video types with the flag on, the first decoder whose name starts with
                    // OMX.google, the prefix of the platform's built-in software codecs, is
                    // returned alone; when none is found, and for audio, the normal list below is
                    // used.
                    if (softwareDecode && mimeType.startsWith("video")) {
                        List<MediaCodecInfo> infos = MediaCodecUtil.getDecoderInfos(mimeType, requiresSecureDecoder, requiresSecureDecoder);
                        for (MediaCodecInfo mediaCodecInfo : infos) {
                            String name = mediaCodecInfo.name;
                            if (name.startsWith("OMX.google")) {
                                DebugLog.trace(TAG, "force sw codec:" + name);
                                return new ArrayList<>(Collections.singletonList(mediaCodecInfo));
                            }
                        }
                    }

                    return MediaCodecUtil.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunneledPlayback);
                }
            });
        }
    }

    /**
     * Registered in the constructor; holds the quality bookkeeping that depends on track
     * selection.
     */
    public AnalyticsListener analyticsListener = new AnalyticsListener() {
        @Override
        public void onTracksChanged(EventTime eventTime,
                                    TrackGroupArray trackGroups,
                                    TrackSelectionArray trackSelections) {
            log("onTracksChanged trackGroups:" + trackGroups + ", trackSelections:" + trackSelections);

            // Replays a parked bitrate once video is enabled, and marks the ULL helper as started
            // so later buffering counts as stalls.
            if (videoEnabled && pendingVideoBitrate != -1) {
                log("onTracksChanged AutoLimitBitrate: " + autoLimitBitrate
                        + ", PendingSelectedVideoBitrate: " + pendingVideoBitrate);
                ullHelper.setStartedPlayback(true);
                selectVideoBitrate2(pendingVideoBitrate);
            }

            // While no bitrate has been applied, records the format the selector chose for the
            // video renderer; after a new URL, for example, selectedVideoBitrate is -1 and the
            // first selection's bitrate lands here. The cast is needed because getSelectedFormat
            // belongs to ExoTrackSelection.
            if (selectedVideoBitrate < 0 && trackSelections != null
                    && videoRendererIndex >= 0 && videoRendererIndex < trackSelections.length) {
                TrackSelection selection = trackSelections.get(videoRendererIndex);
                if (selection != null) {
                    selectedVideoBitrate = ((com.google.android.exoplayer2.trackselection.ExoTrackSelection) selection).getSelectedFormat().bitrate;
                    log("onTracksChanged selectedVideoBitrate: " + selectedVideoBitrate);
                }
            }
        }

        @Override
        public void onVideoSizeChanged(EventTime eventTime,
                                       int width,
                                       int height,
                                       int unappliedRotationDegrees,
                                       float pixelWidthHeightRatio) {
            log("[Q]onVideoSizeChanged width:" + width + ", height:" + height);
        }

        @Override
        public void onDroppedVideoFrames(EventTime eventTime, int droppedFrames, long elapsedMs) {
            log("onDroppedVideoFrames droppedFrames:" + droppedFrames + ", elapsedMs:" + elapsedMs);
        }

        @Override
        public void onDecoderInputFormatChanged(EventTime eventTime, int trackType, Format format) {
            log("[Q]onDecoderInputFormatChanged trackType:" + trackType + ", format:" + format);
        }

        @Override
        public void onBandwidthEstimate(EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {
            // && binds tighter than ||, so this logs when an applied bitrate is above the
            // estimate, or whenever the estimate is under VideoQuality.MIDDLE_BITRATE; nothing
            // else is changed.
            if (selectedVideoBitrate > 0 && selectedVideoBitrate > bitrateEstimate
                    || bitrateEstimate < VideoQuality.MIDDLE_BITRATE) {
                log("[Q]onBandwidthEstimate selectedVideoBitrate:" + selectedVideoBitrate + ", bitrateEstimate:" + bitrateEstimate);
            }
        }
    };
}
