// Stand-in for androidx.recyclerview RecyclerView.LayoutManager under its short name; reached by no job.
package G1;

public abstract class S_2 {
}
