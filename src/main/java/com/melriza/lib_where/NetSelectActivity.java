/*
 * Lists service locations fetched from a gateway and lets the user open the details of one,
 * navigate to it or phone it. onCreate asks for location permissions, sets up the RecyclerView and
 * the AES helper, and then calls GetData. GetData posts an encrypted request and, on a success
 * code, fills data_net and installs an adapter wrapped in an EmptyWrapper. Each row shows its name
 * and its distance from the Lat/Lng saved in SharedPrefs, and has three click areas that lead to
 * NetSelectDetailActivity, a WebViewActivity map page, or the dialer. onResume asks GetLoction for
 * a location each time the screen comes back.
 */
package com.melriza.lib_where;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melriza.lib_base.BASEActivity;
import com.melriza.lib_base.SharedPrefs;
import com.melriza.lib_base.UtilsClass.CallPhone;
import com.melriza.lib_base.UtilsClass.Distance;
import com.melriza.lib_base.UtilsClass.NumberUtils;
import com.melriza.lib_base.WebViewActivity;
import com.melriza.lib_base.baseRecyclerAdapter.CommonAdapterRc;
import com.melriza.lib_base.baseRecyclerAdapter.base.ViewHolder;
import com.melriza.lib_base.baseRecyclerAdapter.wrapper.EmptyWrapper;
import com.melriza.lib_base.classpage.Error_tip;
import com.melriza.lib_base.https.Error_Tip;
import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_base.https.common.GsonUtil;
import com.melriza.lib_base.https.utils.cipher.AES;
import com.melriza.lib_base.location.GetLoction;
import com.melriza.lib_where.classpager.Intent_FLAG;
import com.melriza.lib_where.classpager.NetA;

import java.util.ArrayList;
import java.util.List;

