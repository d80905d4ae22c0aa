/*
 * Base screen that other activities extend. onCreate sets a title-less window with a colored light
 * status bar on API 21 and later, loads a shared header and content container, builds the AES,
 * Gson and toast helpers, and reads six login values from SharedPrefs into public fields.
 * Subclasses then call BaseSetContentView to put their layout into the container and arm the
 * header buttons, and SetTitle to label the header. requestPermission either reports at once or
 * waits for onRequestPermissionsResult. On denial it shows a dialog leading to the app's settings
 * page, and the outcome is stored under upImage.
 */
package com.melriza.lib_base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melriza.lib_base.baseview.BaseToast;
import com.melriza.lib_base.dialog.DialogUIUtils;
import com.melriza.lib_base.https.utils.cipher.AES;

import java.util.ArrayList;
import java.util.List;

public class BASEActivity extends AppCompatActivity {

    TextView headerTitle;//标题
    ImageView headerRight;
    ImageView headerLeft;
    public AES aes;//加密
    public String jkhtbh;
    public String userid;
    public String grzh;
    public String tel;
    public String username;
    public String zjhm;
    public BaseToast toast;
    public Gson gson;
    /**
     * Set only by BaseSetContentView. Both header click listeners act only when it equals 1, so a
     * subclass passing 0 gets header buttons that do nothing.
     */
    int flag;//0:代表无效 1有效
    /**
     * Set by requestPermission and read only by showTipsDialog to pick the message; a value
     * outside 0–4 leaves the message empty.
     */
    int flag_permiss;//0:相机 1:定位 2:联系人和短信 3:写入 4:电话
    boolean error_Flag = true;//默认为true

    public boolean isError_Flag() {
        return error_Flag;
    }

    public void setError_Flag(boolean error_Flag) {
        this.error_Flag = error_Flag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate and setContentView, because window features can only be
        // requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // True on API 21 and later. There the translucent flag set just above is cleared again and
        // replaced by a solid status bar color with dark icons, so only older versions keep a
        // translucent bar.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.all_color));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        aes = new AES();
        gson = new Gson();
        toast = BaseToast.createToastConfig();
        // These views come from activity_base, so every subclass has them. OnClick must run after
        // these lookups, or it would attach listeners to null views.
        headerRight = findViewById(R.id.header_right);
        headerTitle = findViewById(R.id.header_title);
        headerLeft = findViewById(R.id.header_left);
        OnClick();

        // Each value defaults to an empty string when absent, and the cast assumes what is stored
        // under each key is a String. They are read once here, so values saved later are not seen
        // until the activity is created again.
        jkhtbh = (String) SharedPrefs.getValue(this, "jkhtbh", "");
        userid = (String) SharedPrefs.getValue(this, "userid", "");
        grzh = (String) SharedPrefs.getValue(this, "grzh", "");
        tel = (String) SharedPrefs.getValue(this, "tel", "");
        username= (String) SharedPrefs.getValue(this,"username","");
        zjhm= (String) SharedPrefs.getValue(this,"zjhm","");

    }

    public void showToast(String msg) {
        toast.ToastShow(this, msg);
    }

    public BaseToast GetToast()
    {
        return toast;
    }

    /**
     * Inflates the layout and appends it to the base layout's content container. With a null
     * parent, the root's layout_ XML attributes are dropped and the container's defaults apply. A
     * second call stacks another layout below the first. Flag 1 enables both header buttons.
     */
    public void BaseSetContentView(int layout, int Flag) {
        flag = Flag;
        LinearLayout linearLayout = findViewById(R.id.content);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        linearLayout.addView(inflater.inflate(layout, null));
    }

    /**
     * Same as the two-argument form, but first sets a drawable or color resource as the
     * container's background.
     */
    public void BaseSetContentView(int layout, int Flag, int Background) {
        flag = Flag;
        LinearLayout linearLayout = findViewById(R.id.content);
        linearLayout.setBackgroundResource(Background);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        linearLayout.addView(inflater.inflate(layout, null));
    }

    public void SetTitle(String Title) {
        headerTitle.setText(Title);
    }

    /**
     * Target of the left header button, so subclasses override it to change back behaviour. The
     * right button calls finish directly and ignores any override.
     */
    public void OnFinish() {
        finish();
    }

