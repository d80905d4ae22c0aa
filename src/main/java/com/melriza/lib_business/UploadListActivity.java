/*
 * Lists the material items a server returns for a flow id, lets the user open an upload screen for
 * each one, and blocks submission until every required item has data. On creation it reads the
 * flow id and the matching submission object from the Intent, and sends a single list request
 * keyed by a fresh instance id. data_image holds one ImageMar per material, in list order. Results
 * from UploadeImageActivity replace entries in it by material code, and the list is then rebuilt.
 * Submitting forwards the submission object to AllTqSubmitActivity, and RESULT_OK from there
 * closes this screen with RESULT_OK.
 */
package com.melriza.lib_business;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melriza.lib_base.BASEActivity;
import com.melriza.lib_base.adapter.CommonAdapter;
import com.melriza.lib_base.adapter.ViewHolder;
import com.melriza.lib_base.baseview.NoListview;
import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_base.https.common.GsonUtil;
import com.melriza.lib_business.classpage.ImageMar;
import com.melriza.lib_business.classpage.Json_CHDKTQ_submit;
import com.melriza.lib_business.classpage.Json_GFTQ_Submit;
import com.melriza.lib_business.classpage.Json_Ltxtq_submit;
import com.melriza.lib_business.classpage.Json_upList;
import com.melriza.lib_business.classpage.Json_zftqSubmit;
import com.melriza.lib_business.classpage.Re_Json_UpList;

import java.util.ArrayList;
import java.util.List;

/*
* 资料列表
* */
public class UploadListActivity extends BASEActivity {

    @BindView(R.id.upload_ll_gone)
    LinearLayout uploadLlGone;
    @BindView(R.id.upload_lv)
    NoListview uploadLv;
    /**
     * Raw material rows from the first tree node of the response; kept so the adapter can be
     * rebuilt after an upload.
     */
    List<Re_Json_UpList.DataBean.TreeBean.ClBean> data_clAll;
    /**
     * Parallel to data_clAll: same order, one entry per material with its code, its required flag
     * and any uploaded data. The item-click position indexes it directly.
     */
    List<ImageMar> data_image;
    String instanceid;
    CommonAdapter<Re_Json_UpList.DataBean.TreeBean.ClBean> adapter_a;
    String flowid, title;
    int flag_act;
    Intent it;
    /**
     * Request code for UploadeImageActivity, distinct from the 77 used for AllTqSubmitActivity.
     */
    int skip_it = 8721;

