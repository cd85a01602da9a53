package recycler;

import androidx.recyclerview.widget.RecyclerView;

/** The app's RecyclerView adapter base: an Adapter of ViewHolderBase holders. */
public abstract class AdapterBase extends RecyclerView.Adapter<ViewHolderBase> {
}
