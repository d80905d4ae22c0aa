/*
 * Lists the user's filed applications page by page from a remote gateway, filtered by business
 * name, status and an optional date range picked through dialogs. RequestData reads the filter
 * views and turns the chosen labels into codes with the code_label lists built in SetData before
 * it posts the query. Its callback either rebuilds the adapter chain on a refresh or appends to
 * data_Bean on a load more. The page field is shared by pull to refresh, load more and the search
 * button, and a failed or rejected load more rolls it back. Tapping a row opens
 * SBSelectDetailActivity with that row's sbh as "title_id".
 */
package com.melriza.lib_business;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melriza.lib_base.BASEActivity;
import com.melriza.lib_base.UtilsClass.DateUtil;
import com.melriza.lib_base.UtilsClass.NumberUtils;
import com.melriza.lib_base.UtilsClass.SnackUtils;
import com.melriza.lib_base.baseRecyclerAdapter.CommonAdapterRc;
import com.melriza.lib_base.baseRecyclerAdapter.base.ViewHolder;
import com.melriza.lib_base.baseRecyclerAdapter.wrapper.EmptyWrapper;
import com.melriza.lib_base.baseRecyclerAdapter.wrapper.HeaderAndFooterWrapper;
import com.melriza.lib_base.https.Error_Tip;
import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_base.https.common.GsonUtil;
import com.melriza.lib_base.pickerView.DatePickerUtil;
import com.melriza.lib_base.refresh.RefreshListenerAdapter;
import com.melriza.lib_base.refresh.TwinklingRefreshLayout;
import com.melriza.lib_base.refresh.header.SinaRefreshView;
import com.melriza.lib_business.classpage.Json_SbSelect;
import com.melriza.lib_business.classpage.SBSlect;

import java.util.ArrayList;
import java.util.List;

/**
 * 申报查询
 */
