/*
 * Shows a fixed list of title and info pairs handed over by the previous screen. onCreate sets the
 * layout, binds the recycler view, reads the "cooper" extra and gives it to an adapter over
 * cooperdetail_item with a custom divider. Nothing here reloads or edits the list after creation.
 */
package com.melriza.lib_where;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melriza.lib_base.BASEActivity;
import com.melriza.lib_base.baseRecyclerAdapter.CommonAdapterRc;
import com.melriza.lib_base.baseRecyclerAdapter.base.ViewHolder;
import com.melriza.lib_where.classpager.Cooper;

import java.util.List;

public class CooperDetailActivity extends BASEActivity {

    @BindView(R2.id.recycler_cooper_detail)
    RecyclerView recyclerCooper;
    Intent intent;
    CommonAdapterRc<Cooper.ResultBean> adapterRc;
    List<Cooper.ResultBean> resultBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, because the binding looks up
        // recycler_cooper_detail and throws if it is absent.
        BaseSetContentView(R.layout.activity_cooper_detail, 1);
        ButterKnife.bind(this);
        SetTitle(getString(R.string.bm_d));
        intent = getIntent();
        if (intent != null) {
            // Expects the list that CooperDeveActivity puts under "cooper". The cast is unchecked,
            // so a list with another element type fails only when a row is bound.
            resultBeans = (List<Cooper.ResultBean>) intent.getSerializableExtra("cooper");
            recyclerCooper.setLayoutManager(new LinearLayoutManager(this));
            recyclerCooper.setItemAnimator(new DefaultItemAnimator());
            DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            //自定义分隔线
            decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.diver));
            recyclerCooper.addItemDecoration(decoration);
            recyclerCooper.setItemAnimator(new DefaultItemAnimator());
            adapterRc = new CommonAdapterRc<Cooper.ResultBean>(this, R.layout.cooperdetail_item, resultBeans) {
                @Override
                protected void convert(ViewHolder holder, Cooper.ResultBean resultBean, int position) {
                    bindBean(holder, resultBean, position);
                }

                // One row per bean: the title and info go into the row's two text views.
                protected void bindBean(ViewHolder holder, Cooper.ResultBean resultBean, int position) {
                    holder.setText(R.id.title, resultBean.getTitle());
                    holder.setText(R.id.info, resultBean.getInfo());

                }
            };
            recyclerCooper.setAdapter(adapterRc);
        }
    }
}
