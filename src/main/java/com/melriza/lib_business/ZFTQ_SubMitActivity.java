/*
 * Lists a record received through the launching intent, collects a payee bank and account, and
 * after two server checks packs the record into a Json_zftqSubmit for UploadListActivity. onCreate
 * turns the NameInfo extra into display rows, while Submit goes back to the untouched NameInfo
 * entries and encrypts each one it recognises. aes, username, userid, grzh, toast and gson come
 * from BASEActivity, and every step reads them. The result from the upload screen decides whether
 * this screen closes with RESULT_OK.
 */
package com.melriza.lib_business;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melriza.lib_base.BASEActivity;
import com.melriza.lib_base.UtilsClass.NumberUtils;
import com.melriza.lib_base.adapter.CommonAdapter;
import com.melriza.lib_base.adapter.ViewHolder;
import com.melriza.lib_base.baseview.NoListview;
import com.melriza.lib_base.classpage.NameInfo;
import com.melriza.lib_base.http_json.Json_ThreeVer;
import com.melriza.lib_base.http_json.Json_bank;
import com.melriza.lib_base.https.App_Method;
import com.melriza.lib_base.https.Error_Tip;
import com.melriza.lib_base.pickerView.DatePickerUtil;
import com.melriza.lib_business.classpage.Json_zftqSubmit;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the entries passed in as a NameInfo, takes a bank and account, then runs VerBank, SanFang
 * and Submit in that order. Each step starts only after the one before reports Error_Tip.SUCCESS.
 */
public class ZFTQ_SubMitActivity extends BASEActivity {

