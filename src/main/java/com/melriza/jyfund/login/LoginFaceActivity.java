/*
 * Logs in by face verification instead of an SMS code. The user enters a name and an 18-character
 * ID; RequestFaceUrl sends them encrypted, along with the metaInfo string returned by
 * a_2.a().a(this), to one gateway. A success reply carrying bizNo and certifyUrl is passed to
 * OpenFace. When its callback reports resultStatus 9000, HttpLoginFaceNew sends the encrypted ID
 * to a second gateway, copies the returned LoginFace fields into a Login bean and hands it to
 * Login_Method.SaveUserInfo. It also stores the phone and ID in SharedPrefs under the same keys
 * LoginActivity reads. Each failure along the chain ends in a toast and stops it.
 */
package com.melriza.jyfund.login;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.android.verify.sdk.a_2;
import com.alipay.mobile.android.verify.sdk.c.a;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.melriza.jyfund.R;
import com.melriza.jyfund.classpage.Login;
import com.melriza.jyfund.classpage.LoginFace;
import com.melriza.jyfund.classpage.Login_Method;
import com.melriza.lib_base.SharedPrefs;
import com.melriza.lib_base.baseview.BaseToast;
import com.melriza.lib_base.http_json.Json_login;
import com.melriza.lib_base.https.Error_Tip;
import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_base.https.utils.cipher.AES;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录页面
 * 1：普通登录，需要验证手机验证码
 * 2：人脸识别登录--------无需验证手机验证码
 *
 */

