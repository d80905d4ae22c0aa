package com.melriza.lib_base.https.classPage;

/** The SMS-code request (buztype 5088); each field is passed as the caller gives it. */
public class Json_SendSms {
    private String ischeck;
    private String tel;
    private String bodyCardNumber;
    private String name;

    public Json_SendSms(String ischeck, String tel, String bodyCardNumber, String name) {
        this.ischeck = ischeck;
        this.tel = tel;
        this.bodyCardNumber = bodyCardNumber;
        this.name = name;
    }

    public String getIscheck() {
        return ischeck;
    }

    public String getTel() {
        return tel;
    }

    public String getBodyCardNumber() {
        return bodyCardNumber;
    }
}
