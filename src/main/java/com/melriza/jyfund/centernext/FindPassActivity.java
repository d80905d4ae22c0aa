/*
 * Resets a forgotten password without signing in. The user enters name, phone and zjhm and
 * requests an SMS code through App_Method.SenSmSNo. Submit then checks the new password, entered
 * twice, together with the code, and posts everything encrypted through
 * HttpDataRequest.RequestAll. A successful reply shows the server message and closes the screen;
 * any other reply goes to Error_Tip.SetErrorPT. Unlike the change-password screen, every
 * identifying value comes from the form rather than from stored login state.
 */
package com.melriza.jyfund.centernext;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melriza.jyfund.R;
import com.melriza.jyfund.classpage.Json_findPass;
import com.melriza.lib_base.BASEActivity;
import com.melriza.lib_base.classpage.Error_tip;
import com.melriza.lib_base.https.App_Method;
import com.melriza.lib_base.https.Error_Tip;
import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_base.https.classPage.Json_SendSms;
import com.melriza.lib_base.https.common.GsonUtil;

public class FindPassActivity extends BASEActivity {
    @BindView(R.id.fd_pass)
    EditText fdPass;
    @BindView(R.id.fd_newPass)
    EditText fdNewPass;
    @BindView(R.id.fd_trueName)
    EditText fdTrueName;
    @BindView(R.id.fd_zjhm)
    EditText fdZjhm;
    @BindView(R.id.fd_sjhm)
    EditText fdSjhm;
    @BindView(R.id.fd_code)
    EditText fdCode;
    @BindView(R.id.fd_sendSms)
    TextView fdSendSms;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_find_pass,1);
        ButterKnife.bind(this);
        SetTitle(getString(R.string.login_forget));
    }

    @OnClick({R.id.fd_sendSms, R.id.fd_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Checks run in order: name empty, phone empty, phone length not 11, zjhm empty. Only
            // the first failure shows its toast, so a 10-digit phone with an empty zjhm reports
            // just the phone error.
            case R.id.fd_sendSms:
                String trueName=fdTrueName.getText().toString().trim();//姓名
                String sjhm=fdSjhm.getText().toString().trim();//手机
                String zjhm=fdZjhm.getText().toString().trim();//证件号码
                if (TextUtils.isEmpty(trueName)){
                    showToast(getString(R.string.fd_a_hint));
                }else {
                    if (TextUtils.isEmpty(sjhm)){
                        showToast(getString(R.string.fd_f_hint));
                    }else {
                        if (sjhm.length()!=11){
                            showToast("输入手机号码有误");
                        }else {
                            if (TextUtils.isEmpty(zjhm)){
                                showToast(getString(R.string.fd_e_hint));
                            }else {
                                // All four values are typed by the user, so each is encrypted
                                // here, including the constant in the first argument.
                                Json_SendSms json_sendSms=new Json_SendSms(aes.encrypt("3"),aes.encrypt(sjhm),aes.encrypt(zjhm),aes.encrypt(trueName));
                                App_Method.SenSmSNo(this,aes,toast,fdSendSms,json_sendSms);
                            }
                        }

                    }
                }
                break;
            case R.id.fd_submit:
                Submit();
                break;
        }
    }

    /**
     * 提交验证码
     */
    void Submit() {
        String pass=fdPass.getText().toString().trim();
        String newPass=fdNewPass.getText().toString().trim();
        String trueName=fdTrueName.getText().toString().trim();
        String zjhm=fdZjhm.getText().toString().trim();
        String sjhm=fdSjhm.getText().toString().trim();
        String code=fdCode.getText().toString().trim();
        // Submit checks in this order: phone empty, phone length, zjhm empty, any of the other
        // four empty, passwords differ, password shorter than 6. For example, "12345" typed twice
        // fails only at the length check, while "123456" passes.
        if (TextUtils.isEmpty(sjhm)){
            showToast(getString(R.string.fd_f_hint));
        }else {
            if (sjhm.length()!=11){
                showToast("输入手机号码有误");
            }else {

                if (TextUtils.isEmpty(zjhm)){
                    showToast(getString(R.string.fd_e_hint));
                }else {
                    if (TextUtils.isEmpty(pass)||TextUtils.isEmpty(newPass)||TextUtils.isEmpty(trueName)||TextUtils.isEmpty(code)){
                          showToast("您还有未输入项！请先输入");
                    }else {

                        if (!pass.equals(newPass)){
                            showToast("两次输入密码不一致");
                        }else {
                            // The length is measured after trimming, so spaces around the password
                            // do not count toward the 6 characters.
                            if (pass.length()<6){
                                showToast("请输入6位以上密码");
                            }else {
                                    Json_findPass json_findPass=new Json_findPass();
                                    // Only the name and zjhm go inside the JSON body; phone, code
                                    // and both passwords are sent as separate encrypted
                                    // parameters.
                                    json_findPass.setXingming(aes.encrypt(trueName));
                                    json_findPass.setZjhm(aes.encrypt(zjhm));
                                // Seven keys are matched by index to seven values. checkflag gets
                                // an encrypted constant, and password and newpassword both carry
                                // the same confirmed value.
                                HttpDataRequest.RequestAll(this, "https://gateway.example/miapp/app00066300.A1160/gateway", new String[]{"buztype","ybmapMessage","tel","checkcode","checkflag","password","newpassword"},
                                        new String[]{aes.encrypt("5437"), GsonUtil.gson().toJson(json_findPass),aes.encrypt(sjhm),aes.encrypt(code),aes.encrypt("1"),aes.encrypt(pass),aes.encrypt(newPass)}, new HttpDataRequest.CallBackJson() {
                                            @Override
                                            public void CallBack(String result) {
                                                Error_tip error_tip=GsonUtil.gson().fromJson(result,Error_tip.class);
                                                // As on the change-password screen, a null or
                                                // non-success reply is handed to
                                                // Error_Tip.SetErrorPT and the screen stays open.
                                                if (error_tip != null && error_tip.getRecode().equals(Error_Tip.SUCCESS)){
                                                    showToast(error_tip.getMsg());
                                                    finish();
                                                }else {
                                                    Error_Tip.SetErrorPT(FindPassActivity.this, toast, error_tip);
                                                }
                                            }
                                        });
                            }
                        }
                    }
                }
            }
        }


    }
}
