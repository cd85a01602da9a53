/*
 * Reports a position and a selection key for one list item. Both come from the index held in key
 * and from the MediaAdapter behind adapter, and the kind picks which item type is read.
 */
package app.media;

import F1.t_2;

import recycler.AdapterBase;

import app.model.SplitItem;
import app.model.MediaItem;
import app.model.StatusItem;

public final class SelectionItemDetails extends t_2 {

    public final AdapterBase adapter;
    /**
     * Holds the item's adapter position despite its name; a() returns it cut to int for every
     * kind.
     */
    public long key;
    public final int kind;

    public SelectionItemDetails(AdapterBase adapter, int i) {
        this.kind = i;
        this.adapter = adapter;
    }

    @Override
    public int a() {
        switch (this.kind) {
            case 0:
                return (int) this.key;
            case 1:
                return (int) this.key;
            case 2:
                return (int) this.key;
            default:
                return (int) this.key;
        }
    }

    @Override
    public Object b() {
        // Kinds 0 to 2 yield a Long id, and any other kind yields the item's uri string.
        switch (this.kind) {
            case 0:
                return getKey();
            case 1:
                return getKey();
            case 2:
                return getKey();
            default:
                return getStringKey();
        }
    }

    @Override
    public boolean c() {
        return false;
    }

    public Long getKey() {
        switch (this.kind) {
            case 0:
                long position = this.key;
                AdapterBase owner = this.adapter;
                // Only kind 0 checks the range, and only the upper end: a position at or past the
                // end gives -1L.
                if (position < ((MediaAdapter) owner).items.size()) {
                    return ((MediaItem) ((MediaAdapter) owner).items.get((int) this.key)).id;
                }
                return -1L;
            case 1:
                // Kind 1 and the remaining kinds index the list with no range check.
                return ((SplitItem) ((MediaAdapter) this.adapter).items.get((int) this.key)).id;
            default:
                return ((MediaAdapter) this.adapter).getMediaAt((int) this.key).id;
        }
    }

    public String getStringKey() {
        long position = this.key;
        // A position out of range on either side gives the four-letter string null, not a null
        // reference; for example, key 5 over three items returns "null".
        if (position >= 0) {
            AdapterBase owner = this.adapter;
            if (position < ((MediaAdapter) owner).items.size()) {
                return ((StatusItem) ((MediaAdapter) owner).items.get((int) this.key)).uri.toString();
            }
            return "null";
        }
        return "null";
    }
}
