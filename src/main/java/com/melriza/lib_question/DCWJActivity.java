/*
 * Shows a paged survey list with pull-to-refresh and load-more. onCreate binds the views through
 * ButterKnife and wires the refresh layout: refresh resets the page and load-more advances it. It
 * then starts a refresh. Each load gets a token through App_Method and then posts the list
 * request. On success, a refresh rebuilds data_Bean and the adapter chain (CommonAdapterRc inside
 * HeaderAndFooterWrapper inside EmptyWrapper), while a load-more appends to data_Bean and notifies
 * the adapters. A short page turns load-more off. A failure is passed to Error_Tip.SetError.
 */
package com.melriza.lib_question;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melriza.lib_base.BASEActivity;
import com.melriza.lib_base.UtilsClass.SnackUtils;
import com.melriza.lib_base.baseRecyclerAdapter.CommonAdapterRc;
import com.melriza.lib_base.baseRecyclerAdapter.base.ViewHolder;
import com.melriza.lib_base.baseRecyclerAdapter.wrapper.EmptyWrapper;
import com.melriza.lib_base.baseRecyclerAdapter.wrapper.HeaderAndFooterWrapper;
import com.melriza.lib_base.https.App_Method;
import com.melriza.lib_base.https.Error_Tip;
import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_base.https.common.GsonUtil;
import com.melriza.lib_base.refresh.RefreshListenerAdapter;
import com.melriza.lib_base.refresh.TwinklingRefreshLayout;
import com.melriza.lib_base.refresh.header.SinaRefreshView;
import com.melriza.lib_question.classpage.DCWJ;

import java.util.ArrayList;
import java.util.List;

public class DCWJActivity extends BASEActivity {

  /**
   * Set by DCWJActivity_ViewBinding when ButterKnife.bind runs, and nulled again on unbind.
   */
  @BindView(R.id.dcwj_rc) RecyclerView recycview;
  @BindView(R.id.dcwj_twink) TwinklingRefreshLayout twink;

  /**
   * These three adapters are built only by a successful refresh. Load-more reuses the ones from
   * the last refresh.
   */
  CommonAdapterRc<DCWJ.DatasBean> adapterRc;
  HeaderAndFooterWrapper headerAndFooterWrapper;
  EmptyWrapper emptyWrapper;

  /**
   * Pages count from 0. Refresh resets this to 0, and each load-more adds one before its request;
   * a load-more whose list request fails takes it back.
   */
  private int currentPage = 0;
  private int pageSize = 10;
  /**
   * The adapter holds this same list, so rows appended on load-more appear after
   * notifyDataSetChanged without a new adapter.
   */
  List<DCWJ.DatasBean> data_Bean;

  String[] state;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    BaseSetContentView(R.layout.activity_dcwj, 1);
    // Must follow BaseSetContentView so the views exist, and must come before recycview or twink
    // is used.
    ButterKnife.bind(DCWJActivity.this);
    SetTitle(getString(R.string.bm_g));

    state = new String[] { "暂存", "已完成", "未开始", "进行中", "已结束" };

    recycview.setLayoutManager(new LinearLayoutManager(this));
    recycview.setItemAnimator(new DefaultItemAnimator());
    recycview.setItemAnimator(new DefaultItemAnimator());

    twink.setHeaderView(new SinaRefreshView(this));
    twink.setEnableOverScroll(false);
    twink.setOnRefreshListener(new RefreshListenerAdapter() {
      @Override public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);

        currentPage = 0;
        RequestGetAccToken(true, currentPage);
      }

