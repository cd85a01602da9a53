/*
 * Maps an item to its modification-time field, choosing the item class by kind. The argument must
 * be of the class that kind expects, or the cast throws ClassCastException.
 */
package app.actions;

import app.model.MediaItem;
import app.model.SplitItem;
import app.model.StatusItem;
import app.model.VideoItem;

import java.util.function.Function;

public final class FieldExtractor implements Function {
    public FieldExtractor(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object targetObject) {
        int kind = this.kind;
        return switch (kind) {
            case 0 -> ((SelectVideoItem) targetObject).modified;
            case 1 -> ((MediaItem) targetObject).lastModified;
            case 2 -> ((SplitItem) targetObject).lastModified;
            // Kinds 3 and 4 read the same field of VideoItem.
            case 3 -> ((VideoItem) targetObject).modified;
            case 4 -> ((VideoItem) targetObject).modified;
            // Every kind above 4, and any negative kind, lands here and reads a StatusItem.
            default -> ((StatusItem) targetObject).dateModified;
        };
    }

    public final int kind;
}
