/*
 * Shows three notice pages under a tab strip. On first creation it inflates and binds the layout,
 * then builds a pager whose adapter serves Fragmenta, Fragmentb and Fragmentc as child fragments
 * titled from string resources. Later calls return the same root view instead of building a new
 * one. titles and fragments are filled in the same pass, and the adapter reads a title for every
 * page position, so titles must have an entry for each page.
 */
package com.melriza.jyfund.mainfrg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melriza.jyfund.R;
import com.melriza.jyfund.dyfrg.Fragmenta;
import com.melriza.jyfund.dyfrg.Fragmentb;
import com.melriza.jyfund.dyfrg.Fragmentc;
import com.melriza.lib_base.baseview.NoViewPager;
import com.melriza.lib_base.https.utils.cipher.AES;

import java.util.ArrayList;
import java.util.List;

/**
 * 三个“通知”碎片
 */

public class DycenterFragment extends Fragment {


    @BindView(R.id.dy_tabLayout)
    TabLayout dyTabLayout;
    @BindView(R.id.dy_ViewPager)
    NoViewPager dyViewPager;
    Unbinder unbinder;

    /**
     * One page per tab, indexed by pager position; filled once in setupViewPager.
     */
    List<Fragment> fragments;
    String[] titles;

    private View rootView;


    AES cipher;

    public DycenterFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The root view is built once and reused, so the binding, pager and child pages are set up
        // only on the first call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_dycenter, container,
                false);
            unbinder = ButterKnife.bind(this, rootView);
            initData();
        } else {
            // A View can have only one parent, and the framework's addView throws
            // IllegalStateException if the returned view is still attached to its old container.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }




    private void initData() {
        cipher = new AES();


        // Must be set before setupViewPager, which reads titles.length and titles[position].
        titles = new String[]{getString(R.string.dy_title_a), getString(R.string.dy_title_b), getString(R.string.dy_title_c)};


        setupViewPager();

    }

    void setupViewPager() {
        dyTabLayout.setupWithViewPager(dyViewPager);

        fragments = new ArrayList<>();
        fragments.add(new Fragmenta());
        fragments.add(new Fragmentb());
        fragments.add(new Fragmentc());

        // With three pages and a limit of 3, each page stays alive once created instead of being
        // rebuilt when the user switches tabs.
        dyViewPager.setOffscreenPageLimit(titles.length);
        dyViewPager.setNoScroll(true);

        dyViewPager.requestDisallowInterceptTouchEvent(true);
        // getChildFragmentManager makes the pages children of this fragment, so their lifecycle
        // follows it.
        dyViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {


            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                // position runs up to fragments.size() minus one, so titles needs at least as many
                // entries as fragments.
                return titles[position];
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

        });


    }


}
