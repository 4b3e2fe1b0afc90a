/*
 * Holds the per-session state for low-latency playback: the active quality level, start PTS
 * adjustment counts, delay and speed tuning values, first-chunk download timing, track-switch
 * timing and a rolling record of playback stalls. A change of quality level through changeTrack,
 * or a move from one non-null playlist to another in setLoadPlaylist, goes through onLoadCanceled,
 * which clears the per-playlist state and stamps the start of a switch. setSwitchingTrack(false)
 * later closes the switch and gives its cost. Stall counting is gated:
 * setCurrentBufferedPositionUs arms it once the buffer leads playback far enough, and
 * addPlaybackStalled records one timestamp and disarms it. reset restores every default, and the
 * constructor calls reset(0).
 */
package com.google.android.exoplayer2.ull;

import android.os.SystemClock;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.util.UllUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UllHelper {

  private static final String TAG = "[ULL]-UllHelper";
  /**
   * maybeAdjustStartPTS stays true while fewer than this many adjustments have been counted; reset
   * and resetAdjustedStartPTSCount start the count again.
   */
  private static final int ADJUST_START_PTS_LIMIT = 50;
  private static final boolean ADJUST_SPEED_IN_TIME = true;
  /**
   * In seconds (300); it is multiplied by 1000 wherever it is compared with elapsedRealtime
   * milliseconds.
   */
  public static final double STALLED_CALCULATE_PERIOD = 5 * 60;
  public static final int MAX_DELAY_MS = 1200;
  /**
   * The arming check in setCurrentBufferedPositionUs reads this constant, not the
   * startDelayLimitMs field.
   */
  private static final int START_DELAY_LIMIT_MS = 500;
  // 0.8s
  public static final int MAX_DELAY_MS_RECOVERY_NORMAL_SPEED = 800;
  public static final int DELAY_COUNT_LIMIT = 100;
  /**
   * Armed when the buffer leads playback by at least START_DELAY_LIMIT_MS, and disarmed after each
   * counted stall, so one recovery allows only one stall to be counted.
   */
  private boolean enableRebufferingCount = false;
  private int activeResolutionIndex;
  /**
   * C.INDEX_UNSET means no value has been set since the last reset or cancel.
   */
  private int skipBufferSizeBeforePlay;
  private long startPlayPTS;
  private boolean enableUllMode;
  private long currentBufferedPositionUs;
  private long currentPositionUs;
  private String canceledLoadingMediaPlaylist;
  private String loadPlaylist;
  private boolean startedPlayback;
  private boolean switchingTrack;
  private long switchBeginMs;
  private long switchEndMs;
  private long switchCostMs;
  private long inputBufferPTS;
  private long firstChunkDownloadBeginMs;
  private long firstChunkDownloadEndMs;
  private boolean isOnlyAudioStream;
  private boolean isOnlyVideoStream;
  private int videoCount;

  private int adjustedStartPTSCount;
  private boolean adjustSpeedInTime;
  private int maxDelayMs;

  private float playbackSpeedAdvance;
  private int delayCountLimit;
  private int startDelayLimitMs;
  private int defaultMaxDelayMs;

  /**
   * Holds elapsedRealtime timestamps of counted stalls, in the order they were added.
   */
  private List<Long> playbackStalledList;
  private double stalledCalculatePeriod;
  /**
   * Guards pruning: while it is set, a nested updatePlaybackStalledList call returns without
   * touching the list.
   */
  private boolean isOnlyRead;
  /**
   * Stays -1 until setStartedPlayback(true); getRebufferCountingPeriod returns 0 while it is -1.
   */
  private long playbackStartTimeMs;
  /**
   * The upper bound used by getActiveResolutionIndex when it clamps; it defaults to 1.
   */
  private int levelsCount;

  public UllHelper() {
    reset(0);
  }

  /**
   * Drops stalls older than the counting period. With a 300 s period and now = 1,000,000 ms, the
   * cutoff is 700,000, and every entry at or below it is removed through the iterator so the list
   * can change during the loop.
   */
  private void updatePlaybackStalledList() {
    if (!this.isOnlyRead) {
      this.isOnlyRead = true;

      long needRemoveTime = SystemClock.elapsedRealtime()
          - (long) this.stalledCalculatePeriod * 1000;
      Iterator<Long> iter = this.playbackStalledList.iterator();
      while (iter.hasNext()) {
        if (iter.next() <= needRemoveTime) {
          iter.remove();
        }
      }

      this.isOnlyRead = false;
    }
  }

  /**
   * A stall is recorded only while counting is armed, and the flag is then cleared until
   * setCurrentBufferedPositionUs sees the buffer lead again.
   */
  public void addPlaybackStalled() {
    if (this.enableRebufferingCount) {
      updatePlaybackStalledList();

      this.playbackStalledList.add(SystemClock.elapsedRealtime());

      this.enableRebufferingCount = false;

      UllUtil.d("stalled +1, happened [" + this.playbackStalledList.size()
          + "] in [" + getRebufferCountingPeriod() + "]");
    } else {
      UllUtil.d("stalled +1, ignore it.");
    }
  }

  /**
   * Does nothing until playback has started. It targets the first renderer whose first track group
   * holds more than one track, and it applies the override only when the index really changes.
   */
  public void changeTrack(DefaultTrackSelector trackSelector, int resolutionIndex) {
    UllUtil.d("### attempt to switch level, target level [" + resolutionIndex + "]");

    if (isStartedPlayback()) {
      MappingTrackSelector.MappedTrackInfo mappedTrackInfo =
          trackSelector.getCurrentMappedTrackInfo();

      DefaultTrackSelector.ParametersBuilder parametersBuilder = trackSelector.getParameters()
          .buildUpon();
      DefaultTrackSelector.Parameters parameters = trackSelector.getParameters();
      boolean shouldSwitch = false;
      for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
        // Overrides are cleared only on the renderers visited up to the matching one, because the
        // loop breaks there; each renderer's disabled flag is copied from the current parameters.
        parametersBuilder.clearSelectionOverrides(i).setRendererDisabled(i,
            parameters.getRendererDisabled(i));
        TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(i);

        if (trackGroups.length > 0 && trackGroups.get(0).length > 1) {
          UllUtil.d("### the amount of levels is ["
              + trackGroups.get(0).length
              + "]");

          // An index past the last track falls back to level 0. For example, target 4 with 3
          // tracks becomes 0.
          if (resolutionIndex > trackGroups.get(0).length - 1) {
            UllUtil.d("### fix the target level index to [0]");
            resolutionIndex = 0;
          }

          // When the index is unchanged, the builder is thrown away and the parameters stay as
          // they are.
          shouldSwitch = this.activeResolutionIndex != resolutionIndex;

          UllUtil.d("### switch level from ["
              + this.activeResolutionIndex
              + "] to ["
              + resolutionIndex
              + "]");

          parametersBuilder.setSelectionOverride(i, trackGroups,
              new DefaultTrackSelector.SelectionOverride(0, resolutionIndex));
          break;
        }
      }

      UllUtil.d("### really perform? ["
          + shouldSwitch
          + "]");

      if (shouldSwitch) {
        trackSelector.setParameters(parametersBuilder);
        this.activeResolutionIndex = resolutionIndex;
        // Cancels the current playlist so that its state is cleared and the switch timer starts.
        onLoadCanceled(this.loadPlaylist);
      }
    }
  }

  public void countAdjustedStartPTS() {
    adjustedStartPTSCount += 1;
  }

  public void countVideo() {
    this.videoCount += 1;
  }

  /**
   * Also writes the clamped value back. For example, with levelsCount 3 and a stored index of 5,
   * the field becomes 2.
   */
  public int getActiveResolutionIndex() {
    // clamp to the highest known level
    int maxIndex = levelsCount - 1;
    if (maxIndex < activeResolutionIndex) {
      activeResolutionIndex = maxIndex;
    }
    return activeResolutionIndex;
  }

  public int getAdjustedStartPTSCount() {
    return this.adjustedStartPTSCount;
  }

  public String getCanceledLoadingMediaPlaylist() {
    return canceledLoadingMediaPlaylist;
  }

  public long getCurrentBufferedPositionUs() {
    return currentBufferedPositionUs;
  }

  public long getCurrentPositionUs() {
    return currentPositionUs;
  }

  public int getDefaultMaxDelayMs() {
    return this.defaultMaxDelayMs;
  }

  public int getDelayCountLimit() {
    return this.delayCountLimit;
  }

  /**
   * Returns 0 until both stamps are recorded and the end comes after the begin; the -1 sentinels
   * fail the begin > 0 test.
   */
  public long getFirstChunkDownloadCostMs() {
    long firstDownloadCostTime = 0;
    if ((this.firstChunkDownloadBeginMs > 0 &&
        this.firstChunkDownloadEndMs > this.firstChunkDownloadBeginMs)) {
      firstDownloadCostTime = this.firstChunkDownloadEndMs - this.firstChunkDownloadBeginMs;
    }
    return firstDownloadCostTime;
  }

  public long getInputBufferPTS() {
    return inputBufferPTS;
  }

  /**
   * A null playlist comes back as an empty string; isNullLoadPlaylist tells the two cases apart.
   */
  public String getLoadPlaylist() {
    return loadPlaylist == null ? "" : loadPlaylist;
  }

  public int getMaxDelayMs() {
    return this.maxDelayMs;
  }

  public float getPlaybackSpeedAdvance() {
    return this.playbackSpeedAdvance;
  }

  /**
   * Prunes first, so only stalls inside the counting window are counted.
   */
  public int getRebufferCount() {
    updatePlaybackStalledList();

    UllUtil.d("stalled happened [" + this.playbackStalledList.size()
        + "] in [" + getRebufferCountingPeriod() + "]");
    return this.playbackStalledList.size();
  }

  /**
   * Seconds since playback started, capped at the period. Started 120,000 ms ago with a 300 s
   * period, it returns 120.0; after 400 s it returns 300.
   */
  public double getRebufferCountingPeriod() {
    if (this.playbackStartTimeMs == -1L) {
      return 0;
    }

    double rebufferCountingPeriod = SystemClock.elapsedRealtime() - this.playbackStartTimeMs;

    if (rebufferCountingPeriod < this.stalledCalculatePeriod * 1000) {
      return rebufferCountingPeriod / 1000;
    } else {
      return this.stalledCalculatePeriod;
    }
  }

  public int getSkipBufferSizeBeforePlay() {
    return skipBufferSizeBeforePlay;
  }

  public int getStartDelayLimitMs() {
    return this.startDelayLimitMs;
  }

  public long getStartPlayPTS() {
    return startPlayPTS;
  }

  public long getSwitchCost() {
    return this.switchCostMs;
  }

  /**
   * Uses the same search as changeTrack and returns 1 when no renderer has a first group with more
   * than one track.
   */
  public int getTrackCount(DefaultTrackSelector trackSelector) {
    MappingTrackSelector.MappedTrackInfo mappedTrackInfo =
        trackSelector.getCurrentMappedTrackInfo();
    int count = 1;

    for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
      TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(i);

      if (trackGroups.length > 0 && trackGroups.get(0).length > 1) {
        count = trackGroups.get(0).length;
        break;
      }
    }

    return count;
  }

  public int getVideoCount() {
    return this.videoCount;
  }

  /**
   * Speed adjustment is reported as active only once playback has started.
   */
  public boolean isAdjustSpeedInTime() {
    return adjustSpeedInTime && isStartedPlayback();
  }

  public boolean isEnableUllMode() {
    return enableUllMode;
  }

  public boolean isNullLoadPlaylist() {
    return enableUllMode && loadPlaylist == null;
  }

  public boolean isOnlyAudioStream() {
    return this.isOnlyAudioStream;
  }

  public boolean isOnlyVideoStream() {
    return this.isOnlyVideoStream;
  }

  public boolean isStartedPlayback() {
    return startedPlayback;
  }

  public boolean isSwitchingTrack() {
    return switchingTrack;
  }

  public boolean maybeAdjustStartPTS() {
    return adjustedStartPTSCount < ADJUST_START_PTS_LIMIT;
  }

  /**
   * Clears the per-playlist state, including the stall history and the playback start time. The
   * level index, tuning values, counters and ULL mode are kept, which reset would not keep. The
   * switch timer starts through setSwitchingTrack(true).
   */
  public void onLoadCanceled(String loadPlaylist) {
    canceledLoadingMediaPlaylist = loadPlaylist;
    skipBufferSizeBeforePlay = C.INDEX_UNSET;
    startPlayPTS = -1L;
    setSwitchingTrack(true);
    startedPlayback = false;
    this.loadPlaylist = null;
    firstChunkDownloadBeginMs = -1L;
    firstChunkDownloadEndMs = -1L;
    this.isOnlyRead = false;
    this.playbackStartTimeMs = -1L;
    this.playbackStalledList = new ArrayList<>();
    this.enableRebufferingCount = false;
  }

  /**
   * The -1 sentinel is restored by reset and onLoadCanceled, so one begin time is kept for each
   * playlist. Only the difference from the end stamp is used.
   */
  public void recordFirstChunkDownloadBeginMs() {
    // once only
    if (firstChunkDownloadBeginMs == -1L) {
      firstChunkDownloadBeginMs = System.currentTimeMillis();
    }
  }

  public void recordFirstChunkDownloadEndMs() {
    // once only
    if (firstChunkDownloadEndMs == -1L) {
      firstChunkDownloadEndMs = System.currentTimeMillis();
    }
  }

  public void reset(int activeResolutionIndex) {
    skipBufferSizeBeforePlay = C.INDEX_UNSET;
    startPlayPTS = -1L;
    this.activeResolutionIndex = activeResolutionIndex;
    enableUllMode = false;
    canceledLoadingMediaPlaylist = null;
    currentBufferedPositionUs = -1L;
    switchingTrack = false;
    startedPlayback = false;
    this.loadPlaylist = null;
    switchBeginMs = -1L;
    switchEndMs = -1L;
    switchCostMs = -1L;
    inputBufferPTS = -1L;
    firstChunkDownloadBeginMs = -1L;
    firstChunkDownloadEndMs = -1L;
    this.isOnlyAudioStream = false;
    this.isOnlyVideoStream = false;
    this.videoCount = 0;
    this.adjustedStartPTSCount = 0;
    this.adjustSpeedInTime = ADJUST_SPEED_IN_TIME;
    this.defaultMaxDelayMs = MAX_DELAY_MS;
    this.maxDelayMs = MAX_DELAY_MS;
    // The default faster-than-normal playback speed.
    this.playbackSpeedAdvance = 1.25F;
    this.delayCountLimit = 100;
    this.startDelayLimitMs = START_DELAY_LIMIT_MS;
    this.playbackStalledList = new ArrayList<>();
    this.stalledCalculatePeriod = STALLED_CALCULATE_PERIOD;
    this.isOnlyRead = false;
    this.playbackStartTimeMs = -1L;
    this.enableRebufferingCount = false;
    this.levelsCount = 1;
  }

  public void resetAdjustedStartPTSCount() {
    this.adjustedStartPTSCount = 0;
  }

  public void resetMaxDelayMs() {
    this.maxDelayMs = this.defaultMaxDelayMs;
  }

  public void resetVideoCount() {
    this.videoCount = 0;
  }

  public void setActiveResolutionIndex(int activeResolutionIndex) {
    UllUtil.d("set the level ["
        + activeResolutionIndex
        + "] to active.");
    this.activeResolutionIndex = activeResolutionIndex;
  }

  public void setAdjustSpeedInTime(boolean adjustSpeedInTime) {
    this.adjustSpeedInTime = adjustSpeedInTime;
  }

  /**
   * Arms stall counting after playback has started. For example, with the position at 10,000,000
   * us and the buffer at 10,600,000 us, the 600,000 us lead is at least msToUs(500) = 500,000, so
   * counting is armed.
   */
  public void setCurrentBufferedPositionUs(long currentBufferedPositionUs) {
    this.currentBufferedPositionUs = currentBufferedPositionUs;

    if (this.currentPositionUs != -1L
        && this.currentBufferedPositionUs != -1L
        && isStartedPlayback()
        && !this.enableRebufferingCount
        && this.currentBufferedPositionUs - this.currentPositionUs
        >= C.msToUs(START_DELAY_LIMIT_MS)) {
      this.enableRebufferingCount = true;
    }
  }

  public void setCurrentPositionUs(long currentPositionUs) {
    this.currentPositionUs = currentPositionUs;
  }

  public void setDefaultMaxDelayMs(int defaultMaxDelayMs) {
    this.defaultMaxDelayMs = defaultMaxDelayMs;
  }

  public void setDelayCountLimit(int delayCountLimit) {
    this.delayCountLimit = delayCountLimit;
  }

  public void setEnableUllMode(boolean enableUllMode) {
    this.enableUllMode = enableUllMode;
  }

  public void setInputBufferPTS(long inputBufferPTS) {
    this.inputBufferPTS = inputBufferPTS;
  }

  public void setLevelsCount(int levelsCount) {
    this.levelsCount = levelsCount;
  }

  /**
   * Moving from one non-null playlist to a different one cancels the old playlist first, and
   * onLoadCanceled nulls the field before the new value is stored. Setting null, or setting the
   * first value, cancels nothing.
   */
  public void setLoadPlaylist(String loadPlaylist) {
    if (this.loadPlaylist != null && loadPlaylist != null && !loadPlaylist.equals(
        this.loadPlaylist)) {
      onLoadCanceled(this.loadPlaylist);
    }
    this.loadPlaylist = loadPlaylist;
  }

  public void setMaxDelayMs(int maxDelayMs) {
    this.maxDelayMs = maxDelayMs;
  }

  public void setOnlyAudioStream(boolean isOnlyAudioStream) {
    this.isOnlyAudioStream = isOnlyAudioStream;
  }

  public void setOnlyVideoStream(boolean isOnlyVideoStream) {
    this.isOnlyVideoStream = isOnlyVideoStream;
  }

  public void setPlaybackSpeedAdvance(float playbackSpeedAdvance) {
    this.playbackSpeedAdvance = playbackSpeedAdvance;
  }

  public void setRebufferCountingPeriod(double rebufferCountingPeriod) {
    this.stalledCalculatePeriod = rebufferCountingPeriod;
  }

  public void setSkipBufferSizeBeforePlay(int skipBufferSizeBeforePlay) {
    this.skipBufferSizeBeforePlay = skipBufferSizeBeforePlay;
  }

  public void setStartDelayLimitMs(int startDelayLimitMs) {
    this.startDelayLimitMs = startDelayLimitMs;
  }

  public void setStartPlayPTS(long startPlayPTS) {
    this.startPlayPTS = startPlayPTS;
  }

  /**
   * The start time is stamped only on the first true after a reset or cancel; passing false keeps
   * it.
   */
  public void setStartedPlayback(boolean startedPlayback) {
    if (startedPlayback && this.playbackStartTimeMs == -1L) {
      this.playbackStartTimeMs = SystemClock.elapsedRealtime();
    }
    this.startedPlayback = startedPlayback;
  }

  /**
   * The cost is updated only when a valid begin precedes the end. A begin at 50,000 and an end at
   * 50,320 give 320 ms. A false without an earlier true leaves the cost as it was, and a new true
   * keeps the old cost until the next end.
   */
  public void setSwitchingTrack(boolean switchingTrack) {
    if (switchingTrack) {
      switchBeginMs = SystemClock.elapsedRealtime();
    } else {
      switchEndMs = SystemClock.elapsedRealtime();
    }

    if ((switchBeginMs > 0 && switchEndMs > switchBeginMs)) {
      switchCostMs = switchEndMs - switchBeginMs;
    }
    this.switchingTrack = switchingTrack;
  }

  /**
   * Replaces the playlist without the cancel check in setLoadPlaylist, so the per-playlist state
   * is kept.
   */
  public void updateLoadPlaylistOnly(String loadPlaylist) {
    this.loadPlaylist = loadPlaylist;
  }
}
