/*
 * Second step of a flow: it shows values the server derives from an amount and a submission object
 * passed in, then collects a typed reason. On creation it reads the Json_TQHK_Submit and the
 * amount from the Intent and sends one gateway request. The response rows fill a list, and a row
 * named "newloanterm" is written back into the shared submit object. The Next click adds the
 * encrypted reason and forwards the same object to AllTqSubmitActivity. When that screen returns
 * RESULT_OK, this activity finishes with RESULT_OK too.
 */
package com.melriza.lib_business;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melriza.lib_base.BASEActivity;
import com.melriza.lib_base.adapter.CommonAdapter;
import com.melriza.lib_base.adapter.ViewHolder;
import com.melriza.lib_base.baseview.NoListview;
import com.melriza.lib_base.classpage.NameInfo;
import com.melriza.lib_base.https.Error_Tip;
import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_base.https.common.GsonUtil;
import com.melriza.lib_business.classpage.Json_TQHK_Submit;
import com.melriza.lib_business.classpage.Json_tqhkSec;

import java.util.ArrayList;
import java.util.List;

public class TQHKSecondActivity extends BASEActivity {

    @BindView(R.id.et_hkyy_sec)
    EditText etHkyySec;
    /**
     * Rows from the server response, used as the backing list of the adapter.
     */
    List<NameInfo.ResultBean> data;
    Intent it;
    Json_TQHK_Submit submit;
    @BindView(R.id.ll_gone_sec)
    LinearLayout llGoneSec;
    @BindView(R.id.lv_gone_sec)
    NoListview lvGoneSec;
    CommonAdapter<NameInfo.ResultBean> adapter;
    String money;

    /**
     * Sent as the "FLAG" extra to AllTqSubmitActivity.
     */
    int flag_act = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_tqhksecond, 1);
        ButterKnife.bind(this);

        SetTitle(getString(R.string.bus_title_c_c));

        it = getIntent();
        // With no Intent, submit and money stay null and no request is sent.
        if (it != null) {

            submit = (Json_TQHK_Submit) it.getSerializableExtra("tqhk_submit");
            money = it.getStringExtra("inputMoeny");
            RequestData();
        }

    }

    /**
     * Builds a Json_tqhkSec from the encrypted amount, jkhtbh and the submission's shttermflag,
     * then posts it. The callback fills data and the list view.
     */
    void RequestData() {
        data = new ArrayList<>();
        Json_tqhkSec json = new Json_tqhkSec();
        json.setAhdrepayamt(aes.encrypt(money));
        json.setLoanaccnum(jkhtbh);
        json.setShttermflag(submit.getShttermflag());
        // The parameter array carries an encrypted code followed by the JSON body; the result
        // arrives as a raw string in CallBack.
        HttpDataRequest.RequestAll(this, "https://gateway.example/miapp/app00066300.A1154/gateway",
                new String[]{aes.encrypt("7051"), GsonUtil.gson().toJson(json)},
                new HttpDataRequest.CallBackJson() {
                    @Override
                    public void CallBack(String result) {
                        NameInfo info = gson.fromJson(result, NameInfo.class);
                        // The list is shown only when the parsed record code equals
                        // Error_Tip.SUCCESS. An unparseable response gives a null info and is
                        // ignored without a message.
                        if (info != null && Error_Tip.SUCCESS.equals(info.getRecode())) {
                            llGoneSec.setVisibility(View.VISIBLE);
                            // Copies each result row. The "newloanterm" row's info is also
                            // encrypted into submit, so AllTqSubmitActivity receives the
                            // server-computed term with the rest of the submission.
                            for (int i = 0; i <info.getResult().size() ; i++) {
                              data.add(info.getResult().get(i));
                                if (info.getResult().get(i).getName().equals("newloanterm")){
                                    submit.setNewloanterm( aes.encrypt(info.getResult().get(i).getInfo()));
                                }

                            }
                            // Each row shows the item's title and info in the name_info_item
                            // layout.
                            adapter = new CommonAdapter<NameInfo.ResultBean>(TQHKSecondActivity.this, data, R.layout.name_info_item) {
                                @Override
                                public void convert(ViewHolder holder, NameInfo.ResultBean item) {
                                    bindResultItem(holder, item);
                                }

                                private void bindResultItem(ViewHolder holder, NameInfo.ResultBean resultBean) {
                                    holder.setText(R.id.name_info_name, resultBean.getTitle());
                                    holder.setText(R.id.name_info_info, resultBean.getInfo());
                                }
                            };
                            lvGoneSec.setAdapter(adapter);
                        } else if (info != null) {
                            showToast(info.getMsg());
                        }
                    }
                });
    }

    @OnClick(R.id.tv_next_sec)
    public void onViewClicked() {
        // A reason that is blank or only whitespace trims to empty and triggers the hint toast
        // instead of moving on.
        String hkly = etHkyySec.getText().toString().trim();
        if (TextUtils.isEmpty(hkly)) {
            showToast(getString(R.string.sec_hkly_hint));
        } else {

            submit.setReasons(aes.encrypt(hkly));

            Intent submitIntent = new Intent(this, AllTqSubmitActivity.class);
            Bundle b = new Bundle();
            b.putSerializable("Serializable", submit);
            submitIntent.putExtras(b);
            submitIntent.putExtra("FLAG", flag_act);
            submitIntent.putExtra("TITLE", getString(R.string.bus_title_c_c));
            // Request code 20 is matched in onActivityResult below.
            startActivityForResult(submitIntent, 20);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes a successful result one level up, so the calling screen can close as well.
        if (requestCode == 20 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
