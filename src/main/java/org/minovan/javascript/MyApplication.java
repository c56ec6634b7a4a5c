/*
 * Boots third-party SDKs once per process. attachBaseContext installs MultiDex before onCreate
 * runs. onCreate then stores the instance in a static field and initialises analytics, payment and
 * ad SDKs in that order, and finally suppresses the hidden-API warning. Each SDK is given the
 * result of a SettingSp lookup under the ConfigureKey name, with the manifest meta-data value from
 * getApplicationMetaData passed as the second argument.
 */
package org.minovan.javascript;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.support.multidex.MultiDex;

import com.gamesdk.common.utils.DebugUtil;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.ym.gamesdk.util.SettingSp;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MyApplication extends Application {

    private static final String   TAG  = "MyApplication";
    private static MyApplication mApp;

    @Override
    public void onCreate() {
        super.onCreate();
        // This assignment must come first, because the payment and ad init methods pass mApp to
        // their SDKs. getInstance returns null until this line runs.
        mApp = this;
        initUmengSDK(); // 友盟初始化
        initVivoPaySDK(); // vivo支付初始化
        initVivoAdSDK(); // vivo广告初始化
        closeAndroidPDialog(); // 关闭Android P隐藏API警告弹框
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Running MultiDex here, before onCreate, lets classes in secondary dex files load when
        // the SDKs are initialised.
        MultiDex.install(this);
    }

    /**
     * 友盟初始化
     */
    private void initUmengSDK(){
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        UMConfigure.setLogEnabled(false);
        UMConfigure.setEncryptEnabled(true); // 设置加密数据传输
    }

    private void initVivoPaySDK(){
        // vivo支付初始化
        String appId= getApplicationMetaData("INT", Constants.ConfigureKey.APP_ID);
        DebugUtil.e(TAG, "init appId="+appId);
        VivoUnionSDK.initSdk(mApp, SettingSp.getInstance().getStringValue(Constants.ConfigureKey.APP_ID, appId), false);
    }

    private void initVivoAdSDK(){
        // vivo广告初始化
        String mediaid= getApplicationMetaData("STR", Constants.ConfigureKey.MEDIA_ID);
        DebugUtil.e(TAG, "init mediaId="+mediaid);
        VivoAdManager.getInstance().init(mApp, SettingSp.getInstance().getStringValue(Constants.ConfigureKey.MEDIA_ID, mediaid));
        // Ad SDK logging follows the same debug switch as DebugUtil.
        VOpenLog.setEnableLog(DebugUtil.IS_DEBUG);
    }

    public static MyApplication getInstance(){
        return mApp;
    }

    /**
     * The reflection targets are framework internals that may not exist on every Android version.
     * Two separate try blocks let a failure in the first still allow the second to run, and
     * exceptions are ignored.
     */
    private void closeAndroidPDialog() {
        try {
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
        }
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            // currentActivityThread is static, so it is invoked with a null receiver and returns
            // the process's ActivityThread.
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            // Setting this field to true makes the framework treat the hidden-API warning as
            // already shown.
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
        }
    }


    /**
     * type selects how the entry is read: "INT" reads an int, and any other value reads a string.
     * If the package lookup fails, the initial "" is returned unchanged.
     */
    private String getApplicationMetaData(String type, String key){
        ApplicationInfo appInfo = null;
        String value = "";
        try {
            appInfo = getPackageManager()
                    .getApplicationInfo(getPackageName(),
                            PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            DebugUtil.e(TAG, e.getMessage());
        }
        if(appInfo != null) {
            switch (type){
                case "INT":
                    value = String.valueOf(appInfo.metaData.getInt(key));
                    break;
                default:
                    value = appInfo.metaData.getString(key);
                    break;
            }

            DebugUtil.e(TAG, "ApplicationMetaData：name="+key+", value="+value);
        }else {
            DebugUtil.e(TAG, "getApplicationMetaData ApplicationInfo is null");
        }

        return value;
    }

}
