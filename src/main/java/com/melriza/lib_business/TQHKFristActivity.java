/*
 * Runs the first step of a repayment request for a loan contract. RequestData fetches name/info
 * pairs for the loan and sorts them into two displayed lists (loan figures and payer details). It
 * keeps the raw payer values and parses the amounts into doubles, which also decides which
 * repayment types the picker offers. When a type is picked, a text watcher sets repaytype,
 * shttermflag and the amount field. Next checks the amount against the parsed figures, fills the
 * shared tqhk_submit with encrypted values and starts TQHKSecondActivity, and this screen closes
 * when that activity returns RESULT_OK.
 */
package com.melriza.lib_business;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melriza.lib_base.BASEActivity;
import com.melriza.lib_base.UtilsClass.NumberUtils;
import com.melriza.lib_base.adapter.CommonAdapter;
import com.melriza.lib_base.adapter.ViewHolder;
import com.melriza.lib_base.baseview.NoListview;
import com.melriza.lib_base.classpage.NameInfo;
import com.melriza.lib_base.https.Error_Tip;
import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_base.https.common.GsonUtil;
import com.melriza.lib_base.pickerView.DatePickerUtil;
import com.melriza.lib_business.classpage.Json_TQHK_Submit;
import com.melriza.lib_business.classpage.Json_tqhkinfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 提前还款1
 */
public class TQHKFristActivity extends BASEActivity {

