/*
 * Shows the user's loan information as one list merged from two response sections. onCreate binds
 * the views, sets the title and calls RequestData, which sends the stored contract number and user
 * id. The callback appends every Result1 entry, reformatting two of them. It then converts every
 * Result2 entry into a new Result1Bean that carries only the title and value, so one adapter type
 * serves both sections. The container appears once the adapter is set, and the label below it
 * opens the detail screen through IsLogin.
 */
package com.melriza.lib_query;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melriza.lib_base.BASEActivity;
import com.melriza.lib_base.UtilsClass.IsLogin;
import com.melriza.lib_base.UtilsClass.NumberUtils;
import com.melriza.lib_base.adapter.CommonAdapter;
import com.melriza.lib_base.adapter.ViewHolder;
import com.melriza.lib_base.baseview.NoListview;
import com.melriza.lib_base.SharedPrefs;
import com.melriza.lib_base.http_json.Json_loanInfo;
import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_base.https.common.GsonUtil;
import com.melriza.lib_query.classPage.NameInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 贷款信息
 */

public class LoanInfoActivity extends BASEActivity {


    CommonAdapter<NameInfo.Result1Bean> adapterRc;
    /**
     * Merged display list: Result1 entries come first, in response order, followed by the
     * converted Result2 entries.
     */
    List<NameInfo.Result1Bean> data_bean;
    @BindView(R.id.loanInfo_lv)
    NoListview loanInfoLv;
    @BindView(R.id.loanInfo_ll)
    LinearLayout loanInfo_ll;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_loan_info, 1);
        ButterKnife.bind(this);
        SetTitle(getString(R.string.bus_title_d_c));
        RequestData();
    }


    void RequestData() {

        data_bean = new ArrayList<>();
        String jkhtbh = (String) SharedPrefs.getValue(this, "jkhtbh", "");
        String userId = (String) SharedPrefs.getValue(this, "userid", "");
        Json_loanInfo json_loanInfo = new Json_loanInfo(jkhtbh, userId);

        // Uses the same two-part parameter array as the other screens: the encrypted request code,
        // then the serialized body.
        HttpDataRequest.RequestAll(this, "https://fund.example/miapp/APP_ID.A1106/gateway", new String[]{aes.encrypt("5071"), GsonUtil.gson().toJson(json_loanInfo)},
                new HttpDataRequest.CallBackJson() {
                    @Override
                    public void CallBack(String result) {
                        NameInfo nameInfo = GsonUtil.gson().fromJson(result, NameInfo.class);
                        // Both sections must be present; if either is missing, nothing is shown
                        // and no message is given.
                        if (nameInfo != null && nameInfo.getResult1() != null && nameInfo.getResult2() != null) {
                            for (int i = 0; i < nameInfo.getResult1().size(); i++) {
                                String name = nameInfo.getResult1().get(i).getName();
                                String info = nameInfo.getResult1().get(i).getInfo();
                                // Unlike the basic info screen, no entry is dropped for being
                                // empty. jkhtbh is masked with NumberUtils.HideCardNo, htdkje is
                                // passed through NumberUtils.SubZeroDou, and all others are added
                                // unchanged.
                                if (name.equals("jkhtbh")) {
                                    nameInfo.getResult1().get(i).setInfo(NumberUtils.HideCardNo(info));
                                    data_bean.add(nameInfo.getResult1().get(i));
                                } else if (name.equals("htdkje")) {
                                    nameInfo.getResult1().get(i).setInfo(NumberUtils.SubZeroDou(info));
                                    data_bean.add(nameInfo.getResult1().get(i));
                                } else {
                                    data_bean.add(nameInfo.getResult1().get(i));
                                }
                            }
                            for (int i = 0; i < nameInfo.getResult2().size(); i++) {
                                String name = nameInfo.getResult2().get(i).getName();
                                String title = nameInfo.getResult2().get(i).getTitle();
                                String info = nameInfo.getResult2().get(i).getInfo();
                                // Result2 entries are copied into new Result1Bean objects because
                                // the adapter is typed on Result1Bean. Only title and info are
                                // set, so the name is not carried over. zjhm is masked, and dkll
                                // gets SubZeroDou plus a percent sign.
                                if (name.equals("zjhm")) {
                                    NameInfo.Result1Bean result1Bean = new NameInfo.Result1Bean();
                                    result1Bean.setInfo(NumberUtils.HideCardNo(info));
                                    result1Bean.setTitle(title);
                                    data_bean.add(result1Bean);
                                } else if (name.equals("dkll")) {
                                    NameInfo.Result1Bean result1Bean = new NameInfo.Result1Bean();
                                    result1Bean.setInfo(NumberUtils.SubZeroDou(info) + "%");
                                    result1Bean.setTitle(title);
                                    data_bean.add(result1Bean);
                                } else {
                                    NameInfo.Result1Bean result1Bean = new NameInfo.Result1Bean();
                                    result1Bean.setInfo(info);
                                    result1Bean.setTitle(title);
                                    data_bean.add(result1Bean);
                                }
                            }
                            adapterRc = new CommonAdapter<NameInfo.Result1Bean>(LoanInfoActivity.this, data_bean, R.layout.name_info_item) {
                                @Override
                                public void convert(ViewHolder holder, NameInfo.Result1Bean item) {

                                    bindItem(holder, item);
                                }

                                public void bindItem(ViewHolder holder, NameInfo.Result1Bean listsBean) {
                                    //判断是否是最后一条 最后一条加白底
                                    LinearLayout layout = holder.getView(R.id.name_info_ll);
                                    // Compares against the merged list, so with 3 Result1 and 2
                                    // Result2 entries the white background goes on position 4.
                                    if (holder.getPosition() == data_bean.size() - 1) {
                                        layout.setBackgroundResource(R.color.white);
                                    }
                                    holder.setText(R.id.name_info_name, listsBean.getTitle());
                                    holder.setText(R.id.name_info_info, listsBean.getInfo());

                                }

                            };

                            loanInfoLv.setAdapter(adapterRc);
                            loanInfo_ll.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @OnClick(R.id.loanInfo_tv)
    public void onViewClicked() {
        // Routes through IsLogin.isLoginLoan with the toast and flag 2 to the same
        // BaseInfoDetailActivity that the basic info screen opens with flag 1.
        IsLogin.isLoginLoan(LoanInfoActivity.this, toast,BaseInfoDetailActivity.class, 2);
    }

}
