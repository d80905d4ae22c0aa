/*
 * Queries a date range of detail records in one of three modes and shows them in an expandable
 * list grouped by year. onCreate takes the mode from the launching intent's flags and chooses
 * which record field names hold the date and the amount. It then sets the title and the default
 * range and runs the first query; the confirm button queries again with the picked dates.
 * RequestData sends a mode-specific request with an AES-encrypted transaction code and a JSON
 * body, and its callback builds BillYear groups of BillItem entries for a new
 * TreeExpandableAdapter.
 */
package com.melriza.lib_query;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melriza.lib_base.BASEActivity;
import com.melriza.lib_base.SharedPrefs;
import com.melriza.lib_base.UtilsClass.DateUtil;
import com.melriza.lib_base.expandable.TreeExpandableAdapter;
import com.melriza.lib_base.expandable.bean.BillItem;
import com.melriza.lib_base.expandable.bean.BillYear;
import com.melriza.lib_base.http_json.Json_BasicInfo_detail;
import com.melriza.lib_base.http_json.Json_LoanInfo_detail;
import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_base.https.common.GsonUtil;
import com.melriza.lib_base.https.utils.cipher.AES;
import com.melriza.lib_base.pickerView.DatePickerUtil;
import com.melriza.lib_query.classPage.BasicInfoDetail;
import com.melriza.lib_query.classPage.BasicInfoDetail_ED;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public class BaseInfoDetailActivity extends BASEActivity {

    @BindView(R.id.bi_Tv_startTime)
    TextView biTvStartTime;
    @BindView(R.id.bi_Tv_endTime)
    TextView biTvEndTime;
    @BindView(R.id.bi_epList)
    ExpandableListView biEpList;
    private TreeExpandableAdapter adapter;
    /**
     * Year groups built by the latest query's callback; RequestData replaces the list object, and
     * that identity tells a callback whether it still belongs to the newest query.
     */
    private ArrayList<BillYear> groups;

    SimpleDateFormat dateFormat;
    /**
     * Distinct years of the latest answer in first-seen order, copied from linkedHashSet so they
     * can be read by index.
     */
    List<String> data_title;
    List<BasicInfoDetail.ResultBean> data_res;
    /**
     * Maps each year to its records, where a record's key is date plus amount and its value is the
     * record's display lines; the inner maps are LinkedHashMaps, so records keep the order of the
     * answer.
     */
    private LinkedHashMap<String, Map<String, ArrayList<String>>> groupedData;
    /**
     * Collects each record's four-character year once, in the order years first appear in the
     * answer.
     */
    LinkedHashSet<String> linkedHashSet;
    AES aes;
    Intent intent;
    /**
     * Mode taken from the intent's flags: 1, 2 and 3 each select their own field names, title,
     * default range and request, and any other value leaves jzrq and jinE unset.
     */
    int flag;
    /**
     * Name of the record field whose info is shown as the amount, chosen per mode in onCreate.
     */
    String jinE;
    /**
     * Name of the record field whose info is taken as the record's date, chosen per mode in
     * onCreate.
     */
    String jzrq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_base_info_detail, 1);
        ButterKnife.bind(this);
        aes = new AES();

        intent = getIntent();
        if (intent != null) {
            // The intent's flag bits are read as a plain mode number rather than tested as bits.
            flag = intent.getFlags();
            if (flag == 1) {
                jzrq = "jzrq";
                jinE = "fse";
                SetTitle(getString(R.string.bus_title_d_b));
                // Modes 1 and 2 default to the range from one year ago up to today.
                biTvStartTime.setText(getNowDate(0));
                biTvEndTime.setText(getNowDate(1));
            } else if (flag == 2) {
                jzrq = "jzrq";
                jinE = "hkje";
                SetTitle(getString(R.string.bus_title_d_d));
                biTvStartTime.setText(getNowDate(0));
                biTvEndTime.setText(getNowDate(1));
            } else if (flag == 3) {
                //flag 3 贷款明细
                jzrq = "enddate";
                jinE = "dqqc";
                SetTitle(getString(R.string.bus_title_d_e));
                // Mode 3 defaults to the range from today up to one year ahead.
                biTvStartTime.setText(getNowDate(1));
                biTvEndTime.setText(getNowDate(2));
            }
        }
        // The first query uses whatever the two text views hold; with no intent or an unknown mode
        // they keep their layout text.
        RequestData(biTvStartTime.getText().toString().trim(), biTvEndTime.getText().toString().trim());
    }

    /**
     * The collections are recreated on every query so results don't append to the previous query's
     * data. The existing adapter still holds the old groups list until the answer comes; the answer
     * of an earlier query still pending is dropped.
     */
    void RequestData(String stime, String etime) {
        data_title = new ArrayList<>();
        linkedHashSet = new LinkedHashSet<>();
        groups = new ArrayList<>();
        // Captures this query's list so the callback can compare it with the field when the answer
        // arrives.
        final ArrayList<BillYear> requestGroups = groups;
        HttpDataRequest.CallBackJson callBack = new HttpDataRequest.CallBackJson() {
            @Override
            public void CallBack(String json) {
                if (requestGroups != groups) {
                    return;
                }
                BasicInfoDetail bid = GsonUtil.gson().fromJson(json, BasicInfoDetail.class);
                // A missing or empty result shows an empty list, so no rows of the previous query
                // stay shown.
                if (bid == null || bid.getResult() == null || bid.getResult().size() == 0) {
                    biEpList.setAdapter(new TreeExpandableAdapter(BaseInfoDetailActivity.this, groups, flag));
                    return;
                }
                // Each record of the answer is a list of items, each with a name, a title and an
                // info value.
                List<List<BasicInfoDetail.ResultBean>> info_mx = bid.getResult();
                BasicInfoDetail_ED bid_ed = new BasicInfoDetail_ED();
                List<BasicInfoDetail_ED.ResultER> res_er = new ArrayList<>();
                for (int i = 0; i < info_mx.size(); i++) {
                    BasicInfoDetail_ED edHolder = new BasicInfoDetail_ED();
                    // ResultER is an inner class, so it is created through a BasicInfoDetail_ED
                    // instance.
                    BasicInfoDetail_ED.ResultER tempER = edHolder.new ResultER();
                    // Walks the record's items, taking the date from the item named jzrq and the
                    // amount from the item named jinE; the record's whole item list is attached to
                    // tempER.
                    for (int j = 0; j < info_mx.get(i).size(); j++) {
                        tempER.setResult(info_mx.get(i));
                        if (info_mx.get(i).get(j).getName().equals(jzrq)) {
                            String strNow = info_mx.get(i).get(j).getInfo();//明细中第i条的日期
                            // A date of the form yyyy-MM-dd is kept as yyyyMMdd, the form that the
                            // year prefix test and the record key below rely on.
                            tempER.setDate(strNow.replace("-", ""));
                            // Only dates longer than four characters add a year, so a bare
                            // four-character value creates no group.
                            if (strNow.length() > 4) {
                                linkedHashSet.add(strNow.substring(0, 4));
                            }
                        } else if (info_mx.get(i).get(j).getName().equals(jinE)) {
                            String amount = info_mx.get(i).get(j).getInfo();
                            if (flag == 3) {
                                // In mode 3 the amount is shown as a period count, e.g. "12"
                                // becomes "(12期) ".
                                amount = "("+amount+"期) ";
                            }
                            tempER.setMoney(amount);
                        }
                    }
                    // Every record is kept, even one where neither field name matched.
                    res_er.add(tempER);
                }
                bid_ed.setResult(res_er);

                //把所有年份放到列表中
                for (String item : linkedHashSet) {
                    data_title.add(item);
                }

                groupedData = new LinkedHashMap<String, Map<String, ArrayList<String>>>();
                //给groupedData添加元素；按年份data_title.get(i)分组

                for (int i = 0; i < data_title.size(); i++) {//年集合
                    String title = data_title.get(i); //日期格式2017
                    Map<String, ArrayList<String>> timeClines = new LinkedHashMap<String, ArrayList<String>>(); //新建一个，表示data_title.get(i)年中有哪些记录
                    for (int j = 0; j < bid_ed.getResult().size(); j++) {//年下日期的集合
                        String trandate = bid_ed.getResult().get(j).getDate();//日期格式20170618
                        String tranamt = bid_ed.getResult().get(j).getMoney();
                        // A record falls in a year when its yyyyMMdd date starts with that
                        // four-digit year.
                        if (trandate.startsWith(data_title.get(i))) {
                            ArrayList<String> timeCline = new ArrayList<String>();
                            for (int k = 0; k < bid_ed.getResult().get(j).getResult().size(); k++) {
                                // Each display line is the item's title and info joined by two
                                // spaces.
                                timeCline.add(bid_ed.getResult().get(j).getResult().get(k).getTitle()  + "  " + bid_ed.getResult().get(j).getResult().get(k).getInfo());
                            }
                            // The key is date plus amount, e.g. "20170716" + "8.00" gives
                            // "201707168.00". A record with the same date and amount as an earlier
                            // one in the year gets trailing spaces, which the adapter trims, so it
                            // keeps its own entry.
                            String key = trandate + tranamt;
                            while (timeClines.containsKey(key)) {
                                key += " ";
                            }
                            timeClines.put(key, timeCline); //格式key201707168.00
                        }
                    }
                    groupedData.put(title, timeClines);//key为年份，value为map内容
                }
                for (Map.Entry<String, Map<String, ArrayList<String>>> entry : groupedData.entrySet()) {
                    BillYear cm = new BillYear();
                    cm.setYear(entry.getKey());
                    // The cast holds because each value was created as a LinkedHashMap, a HashMap
                    // subclass, so iteration still follows insertion order.
                    HashMap<String, ArrayList<String>> yearRecords = (HashMap) entry.getValue();
                    ArrayList<BillItem> billItems = new ArrayList<>();
                    for (Map.Entry<String, ArrayList<String>> etp : yearRecords.entrySet()) {
                        BillItem billItem = new BillItem();
                        // The title is the date-plus-amount key, including any spaces added to
                        // keep it unique.
                        billItem.setTitle(etp.getKey());//日期加金额
                        billItem.setLines(etp.getValue());
                        billItems.add(billItem);
                    }
                    cm.setItems(billItems);
                    groups.add(cm);
                }
                // A new adapter is built on each response; it is not updated in place.
                adapter = new TreeExpandableAdapter(BaseInfoDetailActivity.this, groups, flag);
                biEpList.setAdapter(adapter);
            }
        };

        //请求基础信息明细
        if (flag == 1) {
            // A value missing from SharedPrefs comes back as the empty-string default.
            String userId = (String) SharedPrefs.getValue(BaseInfoDetailActivity.this, "userid", "");
            String grzh = (String) SharedPrefs.getValue(BaseInfoDetailActivity.this, "grzh", "");
            Json_BasicInfo_detail json_detail = new Json_BasicInfo_detail(stime, etime, grzh, userId);
            String url = "https://gateway.fund.example/miapp/YOUR_APP_ID.A1005/gateway";
            String tran_code = "5002";
            // The request parameters are the AES-encrypted transaction code followed by the
            // request object as JSON.
            String[] par = new String[]{aes.encrypt(tran_code), GsonUtil.gson().toJson(json_detail)};
            HttpDataRequest.RequestAll(BaseInfoDetailActivity.this, url, par, callBack);
        } else if (flag == 2) {
            //请求贷款还款情况  5072
            String jkhtbh = (String) SharedPrefs.getValue(BaseInfoDetailActivity.this, "jkhtbh", "");
            String aab001 = (String) SharedPrefs.getValue(BaseInfoDetailActivity.this, "userid", "");
            // Json_LoanInfo_detail takes jkhtbh and the user id before the two dates, while
            // Json_BasicInfo_detail takes the dates first.
            Json_LoanInfo_detail json_detail = new Json_LoanInfo_detail(jkhtbh, aab001, stime, etime);
            String url = "https://gateway.fund.example/miapp/YOUR_APP_ID.A1107/gateway";
            String tran_code = "5072";
            String[] par = new String[]{aes.encrypt(tran_code), GsonUtil.gson().toJson(json_detail)};
            HttpDataRequest.RequestAll(BaseInfoDetailActivity.this, url, par, callBack);
        } else if (flag == 3) {
            //请求贷款总明细信息 5073
            String jkhtbh = (String) SharedPrefs.getValue(BaseInfoDetailActivity.this, "jkhtbh", "");
            String aab001 = (String) SharedPrefs.getValue(BaseInfoDetailActivity.this, "userid", "");
            Json_LoanInfo_detail json_detail = new Json_LoanInfo_detail(jkhtbh, aab001, stime, etime);
            String url = "https://gateway.fund.example/miapp/YOUR_APP_ID.A1111/gateway";
            String tran_code = "5073";
            String[] par = new String[]{aes.encrypt(tran_code), GsonUtil.gson().toJson(json_detail)};
            HttpDataRequest.RequestAll(BaseInfoDetailActivity.this, url, par, callBack);
        } else {
            // Any other mode still calls RequestAll, with a null URL and null parameters.
            HttpDataRequest.RequestAll(BaseInfoDetailActivity.this, null, null, callBack);
        }
    }

    @OnClick({R.id.bi_ll_start, R.id.bi_ll_end, R.id.bi_tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bi_ll_start:
                // Picking a date only changes the text view; no query runs until the confirm
                // button is pressed.
                DatePickerUtil.showDatePicker(BaseInfoDetailActivity.this, biTvStartTime);
                break;
            case R.id.bi_ll_end:
                DatePickerUtil.showDatePicker(BaseInfoDetailActivity.this, biTvEndTime);
                break;
            case R.id.bi_tv_sure:
                //数据更新
                String sTime = biTvStartTime.getText().toString().trim();
                String eTime = biTvEndTime.getText().toString().trim();
                // When DateUtil.getTimeCompareSize returns 0 or 1 for the two dates, the query is
                // refused with a toast and the list keeps its current content.
                if (DateUtil.getTimeCompareSize(sTime, eTime) == 0 || DateUtil.getTimeCompareSize(sTime, eTime) == 1) {
                    showToast("开始时间不能大于结束时间");
                    return;
                }
                RequestData(sTime, eTime);
                break;
        }
    }

    /**
     * d=0 gives today with the year minus one, d=1 gives today, and d=2 gives today with the year
     * plus one. Any other d gives today. On 29 February d=0 and d=2 give 28 February, as the year
     * before and the year after are no leap years.
     */
    String getNowDate(int d) {
        Date date = new Date();
        // The shared dateFormat field is replaced on each call.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String nowDate = dateFormat.format(date);
        String[] stt = nowDate.split("-");
        String oldData = null;
        String newData = null;
        // The fixed fallback values below are used only if the formatted date does not split into
        // exactly three parts.
        if (stt.length == 3) {
            // Only the year changes, e.g. year 2017 gives 2016 for d=0 and 2018 for d=2, with the
            // month and day copied.
            Integer lastYear = Integer.parseInt(stt[0]) - 1;
            Integer nextYear = Integer.parseInt(stt[0]) + 1;
            String day = stt[1].equals("02") && stt[2].equals("29") ? "28" : stt[2];
            oldData = lastYear + "-" + stt[1] + "-" + day;
            newData = nextYear + "-" + stt[1] + "-" + day;
        }
        if (d == 0) {
            if (oldData == null) {
                oldData = "2016-01-01";
            }
            return oldData;
        } else if (d == 1) {
            return nowDate;
        } else if (d == 2) {
            if (newData == null) {
                newData = "2030-01-01";
            }
            return newData;
        }
        return nowDate;
    }
}
