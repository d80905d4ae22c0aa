/*
 * Runs the first step of a home purchase withdrawal. onCreate seeds a query payload and a submit
 * payload with the account, fills the house type choices, and fetches the member's details.
 * RequestData shows a chosen subset of those details in a list and copies the balance, unit
 * account and paid-up month, encrypted, into the submit payload. Next checks the form, encrypts
 * its fields into both payloads, and asks the server for the withdrawal amounts, which are added
 * to the submit payload. It then opens GFTQ_SecondActivity with the response and that payload, and
 * closes itself when that screen returns OK.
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
import com.melriza.lib_base.adapter.CommonAdapter;
import com.melriza.lib_base.adapter.ViewHolder;
import com.melriza.lib_base.baseview.NoListview;
import com.melriza.lib_base.classpage.NameInfo;
import com.melriza.lib_base.http_json.Json_loanInfo;
import com.melriza.lib_base.https.Error_Tip;
import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_base.https.common.GsonUtil;
import com.melriza.lib_base.pickerView.DatePickerUtil;
import com.melriza.lib_business.classpage.Json_GFTQ;
import com.melriza.lib_business.classpage.Json_GFTQ_Submit;
import com.melriza.lib_business.classpage.NameInfoAll;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:住房公积金购房提取
 */
public class GFTQActivity extends BASEActivity {
    /**
     * Created only when the details response succeeds, and rebuilt on each such response. It
     * renders the rows held in data_resben.
     */
    CommonAdapter<NameInfoAll.Result1Bean> adapter_a;

