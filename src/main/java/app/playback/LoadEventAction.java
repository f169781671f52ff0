/*
 * Reports a load error to a PlaybackTarget. Only the LoadEventInfo is kept; the event time, load
 * info, error and cancel flag passed to the constructor are dropped.
 */
package app.playback;

import java.io.IOException;

import source.LoadEventInfo;
import source.LoadInfo;
import util.ListenerSet;

public final class LoadEventAction implements ListenerSet.Event {

    public final LoadEventInfo loadEventInfo;

    public LoadEventAction(PlaybackTarget.PlaybackSource eventTime, LoadInfo loadInfo, LoadEventInfo loadEventInfo, IOException error, boolean wasCanceled) {
        this.loadEventInfo = loadEventInfo;
    }

    @Override
    public final void invoke(Object o) {
        LoadEventInfo info = this.loadEventInfo;
        PlaybackTarget target;

        // Every listener in the set must be a PlaybackTarget, or this cast throws
        // ClassCastException.
        target = ((PlaybackTarget) o);
        target.onLoadError(info);
    }
}
