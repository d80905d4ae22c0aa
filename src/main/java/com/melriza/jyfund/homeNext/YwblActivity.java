/*
 * Presents a grid of eleven business tiles and routes each tap to a destination Activity. onCreate
 * sets the layout, the title and the ButterKnife bindings, and the binding then sends clicks on
 * the listed ids to onViewClicked. Every tap goes through IsLogin.isLogin or IsLogin.isLoginLoan
 * with the destination class. Where one class serves several tiles, the tiles differ by a title
 * string and a number.
 */
package com.melriza.jyfund.homeNext;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melriza.jyfund.R;
import com.melriza.jyfund.centernext.MessageCenterActivity;
import com.melriza.lib_base.BASEActivity;
import com.melriza.lib_base.UtilsClass.IsLogin;
import com.melriza.lib_business.AllLoanInfoActivity;
import com.melriza.lib_business.GFTQActivity;
import com.melriza.lib_business.LTXTQActivity;
import com.melriza.lib_business.TQHKFristActivity;
import com.melriza.lib_business.WorkInfoChangeActivity;
import com.melriza.lib_business.ZFTQActivity;
import com.melriza.lib_online.OnlineActivity;

public class YwblActivity extends BASEActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_ywbl, 1);
        SetTitle(getString(R.string.home_tab_a));
        // Binding runs after BaseSetContentView so the tile ids exist in the view tree; the
        // binding throws for any listed id it cannot find.
        ButterKnife.bind(this);
    }

    /**
     * Each id here gets a listener, so a tile added to the layout needs its id both in this list
     * and as a case below; a listed id without a case is ignored by the switch.
     */
    @OnClick({R.id.bus_aa, R.id.bus_ba, R.id.bus_bb, R.id.bus_bc, R.id.bus_bd, R.id.bus_ca, R.id.bus_cb, R.id.bus_cc, R.id.bus_cd, R.id.bus_ce, R.id.bus_cf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bus_aa:
                IsLogin.isLogin(this, WorkInfoChangeActivity.class);
                break;
            case R.id.bus_ba:
                IsLogin.isLogin(this, GFTQActivity.class);
                break;
            case R.id.bus_bb:
                IsLogin.isLogin(this, ZFTQActivity.class);
                break;
            case R.id.bus_bc:
                // bus_bc and bus_bd open the same LTXTQActivity and are told apart by their title
                // string and the number 1 or 2.
                IsLogin.isLogin(this, LTXTQActivity.class, getString(R.string.bus_title_b_c), 1);
                break;
            case R.id.bus_bd:
                IsLogin.isLogin(this, LTXTQActivity.class, getString(R.string.bus_title_b_d), 2);
                break;
            case R.id.bus_ca:
                IsLogin.isLogin(this, OnlineActivity.class, 1);
                break;
            case R.id.bus_cb:
                IsLogin.isLogin(this, MessageCenterActivity.class, 1);
                break;
            case R.id.bus_cc:
                // The loan variants also take the toast inherited from BASEActivity, which the
                // plain isLogin calls do not receive.
                IsLogin.isLoginLoan(this, toast, TQHKFristActivity.class);
                break;
            case R.id.bus_cd:
                // Three tiles share AllLoanInfoActivity, each with its own title and the number 1,
                // 2 or 3.
                IsLogin.isLoginLoan(this, toast, AllLoanInfoActivity.class, getString(R.string.bus_title_c_d), 1);
                break;
            case R.id.bus_ce:
                IsLogin.isLoginLoan(this, toast, AllLoanInfoActivity.class, getString(R.string.bus_title_c_e), 2);
                break;
            case R.id.bus_cf:
                IsLogin.isLoginLoan(this, toast, AllLoanInfoActivity.class, getString(R.string.bus_title_c_f), 3);
                break;
        }
    }
}
