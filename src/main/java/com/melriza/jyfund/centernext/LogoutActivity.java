/*
 * Closes a signed-in account after SMS confirmation. onCreate shows the decrypted phone through
 * NumberUtils.HideCardNo. The send button requests a code with the stored encrypted tel, userid
 * and username. Submit posts the code; on success it clears SharedPrefs and the app cache, opens
 * LoginActivity and finishes, otherwise it passes the reply to Error_Tip.SetErrorPT.
 */
package com.melriza.jyfund.centernext;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melriza.jyfund.R;
import com.melriza.jyfund.classpage.Logout;
import com.melriza.jyfund.login.LoginActivity;
import com.melriza.lib_base.BASEActivity;
import com.melriza.lib_base.SharedPrefs;
import com.melriza.lib_base.UtilsClass.DataCleanManager;
import com.melriza.lib_base.UtilsClass.NumberUtils;
import com.melriza.lib_base.classpage.RecodeMsg;
import com.melriza.lib_base.https.App_Method;
import com.melriza.lib_base.https.Error_Tip;
import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_base.https.classPage.Json_SendSms;

public class LogoutActivity extends BASEActivity {
    @BindView(R.id.logout_tv_phone)
    TextView logoutTvPhone;
    @BindView(R.id.logout_et_checkcode)
    EditText logoutEtCheckcode;
    @BindView(R.id.logout_tv_send)
    TextView logoutTvSend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_logout, 1);
        SetTitle(getString(R.string.logout_title));
        ButterKnife.bind(this);
        Log.v("ViseLog","---"+aes.decrypt(tel));
        // This needs ButterKnife.bind to have run first, since logoutTvPhone is assigned during
        // binding.
        logoutTvPhone.setText(NumberUtils.HideCardNo(aes.decrypt(tel)));
    }

    @OnClick({R.id.logout_tv_send, R.id.logout_tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.logout_tv_send:
                Json_SendSms json_sendSms = new Json_SendSms(aes.encrypt("3"), tel, userid, username);
                App_Method.SenSmSNo(this, aes, toast, logoutTvSend, json_sendSms);
                break;
            case R.id.logout_tv_submit:
                String checkcode = logoutEtCheckcode.getText().toString().trim();
                // The code is trimmed, so a blank entry stops here with a toast and no request is
                // made.
                if (TextUtils.isEmpty(checkcode)) {
                    showToast("请输入短信验证码");
                } else {
                    Submit(checkcode);
                }
                break;
        }
    }

    void Submit(String checkcode) {
        // This call passes one value array and no key array, so it uses a different RequestAll
        // overload from the other two screens. The values are the encrypted constant, the Logout
        // JSON, tel, userid and the encrypted code.
        HttpDataRequest.RequestAll(this, "https://gateway.example/miapp/app00066300.A0015/gateway", new String[]{aes.encrypt("5444"), gson.toJson(new Logout(tel,username,userid,aes.encrypt(checkcode))), tel, userid, aes.encrypt(checkcode)}, new HttpDataRequest.CallBackJson() {
            @Override
            public void CallBack(String result) {
                RecodeMsg recodeMsg = gson.fromJson(result, RecodeMsg.class);
                if (recodeMsg != null && recodeMsg.getRecode().equals(Error_Tip.SUCCESS)) {
                    // Stored preferences and the cache are cleared before LoginActivity starts, so
                    // it opens with both already empty.
                    SharedPrefs.clearValues(LogoutActivity.this);
                    DataCleanManager.clearAllCache(LogoutActivity.this);
                    Intent intent=new Intent(LogoutActivity.this,LoginActivity.class);
                    startActivity(intent);
                    showToast(recodeMsg.getMsg());
                    // finish removes this screen, so going back from the login screen does not
                    // return here.
                    finish();
                } else {
                    Error_Tip.SetErrorPT(LogoutActivity.this, toast, recodeMsg);
                }
            }
        });
    }

}
