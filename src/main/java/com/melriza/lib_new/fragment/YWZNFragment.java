/*
 * Shows a list of titles passed in through the fragment's arguments, and opens AllDetailActivity
 * for a title when it is tapped. onCreateView inflates the layout and binds the RecyclerView with
 * ButterKnife. initViews then reads the two argument lists, and setupAdapter builds the adapter
 * chain. The titles and contents lists are parallel: the content at a position is the detail key
 * for the title at the same position. onDestroyView releases the view binding.
 */
package com.melriza.lib_new.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melriza.jyfund.R;
import com.melriza.lib_base.baseRecyclerAdapter.CommonAdapterRc;
import com.melriza.lib_base.baseRecyclerAdapter.base.ViewHolder;
import com.melriza.lib_base.baseRecyclerAdapter.wrapper.EmptyWrapper;
import com.melriza.lib_base.baseRecyclerAdapter.wrapper.HeaderAndFooterWrapper;
import com.melriza.lib_base.https.AllDetailActivity;

import java.util.ArrayList;

public class YWZNFragment extends Fragment {
    @BindView(R.id.ywzn_rc)
    RecyclerView ywznRc;
    /**
     * Innermost adapter. It is wrapped by headerFooterWrapper, which is wrapped by emptyWrapper,
     * and only the outermost wrapper is given to the RecyclerView.
     */
    CommonAdapterRc<String> adapter;
    EmptyWrapper emptyWrapper;
    HeaderAndFooterWrapper headerFooterWrapper;
    ArrayList<String> titles;
    ArrayList<String> contents;

    /**
     * Set in onCreateView and released in onDestroyView, so the bound view field is only valid
     * between those two calls.
     */
    Unbinder unbinder;
    Bundle arguments;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View convertView = inflater.inflate(com.melriza.lib_new.R.layout.fragment_ywzn, container, false);
        unbinder = ButterKnife.bind(this, convertView);    //绑定
        initViews();
        return convertView;
    }

    private void initViews() {
        ywznRc.setLayoutManager(new LinearLayoutManager(getContext()));
        ywznRc.setItemAnimator(new DefaultItemAnimator());
        // getArguments is used without a null check, so the fragment must be created with a Bundle
        // that holds both YWBL_TITLE and YWBL_CONTENT.
        arguments = getArguments();
        titles = arguments.getStringArrayList("YWBL_TITLE");
        contents = arguments.getStringArrayList("YWBL_CONTENT");
        setupAdapter();
    }

    void setupAdapter() {
        adapter = new CommonAdapterRc<String>(getContext(), com.melriza.lib_new.R.layout.ywbl_item, titles) {
            @Override
            protected void convert(ViewHolder holder, final String title, final int position) {
                bindItem(holder, title, position);
            }

            // position indexes both titles and contents, so contents needs at least as many
            // entries as titles. With three titles and two contents, tapping the third row would
            // throw IndexOutOfBoundsException.
            protected void bindItem(ViewHolder holder, String title, final int position) {
                TextView tv_item = holder.getView(com.melriza.lib_new.R.id.ywbl_tv);
                tv_item.setText(title);
                tv_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(YWZNFragment.this.getContext(), AllDetailActivity.class);
                        intent.putExtra("title_id", contents.get(position));
                        intent.putExtra("DETAIL_FLAG", 1);
                        intent.putExtra("TITLE", titles.get(position));
                        startActivity(intent);
                    }
                });
            }
        };
        headerFooterWrapper = new HeaderAndFooterWrapper<>(adapter);
        // The empty wrapper sits outside the header/footer wrapper and shows kongview when the
        // title list has no rows.
        emptyWrapper = new EmptyWrapper<>(headerFooterWrapper);
        emptyWrapper.setEmptyView(com.melriza.lib_new.R.layout.kongview);
        ywznRc.setAdapter(emptyWrapper);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
