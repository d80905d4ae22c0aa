/*
 * Collects shared request helpers: building and storing the common encrypted device parameters,
 * requesting an access token, sending a verification SMS with a 60-second resend countdown, the
 * VerBank and VerThreeVer checks, and small list and path utilities. Every network call goes
 * through HttpDataRequest.RequestAll with a callback that parses the JSON with Gson and compares
 * recode against Error_Tip.SUCCESS. GlobalParams stores deviceToken, userIdType, currenVersion and
 * deviceType in SharedPrefs and GetMd5 reads them back, so GlobalParams must have run first or
 * GetMd5 sees empty strings. Results reach callers through the CallAccToken and ReturnSysstate
 * interfaces.
 */
package com.melriza.lib_base.https;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melriza.lib_base.R;
import com.melriza.lib_base.SharedPrefs;
import com.melriza.lib_base.adapter.CommonAdapter;
import com.melriza.lib_base.adapter.ViewHolder;
import com.melriza.lib_base.baseview.BaseToast;
import com.melriza.lib_base.baseview.NoListview;
import com.melriza.lib_base.classpage.Error_tip;
import com.melriza.lib_base.classpage.GetAccToken;
import com.melriza.lib_base.classpage.LTXTQ_Bank;
import com.melriza.lib_base.classpage.NameInfo;
import com.melriza.lib_base.http_json.Json_ThreeVer;
import com.melriza.lib_base.http_json.Json_bank;
import com.melriza.lib_base.https.classPage.Json_SendSms;
import com.melriza.lib_base.https.common.GsonUtil;
import com.melriza.lib_base.https.utils.cipher.AES;
import com.melriza.lib_base.https.utils.device.DeviceUuidFactory;
import com.melriza.lib_base.refresh.TwinklingRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class App_Method {
    public App_Method() {
    }

    public static final String SP_MAP = "SP_MAP";
    public static final String SP_MAPKey = "SP_MAPKey";


    /**
     * Builds a new map on each call; every value except state passes through aes.encrypt, and the
     * same encrypted values are saved with putValueNoClear so GetMd5 can read them later.
     */
    public static Map<String, String> GlobalParams(Context context) {
        Map<String, String> map = new HashMap<>();
        AES aes = new AES();
        DeviceUuidFactory deviceUuidFactory = new DeviceUuidFactory(context);
        String uuid = DeviceUuidFactory.getUuid().toString();

        String deviceType = aes.encrypt("2");
        String deviceToken = aes.encrypt(uuid);
        // When the version name cannot be read, getAppVersionName returns an empty string, which
        // still goes through aes.encrypt.
        String currenVersion = aes.encrypt(getAppVersionName(context));
        String userIdType = aes.encrypt("02");

        map.put("state", "app");
        map.put("deviceType", deviceType);
        map.put("deviceToken", deviceToken);
        map.put("currenVersion", currenVersion);
        map.put("userIdType", userIdType);
        // __para names the parameters in the same order GetMd5 joins them: deviceToken,
        // userIdType, currenVersion, deviceType, __timestamp, buztype.
        map.put("__para", aes.encrypt("deviceToken,userIdType,currenVersion,deviceType,__timestamp,buztype"));


        SharedPrefs.putValueNoClear(context, "state", "app");
        SharedPrefs.putValueNoClear(context, "deviceType", deviceType);
        SharedPrefs.putValueNoClear(context, "deviceToken", deviceToken);
        SharedPrefs.putValueNoClear(context, "currenVersion", currenVersion);
        SharedPrefs.putValueNoClear(context, "userIdType", userIdType);

        return map;
    }


    //描    述 请求access_token
    //buztype 5751
    public static void RequestGetAccToken(final Context context, final BaseToast toast, final CallAccToken callAccToken) {

        // Reads the stored userid, passes it through aes.decrypt and sends it with the encrypted
        // buztype and wkfFlag 1; on success the token goes to callAccToken, otherwise only a toast
        // appears and the callback is not called.
        final AES aes = new AES();
        // The empty-string default is used when no userid has been stored.
        String userid = (String) SharedPrefs.getValue(context, "userid", "");
        HttpDataRequest.RequestAll(context, "https://gateway.example/miapp/app00066300.A2028/gateway", new String[]{"buztype", "wkfFlag", "userid"},
                new String[]{aes.encrypt("5751"), "1", aes.decrypt(userid)}, new HttpDataRequest.CallBackJson() {
                    @Override
                    public void CallBack(String json) {

                        GetAccToken token = GsonUtil.gson().fromJson(json, GetAccToken.class);
                        if (token != null && token.getRecode() != null && token.getRecode().equals(Error_Tip.SUCCESS)) {

                            callAccToken.callAcctoken(token.getAccessToken());

                        } else {
                            // Falls back to a fixed message when the response or its msg is null.
                            toast.ToastShow(context, token != null && token.getMsg() != null ? token.getMsg() : "消息为空");
                        }
                    }
                });
    }

    /**
     * Invoked only on a successful token response, with the access token from that response.
     */
    public interface CallAccToken {
        void callAcctoken(String access_token);
    }

    /**
     * Sends the same request as RequestGetAccToken, but on failure it also stops the refresh
     * layout: finishRefreshing when refresh is true, finishLoadmore otherwise. On success the
     * layout keeps running, so the work started from callAccToken has to finish it.
     */
    public static void RequestGetAccTokenTwink(final Context context, final BaseToast toast, final boolean refresh, final TwinklingRefreshLayout twink, final CallAccToken callAccToken) {

        final AES aes = new AES();
        String userid = (String) SharedPrefs.getValue(context, "userid", "");
        HttpDataRequest.RequestAll(context, "https://gateway.example/miapp/app00066300.A2028/gateway", new String[]{"buztype", "wkfFlag", "userid"},
                new String[]{aes.encrypt("5751"), "1", aes.decrypt(userid)}, new HttpDataRequest.CallBackJson() {
                    @Override
                    public void CallBack(String json) {
                        GetAccToken token = GsonUtil.gson().fromJson(json, GetAccToken.class);
                        if (token != null && token.getRecode() != null && token.getRecode().equals(Error_Tip.SUCCESS)) {
                            callAccToken.callAcctoken(token.getAccessToken());
                        } else {
                            if (refresh)
                                twink.finishRefreshing();
                            else twink.finishLoadmore();
                            toast.ToastShow(context, token != null && token.getMsg() != null ? token.getMsg() : "消息为空");
                        }
                    }
                });
    }

    /**
     * Joins the four stored values with timestamp and buztype into a query-style string, e.g.
     * stored a, b, c, d with timestamp 1 and buztype x give
     * deviceToken=a&userIdType=b&currenVersion=c&deviceType=d&__timestamp=1&buztype=x. The builder
     * is returned without any hashing, and missing keys read as empty strings.
     */
    public static StringBuilder GetMd5(Context context, String timestamp, String buztype) {

        String deviceToken = (String) SharedPrefs.getValueNoClear(context, "deviceToken", "");
        String userIdType = (String) SharedPrefs.getValueNoClear(context, "userIdType", "");
        String currenVersion = (String) SharedPrefs.getValueNoClear(context, "currenVersion", "");
        String deviceType = (String) SharedPrefs.getValueNoClear(context, "deviceType", "");


        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("deviceToken=" + deviceToken + "&")
                .append("userIdType=" + userIdType + "&")
                .append("currenVersion=" + currenVersion + "&")
                .append("deviceType=" + deviceType + "&")
                .append("__timestamp=" + timestamp + "&")
                .append("buztype=" + buztype);
        return stringBuilder;
    }

    /**
     * Returns the package's versionName, or an empty string when it is null or empty or the lookup
     * throws; the exception is only logged.
     */
    public static String getAppVersionName(Context context) {//当前版本名称
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }

    //描    述：向服务器发送短信
    //buztype：5088
    public static void SenSmSNo(final Context context, final AES aes, final BaseToast toast, final TextView tv_send, final Json_SendSms sms) {
        // The countdown is created before the request but started only after a successful
        // response, so a failed send leaves tv_send as it was.
        final CountDownTimer countDownTimer = CounTime(tv_send);
        // sms goes out twice: whole as JSON in ybmapMessage, and as separate ischeck, tel and
        // bodyCardNumber fields.
        HttpDataRequest.RequestAll(context, "https://gateway.example/miapp/app00066300.A1001/gateway",
                new String[]{"buztype", "ybmapMessage", "ischeck", "tel", "bodyCardNumber"},
                new String[]{aes.encrypt("5088"), GsonUtil.gson().toJson(sms), sms.getIscheck(), sms.getTel(), sms.getBodyCardNumber()}, new HttpDataRequest.CallBackJson() {
                    @Override
                    public void CallBack(String json) {
                        Error_tip error_tip = GsonUtil.gson().fromJson(json, Error_tip.class);
                        // On success the server msg is shown too, and then the resend countdown
                        // starts.
                        if (error_tip != null && error_tip.getRecode().equals(Error_Tip.SUCCESS)) {
                            toast.ToastShow(context, error_tip.getMsg());
                            countDownTimer.start();
                        } else if (error_tip != null && error_tip.getMsg() != null) {

                            toast.ToastShow(context, error_tip.getMsg());
                        }
                    }
                });
    }

    /**
     * 验证码计时器
     *
     * @param tv_send
     * @return
     */
    public static CountDownTimer CounTime(final TextView tv_send) {
        // Counts 60 seconds in 1-second ticks. Each tick disables tv_send and shows the whole
        // seconds left, e.g. 42999 ms shows " 42秒 ". onFinish enables it again and restores the
        // send label.
        return new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_send.setEnabled(false);
                tv_send.setText(" " + millisUntilFinished / 1000 + "秒 ");
            }

            @Override
            public void onFinish() {
                tv_send.setEnabled(true);
                tv_send.setText("发送验证码");
            }
        };
    }


    /**
     * 验证银行账户信息
     *
     */
    public void VerBank(final Context context, final AES aes, final BaseToast toast, final Gson gson, final Json_bank json_bank, final ReturnSysstate returnSysstate) {
        // Posts json_bank serialized with the given Gson. returnSysstate receives exactly one
        // value: Error_Tip.SUCCESS when recode is success and sysstate is "0", and Error_Tip.Fail
        // in every other case.
        HttpDataRequest.RequestAll(context, "https://gateway.example/miapp/app00066300.A1133/gateway", new String[]{aes.encrypt("5039"), gson.toJson(json_bank)}
                , new HttpDataRequest.CallBackJson() {
                    @Override
                    public void CallBack(String json) {
                        LTXTQ_Bank ltxtq_bank = gson.fromJson(json, LTXTQ_Bank.class);
                        if (ltxtq_bank != null && ltxtq_bank.getRecode() != null && ltxtq_bank.getSysstate() != null && ltxtq_bank.getRecode().equals(Error_Tip.SUCCESS)) {
                            if(ltxtq_bank.getSysstate().equals("0")){
                                returnSysstate.Sysstate(Error_Tip.SUCCESS);
                            }else {
                                // Joins __errmsg, message and msg with no separator, so the toast
                                // shows them run together.
                                toast.ToastShow(context,ltxtq_bank.get__errmsg()+ltxtq_bank.getMessage()+ltxtq_bank.getMsg());
                                returnSysstate.Sysstate(Error_Tip.Fail);
                            }
                        } else {
                            toast.ToastShow(context, ltxtq_bank != null && ltxtq_bank.getMsg() != null ? ltxtq_bank.getMsg() : "消息为空");
                            returnSysstate.Sysstate(Error_Tip.Fail);
                        }
                    }
                });


    }

    //三维校验 sysstate 为 0 表示核验一致
    public void VerThreeVer(final Context context, final AES aes, final BaseToast toast, final Gson gson, final Json_ThreeVer threeVer,final ReturnSysstate returnSysstate) {
        // Works like VerBank with a different endpoint and buztype and parses into the same
        // LTXTQ_Bank type; sysstate "0" maps to Error_Tip.SUCCESS, and every other outcome shows a
        // toast and maps to Error_Tip.Fail.
        HttpDataRequest.RequestAll(context, "https://gateway.example/miapp/app00066300.A1150/gateway", new String[]{aes.encrypt("7057"), gson.toJson(threeVer)},
                new HttpDataRequest.CallBackJson() {
                    @Override
                    public void CallBack(String json) {
                        LTXTQ_Bank ltxtq_threeVer = gson.fromJson(json, LTXTQ_Bank.class);
                        if (ltxtq_threeVer != null && ltxtq_threeVer.getRecode() != null && ltxtq_threeVer.getSysstate() != null && ltxtq_threeVer.getRecode().equals(Error_Tip.SUCCESS)) {
                            if(ltxtq_threeVer.getSysstate().equals("0")){
                                returnSysstate.Sysstate(Error_Tip.SUCCESS);
                            }else {
                                toast.ToastShow(context,ltxtq_threeVer.get__errmsg()+ltxtq_threeVer.getMessage()+ltxtq_threeVer.getMsg());
                                returnSysstate.Sysstate(Error_Tip.Fail);
                            }
                        } else {
                            toast.ToastShow(context, ltxtq_threeVer != null && ltxtq_threeVer.getMsg() != null ? ltxtq_threeVer.getMsg() : "消息为空");
                            returnSysstate.Sysstate(Error_Tip.Fail);
                        }
                    }
                });
    }

    /**
     * 验证结果回调  Fail-失败
     */
    public interface ReturnSysstate {
        /**
         * Called once per verification with either Error_Tip.SUCCESS or Error_Tip.Fail.
         */
        void Sysstate(String sysstate);
    }


    /**
     * 按key查找对应的相关信息
     *
     * @param xhx
     * @param key
     * @return
     */
    public String SetXHX(ArrayList<String> xhx, String key) {
        // Entries have the form key_value. The first entry whose part before the first underscore
        // equals key returns its second part, e.g. ["01_A","02_B"] with key "02" gives "B". An
        // empty or null key, or no match, gives an empty string.
        if (!TextUtils.isEmpty(key)) {
            for (int i = 0; i < xhx.size(); i++) {
                String[] xhxs = xhx.get(i).split("_");
                if (xhxs[0].equals(key)) {
                    return xhxs[1];
                }
            }
            return "";
        } else return "";


    }

    /**
     * 返回信息对应的相关信息key
     *
     * @param xhx
     * @param value
     * @return
     */
    public String GetXHX(ArrayList<String> xhx, String value) {
        // Works in reverse of SetXHX: it matches value against each entry's second
        // underscore-separated part and returns the first part, e.g. "B" in ["01_A","02_B"] gives
        // "02". An empty value or no match gives an empty string. Every entry scanned before a
        // match must contain an underscore.
        if (!TextUtils.isEmpty(value)) {
            for (int i = 0; i < xhx.size(); i++) {
                String[] xhxs = xhx.get(i).split("_");
                if (xhxs[1].equals(value)) {
                    return xhxs[0];
                }
            }
            return "";
        } else return "";


    }

    //配置基本信息
    public void SetNameInfoAdapter(final Context context, NoListview listView, final List<NameInfo.ResultBean> list) {
        // Binds each item's title and info into name_info_item rows, and the row at the last list
        // position gets a white background.
        listView.setAdapter(new CommonAdapter<NameInfo.ResultBean>(context, list, R.layout.name_info_item) {
            @Override
            public void convert(ViewHolder helper, NameInfo.ResultBean item) {

                LinearLayout row = helper.getView(R.id.name_info_ll);
                if (helper.getPosition() == list.size() - 1) {
                    row.setBackgroundResource(R.color.white);
                }
                helper.setText(R.id.name_info_name, item.getTitle());
                helper.setText(R.id.name_info_info, item.getInfo());

            }
        });
    }


    /**
     * Builds an upload path from a fixed leading segment, today's date as yyyy-MM/dd in the
     * default time zone (which adds a folder level), the four arguments and an az_ file name
     * stamped with the current milliseconds, e.g. 00000000/yyyy-MM/dd/i/f/o/j/az_<millis>.JPG.
     */
    public String FileNameUp(String idcard, String flow, String floworder, String jkhtbh) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM/dd");
        String date = sdf.format(new Date());

        return "00000000" + "/" + date + "/" + idcard + "/" + flow + "/" + floworder + "/" + jkhtbh + "/az_" + System.currentTimeMillis() + ".JPG";
    }


}
