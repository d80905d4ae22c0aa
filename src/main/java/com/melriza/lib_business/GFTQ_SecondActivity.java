/*
 * Second step of a withdrawal flow. It shows the details carried in from the previous screen and
 * collects the amount, payee bank and account. onCreate splits the incoming NameInfo result into a
 * maximum amount and the rows to display. Next validates the input and fills the Json_GFTQ_Submit
 * object that came with the intent, then runs two server checks in order: bank verification, then
 * three-factor verification. Only when both succeed does UploadListActivity open; its RESULT_OK is
 * passed back to this activity's caller.
 */
package com.melriza.lib_business;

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
import com.melriza.lib_base.baseview.NoListview;
import com.melriza.lib_base.classpage.NameInfo;
import com.melriza.lib_base.http_json.Json_ThreeVer;
import com.melriza.lib_base.http_json.Json_bank;
import com.melriza.lib_base.https.App_Method;
import com.melriza.lib_base.https.Error_Tip;
import com.melriza.lib_base.pickerView.DatePickerUtil;
import com.melriza.lib_business.classpage.Json_GFTQ_Submit;

import java.util.ArrayList;
import java.util.List;

public class GFTQ_SecondActivity extends BASEActivity {
    @BindView(R.id.Sgftq_tqxx)
    NoListview SgftqTqxx;
    @BindView(R.id.Sgftq_skyh)
    TextView SgftqSkyh;
    @BindView(R.id.Sgftq_skzh)
    EditText SgftqSkzh;
    @BindView(R.id.Sgftq_skhm)
    TextView SgftqSkhm;
    @BindView(R.id.Sgftq_next)
    TextView SgftqNext;
    @BindView(R.id.Sgftq_gone)
    LinearLayout SgftqGone;
    @BindView(R.id.Sgftq_bctqje)
    EditText SgftqBctqje;

    /**
     * The launching intent; both extras are read from it once, in onCreate.
     */
    Intent intent;
    /**
     * Bank names used both by the bank picker and to derive the bank code in Next.
     */
    ArrayList<String> data_bank;
    NameInfo nameInfo_show;
    /**
     * The incoming result rows, minus the one named "drawamt", shown in the list.
     */
    List<NameInfo.ResultBean> data_resben;
    //提取金额
    String bctqje_num;
    /**
     * Request object received from the previous screen; Next adds the payee fields and
     * ThreeVerMethod reads its encrypted values.
     */
    Json_GFTQ_Submit gftq_submit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set before ButterKnife.bind because the required-view lookups need
        // the inflated layout.
        super.BaseSetContentView(R.layout.activity_gftq__second,1);
        SetTitle(getString(R.string.bus_title_b_a));
        ButterKnife.bind(this);
        data_bank = NumberUtils.getBankAll();