    void OnClick() {
        headerLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flag == 1)
                    OnFinish();
            }
        });
        headerRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flag == 1)
                    finish();
            }
        });
    }


    //------------------------------------------------------------------------------
    //动态权限
    private final String TAG = "MPermissions";
    /**
     * Replaced on every requestPermission call. onRequestPermissionsResult only handles a result
     * whose code matches the latest value, so a result for an earlier, different code is ignored.
     */
    private int REQUEST_CODE_PERMISSION = 0x00099;// 权限请求码

    /**
     * Three outcomes. If all permissions are granted, permissionSuccess runs at once. Below API
     * 23, where nothing can be requested at runtime, the tips dialog is shown. Otherwise the
     * system is asked only for the permissions from getDeniedPermissions, and the answer arrives
     * in onRequestPermissionsResult. type picks the dialog text, e.g. 0 for camera.
     */
    public void requestPermission(String[] permissions, int requestCode,int type) {
        flag_permiss=type;
        this.REQUEST_CODE_PERMISSION = requestCode;

        if (checkPermissions(permissions)) {
            permissionSuccess(REQUEST_CODE_PERMISSION);
        } else if(Build.VERSION.SDK_INT<Build.VERSION_CODES.M){
            showTipsDialog();
        }else {
            List<String> needPermissions = getDeniedPermissions(permissions);
            ActivityCompat.requestPermissions(this, needPermissions.toArray(new String[needPermissions.size()]), REQUEST_CODE_PERMISSION);
        }
    }

    String cameraPermission = Manifest.permission.CAMERA;

    /**
     * 检测是否所有的权限都已经授权（低版本通过打开相机检测相机权限）
     */
    private boolean checkPermissions(String[] permissions) {
        // Below API 23 permissions are granted at install, so only the camera is probed, by
        // opening it and round-tripping its parameters. Any other permission in the array counts
        // as granted, and an empty array returns true.
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.M) {
            for (String per : permissions) {
                if (per.equals(cameraPermission)) {
                    Camera mCamera = null;
                    try {
                        mCamera = Camera.open();
                        Camera.Parameters mParameters = mCamera.getParameters();
                        mCamera.setParameters(mParameters);
                    } catch (Exception e) {
                        // Releases before returning so a half-opened camera is not left held by
                        // this activity.
                        if (mCamera != null) mCamera.release();
                        return false;
                    }
                    if (mCamera != null) {
                        try {
                            mCamera.release();
                        } catch (Exception e) {
                            return false;
                        }
                    }
                }
            }
        }else {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }

        }
        return true;
    }


    /**
     * 获取权限集中需要申请权限的列表
     */
    private List<String> getDeniedPermissions(String[] permissions) {
        List<String> needRequestPermissionList = new ArrayList<String>();
        for (String permission : permissions) {
            // A permission is also listed when the system says a rationale should be shown, even
            // if it is granted.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                needRequestPermissionList.add(permission);
            }
        }
        return needRequestPermissionList;
    }

    /**
     * 系统请求权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_PERMISSION) {
            if (verifyPermissions(grantResults)) {
                permissionSuccess(REQUEST_CODE_PERMISSION);
            } else {
                permissionFail(REQUEST_CODE_PERMISSION);
                // On denial the overridable hook runs first, then the dialog pointing to the
                // settings page.
                showTipsDialog();
            }
        }
    }

    /**
     * 确认所有的权限是否都已授权
     */
    private boolean verifyPermissions(int[] grantResults) {
        // An empty array passes the loop and returns true, so such a result is reported as
        // success.
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 显示提示对话框
     */
    private void showTipsDialog() {
        String tip = "";
        if (flag_permiss == 1) {
            tip = "当前应用缺少<定位权限>请单击【去授权】按钮前往设置中心进行权限授权。";
        } else if (flag_permiss == 2) {
            tip = "当前应用缺少<联系人权限和短信权限>请单击【去授权】按钮前往设置中心进行权限授权。";
        } else if (flag_permiss == 0) {
            tip = "当前应用缺少<相机>请单击【去授权】按钮前往设置中心进行权限授权。";
        } else if (flag_permiss == 3) {
            tip = "当前应用缺少<写入权限>请单击【去授权】按钮前往设置中心进行权限授权。";
        } else if (flag_permiss == 4) {
            tip = "当前应用缺少<电话权限>请单击【去授权】按钮前往设置中心进行权限授权。";
        }
        // The cancel button only shows a short Snackbar warning that some features will not work.
        // The other button opens this app's details page in system settings.
        DialogUIUtils.showTwoButtonAlertDialog(this, "权限提示", tip, "取消", new OnClickListener() {
            @Override
            public void onClick(View v) {
                Snackbar.make(v, "权限缺失,会导致部分功能无法使用", Snackbar.LENGTH_SHORT).show();
            }
        }, "去授权", new OnClickListener() {
            @Override
            public void onClick(View v) {
                startAppSettings();
            }
        }, false);
    }

    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI with this app's package name makes settings open this app's own page.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    // 权限获取成功，记录upImage为1
    public void permissionSuccess(int REQUEST_CODE_PERMISSION) {
        Log.d(TAG, "获取权限成功=" + REQUEST_CODE_PERMISSION);
        SharedPrefs.putValue(this, "upImage", 1);
    }

    // 权限获取失败，记录upImage为0
    public void permissionFail(int REQUEST_CODE_PERMISSION) {
        SharedPrefs.putValue(this, "upImage", 0);
        Log.d(TAG, "获取权限失败=" + REQUEST_CODE_PERMISSION);
    }
}
