/*
 * Loads the user's work and personal record from the gateway, shows the read-only part as a list
 * and the editable part as a form, and posts the edited record back. onCreate creates the request
 * body object and the option lists before RequestData runs, because the response callback reads
 * both. RequestData stores an encrypted copy of each recognized field in submit_work, then
 * decrypts the editable ones into the form. SubMit encrypts the edited form values back into the
 * same object and sends it, so the list-only fields go back exactly as they were loaded.
 */
package com.melriza.lib_business;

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
import com.melriza.lib_base.SharedPrefs;
import com.melriza.lib_base.classpage.Error_tip;
import com.melriza.lib_base.http_json.Json_workInfo;
import com.melriza.lib_base.https.App_Method;
import com.melriza.lib_base.https.Error_Tip;
import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_base.https.common.GsonUtil;
import com.melriza.lib_base.pickerView.DatePickerUtil;
import com.melriza.lib_business.classpage.Json_WrokInfo;
import com.melriza.lib_business.classpage.Work_select;

import java.util.ArrayList;
import java.util.List;

public class WorkInfoChangeActivity extends BASEActivity {

    @BindView(R.id.wi_ll)
    LinearLayout wiLl;
    @BindView(R.id.lv_wrokInfo_info)
    NoListview lvWrokInfoInfo;
    @BindView(R.id.wk_jtzz)
    EditText wkJtzz;
    @BindView(R.id.wk_cjgzsj)
    TextView wkCjgzsj;
    @BindView(R.id.wk_gddhhm)
    EditText wkGddhhm;
    @BindView(R.id.wk_yzbm)
    EditText wkYzbm;
    @BindView(R.id.wk_csny)
    TextView wkCsny;
    @BindView(R.id.wk_hyzk)
    TextView wkHyzk;
    @BindView(R.id.wk_xb)
    TextView wkXb;
    @BindView(R.id.wk_zy)
    TextView wkZy;
    @BindView(R.id.wk_zc)
    TextView wkZc;
    @BindView(R.id.wk_zw)
    TextView wkZw;
    @BindView(R.id.wk_xl)
    TextView wkXl;
    @BindView(R.id.wk_jtysr)
    EditText wkJtysr;
    @BindView(R.id.wk_submit)
    TextView wkSubmit;


