package com.melriza.lib_base.baseRecyclerAdapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * An adapter with no items; wrapped by EmptyWrapper so that only its empty view shows.
 */
public class adapterRcNull extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        throw new IllegalStateException("adapterRcNull has no items");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
