package com.melriza.lib_base.UtilsClass;

import android.content.Context;

import java.math.BigDecimal;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Number text helpers.
 */
public class NumberUtils {

    /**
     * Masks the middle of a card, ID or phone number: 7 or more characters keep the first 3 and the
     * last 4 (13812345678 -> 138****5678); 3 to 6 keep the first and the last; shorter ones are kept.
     */
    public static String HideCardNo(String no) {
        if (no == null) return "";
        String s = no.trim();
        int len = s.length();
        if (len < 3) return s;
        int head = len >= 7 ? 3 : 1;
        int tail = len >= 7 ? 4 : 1;
        StringBuilder sb = new StringBuilder(s.substring(0, head));
        for (int i = head; i < len - tail; i++) sb.append('*');
        return sb.append(s.substring(len - tail)).toString();
    }

    /** Drops trailing zeros of the decimals and a trailing point: "12.0" -> "12", "3.50" -> "3.5". */
    public static String SubZeroDou(String num) {
        if (num == null) return "";
        String s = num.trim();
        try {
            return new BigDecimal(s).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return s.indexOf('.') >= 0 ? s.replaceAll("0+$", "").replaceAll("\\.$", "") : s;
        }
    }

    /** Rounds half up to two decimals: 1.005 -> "1.01", 2 -> "2.00". */
    public static String SetTwoZer(double d) {
        return new BigDecimal(Double.toString(d)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    // Code tables, "code_name" entries (App_Method.GetXHX/SetXHX and the list pickers read this form).

    /** Bank category codes (CNAPS) and names. */
    private static final List<String> BANKS = Arrays.asList(
            "102_中国工商银行", "103_中国农业银行", "104_中国银行", "105_中国建设银行",
            "301_交通银行", "308_招商银行", "403_中国邮政储蓄银行", "313_日照银行");
    /** House type (housetype, fwxz); the same codes as GFTQActivity's picker. */
    private static final List<String> HOUSE_TYPES = Arrays.asList(
            "01_商品房", "03_自建房", "71_二手房", "99_其他");
    /** Loan type (dklx). */
    private static final List<String> DK_TYPES = Arrays.asList(
            "1_公积金贷款", "2_组合贷款", "3_贴息贷款");
    /** Certificate type (zjlx, payercertitype). */
    private static final List<String> CERT_TYPES = Arrays.asList(
            "01_身份证", "02_军官证", "03_护照", "04_港澳台居民通行证", "99_其他");
    /** Relation to the account holder; GFTQ sends "01" for the holder. */
    private static final List<String> RELATIONS = Arrays.asList(
            "01_本人", "02_配偶", "03_父母", "04_子女", "99_其他");
    /** Repay mode; ReWayChangActivity sends "02" for 等额本金 and "01" for 等额本息. */
    private static final List<String> REPAY_MODES = Arrays.asList(
            "01_等额本息", "02_等额本金");
    /** Payer type of an early repayment. */
    private static final List<String> PAYER_TYPES = Arrays.asList(
            "1_借款人", "2_共同借款人", "9_其他");
    /** Task type (rwlx) of an application; AllTqSubmitActivity registers rwlx "1". */
    private static final List<String> RWLX = Arrays.asList(
            "1_个人业务", "2_单位业务");

    /** The label for a code in a table; an unknown code is returned as it is. */
    private static String label(List<String> table, String code) {
        if (code == null) return "";
        String c = code.trim();
        for (String e : table) {
            int cut = e.indexOf('_');
            if (e.substring(0, cut).equals(c)) return e.substring(cut + 1);
        }
        return c;
    }

    /** All banks as "code_name". A new list each call. */
    public static ArrayList<String> getBankAll() {
        return new ArrayList<>(BANKS);
    }

    /** The code for a bank name; "" when the name is unknown. */
    public static String getBankCode(String name) {
        if (name == null) return "";
        String n = name.trim();
        for (String e : BANKS) {
            int cut = e.indexOf('_');
            if (e.substring(cut + 1).equals(n)) return e.substring(0, cut);
        }
        return "";
    }

    /** The bank name for a code; an unknown code is returned as it is. */
    public static String getBankName(String code) {
        return label(BANKS, code);
    }

    public static String gethousetype(String code) {
        return label(HOUSE_TYPES, code);
    }

    public static String getDkType(String code) {
        return label(DK_TYPES, code);
    }

    public static String getpayercertitype(String code) {
        return label(CERT_TYPES, code);
    }

    public static String getrelation(String code) {
        return label(RELATIONS, code);
    }

    public static String getepaymode(String code) {
        return label(REPAY_MODES, code);
    }

    public static String getepayertype(String code) {
        return label(PAYER_TYPES, code);
    }

    public static String getRwlx(String code) {
        return label(RWLX, code);
    }

    /** The device's first non-loopback IPv4 address, or "127.0.0.1" when there is none. */
    public static String getIPAddress(Context context) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp() || ni.isLoopback()) continue;
                for (InetAddress a : Collections.list(ni.getInetAddresses())) {
                    if (a instanceof Inet4Address && !a.isLoopbackAddress()) return a.getHostAddress();
                }
            }
        } catch (Exception ignored) {
            // no interfaces readable
        }
        return "127.0.0.1";
    }
}
