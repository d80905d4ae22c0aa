/*
 * Lets a signed-in user change their password. onCreate shows the decrypted phone number with its
 * middle masked. The send button asks App_Method.SenSmSNo for an SMS code. Submit checks the four
 * inputs, encrypts them and posts them through HttpDataRequest.RequestAll. On success it shows the
 * server message and closes the screen; any other reply goes to Error_Tip.SetErrorPT. aes, tel,
 * userid, username, zjhm and toast are inherited from BASEActivity and must be ready before
 * onCreate's body runs.
 */
package com.melriza.jyfund.centernext;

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
import com.melriza.jyfund.classpage.Json_EditPas;
import com.melriza.lib_base.BASEActivity;
import com.melriza.lib_base.classpage.Error_tip;
import com.melriza.lib_base.https.App_Method;
import com.melriza.lib_base.https.Error_Tip;
import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_base.https.classPage.Json_SendSms;
import com.melriza.lib_base.https.common.GsonUtil;

public class EditPassActivity extends BASEActivity {
    @BindView(R.id.ep_name)
    TextView epName;
    @BindView(R.id.ep_oldPass)
    EditText epOldPass;
    @BindView(R.id.ep_newPass)
    EditText epNewPass;
    @BindView(R.id.ep_newPassNew)
    EditText epNewPassNew;
    @BindView(R.id.ep_checkcode)
    EditText epCheckcode;
    @BindView(R.id.ep_sendSms)
    TextView epSendSms;
    /**
     * Plain-text copy of the inherited tel, filled in onCreate and used only to build the masked
     * label.
     */
    String newtel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, because binding looks up required
        // views in it and throws when one is missing.
        BaseSetContentView(R.layout.activity_edit_pass,1);
        ButterKnife.bind(this);
        SetTitle(getString(R.string.per_a));

        // tel is held encrypted, so it is decrypted here for display, while the send and submit
        // requests still pass the encrypted tel unchanged.
        newtel=aes.decrypt(tel);
        Log.i("ViseLog",tel);
        Log.i("ViseLog",newtel);
        // Numbers longer than 8 characters keep the first 3 and last 4 characters, so
        // "13812345678" becomes "138****5678". Shorter values are shown whole, which also keeps
        // the substring bounds from overlapping.
        if (newtel.length()>8) {
            epName.setText(newtel.substring(0, 3) + "****" + newtel.substring(newtel.length() - 4, newtel.length()));//替换手机号中间四位为*
        }else {
            epName.setText(newtel);
        }
    }
    @OnClick({R.id.ep_sendSms, R.id.ep_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ep_sendSms:
                // Only the first argument is encrypted here; tel is passed already encrypted, and
                // userid and username are passed as held.
                Json_SendSms json_sendSms=new Json_SendSms(aes.encrypt("3"),tel,userid,username);
                App_Method.SenSmSNo(this,aes,toast,epSendSms,json_sendSms);
                break;
            case R.id.ep_submit:

                Submit();
                break;
        }
    }

    /**
     * 提交
     */
    void Submit() {
        String oldPas=epOldPass.getText().toString().trim();
        String newPas=epNewPass.getText().toString().trim();
        String newPasNew=epNewPassNew.getText().toString().trim();
        String code=epCheckcode.getText().toString().trim();
        // Values are trimmed first, so a field holding only spaces counts as empty and is reported
        // by the same toast.
        if (TextUtils.isEmpty(oldPas)||TextUtils.isEmpty(newPas)||TextUtils.isEmpty(newPasNew)||TextUtils.isEmpty(code)){
            showToast("您还有未输入项！请先输入");
        }else {
            // The two new-password fields are compared only after all four fields are filled; this
            // screen sets no minimum length.
            if (!newPas.equals(newPasNew)){
                showToast("两次输入密码不一致");
            }else {
                Json_EditPas json_editPas=new Json_EditPas();
                // The old password goes into Dlmm, the new password is encrypted into both Pwd and
                // Password, and zjhm is copied as the base class holds it.
                json_editPas.setDlmm(aes.encrypt(oldPas));
                json_editPas.setPwd(aes.encrypt(newPas));
                json_editPas.setPassword(aes.encrypt(newPas));
                json_editPas.setZjhm(zjhm);
                // Keys and values are parallel arrays matched by index: buztype with an encrypted
                // constant, ybmapMessage with the JSON of json_editPas, tel with the stored tel,
                // and checkcode with the encrypted code.
                HttpDataRequest.RequestAll(this, "https://gateway.example/miapp/app00066300.A1159/gateway", new String[]{"buztype","ybmapMessage","tel","checkcode"},
                        new String[]{aes.encrypt("5448"), GsonUtil.gson().toJson(json_editPas),tel,aes.encrypt(code)}, new HttpDataRequest.CallBackJson() {
                            @Override
                            public void CallBack(String result) {
                                Error_tip error_tip=GsonUtil.gson().fromJson(result,Error_tip.class);
                                // Gson returns null for an empty reply, so the null check sends
                                // that case to the error branch instead of reading a field.
                                if (error_tip != null && error_tip.getRecode().equals(Error_Tip.SUCCESS)){
                                    showToast(error_tip.getMsg());
                                    // The screen closes only on success; on failure it stays open
                                    // with the entered values for another try.
                                    finish();
                                }else {
                                    Error_Tip.SetErrorPT(EditPassActivity.this, toast, error_tip);
                                }
                            }
                        });
            }

        }
    }
}
