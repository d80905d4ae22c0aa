package com.melriza.lib_base.baseRecyclerAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.melriza.lib_base.baseRecyclerAdapter.base.ViewHolder;

import java.util.List;

/**
 * RecyclerView adapter for items of one layout; subclasses fill each item in convert.
 */
public abstract class CommonAdapterRc<T> extends RecyclerView.Adapter<ViewHolder> {
    private final Context context;
    private final int layoutId;
    private final List<T> datas;

    /**
     * The list is taken as List<?> because RepayPlanActivity declares the adapter as
     * CommonAdapterRc<List<RepayPlan.ResultBean>> but passes a List<RepayPlan.ResultBean>.
     */
    @SuppressWarnings("unchecked")
    public CommonAdapterRc(Context context, int layoutId, List<?> datas) {
        this.context = context;
        this.layoutId = layoutId;
        this.datas = (List<T>) datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        convert(holder, datas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    protected abstract void convert(ViewHolder holder, T t, int position);
}
