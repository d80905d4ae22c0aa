/*
 * Checks the gateway for the newest Android release and compares it with the installed version; if
 * the installed one is older, it offers an update, downloads the package with a progress bar and
 * starts the system installer. GetApkUrl sends an AES-encrypted request for service 5401; its
 * callback stores the server version under VER_NUMBER and, when the decrypted currenVersion
 * compares lower, calls ShowUpdateDialog. The update button leads to ShowDownloadDialog, which
 * starts DownLoadAPK and shows a non-cancelable dialog that DownLoadAPK dismisses on completion or
 * failure. compareVersion and getDownloadFile are stateless helpers.
 */
package com.melriza.lib_update;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.melriza.lib_base.baseview.NumberProgressBar;
import com.melriza.lib_base.SharedPrefs;
import com.melriza.lib_base.dialog.DialogUIUtils;
import com.melriza.lib_base.https.Error_Tip;
import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_base.https.common.GsonUtil;
import com.melriza.lib_base.https.http.ViseHttp;
import com.melriza.lib_base.https.http.callback.ACallback;
import com.melriza.lib_base.https.http.mode.DownProgress;
import com.melriza.lib_base.https.permission.OnPermissionCallback;
import com.melriza.lib_base.https.permission.PermissionManager;
import com.melriza.lib_base.https.utils.cipher.AES;

import java.io.File;

public class UpdateUtils {

