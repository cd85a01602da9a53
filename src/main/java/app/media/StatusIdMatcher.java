/*
 * Predicate over adapter positions: it is true when the status item at that position has a URI
 * whose string form equals the stored path exactly.
 */
package app.media;

import app.model.StatusItem;

import java.util.function.IntPredicate;

public final class StatusIdMatcher implements IntPredicate
{
    public final MediaAdapter adapter;
    public final String path;

    @Override
    public boolean test(final int position)
    {
        // The position must be in range, and the adapter must be in status mode with a non-null
        // uri on the item, or this throws.
        StatusItem statusItem = (StatusItem) this.adapter.items.get(position);
        String uriText = statusItem.uri.toString();
        return uriText.equals(this.path);
    }

    public StatusIdMatcher(MediaAdapter mediaAdapter1, String path)
    {
        this.adapter = mediaAdapter1;
        this.path = path;
    }
}