public class LoginFaceActivity extends AppCompatActivity {
    /**
     * The name and ID inputs are read both before verification and again after it succeeds.
     */
    @BindView(R.id.face_name)
    EditText faceName;
    @BindView(R.id.face_idCard)
    EditText faceIdCard;
    BaseToast toast;
    AES aes;
    Gson gson;
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Same ordering and API 21+ status-bar setup as LoginActivity: the window feature is
        // requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_face);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            //5.0以上会检测两个参数
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.all_color)); //状态栏颜色，不能是透明 *重要*
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//黑色状态栏
        }
        // Fills the two input fields and wires onViewClicked to the close and next views.
        ButterKnife.bind(this);
        aes = new AES();
        toast=BaseToast.createToastConfig();
        gson= new Gson();

    }

    @OnClick({R.id.face_delete, R.id.face_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.face_delete:
               finish();
                break;
            case R.id.face_next:
               RequestFaceUrl();
                break;
        }
    }

    /**
     * Checks the ID before the name, so with both empty the ID prompt is the one shown. The ID
     * must be exactly 18 characters; 17, for example, shows the format toast.
     */
    void RequestFaceUrl(){
        String fullName=faceName.getText().toString().trim();
        String bodyCard=faceIdCard.getText().toString().trim();
        if (TextUtils.isEmpty(bodyCard)){
            toast.ToastShow(this,"请输入身份证号码");
            return;
        }
        if (bodyCard.length()!=18){
            toast.ToastShow(this,"请输入正确的身份证号");
            return;
        }
        if (TextUtils.isEmpty(fullName)){
            toast.ToastShow(this,"请输入姓名");
            return;
        }

        // ybmapMessage is sent as this value without encryption, unlike buztype, name and ID.
        String platformSeqId ="";

        String buztype="000000";


        // metaInfo is sent exactly as returned, without encryption.
        String metaInfo = a_2.a().a(LoginFaceActivity.this);
        HttpDataRequest.RequestAll(LoginFaceActivity.this,
                "https://gateway.example/miapp/app00066300.A1009/gateway",
                             new String[]{"buztype", "ybmapMessage",
                             "fullName", "bodyCardNumber", "metaInfo"},
                             new String[]{aes.encrypt(buztype), platformSeqId,
                                     aes.encrypt(fullName), aes.encrypt(bodyCard), metaInfo},
                             new HttpDataRequest.CallBackJson() {
                                 @Override
                                 public void CallBack(String result) {
                                     // The reply is parsed with org.json rather than Gson.
                                     // Malformed text, or a success reply with bizNo but no
                                     // certifyUrl, makes getString throw JSONException, which
                                     // shows network error [1].
                                     try {
                                         JSONObject response = new JSONObject(result);
                                         if (response.has("recode")) {
                                             String recode = response.getString("recode");
                                             String msg = response.has("msg") ? response.getString("msg") : null;
                                             if (recode.equals(Error_Tip.SUCCESS)) {
                                                 // Only a success reply that contains bizNo starts
                                                 // verification; bizNo is passed as the certifyId
                                                 // argument of OpenFace.
                                                 if (response.has("bizNo")) {
                                                     String bizno = response.getString("bizNo");
                                                     String certifyUrl = response.getString("certifyUrl");
                                                     OpenFace(certifyUrl, bizno);
                                                 }
                                             } else {
                                                 // Any recode other than Error_Tip.SUCCESS shows the
                                                 // server's msg.
                                                 toast.ToastShow(LoginFaceActivity.this, "" + msg);
                                             }
                                         }
                                     } catch (JSONException e) {
                                         toast.ToastShow(LoginFaceActivity.this, "网络错误【1】");
                                     }
                                 }
                             });

    }

    /**
     * Puts the URL and ID into a fastjson JSONObject under the keys url and certifyId and passes
     * it to a_2.a().a with a callback that receives a string map. The outcome is read from that
     * map's resultStatus entry.
     */
    void OpenFace(String certifyUrl,String certifyId){

        com.alibaba.fastjson.JSONObject Alipaydata=new com.alibaba.fastjson.JSONObject();
        Alipaydata.put("url",certifyUrl);
        Alipaydata.put("certifyId",certifyId);
        a_2.a().a(LoginFaceActivity.this, Alipaydata, new a() {
            @Override
            public void a(Map<String, String> auithInitResult) {
                //9000 验证成功
                //4000  系统异常
                if (auithInitResult.containsKey("resultStatus")){
                    String resultStatus = auithInitResult.get("resultStatus");
                    // Only 9000 continues to the login request; 6002 and 4000 have their own
                    // toasts, and any other code shows the generic face-verification failure.
                    if ("9000".equals(resultStatus)){
                        //人脸认证成功
                        HttpLoginFaceNew();
                    }else if ("6002".equals(resultStatus)){
                        toast.ToastShow(LoginFaceActivity.this,"网络异常");
                    }else if ("4000".equals(resultStatus)){
                        toast.ToastShow(LoginFaceActivity.this,"系统异常!");
                    }else{
                        toast.ToastShow(LoginFaceActivity.this,"人脸认证失败!");
                    }
                }else {
                    toast.ToastShow(LoginFaceActivity.this,"端外刷脸认证初始化失败【1】");
                }
            }
        });



    }


    /**
     * Reads both fields again, so the ID sent is whatever the field holds when verification
     * returns. The checks repeat those of RequestFaceUrl, but test the name first.
     */
    void HttpLoginFaceNew(){
        String name = faceName.getText().toString().trim();     //姓名
        String bodyCard = faceIdCard.getText().toString().trim();   //身份证号

        if (TextUtils.isEmpty(name)){
            toast.ToastShow(LoginFaceActivity.this,getString(R.string.login_name));
            return;
        }

        if (TextUtils.isEmpty(bodyCard)){
            toast.ToastShow(LoginFaceActivity.this,getString(R.string.login_userId));
            return;
        }else{
            if (bodyCard.length()!=18){
                toast.ToastShow(LoginFaceActivity.this,"请输入正确的身份证号号码");
                return;
            }
        }

        String buztype="7068";
        // channelId is sent unencrypted and falls back to an empty string when none is stored.
        String channelId= (String) SharedPrefs.getValueNoClear(LoginFaceActivity.this,"channelId","");
        HttpDataRequest.RequestAll(LoginFaceActivity.this,
                "https://gateway.example/miapp/app00066300.A1008/gateway",
                new String[]{"buztype", "ybmapMessage","channelId"},
                new String[]{aes.encrypt(buztype), new Json_login().toStringzjhm(aes.encrypt(bodyCard)),channelId},
                new HttpDataRequest.CallBackJson() {
                    @Override
                    public void CallBack(String result) {
                        LoginFace loginNew;
                        // Malformed JSON is caught and treated like a null reply, so both end in
                        // network error [1] below.
                        try {
                            loginNew= gson.fromJson(result, LoginFace.class);
                        } catch (JsonSyntaxException e) {
                            loginNew= null;
                        }
                        if (loginNew != null && Error_Tip.SUCCESS.equals(loginNew.getRecode())){
                            toast.ToastShow(LoginFaceActivity.this,"人脸识别登录成功");
                            //数据放里面
                            Login bean=new Login();
                            // The certinum value fills both userid and certinum; the other fields
                            // are copied one by one, and any Login field not set here keeps its
                            // default.
                            bean.setUserid(loginNew.getCertinum());
                            bean.setUsername(loginNew.getXingming());
                            bean.setDwmc(loginNew.getDwmc());
                            bean.setSjhm(loginNew.getSjhm());
                            bean.setCertinum(loginNew.getCertinum());
                            bean.setJkhtbh(loginNew.getJkhtbh());
                            bean.setGrzh(loginNew.getGrzh());
                            bean.setZjhm(loginNew.getZjhm());
                            bean.setAccinstcode(loginNew.getAccinstcode());
                            // The phone stored comes from the reply and the ID from the input
                            // field, so LoginActivity's onResume can prefill both masked.
                            SharedPrefs.putValueNoClear(LoginFaceActivity.this, "phone_number", loginNew.getSjhm());
                            SharedPrefs.putValueNoClear(LoginFaceActivity.this, "idCard_number", bodyCard);
                            new Login_Method().SaveUserInfo(LoginFaceActivity.this,aes,bean);
                        }else{
                            toast.ToastShow(LoginFaceActivity.this,loginNew == null ? "网络错误【1】" : loginNew.getMsg());
                        }

                    }
                });
    }


}
