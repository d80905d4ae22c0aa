/*
 * Drives the SMS-code login screen: the user enters ID number, phone, password and an SMS code,
 * asks for the code through App_Method.SenSmSNo, and submits everything to the login gateway with
 * each sensitive value AES-encrypted. onResume loads the last successful ID and phone from
 * SharedPrefs into idCard_number and phone_number and shows them masked. Both send and submit swap
 * a masked entry back for these stored values, so the masking depends on onResume having run
 * first. On a successful reply the ID and phone are stored again and Login_Method.SaveUserInfo
 * receives the parsed Login bean.
 */
package com.melriza.jyfund.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.melriza.jyfund.R;
import com.melriza.jyfund.centernext.FindPassActivity;
import com.melriza.jyfund.classpage.Login;
import com.melriza.jyfund.classpage.Login_Method;
import com.melriza.lib_base.SharedPrefs;
import com.melriza.lib_base.baseview.BaseToast;
import com.melriza.lib_base.http_json.Json_login;
import com.melriza.lib_base.https.AllDetailActivity;
import com.melriza.lib_base.https.App_Method;
import com.melriza.lib_base.https.Error_Tip;
import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_base.https.classPage.Json_SendSms;
import com.melriza.lib_base.https.utils.cipher.AES;

/**
 * 登录页面
 * 1：普通登录，需要验证手机验证码
 * 2：人脸识别登录--------无需验证手机验证码
 *
 */

public class LoginActivity extends AppCompatActivity {
    @BindView(R.id.lg_delete)
    ImageView lgDelete;
    @BindView(R.id.lg_et_phone)
    EditText lgEtPhone;
    @BindView(R.id.lg_et_pass)
    EditText lgEtPass;
    @BindView(R.id.lg_et_sms)
    EditText lgEtSms;
    @BindView(R.id.lg_tv_send)
    TextView lgTvSend;
    @BindView(R.id.lg_tv_login)
    TextView lgTvLogin;
    @BindView(R.id.lg_tv_forget)
    TextView lgTvForget;
    @BindView(R.id.lg_et_userId)
    EditText lgEtUserId;
    BaseToast toast;
    /**
     * Created once in onCreate and reused for every encrypt call on this screen, both for the SMS
     * request and for the login request.
     */
    AES aes;


