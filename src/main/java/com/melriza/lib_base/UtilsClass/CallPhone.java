/*
 * Starts a phone action for a number: the dialer prefilled, or a direct call when CALL_PHONE is
 * granted, else the dialer.
 */
package com.melriza.lib_base.UtilsClass;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;

public class CallPhone {
	
	public static void diallPhone(Context context,String number){
		// Keeps only the text between the first and second "//", e.g. "x//123" becomes "123". If
		// nothing follows "//", the split has one part and the number is left as is.
		if(number.contains("//")){
			String parts[] = number.split("//");
			if(parts.length>1){
			number = parts[1];
		}
		}
		Intent intent = new Intent(Intent.ACTION_DIAL); 
		Uri data = Uri.parse("tel:" + number); 
		intent.setData(data);
		context. startActivity(intent);	
	}
	
	public static void callPhone(Context context,String number){	
		Intent intent = new Intent(Intent.ACTION_CALL); 
		Uri data = Uri.parse("tel:" + number); 
		intent.setData(data);
		if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)!= PackageManager.PERMISSION_GRANTED) {
			diallPhone(context, number);
			return;
		}
		context. startActivity(intent);	
	}

}
