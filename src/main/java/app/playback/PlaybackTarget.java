/*
 * Callback interface with one method per playback event, most taking no arguments. It includes
 * deprecated variants that event classes call alongside their newer counterparts. Two nested value
 * classes support it: PlaybackSource records when and where an event happened, and
 * PlaybackCallback pairs a set of event flags with the PlaybackSource for each flag and is passed
 * to onEvents.
 */
package app.playback;

import android.util.SparseArray;

import java.util.Arrays;
import java.util.Objects;

import player.PlaybackException;
import player.Player;
import player.Timeline;
import util.FlagSet;

public interface PlaybackTarget {
    @Deprecated
    void onSeekProcessed();

    /**
     * Receives the player together with every event flag raised in one batch and the source
     * recorded for each flag.
     */
    void onEvents(Player player, PlaybackCallback events);

    void onLoadError(source.LoadEventInfo loadEventInfo);

    void onSurfaceRendered();

    void onAudioEnabled();

    @Deprecated
    void onDecoderEnabled();

    void onPlayWhenReadyChanged();

    void onAudioDisabled();

    @Deprecated
    void onDecoderInitialized();

    void onAudioSessionIdChanged();

    void onAudioPositionAdvancing();

    @Deprecated
    void onDecoderInputFormatChanged();

    void onAudioUnderrun();

    /**
     * Besides onDroppedVideoFrames, the only other method here that receives the event's
     * PlaybackSource.
     */
    void onLoadStarted(PlaybackSource eventTime, source.LoadEventInfo loadEventInfo);

    void onAudioDecoderInitialized();

    void onAudioDecoderReleased();

    void onAudioInputFormatChanged();

    void onAudioSinkError();

    @Deprecated
    void onDecoderDisabled();

    /**
     * Reports the number of dropped frames over an elapsed span in milliseconds.
     */
    void onDroppedVideoFrames(PlaybackSource eventTime, int droppedFrames, long elapsedMs);

    void onSessionAcquiredWithState();

    @Deprecated
    void onSeekStarted();

    void onAudioCodecError();

    void onAudioAttributesChanged();

    @Deprecated
    void onDiscontinuity();

    void onVolumeChanged();

    void onSkipSilenceEnabledChanged();

    void onIsLoadingChanged();

    void onBandwidthEstimate();

    void onDrmKeysLoaded();

    void onDrmKeysRestored();

    void onDrmKeysRemoved();

    void onDrmSessionManagerError();

    void onDrmSessionReleased();

    void onPlayerReleased();

    void onVideoEnabled();

    void onSurfaceSizeChanged();

    void onVideoSizeChanged(video.VideoSize videoSize);

    void onVideoDisabled();

    void onDecoderCountersReported(decoder.DecoderCounters counters);

    void onVideoDecoderInitialized();

    @Deprecated
    void onVideoFormatChanged();

    void onVideoDecoderReleased();

    void onVideoCodecError();

    void onVideoFrameProcessingOffset();

    void onPlaybackSuppressionReasonChanged(int reason);

    @Deprecated
    void onLoadingChanged();

    void onMetadata();

    void onCues();

    void onTracksChanged();

    void onTimelineChanged();

    void onMediaItemTransition();

    void onMediaMetadataChanged();

    void onPlaylistMetadataChanged();

    void onPlaybackStateChanged();

    @Deprecated
    void onParametersChanged();

    void onPlaybackParametersChanged();

    @Deprecated
    void onSessionAcquired();

    void onRepeatModeChanged();

    @Deprecated
    void onShuffleChanged();

    void onShuffleModeChanged();

    @Deprecated
    void onTrackSelectionChanged();

    /**
     * Besides the load, metadata and counter callbacks, one of the few methods here that carries
     * its payload.
     */
    void onPlayerError(PlaybackException error);

    void onTrackSelectionParametersChanged();

    @Deprecated
    void onPlayerStateChanged();

    void onSeekBackIncrementChanged();

    void onSeekForwardIncrementChanged();

    void onMaxSeekToPreviousPositionChanged();

    @Deprecated
    void onStaticMetadataChanged();