    /**
     * Holds the launching intent. Submit builds its own local intent with the same name, which
     * shadows this field there.
     */
    Intent it;
    @BindView(R.id.lv_zfTqSu)
    NoListview lvZfTqSu;
    @BindView(R.id.tv_zfTqSu_name)
    TextView tvZfTqSuName;
    @BindView(R.id.tv_zfTqSu_bankName)
    TextView tvZfTqSuBankName;
    @BindView(R.id.Et_zfTqSu_Account)
    EditText EtZfTqSuAccount;
    @BindView(R.id.tv_zfTqSu_Submit)
    TextView tvZfTqSuSubmit;
    @BindView(R.id.ll_zfTqSu)
    LinearLayout llZfTqSu;
    /**
     * Bank names offered by the picker. The chosen name is later turned into a code with
     * NumberUtils.getBankCode.
     */
    ArrayList<String> data_bank;
    /**
     * Rows shown in the list, built from nameInfo in onCreate and not changed afterwards.
     */
    List<NameInfo.ResultBean> data_info;
    CommonAdapter<NameInfo.ResultBean> adapter_a;
    NameInfo nameInfo;
    /**
     * Submit sets this to the encrypted value of the "drawamt" entry. It stays null if there is no
     * such entry.
     */
    String drawamt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_zftq__sub_mit, 1);
        // Must follow the layout call, because the binding looks the views up in the inflated
        // layout and throws if any of them is missing.
        ButterKnife.bind(this);
        SetTitle(getString(R.string.bus_title_b_b));

        it = getIntent();
        // A missing extra leads to finish() below. The cast throws if the extra is of some other
        // type.
        nameInfo = (NameInfo) it.getSerializableExtra("Serializable");
        if (nameInfo != null) {//详情
            llZfTqSu.setVisibility(View.VISIBLE);

            data_bank = NumberUtils.getBankAll();

            data_info = new ArrayList<>();
            // Each entry needs a non-null name, since equals is called on it. housetype and
            // relation are tested before the empty check, so they are shown even when their info
            // is empty. firstflag is never shown, and any other entry with empty info is dropped.
            // For example, entries housetype, firstflag and an empty remark give one row.
            for (int i = 0; i < nameInfo.getResult().size(); i++) {
                String name = nameInfo.getResult().get(i).getName();
                String info = nameInfo.getResult().get(i).getInfo();
                // The fresh bean carries only the title and the translated text, so the stored
                // entry keeps its raw code for Submit.
                if (name.equals("housetype")) {
                    NameInfo.ResultBean bean = new NameInfo.ResultBean();
                    bean.setTitle(nameInfo.getResult().get(i).getTitle());
                    bean.setInfo(NumberUtils.gethousetype(info));
                    data_info.add(bean);
                } else if (name.equals("relation")) {
                    NameInfo.ResultBean bean = new NameInfo.ResultBean();
                    bean.setTitle(nameInfo.getResult().get(i).getTitle());
                    bean.setInfo(NumberUtils.getrelation(info));
                    data_info.add(bean);
                } else if (name.equals("firstflag")) {


                } else if (TextUtils.isEmpty(info)) {

                } else {
                    // The same object is shared with nameInfo, not a copy.
                    data_info.add(nameInfo.getResult().get(i));
                }
            }

            adapter_a = new CommonAdapter<NameInfo.ResultBean>(this, data_info, R.layout.name_info_item) {
                @Override
                public void convert(ViewHolder helper, NameInfo.ResultBean item) {
                    fill(helper, item);
                }

                public void fill(ViewHolder helper, NameInfo.ResultBean item) {
                    helper.setText(R.id.name_info_name, item.getTitle());
                    helper.setText(R.id.name_info_info, item.getInfo());
                }
            };
            lvZfTqSu.setAdapter(adapter_a);

            // The header shows the decrypted name, the same value that SanFang later sends in
            // plain text.
            tvZfTqSuName.setText(aes.decrypt(username));

        } else {
            // Without a record there is nothing to show or submit, so the screen closes at once.
            finish();
        }

    }

    //银行卡验证
    void VerBank() {
        String name = tvZfTqSuBankName.getText().toString().trim();
        String acc = EtZfTqSuAccount.getText().toString().trim();
        // The bank is checked before the account. Only the first empty one is reported, and no
        // request is sent.
        if (TextUtils.isEmpty(name)) {
            showToast(getString(R.string.qxc));
            return;
        }
        if (TextUtils.isEmpty(acc)) {
            showToast(getString(R.string.zftqSb_Account_hint));
            return;
        }

        // Account and bank code are encrypted here. username goes in as held, already encrypted.
        Json_bank bank = new Json_bank(username, aes.encrypt(acc), aes.encrypt(NumberUtils.getBankCode(name)));

        // Any state other than SUCCESS ends the chain here with no further call. The next step
        // starts only from this callback.
        new App_Method().VerBank(this, aes, toast, gson, bank, new App_Method.ReturnSysstate() {
            @Override
            public void Sysstate(String sysstate) {
                if (sysstate.equals(Error_Tip.SUCCESS)) {

                    SanFang();

                }
            }
        });
    }

    //三方验证
    void SanFang() {

        // Unlike the other requests, these fields are sent decrypted. The three empty strings and
        // the fixed "07" are the same on every call.
        Json_ThreeVer ver = new Json_ThreeVer();
        ver.setZjhm(aes.decrypt(userid));
        ver.setXingming(aes.decrypt(username));
        ver.setCerrightnum("");
        ver.setFwxz("");
        ver.setFwzl("");
        ver.setGrzh(aes.decrypt(grzh));
        ver.setTqyy("07");

        new App_Method().VerThreeVer(this, aes, toast, gson, ver, new App_Method.ReturnSysstate() {
            @Override
            public void Sysstate(String sysstate) {
                if (sysstate.equals(Error_Tip.SUCCESS)) {

                    Submit();

                }
            }
        });
    }

    /**
     * Reads the bank and account from the views again rather than reusing the values that VerBank
     * checked.
     */
    void Submit() {
        String name = tvZfTqSuBankName.getText().toString().trim();
        String acc = EtZfTqSuAccount.getText().toString().trim();
        Json_zftqSubmit submit = new Json_zftqSubmit();
        // grzh is passed in its stored, encrypted form, because SanFang has to decrypt the same
        // field.
        submit.setGrzh(grzh);
        // Entries are matched by name and their raw info is encrypted. So housetype and relation
        // go in as codes, not as the translations shown on screen, and firstflag and empty values
        // are included. Names not listed are skipped, and a repeated name keeps the last value.
        for (int i = 0; i < nameInfo.getResult().size(); i++) {
            String key = nameInfo.getResult().get(i).getName();
            String value = nameInfo.getResult().get(i).getInfo();
            if (key.equals("drawamt")) {
                drawamt = aes.encrypt(value);
                submit.setDrawamt(drawamt);
            } else if (key.equals("drawreasonsum")) {
                submit.setDrawreasonsum(aes.encrypt(value));
            } else if (key.equals("enddate")) {
                submit.setEnddate(aes.encrypt(value));
            } else if (key.equals("firstflag")) {
                submit.setFirstflag(aes.encrypt(value));
            } else if (key.equals("fwzl")) {
                submit.setFwzl(aes.encrypt(value));
            } else if (key.equals("housetype")) {
                submit.setHousetype(aes.encrypt(value));
            } else if (key.equals("hyzk")) {
                submit.setHyzk(aes.encrypt(value));
            } else if (key.equals("nohousenum")) {
                submit.setNohousenum(aes.encrypt(value));
            } else if (key.equals("owncertinum")) {
                submit.setOwncertinum(aes.encrypt(value));
            } else if (key.equals("procode")) {
                submit.setProcode(aes.encrypt(value));
            } else if (key.equals("relation")) {
                submit.setRelation(aes.encrypt(value));
            } else if (key.equals("remnsum")) {
                submit.setRemnsum(aes.encrypt(value));
            } else if (key.equals("rentdate")) {
                submit.setRentdate(aes.encrypt(value));
            } else if (key.equals("remnamt")) {
                submit.setRemnamt(aes.encrypt(value));
            } else if (key.equals("grzhye")) {
                // The "grzhye" entry is stored as amt.
                submit.setAmt(aes.encrypt(value));
            }
        }
        submit.setPayeebankacc0(aes.encrypt(acc));
        // Unlike the account and the bank, username is set as held, with no extra encryption.
        submit.setPayeebankaccnm0(username);
        submit.setPayeebankname(aes.encrypt(NumberUtils.getBankCode(name)));

        Intent it = new Intent(this, UploadListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("Serializable", submit);
        it.putExtras(bundle);
        it.putExtra("flowid", "718");
        it.putExtra("FLAG", 5);
        it.putExtra("TITLE", getString(R.string.bus_title_b_b));
        // Request code 77 ties the result back to onActivityResult. flowid "718", FLAG 5 and the
        // title go along as extras.
        startActivityForResult(it, 77);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 77) {
            // Any other result, such as a cancel, leaves this screen open so the user can change
            // the bank or account and submit again.
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

    @OnClick({R.id.tv_zfTqSu_bankName, R.id.tv_zfTqSu_Submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_zfTqSu_bankName:
                // The bank name that VerBank and Submit read comes from this view. data_bank is
                // set only when nameInfo was present, which holds whenever this screen stays open.
                new DatePickerUtil().showOptionsPicker(this, data_bank, tvZfTqSuBankName, getString(R.string.zftqSb_bankName));
                break;
            case R.id.tv_zfTqSu_Submit:
                // Each tap starts the whole chain again from the bank check.
                VerBank();
                break;
        }
    }


}