    /**
     * Gets each option list together with a value: SetXHX when the choice fields are filled in,
     * GetXHX when they are read back for saving.
     */
    App_Method app_method;
    /**
     * Request body for the save call. Its setters only ever receive values that have already been
     * through aes.encrypt. It is created once in onCreate, so the read-only fields set during
     * loading are still present when SubMit sends it.
     */
    Json_WrokInfo submit_work;
    /**
     * Option lists filled by AddData. Each entry joins a code and a label with an underscore. The
     * same list is used by the option picker, SetXHX and GetXHX for its field.
     */
    ArrayList<String> data_xingbie;
    ArrayList<String> data_zhiye;
    ArrayList<String> data_zhichen;
    ArrayList<String> data_zhiwu;
    ArrayList<String> data_xueli;
    ArrayList<String> data_hyzk;
    /**
     * Rows of the read-only list, one per Result1 entry in response order. Names the loading loop
     * does not recognize are included too.
     */
    List<Work_select.Result1Bean> data_info;
    /**
     * A new adapter is built on each successful load.
     */
    CommonAdapter<Work_select.Result1Bean> adapterRc_a;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_work_info_change, 1);
        SetTitle(getString(R.string.bus_title_a_a));
        // Binding has to happen before RequestData, because the response callback writes into the
        // bound views.
        ButterKnife.bind(this);
        submit_work = new Json_WrokInfo();
        app_method = new App_Method();
        // The option lists must exist before the response arrives, since the callback passes them
        // to SetXHX. Picker clicks also read them.
        AddData();
        RequestData();
    }




    /**
     * 获取一些基本数据
     */
    void RequestData() {
        // The row list is reset here, so calling RequestData again replaces the rows instead of
        // appending to the previous ones.
        data_info = new ArrayList<>();
        String userid = (String) SharedPrefs.getValue(this, "userid", "");
        // The body is an encrypted action code plus JSON holding the stored user id. When no id
        // has been saved, the id is an empty string.
        HttpDataRequest.RequestAll(this, "https://gateway.example/miapp/app00066300.A1144/gateway", new String[]{aes.encrypt("5007"), GsonUtil.gson().toJson(new Json_workInfo(userid))}, new HttpDataRequest.CallBackJson() {
            @Override
            public void CallBack(String data) {
                Work_select work_select = GsonUtil.gson().fromJson(data, Work_select.class);
                // If the response does not parse or its code is not SUCCESS, nothing changes: the
                // container is not made visible and the form stays unfilled.
                if (work_select != null && Error_Tip.SUCCESS.equals(work_select.getRecode())) {
                    wiLl.setVisibility(View.VISIBLE);

                    // Result1 entries feed both the read-only list and the matching submit_work
                    // fields.
                    for (int i = 0; i < work_select.getResult1().size(); i++) {
                        String name = work_select.getResult1().get(i).getName();
                        String info = work_select.getResult1().get(i).getInfo();
                        if (name.equals("dwmc")) {
                            submit_work.setDwmc(aes.encrypt(info));
                        } else if (name.equals("dwzh")) {
                            submit_work.setDwzh(aes.encrypt(info));
                        } else if (name.equals("grzh")) {
                            submit_work.setGrzh(aes.encrypt(info));
                        } else if (name.equals("xingming")) {
                            submit_work.setXingming(aes.encrypt(info));
                        } else if (name.equals("zjlx")) {
                            submit_work.setZjlx(aes.encrypt(info));
                            // The raw value is encrypted into submit_work first, and only then is
                            // the bean's info replaced with the NumberUtils result. The list
                            // therefore shows the converted text while the save sends the original
                            // value. The same order applies to zjhm and sjhm.
                            work_select.getResult1().get(i).setInfo(NumberUtils.getpayercertitype(info));
                        } else if (name.equals("zjhm")) {
                            submit_work.setZjhm(aes.encrypt(info));
                            work_select.getResult1().get(i).setInfo(NumberUtils.HideCardNo(info));
                        } else if (name.equals("sjhm")) {
                            submit_work.setSjhm(aes.encrypt(info));
                            work_select.getResult1().get(i).setInfo(NumberUtils.HideCardNo(info));
                        }
                        // Every Result1 bean is added, whatever its name, so unknown names still
                        // appear as rows.
                        data_info.add(work_select.getResult1().get(i));
                    }
                    // Result2 entries only fill submit_work; any name not matched here is dropped
                    // and never displayed.
                    for (int i = 0; i < work_select.getResult2().size(); i++) {
                        String name = work_select.getResult2().get(i).getName();
                        String info = work_select.getResult2().get(i).getInfo();
                        if (name.equals("jtzz")) {
                            submit_work.setJtzz(aes.encrypt(info));
                        } else if (name.equals("attworkdate")) {
                            submit_work.setAttworkdate(aes.encrypt(info));
                        } else if (name.equals("gddhhm")) {
                            submit_work.setGddhhm(aes.encrypt(info));
                        } else if (name.equals("yzbm")) {
                            submit_work.setYzbm(aes.encrypt(info));
                        } else if (name.equals("csny")) {
                            submit_work.setCsny(aes.encrypt(info));
                        } else if (name.equals("hyzk")) {
                            submit_work.setHyzk(aes.encrypt(info));
                        } else if (name.equals("xingbie")) {
                            submit_work.setXingbie(aes.encrypt(info));
                        } else if (name.equals("zhiye")) {
                            submit_work.setZhiye(aes.encrypt(info));
                        } else if (name.equals("zhichen")) {
                            submit_work.setZhichen(aes.encrypt(info));
                        } else if (name.equals("zhiwu")) {
                            submit_work.setZhiwu(aes.encrypt(info));
                        } else if (name.equals("xueli")) {
                            submit_work.setXueli(aes.encrypt(info));
                        } else if (name.equals("jtysr")) {
                            submit_work.setJtysr(aes.encrypt(info));
                        }
                    }


                    adapterRc_a = new CommonAdapter<Work_select.Result1Bean>(WorkInfoChangeActivity.this, data_info, R.layout.name_info_item) {
                        @Override
                        public void convert(ViewHolder holder, Work_select.Result1Bean item) {
                            LinearLayout linearLayout = holder.getView(R.id.name_info_ll);
                            // Only the row at the last position gets the white background
                            // resource.
                            if (holder.getPosition() == data_info.size() - 1) {
                                linearLayout.setBackgroundResource(R.color.white);
                            }
                            holder.setText(R.id.name_info_name, item.getTitle());
                            holder.setText(R.id.name_info_info, item.getInfo());

                        }
                    };
                lvWrokInfoInfo.setAdapter(adapterRc_a);

                    // Each text field is filled by decrypting the value just stored, so the form
                    // shows the plain server value.
                    wkJtzz.setText(aes.decrypt(submit_work.getJtzz()));
                    wkCjgzsj.setText(aes.decrypt(submit_work.getAttworkdate()));
                    wkGddhhm.setText(aes.decrypt(submit_work.getGddhhm()));
                    wkYzbm.setText(aes.decrypt(submit_work.getYzbm()));
                    wkCsny.setText(aes.decrypt(submit_work.getCsny()));

                    // Choice fields hand the decrypted stored value and their option list to
                    // SetXHX. SubMit later passes the same list to GetXHX, so both calls must use
                    // matching lists.
                    wkHyzk.setText(app_method.SetXHX(data_hyzk, aes.decrypt(submit_work.getHyzk())));
                    wkXb.setText(app_method.SetXHX(data_xingbie, aes.decrypt(submit_work.getXingbie())));
                    wkZy.setText(app_method.SetXHX(data_zhiye, aes.decrypt(submit_work.getZhiye())));
                    wkZc.setText(app_method.SetXHX(data_zhichen, aes.decrypt(submit_work.getZhichen())));
                    wkZw.setText(app_method.SetXHX(data_zhiwu, aes.decrypt(submit_work.getZhiwu())));
                    wkXl.setText(app_method.SetXHX(data_xueli, aes.decrypt(submit_work.getXueli())));
                    wkJtysr.setText(aes.decrypt(submit_work.getJtysr()));


                }

            }
        });
    }

    @OnClick({R.id.wk_cjgzsj, R.id.wk_csny, R.id.wk_hyzk, R.id.wk_xb, R.id.wk_zy, R.id.wk_zw, R.id.wk_zc, R.id.wk_xl, R.id.wk_submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.wk_cjgzsj) {
            // Work start date uses a full date picker. Birth date below uses a year-month picker,
            // and each writes the choice into its TextView.
            DatePickerUtil.showDatePicker(this, wkCjgzsj);
        } else if (id == R.id.wk_csny) {
            DatePickerUtil.showYearMonthPicker(this, wkCsny);
        } else if (id == R.id.wk_hyzk) {
            // The option picker gets the field's list, the TextView that receives the choice, and
            // a title from string resources.
            new DatePickerUtil().showOptionPicker(this, data_hyzk, wkHyzk, getString(R.string.work_hyzk));
        } else if (id == R.id.wk_xb) {
            new DatePickerUtil().showOptionPicker(this, data_xingbie, wkXb, getString(R.string.work_xb));
        } else if (id == R.id.wk_zy) {
            new DatePickerUtil().showOptionPicker(this, data_zhiye, wkZy, getString(R.string.work_zy));
        } else if (id == R.id.wk_zc) {
            new DatePickerUtil().showOptionPicker(this, data_zhichen, wkZc, getString(R.string.work_zc));
        } else if (id == R.id.wk_zw) {
            new DatePickerUtil().showOptionPicker(this, data_zhiwu, wkZw, getString(R.string.work_zw));
        } else if (id == R.id.wk_xl) {
            new DatePickerUtil().showOptionPicker(this, data_xueli, wkXl, getString(R.string.work_xl));
        } else if (id == R.id.wk_submit) {
            SubMit();
        }
    }

    void SubMit() {
        // Every value is trimmed, so a field that holds only spaces counts as empty in the check
        // below.
        String jtzz = wkJtzz.getText().toString().trim();
        String cjgzsj = wkCjgzsj.getText().toString().trim();
        String gddhhm = wkGddhhm.getText().toString().trim();
        String yzbm = wkYzbm.getText().toString().trim();
        String csny = wkCsny.getText().toString().trim();
        String hyzk = wkHyzk.getText().toString().trim();
        String xb = wkXb.getText().toString().trim();
        String zy = wkZy.getText().toString().trim();
        String zc = wkZc.getText().toString().trim();
        String zw = wkZw.getText().toString().trim();
        String xl = wkXl.getText().toString().trim();
        String jtysr = wkJtysr.getText().toString().trim();

        // All fields except gddhhm must be non-empty, so the landline number may be saved blank.
        if (TextUtils.isEmpty(jtzz) || TextUtils.isEmpty(cjgzsj) || TextUtils.isEmpty(yzbm) || TextUtils.isEmpty(csny)
                || TextUtils.isEmpty(hyzk) || TextUtils.isEmpty(xb) || TextUtils.isEmpty(zy) || TextUtils.isEmpty(zc) || TextUtils.isEmpty(zw) || TextUtils.isEmpty(xl) || TextUtils.isEmpty(jtysr)) {
            showToast("您还有未选择和未填写的内容");
        } else {
            // These setters overwrite the values stored during loading. The Result1 fields (dwmc,
            // dwzh, grzh, xingming, zjlx, zjhm, sjhm) are not touched here, so they are sent as
            // loaded.
            submit_work.setJtzz(aes.encrypt(jtzz));
            submit_work.setAttworkdate(aes.encrypt(cjgzsj));
            submit_work.setGddhhm(aes.encrypt(gddhhm));
            submit_work.setYzbm(aes.encrypt(yzbm));
            submit_work.setCsny(aes.encrypt(csny));
            // The displayed choice text is passed through GetXHX with the same list used to
            // display it, then encrypted.
            submit_work.setHyzk(aes.encrypt(app_method.GetXHX(data_hyzk, hyzk)));
            submit_work.setXingbie(aes.encrypt(app_method.GetXHX(data_xingbie, xb)));
            submit_work.setZhiye(aes.encrypt(app_method.GetXHX(data_zhiye, zy)));
            submit_work.setZhichen(aes.encrypt(app_method.GetXHX(data_zhichen, zc)));
            submit_work.setZhiwu(aes.encrypt(app_method.GetXHX(data_zhiwu, zw)));
            submit_work.setXueli(aes.encrypt(app_method.GetXHX(data_xueli, xl)));
            submit_work.setJtysr(aes.encrypt(jtysr));

            // The save uses a different endpoint and action code, and sends the whole submit_work
            // object as JSON.
            HttpDataRequest.RequestAll(this, "https://gateway.example/miapp/app00066300.A1142/gateway", new String[]{aes.encrypt("7032"), GsonUtil.gson().toJson(submit_work)}, new HttpDataRequest.CallBackJson() {
                @Override
                public void CallBack(String data) {
                    Error_tip error_tip = GsonUtil.gson().fromJson(data, Error_tip.class);
                    // On success the server message is shown and the screen closes. On a failure
                    // code the message is shown and the form stays open for another try. An
                    // unparsable response does nothing.
                    if (error_tip != null && Error_Tip.SUCCESS.equals(error_tip.getRecode())) {
                        showToast(error_tip.getMsg());
                        finish();
                    } else if (error_tip != null) {
                        showToast(error_tip.getMsg());
                    }
                }
            });

        }
    }

    /**
     * Fixed option lists for the choice fields. Changing an entry affects both how stored values
     * are displayed and what is sent on save, because SetXHX and GetXHX receive the same lists.
     */
    void AddData() {

        data_xingbie = new ArrayList<>();
        data_xingbie.add("1_男性");
        data_xingbie.add("2_女性");

        data_zhiye = new ArrayList<>();
        data_zhiye.add("11_国家公务人员");
        data_zhiye.add("13_专业技术人员");
        data_zhiye.add("17_职员");
        data_zhiye.add("21_企业管理人员");
        data_zhiye.add("24_工人");
        data_zhiye.add("27_农民");
        data_zhiye.add("31_学生");
        data_zhiye.add("37_现役军人");
        data_zhiye.add("51_自由职业者");
        data_zhiye.add("54_个体经营者");
        data_zhiye.add("70_无业人员");
        data_zhiye.add("80_退（离）休人员");
        data_zhiye.add("90_其他");

        data_zhichen = new ArrayList<>();
        data_zhichen.add("0_无");
        data_zhichen.add("1_初级");
        data_zhichen.add("2_中级");
        data_zhichen.add("3_高级");
        data_zhichen.add("9_其他");

        data_zhiwu = new ArrayList<>();
        data_zhiwu.add("1_领导");
        data_zhiwu.add("2_职员");
        data_zhiwu.add("9_其他");

        data_xueli = new ArrayList<>();
        data_xueli.add("0_其他");
        data_xueli.add("1_名誉博士");
        data_xueli.add("2_博士研究生");
        data_xueli.add("3_硕士研究生");
        data_xueli.add("30_高中及以下");
        data_xueli.add("4_本科");
        data_xueli.add("60_专科");

        data_hyzk = new ArrayList<>();
        data_hyzk.add("10_未婚");
        data_hyzk.add("20_已婚");
        data_hyzk.add("30_丧偶");
        data_hyzk.add("40_离婚");
        data_hyzk.add("90_未说明的婚姻状况");
    }
}
