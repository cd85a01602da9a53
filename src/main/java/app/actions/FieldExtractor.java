package app.actions;

import model.CollectionEntry;
import model.MediaEntry;
import model.SavedEntry;
import model.StatusEntry;

import java.util.function.Function;

/**
 * Returns the modified value of an entry; kind picks the entry type, and the argument must be that
 * type.
 */
public final class FieldExtractor implements Function {
    public FieldExtractor(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object targetObject) {
        int kind = this.kind;
        return switch (kind) {
            case 0 -> ((MediaItem) targetObject).modified;
            case 1 -> ((StatusEntry) targetObject).modified;
            case 2 -> ((MediaEntry) targetObject).modified;
            // Kinds 3 and 4 read the same field of CollectionEntry.
            case 3 -> ((CollectionEntry) targetObject).modified;
            case 4 -> ((CollectionEntry) targetObject).modified;
            default -> ((SavedEntry) targetObject).modified;
        };
    }

    public final int kind;
}
