/*
 * Shows a user's submitted messages in a four-tab pager. onCreate reads the tab index passed as
 * the FLAG extra, then RequestData posts a query. Its callback parses the reply into Onl_History
 * and hands it to SetView, which builds one OlnFrg per tab title, wires the pager and tab strip,
 * and selects the requested tab. The views exist only after ButterKnife.bind, and SetView needs
 * skip_flag already set, so the order of steps in onCreate matters.
 */
package com.melriza.lib_online;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melriza.lib_base.BASEActivity;
import com.melriza.lib_base.baseview.NoViewPager;
import com.melriza.lib_base.SharedPrefs;
import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_base.https.common.GsonUtil;
import com.melriza.lib_base.https.utils.cipher.AES;
import com.melriza.lib_online.classpage.Onl_History;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线留言  查看留言  Activity
 */
public class OnlHistoryActivity extends BASEActivity {


    @BindView(R2.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R2.id.viewPager)
    NoViewPager viewPager;


    Intent intent;
    Bundle bundle;

    //获取 父 传来的 index 用于 定位 tablayout
    int skip_flag;
    AES aes;

    String[] tabTitles;

    List<Fragment> data_frg;
    OlnFrg olnFrg_a;
    List<Onl_History.DatasBean> data_item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_onl_history, 1);

        // Bind after the content view is set, because the injected tabLayout and viewPager are
        // used later in SetView.
        ButterKnife.bind(this);

        SetTitle("查看留言");

        intent = getIntent();

        // Without an intent no request is made, so the tabs are never built. A missing FLAG extra
        // falls back to 0, the first tab.
        if (intent != null) {
            //获取 父 传来的 index 用于 定位 tablayout
            skip_flag = intent.getIntExtra("FLAG", 0);

            aes = new AES();

            RequestData();
        }

    }


    void SetView(Onl_History history) {

        // The order must match typeNames in OnlineActivity, because skip_flag is the index the user
        // picked there.
        tabTitles = new String[]{
                getString(R.string.onl_zx_a),
                getString(R.string.onl_zx_b),
                getString(R.string.onl_zx_c),
                getString(R.string.onl_zx_d)
        };

        //记录 tablayout 切换数据
        data_frg = new ArrayList<>();

        //初始化 ArrayList
        for (int i = 0; i < tabTitles.length; i++) {
            // Each tab gets its own Bundle and fragment. The bundle and olnFrg_a fields are
            // overwritten on every pass, so only data_frg keeps all four.
            bundle = new Bundle();
            bundle.putString("ONL_FlG", tabTitles[i]);

            if (history.getDatas() != null) {
                // Every tab receives the same complete list. When getDatas() is null, the ONL_DATA
                // key is simply absent.
                bundle.putParcelableArrayList("ONL_DATA",history.getDatas());
            }

            olnFrg_a = new OlnFrg();
            olnFrg_a.setArguments(bundle);
            data_frg.add(olnFrg_a);
        }

        //-----配置 viewpager ---------------------
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }

            @Override
            public Fragment getItem(int position) {
                return data_frg.get(position);
            }

            @Override
            public int getCount() {
                return data_frg.size();
            }
        });

        //-------加载 tablayout ---------------------
        tabLayout.setupWithViewPager(viewPager);

        //-------加载viewpager -----------
        viewPager.setOffscreenPageLimit(tabTitles.length - 1);

        // For example, FLAG 2 selects the third tab. With the offscreen limit of tabTitles.length
        // - 1 (3), all four pages stay in memory.
        viewPager.setCurrentItem(skip_flag);


    }


    void RequestData() {

        String userid = (String) SharedPrefs.getValue(this, "userid", "");

        HttpDataRequest.RequestAll(this, "https://fund-gateway.example/miapp/app00066300.A2028/gateway", new String[]{"buztype", "wkfFlag", "isreturn", "read", "info_desc", "userid"},
                new String[]{
                        aes.encrypt("5755"),
                        "7",
                        "", "", "",
                        aes.decrypt(userid)
                }, new HttpDataRequest.CallBackJson() {
                    @Override
                    public void CallBack(String str) {
                        // The tab strip is shown only once a reply arrives.
                        tabLayout.setVisibility(View.VISIBLE);

                        // Gson maps the JSON reply onto Onl_History, and SetView then builds the
                        // whole pager from it.
                        Onl_History history = GsonUtil.gson().fromJson(str, Onl_History.class);
                        SetView(history);


                    }
                });


    }


}
