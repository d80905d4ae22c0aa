/*
 * Shows a menu of seventeen business entries and sends each tap to a login-gated launch of another
 * screen. onCreateView binds the layout with ButterKnife and creates the BaseToast that is handed
 * to the IsLogin.isLoginLoan entries. onDestroyView releases the binding. Taps land in
 * onViewClicked, which calls IsLogin.isLogin for some entries and IsLogin.isLoginLoan, also given
 * the toast, for the rest. Several entries share one activity class and differ only in a title
 * string and an integer.
 */
package com.melriza.jyfund.mainfrg;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melriza.jyfund.R;
import com.melriza.jyfund.centernext.MessageCenterActivity;
import com.melriza.lib_base.UtilsClass.IsLogin;
import com.melriza.lib_base.baseview.BaseToast;
import com.melriza.lib_business.AllLoanInfoActivity;
import com.melriza.lib_business.GFTQActivity;
import com.melriza.lib_business.LTXTQActivity;
import com.melriza.lib_business.TQHKFristActivity;
import com.melriza.lib_business.WorkInfoChangeActivity;
import com.melriza.lib_business.ZFTQActivity;
import com.melriza.lib_online.OnlineActivity;
import com.melriza.lib_query.BaseInfoDetailActivity;
import com.melriza.lib_query.BasicInfoActivity;
import com.melriza.lib_query.LoanInfoActivity;
import com.melriza.lib_query.LoanScheduleActivity;

public class BusinessHallFragment extends Fragment {

    /**
     * Holds the binding made in onCreateView so onDestroyView can release it.
     */
    Unbinder unbinder;

    /**
     * Passed to every isLoginLoan call; it is created in the same onCreateView that attaches the
     * listeners, so it is set before any tap can reach onViewClicked.
     */
    BaseToast toast;


    public BusinessHallFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_business_hall, container, false);
        unbinder = ButterKnife.bind(this, view);

        initToast();

        return view;
    }

    private void initToast() {
        // A new toast configuration is made on each onCreateView, replacing the one from any
        // earlier view.
        toast = BaseToast.createToastConfig();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the click listeners so taps on the old layout's views can no longer reach
        // onViewClicked.
        unbinder.unbind();
    }


    @OnClick({R.id.bus_aa, R.id.bus_ba, R.id.bus_bb, R.id.bus_bc, R.id.bus_bd, R.id.bus_ca, R.id.bus_cb, R.id.bus_cc, R.id.bus_cd, R.id.bus_ce, R.id.bus_cf, R.id.bus_da, R.id.bus_db, R.id.bus_dc, R.id.bus_dd, R.id.bus_de, R.id.bus_df})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bus_aa:
                IsLogin.isLogin(getContext(), WorkInfoChangeActivity.class);
                break;
            case R.id.bus_ba:
                IsLogin.isLogin(getContext(), GFTQActivity.class);
                break;
            case R.id.bus_bb:
                IsLogin.isLogin(getContext(), ZFTQActivity.class);
                break;
            // bus_bc and bus_bd open the same LTXTQActivity and differ only in their title string
            // and the integer, 1 for bus_bc and 2 for bus_bd.
            case R.id.bus_bc:
                IsLogin.isLogin(getContext(), LTXTQActivity.class, getString(R.string.bus_title_b_c), 1);
                break;
            case R.id.bus_bd:
                IsLogin.isLogin(getContext(), LTXTQActivity.class, getString(R.string.bus_title_b_d), 2);
                break;
            case R.id.bus_ca:
                //在线窗口
                IsLogin.isLogin(getContext(), OnlineActivity.class, 1);
                break;
            case R.id.bus_cb:
                //消息中心
                IsLogin.isLogin(getContext(), MessageCenterActivity.class, 1);
                break;
            case R.id.bus_cc:
                // bus_cc to bus_cf and bus_dc to bus_df use isLoginLoan, which also receives the
                // toast.
                IsLogin.isLoginLoan(getContext(), toast, TQHKFristActivity.class);

                break;
            case R.id.bus_cd:
                // bus_cd, bus_ce and bus_cf share AllLoanInfoActivity, passing 1, 2 and 3 with
                // their own titles.
                IsLogin.isLoginLoan(getContext(), toast, AllLoanInfoActivity.class, getString(R.string.bus_title_c_d), 1);
                break;
            case R.id.bus_ce:
                IsLogin.isLoginLoan(getContext(), toast, AllLoanInfoActivity.class, getString(R.string.bus_title_c_e), 2);
                break;
            case R.id.bus_cf:
                IsLogin.isLoginLoan(getContext(), toast, AllLoanInfoActivity.class, getString(R.string.bus_title_c_f), 3);
                break;
            case R.id.bus_da://基本信息
                IsLogin.isLogin(getContext(), BasicInfoActivity.class);
                break;
            case R.id.bus_db://缴存明细
                // BaseInfoDetailActivity is reached from three entries: bus_db with 1 through
                // isLogin, and bus_dd with 2 and bus_de with 3 through isLoginLoan.
                IsLogin.isLogin(getContext(), BaseInfoDetailActivity.class, 1);
                break;
            case R.id.bus_dc://贷款信息
                IsLogin.isLoginLoan(getContext(), toast, LoanInfoActivity.class);
                break;
            case R.id.bus_dd://贷款明细
                IsLogin.isLoginLoan(getContext(), toast, BaseInfoDetailActivity.class, 2);
                break;
            case R.id.bus_de://还款明细
                IsLogin.isLoginLoan(getContext(), toast, BaseInfoDetailActivity.class, 3);
                break;
            case R.id.bus_df:
                IsLogin.isLoginLoan(getContext(), toast, LoanScheduleActivity.class);
                break;
        }
    }

}