    Json_Ltxtq_submit submit; //for 716
    String money;
    Json_CHDKTQ_submit submit_ch; //for 717
    Json_GFTQ_Submit submit_gf; //for 719
    Json_zftqSubmit submit_zf; //for 718

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_upload_list, 1);
        ButterKnife.bind(this);
        data_image = new ArrayList<>();
        it = getIntent();
        if (it != null) {
            flowid = it.getStringExtra("flowid");
            title = it.getStringExtra("TITLE");
            flag_act = it.getIntExtra("FLAG", 0);
            SetTitle(getString(R.string.up_dzclsmlb));
            Log.v("ViseLog", "获取fowid：" + flowid);

            // Only the flow ids "716", "717", "719" and "718" set a submission object and money.
            // For any other id both stay null.
            if (flowid.equals("716")) {
                submit = (Json_Ltxtq_submit) it.getSerializableExtra("Serializable");
                money=submit.getDrawamt();
            } else if (flowid.equals("717")) {
                submit_ch = (Json_CHDKTQ_submit) it.getSerializableExtra("Serializable");
                money=submit_ch.getDrawamt();
            } else if (flowid.equals("719")) {
                submit_gf = (Json_GFTQ_Submit) it.getSerializableExtra("Serializable");
                money=submit_gf.getDrawamt();
            } else if (flowid.equals("718")) {
                submit_zf = (Json_zftqSubmit) it.getSerializableExtra("Serializable");
                money=submit_zf.getDrawamt();
            }


            RequestDataList();

            // Forwards the instance id, the selected material's code and flag, and the ImageMar
            // itself, so the upload screen can return an updated ImageMar under "data_image".
            uploadLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent it = new Intent(UploadListActivity.this, UploadeImageActivity.class);
                    it.putExtra("instanceid", instanceid);
                    it.putExtra("matercode", data_image.get(position).getMatercode());
                    it.putExtra("sfbs", data_image.get(position).getSfbs());
                    it.putExtra("money",money);
                    it.putExtra("flowid", flowid);
                    it.putExtra("TITLE", getString(R.string.up_dzclsmlb));
                    Bundle b = new Bundle();
                    b.putSerializable("data_image", data_image.get(position));
                    it.putExtras(b);
                    startActivityForResult(it, skip_it);
                }
            });


        }
    }

    void RequestDataList() {

        // The millisecond timestamp is sent both inside the JSON and as "req_no", and is later
        // handed to each upload, tying all uploads to this one list request.
        instanceid = String.valueOf(System.currentTimeMillis());
        Json_upList json_upList = new Json_upList(aes.decrypt(grzh));
        json_upList.setFlowid(flowid);
        json_upList.setInstanceid(instanceid);
        // Keys and values are matched by position, e.g. "money" pairs with the decrypted drawamt
        // and "logintype" with "10".
        HttpDataRequest.RequestAll(UploadListActivity.this, "https://gateway.example/miapp/app00066300.A4001/gateway",
                new String[]{"buztype", "ybmapMessage", "original", "money",
                        "transversion", "wfTrcode", "req_no", "logintype"},
                new String[]{aes.encrypt("9907"),
                        GsonUtil.gson().toJson(json_upList), "", aes.decrypt(money),
                        "", "wtinterface/materlist.jsp", instanceid, "10"},
                new HttpDataRequest.CallBackJson() {
                    @Override
                    public void CallBack(String result) {
                        Re_Json_UpList json_UpList = GsonUtil.gson().fromJson(result, Re_Json_UpList.class);
                        // Any of these failures leaves the list hidden. A toast appears only when
                        // a response parsed and carries a message.
                        if (json_UpList == null || json_UpList.getData() == null || json_UpList.getData().getTree() == null
                                || json_UpList.getData().getTree().size() <= 0
                                || !"0".equals(json_UpList.getReturnCode())) {
                            if (json_UpList != null && json_UpList.getMessage() != null) {

                                showToast(json_UpList.getMessage());
                            }
                        } else {
                            if (uploadLlGone.getVisibility() == View.GONE) {
                                uploadLlGone.setVisibility(View.VISIBLE);
                            }
                            // Only the first tree node is read. Each of its materials gets an
                            // ImageMar with no data yet, so everything starts as not uploaded.
                            for (int i = 0; i < json_UpList.getData().getTree().get(0).getCl().size(); i++) {
                                ImageMar im = new ImageMar();
                                im.setMatercode(json_UpList.getData().getTree().get(0).getCl().get(i).getClbm());
                                im.setSfbs(json_UpList.getData().getTree().get(0).getCl().get(i).getSfbs());
                                data_image.add(im);
                            }
                            data_clAll = json_UpList.getData().getTree().get(0).getCl();
                            SetAdapter(data_clAll);
                        }

                    }
                });
    }

    /**
     * Builds a new adapter over clList, which lets onActivityResult refresh the status text by
     * calling this again with the same list.
     */
    void SetAdapter(final List<Re_Json_UpList.DataBean.TreeBean.ClBean> clList) {
        adapter_a = new CommonAdapter<Re_Json_UpList.DataBean.TreeBean.ClBean>(UploadListActivity.this, clList, R.layout.up_list_item) {
            @Override
            public void convert(ViewHolder holder, Re_Json_UpList.DataBean.TreeBean.ClBean item) {
                bindClItem(holder, item);
            }

            private void bindClItem(ViewHolder holder, Re_Json_UpList.DataBean.TreeBean.ClBean clBean) {

                LinearLayout upItemLl = holder.getView(R.id.up_item_ll);
                ImageView upItemXx = holder.getView(R.id.up_item_xx);
                // The last row gets a white background, so it stands apart from the other rows.
                if (holder.getPosition() == clList.size() - 1) {
                    upItemLl.setBackgroundResource(R.color.white);
                }
                // Materials whose sfbs is "1" show the marker icon; they are the ones counted as
                // missing on submit.
                if (clBean.getSfbs().equals("1")) {
                    upItemXx.setVisibility(View.VISIBLE);
                } else {
                    upItemXx.setVisibility(View.INVISIBLE);
                }

                holder.setText(R.id.up_item_name, clBean.getClmc());


                // Finds the data_image entry with the same code. "去上传" shows when its data is null
                // or empty, and "已上传" otherwise.
                for (int i = 0; i < data_image.size(); i++) {

                    if (clBean.getClbm().equals(data_image.get(i).getMatercode())) {

                        holder.setText(R.id.up_item_info,
                                data_image.get(i).getData() == null?"去上传":
                                        (data_image.get(i).getData().size() ==0? "去上传":"已上传" ));
                    }
                }


            }
        };

        uploadLv.setAdapter(adapter_a);
    }


    @OnClick(R.id.upload_submit)
    public void onViewClicked() {
        // Counts required materials with no data. For example, three required items with one
        // uploaded gives missing = 2 and blocks the submit.
        int missing = 0;
        for (int j = 0; j < data_image.size(); j++) {
            if (data_image.get(j).getSfbs().equals("1")) {
                if (data_image.get(j).getData() == null || data_image.get(j).getData().size() == 0) {
                    missing++;
                }
            }
        }
        if (missing != 0) {
            showToast("还有图片未上传,请先上传图片");
        } else {
//            提交
            Skip();
        }
    }

    /*
    *
    * 跳转至确认信息界面*/

    void Skip() {
        // Picks the submission object by the same flow-id branches as onCreate. For an unmatched
        // id the bundle carries no "Serializable" entry.
        Intent it = new Intent(UploadListActivity.this, AllTqSubmitActivity.class);
        Bundle b = new Bundle();
        if (flowid.equals("716")) {
            b.putSerializable("Serializable", submit);
            if (submit==null){
                showToast("aaaa");
            }
        } else if (flowid.equals("717")) {
            b.putSerializable("Serializable", submit_ch);
        } else if (flowid.equals("719")) {
            b.putSerializable("Serializable", submit_gf);
        } else if (flowid.equals("718")) {
            b.putSerializable("Serializable", submit_zf);
        }
        it.putExtras(b);
        it.putExtra("FLAG", flag_act);
        it.putExtra("TITLE", title);

        startActivityForResult(it, 77);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned ImageMar replaces every entry with the same material code; the list is then
        // redrawn, so its status text switches to "已上传".
        if (requestCode == skip_it && resultCode == RESULT_OK) {

            if (data!=null){

                ImageMar uploaded= (ImageMar) data.getSerializableExtra("data_image");

                for (int i = 0; i <data_image.size() ; i++) {
                    if (data_image.get(i).getMatercode().equals(uploaded.getMatercode())){
                        data_image.set(i,uploaded);
                    }
                }
                SetAdapter(data_clAll);
            }
        }else if ( requestCode == 77 && resultCode == RESULT_OK){

            // Confirmation succeeded, so this screen also reports RESULT_OK and finishes.
            setResult(RESULT_OK);
            finish();
        }
    }
}
