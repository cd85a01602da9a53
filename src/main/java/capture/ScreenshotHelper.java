/*
 * Captures the window by drawing the root view into a full-size software bitmap. It then paints
 * the current frame of every visible TextureView over that view's on-screen rectangle, because a
 * software canvas leaves those areas empty. boundsInRoot walks from each TextureView up to the
 * root to turn its local rectangle into root coordinates. The finished bitmap is written as a JPEG
 * at quality 100 and recycled whether or not the write succeeds.
 */
package capture;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import app.download.DownloadConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves what an activity's window shows as a JPEG in the app's media folder (DownloadConfig.mediaFolder).
 */
public class ScreenshotHelper {

    /** The path of the saved picture, or null when nothing could be captured or written. */
    public String capture(Activity activity) {
        View root = activity.getWindow().getDecorView().getRootView();
        // A window that has not been laid out yet reports zero size, and Bitmap.createBitmap
        // rejects zero dimensions, so the method returns null before allocating anything.
        if (root.getWidth() <= 0 || root.getHeight() <= 0) {
            return null;
        }
        // ARGB_8888 takes four bytes per pixel, so a 1080 x 2400 window needs about 10.4 MB.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        // A video frame lives in a TextureView, which draws nothing on a software canvas.
        drawTextureViews(root, root, canvas);

        File dir = new File(DownloadConfig.mediaFolder);
        dir.mkdirs();
        File file = new File(dir, "Screenshot_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs after the stream has been closed, on both the success and the failure path, and
            // frees the pixel memory.
            bitmap.recycle();
        }
        return file.getPath();
    }

    private static void drawTextureViews(View root, View view, Canvas canvas) {
        // A hidden or gone view is skipped together with its whole subtree, so textures inside
        // invisible containers are not painted.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextureView) {
            TextureView textureView = (TextureView) view;
            Bitmap frame = textureView.isAvailable() ? textureView.getBitmap() : null;
            if (frame != null) {
                // The frame is drawn after root.draw, so it covers any views that lay above the
                // TextureView in that area. getBitmap returns a separate bitmap, which is recycled
                // once it has been painted.
                canvas.drawBitmap(frame, null, boundsInRoot(root, textureView), null);
                frame.recycle();
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                drawTextureViews(root, group.getChildAt(i), canvas);
            }
        }
    }

    // The view's rectangle in root coordinates, with the scaling of the view and its parents.
    private static RectF boundsInRoot(View root, View view) {
        // Example: a 100 x 50 TextureView at left 10, top 20, inside a parent at the root origin
        // that is scrolled down by 5, goes from (0,0,100,50) to (10,20,110,70) and then to
        // (10,15,110,65).
        RectF rect = new RectF(0, 0, view.getWidth(), view.getHeight());
        View current = view;
        while (current != root) {
            // getMatrix carries the view's scale, rotation and translation, and mapRect replaces
            // the rectangle with the bounding box of its mapped corners.
            current.getMatrix().mapRect(rect);
            rect.offset(current.getLeft(), current.getTop());
            ViewParent parent = current.getParent();
            // Stops when the parent chain leaves the view tree before reaching root, keeping the
            // offsets gathered so far.
            if (!(parent instanceof View)) {
                break;
            }
            current = (View) parent;
            // Subtracting the parent's scroll moves the rectangle from the parent's content
            // coordinates into its visible coordinates.
            rect.offset(-current.getScrollX(), -current.getScrollY());
        }
        return rect;
    }
}
