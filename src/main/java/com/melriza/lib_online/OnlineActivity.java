/*
 * Lets a user write and submit a message of a chosen type, then opens the history screen. onCreate
 * fills the screen from stored, AES-encrypted preferences and builds two parallel lists of type
 * labels and type keys. It also attaches a live 400-character counter and sends an initial request
 * whose reply message is shown as a toast. Clicks go through onViewClicked: the type field opens a
 * picker, submit runs RequestSubmit, and the history link runs SkipNext, which turns the chosen
 * label back into a tab index.
 */
package com.melriza.lib_online;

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

import com.google.gson.Gson;
import com.melriza.lib_base.BASEActivity;
import com.melriza.lib_base.MaskUtil;
import com.melriza.lib_base.SharedPrefs;
import com.melriza.lib_base.classpage.Error_tip;
import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_base.https.common.GsonUtil;
import com.melriza.lib_base.https.utils.cipher.AES;
import com.melriza.lib_base.pickerView.DatePickerUtil;
import com.melriza.lib_online.classpage.Json_desc;

import java.util.ArrayList;

/**
 * 在线留言
 */
public class OnlineActivity extends BASEActivity {

    @BindView(R2.id.onl_a)
    TextView onlA;
    @BindView(R2.id.onl_aaa)
    TextView onl_aaa;
    @BindView(R2.id.onl_b)
    EditText onlB;
    @BindView(R2.id.onl_d)
    EditText onlD;
    @BindView(R2.id.onl_size)
    TextView onl_size;
    @BindView(R2.id.onl_e)
    EditText onlE;
    @BindView(R2.id.onl_history)
    TextView onlHistory;

    Intent it;
    Gson gson;
    AES aes;

    ArrayList<String> typeNames;
    String[] typeKeys;

    String tel;

    int flag = 0;

    int skip_flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BaseSetContentView(R.layout.activity_online, 1);

        SetTitle(getString(R.string.my_b));

        ButterKnife.bind(this);

        aes = new AES();
        gson = new Gson();

        it = getIntent();
        if (it != null) {
            //flag 为 1 时 更换标题 并 预选留言类型
            flag = it.getFlags();

            // The mode comes from the Intent's flags value, not from an extra. When it equals 1,
            // the title changes and the second type label is preset in onlA.
            if (flag == 1)
            {
                SetTitle(getString(R.string.bus_title_c_a));
                onlA.setText(getString(R.string.onl_zx_b));
            }
        }


        //账户名
        onl_aaa.setText(aes.decrypt(username));

        // typeNames and typeKeys are parallel arrays: entry i of one matches entry i of the other.
        // The history screen uses the same order for its tabs.
        typeNames = new ArrayList<>();
        typeNames.add(getString(R.string.onl_zx_a));
        typeNames.add(getString(R.string.onl_zx_b));
        typeNames.add(getString(R.string.onl_zx_c));
        typeNames.add(getString(R.string.onl_zx_d));

        typeKeys = new String[]{
                getString(R.string.onl_zx_aa),
                getString(R.string.onl_zx_ba),
                getString(R.string.onl_zx_ca),
                getString(R.string.onl_zx_da)
        };


        //加载用户信息
        tel = aes.decrypt((String) SharedPrefs.getValue(this, "tel", ""));
        // Only the masked number is shown. RequestSubmit later swaps it back for the decrypted tel
        // if the field still contains ****.
        onlB.setText(MaskUtil.maskPhone(tel));


        //----------------------------留言 内容监听 -----------------------------------------
        onlE.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //限定 字符 个数
                int length = s.length();

                // The counter uses the untrimmed text: 390 characters shows 还可输入10字, and 405 shows
                // 字数超限:5字. Typing is not blocked; only submit enforces the limit.
                if(length<=400){
                    int left = 400 - length;
                    onl_size.setText("还可输入"+left+"字");
                }else{
                    //超出 字数
                    int over = s.length()-400;
                    onl_size.setText("字数超限:"+over+"字");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Runs on every onCreate, and the reply is used only for its toast message.
        RequestData();

    }


