package com.melriza.lib_question;

import android.os.Bundle;

import com.melriza.lib_base.BASEActivity;
import com.melriza.lib_base.https.App_Method;
import com.melriza.lib_base.https.HttpDataRequest;

public class DCWJA_Activity extends BASEActivity {

  /**
   * Page size sent with every request; this screen only ever asks for page 0.
   */
  int pagerows = 10;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    BaseSetContentView(R.layout.activity_dcwja_, 1);
    SetTitle(getString(R.string.bm_g));
    // Requests page 0 once when the screen opens. The callback ignores the result, so nothing from
    // the response reaches the layout.
    RequestGetAccToken(true, 0);
  }

  void RequestGetAccToken(final boolean b, final int currentPage) {
    App_Method.RequestGetAccToken(this, toast, new App_Method.CallAccToken() {
      @Override public void callAcctoken(String accToken) {
        loadSurveyList(b, currentPage, accToken);
      }
    });
  }

  private void loadSurveyList(final boolean b, final int currentPage, final String accToken) {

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
            // The response is not processed here.
          }
        });
  }
}
