/*
 * Declares a single listener type that combines player, media-source, bandwidth and DRM events
 * with audio and video decoder callbacks. It also declares control methods: binding a player,
 * registering PlaybackListener instances, refreshing the media-period queue, and release. One
 * implementation can therefore receive events from all these sources and route them onward.
 */
package app.playback;

import android.os.Looper;

import collect.ImmutableList;

import player.Format;
import player.Player;

public interface AnalyticsListener extends Player.Listener, source.SourceEventListener,
        upstream.BandwidthMeter.EventListener, drm.DrmEventListener {
    /**
     * The buffered duration is an int, while the byte count and bitrate are longs.
     */
    void onBandwidthSample(int totalBufferedDurationMs, long bytesLoaded, long bitrateBps);

    void onAudioEnabled(decoder.DecoderCounters decoderCounters);

    void addListener(PlaybackListener listener);

    /**
     * Takes the player to report on together with a Looper.
     */
    void setPlayer(Player player, Looper looper);

    void onAudioDisabled(decoder.DecoderCounters audioDecoderCounters);

    void onAudioInputFormatChanged(Format audioFormat, decoder.ReuseEvaluation decoderReuseEvaluation);

    void onAudioDecoderReleased(String decoderName);

    void onVideoInputFormatChanged(Format videoFormat, decoder.ReuseEvaluation decoderReuseEvaluation);

    void onVideoDecoderReleased(String decoderName);

    /**
     * Receives the decoder name plus two timings, one for output-buffer availability and one for
     * how long initialisation took.
     */
    void onAudioDecoderInitialized(long outputBufferAvailabilityTimeMs, String decoderId, long decoderInitializationDurationMs);

    void onAudioError(Exception audioSinkError);

    void onAudioPositionAdvancing(long playoutStartSystemTimeMs);

    /**
     * Replaces the known queue of media periods and names the period that is currently being read.
     */
    void updateQueue(ImmutableList queue, source.MediaSource.PeriodId readingPeriodId);

    void onVideoError(Exception videoCodecError);

    void onRenderedFirstFrame(long renderTimeMs, Object output);

    void onVideoEnabled(decoder.DecoderCounters videoDecoderCounters);

    void onDroppedFrames(int droppedFrameCount, long elapsedMs);

    void release();

    void onFrameProcessingOffset(int frameCount, long totalProcessingOffsetUs);

    /**
     * Same shape as the audio variant, reported for the video decoder.
     */
    void onVideoDecoderInitialized(long outputBufferAvailabilityTimeMs, String decoderId, long decoderInitializationDurationMs);

    void onVideoDisabled(decoder.DecoderCounters decoderCounters);

    void onCodecError(Exception codecError);
}
