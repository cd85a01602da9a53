/*
 * Holds one card's views, the adapter it belongs to, and a StableKey that onBindViewHolder
 * refreshes with the row's position on each bind.
 */
package app.actions;

import binding.CardItemBinding;
import recycler.ViewHolderBase;

public final class SelectVideoViewHolder extends ViewHolderBase {
    public final SelectVideosAdapter parent;
    public final StableKey selection = new StableKey();
    public final CardItemBinding binding;

    public SelectVideoViewHolder(SelectVideosAdapter parent, CardItemBinding binding) {
        super(binding.getRoot());
        this.parent = parent;
        this.binding = binding;
    }
}
