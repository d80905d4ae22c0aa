/*
 * Stores and reads single settings in two private Android preference files, "OUT_CLEAR" and
 * "OUT_NOCLEAR". The typed SharedPreferences call is chosen from the runtime class of the value or
 * default passed in. The put methods write and commit at once. The get methods use the default
 * both as the fallback and as the type selector, so a caller must pass a default of the type that
 * was stored. clearValues empties only "OUT_CLEAR", so anything written through the NoClear pair
 * survives it.
 */
package com.melriza.lib_base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * sharedpreferences名称：OUT_CLEAR
 * sharedpreferences名称：OUT_NOCLEAR
 */

public class SharedPrefs {

    /**
     * A null value throws at getClass. A value of any type other than String, Integer, Boolean,
     * Float or Long writes nothing, yet the empty edit is still committed.
     */
    public static void putValue(Context context, String key, Object value){
        String value_name = value.getClass().getSimpleName();
        SharedPreferences sharedPreferences = context.getSharedPreferences("OUT_CLEAR", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if("String".equals(value_name)){
            editor.putString(key,(String)value);
        }else if ("Integer".equals(value_name)){
            editor.putInt(key,(Integer)value);
        }else if ("Boolean".equals(value_name)){
            editor.putBoolean(key,(Boolean) value);
        }else if ("Float".equals(value_name)){
            editor.putFloat(key,(Float) value);
        }else if("Long".equals(value_name)){
            editor.putLong(key,(Long) value);
        }
        // commit writes synchronously before returning, and its boolean result is ignored.
        editor.commit();
    }

    /**
     * Example: getValue(ctx, "userid", "") calls getString and returns the stored text, or "" when
     * the key is absent; with default 0 it calls getInt and returns a boxed Integer. If the key
     * holds a different type than the default, the SharedPreferences getter throws
     * ClassCastException. A default of an unsupported type, such as a Double, returns null.
     */
    public static Object getValue(Context context, String key, Object defaultObject){
        String value_name = defaultObject.getClass().getSimpleName();
        SharedPreferences sharedPreferences = context.getSharedPreferences("OUT_CLEAR", Context.MODE_PRIVATE);
        if("String".equals(value_name)){
            return sharedPreferences.getString(key,(String)defaultObject);
        }else if ("Integer".equals(value_name)){
            return sharedPreferences.getInt(key,(Integer)defaultObject);
        }else if ("Boolean".equals(value_name)){
            return sharedPreferences.getBoolean(key,(Boolean) defaultObject);
        }else if ("Float".equals(value_name)){
            return sharedPreferences.getFloat(key,(Float)defaultObject);
        }
        else if("Long".equals(value_name)){
            return sharedPreferences.getLong(key,(Long)defaultObject);
        }
        else {
            return null;
        }
    }

    public static void clearValues(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences("OUT_CLEAR", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear().commit();
    }

    /**
     * Same type dispatch as putValue, but into "OUT_NOCLEAR", which clearValues never touches.
     */
    public static void putValueNoClear(Context context, String key, Object value){
        String value_name = value.getClass().getSimpleName();
        SharedPreferences sharedPreferences = context.getSharedPreferences("OUT_NOCLEAR", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if("String".equals(value_name)){
            editor.putString(key,(String)value);
        }else if ("Integer".equals(value_name)){
            editor.putInt(key,(Integer)value);
        }else if ("Boolean".equals(value_name)){
            editor.putBoolean(key,(Boolean) value);
        }else if ("Float".equals(value_name)){
            editor.putFloat(key,(Float) value);
        }else if("Long".equals(value_name)){
            editor.putLong(key,(Long) value);
        }
        editor.commit();
    }

    /**
     * Reads "OUT_NOCLEAR" under the same rules as getValue: the default picks the getter, a type
     * mismatch with the stored value throws, and an unsupported default type gives null.
     */
    public static Object getValueNoClear(Context context, String key, Object defaultObject){
        String value_name = defaultObject.getClass().getSimpleName();
        SharedPreferences sharedPreferences = context.getSharedPreferences("OUT_NOCLEAR", Context.MODE_PRIVATE);
        if("String".equals(value_name)){
            return sharedPreferences.getString(key,(String)defaultObject);
        }else if ("Integer".equals(value_name)){
            return sharedPreferences.getInt(key,(Integer)defaultObject);
        }else if ("Boolean".equals(value_name)){
            return sharedPreferences.getBoolean(key,(Boolean) defaultObject);
        }else if ("Float".equals(value_name)){
            return sharedPreferences.getFloat(key,(Float)defaultObject);
        }
        else if("Long".equals(value_name)){
            return sharedPreferences.getLong(key,(Long)defaultObject);
        }
        else {
            return null;
        }
    }

}
