/*
 * Presents nine tiles and routes each tap through IsLogin.isLogin or IsLogin.isLoginLoan with the
 * destination Activity class. onCreate sets the layout, binds ButterKnife and sets the title, and
 * the binding then sends clicks on the listed ids to onViewClicked.
 */
package com.melriza.jyfund.homeNext;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melriza.jyfund.R;
import com.melriza.lib_base.BASEActivity;
import com.melriza.lib_base.UtilsClass.IsLogin;
import com.melriza.lib_query.BaseInfoDetailActivity;
import com.melriza.lib_query.BasicInfoActivity;
import com.melriza.lib_query.DepositCerActivity;
import com.melriza.lib_query.LoanInfoActivity;
import com.melriza.lib_query.LoanScheduleActivity;
import com.melriza.lib_query.RepayPlanActivity;
import com.melriza.lib_query.SettlmentActivity;

public class ZhcxActivity extends BASEActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_zhcx, 1);
        // Binding must follow BaseSetContentView, since the binding looks up each tile id in the
        // view tree and throws if one is missing.
        ButterKnife.bind(this);

        SetTitle(getString(R.string.home_title));
    }

    /**
     * A tile id missing from this list gets no listener, and a listed id without a matching case
     * does nothing.
     */
    @OnClick({R.id.bus_da, R.id.bus_db, R.id.bus_dc, R.id.bus_dd, R.id.bus_de, R.id.bus_df, R.id.bus_dg, R.id.bus_dh, R.id.bus_di})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bus_da:
                IsLogin.isLogin(this, BasicInfoActivity.class);
                break;
            case R.id.bus_db:
                // BaseInfoDetailActivity backs three tiles: bus_db with 1 through isLogin, and
                // bus_dd and bus_de with 2 and 3 through isLoginLoan.
                IsLogin.isLogin(this, BaseInfoDetailActivity.class, 1);
                break;
            case R.id.bus_dc:
                // The loan-gated calls also take the toast inherited from BASEActivity.
                IsLogin.isLoginLoan(this, toast, LoanInfoActivity.class);
                break;
            case R.id.bus_dd:
                IsLogin.isLoginLoan(this, toast, BaseInfoDetailActivity.class, 2);
                break;
            case R.id.bus_de:
                IsLogin.isLoginLoan(this, toast, BaseInfoDetailActivity.class, 3);
                break;
            case R.id.bus_df:
                IsLogin.isLoginLoan(this, toast, LoanScheduleActivity.class);
                break;
            case R.id.bus_dg:
                IsLogin.isLogin(this, SettlmentActivity.class);
                break;
            case R.id.bus_dh:
                IsLogin.isLogin(this, DepositCerActivity.class);
                break;
            case R.id.bus_di:
                IsLogin.isLoginLoan(this, toast, RepayPlanActivity.class);
                break;
        }
    }


}
