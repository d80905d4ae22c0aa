/*
 * Shows a list of title/info pairs fetched from the server for one account and one year. onCreate
 * binds views and creates the AES helper before the first request, which uses the year from the
 * settle_year string resource. Tapping the year text opens a year picker that writes into that
 * same text view, and the text watcher then requests the new year. Each successful reply replaces
 * the RecyclerView adapter, and a reply whose code is not SUCCESS goes to Error_Tip.SetError
 * instead.
 */
package com.melriza.lib_query;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melriza.lib_base.BASEActivity;
import com.melriza.lib_base.SharedPrefs;
import com.melriza.lib_base.UtilsClass.SnackUtils;
import com.melriza.lib_base.baseRecyclerAdapter.CommonAdapterRc;
import com.melriza.lib_base.baseRecyclerAdapter.base.ViewHolder;
import com.melriza.lib_base.baseRecyclerAdapter.wrapper.EmptyWrapper;
import com.melriza.lib_base.baseRecyclerAdapter.wrapper.HeaderAndFooterWrapper;
import com.melriza.lib_base.classpage.Error_tip;
import com.melriza.lib_base.http_json.Json_sett;
import com.melriza.lib_base.https.Error_Tip;
import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_base.https.common.GsonUtil;
import com.melriza.lib_base.https.utils.cipher.AES;
import com.melriza.lib_base.pickerView.DatePickerUtil;
import com.melriza.lib_query.classPage.Settlment;

import java.util.List;

public class SettlmentActivity extends BASEActivity {

    @BindView(R2.id.sett_choice)
    TextView settChoice;
    @BindView(R2.id.sett_rc)
    RecyclerView settRc;
    AES aes;
    /**
     * Recreated on each successful reply, together with both wrappers.
     */
    CommonAdapterRc<Settlment.ResultBean> adapterRc_settl;
    List<Settlment.ResultBean> data_settl;
    /**
     * Set by the last successful load and also passed to Error_Tip.SetError on failure, so an
     * error after a success reuses the wrapper already attached.
     */
    EmptyWrapper emptyWrapper;
    HeaderAndFooterWrapper headerAndFooterWrapper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_settlment, 1);
        SetTitle(getString(R.string.aq_c));
        ButterKnife.bind(this);

        aes = new AES();
        //RecyclerView调用
        settRc.setLayoutManager(new LinearLayoutManager(SettlmentActivity.this));
        settRc.setItemAnimator(new DefaultItemAnimator());
        //请求数据
        RequestData(getString(R.string.settle_year));
        // Added after the first request, so any later change to settChoice, such as a year picked
        // in the dialog, sends a new request.
        settChoice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                String time = settChoice.getText().toString().trim();
                // Trims the text and drops its last character before sending; for example, a
                // five-character text keeps its first four.
                RequestData(time.substring(0,time.length() -1));
            }
        });

    }
    /**
     * 请求数据
     * @param time 年份
     */
    void RequestData(String time) {
        // Stored encrypted under grzh with an empty default; it is decrypted before it goes into
        // the request alongside the year.
        String grzh = (String) SharedPrefs.getValue(SettlmentActivity.this, "grzh", "");
        Json_sett sendjson = new Json_sett();
        sendjson.setCalintyear(time);
        sendjson.setGrzh(aes.decrypt(grzh));
        String url = "https://gateway.example/miapp/app00066300.A1006/gateway";
        // Same two-part payload as in RepayPlanActivity: the encrypted code string first, then the
        // request as plain JSON.
        String data = aes.encrypt("5003");
        HttpDataRequest.RequestAll(SettlmentActivity.this, url, new String[]{data, GsonUtil.gson().toJson(sendjson)}, new HttpDataRequest.CallBackJson() {
            @Override
            public void CallBack(String res) {
                // json_sc is null for an empty reply. Success needs both a parsed reply and a
                // recode equal to Error_Tip.SUCCESS; anything else goes to the error branch, which
                // parses the same reply again as Error_tip.
                Settlment json_sc = GsonUtil.gson().fromJson(res, Settlment.class);
                List<Settlment.ResultBean>  data_res = json_sc == null ? null : json_sc.getResult();
                if (json_sc != null && Error_Tip.SUCCESS.equals(json_sc.getRecode())) {
                    // A successful reply with no result list changes nothing, so the previous list
                    // stays on screen; an empty but present list is still attached.
                    if ((data_res != null) ) {
                        //建立adapter   settlment_item
                        adapterRc_settl = new CommonAdapterRc<Settlment.ResultBean>(SettlmentActivity.this, R.layout.name_info_item, data_res) {
                            @Override
                            protected void convert(ViewHolder holder, Settlment.ResultBean item, int position) {
                                bindSettlItem(holder, item, position);
                            }
                            /*
                             * 绑定
                             */
                            protected void bindSettlItem(ViewHolder holder, Settlment.ResultBean item, int position) {
                                // Each row is one title in name_info_name and its info in
                                // name_info_info.
                                holder.setText(R.id.name_info_name, item.getTitle());
                                holder.setText(R.id.name_info_info, item.getInfo());
                            }
                        };
                        // 先设置数据，再设置头部和空视图
                        headerAndFooterWrapper = new HeaderAndFooterWrapper<Settlment.ResultBean>(adapterRc_settl);
                        // Same wrapping order as the repayment screen: item adapter, then
                        // header/footer wrapper, then empty-view wrapper outermost. After
                        // attaching, the footer is added to the inner wrapper.
                        emptyWrapper = new EmptyWrapper(headerAndFooterWrapper);
                        emptyWrapper.setEmptyView(R.layout.kongview);
                        settRc.setAdapter(emptyWrapper);
                        SnackUtils.AddFooter(SettlmentActivity.this, headerAndFooterWrapper);

                    }
                } else {
                    Error_Tip.SetError(emptyWrapper, settRc, GsonUtil.gson().fromJson(res, Error_tip.class));
                }
            }
        });
    }
    @OnClick(R2.id.sett_choice)
    public void onViewClicked() {
        // Shows a year picker bound to settChoice; the text watcher, not this method, starts the
        // reload.
        DatePickerUtil.showYearPicker(SettlmentActivity.this,settChoice);
    }
}
