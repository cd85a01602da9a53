/*
 * Paints lines over a carousel RecyclerView, each bounded by the layout manager's size and
 * padding. On each draw, h resets the shared paint, then reads the layout manager again. It builds
 * CarouselStrategy objects from the current orientation and uses their padding and container-size
 * rules to choose where each line starts and ends.
 */
package carousel;

import G1.O_2;
import G1.S_2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

import carousel.e_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Draws one line per entry in items, vertical or horizontal depending on the layout manager's
 * isHorizontal() result.
 */
public final class CarouselItemDecoration extends O_2 {

    /**
     * A single Paint is shared by every draw and is reconfigured at the start of each h call.
     */
    public final Paint paint = new Paint();

    /**
     * The list starts empty and unmodifiable, so nothing is drawn until the field is replaced with
     * another list.
     */
    public List<e_2> items = Collections.unmodifiableList(new ArrayList());

    public CarouselItemDecoration() {
        // The stroke width and colour set here are replaced in h before anything is drawn.
        paint.setStrokeWidth(5.0f);
        paint.setColor(-65281);
    }

    @Override
    public final void h(Canvas canvas, RecyclerView recyclerView) {
        Paint paint = this.paint;
        // The stroke width is read from a dimension resource in pixels on every draw.
        paint.setStrokeWidth(recyclerView.getResources().getDimension(2131165476));
        for (e_2 item : items) {
            ThreadLocal threadLocal = H.a_2.a;
            // Blend of the two line colours at ratio 0
            float alpha = Color.alpha(-65281);
            float f = (1.0f - 0.0f) * alpha;
            float alpha2 = Color.alpha(-16776961);
            float f2 = (0.0f * alpha2) + f;
            float red = Color.red(-65281);
            float f3 = (1.0f - 0.0f) * red;
            float red2 = Color.red(-16776961);
            float f4 = (0.0f * red2) + f3;
            float green = Color.green(-65281);
            float f5 = (1.0f - 0.0f) * green;
            float green2 = Color.green(-16776961);
            float f6 = (0.0f * green2) + f5;
            float blue = Color.blue(-65281);
            float f7 = (1.0f - 0.0f) * blue;
            float blue2 = Color.blue(-16776961);
            // With ratio 0, each channel is (1 - 0) * c1 + 0 * c2 = c1, so the paint gets exactly
            // the first colour's channels, and the int casts lose nothing.
            paint.setColor(Color.argb((int) f2, (int) f4, (int) f6, (int) ((0.0f * blue2) + f7)));
            // A horizontal carousel gets a vertical line at x = 0, and any other carousel gets a
            // horizontal line at y = 0.
            boolean drawVertical = ((CarouselLayoutManager) recyclerView.getLayoutManager()).isHorizontal();
            int start = 0;
            if (drawVertical) {
                // Strategies are rebuilt from the layout manager's current orientation on each
                // query, so an orientation change shows up on the next draw.
                CarouselStrategy strategy = new CarouselStrategy(0, (CarouselLayoutManager) recyclerView.getLayoutManager(), ((CarouselLayoutManager) recyclerView.getLayoutManager()).getOrientation());
                // Orientation 0 keeps start at 0; other orientations take getPaddingTop() of the
                // strategy's layout manager.
                switch (strategy.orientation) {
                    case 0:
                        break;
                    default:
                        start = strategy.layoutManager.getPaddingTop();
                        break;
                }
                float top = start;
                CarouselStrategy endStrategy = new CarouselStrategy(0, (CarouselLayoutManager) recyclerView.getLayoutManager(), ((CarouselLayoutManager) recyclerView.getLayoutManager()).getOrientation());
                int orientation = endStrategy.orientation;
                CarouselLayoutManager manager = endStrategy.layoutManager;
                int end;
                // Orientation 0 ends at the height; others subtract the bottom padding from it.
                switch (orientation) {
                    case 0:
                        end = manager.getHeight();
                        break;
                    default:
                        end = manager.getHeight() - manager.getPaddingBottom();
                        break;
                }
                float bottom = end;
                // Example: orientation 1, top padding 24, height 600 and bottom padding 24 give a
                // line from (0, 24) to (0, 576).
                canvas.drawLine(0.0f, top, 0.0f, bottom, paint);
                // continue skips the horizontal-line code for this entry.
                continue;
            }
            CarouselStrategy strategy = new CarouselStrategy(0, (CarouselLayoutManager) recyclerView.getLayoutManager(), ((CarouselLayoutManager) recyclerView.getLayoutManager()).getOrientation());
            // Mirrors the vertical case: here orientation 0 takes getPaddingLeft() and every other
            // orientation keeps 0.
            switch (strategy.orientation) {
                case 0:
                    start = strategy.layoutManager.getPaddingLeft();
                    break;
                default:
                    break;
            }
            // Example: orientation 0, left padding 16, width 720 and right padding 16 give left =
            // 16 and right = 704.
            float left = start;
            // Right end: getContainerSize; only orientation 0 subtracts the right padding.
            float right = new CarouselStrategy(0, (CarouselLayoutManager) recyclerView.getLayoutManager(), ((CarouselLayoutManager) recyclerView.getLayoutManager()).getOrientation()).getContainerSize();
            // The line is drawn along y = 0 from left to right.
            canvas.drawLine(left, 0.0f, right, 0.0f, paint);
        }
    }
}