    @BindView(R.id.fgtq_cqzh)
    EditText fgtqCqzh;
    @BindView(R.id.fgtq_fwdz)
    EditText fgtqFwdz;
    @BindView(R.id.fgtq_fwlx)
    TextView fgtqFwlx;
    @BindView(R.id.fgtq_fwzj)
    EditText fgtqFwzj;
    @BindView(R.id.fgtq_gffph)
    EditText fgtqGffph;
    @BindView(R.id.fgtq_gfhth)
    EditText fgtqGfhth;
    @BindView(R.id.fgtq_gfrq)
    TextView fgtqGfrq;
    @BindView(R.id.fgtq_gone)
    LinearLayout fgtqGone;
    @BindView(R.id.fgtq_jbxx)
    NoListview fgtqJbxx;
    @BindView(R.id.fgtq_next)
    TextView fgtqNext;
    @BindView(R.id.fgtq_qswszh)
    EditText fgtqQswszh;
    /**
     * Each entry has the form code_label. The picker shows the whole entry, and GetXHX maps a
     * label back to its code.
     */
    ArrayList<String> data_fwlx;
    /**
     * Holds the rows kept for display. It is reset at the start of RequestData and filled in the
     * order the response lists them.
     */
    List<NameInfoAll.Result1Bean> data_resben;
    /**
     * The query payload for the amount calculation request in Next. Its values are stored
     * encrypted.
     */
    Json_GFTQ json_gftq;
    /**
     * The submit payload. It gathers fields from both responses and the form, then travels to the
     * next screen.
     */
    Json_GFTQ_Submit gftq_submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_gftq, 1);
        ButterKnife.bind(this);

        SetTitle(getString(R.string.bus_title_b_a));
        json_gftq = new Json_GFTQ();
        // grzh and userid are inherited values used as stored. userid fills the ID number field of
        // the query payload.
        json_gftq.setGrzh(grzh);
        json_gftq.setZjhm(userid);
        gftq_submit = new Json_GFTQ_Submit();
        gftq_submit.setGrzh(grzh);
        // AddData has to run before any tap on the house type field, because the picker reads
        // data_fwlx.
        AddData();
        RequestData();
    }

    void RequestData(){
        data_resben = new ArrayList<>();
        Json_loanInfo json_loanInfo = new Json_loanInfo(jkhtbh,userid);
        // This call passes only values, the encrypted business code and the loan info JSON, with
        // no parameter names.
        HttpDataRequest.RequestAll(this, "https://gateway.example/miapp/app00066300.A1004/gateway",
                new String[]{aes.encrypt("5001"), GsonUtil.gson().toJson(json_loanInfo)}, new HttpDataRequest.CallBackJson() {
                    @Override
                    public void CallBack(String json) {
                        NameInfoAll js = GsonUtil.gson().fromJson(json, NameInfoAll.class);
                        // Both result lists must be present; otherwise the else branch shows the
                        // server's message.
                        if (js != null && js.getResult1() != null && js.getResult2() != null){
                            if (fgtqGone.getVisibility() == View.GONE){
                                fgtqGone.setVisibility(View.VISIBLE);
                            }
                            // Only names in a fixed set go into the display list. For zjhm and
                            // sjhm the same object is added first and then masked, so the list
                            // shows the masked number. Unlisted entries with empty info are
                            // removed from result1, and x is decremented so the element that
                            // shifts into slot x is checked next: removing at x = 3 moves old
                            // index 4 to 3, and x-- followed by x++ revisits 3.
                            for (int x = 0 ; x < js.getResult1().size() ; x++){
                                String info = js.getResult1().get(x).getInfo();
                                if (js.getResult1().get(x).getName().equals("grzhye")){
                                    data_resben.add(js.getResult1().get(x));
                                    // The balance is stored encrypted in both payloads.
                                    gftq_submit.setGrzhye(aes.encrypt(info));
                                    json_gftq.setGrzhye(aes.encrypt(js.getResult1().get(x).getInfo()));
                                }else if (js.getResult1().get(x).getName().equals("colvaldes")){
                                    data_resben.add(js.getResult1().get(x));
                                    json_gftq.setZjlx(aes.encrypt(js.getResult1().get(x).getInfo()));
                                }else if (js.getResult1().get(x).getName().equals("zjhm") ||
                                        js.getResult1().get(x).getName().equals("sjhm")){
                                    data_resben.add(js.getResult1().get(x));
                                    js.getResult1().get(x).setInfo(NumberUtils.HideCardNo(info));
                                }else if (js.getResult1().get(x).getName().equals("grzh")){
                                    data_resben.add(js.getResult1().get(x));
                                }else if (js.getResult1().get(x).getName().equals("xingbie")){
                                    data_resben.add(js.getResult1().get(x));
                                }else if (js.getResult1().get(x).getName().equals("grzhye")){
                                    data_resben.add(js.getResult1().get(x));
                                }else if (js.getResult1().get(x).getName().equals("xingming")){
                                    data_resben.add(js.getResult1().get(x));
                                }else if (TextUtils.isEmpty(info)){
                                    js.getResult1().remove(x);
                                    x--;
                                }

                            }
                            // From result2 only the unit account and the paid-up month are used,
                            // encrypted into the submit payload; other names are ignored.
                            for(int y = 0 ; y < js.getResult2().size(); y++){
                                String name = js.getResult2().get(y).getName();
                                String info = js.getResult2().get(y).getInfo();
                                if(name.equals("dwzh")){
                                    //dwzh       单位账号
                                    gftq_submit.setDwzh(aes.encrypt(info));
                                }else if(name.equals("jzny")){
                                    //jzny       缴至年月
                                    gftq_submit.setJzny(aes.encrypt(info));
                                }
                            }
                            adapter_a = new CommonAdapter<NameInfoAll.Result1Bean>(GFTQActivity.this,
                                    data_resben, R.layout.name_info_item) {
                                @Override
                                public void convert(ViewHolder holder, NameInfoAll.Result1Bean item) {
                                    bindItem(holder, item);
                                }

                                public void bindItem(ViewHolder holder, NameInfoAll.Result1Bean item){
                                    LinearLayout ll = holder.getView(R.id.name_info_ll);
                                    // The last row gets a white background, while every other row
                                    // keeps the layout's default.
                                    if( holder.getPosition() == (data_resben.size()-1)){
                                        ll.setBackgroundResource(R.color.white);
                                    }
                                    holder.setText(R.id.name_info_name, item.getTitle());
                                    holder.setText(R.id.name_info_info, item.getInfo());
                                }
                            };
                            fgtqJbxx.setAdapter(adapter_a);
                        } else {
                            if (js.getMsg() != null){
                                showToast(js.getMsg());
                            }
                        }
                    }
                });
    }


    @OnClick({R.id.fgtq_fwlx, R.id.fgtq_gfrq, R.id.fgtq_next})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.fgtq_fwlx) { //房屋类型
            // The list picker writes the chosen entry into fgtqFwlx, and Next later reads it back
            // from there.
            new DatePickerUtil().showListPicker(this,data_fwlx,fgtqFwlx,getString(R.string.gftq_fwlx));
        } else if (id == R.id.fgtq_gfrq) { //购房日期
            // The date picker writes the chosen date as text into fgtqGfrq, which Next reads as
            // the purchase date.
            DatePickerUtil.showDatePicker(this,fgtqGfrq);
        } else if (id == R.id.fgtq_next) {
            Next();
        }
    }

    /**
     * Checks the form, fills both payloads, and asks the server for the withdrawal amounts before
     * opening the second step.
     */
    void Next(){
        String fwzj = fgtqFwzj.getText().toString().trim();
        String fwdz = fgtqFwdz.getText().toString().trim();
        String fwlx = fgtqFwlx.getText().toString().trim();
        String cqzh = fgtqCqzh.getText().toString().trim();
        String htph = fgtqGfhth.getText().toString().trim();
        String fph = fgtqGffph.getText().toString().trim();

        String qswszh = fgtqQswszh.getText().toString().trim();
        String gfrq = fgtqGfrq.getText().toString().trim();
        // All eight inputs must be non-empty after trimming. Even one blank field produces a
        // single generic toast and no request.
        if (!TextUtils.isEmpty(fwzj) && !TextUtils.isEmpty(fwdz)
                && !TextUtils.isEmpty(cqzh) && !TextUtils.isEmpty(htph)
                && !TextUtils.isEmpty(fph) && !TextUtils.isEmpty(qswszh)
                && !TextUtils.isEmpty(fwlx) && !TextUtils.isEmpty(gfrq)){
            json_gftq.setFwzj(aes.encrypt(fwzj));
            json_gftq.setFwzl(aes.encrypt(fwdz));
            // The text shown in the field is mapped back to its code, which is then encrypted. For
            // example, 商品房 yields 01.
            json_gftq.setHousetype(aes.encrypt(GetXHX(data_fwlx,fwlx)));
            json_gftq.setRecordbackdate(aes.encrypt(gfrq));
            // The relation is always the fixed code 01.
            json_gftq.setRelation(aes.encrypt("01"));
            //上传数据赋值
            gftq_submit.setRelation(json_gftq.getRelation());
            // username is passed as stored, with no encrypt call.
            gftq_submit.setBuyhousename(username);
            gftq_submit.setZjhm(json_gftq.getZjhm());
            gftq_submit.setFwzj(json_gftq.getFwzj());
            gftq_submit.setFwzl(json_gftq.getFwzl());
            gftq_submit.setRecordbackdate(json_gftq.getRecordbackdate());
            gftq_submit.setHousetype(json_gftq.getHousetype());
            // The contract, invoice, title and tax numbers exist only in the submit payload, not
            // in the query.
            gftq_submit.setCerrightnum(aes.encrypt(cqzh));
            gftq_submit.setHousenum2(aes.encrypt(htph));
            gftq_submit.setCashinvoice(aes.encrypt(fph));
            gftq_submit.setHousenum3(aes.encrypt(qswszh));

            HttpDataRequest.RequestAll(GFTQActivity.this, "https://gateway.example/miapp/app00066300.A1146/gateway",
                    new String[]{aes.encrypt("7054"), GsonUtil.gson().toJson(json_gftq)}, new HttpDataRequest.CallBackJson() {
                        @Override
                        public void CallBack(String json) {
                            NameInfo nameInfo = gson.fromJson(json, NameInfo.class);
                            // Success needs a non-null recode equal to Error_Tip.SUCCESS.
                            if(nameInfo != null && nameInfo.getRecode()!=null && nameInfo.getRecode().equals(Error_Tip.SUCCESS)){
                                // Only the eight named amount fields are copied, each one
                                // encrypted. Other names are skipped, and a name missing from the
                                // response leaves its field unset.
                                for(int y = 0 ; y < nameInfo.getResult().size() ; y++){
                                    String name = nameInfo.getResult().get(y).getName();
                                    String info = nameInfo.getResult().get(y).getInfo();
                                    if(name.equals("drawamt")){
                                        gftq_submit.setDrawamt(aes.encrypt(info));
                                    } else if(name.equals("drawreasonsum")){
                                        gftq_submit.setDrawreasonsum(aes.encrypt(info));
                                    }else if(name.equals("remnsum")){
                                        gftq_submit.setRemnsum(aes.encrypt(info));
                                    }else if(name.equals("remnamt")){
                                        gftq_submit.setRemnamt(aes.encrypt(info));
                                    }else if(name.equals("amt")){
                                        gftq_submit.setAmt(aes.encrypt(info));
                                    }else if(name.equals("brktje")){
                                        gftq_submit.setBrktje(aes.encrypt(info));
                                    }else if(name.equals("brytqje")){
                                        gftq_submit.setBrytqje(aes.encrypt(info));
                                    }else if(name.equals("grsytqje")){
                                        gftq_submit.setGrsytqje(aes.encrypt(info));
                                    }

                                }

                                Intent intent = new Intent(GFTQActivity.this, GFTQ_SecondActivity.class);
                                Bundle bundle = new Bundle();
                                // The raw response and the filled submit payload travel under two
                                // keys, Serializable and SerializableA, which the next screen has
                                // to read.
                                bundle.putSerializable("Serializable", nameInfo);
                                bundle.putSerializable("SerializableA", gftq_submit);
                                intent.putExtras(bundle);
                                // Request code 77 is the one that onActivityResult checks for.
                                startActivityForResult(intent, 77);

                            }else if (nameInfo != null) {
                                showToast(nameInfo.getMsg());
                            }
                        }
                    });
        }else {
            showToast("您还有未选择和未填写的内容");
        }
    }

    void AddData(){
        data_fwlx = new ArrayList<>();
        data_fwlx.add("01_商品房");
        data_fwlx.add("03_自建房");
        data_fwlx.add("71_二手房");
        data_fwlx.add("99_其他");
    }

    /**
     * Finds the entry whose part after the underscore equals s and returns the part before it. It
     * returns an empty string when s is empty or when no entry matches. Every entry needs an
     * underscore, as all of AddData's entries have, or split[1] would be out of range.
     */
    String GetXHX(ArrayList<String> data, String s){
        if (!TextUtils.isEmpty(s)){
            for (int x = 0; x < data.size(); x++){
                String[] split = data.get(x).split("_");
                if(split[1].equals(s)){
                    return split[0];
                }
            }
        }
        return "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from request 77 closes this form. If the second step ends any other
        // way, the user comes back here with the entries still filled.
        if (requestCode == 77 && resultCode == RESULT_OK){
            finish();
        }
    }
}
