/*
 * Searches a gateway service for entries and lists them, one row per returned list of name/info
 * pairs, with a detail screen for a tapped row. Typing in the collapsible search box only stores
 * the keyword; submitting or pulling to refresh calls RequestData with it, and init makes the
 * first call with an empty keyword. A successful reply rebuilds the adapter over a fresh list
 * inside an EmptyWrapper, while failures go to Error_Tip.SetError. Tapping a row sends that row's
 * whole list to CooperDetailActivity.
 */
package com.melriza.lib_where;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melriza.lib_base.BASEActivity;
import com.melriza.lib_base.baseRecyclerAdapter.CommonAdapterRc;
import com.melriza.lib_base.baseRecyclerAdapter.base.ViewHolder;
import com.melriza.lib_base.baseRecyclerAdapter.wrapper.EmptyWrapper;
import com.melriza.lib_base.baseview.BaseToast;
import com.melriza.lib_base.http_json.Json_Cooper;
import com.melriza.lib_base.https.Error_Tip;
import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_base.https.common.GsonUtil;
import com.melriza.lib_base.https.utils.cipher.AES;
import com.melriza.lib_base.refresh.RefreshListenerAdapter;
import com.melriza.lib_base.refresh.TwinklingRefreshLayout;
import com.melriza.lib_base.refresh.header.SinaRefreshView;
import com.melriza.lib_where.classpager.Cooper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CooperDeveActivity extends BASEActivity {
    @BindView(R2.id.cd_search)
    SearchView cdSearch;
    @BindView(R2.id.cd_hint)
    TextView cdHint;
    @BindView(R2.id.cd_ll)
    LinearLayout cdLl;
    @BindView(R2.id.recycler_cooper)
    RecyclerView recyclerCooper;
    @BindView(R2.id.tw_cooper)
    TwinklingRefreshLayout twCooper;
    /**
     * Latest text typed in the search box, updated on every change; both submit and
     * pull-to-refresh read it.
     */
    String tag_name ="";
    /**
     * Set to true by every RequestData call and handed to Error_Tip.SetError with the refresh
     * layout; the success path rebuilds the list only while it is true.
     */
    boolean refreshing;
    BaseToast toast;
    AES aes;
    EmptyWrapper emptyWrapper;
    /**
     * Each adapter item is a whole list of name/info pairs that makes up one row.
     */
    CommonAdapterRc<List<Cooper.ResultBean>> adapterRc;
    List<List<Cooper.ResultBean>> data_Bean;
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SetTitle(getString(R.string.bm_d));
        BaseSetContentView(R.layout.activity_cooper_deve,1);
        ButterKnife.bind(this);
        // SearchSetting and init must follow ButterKnife.bind because both use the bound views,
        // and aes must exist before init because init's first RequestData encrypts the service
        // code with it.
        SearchSetting();
        aes = new AES();
        init();
        cdSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Sends the text kept in tag_name, which matches the submitted query; returning
                // false leaves the SearchView's default handling in place.
                RequestData(tag_name,0);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                tag_name = newText;
                return false;
            }
        });
    }
    void init(){
        toast = BaseToast.createToastConfig();
        recyclerCooper.setLayoutManager(new LinearLayoutManager(this));
        recyclerCooper.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration decoration = new DividerItemDecoration(this,DividerItemDecoration.VERTICAL);
        //自定义分隔线
        decoration.setDrawable(ContextCompat.getDrawable(this,R.drawable.diver));
        recyclerCooper.addItemDecoration(decoration);
        recyclerCooper.setItemAnimator(new DefaultItemAnimator());
        SinaRefreshView refreshView = new SinaRefreshView(this);
        twCooper.setHeaderView(refreshView);
        twCooper.setEnableOverScroll(false);
        // Load-more is off, so pulling down to refresh is the only gesture that triggers a
        // request.
        twCooper.setEnableLoadmore(false);
        twCooper.setOnRefreshListener(new RefreshListenerAdapter(){
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                RequestData(tag_name,0);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
            }
        });
        //初始化时调用
        RequestData("",1);
    }
    /**
     * firstLoad is 1 only for the call from init, and the tag_name parameter shadows the field.
     * The payload is the encrypted service code 5081 plus a Json_Cooper built from "0", "10" and
     * the keyword.
     */
    void RequestData(String tag_name,final int firstLoad){
        refreshing=true;
        HttpDataRequest.RequestAll(this, "https://gateway.example/miapp/app00066300.A1104/gateway", new String[]{aes.encrypt("5081"), GsonUtil.gson().toJson(new Json_Cooper("0","10",tag_name))}, new HttpDataRequest.CallBackJson() {
            @Override
            public void CallBack(String result) {
                Cooper cooper = GsonUtil.gson().fromJson(result,Cooper.class);
                // A null reply, a null or non-success recode, or a null result passes the reply's
                // msg and recode (or nulls when there is no reply) to Error_Tip.SetError.
                if (cooper == null || cooper.getRecode() == null || !cooper.getRecode().equals(Error_Tip.SUCCESS) || cooper.getResult() == null){
                    Error_Tip.SetError(CooperDeveActivity.this, refreshing, twCooper, emptyWrapper, recyclerCooper, toast,
                            cooper == null ? null : cooper.getMsg(), cooper == null ? null : cooper.getRecode());
                    return;
                }
                List<List<Cooper.ResultBean>> result_bean =cooper.getResult();
                // An empty result after a search or refresh only shows a toast and stops the
                // spinner, keeping the previous rows. On the first load it falls through instead,
                // so the empty list reaches the EmptyWrapper with its kongview empty view.
                if (result_bean.size() == 0 && firstLoad == 0){
                    toast.ToastShow(CooperDeveActivity.this,"没有查到相关数据");
                    twCooper.finishRefreshing();
                    return;
                }
                if (refreshing){
                    twCooper.finishRefreshing();
                    // Each success replaces the list and builds a new adapter and wrapper rather
                    // than appending to the old ones.
                    data_Bean = new ArrayList<>();
                    data_Bean.addAll(result_bean);
                    adapterRc = new CommonAdapterRc<List<Cooper.ResultBean>>(CooperDeveActivity.this, R.layout.cooper_item, data_Bean) {
                        @Override
                        protected void convert(ViewHolder holder, List<Cooper.ResultBean> resultBeans, int position) {
                            bindList(holder,resultBeans,position);
                        }
                        protected void bindList(ViewHolder holder, final List<Cooper.ResultBean> resultBeans, int position) {
                            // Scans the row's pairs: "projectname" fills the title and
                            // "cocustname" the detail line, other names are skipped, and if a name
                            // repeats the last match wins.
                            for (int i = 0; i < resultBeans.size(); i++) {
                                if (resultBeans.get(i).getName().equals("projectname")){
                                    holder.setText(R.id.cooper_item_title, resultBeans.get(i).getInfo());
                                }else if (resultBeans.get(i).getName().equals("cocustname")){

                                    holder.setText(R.id.cooper_item_detail, resultBeans.get(i).getInfo());
                                }
                            }
                            LinearLayout ll_all = holder.getView(R.id.ll_all);
                            ll_all.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(CooperDeveActivity.this, CooperDetailActivity.class);
                                    Bundle bundle = new Bundle();
                                    // The row's whole list goes to CooperDetailActivity under
                                    // "cooper"; the cast throws ClassCastException unless the
                                    // runtime list implements Serializable.
                                    bundle.putSerializable("cooper", (Serializable) resultBeans);
                                    intent.putExtras(bundle);
                                    startActivity(intent);

                                }
                            });

                        }

                    };
                    // The wrapper is kept in a field because later failures pass it to
                    // Error_Tip.SetError; before the first success that argument is null.
                    emptyWrapper = new EmptyWrapper<>(adapterRc);
                    emptyWrapper.setEmptyView(R.layout.kongview);
                    recyclerCooper.setAdapter(emptyWrapper);
                }
            }
        });
    }

    /**
     * Uses view ids from the appcompat SearchView layout to strip the plate and submit-area
     * backgrounds, then starts the box collapsed with 16sp query text.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    void SearchSetting(){
        //去掉搜索框的背景
        cdSearch.findViewById(android.support.v7.appcompat.R.id.search_plate).setBackground(null);
        cdSearch.findViewById(android.support.v7.appcompat.R.id.submit_area).setBackground(null);

        //搜索框默认收起
        cdSearch.setIconified(true);

        if (cdSearch == null) return;

        //搜索框文字大小
        TextView textView = cdSearch.findViewById(android.support.v7.appcompat.R.id.search_src_text);
        textView.setTextSize(16);
        //整条搜索框被点击. 根据情况进行处理
        cdLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping anywhere on the surrounding row expands the box, but only when the
                // SearchView is set to be iconified by default.
                if (cdSearch.isIconfiedByDefault()) {
                    cdSearch.setIconified(false);
                }
            }
        });
        //获取 焦点状态 搜索框被点击或关闭时回调
        cdSearch.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                showSearch(hasFocus);
            }
        });
    }
    /**
     * Gaining focus hides the hint and widens the box to fill its row; losing focus shrinks it to
     * its content and shows the hint again. The new LayoutParams carry no weight or margins, so
     * any set in the layout XML are dropped.
     */
    void showSearch(boolean show) {
        if (show) {
            cdHint.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            cdSearch.setLayoutParams(layoutParams);
        } else {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            cdSearch.setLayoutParams(layoutParams);
            cdHint.setVisibility(View.VISIBLE);
        }
    }
}
