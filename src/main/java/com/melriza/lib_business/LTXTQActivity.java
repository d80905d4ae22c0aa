/*
 * Runs a fund withdrawal application screen in one of two modes chosen by the FLAG intent extra.
 * Mode 2 first loads and shows the person's basic info, then loads the withdrawal figures and
 * shows a notice dialog. Mode 1 loads the withdrawal figures directly and lets the user edit the
 * amount, while a balance-after field is recomputed. Server values are encrypted and copied into
 * one of two submit objects, which later steps read. Submitting checks the bank fields, then runs
 * bank verification and a second identity check in turn, opens UploadListActivity with the submit
 * object, and closes this screen on a RESULT_OK reply.
 */
package com.melriza.lib_business;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.melriza.lib_base.dialog.DialogUIUtils;
import com.melriza.lib_base.http_json.Json_ThreeVer;
import com.melriza.lib_base.http_json.Json_bank;
import com.melriza.lib_base.http_json.Json_loanInfo;
import com.melriza.lib_base.https.App_Method;
import com.melriza.lib_base.https.Error_Tip;
import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_base.https.common.GsonUtil;
import com.melriza.lib_base.pickerView.DatePickerUtil;
import com.melriza.lib_business.classpage.Json_CHDKTQ_submit;
import com.melriza.lib_business.classpage.Json_LTXTQ;
import com.melriza.lib_business.classpage.Json_Ltxtq_submit;
import com.melriza.lib_business.classpage.NameInfoAll;

import java.util.ArrayList;
import java.util.List;

public class LTXTQActivity extends BASEActivity {
    /**
     * Shows the basic-info rows built in RequestDataJbxx. It is created only in mode 2.
     */
    CommonAdapter<NameInfoAll.Result1Bean> adapter_a;
    /**
     * Shows the withdrawal-info rows built in RequestJsxhlx. It is replaced with a new adapter on
     * each successful response.
     */
    CommonAdapter<NameInfo.ResultBean> adapter_LX;
    @BindView(R.id.lv_ltXtq_Name)
    TextView lvLtXtqName;
    @BindView(R.id.lv_ltXtq_Acc)
    EditText lvLtXtqAcc;
    @BindView(R.id.lv_ltXtq_bankName)
    TextView lvLtXtqBankName;
    @BindView(R.id.lv_ltXtq_Next)
    TextView lvLtXtqNext;
    @BindView(R.id.lv_ltXtq_a)
    NoListview lvLtXtqA;
    @BindView(R.id.lv_ltXtq_b)
    NoListview lvLtXtqB;
    @BindView(R.id.ll_ltXtq_gone)
    LinearLayout llLtXtqGone;
    @BindView(R.id.tv_jbxx)
    TextView tv_jbxx;

    @BindView(R.id.ll_je)
    LinearLayout  ll_je;    //提取金额

    @BindView(R.id.ll_je_a)
    LinearLayout  ll_je_a;  //提取后余额

    @BindView(R.id.et_ltXtq_je)
    EditText  et_je;

    @BindView(R.id.et_ltXtq_je_a)
    EditText  et_je_a;


    /**
     * one_amt holds the server "amt" value used as the balance before withdrawal, and drawamt
     * holds the server maximum withdrawal. Both stay null until RequestJsxhlx sees those keys, and
     * the amount watcher and Submit read them.
     */
    String title, one_amt,one_amt1,drawamt;
    Intent it;

    /**
     * Bank names offered by the picker. Submit maps the chosen name back to a code through
     * NumberUtils.getBankCode.
     */
    ArrayList<String> data_bank;

    /**
     * flag is the request code for UploadListActivity, checked again in onActivityResult. flag_act
     * is the mode read from the intent; 0 means the extra was absent, and then neither mode branch
     * runs.
     */
    int flag = 10, flag_act = 0;

