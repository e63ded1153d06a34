/*
 * Plays an animated GIF as the live wallpaper, taking the file path stored in preferences under
 * "gifWallpaper". Each engine loads the file through Glide when its surface appears. It then
 * registers itself as the drawable's callback, so every frame invalidation repaints the surface,
 * and runs the drawable's frame timing on the main looper. Visibility changes start and stop the
 * animation. Destroying the surface clears the Glide request and drops the holder, so any later
 * draw does nothing.
 */
package net.sourceforge.ralsario;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

import net.sourceforge.ralsario.util.PreferenceUtil;

/**
 * Live wallpaper that plays the GIF saved under "gifWallpaper", frame after frame, fitted to the
 * screen.
 */
public class GifWallpaperService extends WallpaperService {
    @Override
    public Engine onCreateEngine() {
        return new GifEngine();
    }

    /**
     * One engine per wallpaper instance; holder, gif and target are shared between the surface
     * callbacks, the Glide target and draw, and draw needs both holder and gif to be non-null
     * before it paints.
     */
    class GifEngine extends Engine implements Drawable.Callback {
        /**
         * Frame advances scheduled by the GifDrawable run on the main looper through this handler.
         */
        final Handler handler = new Handler(Looper.getMainLooper());
        SurfaceHolder holder;
        GifDrawable gif;
        CustomTarget<GifDrawable> target;

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            this.holder = holder;
            String path = PreferenceUtil.instance(GifWallpaperService.this).get("gifWallpaper");
            // With no saved path nothing is loaded, gif stays null, and both visibility changes
            // and draw do nothing.
            if (path == null) return;
            // The target is kept so onSurfaceDestroyed can clear this exact request.
            target = Glide.with(GifWallpaperService.this).asGif().load(new File(path)).into(new CustomTarget<GifDrawable>() {
                @Override
                public void onResourceReady(GifDrawable resource, Transition<? super GifDrawable> transition) {
                    gif = resource;
                    // The callback must be in place before start, so each frame the drawable
                    // advances reaches invalidateDrawable and then draw.
                    gif.setCallback(GifEngine.this);
                    gif.setLoopCount(GifDrawable.LOOP_FOREVER);
                    gif.start();
                    // Paints the first frame at once instead of waiting for the first
                    // invalidation.
                    draw();
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                    // Nulling the drawable here makes draw and onVisibilityChanged stop touching a
                    // resource Glide has released.
                    gif = null;
                }
            });
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            // Visibility can change before the GIF has loaded; nothing to start or stop then.
            if (gif == null) return;
            if (visible) gif.start();
            else gif.stop();
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // Clearing the request makes Glide call onLoadCleared on the target, which nulls gif.
            if (target != null) Glide.with(GifWallpaperService.this).clear(target);
            // A null holder makes any frame callback still pending return early in draw instead of
            // locking a destroyed surface.
            this.holder = null;
        }

        /**
         * Draws the current frame as large as fits, centred.
         */
        void draw() {
            if (holder == null || gif == null) return;
            Canvas canvas = holder.lockCanvas();
            // lockCanvas returns null when the surface can't be drawn on; the frame is skipped.
            if (canvas == null) return;
            // The smaller ratio keeps the whole GIF visible: for a 1080x1920 canvas and a 400x300
            // GIF, the scale is min(2.7, 6.4) = 2.7, giving 1080x810 at left 0, top (1920 - 810) /
            // 2 = 555.
            float scale = Math.min((float) canvas.getWidth() / gif.getIntrinsicWidth(), (float) canvas.getHeight() / gif.getIntrinsicHeight());
            int width = (int) (gif.getIntrinsicWidth() * scale);
            int height = (int) (gif.getIntrinsicHeight() * scale);
            int left = (canvas.getWidth() - width) / 2;
            int top = (canvas.getHeight() - height) / 2;
            // The black fill covers the bars around the scaled GIF and erases the previous frame.
            canvas.drawColor(Color.BLACK);
            gif.setBounds(left, top, left + width, top + height);
            gif.draw(canvas);
            holder.unlockCanvasAndPost(canvas);
        }

        @Override
        public void invalidateDrawable(Drawable who) {
            // The GifDrawable invalidates itself on each new frame, so every frame becomes one
            // full repaint.
            draw();
        }

        @Override
        public void scheduleDrawable(Drawable who, Runnable what, long when) {
            // The drawable gives when in uptime milliseconds, the same clock Handler.postAtTime
            // uses.
            handler.postAtTime(what, when);
        }

        @Override
        public void unscheduleDrawable(Drawable who, Runnable what) {
            // Drops a pending frame advance, for example when the animation is stopped.
            handler.removeCallbacks(what);
        }
    }
}
