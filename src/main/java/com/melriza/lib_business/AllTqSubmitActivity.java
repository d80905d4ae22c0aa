/*
 * Runs the last step of five fund withdrawal flows: an SMS code is requested, then the withdrawal
 * is posted together with that code. onCreate reads FLAG from the launching intent and
 * deserializes the one matching payload from the Serializable extra. flag_act and that payload are
 * the state that onClick, Submit and SBSubmit share. For flag 4, a successful submit closes the
 * screen at once with RESULT_OK. Every other flag goes on to SBSubmit, which files an application
 * record in a second request and then shows a dialog to close the screen or open SBSelectActivity.
 */
package com.melriza.lib_business;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melriza.lib_base.BASEActivity;
import com.melriza.lib_base.UtilsClass.NumberUtils;
import com.melriza.lib_base.SharedPrefs;
import com.melriza.lib_base.classpage.Error_tip;
import com.melriza.lib_base.dialog.DialogUIUtils;
import com.melriza.lib_base.https.App_Method;
import com.melriza.lib_base.https.Error_Tip;
import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_base.https.classPage.Json_SendSms;
import com.melriza.lib_base.https.common.GsonUtil;
import com.melriza.lib_business.classpage.Json_CHDKTQ_submit;
import com.melriza.lib_business.classpage.Json_GFTQ_Submit;
import com.melriza.lib_business.classpage.Json_Ltxtq_submit;
import com.melriza.lib_business.classpage.Json_SBSubmit;
import com.melriza.lib_business.classpage.Json_TQHK_Submit;
import com.melriza.lib_business.classpage.Json_allTQ;
import com.melriza.lib_business.classpage.Json_zftqSubmit;