    @OnClick({R2.id.onl_a, R2.id.onl_submit, R2.id.onl_history})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Ids are compared against R.id, the values the views carry at run time, while the binding
        // annotation uses R2.id.
        if (id == R.id.onl_a) {
            //留言 类型
            new DatePickerUtil().showOptions(this, typeNames, onlA, getString(R.string.onl_aa));
        } else if (id == R.id.onl_submit) {
            RequestSubmit();
        } else if (id == R.id.onl_history) {
            //点击 历史留言
            SkipNext();
        }
    }


    /**
     * skip_flag is not reset here. If the label matches none of typeNames, the index from an
     * earlier match (or 0 at start) is passed on. For example, the third label yields FLAG 2 and
     * opens the third history tab.
     */
    void SkipNext(){

        //处理 提交后 点击 查看历史按钮
        String typeName = onlA.getText().toString().trim();

        //根据label typeName 定位 跳转的 item
        for (int i = 0; i < typeNames.size(); i++){
            if(typeName.equals(typeNames.get(i))){
                skip_flag = i;
            }
        }

        Intent intent = new Intent(OnlineActivity.this, OnlHistoryActivity.class);
        intent.putExtra("FLAG", skip_flag);
        OnlineActivity.this.startActivity(intent);
    }



    /**
     * Posts the three-parameter request. The callback reads only the msg field of the Error_tip
     * reply and shows it.
     */
    void RequestData() {
        //参数列表:buztype:5751, wkfFlag:2 userid:用户ID

        String userid = (String) SharedPrefs.getValue(this, "userid", "");

        HttpDataRequest.RequestAll(this, "https://fund-gateway.example/miapp/app00066300.A2028/gateway", new String[]{"buztype", "wkfFlag", "userid"},
                new String[]{
                        aes.encrypt("5751"),
                        "2",
                        aes.decrypt(userid)
                }, new HttpDataRequest.CallBackJson() {
                    @Override
                    public void CallBack(String str) {
                        Error_tip mError_tip = gson.fromJson(str, Error_tip.class);

                        showToast(mError_tip.getMsg());
                    }
                });

    }


    //留言提交
    void RequestSubmit() {
        String typeName = onlA.getText().toString().trim();
        String phone = onlB.getText().toString().trim();
        String title = onlD.getText().toString().trim();
        String content = onlE.getText().toString().trim();


        // All four trimmed fields must be non-empty. The phone field usually is, since onCreate
        // fills it with the masked number.
        if (TextUtils.isEmpty(typeName) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
            showToast("还有未输入和未选择项,请检查后再提交");
            return;
        }

        //内容字数限制,不可超400字提交
        if(content.length()>400){
            // The limit applies to trimmed content, so trailing spaces that pushed the live
            // counter over 400 do not block submission.
            showToast("字数不能超过400字");
            return;
        }



        //params14	string	留言用户名
        String userName = (String)SharedPrefs.getValue(this,"username","");
        //params16	string	图片地址
        String imgUrls = "";


        // Json_desc is serialized with Gson into the info_desc parameter and carries the title
        // plus the type key and label.
        Json_desc mJson_desc = new Json_desc();
        mJson_desc.setTitle(title);

        //留言 类型值
        for (int i = 0; i < typeNames.size(); i++){
            // The selected label is matched against typeNames, and the same index picks the key
            // from typeKeys. With no match, both type fields stay unset.
            if(typeName.equals(typeNames.get(i))){
                mJson_desc.setType_key(typeKeys[i]);
                mJson_desc.setType_name( typeNames.get(i));
            }
        }

        String phone_num = phone;
        // An untouched masked field means the user kept the stored number, so the decrypted tel is
        // sent instead. Any edited value without **** is sent as typed.
        if(phone.contains("****")){
            phone_num = tel;
        }

        //上传身份证号
        String certinum = (String) SharedPrefs.getValue(this, "certinum", "");

        HttpDataRequest.RequestAll(this, "https://fund-gateway.example/miapp/app00066300.A2028/gateway", new String[]{"buztype", "wkfFlag","information","user_name","user_contact",
                        "info_desc","img_urls","userid"},
                new String[]{
                        aes.encrypt("5755"),
                        "6",
                        content,
                        //params14	string	留言用户名
                        aes.decrypt(userName),
                        phone_num,
                        GsonUtil.gson().toJson(mJson_desc),
                        imgUrls,
                        aes.decrypt(certinum)
                }, new HttpDataRequest.CallBackJson() {
                    @Override
                    public void CallBack(String str) {
                        Error_tip error_tip = gson.fromJson(str, Error_tip.class);
                        // After the server message is shown, SkipNext opens the history screen on
                        // the tab of the submitted type, whatever the reply said.
                        showToast(error_tip.getMsg());

                        //点击上传, 跳转 到 历史记录
                        SkipNext();
                    }
                });


    }


}