    /**
     * 检查系统版本更新
     */
    public static void GetApkUrl(final Activity context, final int flag) {
        // The permission request is fired and not awaited: the gateway call below starts at once,
        // and all three callbacks are empty, so a grant or a refusal does not change this flow.
        PermissionManager.instance().request(context, new OnPermissionCallback() {
            @Override
            public void onRequestAllow(String permissionName) {

            }

            @Override
            public void onRequestRefuse(String permissionName) {

            }

            @Override
            public void onRequestNoAsk(String permissionName) {

            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // One AES instance is shared: it encrypts the service code here, and the callbacks later
        // use it to decrypt the stored currenVersion.
        final AES aes = new AES();
        //接口编号 5401: 版本更新信息
        String[] params = new String[]{aes.encrypt("5401"), ""};

        // flag 1 sends through RequestAll and may show the update dialog; any other flag sends
        // through RequestAllDownApk, and since the dialog is gated on flag being 1, that path only
        // records the server version.
        if (flag == 1) {
            HttpDataRequest.RequestAll(context, "https://gateway.example/miapp/app00066300.A0001/gateway", params, new HttpDataRequest.CallBackJson() {
                @Override
                public void CallBack(String result) {
                    Update bean = GsonUtil.gson().fromJson(result, Update.class);
                    // A null reply or a recode other than Error_Tip.SUCCESS resets VER_NUMBER to
                    // "0" and ends the check without a dialog.
                    if (bean == null || !bean.getRecode().equals(Error_Tip.SUCCESS)) {
                        SharedPrefs.putValue(context, "VER_NUMBER", "0");
                        return;
                    }
                    //获取行内apk的版本号
                    String version_number = bean.getResultAndroid().getVersion_number();
                    //存储apk版本号
                    SharedPrefs.putValue(context, "VER_NUMBER", version_number);
                    //获取当前apk的版本号
                    String value = (String) SharedPrefs.getValueNoClear(context, "currenVersion", "");
                    //版本号按数字逐段比较
                    if (compareVersion(aes.decrypt(value), version_number) < 0) {
                        // Reached only when the installed version compares lower; for example,
                        // decrypted "1.9" against server "1.10" compares 9 with 10 and gives -1.
                        if (flag == 1) {
                            ShowUpdateDialog(context, bean.getResultAndroid());
                        }
                    }
                }
            });
            return;
        } else {
            HttpDataRequest.RequestAllDownApk(context, "https://gateway.example/miapp/app00066300.A0001/gateway", params, new HttpDataRequest.CallBackJson() {
                @Override
                public void CallBack(String result) {
                    Update bean = GsonUtil.gson().fromJson(result, Update.class);
                    if (bean == null || !bean.getRecode().equals(Error_Tip.SUCCESS)) {
                        SharedPrefs.putValue(context, "VER_NUMBER", "0");
                        return;
                    }
                    //获取行内apk的版本号
                    String version_number = bean.getResultAndroid().getVersion_number();
                    //存储apk版本号
                    SharedPrefs.putValue(context, "VER_NUMBER", version_number);
                    //获取当前apk的版本号
                    String value = (String) SharedPrefs.getValueNoClear(context, "currenVersion", "");
                    //版本号按数字逐段比较
                    if (compareVersion(aes.decrypt(value), version_number) < 0) {
                        if (flag == 1) {
                            ShowUpdateDialog(context, bean.getResultAndroid());
                        }
                    }
                }
            });
            return;
        }

    }

    /**
     * Boolean.parseBoolean yields true only for "true" in any letter case, so null, "1" or "yes"
     * give the two-button variant, whose "暂不更新" listener does nothing here. In both variants the
     * update button opens the download dialog.
     */
    static void ShowUpdateDialog(final Activity context, final Update.ResultAndroidBean bean) {
        boolean updateforce = Boolean.parseBoolean(bean.getUpdateforce());
        if (updateforce) {//是否强制更新
            DialogUIUtils.showOnlyOneButtonAlertDialog(context, "发现最新版本" + bean.getVersion_number(), bean.getDetails(), "马上更新", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShowDownloadDialog(context, bean.getDownload_url());
                }
            }, false);
        } else {
            DialogUIUtils.showTwoButtonAlertDialog(context, "发现最新版本" + bean.getVersion_number(), bean.getDetails(), "暂不更新", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }, "马上更新", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShowDownloadDialog(context, bean.getDownload_url());
                }
            }, false);
        }
    }

    /**
     * 下载进度对话框
     */
    private static void ShowDownloadDialog(final Activity context, String url) {
        // The dialog is final so DownLoadAPK's callbacks can dismiss it. The download starts
        // before show() runs, and because back presses and outside touches cannot cancel the
        // dialog, this code closes it only through DownLoadAPK.
        final Dialog dialog;
        //创建布局
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.main_item_update, null, false);
        final NumberProgressBar numberbar = view.findViewById(R.id.main_progross);
        mBuilder.setView(view);
        dialog = mBuilder.create();
        //下载文件
        DownLoadAPK(context, url, numberbar, dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    static void DownLoadAPK(final Activity context, String url, final NumberProgressBar numberbar, final Dialog dialog) {
        // The millisecond timestamp gives each download its own file name, and the same save_name
        // is used again to locate the file once it is complete.
        final String save_name = "ymFund" + System.currentTimeMillis() + ".apk";
        ViseHttp.DOWNLOAD(url)
                .setDirName("app")// 设置文件夹的名称
                .setFileName(save_name)// 设置文件名称
                .setRootName("")// 设置文件的根目录
                .request(new ACallback<DownProgress>() {
                    @Override
                    public void onSuccess(DownProgress data) {
                        // The size is multiplied by 100L before dividing so the long arithmetic
                        // yields a whole percent; for example, 5,000,000 of 20,000,000 bytes gives
                        // 25.
                        if (data == null) return;
                        //进度
                        numberbar.setProgress((int) (data.getDownloadSize() * 100L / data.getTotalSize()));
                        //完成
                        if (data.isDownComplete()) {
                            // The finished file is located by rebuilding its path from the cache
                            // directory, the app folder and save_name, not taken from the
                            // DownProgress data.
                            File apk = getDownloadFile(context, save_name);
                            Toast.makeText(context, "下载完成", Toast.LENGTH_SHORT).show();
                            Intent install;
                            //7.0及以上通过FileProvider提供apk的Uri
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    install = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                                } else {
                                    install = new Intent();
                                }
                                install.setAction(Intent.ACTION_VIEW);
                                //对目标应用临时授权该Uri所代表的文件
                                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                //开启一个新的activity
                                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                install.addCategory(Intent.CATEGORY_DEFAULT);
                                // getUriForFile throws IllegalArgumentException unless the file
                                // lies under a path exposed by the provider with this authority,
                                // so the cache/app location must stay covered by its
                                // configuration. The read grant lets the installer open the
                                // content Uri.
                                Uri apkUri = FileProvider.getUriForFile(context, "com.melriza.jy_lib_update.fileprovider", apk);//在AndroidManifest中的android:authorities值
                                install.setDataAndType(apkUri, "application/vnd.android.package-archive");
                                context.startActivity(install);
                            } else {
                                //跳转到安装界面
                                install = new Intent();
                                install.setAction(Intent.ACTION_VIEW);
                                //开启一个新的activity
                                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // Below Android 7.0 a plain file Uri can be handed to the
                                // installer; from 7.0 on, a file Uri passed to another app raises
                                // FileUriExposedException, which is why the branch above uses
                                // FileProvider.
                                install.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
                                context.startActivity(install);
                            }
                            // The progress dialog closes only after the install screen has been
                            // started, and only on the callback that reports completion.
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // A failure shows the code and message and closes the dialog; nothing
                        // retries, so the update has to be started again.
                        Toast.makeText(context, "" + errCode + ":" + errMsg, Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                });
    }

    /**
     * 版本号按数字逐段比较（1.9 < 1.10），缺少的段按 0 计，段内非数字字符不计
     */
    static int compareVersion(String current, String latest) {
        // Returns Long.compare of the first differing segment, so only -1, 0 or 1. For example,
        // ("2.0", "2.0.1") pads the first to 2.0.0 and returns -1 at the third segment.
        String[] currentParts = current.split("\\."), latestParts = latest.split("\\.");
        // Runs to the length of the longer segment list; a segment with more digits than a long
        // can hold makes parseLong throw NumberFormatException.
        for (int i = 0; i < currentParts.length || i < latestParts.length; i++) {
            String currentPart = i < currentParts.length ? currentParts[i].replaceAll("\\D", "") : "", latestPart = i < latestParts.length ? latestParts[i].replaceAll("\\D", "") : "";
            // A segment with no digits, such as "beta" or the empty piece in "1..2", counts as 0,
            // so "1.beta" equals "1.0".
            int order = Long.compare(currentPart.isEmpty() ? 0 : Long.parseLong(currentPart), latestPart.isEmpty() ? 0 : Long.parseLong(latestPart));
            if (order != 0) return order;
        }
        return 0;
    }

    /**
     * Prefers the external cache directory when storage is mounted or not removable, and falls
     * back to the internal cache when getExternalCacheDir returns null. The returned File is only
     * a path and need not exist.
     */
    private static File getDownloadFile(Context context, String fileName) {
        String cachePath;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            cachePath = context.getExternalCacheDir() != null ? context.getExternalCacheDir().getPath() : context.getCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return new File(cachePath + File.separator + "app" + File.separator + fileName);
    }

}
