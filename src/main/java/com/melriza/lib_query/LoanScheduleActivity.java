/*
 * Shows loan progress as a vertical timeline in a RecyclerView. onCreate sets up a linear layout
 * manager and an item animator, then RequestData sends the stored contract number and user id.
 * Each result item is itself a list of name/value pairs. bindItems scans these pairs to fill the
 * step text and date and to pick the highlighted or plain marker. It then hides the connector
 * lines that would run past the first or last step. The adapter is wrapped in an EmptyWrapper
 * before being attached, and an empty or missing result only toasts the server message.
 */
package com.melriza.lib_query;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melriza.lib_base.BASEActivity;
import com.melriza.lib_base.baseRecyclerAdapter.CommonAdapterRc;
import com.melriza.lib_base.baseRecyclerAdapter.base.ViewHolder;
import com.melriza.lib_base.baseRecyclerAdapter.wrapper.EmptyWrapper;
import com.melriza.lib_base.SharedPrefs;
import com.melriza.lib_base.http_json.Json_Schedule;
import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_base.https.common.GsonUtil;
import com.melriza.lib_query.classPage.Schedule;

import java.util.List;

/**
 * 贷款进度
 */

public class LoanScheduleActivity extends BASEActivity {


    /**
     * Typed on List<Schedule.ResultBean> because each row is a whole list of pairs, not a single
     * bean.
     */
    CommonAdapterRc<List<Schedule.ResultBean>> adapterRc;
    EmptyWrapper emptyWrapper;
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_loan_schedule, 1);
        SetTitle(getString(R.string.aq_g));
        recyclerView = findViewById(R.id.schedule_rc);
        // The layout manager must be in place before an adapter is attached, or the RecyclerView
        // lays out no rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        RequestData();
    }


    void RequestData() {
        String userId = (String) SharedPrefs.getValue(this, "userid", "");
        String jkhtbh = (String) SharedPrefs.getValue(this, "jkhtbh", "");
        Json_Schedule json_schedule = new Json_Schedule(jkhtbh, userId);
        HttpDataRequest.RequestAll(this, "https://fund.example/miapp/APP_ID.A1108/gateway", new String[]{aes.encrypt("5445"), GsonUtil.gson().toJson(json_schedule)},
                new HttpDataRequest.CallBackJson() {
                    @Override
                    public void CallBack(String result) {

                        final Schedule schedule = GsonUtil.gson().fromJson(result, Schedule.class);
                        // An empty list counts as failure here, so the toast branch runs instead
                        // of an empty adapter being bound.
                        if (schedule != null && schedule.getResult() != null && schedule.getResult().size() != 0) {

                            adapterRc = new CommonAdapterRc<List<Schedule.ResultBean>>(LoanScheduleActivity.this, R.layout.schedule_item, schedule.getResult()) {

                                @Override
                                protected void convert(ViewHolder holder, List<Schedule.ResultBean> listsBeen, int position) {
                                    bindItems(holder, listsBeen, position);
                                }

                                protected void bindItems(ViewHolder holder, List<Schedule.ResultBean> listsBeen, int position) {
                                    RelativeLayout itemA = holder.getView(R.id.schedule_item_a);
                                    RelativeLayout itemB = holder.getView(R.id.schedule_item_b);
                                    TextView itemContent = holder.getView(R.id.schedule_item_content);
                                    TextView itemDate = holder.getView(R.id.schedule_item_date);
                                    TextView lineA = holder.getView(R.id.schedule_item_line_a);
                                    TextView lineAA = holder.getView(R.id.schedule_item_line_aa);
                                    TextView lineB = holder.getView(R.id.schedule_item_line_b);
                                    TextView lineBB = holder.getView(R.id.schedule_item_line_bb);

                                    // Pairs may come in any order. loancontrstate sets the step
                                    // text, attworkdate sets the date, useflag chooses the marker
                                    // and colours, and any other name is ignored.
                                    for (int i = 0; i < listsBeen.size(); i++) {
                                        final String name = listsBeen.get(i).getName();
                                        String info = listsBeen.get(i).getInfo();
                                        if (name.equals("loancontrstate")) {
                                            itemContent.setText(info);
                                        } else if (name.equals("attworkdate")) {
                                            itemDate.setText(info);
                                        } else if (name.equals("useflag")) {
                                            // Only the exact value "1" selects marker A with
                                            // all_color text; anything else shows marker B with
                                            // tx_color. Both markers get an explicit visibility so
                                            // that a reused holder does not keep the previous
                                            // row's state.
                                            if (info.equals("1")) {
                                                itemA.setVisibility(View.VISIBLE);
                                                itemB.setVisibility(View.GONE);
                                                itemContent.setTextColor(getResources().getColor(R.color.all_color));
                                                itemDate.setTextColor(getResources().getColor(R.color.all_color));
                                            } else {
                                                itemA.setVisibility(View.GONE);
                                                itemB.setVisibility(View.VISIBLE);
                                                itemContent.setTextColor(getResources().getColor(R.color.tx_color));
                                                itemDate.setTextColor(getResources().getColor(R.color.tx_color));
                                            }
                                        }
                                    }
                                    // Connector lines are toggled per position to draw the
                                    // timeline. With 3 steps, position 0 hides lineAA and lineBB,
                                    // position 1 shows all four, and position 2 hides lineA and
                                    // lineB; a single step hides all four. Both branches set
                                    // visibility because holders are reused.
                                    if (position == schedule.getResult().size() - 1) {
                                        lineA.setVisibility(View.GONE);
                                        lineB.setVisibility(View.GONE);
                                    } else {
                                        lineA.setVisibility(View.VISIBLE);
                                        lineB.setVisibility(View.VISIBLE);
                                    }
                                    if (position == 0) {
                                        lineAA.setVisibility(View.GONE);
                                        lineBB.setVisibility(View.GONE);
                                    } else {
                                        lineAA.setVisibility(View.VISIBLE);
                                        lineBB.setVisibility(View.VISIBLE);
                                    }
                                }
                            };


                            // The wrapper is given kongview as its empty layout, and it is what
                            // the RecyclerView receives rather than adapterRc itself.
                            emptyWrapper = new EmptyWrapper<>(adapterRc);
                            emptyWrapper.setEmptyView(R.layout.kongview);


                            recyclerView.setAdapter(emptyWrapper);
                        } else if (schedule != null) {
                            // Runs when the result list is null or empty; a null response shows
                            // nothing.
                            showToast(schedule.getMsg());
                        }
                    }
                });
    }


}
