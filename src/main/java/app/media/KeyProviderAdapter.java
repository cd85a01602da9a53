/*
 * Translates between adapter positions and selection keys over a MediaAdapter, with the kind fixed
 * at construction choosing how. Position-to-key runs through l and key-to-position through m. For
 * the Long kinds both go through getKeyAt and indexOfKey, while kind 3 reads or scans status uris
 * instead.
 */
package app.media;

import recycler.AdapterBase;

import app.model.SplitItem;
import app.model.MediaItem;
import app.model.StatusItem;
import app.model.VideoItem;

import java.util.stream.IntStream;

/**
 * Maps selection keys to positions and back. Kinds 0 to 2 use Long ids. Kind 3, built only by the
 * one-argument constructor, uses status uri strings.
 */
public final class KeyProviderAdapter extends B0.b_2 {
    public final int kind;
    public final AdapterBase source;

    public KeyProviderAdapter(MediaAdapter mediaAdapter) {
        // The one-argument constructor passes 1 to the base class and the two-argument one passes
        // 0.
        super(1);
        this.kind = 3;
        this.source = mediaAdapter;
    }

    public KeyProviderAdapter(MediaAdapter mediaAdapter, int i) {
        super(0);
        this.kind = i;
        this.source = mediaAdapter;
    }

    @Override
    public int m(Object obj) {
        switch (this.kind) {
            case 0:
                return indexOfKey((Long) obj);
            case 1:
                return indexOfKey((Long) obj);
            case 2:
                return indexOfKey((Long) obj);
            default:
                String pathString = (String) obj;
                MediaAdapter mediaAdapter = (MediaAdapter) this.source;
                // Scans linearly for the first status whose uri matches. Gives -1 when nothing
                // matches or the list is empty.
                return IntStream.range(0, mediaAdapter.items.size()).filter(new StatusIdMatcher(mediaAdapter, pathString)).findFirst().orElse(-1);
        }
    }

    @Override
    public Object l(int i) {
        switch (this.kind) {
            case 0:
                return getKeyAt(i);
            case 1:
                return getKeyAt(i);
            case 2:
                return getKeyAt(i);
            default:
                // Kind 3 keys are the status uri as a string, the same form that m scans for.
                return ((MediaAdapter) this.source).getStatusAt(i).uri.toString();
        }
    }

    /**
     * Kind 0 clamps a position outside the list to the first item's id, so -1 or size both give
     * items.get(0).id, and an empty list throws. Kind 1 reads a SplitItem id and other kinds a
     * VideoItem id, with no range check.
     */
    public Long getKeyAt(int i) {
        switch (this.kind) {
            case 0:
                if (i >= 0) {
                    MediaAdapter mediaAdapter = (MediaAdapter) this.source;
                    if (i < mediaAdapter.items.size()) {
                        return ((MediaItem) mediaAdapter.items.get(i)).id;
                    }
                }
                return ((MediaItem) ((MediaAdapter) this.source).items.get(0)).id;
            case 1:
                return ((SplitItem) ((MediaAdapter) this.source).items.get(i)).id;
            default:
                return ((VideoItem) ((MediaAdapter) this.source).items.get(i)).id;
        }
    }

    /**
     * Every kind uses the same lookup, MediaAdapter.indexOfId.
     */
    public int indexOfKey(Long l) {
        switch (this.kind) {
            case 0:
                return ((MediaAdapter) this.source).indexOfId(l);
            case 1:
                return ((MediaAdapter) this.source).indexOfId(l);
            default:
                return ((MediaAdapter) this.source).indexOfId(l);
        }
    }
}
