/*
 * Previews a wallpaper on a GLSurfaceView through an EffectRenderer, with start and pause as its
 * WallpaperController methods. setWallpaperId must run first, because it creates the renderer that
 * start and pause use; before that call the field is null. DrawLoop draws a red circle straight
 * onto the surface holder's canvas and posts itself again on the main-thread handler every 100 ms.
 */
package com.torvalia.wallpaper._4d;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import com.torvalia.wallpaper.ui.detail.LiveWallpaperDetailActivity;

import render.EffectRenderer;

import app.wallpaper.WallpaperController;

public class GLWallpaperPreview extends GLSurfaceView implements WallpaperController {
    public final Context context;
    public EffectRenderer renderer;
    public Paint paint = new Paint();
    public Handler handler = new Handler(Looper.getMainLooper());
    public DrawLoop drawTask = new DrawLoop();

    public GLWallpaperPreview(LiveWallpaperDetailActivity liveWallpaperDetailActivity) {
        super(liveWallpaperDetailActivity);
        context = liveWallpaperDetailActivity;
    }

    public GLWallpaperPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public final void setWallpaperId(String str) {
        // GLSurfaceView needs the client version set before setRenderer, and setRenderer may be
        // called only once per view, so this method can run only once for each instance.
        setEGLContextClientVersion(2);
        EffectRenderer effectRenderer = new EffectRenderer(context, str);
        renderer = effectRenderer;
        setRenderer(effectRenderer);
        effectRenderer.startRendering();
    }

    @Override
    public final void start() {
        // Resumes the GL thread first, then tells the renderer to render again.
        onResume();
        renderer.startRendering();
    }

    @Override
    public final void pause() {
        onPause();
        // Besides pausing the GL thread, this stops the renderer's sensor controller.
        renderer.getSensorController().stop();
    }

    private class DrawLoop implements Runnable {
        DrawLoop() {
        }

        @Override
        public final void run() {
            // The paint is an opaque dark red outline, 2 px wide with round caps, and it is set
            // again on each run.
            paint.setColor(0xFFAA0000);
            paint.setAntiAlias(true);
            paint.setStrokeWidth(2);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStyle(Paint.Style.STROKE);
            SurfaceHolder holder = getHolder();
            Canvas canvas = null;
            try {
                // lockCanvas may return null; the finally block posts the canvas only when it was
                // locked, even if drawing throws.
                canvas = holder.lockCanvas();
                if (canvas != null) {
                    canvas.save();
                    canvas.drawCircle(200, 200, 80, paint);
                    canvas.restore();
                }
            } finally {
                if (canvas != null) {
                    holder.unlockCanvasAndPost(canvas);
                }
            }
            // Removing the task before posting keeps at most one pending DrawLoop, so it redraws
            // about ten times a second instead of piling up.
            handler.removeCallbacks(drawTask);
            handler.postDelayed(drawTask, 100);
        }
    }
}