public class SBSelectActivity extends BASEActivity {
    @BindView(R.id.tv_ywmc_sb)
    TextView tvYwmcSb;
    @BindView(R.id.tv_sbzt_sb)
    TextView tvSbztSb;
    @BindView(R.id.tv_start_sb)
    TextView tvStartSb;
    @BindView(R.id.ll_start_sb)
    LinearLayout llStartSb;
    @BindView(R.id.tv_end_sb)
    TextView tvEndSb;
    @BindView(R.id.ll_end_sb)
    LinearLayout llEndSb;
    @BindView(R.id.tv_select_sb)
    TextView tvSelectSb;
    @BindView(R.id.rc_sb)
    RecyclerView rcSb;
    @BindView(R.id.twink_sb)
    TwinklingRefreshLayout twinkSb;
    //adapter
    CommonAdapterRc<SBSlect.DataBean> adapterRc;
    EmptyWrapper emptyWrapper;
    HeaderAndFooterWrapper headerAndFooterWrapper;
    /**
     * Backing list of the current adapter; a refresh replaces it with a new list, and a load more
     * appends to it in place.
     */
    List<SBSlect.DataBean> data_Bean;
    /**
     * Entries have the form code_label split on "_": index 0 goes to the server, and index 1 is
     * shown to the user and matched against picker text.
     */
    ArrayList<String> data_ywmc, data_sbzt;
    /**
     * Next page number to request, starting at 1; load more advances it before the request is
     * sent.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_sbselect, 1);
        SetTitle(getString(R.string.sb_select));
        ButterKnife.bind(this);
        //设置数据
        SetData();
        rcSb.setLayoutManager(new LinearLayoutManager(this));
        rcSb.setItemAnimator(new DefaultItemAnimator());
        rcSb.setItemAnimator(new DefaultItemAnimator());
        twinkSb.setHeaderView(new SinaRefreshView(this));
        twinkSb.setEnableOverScroll(false);
        //刷新
        twinkSb.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page = 1;
                RequestData(true, page);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Advanced before the request, not after success; every failure path in
                // RequestData steps it back, so a load more from page 2 requests 3 and returns to
                // 2 if it fails.
                page++;
                RequestData(false, page);
            }
        });
        // The first load runs with empty filters, so only the decrypted grzh and zjhm narrow the
        // query.
        RequestData(true, page);
    }

    /**
     * The page parameter shadows the field, so the rollback paths below write this.page
     * explicitly. isRefresh decides which indicator to stop and whether the result replaces or
     * extends the list.
     */
    void RequestData(final boolean isRefresh, final int page) {
        final String ywmc,sbzt;
         ywmc = tvYwmcSb.getText().toString().trim();
         sbzt = tvSbztSb.getText().toString().trim();
        String kaishi=tvStartSb.getText().toString().trim();
        String jieshu=tvEndSb.getText().toString().trim();
        // When both dates are set, a DateUtil comparison result of 0 or 1 aborts with the same
        // toast. The indicator is stopped and a load more page is undone here, since no callback
        // will run.
        if (!TextUtils.isEmpty(kaishi)&&!TextUtils.isEmpty(jieshu)&&DateUtil.getTimeCompareSize(kaishi,jieshu)==0){
            showToast("开始时间不能大于结束时间");
            if (isRefresh) twinkSb.finishRefreshing();
            else { twinkSb.finishLoadmore(); this.page--; }
            return;
        }
        if (!TextUtils.isEmpty(kaishi)&&!TextUtils.isEmpty(jieshu)&&DateUtil.getTimeCompareSize(kaishi,jieshu)==1){
            showToast("开始时间不能大于结束时间");
            if (isRefresh) twinkSb.finishRefreshing();
            else { twinkSb.finishLoadmore(); this.page--; }
            return;
        }
        final Json_SbSelect query = new Json_SbSelect();
        if (!TextUtils.isEmpty(ywmc)){
            for (int i=0;i<data_ywmc.size();i++){
                // Matches the picker text against each label: picking 离退休提取 sets wtlcbh to
                // QDLTXTQ. Text that matches no label sets nothing.
                if (ywmc.equals(data_ywmc.get(i).split("_")[1])){
                    //业务名称
                    query.setWtlcbh(data_ywmc.get(i).split("_")[0]);
                }
            }
        }
        if (!TextUtils.isEmpty(sbzt)){
            for (int i=0;i<data_sbzt.size();i++){
                // Same lookup for status, so 处理中 becomes sbzt 1.
                if (sbzt.equals(data_sbzt.get(i).split("_")[1])){
                    //申报状态
                    query.setSbzt(data_sbzt.get(i).split("_")[0]);
                }
            }
        }
        if (!TextUtils.isEmpty(kaishi)) {
            query.setKsrq(kaishi);
        }
        if (!TextUtils.isEmpty(jieshu)) {
            query.setJsrq(jieshu);
        }
        // pageSize is fixed at 10 here, and the page-end check in the callback depends on that
        // size.
        query.setSbrzh(aes.decrypt(grzh));
        query.setPageNo(page + "");
        query.setPageSize(String.valueOf(10));
        query.setSbrzjhm(aes.decrypt(zjhm));
        // The query travels as query.toString() in ybmapMessage, only buztype passes through
        // aes.encrypt, and wfTrcode is a fixed path string.
        HttpDataRequest.RequestYWZN(this, "https://fund-gateway.example/miapp/app00066300.A0012/gateway",
                new String[]{"buztype", "ybmapMessage", "wfTrcode"},
                new String[]{aes.encrypt("9902"),
                        query.toString(), "api/apply/findApplyInfo.wf"},
                new HttpDataRequest.CallBackJson() {
                    @Override
                    public void CallBack(String json) {
                        SBSlect answer = GsonUtil.gson().fromJson(json, SBSlect.class);
                        // Success needs returnCode "0"; anything else, including a response that
                        // parses to null, goes to the error branch.
                        if (answer != null && "0".equals(answer.getReturnCode())) {
                            List<SBSlect.DataBean> data = answer.getData();
                            if (isRefresh) {
                                twinkSb.finishRefreshing();
                                // Each refresh builds a new list, a new adapter and new wrappers,
                                // so a footer added to the old wrapper is dropped with it.
                                data_Bean = new ArrayList<>();
                                data_Bean.addAll(data);
                                adapterRc = new CommonAdapterRc<SBSlect.DataBean>
                                        (SBSelectActivity.this, R.layout.rc_sbselect_item, data_Bean) {
                                    @Override
                                    protected void convert(ViewHolder holder, SBSlect.DataBean item, int position) {
                                        bindItem(holder, item, position);
                                    }

                                    protected void bindItem(final ViewHolder holder, final SBSlect.DataBean item, int
                                            position) {
                                        final LinearLayout ll_item = holder.getView(R.id.sb_item_ll);
                                        holder.setText(R.id.sb_item_title, item.getTitle());
                                        holder.setText(R.id.sb_item_a, item.getFlowName());
                                        holder.setText(R.id.sb_item_b, NumberUtils.getRwlx(item.getRwlx()));
                                        holder.setText(R.id.sb_item_c, item.getSbzt());
                                        // The row first shows the raw status code, then swaps in
                                        // the label whose code matches; a code missing from
                                        // data_sbzt stays visible as the raw value.
                                        for (int i=0;i<data_sbzt.size();i++){
                                            if (item.getSbzt().equals(data_sbzt.get(i).split("_")[0])){
                                                holder.setText(R.id.sb_item_c, data_sbzt.get(i).split("_")[1]);
                                            }
                                        }
                                        holder.setText(R.id.sb_item_d, item.getCjsj());
                                        ll_item.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                //详情
                                                Intent i = new Intent(SBSelectActivity.this, SBSelectDetailActivity.class);
                                                i.putExtra("title_id", item.getSbh());
                                                startActivity(i);
                                            }
                                        });
                                    }
                                };
                                // The chain runs from the data adapter to the header and footer
                                // wrapper to the empty view wrapper, and the RecyclerView holds
                                // the outermost one, so later updates notify emptyWrapper.
                                headerAndFooterWrapper = new HeaderAndFooterWrapper(adapterRc);
                                emptyWrapper = new EmptyWrapper(headerAndFooterWrapper);
                                emptyWrapper.setEmptyView(R.layout.kongview);
                                rcSb.setAdapter(emptyWrapper);
                            } else {
                                // Relies on an earlier successful refresh having created data_Bean
                                // and emptyWrapper.
                                for (int i = 0; i < data.size(); i++) {
                                    data_Bean.add(data.get(i));
                                }
                                emptyWrapper.notifyDataSetChanged();
                                twinkSb.finishLoadmore();
                            }

                            // A page shorter than the fixed size of 10 is taken as the last one.
                            // With 7 rows, load more is switched off, and SnackUtils adds a footer
                            // when the list is not empty; a full page of 10 keeps load more on.
                            if (data.size() < 10) {
                                twinkSb.setEnableLoadmore(false);
                                if (data_Bean.size()!=0){
                                    SnackUtils.AddFooter(SBSelectActivity.this,headerAndFooterWrapper);
                                }
                            } else {
                                twinkSb.setEnableLoadmore(true);
                            }
                        } else {
                            if (!isRefresh) SBSelectActivity.this.page--; //加载更多失败，页码退回
                            // A null answer passes null for both the message and the recode;
                            // otherwise getMsg and getMessage are joined with a space.
                            Error_Tip.SetError(SBSelectActivity.this, isRefresh, twinkSb, emptyWrapper, rcSb, GetToast(), answer == null ? null : answer.getMsg() + " " + answer.getMessage(), answer == null ? null : answer.getRecode());
                        }
                    }
                });
    }

    @OnClick({R.id.tv_ywmc_sb, R.id.tv_sbzt_sb, R.id.ll_start_sb, R.id.ll_end_sb, R.id.tv_select_sb})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_ywmc_sb) {
            new DatePickerUtil().showListPicker(this, data_ywmc, tvYwmcSb, getString(R.string.sb_ywmc));
        } else if (id == R.id.tv_sbzt_sb) {
            new DatePickerUtil().showListPicker(this, data_sbzt, tvSbztSb, getString(R.string.sb_sbzt));
        } else if (id == R.id.ll_start_sb) {
            DatePickerUtil.showDatePicker(this, tvStartSb);
        } else if (id == R.id.ll_end_sb) {
            DatePickerUtil.showDatePicker(this, tvEndSb);
        } else if (id == R.id.tv_select_sb) {
            // Picked filters only take effect on a new RequestData; the search button starts it
            // with the page reset to 1.
            page = 1;
            RequestData(true, page);
        }
    }

    /**
     * Fixed code_label tables used for picker options, for code lookup in the query and for status
     * labels on rows.
     */
    void SetData(){
        data_ywmc=new ArrayList<>();
        data_ywmc.add("QDLTXTQ_离退休提取");
        data_ywmc.add("QDGFTQ_购房提取");
        data_ywmc.add("QDHDTQ_还贷提取");
        data_ywmc.add("QDZFTQ_租房提取");

        data_sbzt=new ArrayList<>();
        data_sbzt.add("0_未处理");
        data_sbzt.add("1_处理中");
        data_sbzt.add("2_取消");
        data_sbzt.add("3_退回");
        data_sbzt.add("4_成功");
    }
}