public class NetSelectActivity extends BASEActivity {
    @BindView(R2.id.rc_net)
    RecyclerView frgRecycler;
    /**
     * Built only inside a successful response callback, so it stays null until the first good
     * reply.
     */
    CommonAdapterRc<NetA.ResultBean> adapterRc;
    /**
     * Also null until a successful reply; the failure branch passes it to Error_Tip.SetError as it
     * stands at that moment.
     */
    EmptyWrapper emptyWrapper;
    /**
     * Recreated empty at the start of every GetData call, then filled from the response before the
     * adapter is built over it.
     */
    List<NetA.ResultBean> data_net;
    /**
     * Shared by all rows: each phone click overwrites it, and when a row has no content entries
     * the loop never runs, so the previous value, or null, is dialled.
     */
    String phone_number;
    /**
     * Request code handed to requestPermission together with per_loc.
     */
    int requstcode = 0x1111;
    String[] per_loc = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Created in onCreate before GetData runs, because GetData encrypts the business type with it.
     */
    AES aes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_net_select, 1);
        ButterKnife.bind(this);
        // Asks for fine and coarse location up front; the list request below is sent without
        // waiting for the answer.
        requestPermission(per_loc, requstcode, 1);
        SetTitle(getString(R.string.bm_c));
        frgRecycler.setLayoutManager(new LinearLayoutManager(this));
        frgRecycler.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.diver));
        frgRecycler.addItemDecoration(itemDecoration);
        frgRecycler.setItemAnimator(new DefaultItemAnimator());
        aes=new AES();
        GetData();
    }
    void GetData() {
        data_net = new ArrayList<>();
        // keys and values pair up by position: buztype carries the AES-encrypted code, selectType
        // is "2", and the other two keys are sent with empty values.
        final String[] keys = new String[]{"buztype", "ybmapMessage", "selectType", "selectValue"};
        String url = "https://fund-gateway.example/miapp/YOUR_APP_ID/gateway";
        String[] values = new String[]{aes.encrypt("5101"), "", "2", ""};
        HttpDataRequest.RequestAll(NetSelectActivity.this, url, keys, values, new HttpDataRequest.CallBackJson() {
            @Override
            public void CallBack(String data) {
                NetA net = GsonUtil.gson().fromJson(data, NetA.class);
                // Only a parsed reply whose recode equals Error_Tip.SUCCESS and whose result list
                // is non-null builds the list; anything else is parsed again as Error_tip and
                // handed to Error_Tip.SetError.
                if (net != null && net.getRecode() != null && net.getRecode().equals(Error_Tip.SUCCESS)
                        && net.getResult()!=null) {
                        data_net.addAll(net.getResult());
                        // A new adapter is created on each success and reads data_net directly, so
                        // the rows reflect the list filled just above.
                        adapterRc = new CommonAdapterRc<NetA.ResultBean>(NetSelectActivity.this, R.layout.rc_a_item, data_net) {
                            @Override
                            protected void convert(ViewHolder holder, NetA.ResultBean resultBean, int position) {
                                bindResultItem(holder, resultBean, position);
                            }

                            protected void bindResultItem(ViewHolder holder, final NetA.ResultBean resultBean, int position) {
                                // The row title is the first list entry's info, so every result
                                // needs at least one list entry.
                                holder.setText(R.id.net_item_a, resultBean.getList().get(0).getInfo());
                                // Stored coordinates are read as strings defaulting to "0", so
                                // until a location is saved the distance is measured from latitude
                                // 0, longitude 0.
                                String lat = (String) SharedPrefs.getValue(NetSelectActivity.this, "Lat", "0");
                                String lng = (String) SharedPrefs.getValue(NetSelectActivity.this, "Lng", "0");
                                // The map's Y goes where the row's latitude belongs and X where
                                // its longitude belongs, matching the order of the stored Lat and
                                // Lng.
                                String distance = Distance.DistanceOfTwoPoints(lat, lng, resultBean.getMap().getY(), resultBean.getMap().getX());
                                holder.setText(R.id.net_item_b, NumberUtils.SubZeroDou(distance));
                                LinearLayout net_item_ll_a = holder.getView(R.id.net_item_ll_a);
                                final LinearLayout net_item_ll_b = holder.getView(R.id.net_item_ll_b);
                                LinearLayout net_item_ll_c = holder.getView(R.id.net_item_ll_c);
                                // Passes the whole ResultBean, serialized under
                                // Intent_FLAG.Net_Detail; the detail screen finishes at once
                                // unless the bean has exactly four content entries.
                                net_item_ll_a.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(NetSelectActivity.this, NetSelectDetailActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable(Intent_FLAG.Net_Detail, resultBean);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                });
                                net_item_ll_c.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The last content entry is taken as the address and put
                                        // into base_map_url; the coordinates and the name travel
                                        // as separate extras for WebViewActivity.
                                        String map_address = resultBean.getContent().get(resultBean.getContent().size()-1).getInfo();
                                        String url = String.format(Intent_FLAG.base_map_url, map_address);
                                        Intent intent = new Intent(NetSelectActivity.this, WebViewActivity.class);
                                        intent.putExtra("WEBTITLE", "导航");
                                        intent.putExtra("WEBURL", url);
                                        intent.putExtra("LAT", resultBean.getMap().getY());
                                        intent.putExtra("LNG", resultBean.getMap().getX());
                                        intent.putExtra("NAME", resultBean.getList().get(0).getInfo());
                                        startActivity(intent);
                                    }
                                });
                                net_item_ll_b.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        List<NetA.ResultBean.ContentBean> contentBeans = resultBean.getContent();
                                        // an entry mentioning "tel" or "电话" holds the phone number, otherwise the second entry is used
                                        for (int i = 0; i < contentBeans.size(); i++) {
                                            // The first matching entry decides and ends the
                                            // search; with none, entry 1. Any non-matching entry
                                            // needs at least two entries.
                                            if (contentBeans.get(i).getInfo().contains("tel") || contentBeans.get(i).getTitle().contains("电话")) {
                                                phone_number = resultBean.getContent().get(i).getInfo();
                                                break;
                                            } else {
                                                phone_number = resultBean.getContent().get(1).getInfo();
                                            }
                                        }
                                          // Dials whatever number the loop left in phone_number.
                                          CallPhone.diallPhone(NetSelectActivity.this, phone_number);
                                    }
                                });
                            }
                        };
                        // The wrapper gets kongview as its empty view, and it is the wrapper, not
                        // adapterRc, that the RecyclerView holds.
                        emptyWrapper = new EmptyWrapper(adapterRc);
                        emptyWrapper.setEmptyView(R.layout.kongview);
                        frgRecycler.setAdapter(emptyWrapper);

                } else {
                    Error_Tip.SetError(emptyWrapper, frgRecycler, GsonUtil.gson().fromJson(data, Error_tip.class));
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so the location is
        // requested again each time the list returns to view.
        new GetLoction().RequestLocation(this, 0);
    }
}
