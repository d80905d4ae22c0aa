/*
 * Lets the user turn message notifications on or off for each channel. onCreate decrypts the
 * stored name and id number for display. RequestData() then loads the current settings, shows the
 * row for each channel returned and records that channel's setting id. Change listeners are
 * attached only after the switches take the server state, so each later toggle goes through
 * onCheckedChanged to RequestData(id, check), which posts the new value.
 */
package com.melriza.lib_online;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.melriza.lib_base.BASEActivity;
import com.melriza.lib_base.UtilsClass.NumberUtils;
import com.melriza.lib_base.SharedPrefs;
import com.melriza.lib_base.classpage.Error_tip;
import com.melriza.lib_base.https.Error_Tip;
import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_base.https.utils.cipher.AES;
import com.melriza.lib_online.classpage.Json_mess_set;
import com.melriza.lib_online.classpage.MessageSetting;

public class MessageSettingActivity extends BASEActivity implements CompoundButton.OnCheckedChangeListener {


    @BindView(R2.id.mstt_app)
    SwitchCompat msttApp;
    @BindView(R2.id.mstt_wx)
    SwitchCompat msttWx;
    @BindView(R2.id.mst_a)
    TextView mstA;
    @BindView(R2.id.mstt_all)
    LinearLayout mstt_all;
    @BindView(R2.id.mst_b)
    TextView mstB;
    @BindView(R2.id.mstt_ll_app)
    LinearLayout msttLlApp;
    @BindView(R2.id.mstt_ll_wx)
    LinearLayout msttLlWx;
    @BindView(R2.id.mst_tv_grxx)
    TextView mstTvGrxx;
    @BindView(R2.id.mst_ll_grxx)
    LinearLayout mstLlGrxx;
    /**
     * name, bodyCard and __openid hold the encrypted values read from SharedPrefs. They are
     * decrypted only when shown or sent.
     */
    String name;
    String bodyCard;
    /**
     * wx_id and app_id are the setting ids from the load reply. Each stays null until that reply
     * names the matching channel.
     */
    String wx_id;
    String app_id;
    String __openid;
    AES aes;
    Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_message_setting, 1);
        ButterKnife.bind(this);
        SetTitle(getString(R.string.my_c));
        aes = new AES();
        gson = new Gson();
        name = (String) SharedPrefs.getValue(this, "username", "");
        bodyCard = (String) SharedPrefs.getValue(this, "userid", "");
        __openid = (String) SharedPrefs.getValue(this, "__openid", "");
        // If decrypting or masking the stored values throws, the whole personal-info section is
        // hidden instead of showing partial data.
        try {
            mstA.setText(aes.decrypt(name));
            mstB.setText(NumberUtils.HideCardNo(aes.decrypt(bodyCard)));
        } catch (Exception e) {
            mstTvGrxx.setVisibility(View.GONE);
            mstLlGrxx.setVisibility(View.GONE);
        }
        RequestData();
    }

    void RequestData() {
        String url = "https://portal.example/miapp/YOUR_APP_ID.A0002/gateway";
        String[] key = {"buztype", "__openid"};
        // The business type is sent encrypted, while the stored open id is decrypted back to plain
        // form before sending.
        String[] value = {aes.encrypt("5360"), aes.decrypt(__openid)};

        HttpDataRequest.RequestAll(this, url, key, value, new HttpDataRequest.CallBackJson() {
            @Override
            public void CallBack(String result) {
                MessageSetting messageSetting = gson.fromJson(result, MessageSetting.class);
                if (messageSetting.getRecode().equals(Error_Tip.SUCCESS)) {
                    mstt_all.setVisibility(View.VISIBLE);
                    for (int i = 0; i < messageSetting.getResult().size(); i++) {
                        String pidname = messageSetting.getResult().get(i).getPidname();
                        String id = messageSetting.getResult().get(i).getId();
                        String sendmessage = messageSetting.getResult().get(i).getSendmessage();
                        // Only the "APP" and "微信" entries are recognised, and entries with any
                        // other name are skipped. Each recognised entry reveals its row and stores
                        // its id. Its switch is set on when sendmessage is "1" and off for any
                        // other value.
                        if (pidname.equals("APP")) {
                            msttLlApp.setVisibility(View.VISIBLE);
                            app_id = id;
                            if (sendmessage.equals("1")) {
                                msttApp.setChecked(true);
                            } else {
                                msttApp.setChecked(false);
                            }
                        } else if (pidname.equals("微信")) {
                            msttLlWx.setVisibility(View.VISIBLE);
                            wx_id = id;
                            if (sendmessage.equals("1")) {
                                msttWx.setChecked(true);
                            } else {
                                msttWx.setChecked(false);
                            }
                        }
                    }
                    // Listeners are attached after the loop so that the setChecked calls made
                    // while applying the server state do not fire update requests. If the reply is
                    // not SUCCESS, no listener is set and toggling sends nothing.
                    msttApp.setOnCheckedChangeListener(MessageSettingActivity.this);
                    msttWx.setOnCheckedChangeListener(MessageSettingActivity.this);
                }
            }
        });
    }

    void RequestData(String id, String check) {
        Json_mess_set json = new Json_mess_set();
        json.setIds(id);
        json.setSendmessage(check);
        String url = "https://portal.example/miapp/YOUR_APP_ID.A0003/gateway";
        String[] key = {"buztype", "ybmapMessage", "ids", "sendmessage", "__openid"};
        String[] value = {aes.encrypt("5360"), "", id, check, aes.decrypt(__openid)};
        HttpDataRequest.RequestAll(this, url, key, value, new HttpDataRequest.CallBackJson() {
            @Override
            public void CallBack(String result) {
                Error_tip error_tip = gson.fromJson(result, Error_tip.class);
                // Any message in the reply is shown as a toast, whatever the result code.
                if (error_tip.getMsg() != null) {
                    showToast(error_tip.getMsg());
                }

            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each switch maps to the id saved for its channel. For example, turning the 微信 switch off
        // sends wx_id with "0".
        int viewId = buttonView.getId();
        if (viewId == R.id.mstt_app) {
            if (isChecked) {
                RequestData(app_id, "1");
            } else {
                RequestData(app_id, "0");
            }
        } else if (viewId == R.id.mstt_wx) {
            if (isChecked) {
                RequestData(wx_id, "1");
            } else {
                RequestData(wx_id, "0");
            }
        }

    }
}
