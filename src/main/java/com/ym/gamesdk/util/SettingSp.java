package com.ym.gamesdk.util;

import android.content.Context;
import android.text.TextUtils;

import org.minovan.javascript.MyApplication;

/**
 * Settings stored in the app's SharedPreferences; a stored value overrides the manifest's.
 */
public class SettingSp {

    public static final String SP_NAME = "setting_sp";
    private static SettingSp mInstance;

    public static synchronized SettingSp getInstance() {
        if (mInstance == null) {
            mInstance = new SettingSp();
        }
        return mInstance;
    }

    /**
     * A key that is missing or empty gives defaultValue.
     */
    public String getStringValue(String key, String defaultValue) {
        String value = MyApplication.getInstance()
                .getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(key, null);
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }
}
