/*
 * Defines a live wallpaper engine that hosts a GLSurfaceView drawing into the engine's own
 * surface. The engine creates the view in onCreate and detaches it in onDestroy. Visibility
 * changes become resume and pause calls, but only while the active flag is set.
 */
package app.wallpaper;

import util.Logger2;

import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

public class GlWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return null;
    }

    public class GlEngine extends Engine {

        public WallpaperGlView glView;
        /**
         * Gates visibility handling: while false, onVisibilityChanged leaves the GL view paused or
         * running as it was.
         */
        public boolean active;

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // Created after super.onCreate so the engine is set up when the view later asks it for
            // its surface holder.
            glView = new WallpaperGlView(GlWallpaperService.this);
        }

        @Override
        public final void onDestroy() {
            super.onDestroy();
            Logger2.log("-- wallpaper gl onDestroy thread: " + Thread.currentThread());
            // Calls onDetachedFromWindow directly to run the view's detach-time teardown when the
            // engine goes away.
            glView.detach();
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            if (active) {
                if (visible) {
                    glView.onResume();
                } else {
                    glView.onPause();
                }
            }
        }

        public final class WallpaperGlView extends GLSurfaceView {

            public WallpaperGlView(GlWallpaperService service) {
                super(service);
            }

            // Renders into the engine's surface instead of a window surface
            @Override
            public final SurfaceHolder getHolder() {
                return GlEngine.this.getSurfaceHolder();
            }

            public final void detach() {
                onDetachedFromWindow();
            }
        }
    }
}
