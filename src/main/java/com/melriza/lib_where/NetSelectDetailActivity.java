/*
 * Shows one service location passed in from NetSelectActivity and offers navigation to it and a
 * call to it. onCreate takes the serialized ResultBean from the intent. It fills the text views
 * through initData, or finishes when the bean is absent or does not have exactly four content
 * entries. The two clickable views share onClick, which tells them apart by id and reuses the bean
 * that onCreate stored.
 */
package com.melriza.lib_where;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melriza.lib_base.BASEActivity;
import com.melriza.lib_base.UtilsClass.CallPhone;
import com.melriza.lib_base.WebViewActivity;
import com.melriza.lib_where.classpager.Intent_FLAG;
import com.melriza.lib_where.classpager.NetA;

import java.util.List;

public class NetSelectDetailActivity extends BASEActivity {
    @BindView(R2.id.net_detail_a)
    TextView netDetailA;
    @BindView(R2.id.net_detail_b)
    TextView netDetailB;
    @BindView(R2.id.net_detail_c)
    TextView netDetailC;
    @BindView(R2.id.net_detail_d)
    TextView netDetailD;
    @BindView(R2.id.net_detail_e)
    TextView netDetailE;
    @BindView(R2.id.net_detail_f)
    TextView netDetailF;
    @BindView(R2.id.net_detail_g)
    TextView netDetailG;
    Intent intent;
    NetA.ResultBean resultBean;
    /**
     * Holds the number chosen by the last call click.
     */
    String phone_number;
    /**
     * The fourth content entry after trimming, also shown in netDetailC.
     */
    String address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_net_select_detail, 1);
        ButterKnife.bind(this);
        SetTitle(getString(R.string.net_title));
        intent = getIntent();
        if (intent != null) {
            resultBean = (NetA.ResultBean) intent.getSerializableExtra(Intent_FLAG.Net_Detail);
            // This size check is what lets initData and onClick index content entries 0 to 3
            // without their own bounds checks.
            if (resultBean != null && resultBean.getContent() != null && resultBean.getContent().size() == 4) {
                initData();
            } else finish();
        } else finish();
    }

    @OnClick({R2.id.net_detail_d, R2.id.net_detail_f})
    public void onClick(View view) {
        String map_address;
        int viewId = view.getId();
        if (viewId == R.id.net_detail_d) {
                resultBean.getList().get(0).getInfo();
                // Navigation uses the raw last entry, not the trimmed address field, so any text
                // before "//" stays in the map URL.
                map_address = resultBean.getContent().get(resultBean.getContent().size()-1).getInfo();
                String url = String.format(Intent_FLAG.base_map_url, map_address);
                Intent intent_net_work = new Intent(NetSelectDetailActivity.this, WebViewActivity.class);
                intent_net_work.putExtra("WEBTITLE", Intent_FLAG.DAOHANG);
                intent_net_work.putExtra("WEBURL", url);
                intent_net_work.putExtra("LAT", resultBean.getMap().getY());
                intent_net_work.putExtra("LNG", resultBean.getMap().getX());
                intent_net_work.putExtra("NAME", resultBean.getList().get(0).getInfo());
                startActivity(intent_net_work);
        } else if (viewId == R.id.net_detail_f) {
                List<NetA.ResultBean.ContentBean> contentBeans = resultBean.getContent();
                // an entry mentioning "tel" or "电话" holds the phone number, otherwise the second entry is used
                for (int i = 0; i < contentBeans.size(); i++) {
                    // The first matching entry decides the number and ends the search; with none,
                    // entry 1.
                    if (contentBeans.get(i).getInfo().contains("tel") || contentBeans.get(i).getTitle().contains("电话")) {
                        phone_number = resultBean.getContent().get(i).getInfo();
                        break;
                    } else {
                        // onCreate keeps the screen open only with four entries, so index 1 exists
                        // in that case.
                        phone_number = resultBean.getContent().get(1).getInfo();
                    }
                }
                CallPhone.diallPhone(NetSelectDetailActivity.this, phone_number);
        }
    }

    void initData() {
        // The title comes from the first list entry.
        netDetailA.setText(resultBean.getList().get(0).getInfo());
        if (resultBean.getContent().size()==4) {
            // Row B joins the first entry's title and info with a full-width colon.
            netDetailB.setText(resultBean.getContent().get(0).getTitle() + "：" + resultBean.getContent().get(0).getInfo());
            String detailE = resultBean.getContent().get(1).getInfo();
            String detailG = resultBean.getContent().get(2).getInfo();
            address= resultBean.getContent().get(3).getInfo();
            // keep only the part after "//" when there is one
            if(address.contains("//")) {
                // split drops trailing empty pieces, so "a//" gives one piece and stays unchanged,
                // "a//b" becomes "b", and "x//y//z" keeps only "y".
                if(address.split("//").length>1)
                address=address.split("//")[1];
            }
            // The same trimming as for address, written as conditional expressions for the third
            // and second entries.
            detailG = detailG.contains("//")?(detailG.split("//").length>1?detailG.split("//")[1]:detailG):detailG;
            detailE = detailE.contains("//")?(detailE.split("//").length>1?detailE.split("//")[1]:detailE):detailE;
            netDetailC.setText(address);
            netDetailE.setText(detailE);
            netDetailG.setText(detailG);
        }

    }
}
