/*
 * Decorates a RecyclerView adapter by adding footer views after its items. Positions below the
 * wrapped count belong to the wrapped adapter. Each later position maps to one footer through a
 * view type of TYPE_FOOTER plus the footer's index, which onCreateViewHolder turns back into that
 * footer view. Changes on the wrapped adapter are relayed as full refreshes.
 */
package com.melriza.lib_base.baseRecyclerAdapter.wrapper;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps an adapter and shows footer views after its items. Changes notified on the wrapped adapter
 * are passed on.
 */
public class HeaderAndFooterWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_FOOTER = Integer.MAX_VALUE / 2;
    private final RecyclerView.Adapter inner;
    private final List<View> footers = new ArrayList<>();

    public HeaderAndFooterWrapper(RecyclerView.Adapter inner) {
        this.inner = inner;
        inner.registerAdapterDataObserver(new EmptyWrapper.ForwardObserver(this));
    }

    public void addFootView(View view) {
        // Only adds the view to the list; the caller must notify afterwards, as
        // SnackUtils.AddFooter does.
        footers.add(view);
    }

    @Override
    public int getItemViewType(int position) {
        int count = inner.getItemCount();
        // With 3 items, position 4 is footer index 1 and gets type TYPE_FOOTER + 1.
        return position < count ? inner.getItemViewType(position) : TYPE_FOOTER + position - count;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int footer = viewType - TYPE_FOOTER;
        // A type outside the footer range goes to the wrapped adapter, so the wrapped adapter's
        // own types must not fall between TYPE_FOOTER and TYPE_FOOTER plus the footer count.
        if (footer >= 0 && footer < footers.size()) {
            View view = footers.get(footer);
            // A view built in code has no layout params; full width and wrapped height make the
            // footer span the list.
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new RecyclerView.ViewHolder(view) {
            };
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer positions are not bound; their views are shown as they were built.
        if (position < inner.getItemCount()) inner.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return inner.getItemCount() + footers.size();
    }
}
