/*
 * Keeps one inflated row for CommonAdapter together with a cache of its child views. The holder is
 * stored as the row's tag when the row is inflated, so get can recover it from a recycled
 * convertView instead of inflating again. position is reset on every get, so it always names the
 * item now bound to the row.
 */
package com.melriza.lib_base.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Row holder of CommonAdapter: keeps the row view, its looked-up children and its current position.
 */
public class ViewHolder {
    /**
     * Child views keyed by id and filled on first lookup, so findViewById runs once per id for
     * each row.
     */
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;
    private int position;

    private ViewHolder(Context context, ViewGroup parent, int layoutId) {
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // get depends on this tag; a convertView whose tag is not a ViewHolder would fail the cast
        // there.
        convertView.setTag(this);
    }

    /** Reuses the holder of convertView when there is one, else inflates a new row. */
    static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        ViewHolder holder = convertView == null ? new ViewHolder(context, parent, layoutId) : (ViewHolder) convertView.getTag();
        holder.position = position;
        return holder;
    }

    View getConvertView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * Returns this so calls can be chained; the id must name a TextView, or the assignment from
     * getView throws ClassCastException.
     */
    public ViewHolder setText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public int getPosition() {
        return position;
    }
}
