/*
 * Shows the signed-in user's basic information as two lists. onCreate inflates the layout through
 * BASEActivity, binds the views with ButterKnife, creates the AES helper and then calls
 * RequestData. RequestData sends an encrypted request code plus a JSON body built from the stored
 * user id. The callback parses a NameInfo, masks or reformats some entries, drops empty ones,
 * binds each half to its own NoListview and only then reveals the container. The detail label
 * hands off to IsLogin to open BaseInfoDetailActivity.
 */
package com.melriza.lib_query;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.melriza.lib_base.http_json.Json_BaseInfo;
import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_base.https.common.GsonUtil;
import com.melriza.lib_base.https.utils.cipher.AES;
import com.melriza.lib_query.classPage.NameInfo;

/**
 * 基本信息
 */

public class BasicInfoActivity extends BASEActivity {


    /**
     * Adapters for the two halves of the response. Both are rebuilt on every successful callback
     * and read the same lists that were filtered in place.
     */
    CommonAdapter<NameInfo.Result1Bean> adapterRc_a;
    CommonAdapter<NameInfo.Result2Bean> adapterRc_b;
    @BindView(R.id.lv_baseInfo_a)
    NoListview lvBaseInfoA;
    @BindView(R.id.lv_baseInfo_b)
    NoListview lvBaseInfoB;
    @BindView(R.id.ll_baseInfo)
    LinearLayout llBaseInfo;
    /**
     * Created in onCreate before RequestData, which needs it to encrypt the request code.
     */
    AES aes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_basic_info, 1);
        // Binding must come before RequestData so the list and container fields are set by the
        // time the callback uses them.
        ButterKnife.bind(this);
        SetTitle(getString(R.string.bus_title_d_a));
        aes = new AES();
        RequestData();
    }


    void RequestData() {
        // Falls back to an empty string when no user id is stored, and the request is still sent.
        String userId = (String) SharedPrefs.getValue(this, "userid", "");

        Json_BaseInfo json_baseInfo = new Json_BaseInfo(userId);
        // The parameter array holds the encrypted request code first and the serialized request
        // body second.
        HttpDataRequest.RequestAll(this, "https://fund.example/miapp/APP_ID.A1004/gateway", new String[]{aes.encrypt("5001"), GsonUtil.gson().toJson(json_baseInfo)},
                new HttpDataRequest.CallBackJson() {
                    @Override
                    public void CallBack(String result) {
                        final NameInfo nameInfo = GsonUtil.gson().fromJson(result, NameInfo.class);
                        // Both result lists must be present; otherwise the callback returns early
                        // and the container stays hidden.
                        if (nameInfo != null && nameInfo.getResult1() != null && nameInfo.getResult2() != null) {
                            for (int i = 0; i < nameInfo.getResult1().size(); i++) {
                                String name = nameInfo.getResult1().get(i).getName();
                                String info = nameInfo.getResult1().get(i).getInfo();
                                // Entries named zjhm or sjhm are kept even when empty, and their
                                // value is replaced by the output of NumberUtils.HideCardNo.
                                if (name.equals("zjhm") || name.equals("sjhm")) {
                                    info = NumberUtils.HideCardNo(info);
                                    nameInfo.getResult1().get(i).setInfo(info);
                                } else {
                                    if (TextUtils.isEmpty(info)) {
                                        // Removing in place shifts the next entry into index i, so
                                        // i is stepped back to examine it. For [empty, x], the
                                        // empty entry is removed, i becomes -1, the loop
                                        // increments it to 0 and x is checked.
                                        nameInfo.getResult1().remove(i);
                                        i--;
                                    }
                                }
                            }
                        } else {
                            return;
                        }
                        for (int i = 0; i < nameInfo.getResult2().size(); i++) {
                            String name = nameInfo.getResult2().get(i).getName();
                            String info = nameInfo.getResult2().get(i).getInfo();
                            // These two values are passed through NumberUtils.SubZeroDou and get a
                            // percent sign appended. Other empty entries are removed with the same
                            // step-back as in the first loop.
                            if (name.equals("indiprop") || name.equals("unitprop")) {
                                info = NumberUtils.SubZeroDou(info) + "%";
                                nameInfo.getResult2().get(i).setInfo(info);
                            } else {
                                if (TextUtils.isEmpty(info)) {
                                    nameInfo.getResult2().remove(i);
                                    i--;
                                }
                            }
                        }
                        adapterRc_a = new CommonAdapter<NameInfo.Result1Bean>(BasicInfoActivity.this, nameInfo.getResult1(), R.layout.name_info_item) {
                            @Override
                            public void convert(ViewHolder holder, NameInfo.Result1Bean item) {

                                bindItem(holder, item);
                            }

                            public void bindItem(ViewHolder holder, NameInfo.Result1Bean listsBean) {
                                //判断是否是最后一条 最后一条加白底
                                LinearLayout layout = holder.getView(R.id.name_info_ll);
                                // The size is read from the already filtered list, so the white
                                // background lands on the row actually shown last; with 4
                                // remaining entries it is position 3.
                                if (holder.getPosition() == nameInfo.getResult1().size() -1) {
                                    layout.setBackgroundResource(R.color.white);
                                }
                                holder.setText(R.id.name_info_name, listsBean.getTitle());
                                holder.setText(R.id.name_info_info, listsBean.getInfo());

                            }

                        };
                        lvBaseInfoA.setAdapter(adapterRc_a);

                        adapterRc_b = new CommonAdapter<NameInfo.Result2Bean>(BasicInfoActivity.this, nameInfo.getResult2(), R.layout.name_info_item) {
                            @Override
                            public void convert(ViewHolder holder, NameInfo.Result2Bean item) {

                                bindItem(holder, item);
                            }

                            public void bindItem(ViewHolder holder, NameInfo.Result2Bean listsBean) {
                                //判断是否是最后一条 最后一条加白底
                                LinearLayout layout = holder.getView(R.id.name_info_ll);
                                if (holder.getPosition() == nameInfo.getResult2().size() -1) {
                                    layout.setBackgroundResource(R.color.white);
                                }
                                holder.setText(R.id.name_info_name, listsBean.getTitle());
                                holder.setText(R.id.name_info_info, listsBean.getInfo());

                            }

                        };
                        lvBaseInfoB.setAdapter(adapterRc_b);
                        // The container becomes visible only after both lists have their adapters.
                        llBaseInfo.setVisibility(View.VISIBLE);
                    }
                });
    }

    @OnClick(R.id.tv_baseInfo_detail)
    public void onViewClicked() {
        // Delegates to IsLogin with flag 1 to reach BaseInfoDetailActivity; LoanInfoActivity opens
        // the same screen with flag 2.
        IsLogin.isLogin(BasicInfoActivity.this, BaseInfoDetailActivity.class, 1);
    }

}
