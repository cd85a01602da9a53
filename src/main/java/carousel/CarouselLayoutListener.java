/*
 * Watches a view's bounds. When any of the four edges has moved, it posts an l_2 task built with
 * the carousel layout manager to the view's queue, to run later on the UI thread. A layout pass
 * that leaves the bounds unchanged posts nothing.
 */
package carousel;

import android.view.View;

import app.task.l_2;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutListener implements View.OnLayoutChangeListener {

    public final int type;
    public final CarouselLayoutManager layoutManager;

    public CarouselLayoutListener(CarouselLayoutManager carouselLayoutManager, int type) {
        this.type = type;
        this.layoutManager = carouselLayoutManager;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Both branches do the same thing, so the result does not depend on the type value.
        if (this.type != 0) {
            if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                view.post(new l_2(21, this.layoutManager));
                return;
            }
            return;
        }
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            view.post(new l_2(21, this.layoutManager));
        }
    }
}
