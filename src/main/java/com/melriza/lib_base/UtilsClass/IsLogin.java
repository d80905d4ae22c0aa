/*
 * Routes navigation through a login check. Most methods read a user id from the "OUT_CLEAR"
 * preferences via SharedPrefs; if it is empty or missing, they open a login activity by its class
 * name. Otherwise they start the requested activity, in some overloads with intent flags or
 * FLAG/TITLE extras. The loan variants add a second gate on an AES-encrypted contract number,
 * showing a toast instead of navigating when it is missing. Two overloads read the key "UserID"
 * rather than "userid", so they see a different stored value. The class also offers a one-button
 * notice dialog and a 60-second countdown for a TextView.
 */
package com.melriza.lib_base.UtilsClass;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.melriza.lib_base.baseview.BaseToast;
import com.melriza.lib_base.SharedPrefs;
import com.melriza.lib_base.dialog.DialogUIUtils;
import com.melriza.lib_base.https.utils.cipher.AES;

public class IsLogin {

    /**
     * 判断用户是否登录
     */
    public static boolean isLogin(Context context){
        // The "" default selects getString, and a missing key returns "", which counts as logged
        // out.
        String UserID = (String) SharedPrefs.getValue(context,"userid","");
        if(TextUtils.isEmpty(UserID)){
           return false;
        }else
            return true;
    }

    /**
     * 判断用户是否登录
     */
    public static void isLogin(Context context, Class classname){
        String UserID = (String) SharedPrefs.getValue(context,"userid","");
        if(TextUtils.isEmpty(UserID)){

            Intent intent = new Intent();
            // The login screen is addressed by a class name string, so it only has to exist in the
            // installed app, not in this library.
            intent.setClassName(context,"com.melriza.jyfund.login.LoginActivity");
            context.startActivity(intent);

        }else {

            Intent intent = new Intent();
            intent.setClass(context, classname);
            context.startActivity(intent);
        }
    }

    public static void isLoginLoan(Context context, BaseToast baseToast, Class classname){
        AES aes = new AES();
        String UserID = (String) SharedPrefs.getValue(context,"userid","");
        // The default is the AES output for an empty string, so a missing key passes through the
        // same decrypt check as a stored one.
        String contractNo = (String) SharedPrefs.getValue(context,"jkhtbh", aes.encrypt(""));
        if(TextUtils.isEmpty(UserID)){

            Intent intent = new Intent();
            intent.setClassName(context,"com.melriza.jyfund.login.LoginActivity");
            context.startActivity(intent);

        }else if(TextUtils.isEmpty(contractNo) || TextUtils.isEmpty(aes.decrypt(contractNo))){
            baseToast.ToastShow(context,"无贷款信息");
        }else {

            Intent intent = new Intent();
            intent.setClass(context, classname);
            context.startActivity(intent);
        }
    }

    /**
     * 判断用户是否登录
     */
    public static void isLogin(Context context, Class classname,int FLAG){
        String UserID = (String) SharedPrefs.getValue(context,"userid","");
        if(TextUtils.isEmpty(UserID)){

            Intent intent = new Intent();
            intent.setClassName(context,"com.melriza.jyfund.login.LoginActivity");
            context.startActivity(intent);
        }else {

            Intent intent = new Intent(context, classname);
            // setFlags replaces all flags on the intent with FLAG rather than adding to them.
            intent.setFlags(FLAG);
            context.startActivity(intent);
        }
    }

    public static void isLogin(Context context, Class classname, String title, int FLAG){
        String UserID = (String) SharedPrefs.getValue(context,"userid","");
        if(TextUtils.isEmpty(UserID)){

            Intent intent = new Intent();
            intent.setClassName(context,"com.melriza.jyfund.login.LoginActivity");
            context.startActivity(intent);

        }else
            {

            Intent intent = new Intent(context, classname);
            // Here FLAG travels only as an extra for the target activity to read; no intent flags
            // are set.
            intent.putExtra("FLAG",FLAG);
            intent.putExtra("TITLE",title);
            context.startActivity(intent);
        }
    }

