/*
 * LiveData observer that hands each emitted value to a Kotlin function. The source tag only picks
 * a switch branch, and both branches invoke the same block, so any tag gives the same behaviour.
 */
package wallpaper.detail;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class ForwardingObserver implements Observer {

    public final int source;
    public final Function1 block;

    public ForwardingObserver(Function1 callback, int i) {
        this.source = i;
        this.block = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (source) {
            case 0:
                {
                    // Registered by LiveWallpaperDetailActivity
                    block.invoke(obj);
                    return;
                }
            default:
                {
                    // Registered by SearchResultActivity
                    block.invoke(obj);
                    return;
                }
        }
    }
}
