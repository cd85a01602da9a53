package carousel;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselStrategy extends B0.b_2 {

    public final int orientation;
    public final CarouselLayoutManager layoutManager;

    public CarouselStrategy(int i, CarouselLayoutManager carouselLayoutManager, int orientation) {
        super(i, (Object) null);
        this.orientation = orientation;
        this.layoutManager = carouselLayoutManager;
    }

    /**
     * Orientation 0 subtracts the right padding: width 1080 with padding 40 gives 1040; other
     * orientations return the width unchanged.
     */
    public final int getContainerSize() {
        if (this.orientation != 0) {
            return this.layoutManager.getWidth();
        }
        return this.layoutManager.getWidth() - this.layoutManager.getPaddingRight();
    }

    /**
     * Non-zero only when orientation is not 0 and the layout direction is RTL (1).
     */
    public final int getScrollOffset() {
        CarouselLayoutManager carouselLayoutManager = this.layoutManager;
        if (this.orientation == 0) {
            return 0;
        }
        if (carouselLayoutManager.getLayoutDirection() == 1) {
            return getContainerSize();
        }
        return 0;
    }
}
