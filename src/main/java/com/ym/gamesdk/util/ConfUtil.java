/*
 * Resolves the ad position ids the ad code loads. Each lookup reads the key from the app's
 * manifest meta-data and passes that value to SettingSp as its default, so a non-empty stored
 * setting overrides the manifest. A banner lookup gives one id. Interstitial and reward-video
 * lookups give a map from position number to id, and fall back to the built-in ids when neither
 * source holds a value.
 */
package com.ym.gamesdk.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.gamesdk.common.utils.DebugUtil;

import org.minovan.javascript.Constants;

import java.util.Map;
import java.util.TreeMap;

/**
 * Ad position ids: SettingSp, else the manifest meta-data, else Constants.DefaultConfigValue.
 */
public class ConfUtil {

    private static final String TAG = "ConfUtil";

    public static String getBannerPositionId(Context context) {
        String id = getValue(context, Constants.ConfigureKey.BANNER_POSITION_ID);
        // A missing or empty value from both sources gives the built-in banner id, so the banner
        // never falls back on a null.
        return TextUtils.isEmpty(id) ? Constants.DefaultConfigValue.BANNER_POSITION_ID : id;
    }

    public static Map<Integer, String> getInterstitialPositions(Context context) {
        return getPositions(context, Constants.ConfigureKey.INTERSTITIAL_POSITION_ID,
                Constants.DefaultConfigValue.INTERSTITIAL_POSITION_ID_1,
                Constants.DefaultConfigValue.INTERSTITIAL_POSITION_ID_2);
    }

    public static Map<Integer, String> getRewardVideoPositions(Context context) {
        return getPositions(context, Constants.ConfigureKey.VIDEO_POSITION_ID,
                Constants.DefaultConfigValue.VIDEO_POSITION_ID_1,
                Constants.DefaultConfigValue.VIDEO_POSITION_ID_2);
    }

    /**
     * The value is a comma-separated list whose n-th id is position n, counted from 1. An empty
     * id leaves its position out.
     */
    private static Map<Integer, String> getPositions(Context context, String key, String... defaultIds) {
        String value = getValue(context, key);
        // Example: a stored "B, ,D" splits into three entries, so D stays at position 3 rather
        // than moving up to 2. The built-in ids are used only when the whole value is empty.
        String[] ids = TextUtils.isEmpty(value) ? defaultIds : value.split(",");
        // A TreeMap keeps the position numbers in ascending order, both for the log line and for
        // anyone iterating the result.
        Map<Integer, String> positions = new TreeMap<Integer, String>();
        for (int i = 0; i < ids.length; i++) {
            // Trimming lets "A, B" work, and turns a blank entry into an empty one that is then
            // skipped.
            String id = ids[i].trim();
            if (!TextUtils.isEmpty(id)) {
                positions.put(i + 1, id);
            }
        }
        DebugUtil.e(TAG, key + "=" + positions);
        return positions;
    }

    /**
     * Returns null when neither the settings nor the manifest hold the key, or when the package
     * lookup fails. Callers test the result with TextUtils.isEmpty, so null and "" count alike.
     */
    private static String getValue(Context context, String key) {
        String metaValue = null;
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo.metaData != null) {
                // Bundle.getString gives null for a missing key and also for a non-String value. A
                // purely numeric android:value in the manifest is stored as an integer, so it is
                // read here as null.
                metaValue = appInfo.metaData.getString(key);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // On failure metaValue stays null, and the stored setting alone decides.
            DebugUtil.e(TAG, e.getMessage());
        }
        return SettingSp.getInstance().getStringValue(key, metaValue);
    }
}
