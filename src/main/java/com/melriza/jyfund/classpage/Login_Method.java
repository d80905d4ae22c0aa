/*
 * Saves a logged-in user's details to shared preferences, each value encrypted with the given AES
 * instance, and then moves to MainActivity.
 */
package com.melriza.jyfund.classpage;

import android.app.Activity;
import android.content.Intent;

import com.melriza.jyfund.MainActivity;
import com.melriza.lib_base.SharedPrefs;
import com.melriza.lib_base.https.utils.cipher.AES;

public class Login_Method {

    public void SaveUserInfo(Activity activity, AES aes, Login login){
        // The names and values arrays are parallel, eleven entries each, so index i pairs a key
        // with its value. Adding a key means adding its value at the same position.
        String names[]={"userid","username","dwmc","sjhm","certinum","jkhtbh","tel","grzh","zjhm","accinstcode","__openid"};
        String values[]={login.getUserid(),login.getUsername(),login.getDwmc(),login.getSjhm(),login.getCertinum(),
                login.getJkhtbh(),login.getSjhm(),login.getGrzh(),login.getZjhm(),login.getAccinstcode(),login.getUserid()};
        for (int i = 0; i < names.length; i++) {
            // A null field is stored as the encryption of an empty string, so every key is written
            // on each call.
            if(values[i]!=null){
            SharedPrefs.putValue(activity, names[i], aes.encrypt(values[i]));
            }else {
                SharedPrefs.putValue(activity, names[i], aes.encrypt(""));
            }
        }
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        // Finishing the calling activity after starting MainActivity takes it off the back stack.
        activity.finish();
    }

}
