/*
 * Shows a deposit certificate as a list of title and value rows. onCreate inflates the layout,
 * looks up the ListView, creates the AES helper and calls RequestData. The request body combines a
 * fixed center id with the certificate number and phone number read from preferences and
 * decrypted. The callback copies the entries worth showing into data_bean, masking identifier
 * fields, and binds them to the list. Tapping a row opens a one-button dialog with its full title
 * and value. When the response has no result list, the server message is toasted instead.
 */
package com.melriza.lib_query;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.melriza.lib_base.BASEActivity;
import com.melriza.lib_base.UtilsClass.NumberUtils;
import com.melriza.lib_base.adapter.CommonAdapter;
import com.melriza.lib_base.adapter.ViewHolder;
import com.melriza.lib_base.SharedPrefs;
import com.melriza.lib_base.dialog.DialogUIUtils;
import com.melriza.lib_base.http_json.Json_Deposit;
import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_base.https.common.GsonUtil;
import com.melriza.lib_base.https.utils.cipher.AES;
import com.melriza.lib_query.classPage.BasicInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 缴存证明
 */

public class DepositCerActivity extends BASEActivity {


    CommonAdapter<BasicInfo.ResultBean> adapterRc;
    ListView listView;
    AES aes;
    /**
     * Holds the rows actually displayed. The click handler indexes into it by list position, so it
     * must stay the same list the adapter was built on.
     */
    List<BasicInfo.ResultBean> data_bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_deposit_cer, 1);
        SetTitle(getString(R.string.aq_i));
        listView = findViewById(R.id.cer_listView);
        aes = new AES();
        RequestData();
    }


    void RequestData() {
        // Reset on each request so that a repeat call does not append to rows from an earlier
        // response.
        data_bean = new ArrayList<>();
        String certinum = (String) SharedPrefs.getValue(this, "certinum", "");
        String tel = (String) SharedPrefs.getValue(this, "tel", "");
        Json_Deposit json_deposit = new Json_Deposit();
        json_deposit.setCenterid("00037000");
        // Preference values are read as AES ciphertext and decrypted before being placed in the
        // body.
        json_deposit.setCertinum(aes.decrypt(certinum));
        json_deposit.setSjhm(aes.decrypt(tel));

        HttpDataRequest.RequestAll(this, "https://fund.example/miapp/APP_ID.A1014/gateway", new String[]{aes.encrypt("5001"), GsonUtil.gson().toJson(json_deposit)},
                new HttpDataRequest.CallBackJson() {
                    @Override
                    public void CallBack(String result) {
                        final BasicInfo basicInfo = GsonUtil.gson().fromJson(result, BasicInfo.class);
                        if (basicInfo != null && basicInfo.getResult() != null) {

                            List<BasicInfo.ResultBean> list = basicInfo.getResult();
                            for (int i = 0; i < list.size(); i++) {
                                String name = list.get(i).getName();
                                String info = list.get(i).getInfo();
                                // certinum, grzh and sjhm are always added, masked by
                                // NumberUtils.HideCardNo. Any other entry is added only if its
                                // value is non-empty, so from [certinum, empty x, y] the list gets
                                // certinum and y. A new list is built rather than removing entries
                                // in place.
                                if (name.equals("certinum") || name.equals("grzh") || name.equals("sjhm")) {
                                    BasicInfo.ResultBean resultBean = list.get(i);
                                    resultBean.setInfo(NumberUtils.HideCardNo(resultBean.getInfo()));
                                    data_bean.add(resultBean);
                                } else {
                                    if (!TextUtils.isEmpty(info)) {
                                        data_bean.add(list.get(i));
                                    }
                                }
                            }

                            adapterRc = new CommonAdapter<BasicInfo.ResultBean>(DepositCerActivity.this, data_bean, R.layout.repayway_item) {
                                @Override
                                public void convert(ViewHolder holder, BasicInfo.ResultBean item) {

                                    bindItem(holder, item);
                                }

                                public void bindItem(ViewHolder holder, BasicInfo.ResultBean listsBean) {

                                    holder.setText(R.id.repay_item_title, listsBean.getTitle());
                                    holder.setText(R.id.repay_item_info, listsBean.getInfo());

                                }

                            };
                            listView.setAdapter(adapterRc);
                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // position is a valid index into data_bean because the adapter
                                    // was given that list. The button listener does nothing, so
                                    // the dialog only displays the value.
                                    DialogUIUtils.showOnlyOneButtonAlertDialog(DepositCerActivity.this, data_bean.get(position).getTitle(), data_bean.get(position).getInfo(), "确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    }, false);
                                }
                            });
                        } else if (basicInfo != null && basicInfo.getMsg() != null) {
                            // Reached only when the result list is absent but a message exists; a
                            // null response shows nothing.
                            showToast(basicInfo.getMsg());
                        }

                    }
                });


    }


}
