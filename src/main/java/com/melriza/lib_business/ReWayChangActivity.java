/*
 * Lets the user change the repayment mode: the new mode arrives as an Intent extra, and the
 * contract number, phone, user id and name come from SharedPrefs in onCreate. A tap on tv_reway_d
 * asks the server for an SMS code. A tap on tv_reway_e runs Submit, which checks the reason and
 * code, builds the encrypted request and, on a success recode, returns RESULT_OK to the caller and
 * closes.
 */
package com.melriza.lib_business;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.melriza.lib_business.classpage.Json_ReWay;

/*
* 变更还款方式
* */
public class ReWayChangActivity extends BASEActivity {
    @BindView(R.id.et_reway_b)
    EditText etRewayB;
    @BindView(R.id.et_reway_c)
    EditText etRewayC;
    @BindView(R.id.tv_reway_a)
    TextView tvRewayA;
    @BindView(R.id.tv_reway_d)
    TextView tvRewayD;
    /**
     * Filled once in onCreate and reused by both the SMS request and Submit; each preference read
     * falls back to an empty string when the key is absent.
     */
    String jkhtbh;
    String tel;
    String newrepaymode;
    String userid;
    String username;
    Intent intent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_rewaychang, 1);
        ButterKnife.bind(this);
        intent = getIntent();
        // With no launching Intent the activity closes at once, and the fields above stay unset.
        if (intent != null) {
            newrepaymode = intent.getStringExtra("newrepaymode");
            jkhtbh = (String) SharedPrefs.getValue(this, "jkhtbh", "");
            tel = (String) SharedPrefs.getValue(this, "tel", "");
            userid = (String) SharedPrefs.getValue(this, "userid", "");
            username = (String) SharedPrefs.getValue(this, "username", "");
            SetTitle(intent.getStringExtra("TITLE"));
            tvRewayA.setText(newrepaymode);
        } else {
            finish();
        }
    }

    @OnClick({R.id.tv_reway_d, R.id.tv_reway_e})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_reway_d) {
            //获取手机验证码
            Json_SendSms sendSms = new Json_SendSms(aes.encrypt("3"),
                    tel,
                    userid, username);
            // SenSmSNo receives tvRewayD along with the payload; the first Json_SendSms value is
            // the encrypted "3", and the other three are passed as read from preferences.
            App_Method.SenSmSNo(this, aes, toast, tvRewayD, sendSms);
        } else if (id == R.id.tv_reway_e) {
            //提交数据
            Submit();
        }
    }

    void Submit() {
        String reason = etRewayB.getText().toString().trim();
        String checkcode = etRewayC.getText().toString().trim();
        // Both inputs are trimmed first, so a reason or code made only of spaces counts as empty
        // and stops the submit with a hint toast.
        if (TextUtils.isEmpty(reason)) {
            showToast(getString(R.string.reway_hint_b));
            return;
        }
        if (TextUtils.isEmpty(checkcode)) {
            showToast(getString(R.string.rg_hint_f));
            return;
        }
        String repayModeCode;
        // Picks the mode code by exact comparison with the debj string resource: a match sends
        // "02", and any other text sends "01".
        if (newrepaymode.equals(getString(R.string.debj))) {
            repayModeCode = "02";
        } else {
            repayModeCode = "01";
        }
        // Only tel is sent as stored. buztype, checkcode, and the reason and mode code inside
        // Json_ReWay go through aes.encrypt, while jkhtbh enters Json_ReWay unchanged.
        HttpDataRequest.RequestAll(this, "https://fund-gateway.example/miapp/app00066300.A1120/gateway",
                new String[]{"buztype", "ybmapMessage", "tel", "checkcode"},
                new String[]{aes.encrypt("5893"),
                        gson.toJson(new Json_ReWay(jkhtbh, aes.encrypt(reason), aes.encrypt(repayModeCode))), tel, aes.encrypt(checkcode)},
                new HttpDataRequest.CallBackJson() {
                    @Override
                    public void CallBack(String s) {
                        // A response that parses to null shows nothing and leaves the screen open;
                        // a non-success recode only shows the server message, so the user can
                        // correct the input and submit again.
                        Error_tip errortip = GsonUtil.gson().fromJson(s, Error_tip.class);
                        if (errortip != null && Error_Tip.SUCCESS.equals(errortip.getRecode())) {
                            showToast(errortip.getMsg());
                            ReWayChangActivity.this.setResult(RESULT_OK);
                            finish();
                        } else if (errortip != null) {
                            showToast(errortip.getMsg());
                        }
                    }
                });
    }
}
