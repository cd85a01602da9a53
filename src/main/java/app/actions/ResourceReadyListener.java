/*
 * Resumes an activity's postponed enter transition when an image load ends, both on success in a
 * and on failure in b, so the entering screen is never held back by a load that has finished. kind
 * 0 treats owner as an ImageViewerActivity and any other value as a VideoPlayerActivity.
 */
package app.actions;

import android.graphics.Bitmap;
import androidx.appcompat.app.AppCompatActivity;

import com.veldenix.phirke.statussaverplus.ImageViewerActivity;
import com.veldenix.phirke.statussaverplus.VideoPlayerActivity;

public final class ResourceReadyListener implements E2.e_2 {
    /**
     * 0 means owner is an ImageViewerActivity and every other value a VideoPlayerActivity; a
     * mismatch makes the cast in a throw ClassCastException.
     */
    public final int kind;
    public final AppCompatActivity owner;

    public ResourceReadyListener(AppCompatActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    // A failed load resumes the postponed transition as well, or the screen would never show.
    @Override
    public final void b() {
        // Called directly on owner with no cast, so this path works for either activity class.
        this.owner.startPostponedEnterTransition();
    }

    // Resumes the postponed shared-element transition once the image is loaded.
    @Override
    public final void a(Object resource, Object model, F2.e_2 target, p2.a_2 dataSource, boolean firstResource) {
        AppCompatActivity owner = this.owner;
        switch (this.kind) {
            case 0:
                // The loaded resource must be a Bitmap, or this cast throws ClassCastException
                // before the transition is resumed.
                Bitmap bitmap = (Bitmap) resource;
                switch (this.kind) {
                    case 0:
                        ((ImageViewerActivity) owner).startPostponedEnterTransition();
                        break;
                    default:
                        ((VideoPlayerActivity) owner).startPostponedEnterTransition();
                        break;
                }
                return;
            default:
                Bitmap bitmap2 = (Bitmap) resource;
                switch (this.kind) {
                    case 0:
                        ((ImageViewerActivity) owner).startPostponedEnterTransition();
                        break;
                    default:
                        ((VideoPlayerActivity) owner).startPostponedEnterTransition();
                        break;
                }
                return;
        }
    }
}