    @BindView(R.id.tv_dksq_fr)
    TextView tvDksqFr;
    @BindView(R.id.ll_dksq_fr)
    LinearLayout llDksqFr;
    @BindView(R.id.tv_hxlx_fr)
    TextView tvHxlxFr;
    @BindView(R.id.ll_hkje_fr)
    LinearLayout llHkjeFr;
    @BindView(R.id.et_hxje_fr)
    EditText etHxjeFr;
    /**
     * Shows the payer rows collected in data_b, while lvGoneFr shows data_a.
     */
    @BindView(R.id.lv_gone_fr)
    NoListview lvGoneFr;
    /**
     * This container stays as laid out until a successful response makes it visible.
     */
    @BindView(R.id.ll_gone_fr)
    LinearLayout llGoneFr;
    @BindView(R.id.lv_gone_fu)
    NoListview lvGoneFu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_tqhkfrist, 1);
        // Binding must follow the content view and come before tvHxlxFr is used below.
        ButterKnife.bind(this);
        SetTitle(getString(R.string.bus_title_c_c));
        // The option list stays empty until a successful response fills it, so the type picker has
        // nothing to offer before that.
        data_repaytype = new ArrayList<>();
        data_shttermflag = new ArrayList<>();
        // In Next, choosing shttermflag_a maps to "0" and any other choice maps to "1".
        data_shttermflag.add(getString(R.string.shttermflag_a));
        data_shttermflag.add(getString(R.string.shttermflag_b));
        // Created once and reused by each Next call, so later calls overwrite earlier values.
        tqhk_submit = new Json_TQHK_Submit();
        RequestData();
        // The picker writes the chosen type into tvHxlxFr, and this watcher reacts to that text.
        tvHxlxFr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String tv = tvHxlxFr.getText().toString().trim();
                // db_chje holds the parsed amount still owed, so the branches match the option
                // lists built in RequestData. For example, with 1500.5 owed, choosing repaytype_a
                // fills an editable "1500.5" and sets repaytype "1", while repaytype_b fills
                // db_ahdrepayallamt and locks the field.
                if (db_chje > 0) {
                    if (tv.equals(getString(R.string.repaytype_a))) {
                        shttermflag = "0";
                        llDksqFr.setVisibility(View.GONE);
                        etHxjeFr.setEnabled(true);
                        etHxjeFr.setText("" + db_chje);
                        repaytype = "1";
                    } else if (tv.equals(getString(R.string.repaytype_b))) {
                        shttermflag = "0";
                        llDksqFr.setVisibility(View.GONE);
                        etHxjeFr.setEnabled(false);
                        etHxjeFr.setText("" + db_ahdrepayallamt);
                        repaytype = "2";
                    }
                } else {
                    // With nothing owed, repaytype_c shows the llDksqFr row and clears the amount
                    // for the user to type; shttermflag "1" stands until Next reads the llDksqFr
                    // choice.
                    if (tv.equals(getString(R.string.repaytype_c))) {
                        llDksqFr.setVisibility(View.VISIBLE);
                        etHxjeFr.setEnabled(true);
                        etHxjeFr.setText("");
                        repaytype = "3";
                        shttermflag = "1";
                    } else if (tv.equals(getString(R.string.repaytype_b))) {
                        llDksqFr.setVisibility(View.GONE);
                        repaytype = "2";
                        shttermflag = "0";
                        etHxjeFr.setEnabled(false);
                        etHxjeFr.setText("" + db_ahdrepayallamt);
                    }
                }
            }
        });
    }

    /**
     * grzh and jkhtbh are sent as JSON with an encrypted business code, and the callback parses a
     * NameInfo list of name/info pairs.
     */
    void RequestData() {
        // Both lists are recreated so each response starts from empty rows.
        data_a = new ArrayList<>();
        data_b = new ArrayList<>();
        Json_tqhkinfo tqhk = new Json_tqhkinfo();
        tqhk.setGrzh(grzh);
        tqhk.setJkhtbh(jkhtbh);
        HttpDataRequest.RequestAll(TQHKFristActivity.this, "https://gateway.example/miapp/app00066300.A1153/gateway", new String[]{aes.encrypt("7038"), GsonUtil.gson().toJson(tqhk)}, new HttpDataRequest.CallBackJson() {
            @Override
            public void CallBack(String s) {
                NameInfo back = gson.fromJson(s, NameInfo.class);
                if (back != null && Error_Tip.SUCCESS.equals(back.getRecode())) {
                    llGoneFr.setVisibility(View.VISIBLE);
                    // Each amount defaults to "0", so a name missing from the response parses as
                    // zero.
                    String owetotalamt = "0";
                    String oweint = "0";
                    String oweprin = "0";
                    String ahdrepayallamt = "0";
                    String ahdrepaylowamt = "0";
                    String loanbal = "0";
                    // Each result is routed by its name. Payer fields are kept raw in fields for
                    // the submit, and only then is the shown value replaced by a readable or
                    // masked form; info was read before setInfo, so the raw value survives.
                    for (int i = 0; i < back.getResult().size(); i++) {
                        String name = back.getResult().get(i).getName();
                        String info = back.getResult().get(i).getInfo();
                        if (name.equals("owetotalamt")) {
                            data_a.add(back.getResult().get(i));
                            owetotalamt = info;
                        } else if (name.equals("oweint")) {
                            data_a.add(back.getResult().get(i));
                            oweint = info;
                        } else if (name.equals("oweprin")) {
                            data_a.add(back.getResult().get(i));
                            oweprin = info;
                        } else if (name.equals("ahdrepayallamt")) {
                            //提前还款全部应还款金额
                            data_a.add(back.getResult().get(i));
                            ahdrepayallamt = info;
                        } else if (name.equals("ahdrepaylowamt")) {
                            //提前还款最小金额
                            data_a.add(back.getResult().get(i));
                            ahdrepaylowamt = info;
                        } else if (name.equals("loanbal")) {
                            //贷款余额
                            data_a.add(back.getResult().get(i));
                            loanbal = info;
                        } else if (name.equals("repaymode")) {
                            //还款方式
                            repaymode = info;
                            // setInfo changes the same bean that goes into the list, so the list
                            // shows the converted text while repaymode keeps the raw code.
                            back.getResult().get(i).setInfo(NumberUtils.getepaymode(back.getResult().get(i).getInfo()));
                            data_a.add(back.getResult().get(i));
                        } else if (name.equals("payertype")) {
                            //付款人类型
                            payertype = info;
                            back.getResult().get(i).setInfo(NumberUtils.getepayertype(back.getResult().get(i).getInfo()));
                            data_b.add(back.getResult().get(i));
                        } else if (name.equals("payercertitype")) {
                            //付款人证件类型
                            payercertitype = info;
                            back.getResult().get(i).setInfo(NumberUtils.getpayercertitype(back.getResult().get(i).getInfo()));
                            data_b.add(back.getResult().get(i));
                        } else if (name.equals("payercertinum")) {
                            //付款人证件号码
                            payercertinum = info;
                            back.getResult().get(i).setInfo(NumberUtils.HideCardNo(info));
                            data_b.add(back.getResult().get(i));
                        } else if (name.equals("payerbankcode")) {
                            //付款行号
                            payerbankcode = info;
                            back.getResult().get(i).setInfo(NumberUtils.getBankName(back.getResult().get(i).getInfo()));
                            data_b.add(back.getResult().get(i));
                        } else if (name.equals("payerbankaccnm")) {
                            //付款人户名
                            data_b.add(back.getResult().get(i));
                            payerbankaccnm = info;
                        } else if (name.equals("payerbankacc")) {
                            //付款账号
                            payerbankacc = info;
                            back.getResult().get(i).setInfo(NumberUtils.HideCardNo(info));
                            data_b.add(back.getResult().get(i));
                        } else if (name.equals("dkll")) {
                            // The rate is formatted by SubZeroDou and given a "%" suffix.
                            back.getResult().get(i).setInfo(NumberUtils.SubZeroDou(info) + "%");
                            data_a.add(back.getResult().get(i));
                        } else if (name.equals("hisapprnum")) {
                            back.getResult().get(i).setInfo(NumberUtils.HideCardNo(info));
                            data_a.add(back.getResult().get(i));
                        } else if (name.equals("loaneecertinum")) {
                            back.getResult().get(i).setInfo(NumberUtils.HideCardNo(info));
                            data_a.add(back.getResult().get(i));
                        } else if (!TextUtils.isEmpty(info)) {
                            data_a.add(back.getResult().get(i));
                        }
                    }
                    // The adapters are set before the amounts are parsed, so the rows appear even
                    // if parsing then fails and the screen finishes.
                    SetAdapter(data_a, lvGoneFr);
                    SetAdapter(data_b, lvGoneFu);
                    // If any amount fails to parse, a toast is shown and the screen closes before
                    // the options are filled.
                    try {
                        db_oweint = Double.parseDouble(oweint);//利息
                        db_oweprin = Double.parseDouble(oweprin);//当期本金
                        db_loanbal = Double.parseDouble(loanbal);//贷款余额
                        db_owetotalamt = Double.parseDouble(owetotalamt);//应还金额
                        db_ahdrepayallamt = Double.parseDouble(ahdrepayallamt);//全部还款金额
                        db_ahdrepaylowamt = Double.parseDouble(ahdrepaylowamt);//部分还款 最小还款金额
                        db_chje = db_owetotalamt;
                        // A positive amount owed offers repaytype_a and repaytype_b; otherwise
                        // repaytype_b and repaytype_c are offered.
                        if (db_owetotalamt > 0) {
                            data_repaytype.add(getString(R.string.repaytype_a));
                            data_repaytype.add(getString(R.string.repaytype_b));
                        } else {
                            data_repaytype.add(getString(R.string.repaytype_b));
                            data_repaytype.add(getString(R.string.repaytype_c));
                        }
                    } catch (NumberFormatException e) {
                        showToast("返回数据有误！");
                        finish();
                    }
                } else if (back != null) {
                    showToast(back.getMsg());
                }
            }
        });
    }

    @OnClick({R.id.ll_hxlx_fr, R.id.tv_next_fr, R.id.ll_dksq_fr})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_hxlx_fr) {
            // DatePickerUtil is used here as a list picker; it writes the choice into tvHxlxFr,
            // which fires the watcher.
            new DatePickerUtil().show(TQHKFristActivity.this, data_repaytype, tvHxlxFr, getString(R.string.fr_qxz));
        } else if (id == R.id.tv_next_fr) {
            Next();
        } else if (id == R.id.ll_dksq_fr) {
            new DatePickerUtil().show(TQHKFristActivity.this, data_shttermflag, tvDksqFr, getString(R.string.fr_dksq));
        }
    }

    /**
     * Raw payer values captured in RequestData and encrypted into the submit by Next.
     */
    String repaymode, payertype, payercertitype, payercertinum, payerbankcode, payerbankacc, payerbankaccnm;
    ArrayList<String> data_repaytype;
    ArrayList<String> data_shttermflag;
    List<NameInfo.ResultBean> data_a;
    List<NameInfo.ResultBean> data_b;
    CommonAdapter<NameInfo.ResultBean> adapter;
    /**
     * Parsed amounts; they stay 0 until a successful response is parsed.
     */
    double db_oweint, db_oweprin, db_loanbal, db_owetotalamt, db_ahdrepayallamt, db_ahdrepaylowamt, db_chje;
    String shttermflag;
    String repaytype;
    Json_TQHK_Submit tqhk_submit;

    /**
     * Checks the chosen type and the amount, then builds the encrypted submit and moves to the
     * second step.
     */
    void Next() {
        String tv = tvHxlxFr.getText().toString().trim();
        if (TextUtils.isEmpty(tv)) {
            showToast(getString(R.string.qxc));
            return;
        }
        String et_hk_money = etHxjeFr.getText().toString().trim();
        if (TextUtils.isEmpty(et_hk_money)) {
            showToast(getString(R.string.fr_hkje_hint));
            return;
        }
        double inputMoney = Double.parseDouble(et_hk_money);
        // For repaytype_a the amount is capped at db_chje; for example, with 1500 owed an input of
        // 1600 is rejected.
        if (tv.equals(getString(R.string.repaytype_a))) {
            if (inputMoney > db_chje) {
                showToast("输入的金额不能大于未还总金额" + db_chje);
                return;
            }
        }
        // repaytype_c needs the short-term choice, an amount from db_ahdrepaylowamt to db_loanbal
        // - 10000, and a multiple of 100. With a loan balance of 200000 and a minimum of 10000 the
        // range is 10000 to 190000; 15050 fails the remainder test (remainder 50), while 15000
        // passes.
        if (tv.equals(getString(R.string.repaytype_c))) {
            String tv_sq = tvDksqFr.getText().toString().trim();
            if (TextUtils.isEmpty(tv_sq)) {
                showToast(getString(R.string.qxc));
                return;
            }
            if (tv_sq.equals(getString(R.string.shttermflag_a))) {
                shttermflag = "0";
            } else {
                shttermflag = "1";
            }
            if (inputMoney < db_ahdrepaylowamt || inputMoney > db_loanbal - 10000) {
                showToast("输入的金额需在" + db_ahdrepaylowamt + "~" + (db_loanbal - 10000) + "之间");
                return;
            } else if ((inputMoney%100)!=0){
                showToast("提取金额需为100的整数倍!");
                return;
            }
        }
        // Every value except jkhtbh goes through aes.encrypt; amounts are built with "" + double,
        // so 15000 becomes "15000.0".
        tqhk_submit.setShttermflag(aes.encrypt(shttermflag));//当期/全部公积金贷款还款标识
        tqhk_submit.setSettlemode(aes.encrypt("5"));//结算方式
        tqhk_submit.setRepaytype(aes.encrypt(repaytype));//还款类型
        tqhk_submit.setRepaytolamt(aes.encrypt("" + inputMoney));//提前还款金额

        tqhk_submit.setRepayorder(aes.encrypt("1"));//归还顺序
        tqhk_submit.setRepaymode(aes.encrypt(repaymode));//还款方式
        tqhk_submit.setPayertype(aes.encrypt(payertype));//付款人类型
        tqhk_submit.setPayercertitype(aes.encrypt(payercertitype));//付款人证件类型
        tqhk_submit.setPayercertinum(aes.encrypt(payercertinum));//付款人证件号码
        tqhk_submit.setPayerbankcode(aes.encrypt(payerbankcode));//付款行号
        tqhk_submit.setPayerbankaccnm(aes.encrypt(payerbankaccnm));//付款人户名
        tqhk_submit.setAhdrepayamt(aes.encrypt("" + inputMoney));//本次提前还款金额
        tqhk_submit.setPayerbankacc(aes.encrypt(payerbankacc));//付款账号

        tqhk_submit.setJkhtbh(jkhtbh);//借款合同编号
        tqhk_submit.setOwetotalamt(aes.encrypt("" + db_owetotalamt));


        // The submit object is passed as a Serializable extra, and the typed text is passed under
        // the key "inputMoeny".
        Intent it = new Intent(TQHKFristActivity.this, TQHKSecondActivity.class);
        Bundle bd = new Bundle();
        bd.putSerializable("tqhk_submit", tqhk_submit);
        it.putExtras(bd);
        it.putExtra("inputMoeny", et_hk_money);
        // Request code 10 is matched in onActivityResult.
        startActivityForResult(it, 10);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This screen closes only on RESULT_OK from request 10; any other result leaves it open so
        // the user can change the input.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            finish();
        }
    }

    /**
     * Shared by both lists. The adapter field keeps only the last adapter made, and the last-row
     * check uses the rows passed in, so each list marks its own last row.
     */
    void SetAdapter(List<NameInfo.ResultBean> rows, NoListview lv) {
        adapter = new CommonAdapter<NameInfo.ResultBean>(TQHKFristActivity.this, rows, R.layout.name_info_item) {
            @Override
            public void convert(ViewHolder holder, NameInfo.ResultBean object) {
                fillRow(holder, object);
            }

            public void fillRow(ViewHolder holder, NameInfo.ResultBean object) {
                LinearLayout ll_one = holder.getView(R.id.name_info_ll);
                // the last row gets a white background
                if (holder.getPosition() == rows.size() - 1) {
                    ll_one.setBackgroundResource(R.color.white);
                }
                holder.setText(R.id.name_info_name, object.getTitle());
                holder.setText(R.id.name_info_info, object.getInfo());
            }
        };
        lv.setAdapter(adapter);
    }


}
