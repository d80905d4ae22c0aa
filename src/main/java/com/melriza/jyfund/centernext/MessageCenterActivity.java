/*
 * Shows a paged list of messages fetched from a server gateway, with pull-to-refresh and load-more
 * driven by a TwinklingRefreshLayout. onCreate reads a mode from the launching intent's flags and
 * calls init, which wires the refresh callbacks and starts a refresh. Each callback resets or
 * advances page and calls GetData. A refresh response rebuilds data_Bean, the item adapter and its
 * two wrappers; a load-more response appends to data_Bean and notifies the outer wrapper. Tapping
 * a row opens a one-button dialog showing that message's title and detail.
 */
package com.melriza.jyfund.centernext;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melriza.jyfund.R;
import com.melriza.jyfund.classpage.MessageCenter;
import com.melriza.lib_base.BASEActivity;
import com.melriza.lib_base.UtilsClass.SnackUtils;
import com.melriza.lib_base.SharedPrefs;
import com.melriza.lib_base.baseRecyclerAdapter.CommonAdapterRc;
import com.melriza.lib_base.baseRecyclerAdapter.base.ViewHolder;
import com.melriza.lib_base.baseRecyclerAdapter.wrapper.EmptyWrapper;
import com.melriza.lib_base.baseRecyclerAdapter.wrapper.HeaderAndFooterWrapper;
import com.melriza.lib_base.baseview.BaseToast;
import com.melriza.lib_base.dialog.DialogUIUtils;
import com.melriza.lib_base.https.Error_Tip;
import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_base.https.common.GsonUtil;
import com.melriza.lib_base.https.utils.cipher.AES;
import com.melriza.lib_base.refresh.TwinklingRefreshLayout;
import com.melriza.lib_base.refresh.RefreshListenerAdapter;
import com.melriza.lib_base.refresh.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterActivity extends BASEActivity {

    @BindView(R.id.mess_rc)
    RecyclerView messRc;
    @BindView(R.id.mess_tw)
    TwinklingRefreshLayout messTw;
    Intent intent;
    /**
     * Mode taken from Intent.getFlags(): 1 keeps only messages whose title equals the
     * bus_title_c_b string, and any other value keeps every message; only 1 and 2 set a screen
     * title.
     */
    int flag;

    /**
     * adapterRc is wrapped by headerAndFooterWrapper, which is wrapped by emptyWrapper; the
     * RecyclerView holds emptyWrapper, so changes to data_Bean are announced through it. All four
     * stay null until the first successful refresh.
     */
    CommonAdapterRc<MessageCenter.ResultBean> adapterRc;
    List<MessageCenter.ResultBean> data_Bean;
    HeaderAndFooterWrapper headerAndFooterWrapper;
    EmptyWrapper emptyWrapper;

    /**
     * One-based page number, reset to 1 on refresh and advanced before each load-more request.
     */
    int page = 1;
    int page_size = 7;
    AES aes;
    BaseToast toast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_message_center, 1);
        ButterKnife.bind(this);
        aes = new AES();
        toast = BaseToast.createToastConfig();
        intent = getIntent();
        // If there is no intent, init is skipped and the list is never set up or loaded.
        if (intent != null) {
            flag = intent.getFlags();
            if (flag == 1) {
                SetTitle(getString(R.string.bus_title_c_b));
            } else if (flag == 2) {
                SetTitle(getString(R.string.my_a));
            }
            // init runs even when flag is neither 1 nor 2; in that case the title is simply not
            // changed here.
            init();

        }
    }

    void init() {
        //Rc
        messRc.setLayoutManager(new LinearLayoutManager(this));
        messRc.setItemAnimator(new DefaultItemAnimator());
        //Tw设置
        messTw.setHeaderView(new SinaRefreshView(this));
        messTw.setEnableOverScroll(false);
        messTw.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page = 1;
                GetData(true, page);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The field is advanced before the request, so after a refresh of page 1 the first
                // load-more asks for page 2.
                page++;
                GetData(false, page);
            }
        });
        // startRefresh fires onRefresh, so the first request is always a refresh; load-more
        // depends on this, since it appends to data_Bean and notifies emptyWrapper, which only a
        // successful refresh creates.
        messTw.startRefresh();
    }

    /**
     * isRefresh chooses between replacing the list and appending to it; the page parameter shadows
     * the field of the same name.
     */
    void GetData(boolean isRefresh, int page) {

        // certinum is stored encrypted and is decrypted before being sent as userid. pageSize is
        // sent from page_size, which the last-page check below also uses.
        String certinum = (String) SharedPrefs.getValue(this, "certinum", "");
        HttpDataRequest.RequestAll(this, "https://gateway.example/miapp/app00066300.A0004/gateway", new String[]{
                        "buztype", "userid", "pageNum", "pageSize"},
                new String[]{aes.encrypt("0"), aes.decrypt(certinum), page + "", page_size + ""}, new HttpDataRequest.CallBackJson() {
                    @Override
                    public void CallBack(String json) {
                        MessageCenter messageCenter = GsonUtil.gson().fromJson(json, MessageCenter.class);
                        // Success needs a parsed body, a non-null result list and a recode equal
                        // to Error_Tip.SUCCESS; anything else, including JSON that parses to null,
                        // goes to the error branch.
                        if (messageCenter != null && messageCenter.getResult() != null && messageCenter.getRecode().equals(Error_Tip.SUCCESS)) {
                            List<MessageCenter.ResultBean> result = messageCenter.getResult();
                            if (isRefresh) {
                                // A new list replaces the old one, so rows from every earlier page
                                // are dropped on refresh.
                                data_Bean = new ArrayList<>();
                                messTw.finishRefreshing();
                                if (flag == 1) {
                                    for (int i = 0; i < result.size(); i++) {
                                        if (result.get(i).getTitle().equals(getString(R.string.bus_title_c_b))) {
                                            data_Bean.add(result.get(i));
                                        }
                                    }
                                } else {
                                    data_Bean.addAll(result);
                                }
                                //事件监听
                                adapterRc = new CommonAdapterRc<MessageCenter.ResultBean>(MessageCenterActivity.this, R.layout.message_item, data_Bean) {
                                    @Override
                                    protected void convert(ViewHolder holder, MessageCenter.ResultBean resultBean, int position) {
                                        bindItem(holder, resultBean, position);
                                    }

                                    protected void bindItem(ViewHolder holder, MessageCenter.ResultBean msg, int position) {
                                        String date = msg.getDatemodified();
                                        // Dates of fewer than 11 characters are shown whole;
                                        // longer ones are cut to their first 11, so a 19-character
                                        // value keeps characters 0 through 10.
                                        holder.setText(R.id.mess_item_a, date.length() >= 11 ? date.substring(0, 11) : date);
                                        holder.setText(R.id.mess_item_b, msg.getTitle());
                                        holder.setText(R.id.mess_item_c, msg.getDetail());
                                        LinearLayout linearLayout = holder.getView(R.id.mess_item_d);
                                        linearLayout.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                ShowMess(msg.getTitle(), msg.getDetail());
                                            }
                                        });
                                    }
                                };
                                // Cleared after a good refresh; isError_Flag is later passed to
                                // Error_Tip.SetErrorFlag if a request fails.
                                setError_Flag(false);
                                headerAndFooterWrapper = new HeaderAndFooterWrapper(adapterRc);
                                emptyWrapper = new EmptyWrapper(headerAndFooterWrapper);
                                emptyWrapper.setEmptyView(R.layout.kongview);
                                //RecyclerView设置适配器
                                messRc.setAdapter(emptyWrapper);

                            } else {
                                messTw.finishLoadmore();
                                // Load-more applies the same title filter as refresh, so mode 1
                                // never shows other titles.
                                if (flag == 1) {
                                    for (int i = 0; i < result.size(); i++) {
                                        if (result.get(i).getTitle().equals(getString(R.string.bus_title_c_b))) {
                                            data_Bean.add(result.get(i));
                                        }
                                    }
                                    emptyWrapper.notifyDataSetChanged();
                                } else {
                                    for (int i = 0; i < result.size(); i++) {
                                        data_Bean.add(result.get(i));
                                    }
                                    emptyWrapper.notifyDataSetChanged();
                                }
                            }
                            //加载完毕
                            if (result.size() < page_size) {
                                messTw.setEnableLoadmore(false);//数据全部加载完毕
                                // The footer is added only when something is listed, so an empty
                                // list shows just the empty view.
                                if (data_Bean.size() != 0) {
                                    SnackUtils.AddFooter(MessageCenterActivity.this, headerAndFooterWrapper);
                                }
                            } else {
                                messTw.setEnableLoadmore(true);
                            }
                        } else {
                            //错误处理（无法解析的应答按失败处理）
                            Error_Tip.SetErrorFlag(MessageCenterActivity.this, isError_Flag(), isRefresh, messTw, emptyWrapper, messRc, toast,
                                    messageCenter == null ? null : messageCenter.getMsg(), messageCenter == null ? Error_Tip.Fail : messageCenter.getRecode());
                        }
                    }
                });
    }

    //自定义弹框
    void ShowMess(String title, String detail) {
        // The button's listener does nothing, so the dialog only displays the message.
        DialogUIUtils.showOnlyOneButtonAlertDialog(this, title, detail, "确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //不跳转
            }
        }, false);

    }
}