public class AllTqSubmitActivity extends BASEActivity implements View.OnClickListener{
    Intent activityIntent;
    EditText etCheckcode;
    TextView etSend;
    /**
     * Read from the FLAG extra, which defaults to 0. The values 1 to 5 pick which payload field is
     * filled, which endpoint onClick posts to, and whether SBSubmit follows.
     */
    int flag_act;
    /**
     * Set only for flags 1, 2, 3 and 5. SBSubmit copies these into the application record as its
     * title and workflow code, so flag 4 leaves them null and never reaches SBSubmit.
     */
    String request_title;
    String request_wtlcbh;
    /**
     * Per screen, only the payload that matches flag_act gets filled, and each one comes from the
     * same Serializable extra.
     */
    Json_GFTQ_Submit submit_gf;
    Json_Ltxtq_submit submit;
    Json_TQHK_Submit submit_tqhk;
    Json_CHDKTQ_submit submit_ch;
    Json_zftqSubmit submit_zftq;
    String title;
    TextView tvSubmit;
    TextView tvphone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_ltxtq__next,1);
        etCheckcode = findViewById(R.id.et_checkcode);
        etSend = findViewById(R.id.et_send);
        tvSubmit = findViewById(R.id.tv_submit);
        tvphone = findViewById(R.id.tv_phone);
        activityIntent = getIntent();
        // Both click listeners are attached only inside this block, so without an intent neither
        // button responds.
        if (activityIntent != null){
            title = activityIntent.getStringExtra("TITLE");
            SetTitle(title);
            flag_act = activityIntent.getIntExtra("FLAG", 0);
            // tel is an inherited value kept encrypted. It is decrypted only for display and then
            // masked by HideCardNo.
            tvphone.setText(NumberUtils.HideCardNo(aes.decrypt(tel)));
            if (flag_act == 2){
                request_title = "离退休提取";
                request_wtlcbh = "QDLTXTQ";
                submit =  (Json_Ltxtq_submit) activityIntent.getSerializableExtra("Serializable");
            }else if (flag_act == 1){
                request_title = "还贷提取";
                request_wtlcbh = "QDHDTQ";
                submit_ch = (Json_CHDKTQ_submit) activityIntent.getSerializableExtra("Serializable");
            }else if (flag_act == 3){ //购房提取
                request_title = "购房提取";
                request_wtlcbh = "QDGFTQ";
                submit_gf = (Json_GFTQ_Submit )activityIntent.getSerializableExtra("Serializable");
            }else if (flag_act == 5){
                request_title = "租房提取";
                request_wtlcbh = "QDZFTQ";
                submit_zftq = (Json_zftqSubmit) activityIntent.getSerializableExtra("Serializable");
            }else if (flag_act == 4){
                // Flag 4 sets no title or workflow code because its success path finishes directly
                // instead of filing an application.
                submit_tqhk = (Json_TQHK_Submit) activityIntent.getSerializableExtra("Serializable");
            }
            tvSubmit.setOnClickListener(this);
            etSend.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.et_send) {
            //发短信
            Json_SendSms sendSms = new Json_SendSms(aes.encrypt("3"), tel, userid, username);
            App_Method.SenSmSNo(this,aes,toast,etSend,sendSms);
        } else if (id == R.id.tv_submit) {
            // Flags 1 to 3 send the payload's toTqString form, while 4 and 5 send the whole object
            // as JSON. Flag 4 takes its amount from getAhdrepayamt instead of getDrawamt, and any
            // other flag matches no branch, so the tap does nothing.
            if (flag_act == 1){
                Submit("https://gateway.example/miapp/app00066300.A1139/gateway", "5368", submit_ch.getDrawamt(), submit_ch.toTqString());
            }else if (flag_act == 2){
                Submit("https://gateway.example/miapp/app00066300.A1134/gateway", "5365", submit.getDrawamt(), submit.toTqString());
            }else if (flag_act == 3){ //购房提取
                Submit("https://gateway.example/miapp/app00066300.A1148/gateway", "5379", submit_gf.getDrawamt(), submit_gf.toTqString());
            }else if (flag_act == 4){
                Submit("https://gateway.example/miapp/app00066300.A1155/gateway", "5361", submit_tqhk.getAhdrepayamt(), gson.toJson(submit_tqhk));
            }else if (flag_act == 5){
                Submit("https://gateway.example/miapp/app00066300.A1129/gateway", "5372", submit_zftq.getDrawamt(), gson.toJson(submit_zftq));
            }
        }
    }

    /**
     * The names and values arrays pair by index: buztype goes with the encrypted business code,
     * ybmapMessage with the payload, checkcode with the encrypted SMS code, and money with drawamt
     * exactly as the caller passed it.
     */
    void Submit(String url, String buztype, String drawamt, String ybmapMessage){
        String sms = etCheckcode.getText().toString().trim();
        // A code that is empty after trimming stops here with a hint toast and sends no request.
        if (!TextUtils.isEmpty(sms)){
            HttpDataRequest.RequestAll(this, url, new String[]{"buztype", "ybmapMessage", "tel", "checkcode", "money"},
                    new String[]{aes.encrypt(buztype), ybmapMessage, tel, aes.encrypt(sms), drawamt}, new HttpDataRequest.CallBackJson() {
                        @Override
                        public void CallBack(String json) {
                            final Error_tip error_tip = GsonUtil.gson().fromJson(json, Error_tip.class);
                            // Success means a parsed reply whose recode equals Error_Tip.SUCCESS.
                            // A reply that parses to null shows nothing at all.
                            if (error_tip != null && Error_Tip.SUCCESS.equals(error_tip.getRecode())){
                                // Flag 4 ends here with RESULT_OK. Every other flag needs the
                                // follow-up application request in SBSubmit before the caller is
                                // told of success.
                                if (flag_act == 4) {
                                    showToast(error_tip.getMsg());
                                    setResult(RESULT_OK);
                                    finish();
                                } else {
                                    SBSubmit();
                                }
                            }else if (error_tip != null){
                                showToast(error_tip.getMsg());
                            }
                        }
                    });
        } else {
            showToast(getString(R.string.login_hint_sms));
        }
    }

    /**
     * Runs only after Submit succeeds. It builds the application record from the decrypted
     * account, name and ID number plus fixed channel and type codes, attaches the flag-specific
     * business data, and posts it.
     */
    void SBSubmit(){
        Json_SBSubmit sb = new Json_SBSubmit();
        sb.setSlh(String.valueOf(gettime()));
        sb.setQdbs("AD");
        sb.setSbrzh(aes.decrypt(grzh));
        sb.setSbrxm(aes.decrypt(username));
        sb.setSbrzjhm(aes.decrypt(zjhm));
        sb.setYhbs("0");
        sb.setTitle(request_title);
        sb.setWtlcbh(request_wtlcbh);
        sb.setJglx("1");
        // The institution code is read from SharedPrefs under accinstcode, falling back to the
        // given default, and is decrypted before use.
        sb.setZdjg(aes.decrypt((String)SharedPrefs.getValue(this, "accinstcode", "")));
        sb.setRwlx("1");
        sb.setIsScan("0");
        sb.setZdjs("07514001");
        Log.i("ViseLog",sb.toString());
        //业务实体
        if (flag_act == 1){
            sb.setYwsj(submit_ch.toString(aes, aes.decrypt(username), aes.decrypt(zjhm)));
        } else if (flag_act == 2){
            sb.setYwsj(submit.toString(aes,aes.decrypt(username), aes.decrypt(zjhm)));
        }else if (flag_act == 3){
            sb.setYwsj(submit_gf.toString(aes,aes.decrypt(username), aes.decrypt(zjhm)));
        }else if (flag_act == 5){
            sb.setYwsj(submit_zftq.toString(aes,aes.decrypt(username), aes.decrypt(zjhm)));
        }
        HttpDataRequest.RequestYWZN(this, "https://gateway.example/miapp/app00066300.A0011/gateway",
                new String[]{"buztype", "ybmapMessage", "wfTrcode"},
                new String[]{aes.encrypt("9901"), gson.toJson(sb), "api/apply/addApply.wf"}, new HttpDataRequest.CallBackJson() {
                    @Override
                    public void CallBack(String json) {
                        Json_allTQ js = GsonUtil.gson().fromJson(json, Json_allTQ.class);
                        // This endpoint reports success as returnCode "0" rather than through a
                        // recode.
                        if (js != null && "0".equals(js.getReturnCode())){
                            // The result is set before the dialog opens, so the caller receives
                            // RESULT_OK whichever button closes this screen.
                            setResult(RESULT_OK);
                            DialogUIUtils.showTwoButtonAlertDialog(AllTqSubmitActivity.this, "提示", title + "提交成功!",
                                    "确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            finish();
                                        }
                                    }, "去查询", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            startActivity(new Intent(AllTqSubmitActivity.this, SBSelectActivity.class));
                                            finish();
                                        }
                                    }, false);
                        } else if (js != null) {
                            // Both message fields of the reply are shown, joined by a space.
                            showToast(js.getMsg() + " " + js.getMessage());
                        }
                    }
                });
    }

    /**
     * Returns the whole seconds elapsed since the fixed millisecond constant, cast to int, for use
     * as the record's serial number. For example, a current time 60000 ms past the constant gives
     * 60000 / 1000 = 60.
     */
    int gettime(){
        long time = System.currentTimeMillis();
        long start = Long.parseLong("1567050361669");
        return (int) ((time - start) / 1000);
    }
}
