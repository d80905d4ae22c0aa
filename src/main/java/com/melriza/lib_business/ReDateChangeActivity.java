/*
 * Lets a user change the total number of loan terms and see the resulting end date before
 * submitting. onCreate reads the current terms, rate, start date and terms already paid from the
 * intent, and the user's identity from shared preferences. It then installs a watcher on the term
 * field. The watcher computes the new end date and the remaining terms into fields that Submit
 * later sends, so Submit re-checks the same range before using them. Both the SMS-code send and
 * the submit are reached through onViewClicked.
 */
package com.melriza.lib_business;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melriza.lib_base.BASEActivity;
import com.melriza.lib_base.SharedPrefs;
import com.melriza.lib_base.classpage.Error_tip;
import com.melriza.lib_base.https.App_Method;
import com.melriza.lib_base.https.Error_Tip;
import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_base.https.classPage.Json_SendSms;
import com.melriza.lib_base.https.common.GsonUtil;
import com.melriza.lib_business.classpage.Json_Date;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ReDateChangeActivity extends BASEActivity {

    @BindView(R.id.et_date_b)
    EditText etDateB;
    @BindView(R.id.et_date_c)
    EditText etDateC;
    @BindView(R.id.et_date_checkcode)
    EditText etDateCheckcode;
    @BindView(R.id.tv_date_f)
    TextView tvDateF;
    @BindView(R.id.tv_date_a)
    TextView tvDateA;
    @BindView(R.id.tv_date_d)
    TextView tvDateD;
    @BindView(R.id.tv_date_e)
    TextView tvDateE;
    @BindView(R.id.tv_date_send)
    TextView tvDateSend;

    Intent it;

    //用户姓名，身份证号
    String username, userid;
    String tel, jkhtbh;

    //贷款期数，贷款利率，起始日期，已还期数，贷款结束日期，剩余期数
    String dkqs, dkll, ydfkrq, priorterm, loanenddate, remainterms;

    /**
     * Integer forms of dkqs and priorterm; a new term must lie strictly between olddateint and
     * dkqsint.
     */
    int dkqsint, olddateint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_redatachange, 1);
        ButterKnife.bind(this);

        it = getIntent();
        if (it != null) {
            dkqs = it.getStringExtra("dkqs");
            dkll = it.getStringExtra("dkll");
            ydfkrq = it.getStringExtra("ydfkrq");
            priorterm = it.getStringExtra("priorterm");

            jkhtbh = (String) SharedPrefs.getValue(ReDateChangeActivity.this, "jkhtbh", "");
            tel = (String) SharedPrefs.getValue(ReDateChangeActivity.this, "tel", "");
            userid = (String) SharedPrefs.getValue(ReDateChangeActivity.this, "userid", "");
            username = (String) SharedPrefs.getValue(ReDateChangeActivity.this, "username", "");
            SetTitle(it.getStringExtra("TITLE"));

            tvDateA.setText(dkqs + "期");
            tvDateF.setText(dkll + "%");

            // If either extra is not a whole number, both bounds become 0, so the open range (0,
            // 0) admits no term and every entry is refused.
            try {
                olddateint = Integer.parseInt(priorterm);
                dkqsint = Integer.parseInt(dkqs);
            } catch (NumberFormatException e) {
                olddateint = 0;
                dkqsint = 0;
            }

            etDateB.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String text = s.toString().trim();
                    if (!TextUtils.isEmpty(text)) {
                        int term = Integer.parseInt(text);
                        // Example: with priorterm 12 and dkqs 36, entries 13 to 35 are accepted,
                        // while 12 or 36 put the range hint into both result views.
                        if (term > olddateint && term < dkqsint) {
                            // new end date as yyyy-MM-dd
                            loanenddate = getAfterMonth(ydfkrq, term);
                            // getAfterMonth returns yyyyMMdd, so 20200115 is sliced at 0-4, 4-6
                            // and 6-8 into 2020-01-15.
                            loanenddate = loanenddate.substring(0, 4) + "-" + loanenddate.substring(4, 6)
                                    + "-" + loanenddate.substring(6, 8);
                            tvDateD.setText(loanenddate);
                            // Counted from the terms already paid: a term of 24 with 12 paid gives
                            // 12.
                            remainterms = String.valueOf(term - olddateint);
                            tvDateE.setText(remainterms);
                        } else {
                            // The hint text is formatted with the two bounds so the user sees the
                            // allowed range.
                            tvDateE.setText(String.format(getString(R.string.reDate_ti), olddateint, dkqsint));
                            tvDateD.setText(String.format(getString(R.string.reDate_ti), olddateint, dkqsint));
                        }
                    }
                }
            });
        } else {
            finish();
        }
    }

    /**
     * loanenddate and remainterms are set only by the watcher, so this accepts only a term the
     * watcher accepts, and sends the values for that term.
     */
    void Submit() {
        String termText = etDateB.getText().toString().trim();
        String reason = etDateC.getText().toString().trim();
        String checkcode = etDateCheckcode.getText().toString().trim();

        if (TextUtils.isEmpty(termText)) {
            showToast(getString(R.string.reDate_hint_b));
            return;
        }
        int term = Integer.parseInt(termText);
        // The same open range as the watcher: the bounds themselves are refused.
        if (term >= dkqsint || term <= olddateint) {
            showToast(String.format(getString(R.string.reDate_ti), olddateint, dkqsint));
            return;
        }
        // A reason and the SMS code are both required; each missing one stops the submit with its
        // own prompt.
        if (TextUtils.isEmpty(reason)) {
            showToast(getString(R.string.reDate_hit_c));
            return;
        }
        if (TextUtils.isEmpty(checkcode)) {
            showToast(getString(R.string.rg_hint_f));
            return;
        }

        // The names and values arrays pair up by position. ybmapMessage carries the Json_Date JSON
        // holding the encrypted term text, end date, rate, reason and remaining terms, and money
        // is sent encrypted as well.
        HttpDataRequest.RequestAll(ReDateChangeActivity.this, "https://gateway.example/miapp/app00066300.A1126/gateway",
                new String[]{"buztype", "ybmapMessage", "tel", "checkcode", "money"},
                new String[]{aes.encrypt("5895"),
                        gson.toJson(new Json_Date(aes.encrypt(termText), jkhtbh, aes.encrypt(loanenddate),
                                aes.encrypt(dkll), aes.encrypt(reason), aes.encrypt(remainterms), aes.encrypt("01"))),
                        tel, aes.encrypt(checkcode), aes.encrypt("0")},
                new HttpDataRequest.CallBackJson() {
                    @Override
                    public void CallBack(String result) {
                        // If the reply parses to null nothing is shown; otherwise the message is
                        // shown, and only a success code sets RESULT_OK and finishes.
                        Error_tip error_tip = GsonUtil.gson().fromJson(result, Error_tip.class);
                        if (error_tip != null && Error_Tip.SUCCESS.equals(error_tip.getRecode())) {
                            showToast(error_tip.getMsg());
                            ReDateChangeActivity.this.setResult(RESULT_OK);
                            finish();
                        } else if (error_tip != null) {
                            showToast(error_tip.getMsg());
                        }
                    }
                });
    }

    /**
     * Parses dateStr as yyyyMMdd, adds addmonthint months with Calendar.add and formats the result
     * back to yyyyMMdd. Calendar.add keeps the day within the new month, so 20200131 plus 1 month
     * gives 20200229.
     */
    public static String getAfterMonth(String dateStr, int addmonthint) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        Date date = null;
        try {
            date = sdf.parse(dateStr);
        } catch (Exception e) {
        }
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, addmonthint);
        date = calendar.getTime();
        return sdf.format(date);
    }

    @OnClick({R.id.tv_date_send, R.id.tv_date_submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Asks SenSmSNo to send the SMS code, the same way the account screen does; tvDateSend is
        // handed along with the request.
        if (id == R.id.tv_date_send) {
            Json_SendSms sendSms = new Json_SendSms(aes.encrypt("3"), tel, userid, username);
            App_Method.SenSmSNo(this, aes, toast, tvDateSend, sendSms);
        } else if (id == R.id.tv_date_submit) {
            Submit();
        }
    }
}
