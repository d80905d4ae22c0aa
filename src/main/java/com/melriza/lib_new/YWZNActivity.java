/*
 * Shows a tabbed guide whose content set is picked by the launching Intent's flags: 1 and 2 each
 * choose a strucid, gateway address and title. onCreate binds the views and calls RequestDataA,
 * which fetches all entries in one request and splits them by floor: floor "1" entries become
 * tabs, the rest become items. SetViewPager then builds one YWZNFragment per tab, giving it the
 * titles and contents of the items whose pid equals that tab's id, and hands the fragments to a
 * FragmentPagerAdapter linked to tabLayout.
 */
package com.melriza.lib_new;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melriza.lib_base.BASEActivity;
import com.melriza.lib_base.baseview.NoViewPager;
import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_base.https.common.GsonUtil;
import com.melriza.lib_new.classpage.YWZN;
import com.melriza.lib_new.fragment.YWZNFragment;

import java.util.ArrayList;
import java.util.List;

public class YWZNActivity extends BASEActivity {
    @BindView(com.melriza.jyfund.R.id.ll_ywzl)
    LinearLayout llYwzl;
    @BindView(com.melriza.jyfund.R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    NoViewPager viewPager;

    int flag;
    Intent it;
    List<Fragment> data_frg;
    List<YWZN.DataBean> data_tab;
    List<YWZN.DataBean> data_title;
    ArrayList<String> data_item_title;
    ArrayList<String> data_item_content;
    YWZNFragment ywznFragment;
    Bundle bundle;
    String strucid, request_url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_ywzn, 1);
        ButterKnife.bind(this);
        it = getIntent();
        // The Intent flags are used as a selector; any value other than 1 or 2 leaves strucid and
        // request_url null and no title set.
        flag = it.getFlags();
        if (flag == 1) {
            strucid = "4";
            request_url = "https://fund-gateway.example/miapp/app00066300.A1102/gateway";
            SetTitle(getString(R.string.bm_a));
        } else if (flag == 2) {
            strucid = "3";
            request_url = "https://fund-gateway.example/miapp/app00066300.A1101/gateway";
            SetTitle(getString(R.string.bm_b));
        }
        RequestDataA();
    }

    //设置viewpage
    void SetViewPager() {
        // Tab labels are taken from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        data_frg = new ArrayList<>();
        for (int i = 0; i < data_tab.size(); i++) {
            // Items are matched to this tab by comparing their pid with the tab's id.
            final String pid = data_tab.get(i).getId();
            bundle = new Bundle();
            data_item_title=new ArrayList<>();
            data_item_content=new ArrayList<>();
            // Example: tabs with ids A and B; items whose pid is A go to fragment 0 and those with
            // B to fragment 1, each in server order.
            for (int j=0;j<data_title.size();j++){
                if (data_title.get(j).getPid().equals(pid)){
                    data_item_title.add(data_title.get(j).getTitle());
                    data_item_content.add(data_title.get(j).getContent());
                }
            }
            // The two lists are parallel: index i of the titles belongs with index i of the
            // contents.
            bundle.putStringArrayList("YWBL_TITLE", data_item_title);
            bundle.putStringArrayList("YWBL_CONTENT", data_item_content);
            ywznFragment = new YWZNFragment();
            ywznFragment.setArguments(bundle);
            data_frg.add(ywznFragment);
        }
        //  FragmentPagerAdapter添加多个Fragment
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                // Tab i and fragment i line up because both come from data_tab in the same order.
                return data_tab.get(position).getTitle();
            }

            @Override
            public Fragment getItem(int position) {
                return data_frg.get(position);
            }

            @Override
            public int getCount() {
                return data_frg.size();
            }
        };
        viewPager.setAdapter(adapter);
    }

    void RequestDataA() {
        // Both lists are recreated before each request so a repeated call does not add entries
        // twice.
        data_title = new ArrayList<>();
        data_tab = new ArrayList<>();
        String[] keys = {"buztype", "ybmapMessage", "strucid"};
        // Only buztype is encrypted; ybmapMessage is sent empty.
        String[] values = {aes.encrypt("5752"), "", strucid};
        HttpDataRequest.RequestYWZN(this, request_url, keys, values, new HttpDataRequest.CallBackJson() {
            @Override
            public void CallBack(String result) {
                YWZN bean = GsonUtil.gson().fromJson(result, YWZN.class);
                if (bean != null && bean.getMessage() != null && bean.getMessage().equals("success")) {
                    // The container appears only once a successful reply has arrived.
                    llYwzl.setVisibility(View.VISIBLE);
                    List<YWZN.DataBean> entries = bean.getData();
                    for (int i = 0; i < entries.size(); i++) {
                        if (entries.get(i).getFloor().equals("1")) {
                            data_tab.add(entries.get(i));
                        } else {
                            data_title.add(entries.get(i));
                        }
                    }
                    SetViewPager();
                } else {
                    // "消息为空" is shown when the reply parsed to null; otherwise message and
                    // __errmsg are joined.
                    showToast(bean == null ? "消息为空" : bean.getMessage() + bean.get__errmsg());
                }
            }
        });
    }

}
