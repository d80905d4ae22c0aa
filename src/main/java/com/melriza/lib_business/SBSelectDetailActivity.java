/*
 * Shows the details of one record chosen on an earlier screen. onCreate reads the "title_id" extra
 * into sph and calls RequestData. RequestData posts a request built from sph to the gateway. Its
 * callback turns the first returned entry into six title/value rows and shows them in a
 * NoListview. The data list is rebuilt on each request, and the adapter's fillRow reads it to find
 * the last row.
 */
package com.melriza.lib_business;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import com.melriza.lib_base.BASEActivity;
import com.melriza.lib_base.UtilsClass.NumberUtils;
import com.melriza.lib_base.adapter.CommonAdapter;
import com.melriza.lib_base.adapter.ViewHolder;
import com.melriza.lib_base.baseview.NoListview;
import com.melriza.lib_base.classpage.NameInfo;
import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_base.https.common.GsonUtil;
import com.melriza.lib_business.classpage.Json_SbDetail;
import com.melriza.lib_business.classpage.SbSelectDetail;

import java.util.ArrayList;
import java.util.List;

public class SBSelectDetailActivity extends BASEActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_sbselect_detail,1);
        SetTitle(getString(R.string.sb_select_detail));
        // The view must be found before RequestData runs, because the response callback sets its
        // adapter on noListview.
        noListview=findViewById(R.id.lv_sbdetail);
        it=getIntent();
        // The request is sent only when an intent is present; sph is still null if the "title_id"
        // extra is missing.
        if (it!=null){
            sph=it.getStringExtra("title_id");
            RequestData();
        }
    }

    String sph;
    Intent it;
    void RequestData(){
        // A new list is made on each request, so rows from an earlier response are not kept.
        data=new ArrayList<>();
        Json_SbDetail sb=new Json_SbDetail();
        sb.setSbh(sph);
        // The first page of up to 100 entries is requested, but the callback reads only the entry
        // at index 0.
        sb.setPageNo("1");
        sb.setPageSize("100");
        // The parameter names and values are paired by index: the business code is passed through
        // aes.encrypt, the query is the JSON of sb, and the third value names the remote
        // operation.
        HttpDataRequest.RequestYWZN(SBSelectDetailActivity.this, "https://gateway.example/miapp/app00066300.A0013/gateway", new String[]{"buztype","ybmapMessage","wfTrcode"},
                new String[]{aes.encrypt("9906"),gson.toJson(sb),"api/apply/findApplyStepList.wf"}, new HttpDataRequest.CallBackJson() {
            @Override
            public void CallBack(String json) {
                Log.v("Wxs",json);
                SbSelectDetail back=GsonUtil.gson().fromJson(json,SbSelectDetail.class);
                // Rows are built only when the return code is "0" and at least one entry came
                // back; otherwise no adapter is set and the list stays blank.
                if (back != null && "0".equals(back.getReturnCode()) && back.getData() != null && back.getData().size() > 0){
                    SbSelectDetail.DataBean dataBean=back.getData().get(0);
                    // xh is turned into a string first so that NumberUtils.SubZeroDou can format
                    // it.
                    data.add(new NameInfo.ResultBean(getString(R.string.sb_de_a), NumberUtils.SubZeroDou(dataBean.getXh()+"")));
                    data.add(new NameInfo.ResultBean(getString(R.string.sb_de_b),dataBean.getSbh()));
                    data.add(new NameInfo.ResultBean(getString(R.string.sb_de_c),dataBean.getSlh()));
                    data.add(new NameInfo.ResultBean(getString(R.string.sb_de_f),dataBean.getSbztName()));
                    data.add(new NameInfo.ResultBean(getString(R.string.sb_de_g),dataBean.getReason()));
                    data.add(new NameInfo.ResultBean(getString(R.string.sb_de_h),dataBean.getCjsj()));
                    adapter=new CommonAdapter<NameInfo.ResultBean>(SBSelectDetailActivity.this, data,R.layout.name_info_item) {
                        @Override
                        public void convert(ViewHolder holder, NameInfo.ResultBean object) {
                            fillRow(holder,object);
                        }
                        public void fillRow(ViewHolder holder, NameInfo.ResultBean object) {
                            LinearLayout ll_one=holder.getView(R.id.name_info_ll);
                            // the last row gets a white background
                            if (holder.getPosition()==SBSelectDetailActivity.this.data.size()-1){
                                ll_one.setBackgroundResource(R.color.white);
                            }
                            holder.setText(R.id.name_info_name,object.getTitle());
                            holder.setText(R.id.name_info_info,object.getInfo());
                        }
                    };
                    noListview.setAdapter(adapter);
                }
            }
        });

    }
    NoListview noListview;
    CommonAdapter<NameInfo.ResultBean> adapter;
    List<NameInfo.ResultBean> data;

}
