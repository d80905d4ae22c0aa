/*
 * Account settings screen whose four rows are dispatched by view id in onViewClicked. One opens
 * EditPassActivity. Logout clears stored preferences and the app cache, then closes the screen.
 * Account deletion first asks for confirmation in a two-button dialog and opens LogoutActivity
 * only if the user confirms. The remaining row hands off to IsLogin.Later.
 */
package com.melriza.jyfund.centernext;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melriza.jyfund.R;
import com.melriza.lib_base.BASEActivity;
import com.melriza.lib_base.UtilsClass.DataCleanManager;
import com.melriza.lib_base.UtilsClass.IsLogin;
import com.melriza.lib_base.SharedPrefs;
import com.melriza.lib_base.dialog.DialogUIUtils;

public class PersonInfoActivity extends BASEActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_person_info, 1);
        SetTitle("个人信息");
        ButterKnife.bind(this);
    }

    /**
     * The ids listed here must match the cases below; a click on a listed id with no case does
     * nothing.
     */
    @OnClick({R.id.per_a, R.id.per_b, R.id.per_exit, R.id.per_zxzh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.per_a://修改密码
                Intent intent = new Intent(this, EditPassActivity.class);
                startActivity(intent);
                break;
            case R.id.per_b:
                IsLogin.Later(this);
                break;
            case R.id.per_exit://退出登录
                // Stored values are cleared before the cache and the screen is closed, so later
                // screens no longer see them.
                SharedPrefs.clearValues(this);
                DataCleanManager.clearAllCache(this);
                finish();
                break;
            case R.id.per_zxzh://注销账户
                zhuxiao();
                break;
        }
    }

    void zhuxiao() {
        // The cancel listener is empty; confirming starts LogoutActivity without finishing this
        // screen, so it stays beneath it.
        DialogUIUtils.showTwoButtonAlertDialog(this, "注销账户", "确定要注销账户吗?",
                "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }, "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(PersonInfoActivity.this, LogoutActivity.class);
                        startActivity(intent);
                    }
                }, false);
    }
}