      @Override public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);

        currentPage++;
        RequestGetAccToken(false, currentPage);
      }
    });
    // startRefresh fires onRefresh, so the first page loads along the same path as a pull.
    twink.startRefresh();
  }

  /**
   * The currentPage parameter shadows the field. The page number is fixed at call time and carried
   * through the token callback.
   */
  void RequestGetAccToken(final boolean refresh, final int currentPage) {
    // Unlike DCWJA_Activity, this call also passes twink and refresh into the token request.
    App_Method.RequestGetAccTokenTwink(this, toast, refresh, twink, new App_Method.CallAccToken() {
      @Override public void callAcctoken(String accToken) {
        loadSurveyList(refresh, currentPage, accToken);
      }
    });
  }

  private void loadSurveyList(final boolean refresh, final int currentPage, final String accToken) {

    HttpDataRequest.RequestAll_List(
        DCWJActivity.this,
        "https://gateway.example/miapp/app00066300.A0006/gateway",
        new String[] {
            "buztype", "accessToken", "starttime", "endtime", "flag", "tpl_type", "tpl_name",
            "currentPage", "pageSize"
        }, new String[] {
        aes.encrypt("5754"), accToken, "", "", "1", "1", "在线调查", currentPage + "", pageSize + ""
    }, new HttpDataRequest.CallBackJson() {
          @Override public void CallBack(String result) {

            DCWJ surveyList = GsonUtil.gson().fromJson(result, DCWJ.class);
            // A null parse result and a non-success code both go to the else branch.
            if (surveyList != null && Error_Tip.SUCCESS.equals(surveyList.getRecode())) {
              final List<DCWJ.DatasBean> datas = surveyList.getDatas();

              // A refresh (refresh is true) rebuilds the list and all the adapters. Load-more only appends
              // to data_Bean, which the adapter already holds.
              if (refresh) {
                // Stops the refresh spinner before the new rows are set.
                twink.finishRefreshing();
                data_Bean = new ArrayList<>();
                data_Bean.addAll(datas);

                adapterRc = new CommonAdapterRc<DCWJ.DatasBean>(DCWJActivity.this,
                    R.layout.dcwj_item, data_Bean) {
                  @Override protected void convert(ViewHolder holder, DCWJ.DatasBean bean,
                      int position) {
                    bindItem(holder, bean, position);
                  }

                  protected void bindItem(ViewHolder holder, final DCWJ.DatasBean bean,
                      int position) {

                    TextView text = holder.getView(R.id.wjdc_zt);
                    LinearLayout llt = holder.getView(R.id.dcwj_item_ll);

                    String stateText = bean.getState();
                    int stateNumber;
                    try {
                      stateNumber = Integer.parseInt(stateText);
                    } catch (NumberFormatException ex) {
                      stateNumber = 0;
                    }
                    //问卷调查状态暂存、已完成、未开始、进行中、已结束
                    if (stateNumber > 0 && stateNumber < 6) {
                      text.setText(state[stateNumber - 1]);
                    } else {
                      text.setText("");
                    }
                    if (stateNumber == 2 || stateNumber == 5) {
                      text.setTextColor(getResources().getColor(R.color.red));
                    } else {
                      text.setTextColor(getResources().getColor(R.color.all_color));
                    }

                    holder.setText(R.id.wjdc_title, bean.getTpl_name());

                    llt.setOnClickListener(new View.OnClickListener() {
                      @Override public void onClick(View v) {

                        // The click check compares the raw text, not stateNumber. Only exactly "2"
                        // or "5" shows the toast; any other text opens DCWJB_Activity.
                        if (stateText.equals("2")) {
                          showToast("调查问卷" + state[1]);
                        } else if (stateText.equals("5")) {
                          showToast("调查问卷" + state[4]);
                        } else {

                          Intent i = new Intent(DCWJActivity.this, DCWJB_Activity.class);
                          i.putExtra("tpl_id", bean.getTpl_id());
                          startActivity(i);
                        }
                      }
                    });
                  }
                };

                headerAndFooterWrapper = new HeaderAndFooterWrapper(adapterRc);
                emptyWrapper = new EmptyWrapper(headerAndFooterWrapper);
                emptyWrapper.setEmptyView(R.layout.kongview);

                recycview.setAdapter(emptyWrapper);
              } else {
                // Appends into the list the adapter already holds.
                for (int k = 0; k < datas.size(); k++) {
                  data_Bean.add(datas.get(k));
                }
                // Notifies the outermost wrapper, so the empty, header and footer layers all
                // rebind.
                emptyWrapper.notifyDataSetChanged();
                twink.finishLoadmore();
              }
              // A page shorter than pageSize is taken as the last one. For example, 23 rows arrive
              // as 10, 10 and 3; on the third load 3 < 10, so load-more turns off. If the total is
              // exactly 20, the third load returns 0 rows and ends it.
              if (datas.size() < pageSize) {
                twink.setEnableLoadmore(false);
                // The footer is added only when rows exist; an empty list shows the empty view
                // instead.
                if (data_Bean.size() != 0) {
                  SnackUtils.AddFooter(DCWJActivity.this, headerAndFooterWrapper);
                }
              } else {
                twink.setEnableLoadmore(true);
              }
            } else {
              if (!refresh) {
                // Undoes the increment from onLoadMore, so the next load-more asks for the same
                // page again.
                DCWJActivity.this.currentPage--;
              }
              Error_Tip.SetError(DCWJActivity.this, refresh, twink, emptyWrapper, recycview, GetToast(),
                  surveyList == null ? null : surveyList.getMsg(), surveyList == null ? null : surveyList.getRecode());
            }
          }
        });
  }
}
