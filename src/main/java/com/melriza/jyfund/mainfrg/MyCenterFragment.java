/*
 * Personal center tab whose header changes with the login state. onCreateView inflates and binds
 * the layout and shows the decrypted app version. onResume then refreshes the avatar, name and
 * cache size on every return, using the AES instance created in loadVersion, so loadVersion must
 * run before onResume. Taps go through onViewClicked: some destinations open through IsLogin
 * checks, and cache clearing goes through a confirmation dialog. Bindings are released in
 * onDestroyView and made again with the next view.
 */
package com.melriza.jyfund.mainfrg;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melriza.jyfund.R;
import com.melriza.jyfund.centernext.MessageCenterActivity;
import com.melriza.jyfund.centernext.PersonInfoActivity;
import com.melriza.jyfund.centernext.VersionActivity;
import com.melriza.jyfund.login.LoginActivity;
import com.melriza.lib_base.UtilsClass.DataCleanManager;
import com.melriza.lib_base.UtilsClass.IsLogin;
import com.melriza.lib_base.UtilsClass.Jump;
import com.melriza.lib_base.SharedPrefs;
import com.melriza.lib_base.dialog.DialogUIUtils;
import com.melriza.lib_base.https.utils.cipher.AES;
import com.melriza.lib_business.SBSelectActivity;
import com.melriza.lib_online.MessageSettingActivity;

/**
 * 我的个人中心，未登录，和已登录的兼容
 */
public class MyCenterFragment extends Fragment {


    @BindView(R.id.iv_ch_a)
    ImageView ivChA;
    @BindView(R.id.tv_ch_b)
    TextView tvChB;
    @BindView(R.id.tv_ch_c)
    TextView tvChC;
    @BindView(R.id.tv_ct_qchc)
    TextView tvCtQchc;
    @BindView(R.id.tv_ct_bbxx)
    TextView tvCtBbxx;
    /**
     * Created in loadVersion and reused by onResume to decrypt the stored user name.
     */
    AES aes;
    String currentVersion;
    Unbinder unbinder;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_center, container, false);
        // Binding happens on every onCreateView because this layout is rebuilt each time rather
        // than cached, and onDestroyView releases it.
        unbinder = ButterKnife.bind(this, view);
        loadVersion();
        return view;
    }

    //获取当前版本号并显示
    private void loadVersion() {
        aes=new AES();
        //获取版本号数据
        currentVersion = (String) SharedPrefs.getValueNoClear(getContext(), "currenVersion", "");
        currentVersion = aes.decrypt(currentVersion);
        tvCtBbxx.setText(currentVersion);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields, so the view fields and click handling are usable again only
        // after the next onCreateView binds them.
        unbinder.unbind();
    }

    @OnClick({R.id.ll_ch, R.id.tv_ct_xxzx, R.id.tv_ct_xxqdsz, R.id.ll_ct_qchc,
            R.id.ll_ct_bbxx, R.id.tv_ct_sbxxcx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_ch://个人头像姓名的点击跳转
                // Logged-in users open their profile, and everyone else goes to the login screen.
                if (IsLogin.isLogin(getContext())) {
                    Jump.SkipFragment(getContext(), PersonInfoActivity.class);
                } else {
                    Jump.SkipFragment(getContext(), LoginActivity.class);
                }
                break;
            case R.id.tv_ct_xxzx://消息中心
                // These entries open their screens through IsLogin's check rather than directly.
                IsLogin.isLogin(getContext(), MessageCenterActivity.class,2);
                break;
            case R.id.tv_ct_xxqdsz://消息渠道设置
                IsLogin.isLogin(getContext(), MessageSettingActivity.class);
                break;
            case R.id.ll_ct_qchc://清除缓存
                showClearCacheDialog();
                break;
            case R.id.ll_ct_bbxx://版本信息
                Jump.SkipFragment(getContext(), VersionActivity.class);
                break;
            case R.id.tv_ct_sbxxcx://社保信息查询
                IsLogin.isLogin(getContext(), SBSelectActivity.class);
                break;
        }
    }

    /**
     * 界面刷新
     */
    @Override
    public void onResume() {
        super.onResume();
        //加载头像，昵称设置
        //针对用户个人信息的个性化头像
        if (IsLogin.isLogin(getContext())) {
            //已经登录
            String userName = (String) SharedPrefs.getValue(getContext(), "username", "");
            // The stored user name is encrypted, and decrypting it depends on aes having been set
            // in loadVersion.
            tvChB.setText(aes.decrypt(userName));

            // The second text line is shown only when the user is logged in.
            tvChC.setVisibility(View.VISIBLE);
            ivChA.setImageResource(R.mipmap.pic_ydl);
        } else {
            //未登录
            tvChB.setText(getString(R.string.login_login));
            tvChC.setVisibility(View.GONE);
            ivChA.setImageResource(R.drawable.ic_pic_dl);
        }
        //加载缓存数据，计算缓存大小并界面填充
        try {
            // Computing the size can throw; on failure the label keeps its previous text.
            tvCtQchc.setText(DataCleanManager.getTotalCacheSize(getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 清除缓存事件
     */
    void showClearCacheDialog() {
        // Cancel only refreshes the size label; confirm clears all cache first and then shows the
        // new size.
        DialogUIUtils.showTwoButtonAlertDialog(getActivity(), "清空缓存", "确定要清空缓存吗?", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    tvCtQchc.setText(DataCleanManager.getTotalCacheSize(getContext()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing runs before the size is computed again, so the label shows the emptied
                // cache.
                DataCleanManager.clearAllCache(getContext());
                try {
                    tvCtQchc.setText(DataCleanManager.getTotalCacheSize(getContext()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, false);
    }
}