    void onDeviceInfoChanged();

    void onDeviceVolumeChanged();

    /**
     * Immutable record of one event. It keeps the wall-clock time, two timeline/window/period
     * groups (one for the event and one named current, which can differ), the event and content
     * positions, and the total buffered duration.
     */
    final class PlaybackSource {
        public final long realtimeMs;

        public final Timeline timeline;

        public final int windowIndex;

        public final source.MediaSource.PeriodId mediaPeriodId;

        public final long eventPositionMs;

        public final Timeline currentTimeline;

        public final int currentWindowIndex;

        public final source.MediaSource.PeriodId currentMediaPeriodId;

        public final long contentPositionMs;

        public final long totalBufferedDurationMs;

        public PlaybackSource(long realtimeMs, Timeline timeline, int windowIndex, source.MediaSource.PeriodId mediaPeriodId, long eventPositionMs, Timeline currentTimeline, int currentWindowIndex, source.MediaSource.PeriodId currentMediaPeriodId, long contentPositionMs, long totalBufferedDurationMs) {
            this.realtimeMs = realtimeMs;
            this.timeline = timeline;
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
            this.eventPositionMs = eventPositionMs;
            this.currentTimeline = currentTimeline;
            this.currentWindowIndex = currentWindowIndex;
            this.currentMediaPeriodId = currentMediaPeriodId;
            this.contentPositionMs = contentPositionMs;
            this.totalBufferedDurationMs = totalBufferedDurationMs;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (obj == null || PlaybackSource.class != obj.getClass()) {
                return false;
            } else {
                PlaybackSource playbackSource = (PlaybackSource) obj;
                // The six primitive fields are compared first, so a mismatch returns before the
                // four object comparisons run.
                return this.realtimeMs == playbackSource.realtimeMs && this.windowIndex == playbackSource.windowIndex && this.eventPositionMs == playbackSource.eventPositionMs && this.currentWindowIndex == playbackSource.currentWindowIndex && this.contentPositionMs == playbackSource.contentPositionMs && this.totalBufferedDurationMs == playbackSource.totalBufferedDurationMs && base.Objects.equal(this.timeline, playbackSource.timeline) && base.Objects.equal(this.mediaPeriodId, playbackSource.mediaPeriodId) && base.Objects.equal(this.currentTimeline, playbackSource.currentTimeline) && base.Objects.equal(this.currentMediaPeriodId, playbackSource.currentMediaPeriodId);
            }
        }

        @Override
        public final int hashCode() {
            // Hashes the same ten fields that equals compares, so equal records always hash alike.
            return Arrays.hashCode(new Object[]{Long.valueOf(this.realtimeMs), this.timeline, Integer.valueOf(this.windowIndex), this.mediaPeriodId, Long.valueOf(this.eventPositionMs), this.currentTimeline, Integer.valueOf(this.currentWindowIndex), this.currentMediaPeriodId, Long.valueOf(this.contentPositionMs), Long.valueOf(this.totalBufferedDurationMs)});
        }
    }

    /**
     * Holds the flags raised in one callback, together with a sparse map from each flag to the
     * PlaybackSource recorded for it.
     */
    final class PlaybackCallback {
        public final FlagSet flags;
        public final SparseArray<PlaybackSource> eventTimes;

        public PlaybackCallback(FlagSet flags, SparseArray<PlaybackSource> sources) {
            this.flags = flags;
            // Sized to the flag count, because exactly one entry per flag is stored.
            SparseArray<PlaybackSource> copy = new SparseArray<>(flags.size());
            for (int i = 0; i < flags.size(); i++) {
                int flag = flags.get(i);
                PlaybackSource source = sources.get(flag);
                // Every flag must have a source; a missing one throws NullPointerException.
                // Sources for flags not in the set are dropped, so flags {3, 7} with sources for
                // 3, 5 and 7 keep only 3 and 7.
                Objects.requireNonNull(source);
                copy.append(flag, source);
            }
            this.eventTimes = copy;
        }

        public final boolean contains(int flag) {
            // Tests membership against the raw flags inside the FlagSet.
            return this.flags.flags.get(flag);
        }
    }
}
