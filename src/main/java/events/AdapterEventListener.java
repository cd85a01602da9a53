/*
 * kind and target are kept as given; target must be a VideoMergerActivity.
 */
package events;

import com.veldenix.phirke.statussaverplus.VideoMergerActivity;

/**
 * Told when an adapter's item count changes; kind 19 refreshes the merger's empty state.
 */
public final class AdapterEventListener {
    public final int kind;
    public final Object target;

    public AdapterEventListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void onItemCountChanged() {
        // There is only a default case, so every kind refreshes the merger's empty state.
        switch (kind) {
            default:
                ((VideoMergerActivity) target).updateEmptyState();
                return;
        }
    }
}
