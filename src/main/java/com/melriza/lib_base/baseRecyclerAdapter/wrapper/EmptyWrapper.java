/*
 * Decorates another RecyclerView adapter so that an empty list shows one placeholder item instead
 * of nothing. The count, type, create and bind calls all check isEmpty first. When it is true, the
 * wrapper reports a single item of type TYPE_EMPTY and inflates the empty layout; otherwise each
 * call goes to the wrapped adapter unchanged. The RecyclerView must be given the wrapper, while
 * data changes are still announced on the wrapped adapter and relayed from there.
 */
package com.melriza.lib_base.baseRecyclerAdapter.wrapper;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wraps an adapter; while the wrapped adapter has no items (and an empty layout is set), the only
 * item shown is that layout. Changes notified on the wrapped adapter are passed on.
 */
public class EmptyWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A type near the top of the int range, so it is unlikely to clash with the wrapped adapter's
     * own view types; a clash would send a real item to the empty layout.
     */
    private static final int TYPE_EMPTY = Integer.MAX_VALUE - 1;
    private final RecyclerView.Adapter inner;
    /**
     * 0 means no empty layout is set, and the wrapper then just passes everything through.
     */
    private int emptyLayoutId;

    public EmptyWrapper(RecyclerView.Adapter inner) {
        this.inner = inner;
        inner.registerAdapterDataObserver(new ForwardObserver(this));
    }

    public void setEmptyView(int layoutId) {
        // Nothing is notified here, so a change takes effect at the next refresh.
        emptyLayoutId = layoutId;
    }

    private boolean isEmpty() {
        // Both conditions are needed: with items the wrapper stays transparent, and without a
        // layout there is nothing to inflate.
        return emptyLayoutId != 0 && inner.getItemCount() == 0;
    }

    @Override
    public int getItemViewType(int position) {
        return isEmpty() ? TYPE_EMPTY : inner.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            View view = LayoutInflater.from(parent.getContext()).inflate(emptyLayoutId, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The placeholder needs no binding; its view is shown as inflated.
        if (!isEmpty()) inner.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // Example: a wrapped count of 0 with a layout set gives 1; a wrapped count of 5 gives 5.
        return isEmpty() ? 1 : inner.getItemCount();
    }

    /** Tells the outer adapter to redraw whenever the wrapped one changes. */
    static class ForwardObserver extends RecyclerView.AdapterDataObserver {
        private final RecyclerView.Adapter outer;

        ForwardObserver(RecyclerView.Adapter outer) {
            this.outer = outer;
        }

        @Override
        public void onChanged() {
            outer.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }
    }
}
