/*
 * Abstract list adapter whose final ViewGroup creation method casts the parent and calls the
 * RecyclerView variant that subclasses implement; release is an empty hook and refresh redraws
 * every row.
 */
package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** Base of the app's list adapters: rows are created with their RecyclerView as parent. */
public abstract class RecyclerBaseAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public abstract BaseViewHolder onCreateViewHolder(RecyclerView parent, int viewType);

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder((RecyclerView) parent, viewType);
    }

    public void release() {
    }

    public void refresh() {
        notifyDataSetChanged();
    }
}
