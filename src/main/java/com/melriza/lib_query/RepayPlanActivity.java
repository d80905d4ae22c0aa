/*
 * Fetches one contract's repayment schedule and shows it as a list of cards. onCreate sets the
 * layout, binds views and creates the AES helper and RecyclerView setup before RequestData runs,
 * since RequestData needs both. RequestData asks for the span from today to the same day one year
 * on, using getNowDate. On reply, each inner list of name/title/info entries becomes one card: the
 * entry named dqqc fills the card heading and the rest become rows in a nested list. The card
 * adapter is wrapped in a header/footer wrapper and then an empty-view wrapper, and that outer
 * wrapper is the one attached.
 */
package com.melriza.lib_query;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melriza.lib_base.BASEActivity;
import com.melriza.lib_base.SharedPrefs;
import com.melriza.lib_base.UtilsClass.SnackUtils;
import com.melriza.lib_base.adapter.CommonAdapter;
import com.melriza.lib_base.baseRecyclerAdapter.CommonAdapterRc;
import com.melriza.lib_base.baseRecyclerAdapter.base.ViewHolder;
import com.melriza.lib_base.baseRecyclerAdapter.wrapper.EmptyWrapper;
import com.melriza.lib_base.baseRecyclerAdapter.wrapper.HeaderAndFooterWrapper;
import com.melriza.lib_base.baseview.NoListview;
import com.melriza.lib_base.http_json.Json_repayPlan;
import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_base.https.common.GsonUtil;
import com.melriza.lib_base.https.utils.cipher.AES;
import com.melriza.lib_query.classPage.RepayPlan;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RepayPlanActivity extends BASEActivity {

    @BindView(R2.id.repayPlan_tv)
    TextView repayPlanTv;
    @BindView(R2.id.repayPlan_rc)
    RecyclerView repayPlanRc;
    /**
     * Created in onCreate before RequestData; it decrypts the stored key and encrypts the request
     * code.
     */
    AES aes;
    CommonAdapterRc<List<RepayPlan.ResultBean>> adapterRc_fund;
    /**
     * Reassigned with a fresh list each time a card is bound, so it only reflects the last card
     * bound.
     */
    List<RepayPlan.ResultBean> data_res;
    EmptyWrapper emptyWrapper;
    HeaderAndFooterWrapper headerAndFooterWrapper;
    /**
     * Reset on every getNowDate call with the pattern yyyy-MM-dd.
     */
    SimpleDateFormat dateFormat;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_repay_plan, 1);
        SetTitle(getString(R.string.aq_f));
        ButterKnife.bind(this);

        aes = new AES();
        //RecyclerView调用
        repayPlanRc.setLayoutManager(new LinearLayoutManager(RepayPlanActivity.this));
        repayPlanRc.setItemAnimator(new DefaultItemAnimator());
        //请求数据
        RequestData();
    }
    void RequestData() {
        // The stored value is kept encrypted and defaults to an empty string when absent; it is
        // decrypted below before it goes into the request.
        String jkhtbh = (String) SharedPrefs.getValue(RepayPlanActivity.this, "jkhtbh", "");
        Json_repayPlan sendjson = new Json_repayPlan();
        // The begin date is today and the end date is the same day a year later, both as
        // yyyy-MM-dd; the term bounds are sent empty.
        sendjson.setBegdate(getNowDate(0));
        sendjson.setEnddate(getNowDate(1));
        sendjson.setBegterm("");
        sendjson.setEndterm("");
        sendjson.setJkhtbh(aes.decrypt(jkhtbh));
        String url = "https://gateway.example/miapp/app00066300.A1111/gateway";
        // The first request element is the encrypted code string; the second is the request object
        // as plain JSON.
        String data = aes.encrypt("5073");
        HttpDataRequest.RequestAll(RepayPlanActivity.this, url, new String[]{data, GsonUtil.gson().toJson(sendjson)}, new HttpDataRequest.CallBackJson() {
            @Override
            public void CallBack(String res) {
                // Gson yields null for an empty reply, hence the null check; a null or empty
                // result list leaves the screen as it was, and the heading text is only made
                // visible on a non-empty result.
                RepayPlan json_sc = GsonUtil.gson().fromJson(res, RepayPlan.class);
                List<List<RepayPlan.ResultBean>> resultList = json_sc == null ? null : json_sc.getResult();
                if ((resultList != null) && (resultList.size() != 0)) {
                    repayPlanTv.setVisibility(View.VISIBLE);
                    //建立adapter   fund_detail_item
                    adapterRc_fund = new CommonAdapterRc<List<RepayPlan.ResultBean>>(RepayPlanActivity.this, R.layout.fund_detail_item, resultList) {
                        @Override
                        protected void convert(ViewHolder holder, List<RepayPlan.ResultBean> item, int position) {
                            bindDetailItem(holder, item, position);
                        }

                        /*
                         * 绑定listview    fd_item_item_a   fd_item_item_b
                         */
                        protected void bindDetailItem(ViewHolder holder, List<RepayPlan.ResultBean> item, int position) {
                            NoListview nlv = holder.getView(R.id.fd_item_NoListView);
                            nlv.setDividerHeight(0);
                            LinearLayout ffll = holder.getView(R.id.fd_item_ll);
                            // Alternates card backgrounds: position 0 is white, 1 uses bg_color, 2
                            // is white again.
                            if (position % 2 == 0) {
                                ffll.setBackgroundColor(getResources().getColor(R.color.white));
                            } else {
                                ffll.setBackgroundColor(getResources().getColor(R.color.bg_color));
                            }
                            //将dqqc条目的数据放到头部
                            data_res = new ArrayList<>();
                            // Splits the card's entries: an entry named dqqc sets the heading to
                            // its info plus the suffix 期 and is left out of the rows; every other
                            // entry becomes a row, in order. For entries A (dqqc, info 3), B and
                            // C, the heading reads 3期 and the rows are B then C.
                            for (int i = 0; i < item.size(); i++) {
                                if (item.get(i).getName().equals("dqqc")) {
                                    holder.setText(R.id.fd_item_tv, item.get(i).getInfo() + "期");
                                } else {
                                    data_res.add(item.get(i));
                                }
                            }
                            //建立adapter
                            nlv.setAdapter(new CommonAdapter<RepayPlan.ResultBean>(RepayPlanActivity.this, data_res, R.layout.fd_item_item) {
                                @Override
                                public void convert(com.melriza.lib_base.adapter.ViewHolder rowHolder, RepayPlan.ResultBean item) {
                                    bindFundRow(rowHolder, item);
                                }

                                public void bindFundRow(com.melriza.lib_base.adapter.ViewHolder rowHolder, RepayPlan.ResultBean item) {
                                    TextView contenttv = rowHolder.getView(R.id.fd_item_item_b);
                                    // Entries named hkje get the ym_tx_color highlight. All others
                                    // are set to black explicitly, because row views are reused
                                    // and could still carry the highlight.
                                    if (item.getName().equals("hkje")) {
                                        contenttv.setTextColor(getResources().getColor(R.color.ym_tx_color));
                                    } else {
                                        contenttv.setTextColor(getResources().getColor(R.color.black));
                                    }
                                    // Each row shows the title followed by a colon in
                                    // fd_item_item_a and the info value in fd_item_item_b.
                                    rowHolder.setText(R.id.fd_item_item_a, item.getTitle() + ":");
                                    contenttv.setText(item.getInfo());
                                }
                            });
                        }
                    };
                    // 先设置数据，再设置头部和空视图
                    headerAndFooterWrapper = new HeaderAndFooterWrapper<List<RepayPlan.ResultBean>>(adapterRc_fund);
                    // The wrapping order is card adapter, then header/footer wrapper, then
                    // empty-view wrapper. After the outer wrapper is attached, SnackUtils adds the
                    // footer to the inner header/footer wrapper.
                    emptyWrapper = new EmptyWrapper(headerAndFooterWrapper);
                    emptyWrapper.setEmptyView(R.layout.kongview);
                    repayPlanRc.setAdapter(emptyWrapper);
                    SnackUtils.AddFooter(RepayPlanActivity.this, headerAndFooterWrapper);
                }
            }
        });
    }

    /*
	 * 获取时间 0是当前时间，1是一年以后
	 */
    String getNowDate(int nowTime) {
        // Formats today as yyyy-MM-dd, splits it on '-' and rebuilds it with the year plus one, so
        // Y-03-15 gives (Y+1)-03-15. An argument of 0 returns today's string; 1 or any other value
        // returns the one-year-later string.
        Date date = new Date();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String time = dateFormat.format(date);
        String[] timeList = time.split("-");
        String anotherTime = null;
        // Only a three-part split is rebuilt; otherwise anotherTime stays null, and that null is
        // what non-zero arguments return.
        if (timeList.length == 3) {
            int year = Integer.parseInt(timeList[0]) + 1;
            // A year on from 29 February is no leap year, so it gives 28 February.
            String day = timeList[1].equals("02") && timeList[2].equals("29") ? "28" : timeList[2];
            anotherTime = year + "-" + timeList[1] + "-" + day;
        }
        if (nowTime == 0) {
            return time;
        } else if (nowTime == 1) {
            return anotherTime;
        }
        return anotherTime;
    }
}