    String str;
    /**
     * Set by Rq_Login_subMit and read again inside its response callback, which stores them.
     * Keeping them as fields lets the callback see the unmasked values chosen before the request.
     */
    String tel;
    String bodyCardNumber;
    Gson gson;
    /**
     * Full ID and phone last stored in SharedPrefs, loaded by onResume. They stay null until a
     * login has succeeded once, and they replace a masked entry when sending or submitting.
     */
    String idCard_number;
    String phone_number;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // requestWindowFeature must be called before setContentView, otherwise the platform
        // rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // KITKAT_WATCH is API 20, so this branch runs on API 21 and up. There the bar is coloured
        // directly: FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set and the translucent flag added
        // above cleared, or setStatusBarColor has no visible effect.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            //5.0以上会检测两个参数
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.all_color)); //状态栏颜色，不能是透明 *重要*
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//黑色状态栏
        }
        // Binding has to follow setContentView because it looks the views up in the inflated
        // layout. It fills the @BindView fields and wires onViewClicked.
        ButterKnife.bind(this);
        aes = new AES();
        toast = BaseToast.createToastConfig();
        gson = new Gson();

    }

    /**
     * One handler serves all six clickable views, dispatched on the view id.
     */
    @OnClick({R.id.lg_delete, R.id.login_xiyi, R.id.lg_tv_send, R.id.lg_tv_login, R.id.lg_tv_forget, R.id.lg_tv_loginFace})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lg_delete:    //删除
                LoginActivity.this.finish();
                break;
            case R.id.login_xiyi:
                Intent intent = new Intent(LoginActivity.this, AllDetailActivity.class);
                intent.putExtra("title_id","166");
                intent.putExtra("TITLE",getString(R.string.login_xiyi));
                startActivity(intent);
                break;
            case R.id.lg_tv_send:   //发送短信
                String phone = lgEtPhone.getText().toString().trim();
                String userId = lgEtUserId.getText().toString().trim();
                // The ID is checked before the phone, so with both empty the ID prompt is the one
                // shown.
                if (TextUtils.isEmpty(userId)) {
                    toast.ToastShow(LoginActivity.this, getString(R.string.login_userId));
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    toast.ToastShow(LoginActivity.this, getString(R.string.login_tel));
                    return;
                }
                /**
                 * 暗文格式
                 */
                if (userId.contains("****")) {
                    // A value containing **** is the masked text set by onResume, for example
                    // 138****5678, so the full stored number is sent in its place.
                    userId = idCard_number;
                }
                if (phone.contains("****")) {
                    phone = phone_number;
                }
                String smsyw= "3";
                // Every value, including the fixed type code, is AES-encrypted before it goes into
                // the request object.
                Json_SendSms send = new Json_SendSms(aes.encrypt(smsyw), aes.encrypt(phone), aes.encrypt(userId), aes.encrypt(""));
                App_Method.SenSmSNo(LoginActivity.this, aes, toast, lgTvSend, send);
                break;
            case R.id.lg_tv_login:  //登录
                Rq_Login_subMit();
                break;
            case R.id.lg_tv_forget: //忘记密码
                startActivity(new Intent(LoginActivity.this, FindPassActivity.class));
                break;
            case R.id.lg_tv_loginFace:
                startActivity(new Intent(LoginActivity.this, LoginFaceActivity.class));
                break;
        }
    }

    /**
     * Checks ID, phone, password and SMS code in that order, shows the first failure's toast and
     * returns, then posts the encrypted login. The length check runs on the raw text, so masked
     * values pass it: 138****5678 has 11 characters and 110101********1234 has 18.
     */
    void Rq_Login_subMit() {
        tel = lgEtPhone.getText().toString().trim();
        bodyCardNumber = lgEtUserId.getText().toString().trim();
        String pass = lgEtPass.getText().toString().trim();
        String sms = lgEtSms.getText().toString().trim();
        if (TextUtils.isEmpty(bodyCardNumber)) {
            toast.ToastShow(LoginActivity.this, getString(R.string.login_userId));
            return;
        }
        if (TextUtils.isEmpty(tel)) {
            toast.ToastShow(LoginActivity.this, getString(R.string.login_tel));
            return;
        }
        if (TextUtils.isEmpty(pass)) {
            toast.ToastShow(LoginActivity.this, getString(R.string.login_pass));
            return;
        }
        if (TextUtils.isEmpty(sms)) {
            toast.ToastShow(LoginActivity.this, getString(R.string.login_hint_sms));
            return;
        }
        if (bodyCardNumber.length() != 18 || tel.length() != 11) {
            toast.ToastShow(LoginActivity.this, "请输入正确的身份证号或电话号码");
            return;
        }
        /**
         * 暗文格式
         */
        if (bodyCardNumber.contains("****")) {
            bodyCardNumber = idCard_number;
        }
        if (tel.contains("****")) {
            tel = phone_number;
        }
        // channelId falls back to an empty string when none is stored, and it is the only value
        // sent unencrypted.
        String channelId = (String) SharedPrefs.getValueNoClear(LoginActivity.this, "channelId", "");

        String buztype = "5432";
        // Names and values are parallel arrays matched by index: buztype, the Gson JSON of a
        // Json_login holding four encrypted values, tel encrypted again, and channelId.
        HttpDataRequest.RequestAll(LoginActivity.this,
                "https://gateway.example/miapp/app00066300.A1003/gateway",
                new String[]{"buztype", "ybmapMessage", "tel", "channelId"},
                new String[]{aes.encrypt(buztype), gson.toJson(new Json_login(aes.encrypt(tel), aes.encrypt(sms), aes.encrypt(pass), aes.encrypt(bodyCardNumber))),
                        aes.encrypt(tel), channelId},
                new HttpDataRequest.CallBackJson() {
                    @Override
                    public void CallBack(String result) {
                        Login bean = gson.fromJson(result, Login.class);
                        // A null bean or a recode other than Error_Tip.SUCCESS ends here; a null
                        // bean shows the network-error text, and any other failure shows the
                        // server's msg.
                        if (bean == null || !Error_Tip.SUCCESS.equals(bean.getRecode())) {
                            toast.ToastShow(LoginActivity.this, bean == null ? "网络错误" : bean.getMsg());
                            return;
                        }
                        // The full ID and phone are stored only after success, so onResume can
                        // prefill them masked on the next visit.
                        SharedPrefs.putValueNoClear(LoginActivity.this, "phone_number", tel);
                        SharedPrefs.putValueNoClear(LoginActivity.this, "idCard_number", bodyCardNumber);
                        new Login_Method().SaveUserInfo(LoginActivity.this, aes, bean);
                    }
                });
    }

    /**
     * Runs on every return to this screen, so the ID and phone fields are refilled from storage
     * and typed text in them is replaced. If either stored value is empty, both fields are
     * cleared.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String IdCardNumber = (String) SharedPrefs.getValueNoClear(LoginActivity.this, "idCard_number", "");
        String phoneNumber = (String) SharedPrefs.getValueNoClear(LoginActivity.this, "phone_number", "");
        if (TextUtils.isEmpty(phoneNumber) || TextUtils.isEmpty(IdCardNumber)) {
            lgEtUserId.setText("");
            lgEtPhone.setText("");
        } else {
            phone_number = phoneNumber;
            idCard_number = IdCardNumber;
            int phon_len = phone_number.length();
            int idCard_len = idCard_number.length();
            // Only an 11-character phone is masked: 13812345678 shows as 138****5678. A phone of
            // any other length leaves the field as it was.
            if (phon_len == 11) {
                lgEtPhone.setText(phone_number.substring(0, 3)
                        + "****" + phone_number.substring(phon_len - 4, phon_len));
            }
            // IDs longer than 11 characters keep their first six and last four characters with
            // eight stars between. For example, 110101199001011234 shows as 110101********1234;
            // shorter IDs leave the field untouched.
            if (idCard_len > 11) {
                lgEtUserId.setText(idCard_number.substring(0, 6)
                        + "********" + idCard_number.substring(idCard_len - 4, idCard_len));
            }
        }
    }
}
