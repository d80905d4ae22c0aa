/*
 * Shows a fixed grid of eight tappable entries and turns each tap into a launch of another screen.
 * ButterKnife binds the layout when the view is created and routes taps on the bm_a to bm_h views
 * into onViewClicked. The Unbinder kept from that bind is released in onDestroyView. Three entries
 * go through IsLogin.isLogin and the other five through Jump.SkipFragment, two of those with an
 * extra integer.
 */
package com.melriza.jyfund.mainfrg;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melriza.jyfund.R;
import com.melriza.lib_base.UtilsClass.IsLogin;
import com.melriza.lib_base.UtilsClass.Jump;
import com.melriza.lib_new.DownLoadFileActivity;
import com.melriza.lib_new.YWZNActivity;
import com.melriza.lib_online.OnlineActivity;
import com.melriza.lib_question.DCWJA_Activity;
import com.melriza.lib_question.DCWJActivity;
import com.melriza.lib_where.CooperDeveActivity;
import com.melriza.lib_where.NetSelectActivity;

public class BianMingFragment extends Fragment {


    /**
     * Set in onCreateView and released in onDestroyView, so onDestroyView relies on onCreateView
     * having run first.
     */
    Unbinder unbinder;

    public BianMingFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bian_ming, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the click listeners from the destroyed layout's views so they can no longer call
        // back into this fragment.
        unbinder.unbind();
    }

    @OnClick({R.id.bm_a, R.id.bm_b, R.id.bm_c, R.id.bm_d, R.id.bm_e, R.id.bm_f, R.id.bm_g, R.id.bm_h})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // bm_a and bm_b open the same YWZNActivity and differ only in the integer passed, 1 or
            // 2.
            case R.id.bm_a:
                Jump.SkipFragment(getContext(), YWZNActivity.class, 1);
                break;
            case R.id.bm_b:
                Jump.SkipFragment(getContext(), YWZNActivity.class, 2);
                break;
            case R.id.bm_c:
                Jump.SkipFragment(getContext(), NetSelectActivity.class);
                break;
            case R.id.bm_d:
                Jump.SkipFragment(getContext(), CooperDeveActivity.class);
                break;
            // bm_e, bm_g and bm_h go through IsLogin.isLogin with just the activity class, not
            // through Jump.SkipFragment.
            case R.id.bm_e:
                IsLogin.isLogin(getContext(), DCWJA_Activity.class);
                break;
            case R.id.bm_f:
                Jump.SkipFragment(getContext(), DownLoadFileActivity.class);
                break;
            case R.id.bm_g:
                IsLogin.isLogin(getContext(), DCWJActivity.class);
                break;
            case R.id.bm_h:
                //在线窗口
                IsLogin.isLogin(getContext(), OnlineActivity.class);
                break;
        }
    }


}