    /**
     * 判断用户是否登录
     */
    public static void isLoginLoan(Context context, BaseToast baseToast, Class classname,int FLAG){
        AES aes = new AES();
        String UserID = (String) SharedPrefs.getValue(context,"userid","");
        String contractNo = (String) SharedPrefs.getValue(context,"jkhtbh", aes.encrypt(""));
        if(TextUtils.isEmpty(UserID)){

            Intent intent = new Intent();
            intent.setClassName(context,"com.melriza.jyfund.login.LoginActivity");
            context.startActivity(intent);

        }else if(TextUtils.isEmpty(contractNo) || TextUtils.isEmpty(aes.decrypt(contractNo))){
            baseToast.ToastShow(context,"无贷款信息");
        }
        else
            {

            Intent intent = new Intent(context, classname);
            intent.setFlags(FLAG);
            context.startActivity(intent);
        }
    }

    public static void isLoginLoan(Context context, BaseToast baseToast, Class classname, String title, int FLAG){
        AES aes = new AES();
        String UserID = (String) SharedPrefs.getValue(context,"userid","");
        String contractNo = (String) SharedPrefs.getValue(context,"jkhtbh", aes.encrypt(""));
        if(TextUtils.isEmpty(UserID)){

            Intent intent = new Intent();
            intent.setClassName(context,"com.melriza.jyfund.login.LoginActivity");
            context.startActivity(intent);

        }else if(TextUtils.isEmpty(contractNo) || TextUtils.isEmpty(aes.decrypt(contractNo))){
            baseToast.ToastShow(context,"无贷款信息");
        }else {

            Intent intent = new Intent(context, classname);
            intent.putExtra("FLAG",FLAG);
            intent.putExtra("TITLE",title);

            // This overload both passes FLAG as an extra and applies it as the intent's flags.
            intent.setFlags(FLAG);

            context.startActivity(intent);
        }
    }

    /**
     * 判断用户是否登录
     */
    public static void isLogin(Context context, BaseToast mBaseToast, Class classname, int FLAG){
        // Reads "UserID", not "userid", and on a miss opens "com.melriza.lib_login.LoginActivity"
        // rather than the login screen the other overloads use.
        String UserID = (String) SharedPrefs.getValue(context,"UserID","");
        if(TextUtils.isEmpty(UserID)){

            Intent intent = new Intent();
            intent.setClassName(context,"com.melriza.lib_login.LoginActivity");
            context.startActivity(intent);
        }else {
            Intent intent = new Intent(context, classname);
            intent.setFlags(FLAG);
            context.startActivity(intent);
        }
    }

    /**
     * 判断用户是否登录
     */
    public static void isLoginAndBank(Context context, BaseToast mBaseToast, Class classname){
        // Also reads "UserID"; only the user id decides the route, and a logged-in user goes
        // straight to classname.
        String UserID = (String) SharedPrefs.getValue(context,"UserID","");
        String cardno = (String) SharedPrefs.getValue(context,"cardno","");
        if(TextUtils.isEmpty(UserID)){

            Intent intent = new Intent();
            intent.setClassName(context,"com.melriza.jyfund.login.LoginActivity");
            context.startActivity(intent);
        }else {
                context.startActivity(new Intent(context, classname));
        }
    }

    public static void Later(Activity activity){

        // Shows a one-button "敬请期待" dialog whose click listener does nothing itself.
        DialogUIUtils.showOnlyOneButtonAlertDialog(activity, "敬请期待", "知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * 倒计时
     */
    public static CountDownTimer CounTime(final TextView tv_send ){
        // Returns an unstarted timer, so the caller must call start(). Ticks come every 1000 ms
        // over 60000 ms, and integer division shows e.g. 45999 ms as "45秒".
        return new CountDownTimer(1000*60,1000) {
            @Override
            public void onTick(long mill) {
                // The view stays disabled for the whole countdown, so a second send cannot be
                // triggered until onFinish re-enables it with "发送".
                tv_send.setEnabled(false);
                tv_send.setText(mill/1000+"秒");
            }

            @Override
            public void onFinish() {
                tv_send.setEnabled(true);
                tv_send.setText("发送");
            }
        };
    }
}