        intent = getIntent();
        if (intent!=null){
            nameInfo_show = (NameInfo) intent.getSerializableExtra("Serializable");
            SgftqSkhm.setText(aes.decrypt(username));
            gftq_submit=(Json_GFTQ_Submit) intent.getSerializableExtra("SerializableA");
            data_resben = new ArrayList<>();
            for (int i = 0; i <nameInfo_show.getResult().size() ; i++) {
                // The "drawamt" row supplies the limit and is kept out of the display list; every
                // other row is shown in order.
                if (nameInfo_show.getResult().get(i).getName().equals("drawamt")){
                    bctqje_num = nameInfo_show.getResult().get(i).getInfo();
                }else {
                    data_resben.add(nameInfo_show.getResult().get(i));
                }
            }

            // SgftqGone is made visible only inside this branch, once the list has data.
            new App_Method().SetNameInfoAdapter(this,SgftqTqxx,data_resben);
            SgftqGone.setVisibility(View.VISIBLE);
        }
    }
    @OnClick({R.id.Sgftq_skyh, R.id.Sgftq_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Sgftq_skyh:
                // The picker writes the chosen bank name into SgftqSkyh, which Next later reads
                // back as text.
                new DatePickerUtil().showPicker(this,data_bank,SgftqSkyh,getString(R.string.zftqSb_bankName));
                break;
            case R.id.Sgftq_next:
                Next();
                break;
        }
    }
    //下一步
    void Next(){
        //金额
        String bctqje =SgftqBctqje.getText().toString().trim();
        //收款银行
        String skyh = SgftqSkyh.getText().toString().trim();
        //收款账号
        String skzh = SgftqSkzh.getText().toString().trim();
        //提取金额
        if (TextUtils.isEmpty(bctqje)){
            // Checks run in the order amount, bank, account; the first failure shows a toast and
            // stops.
            showToast(getString(R.string.Sgftq_bctqje_hint));
            return;
        }else {
            try{
                // With a limit of "5000", an input of "6000" stops at the upper check below, while
                // "abc" ends up in the NumberFormatException branch.
                Double f_bctqje = Double.parseDouble(bctqje);
                Double f_bctqjemax = Double.parseDouble(bctqje_num);
                if (f_bctqje<1){
                    showToast("本次提取金额不能超过"+bctqje_num+"元");
                    return;
                }else if (f_bctqje>f_bctqjemax){
                    showToast("本次提取金额不能超过"+bctqje_num+"元");
                    return;
                }
            }catch (NumberFormatException e){
                showToast("输入或返回的数据有误！");
                return;
            }
        }
        //收款银行
        if (TextUtils.isEmpty(skyh)){
            showToast(getString(R.string.qxc));
            return;
        }
        //收款账号
        if (TextUtils.isEmpty(skzh)){
            showToast(getString(R.string.zftqSb_Account_hint));
            return;
        }
        // Converts the chosen display name into the bank code using data_bank; that code, not the
        // name, is encrypted and sent.
        String skyhcode =new App_Method().GetXHX(data_bank,skyh);
        // These fields are written before VerBank is called, so they stay on gftq_submit even if
        // verification fails and the user retries.
        gftq_submit.setPayeebankname(aes.encrypt(skyhcode));
        gftq_submit.setPayeebankacc0(aes.encrypt(skzh));
        // username goes in as it is held, the same value onCreate decrypts for display, so it is
        // not encrypted again.
        gftq_submit.setPayeebankaccnm0(username);
        gftq_submit.setDrawamt(aes.encrypt(bctqje));
        // The callback continues only on Error_Tip.SUCCESS; any other state ends the flow here
        // without a further step.
        new App_Method().VerBank(GFTQ_SecondActivity.this,aes,toast,gson,new Json_bank(username,aes.encrypt(skzh),aes.encrypt(skyhcode)),new App_Method.ReturnSysstate() {
            @Override
            public void Sysstate(String sysstate) {
                if(sysstate.equals(Error_Tip.SUCCESS)){
                    ThreeVerMethod(gftq_submit);
                }

            }
        });
    }
    /**
     * 三要素验证
     */
    void ThreeVerMethod(Json_GFTQ_Submit gftq_submit){
        // The three-factor request takes plain values, so each field is decrypted from the submit
        // object; tqyy is always "01".
        Json_ThreeVer json_threeVer= new Json_ThreeVer();
        json_threeVer.setZjhm(aes.decrypt(gftq_submit.getZjhm()));
        json_threeVer.setXingming(aes.decrypt(gftq_submit.getBuyhousename()));
        json_threeVer.setCerrightnum(aes.decrypt(gftq_submit.getCerrightnum()));
        json_threeVer.setFwxz(aes.decrypt(gftq_submit.getHousetype()));
        json_threeVer.setFwzl(aes.decrypt(gftq_submit.getFwzl()));
        json_threeVer.setGrzh(aes.decrypt(gftq_submit.getGrzh()));
        json_threeVer.setTqyy("01");
        new App_Method().VerThreeVer(GFTQ_SecondActivity.this, aes, toast, gson, json_threeVer, new App_Method.ReturnSysstate() {
            @Override
            public void Sysstate(String sysstate) {
                if (sysstate.equals(Error_Tip.SUCCESS)){
                    Intent intent = new Intent(GFTQ_SecondActivity.this,UploadListActivity.class);
                    Bundle bundle = new Bundle();
                    // This uses the activity field, which is the same object Next passed in as the
                    // parameter.
                    bundle.putSerializable("Serializable",GFTQ_SecondActivity.this.gftq_submit);
                    intent.putExtras(bundle);
                    intent.putExtra("flowid","719");
                    intent.putExtra("FLAG",3);
                    intent.putExtra("TITLE",getString(R.string.bus_title_b_a));
                    // Request code 77 is matched in onActivityResult.
                    startActivityForResult(intent,77);
                }
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful upload closes this screen with RESULT_OK so the earlier screen in the flow
        // can react too; a cancel leaves the user here.
        if(requestCode==77&&resultCode==RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }
    }
}
