/*
 * Lets a user replace the bank account tied to a loan. onCreate takes the current bank name and
 * account from the launching intent and the user's identity from shared preferences. It then shows
 * the name, a masked id number, the bank and a masked account. On submit, the new account is first
 * checked against the bank through App_Method.VerBank. Only when that check reports success does
 * Submit send the encrypted change together with the SMS code; a success reply sets RESULT_OK and
 * closes the screen. A separate click asks App_Method.SenSmSNo to send that SMS code.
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
import com.melriza.lib_base.UtilsClass.NumberUtils;
import com.melriza.lib_base.SharedPrefs;
import com.melriza.lib_base.classpage.Error_tip;
import com.melriza.lib_base.http_json.Json_bank;
import com.melriza.lib_base.https.App_Method;
import com.melriza.lib_base.https.Error_Tip;
import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_base.https.classPage.Json_SendSms;
import com.melriza.lib_base.https.common.GsonUtil;
import com.melriza.lib_business.classpage.Json_ReAcc;

public class ReAccountActivity extends BASEActivity {

    @BindView(R.id.tv_reAcc_a)
    TextView tvReAccA;
    @BindView(R.id.tv_reAcc_b)
    TextView tvReAccB;
    @BindView(R.id.tv_reAcc_c)
    TextView tvReAccC;
    @BindView(R.id.tv_reAcc_d)
    TextView tvReAccD;
    @BindView(R.id.et_reAcc_e)
    EditText etReAccE;
    @BindView(R.id.et_reAcc_f)
    EditText etReAccF;
    @BindView(R.id.tv_reAcc_f)
    TextView tvReAccF;

    //银行名称，银行卡号
    String JBYH, HKZH;
    /**
     * Launching intent, read for the JBYH, HKZH and TITLE extras.
     */
    Intent it;

    //用户姓名，身份证号
    String username, userid;
    /**
     * Read from shared preferences in onCreate; the stored values are passed to requests unchanged
     * and decrypted with aes only for display.
     */
    String tel, jkhtbh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_reaccount, 1);
        ButterKnife.bind(this);

        it = getIntent();
        // Without an intent the screen closes at once and nothing is loaded or shown.
        if (it != null) {
            JBYH = it.getStringExtra("JBYH");
            HKZH = it.getStringExtra("HKZH");
            jkhtbh = (String) SharedPrefs.getValue(ReAccountActivity.this, "jkhtbh", "");
            tel = (String) SharedPrefs.getValue(ReAccountActivity.this, "tel", "");
            userid = (String) SharedPrefs.getValue(ReAccountActivity.this, "userid", "");
            username = (String) SharedPrefs.getValue(ReAccountActivity.this, "username", "");
            SetTitle(it.getStringExtra("TITLE"));

            tvReAccA.setText(aes.decrypt(username));
            // Both the id number and the account pass through NumberUtils.HideCardNo before they
            // are shown, so the full numbers never appear on screen.
            tvReAccB.setText(NumberUtils.HideCardNo(aes.decrypt(userid)));
            tvReAccC.setText(JBYH);
            tvReAccD.setText(NumberUtils.HideCardNo(HKZH));
        } else {
            finish();
        }
    }

    @OnClick({R.id.tv_reAcc_f, R.id.tv_reAcc_submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_reAcc_f) {
            // Only the first argument is encrypted here; tel, userid and username go in their
            // stored form.
            Json_SendSms sendSms = new Json_SendSms(aes.encrypt("3"), tel, userid, username);
            // The send view tvReAccF is handed to SenSmSNo along with the request.
            App_Method.SenSmSNo(this, aes, toast, tvReAccF, sendSms);
        } else if (id == R.id.tv_reAcc_submit) {
            // Final because it is read later inside the verification callback and passed to
            // Submit.
            final String account = etReAccE.getText().toString().trim();
            if (TextUtils.isEmpty(account)) {
                showToast(getString(R.string.reAcc_hint_e));
                return;
            }
            // The bank code comes from the bank name JBYH received from the intent, not from
            // anything the user types.
            final String bankCode = NumberUtils.getBankCode(JBYH);
            App_Method appMethod = new App_Method();
            // verify the new account against the bank before submitting
            appMethod.VerBank(ReAccountActivity.this, aes, toast, gson, new Json_bank(username,
                    aes.encrypt(account), aes.encrypt(bankCode)), new App_Method.ReturnSysstate() {
                @Override
                public void Sysstate(String Result) {
                    // Any result other than Error_Tip.SUCCESS leaves the screen as it is, so the
                    // change is sent only after the bank check passes.
                    if (Result.equals(Error_Tip.SUCCESS)) {
                        Submit(account);
                    }
                }
            });
        }
    }

    /**
     * The SMS code is checked only here, after the bank check has succeeded, so an empty code is
     * reported only after that round trip.
     */
    void Submit(String account) {
        String checkcode = etReAccF.getText().toString().trim();
        if (TextUtils.isEmpty(checkcode)) {
            showToast(getString(R.string.rg_hint_f));
            return;
        }
        // The names and values arrays pair up by position: buztype, then ybmapMessage holding the
        // Json_ReAcc JSON with the encrypted new account, then tel, then the encrypted checkcode.
        HttpDataRequest.RequestAll(ReAccountActivity.this, "https://gateway.example/miapp/app00066300.A1123/gateway",
                new String[]{"buztype", "ybmapMessage", "tel", "checkcode"},
                new String[]{aes.encrypt("5894"),
                        gson.toJson(new Json_ReAcc(jkhtbh, aes.encrypt(account), aes.encrypt("0"), username, userid)),
                        tel, aes.encrypt(checkcode)}, new HttpDataRequest.CallBackJson() {
                    @Override
                    public void CallBack(String result) {
                        // If the reply parses to null nothing is shown; otherwise the server's
                        // message is shown either way, and only a success code sets RESULT_OK and
                        // closes the screen.
                        Error_tip error_tip = GsonUtil.gson().fromJson(result, Error_tip.class);
                        if (error_tip != null && Error_Tip.SUCCESS.equals(error_tip.getRecode())) {
                            showToast(error_tip.getMsg());
                            ReAccountActivity.this.setResult(RESULT_OK);
                            finish();
                        } else if (error_tip != null) {
                            showToast(error_tip.getMsg());
                        }
                    }
                });
    }
}