    /**
     * Only one of these two submit objects is created, matching flag_act. Every later method that
     * fills or reads them branches on the same flag_act, so the other one stays null.
     */
    Json_Ltxtq_submit json_ltxtq_submit;
    Json_CHDKTQ_submit json_chdktq_submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BaseSetContentView must run before ButterKnife.bind, so that the bound views exist in
        // the inflated layout.
        BaseSetContentView(R.layout.activity_ltxtq, 1);
        ButterKnife.bind(this);
        it = getIntent();
        data_bank = NumberUtils.getBankAll();
        if (it != null) {
            title = it.getStringExtra("TITLE");
            SetTitle(title);
            flag_act = it.getIntExtra("FLAG", 0);
            // username is held in encrypted form, so it is decrypted for display. The same stored
            // value is later sent as the payee name without re-encrypting it.
            lvLtXtqName.setText(aes.decrypt(username));
            // Mode 1 shows the amount and balance-after rows and hides the basic-info list and its
            // header.
            if (flag_act == 1) {
                ll_je.setVisibility(View.VISIBLE);
                ll_je_a.setVisibility(View.VISIBLE);
                lvLtXtqA.setVisibility(View.GONE);
                tv_jbxx.setVisibility(View.GONE);
                json_chdktq_submit = new Json_CHDKTQ_submit();
                // grzh is passed on in its stored encrypted form. ThreeVerMethod decrypts it back
                // through getGrzh.
                json_chdktq_submit.setGrzh(grzh);
                // Mode 1 skips the basic-info query and asks for the withdrawal figures with trade
                // code 7050.
                RequestJsxhlx("https://fund.example/miapp/app00066300.A1138/gateway", "7050");
                // Keeps the balance-after field in step with the typed amount. The listener also
                // fires when RequestJsxhlx writes the server maximum into et_je.
                et_je.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (!TextUtils.isEmpty(editable.toString())) {
                            // "drawamt" is assigned just before et_je.setText. If the response
                            // lists "amt" after "drawamt", one_amt is still null on that first
                            // call, and et_je_a keeps whatever "amt1" put there.
                            if (one_amt == null || drawamt == null) {
                                return; //查询结果未到或未列出余额、最大提取额，无从计算
                            }
                            try {
                                double d_je=Double.parseDouble(editable.toString());
                                double d_one_amt=Double.parseDouble(one_amt);
                                double d_drawamt=Double.parseDouble(drawamt);
                                // For example, with one_amt "5000" and drawamt "3000", typing 1200
                                // passes the check and shows 5000 − 1200 = 3800, formatted by
                                // SetTwoZer. Typing 3500 exceeds 3000, so a toast appears and the
                                // field is cleared.
                                if (d_je>d_drawamt) {
                                    showToast("您输入的提取金额"+"大于本次最大提取金额"+drawamt+"元，请重新输入");
                                    // Clearing the text calls afterTextChanged again with an empty
                                    // value. That pass takes the else branch and blanks et_je_a as
                                    // well.
                                    et_je.setText("");
                                }else {
                                    et_je_a.setText(NumberUtils.SetTwoZer(d_one_amt - d_je) + "");
                                }
                            } catch (NumberFormatException e) {
                                // Reached for input such as a lone "." or text from the server
                                // that is not numeric. The balance-after field is left unchanged.
                                showToast("输入的数据有误！");

                            }

                        } else {
                            et_je_a.setText("");
                        }
                    }
                });
            } else if (flag_act == 2) {
                // Mode 2 hides the amount rows, because its withdrawal amount comes only from the
                // server's drawamt.
                ll_je.setVisibility(View.GONE);
                ll_je_a.setVisibility(View.GONE);
                tv_jbxx.setVisibility(View.VISIBLE);
                lvLtXtqA.setVisibility(View.VISIBLE);
                json_ltxtq_submit = new Json_Ltxtq_submit();
                json_ltxtq_submit.setGrzh(grzh);
                // In mode 2 the withdrawal query is started only from inside this request's
                // success path, so basic info always loads first.
                RequestDataJbxx();
            }
        }

    }

    /**
     * Shows a notice with two buttons whose listeners do nothing. The dialog is only informational
     * and does not change the flow.
     */
    void ShowDialog(){
        DialogUIUtils.showTwoButtonAlertDialog(this, "温馨提示", "特殊工种提前退休的职工请到中心柜台办理", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        }, "确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {


            }
        }, false);
    }


    void RequestDataJbxx() {//离退休人员基本信息查询：5001
        // The body is built from jkhtbh and userid, taken as stored. Only the trade code is
        // encrypted here.
        Json_loanInfo json =new Json_loanInfo(jkhtbh,userid);
        HttpDataRequest.RequestAll(this, "https://fund.example/miapp/app00066300.A1004/gateway", new String[]{aes.encrypt("5001"), GsonUtil.gson().toJson(json)},
                new HttpDataRequest.CallBackJson() {
                    @Override
                    public void CallBack(String result_Json) {
                        NameInfoAll nameInfoAll = GsonUtil.gson().fromJson(result_Json, NameInfoAll.class);
                        if(nameInfoAll==null) return;
                        // Both result lists must be present. Otherwise the server message is shown
                        // if there is one, and the follow-up withdrawal query is never sent.
                        if (nameInfoAll.getResult1() != null&&nameInfoAll.getResult2()!=null) {
                            final List<NameInfoAll.Result1Bean> data = new ArrayList<NameInfoAll.Result1Bean>();
                            for (int i = 0; i < nameInfoAll.getResult1().size(); i++) {
                                String name = nameInfoAll.getResult1().get(i).getName();
                                String info = nameInfoAll.getResult1().get(i).getInfo();
                                // Only the listed keys reach the on-screen list. Any other key in
                                // result1 is dropped.
                                if (name.equals("xingming")) {
                                    data.add(nameInfoAll.getResult1().get(i));
                                } else if (name.equals("zjhm")) {
                                    // The ID number and the phone number are masked with
                                    // HideCardNo before they are displayed. The masked text
                                    // replaces the bean's info in place.
                                    nameInfoAll.getResult1().get(i).setInfo(NumberUtils.HideCardNo(nameInfoAll.getResult1().get(i).getInfo()));
                                    data.add(nameInfoAll.getResult1().get(i));
                                } else if (name.equals("grzhye")) {
                                    // The balance is both shown and stored, encrypted, for
                                    // submission.
                                    json_ltxtq_submit.setGrzhye(aes.encrypt(info));
                                    data.add(nameInfoAll.getResult1().get(i));
                                } else if (name.equals("sjhm")) {
                                    nameInfoAll.getResult1().get(i).setInfo(NumberUtils.HideCardNo(nameInfoAll.getResult1().get(i).getInfo()));
                                    data.add(nameInfoAll.getResult1().get(i));
                                } else if (name.equals("colvaldes")) {
                                    data.add(nameInfoAll.getResult1().get(i));
                                } else if (name.equals("grzh")) {
                                    data.add(nameInfoAll.getResult1().get(i));
                                } else if (name.equals("xingbie")) {
                                    data.add(nameInfoAll.getResult1().get(i));
                                }
                            }
                            // result2 is not displayed. Only its unit account and its date-like
                            // field are copied, encrypted, into the submit object.
                            for (int i=0;i<nameInfoAll.getResult2().size();i++){
                                String name = nameInfoAll.getResult2().get(i).getName();
                                String info = nameInfoAll.getResult2().get(i).getInfo();
                                if(name.equals("dwzh")){
                                    json_ltxtq_submit.setDwzh(aes.encrypt(info));
                                }else if(name.equals("jzny")){
                                    json_ltxtq_submit.setJzny(aes.encrypt(info));
                                }
                            }
                            adapter_a = new CommonAdapter<NameInfoAll.Result1Bean>(LTXTQActivity.this, data, R.layout.name_info_item) {
                                @Override
                                public void convert(ViewHolder viewHolder, NameInfoAll.Result1Bean resultBean) {
                                    bind(viewHolder, resultBean);
                                }

                                public void bind(ViewHolder helper, NameInfoAll.Result1Bean resultBean) {
                                    LinearLayout view = helper.getView(R.id.name_info_ll);
                                    // Rows are drawn with the layout's own background, except the
                                    // last one, which is set to white.
                                    if (helper.getPosition() == data.size() - 1) {
                                        view.setBackgroundResource(R.color.white);
                                    }
                                    helper.setText(R.id.name_info_name, resultBean.getTitle());
                                    helper.setText(R.id.name_info_info, resultBean.getInfo());
                                }
                            };
                            lvLtXtqA.setAdapter(adapter_a);

                            // Chains the withdrawal query for mode 2 with trade code 7046, once
                            // the basic info is on screen.
                            RequestJsxhlx("https://fund.example/miapp/app00066300.A1132/gateway", "7046");

                        } else if (nameInfoAll.getMsg() != null) {
                            showToast(nameInfoAll.getMsg());
                        }
                    }
                });

    }

    /**
     * Sends the trade code encrypted and the account wrapped in Json_LTXTQ. On success, it fills
     * whichever submit object matches flag_act and rebuilds lvLtXtqB.
     */
    void RequestJsxhlx(String url, String procode) {   //按交易码查询提取信息并填充列表
        HttpDataRequest.RequestAll(this, url, new String[]{
                        aes.encrypt(procode),
                        gson.toJson(new Json_LTXTQ(grzh))},
                new HttpDataRequest.CallBackJson() {

                    @Override
                    public void CallBack(String result_Json) {
                        NameInfo nameInfo = gson.fromJson(result_Json, NameInfo.class);
                        // Non-success responses and unparseable ones are ignored silently. In that
                        // case the hidden section stays hidden and no dialog appears.
                        if (nameInfo != null && Error_Tip.SUCCESS.equals(nameInfo.getRecode())) {
                            // The section with the bank fields and the Next button is revealed
                            // only after the first successful withdrawal response.
                            if (llLtXtqGone.getVisibility() == View.GONE) {
                                llLtXtqGone.setVisibility(View.VISIBLE);
                            }
                            final List<NameInfo.ResultBean> data = new ArrayList<NameInfo.ResultBean>();
                            // In mode 2 only drawamt is displayed. intamt, keepbal and increbal
                            // are stored, encrypted, without being shown.
                            if (flag_act == 2) {
                                for (int i = 0; i < nameInfo.getResult().size(); i++) {
                                    String name = nameInfo.getResult().get(i).getName();
                                    String info = nameInfo.getResult().get(i).getInfo();
                                    if(name.equals("intamt")){
                                        json_ltxtq_submit.setIntamt(aes.encrypt(info));
                                    }else if(name.equals("keepbal")){
                                        json_ltxtq_submit.setKeepbal(aes.encrypt(info));
                                    }else if(name.equals("increbal")){
                                        json_ltxtq_submit.setIncrebal(aes.encrypt(info));
                                    }else if (name.equals("drawamt")) {
                                        data.add(nameInfo.getResult().get(i));
                                        json_ltxtq_submit.setDrawamt(aes.encrypt(info));
                                    }
                                }
                                // The notice dialog appears after each successful mode 2
                                // withdrawal response, once its fields are stored.
                                ShowDialog();
                            }else if (flag_act == 1) {
                                for (int i = 0; i < nameInfo.getResult().size(); i++) {
                                    String name = nameInfo.getResult().get(i).getName();
                                    String info = nameInfo.getResult().get(i).getInfo();
                                    if (name.equals("procode")) {
                                        json_chdktq_submit.setProcode(aes.encrypt(info));
                                        data.add(nameInfo.getResult().get(i));
                                    } else if(name.equals("accname")) {
                                        json_chdktq_submit.setAccname(aes.encrypt(info));
                                        data.add(nameInfo.getResult().get(i));
                                    }else if(name.equals("cerrightnum")){
                                        json_chdktq_submit.setFreeuse1(aes.encrypt(info));
                                        data.add(nameInfo.getResult().get(i));
                                    }else if(name.equals("housenum2")){
                                        json_chdktq_submit.setFreeuse7(aes.encrypt(info));
                                        data.add(nameInfo.getResult().get(i));
                                    }else if(name.equals("enaccname")){
                                        json_chdktq_submit.setName(aes.encrypt(info));
                                        data.add(nameInfo.getResult().get(i));
                                    }else if(name.equals("jkrxm")){
                                        json_chdktq_submit.setJkrxm(aes.encrypt(info));
                                        data.add(nameInfo.getResult().get(i));
                                    }else if(name.equals("drawreasonsum")){
                                        json_chdktq_submit.setDrawreasonsum(aes.encrypt(info));
                                        data.add(nameInfo.getResult().get(i));
                                    }else if(name.equals("remnsum")){
                                        json_chdktq_submit.setRemnsum(aes.encrypt(info));
                                        data.add(nameInfo.getResult().get(i));
                                    }else if(name.equals("remnamt")){
                                        json_chdktq_submit.setRemnamt(aes.encrypt(info));
                                        data.add(nameInfo.getResult().get(i));
                                    }else if(name.equals("amt")){
                                        // The raw "amt" value is kept for the watcher's balance
                                        // arithmetic, and an encrypted copy goes into the submit
                                        // object.
                                        one_amt=info;
                                        json_chdktq_submit.setAmt(aes.encrypt(info));
                                        data.add(nameInfo.getResult().get(i));
                                    }else if(name.equals("amt1")){
                                        // "amt1" is not listed. It is written straight into the
                                        // balance-after field, which the watcher may overwrite
                                        // later.
                                        et_je_a.setText(info);
                                        one_amt1=info;
                                    }else if(name.equals("drawamt")){
                                        // drawamt must be assigned before setText, because setText
                                        // triggers the watcher, which needs the maximum to compare
                                        // against.
                                        drawamt=info;
                                        et_je.setText(info);
                                    }else if(name.equals("housetype")){
                                        json_chdktq_submit.setHousetype(aes.encrypt(info));
                                        // A new bean is built so that the list shows the readable
                                        // house type. The encrypted code has already been stored
                                        // unchanged.
                                        NameInfo.ResultBean bean= new NameInfo.ResultBean();
                                        bean.setTitle(nameInfo.getResult().get(i).getTitle());
                                        bean.setInfo(NumberUtils.gethousetype(info));
                                        data.add(bean);
                                    }else if(name.equals("dklx")){
                                        json_chdktq_submit.setAgrloantype(aes.encrypt(info));
                                        NameInfo.ResultBean bean= new NameInfo.ResultBean();
                                        bean.setTitle(nameInfo.getResult().get(i).getTitle());
                                        bean.setInfo(NumberUtils.getDkType(info));
                                        data.add(bean);
                                    }else{
                                        if (!TextUtils.isEmpty(info)) {
                                            data.add(nameInfo.getResult().get(i));
                                        }
                                    }
                                }
                            }
                            // If flag_act is neither 1 nor 2, the list stays empty but the adapter
                            // is still set.
                            adapter_LX = new CommonAdapter<NameInfo.ResultBean>(LTXTQActivity.this, data, R.layout.name_info_item) {
                                @Override
                                public void convert(ViewHolder viewHolder, NameInfo.ResultBean resultBean) {
                                    bind(viewHolder, resultBean);
                                }

                                public void bind(ViewHolder helper, NameInfo.ResultBean resultBean) {
                                    LinearLayout view = helper.getView(R.id.name_info_ll);
                                    if (helper.getPosition() == data.size() - 1) {
                                        view.setBackgroundResource(R.color.white);
                                    }
                                    helper.setText(R.id.name_info_name, resultBean.getTitle());
                                    helper.setText(R.id.name_info_info, resultBean.getInfo());
                                }
                            };
                            lvLtXtqB.setAdapter(adapter_LX);
                        }

                    }

                });
    }

    @OnClick({R.id.lv_ltXtq_bankName, R.id.lv_ltXtq_Next})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.lv_ltXtq_bankName) {
            // Opens the bank picker with the bank name list and the bank name view as its target.
            // Submit later reads the name back from that view.
            new DatePickerUtil().show(this, data_bank, lvLtXtqBankName, getString(R.string.zftqSb_bankName));
        } else if (id == R.id.lv_ltXtq_Next) {
            Submit();
        }
    }

    /**
     * Validates the bank name, then the account. In mode 1 it also checks the amount against
     * drawamt. It then starts the verification chain, which fills the rest of the submit object.
     */
    void Submit() {
        String bankname = lvLtXtqBankName.getText().toString().trim();
        String bankacc = lvLtXtqAcc.getText().toString().trim();
        if (TextUtils.isEmpty(bankname)) {
            showToast(getString(R.string.qxc));
            return;
        }
        if (TextUtils.isEmpty(bankacc)) {
            showToast(getString(R.string.zftqSb_Account_hint));
            return;
        }
        // The chosen bank name is turned into a code and encrypted once. The same value is used
        // for the submit object and for the bank check.
        String bankCode = aes.encrypt(NumberUtils.getBankCode(bankname));
        if (flag_act == 2) {
            json_ltxtq_submit.setPayeebankacc0(aes.encrypt(bankacc));
            json_ltxtq_submit.setPayeebankaccnm0(username);
            json_ltxtq_submit.setPayeebankname(bankCode);
        } else if (flag_act == 1) {
            json_chdktq_submit.setPayeebankacc0(aes.encrypt(bankacc));
            json_chdktq_submit.setPayeebankaccnm0(username);
            json_chdktq_submit.setPayeebankname(bankCode);
            //判断输入提取金额是否超过本次最大提取额度
            String put_je=et_je.getText().toString().trim();
            if (TextUtils.isEmpty(put_je)) {
                showToast("请输入提取金额");
                return;
            }
            double max,input;
            try {
                max = Double.parseDouble(drawamt);
                input = Double.parseDouble(put_je);
            }catch (NumberFormatException e){
                showToast("输入的数据有误！");
                return;
            }
            // For example, with drawamt "3000", an input of "3000.00" passes and an input of
            // "3000.01" stops with a toast.
            if(input>max){
                showToast("最大提取额为:"+drawamt);
                return;
            }

            // The encrypted typed amount replaces nothing stored earlier, because RequestJsxhlx
            // never sets drawamt on json_chdktq_submit.
            json_chdktq_submit.setDrawamt(aes.encrypt(put_je));

        }

        // Sends the stored username, the encrypted account and the bank code to the bank check.
        // The identity check runs only if this returns Error_Tip.SUCCESS.
        new App_Method().VerBank(LTXTQActivity.this, aes, toast, gson, new Json_bank(username, aes.encrypt(bankacc), bankCode), new App_Method.ReturnSysstate() {
            @Override
            public void Sysstate(String state) {
                if (state.equals(Error_Tip.SUCCESS)) {
                    ThreeVerMethod();
                }
            }
        });
    }

    void ThreeVerMethod() {
        Json_ThreeVer post = new Json_ThreeVer();
        // The two branches differ only in which submit object supplies the account and in the
        // reason code passed to setTqyy.
        if (flag_act == 2) {
            post.setZjhm(aes.decrypt(userid));
            post.setXingming(aes.decrypt(username));
            post.setCerrightnum("");
            post.setFwxz("");
            post.setFwzl("");
            // The stored account was set in encrypted form in onCreate, so it is decrypted here to
            // match the other plain-text fields.
            post.setGrzh(aes.decrypt(json_ltxtq_submit.getGrzh()));
            post.setTqyy("03");
        } else if (flag_act == 1) {
            post.setZjhm(aes.decrypt(userid));
            post.setXingming(aes.decrypt(username));
            post.setCerrightnum("");
            post.setFwxz("");
            post.setFwzl("");
            post.setGrzh(aes.decrypt(json_chdktq_submit.getGrzh()));
            post.setTqyy("06");
        }


        new App_Method().VerThreeVer(LTXTQActivity.this, aes, toast, gson, post, new App_Method.ReturnSysstate() {
            @Override
            public void Sysstate(String state) {
                if (state.equals(Error_Tip.SUCCESS)) {
                    // The next screen receives the flow id for the mode, the filled submit object
                    // under "Serializable", and the same TITLE and FLAG, so it can keep working in
                    // the same mode.
                    Intent intent = new Intent(LTXTQActivity.this, UploadListActivity.class);
                    Bundle bundle = new Bundle();
                    if (flag_act == 1) {
                        intent.putExtra("flowid", "717");
                        bundle.putSerializable("Serializable", json_chdktq_submit);
                        intent.putExtras(bundle);
                    } else if (flag_act == 2) {
                        intent.putExtra("flowid", "716");
                        bundle.putSerializable("Serializable", json_ltxtq_submit);
                        intent.putExtras(bundle);
                    }

                    intent.putExtra("TITLE", title);
                    intent.putExtra("FLAG", flag_act);
                    // Uses flag as the request code, so onActivityResult can recognise the reply.
                    startActivityForResult(intent, flag);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The screen closes only when the upload screen reports RESULT_OK. Backing out of it
        // leaves this form open with its entered values.
        if (requestCode == flag && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }


}
