/*
 * Shows one page of survey rows in a RecyclerView. onCreate asks App_Method for an access token,
 * and the token callback then posts the paged list request. The JSON reply is parsed into DCWJ,
 * and each reply gets a new adapter wrapped in EmptyWrapper. Tapping a row opens DCWJB_Activity
 * with the row's tpl_id, unless its state is 2 or 5. This screen has no refresh or load-more, so
 * only page 0 is ever asked for.
 */
package com.melriza.lib_question;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melriza.lib_base.BASEActivity;
import com.melriza.lib_base.baseRecyclerAdapter.CommonAdapterRc;
import com.melriza.lib_base.baseRecyclerAdapter.base.ViewHolder;
import com.melriza.lib_base.baseRecyclerAdapter.wrapper.EmptyWrapper;
import com.melriza.lib_base.https.App_Method;
import com.melriza.lib_base.https.Error_Tip;
import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_base.https.common.GsonUtil;
import com.melriza.lib_question.classpage.DCWJ;

import java.util.ArrayList;

public class DCWJA_Activity extends BASEActivity {

  /**
   * Sent as pageSize, so the single page holds at most 10 rows.
   */
  int pagerows = 10;
  RecyclerView recycview;
  /**
   * Indexed by state number minus one: state "1" uses index 0 and "5" uses index 4.
   */
  String[] state = { "暂存", "已完成", "未开始", "进行中", "已结束" };

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    BaseSetContentView(R.layout.activity_dcwja_, 1);
    SetTitle(getString(R.string.bm_g));
    recycview = findViewById(R.id.dcwja_rc);
    recycview.setLayoutManager(new LinearLayoutManager(this));
    // Requests page 0 once when the screen opens.
    RequestGetAccToken(true, 0);
  }

  /**
   * The list request starts only inside the token callback, so it never goes out without a token.
   * refresh and currentPage are passed through unchanged.
   */
  void RequestGetAccToken(final boolean refresh, final int currentPage) {
    App_Method.RequestGetAccToken(this, toast, new App_Method.CallAccToken() {
      @Override public void callAcctoken(String accToken) {
        loadSurveyList(refresh, currentPage, accToken);
      }
    });
  }

  private void loadSurveyList(final boolean refresh, final int currentPage, final String accToken) {

    // Names and values pair up by position, so both arrays must keep the same order and the same
    // length (nine each).
    HttpDataRequest.RequestAll_List(
        DCWJA_Activity.this,
        "https://gateway.example/miapp/app00066300.A0010/gateway",
        new String[] {
            "buztype", "accessToken", "starttime", "endtime", "flag", "tpl_type", "tpl_name",
            "currentPage", "pageSize"
        }, new String[] {
        aes.encrypt("5754"), accToken, "", "", "1", "1", "使用情况", currentPage + "", pagerows + ""
    }, new HttpDataRequest.CallBackJson() {
          @Override public void CallBack(String result) {
            DCWJ surveyList = GsonUtil.gson().fromJson(result, DCWJ.class);
            // A non-success code still sets an adapter, but with an empty list. The empty view
            // then replaces any rows that were shown before.
            boolean success = surveyList.getRecode().equals(Error_Tip.SUCCESS);
            if (!success) {
              showToast(surveyList.getMsg());
            }
            // The rows are DCWJActivity's: state label and colour, and a completed or ended one is not opened.
            EmptyWrapper emptyWrapper = new EmptyWrapper(new CommonAdapterRc<DCWJ.DatasBean>(DCWJA_Activity.this,
                R.layout.dcwj_item, success ? surveyList.getDatas() : new ArrayList<DCWJ.DatasBean>()) {
              @Override protected void convert(ViewHolder holder, final DCWJ.DatasBean bean, int position) {
                int parsed;
                try {
                  // Integer.parseInt throws NumberFormatException on null as well as on
                  // non-numeric text. Either way the state becomes 0, which gives a blank label
                  // and the default colour, and the row still opens.
                  parsed = Integer.parseInt(bean.getState());
                } catch (NumberFormatException ex) {
                  parsed = 0;
                }
                // Copied into a final local so the click listener can read it. For example, "3"
                // gives state[2] in all_color and a tap opens the survey.
                final int stateNumber = parsed;
                TextView text = holder.getView(R.id.wjdc_zt);
                text.setText(stateNumber > 0 && stateNumber < 6 ? state[stateNumber - 1] : "");
                text.setTextColor(getResources().getColor(stateNumber == 2 || stateNumber == 5 ? R.color.red : R.color.all_color));
                holder.setText(R.id.wjdc_title, bean.getTpl_name());
                holder.getView(R.id.dcwj_item_ll).setOnClickListener(new View.OnClickListener() {
                  @Override public void onClick(View v) {
                    if (stateNumber == 2 || stateNumber == 5) {
                      showToast("调查问卷" + state[stateNumber - 1]);
                    } else {
                      Intent i = new Intent(DCWJA_Activity.this, DCWJB_Activity.class);
                      i.putExtra("tpl_id", bean.getTpl_id());
                      startActivity(i);
                    }
                  }
                });
              }
            });
            // With an empty list, EmptyWrapper shows this layout instead of rows.
            emptyWrapper.setEmptyView(R.layout.kongview);
            recycview.setAdapter(emptyWrapper);
          }
        });
  }
}
