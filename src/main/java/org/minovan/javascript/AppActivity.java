/*
 * Hosts the game engine's view as the main Activity content and runs banner, interstitial and
 * rewarded-video ads for it. onCreate stores the instance in static fields and builds the engine.
 * One second later it preloads every configured ad position, with the ad work posted to the UI
 * thread. Static show and close methods reach the instance through mAppActivity and read the
 * shared static maps of loaded ads, then either show a ready ad or start a new load. Lifecycle
 * calls reach the engine only after initEngine has set isLoad, and a config-driven update check
 * can rerun engine setup or finish the Activity.
 */
package org.minovan.javascript;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;

import com.gamesdk.common.utils.DebugUtil;
import com.gamesdk.common.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.ad.video.ActivityBridge;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.ad.video.VideoAdResponse;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.ym.gamesdk.activity.AbstractActivity;
import com.ym.gamesdk.util.ConfUtil;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import layaair.autoupdateversion.AutoUpdateAPK;
import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;
import layaair.game.Market.GameEngine;
import layaair.game.browser.ConchJNI;
import layaair.game.config.config;

public class AppActivity extends AbstractActivity{

    /**
     * Shown at the start of onCreate, before the engine view is set as content.
     */
    public static SplashDialog mSplashDialog;

    private static final String TAG = AppActivity.class.getSimpleName();
    /**
     * Maps an interstitial position index to the ad unit id string given to the ad builder; its
     * keys decide which positions are preloaded after startup.
     */
    private static Map<Integer, String> mInterstitialAdPosMaps;

    /**
     * An empty id turns the banner off: onCreate then adds no containers and the startup timer
     * skips the banner preload.
     */
    private static String bannerId="";
    /**
     * Last position passed to showInterstitialAd; an interstitial's close handler reloads this
     * position rather than its own.
     */
    private static int interstitialAdShowIndex=1;
    /**
     * Last position passed to showRewardVideoAd; a rewarded video that closes after completing
     * reloads this position.
     */
    private static int rewardVideoAdShowIndex=1;
    /**
     * 顶部容器
     */
    private static FrameLayout mBannerTopContainer;

     /**
     * 底部容器
     */
    private static FrameLayout mBannerBottomContainer;
    /**
     * Interstitials by position index, whether loaded or still loading; an entry is removed when
     * its load fails, so showInterstitialAd then preloads instead of showing.
     */
    private static Map<Integer, VivoInterstitialAd> mVivoInterstialAdMaps;
    /**
     * Video ad objects by position, kept so playVideoAD can take each one's ActivityBridge.
     */
    private static Map<Integer, VivoVideoAd> mVideoADMaps;
    /**
     * A response is put here only after a load succeeds, and showRewardVideoAd treats its presence
     * as ready to play; failure, frequency and user-close callbacks remove it.
     */
    private static Map<Integer, VideoAdResponse> mVideoADResponseMaps;

    private static VivoBannerAd mVivoBanner;
    private static Map<Integer, String> mVideoADPosMaps;
    /**
     * Set in onCreate; every static show and close method goes through it, so they must not run
     * before onCreate.
     */
    private static AppActivity mAppActivity;
    /**
     * Set by playVideoAD when a rewarded video starts; onBackPressed offers back presses to it
     * first.
     */
    private ActivityBridge mActivityBridge;

    private IPlugin mPlugin = null;
    private IPluginRuntimeProxy mProxy = null;
    /**
     * Becomes true only when initEngine finishes, and gates forwarding of pause, resume and
     * destroy to mPlugin, which is null until then.
     */
    boolean isLoad = false;

    boolean isExit=false;

    /**
     * Request code used when opening network settings; onActivityResult reruns the update check
     * when a result with this code comes back.
     */
    public static final int AR_CHECK_UPDATE = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);
        // Both static references are assigned first because the preload runnables and the static
        // ad methods read them.
        mAppActivity=this;
        JSBridge.mMainActivity=this;
        
        mSplashDialog = new SplashDialog(this);
        mSplashDialog.showSplash();
        // Read once here; preloadedBannerAd builds every banner from this id.
        bannerId=ConfUtil.getBannerPositionId(this);
        // The top and bottom containers are attached to the window's decor view, so the later
        // setContentView in initEngine does not remove them.
        if (!TextUtils.isEmpty(bannerId)) {
            // 加载Banner广告
            addBannerViewToContentView(this, Gravity.BOTTOM);
            addBannerViewToContentView(this, Gravity.TOP);
        }

        //接入统计和游戏分析组件
        UMGameAgent.init(this);
        UMConfigure.setLogEnabled(false);
        // The position maps and ad maps must exist before the timer fires, since its run loops
        // over the position maps' keys.
        mInterstitialAdPosMaps=ConfUtil.getInterstitialPositions(this);
        mVideoADPosMaps=ConfUtil.getRewardVideoPositions(this);
        mVivoInterstialAdMaps=new HashMap<Integer, VivoInterstitialAd>();
        mVideoADResponseMaps=new HashMap<Integer, VideoAdResponse>();
        mVideoADMaps=new HashMap<Integer, VivoVideoAd>();

        initEngine();
        // Preloading waits 1000 ms; run executes on the timer's own thread, and each preload
        // method posts its ad work to the UI thread.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if(!TextUtils.isEmpty(bannerId)){
                    preloadedBannerAd();
                }
                for (Integer adPosId : mInterstitialAdPosMaps.keySet()) {
                    preloadedInterstitialAd(adPosId);
                }
                for (Integer adPosId : mVideoADPosMaps.keySet()) {
                    preloadedRewardVideoAd(adPosId);
                }

                // Cancelling after the single run ends the timer thread.
                timer.cancel();
            }
        }, 1000);
    }


    public  void initEngine() {
        
        // The proxy and both options are set before game_plugin_init is called.
        mProxy = new RuntimeProxy(this);
        //=========================================================================================
        //游戏插件初始化流程 3
        //=========================================================================================
        mPlugin = new GameEngine(this);
        mPlugin.game_plugin_set_runtime_proxy(mProxy);
        
        //使用本地导出的文件   
        mPlugin.game_plugin_set_option("localize", "true");
        mPlugin.game_plugin_set_option("gameUrl", "http://stand.alone.version/index.js");
        
        mPlugin.game_plugin_init(3);
        //=========================================================================================
        //使用游戏引擎自带的加载view。获取view，并且作为主view呈现；
        //=========================================================================================
        View view = mPlugin.game_plugin_get_view();
        // The engine's view replaces the whole content view; isLoad is set only afterwards, so
        // lifecycle forwarding never reaches an engine without a view.
        setContentView(view);
        isLoad = true;

    }
    
    /**
     * 检查网络是否连接------------
     */
    public boolean isOpenNetwork(Context context) {

        //check是否需要检测网络。
        if(!config.GetInstance().m_bCheckNetwork)
        {
            //不用检测
            return true;
        }
        // Connected only when an active network exists and is both available and connected; a null
        // active network gives false.
        ConnectivityManager connManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connManager.getActiveNetworkInfo() != null
                && connManager.getActiveNetworkInfo().isAvailable()
                && connManager.getActiveNetworkInfo().isConnected()
                ) {
            return true;
        }
        return false;
    }
    
    /**
     * 弹出网络设置提示框
     */
    public void settingNetwork(final Context context, final int nType) {
        // The dialog offers two ways out: the positive button opens settings, the negative one
        // finishes the Activity, and touches outside do not dismiss it.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("连接失败，请检查网络或与开发商联系").setMessage("是否对网络进行设置?");
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                // The settings screen is started for a result with nType as request code, so
                // returning from it reaches onActivityResult; any exception is printed and
                // ignored.
                try {
                    // The SDK string is parsed: versions above 10 use the public wireless-settings
                    // action, and older ones address the settings component directly.
                    Intent mIntent = null;
                    // 判断手机系统的版本 即API大于10 就是3.0或以上版本
                    if (Integer.valueOf(android.os.Build.VERSION.SDK) > 10) {
                        mIntent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    } else {
                        ComponentName component = new ComponentName(
                                "com.android.settings",
                                "com.android.settings.WirelessSettings");
                        mIntent = new Intent();
                        mIntent.setComponent(component);
                        mIntent.setAction("android.intent.action.VIEW");
                    }
                    ((Activity) context).startActivityForResult(mIntent,
                            nType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Declining closes the dialog and finishes the Activity.
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                ((Activity) context).finish();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void checkApkUpdate(final Context context, final ValueCallback<Integer> callback) {
        // Three outcomes. Offline shows the settings dialog and does not call callback. If the
        // config property IsHandleUpdateAPK is anything but "0" (the default when absent),
        // AutoUpdateAPK reports through the callback. Otherwise the callback gets 1 at once.
        if (isOpenNetwork(context)) {

            if(!"0".equals(config.GetInstance().getProperty("IsHandleUpdateAPK","0")))
            {
                Log.e("0","==============Java流程 checkApkUpdate");
                // The AutoUpdateAPK object is not kept; its result reaches the caller only through
                // the wrapped callback.
                AutoUpdateAPK autoUpdateAPK = new AutoUpdateAPK(context, new ValueCallback<Integer>() {
                    @Override
                    public void onReceiveValue(Integer integer) {
                        Log.e("",">>>>>>>>>>>>>>>>>>");
                        callback.onReceiveValue(integer);
                    }
                });
            }
            else
            {
                // Value 1 is what the single-argument overload reads as continue.
                Log.e("0","==============Java流程 checkApkUpdate 不许要自己管理update");
                //这里跳过。
                callback.onReceiveValue(1);
            }
        } else {
            // 无网络请显示网络提示框
            settingNetwork(context, AR_CHECK_UPDATE);
        }
    }


    /**
     * 主要涉及config.ini文件的加载！
     * 涉及 Java流程 one
     * @param context
     */
    public void checkApkUpdate(final  Context context)
    {
        //首先读取config。
        InputStream is = this.getClass().getResourceAsStream("/assets/config.ini");
        // config.ini is read from the classpath as /assets/config.ini, and the singleton is
        // reinitialized on every call, including retries from onActivityResult.
        config.GetInstance().init(is);

        checkApkUpdate(context, new ValueCallback<Integer>() {
            @Override
            public void onReceiveValue(Integer integer) {
                // A value of 1 runs initEngine and any other value finishes the Activity; the
                // Integer is unboxed here, so a null value would throw NullPointerException.
                if(integer == 1)
                {
                    //continue!
                    initEngine();
                }
                else
                {
                    //退出应用。
                    finish();
                }
            }
        });
    }
    
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only AR_CHECK_UPDATE is handled, and resultCode and data are ignored, so any return from
        // the settings screen starts the full check again, config load included.
        switch (requestCode) {
            case AR_CHECK_UPDATE:

                checkApkUpdate(this);
                break;
            default:
                break;
        }
    }
    
    protected void onPause() {
        super.onPause();

        if (isLoad)
        {
            mPlugin.game_plugin_onPause();
        }
        // Analytics session tracking, paired with the onResume call below.
        MobclickAgent.onPause(this);
    }
    
    protected void onResume() {
        super.onResume();
       
        
        if (isLoad)
        {
            mPlugin.game_plugin_onResume();
        } 
        
        MobclickAgent.onResume(this);

    }
    
    //资源释放
    protected void onDestroy() {
        super.onDestroy();
        
        if (isLoad)
        {
            mPlugin.game_plugin_onDestory();
        }
        // The banner exists only after preloadedBannerAd has run on the UI thread; destroy
        // releases it.
        if(mVivoBanner!=null){
            mVivoBanner.destroy();
        }
    }

    /**
     * If the current video ad's bridge returns true, it has consumed the back press and the
     * Activity stays; with no bridge or a false result, default handling runs.
     */
    @Override
    public void onBackPressed() {

        // 先交给广告的ActivityBridge处理返回事件
        if( (mActivityBridge==null) ||(!mActivityBridge.onBackPressed())){
        super.onBackPressed();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
    /**
     * position must equal "BOTTOM" or "TOP" exactly, case included; any other string does nothing,
     * and null throws.
     */
    public static void showBannerAd(String position) {
        DebugUtil.e(TAG,"展示Banner广告："+ position);
        if(position.equals("BOTTOM")){
            mAppActivity.showBannerAd2Bottom();
        }else if(position.equals("TOP")){
            mAppActivity.showBannerAd2Top();
        }

    }
    public static void closeBannerAd() {
        DebugUtil.e(TAG,"关闭Banner广告");
        // Both the destroy and the preload below go through runOnUiThread. From the UI thread both
        // run at once in order, and from another thread both are queued in order, so the old
        // banner is destroyed before its replacement is created.
        mAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mVivoBanner!=null){
                    mVivoBanner.destroy();
                }
                if (mBannerTopContainer != null) {
                    mBannerTopContainer.removeAllViews();
                }
                if (mBannerBottomContainer != null) {
                    mBannerBottomContainer.removeAllViews();
                }
            }
        });


        mAppActivity.preloadedBannerAd();
    }

    @Override
    public  void quit() {
        // Shows the SDK's exit confirmation. Confirming finishes the Activity, clears the shared
        // reference and ends the process with System.exit(0); cancelling does nothing.
        VivoUnionSDK.exit(JSBridge.mMainActivity, new VivoExitCallback() {
            @Override
            public void onExitConfirm() {
                JSBridge.mMainActivity.finish();
                JSBridge.mMainActivity = null;
                System.exit(0);
            }

            @Override
            public void onExitCancel() {

            }
        });
    }

    @Override
    protected void pay(final int payType, final String priceParams) {
    }


    @Override
    protected void preloadedBannerAd(){
        DebugUtil.e(TAG,"预加载Banner广告");
        try {
            // runOnUiThread runs the runnable at once for UI-thread callers, so only their
            // exceptions reach this catch; from the startup timer thread the runnable is queued
            // instead.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    BannerAdParams.Builder builder = new BannerAdParams.Builder(bannerId);
                    // The same interval in seconds configures both the params and the ad's
                    // refresh.
                    int refreshIntervalSeconds=Constants.DefaultConfigValue.BANNER_AD_TIME;
                    builder.setRefreshIntervalSeconds(refreshIntervalSeconds);
                    // Each call replaces mVivoBanner with a new ad, and the show methods take
                    // their view from whichever instance is current.
                    mVivoBanner = new VivoBannerAd(JSBridge.mMainActivity, builder.build(), new IAdListener() {
                        @Override
                        public void onAdShow() {
                            DebugUtil.e(TAG,"Banner广告展示成功");
                        }

                        @Override
                        public void onAdFailed(VivoAdError e1) {
                            DebugUtil.e(TAG,"Banner广告加载失败："+ e1);
                        }

                        @Override
                        public void onAdReady() {
                            DebugUtil.e(TAG,"Banner广告已准备ok");
                        }

                        @Override
                        public void onAdClick() {
                            DebugUtil.e(TAG,"Banner广告被点击");
                        }

                        @Override
                        public void onAdClosed() {
                            DebugUtil.e(TAG,"Banner广告关闭");
                            // Closing a banner starts a fresh load, so a banner is ready for the
                            // next show call.
                            preloadedBannerAd();
                        }
                    });

                    mVivoBanner.setShowClose(true);
                    //设置刷新时间，单位seconds
                    mVivoBanner.setRefresh(refreshIntervalSeconds);
                }
            });
        } catch (Exception e) {
            DebugUtil.e(TAG,e.getMessage());
        }
    }


    @Override
    protected void preloadedInterstitialAd(final int adPosId) {
        DebugUtil.e(TAG,"预加载插屏广告位：adPosId="+ adPosId);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The unit id for this position comes from the config map; anything the
                    // builder throws is caught below and only logged.
                    InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(mInterstitialAdPosMaps.get(adPosId));
                     // The ad is stored before load() so the failure callback can find and drop
                     // its entry.
                     mVivoInterstialAdMaps.put(adPosId,new VivoInterstitialAd(JSBridge.mMainActivity, builder.build(), new IAdListener() {
                        @Override
                        public void onAdShow() {
                            DebugUtil.e(TAG,"插屏广告被曝光");
                        }

                        @Override
                        public void onAdReady() {
                            DebugUtil.e(TAG,"插屏广告加载成功回调，表示广告相关的资源已 经加载完毕");
                        }

                        @Override
                        public void onAdFailed(VivoAdError e1) {
                            DebugUtil.e(TAG,"插屏广告加载失败："+e1.getErrorCode() +":"+ e1.getErrorMsg());
                             // Removing the entry makes the next showInterstitialAd for this
                             // position start a new preload instead of calling showAd.
                             if(( mVivoInterstialAdMaps!=null) &&( mVivoInterstialAdMaps.containsKey(adPosId))){
                                mVivoInterstialAdMaps.remove(adPosId);
                            }
                        }

                        @Override
                        public void onAdClosed() {
                            DebugUtil.e(TAG,"插屏广告关闭");
                             // Reloads the position last passed to showInterstitialAd; for
                             // example, showInterstitialAd(2) sets that to 2, so closing reloads
                             // position 2.
                             preloadedInterstitialAd(interstitialAdShowIndex);
                        }

                        @Override
                        public void onAdClick() {
                            DebugUtil.e(TAG,"插屏广告被点击");
                        }
                    }));
                    mVivoInterstialAdMaps.get(adPosId).load();

                } catch (Exception e) {
                    DebugUtil.e(TAG,e.getMessage());
                }
            }
        });


    }

    @Override
    protected void preloadedRewardVideoAd(final int adPosId) {
        DebugUtil.e(TAG,"预加载激励视频adPosId="+adPosId);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The unit id for this position comes from the rewarded-video config map.
                    VideoAdParams.Builder builder = new VideoAdParams.Builder(mVideoADPosMaps.get(adPosId));
                    VivoVideoAd rewardAd = new VivoVideoAd(JSBridge.mMainActivity, builder.build(), new VideoAdListener() {
                        @Override
                        public void onAdLoad(VideoAdResponse videoAdResponse) {
                            DebugUtil.e(TAG,"激励视频广告请求成功");
                            // From here on the position counts as ready for showRewardVideoAd.
                            mVideoADResponseMaps.put(adPosId,videoAdResponse);
                        }

                        @Override
                        public void onVideoCloseAfterComplete() {
                            DebugUtil.e(TAG,"激励视频播放完成，回到游戏界面");

                            // Reloads rewardVideoAdShowIndex, the last requested position; for
                            // example, showRewardVideoAd(3) makes a finished video reload position
                            // 3.
                            preloadedRewardVideoAd(rewardVideoAdShowIndex);
                        }

                        @Override
                        public void onVideoCompletion() {
                            DebugUtil.e(TAG,"激励视频播放完成，奖励发放成功");
                            // Runs JavaScript in the engine to grant the reward; this fires on
                            // completion, before the user closes the video.
                            ConchJNI.RunJS("GlobalAdManage.anrdroidCallbackAward()");
                        }

                        @Override
                        public void onVideoError(String s) {
                            DebugUtil.e(TAG,"激励视频播放错误："+ s);
                        }

                        @Override
                        public void onVideoStart() {
                        }

                        @Override
                        public void onVideoClose(int i) {
                            DebugUtil.e(TAG,"激励视频播放被用户中断");
                            // The closed response is used up: drop it and load a new one.
                            mVideoADResponseMaps.remove(adPosId);
                            preloadedRewardVideoAd(adPosId);
                        }

                        @Override
                        public void onNetError(String s) {
                            DebugUtil.e(TAG,s);
                        }

                        @Override
                        public void onFrequency() {
                            DebugUtil.e(TAG,"激励视频广告请求过于频繁");
                            // Dropping the response makes the next show request preload again
                            // instead of playing.
                            if(( mVideoADResponseMaps!=null) &&( mVideoADResponseMaps.containsKey(adPosId))){

                                mVideoADResponseMaps.remove(adPosId);

                            }
                        }

                        @Override
                        public void onRequestLimit() {

                        }

                        @Override
                        public void onAdFailed(String s) {
                            DebugUtil.e(TAG,"激励视频广告请求失败："+ s);
                            // Same removal as for frequency limits, so a failed position is not
                            // treated as ready.
                            if(( mVideoADResponseMaps!=null) &&( mVideoADResponseMaps.containsKey(adPosId))){

                                mVideoADResponseMaps.remove(adPosId);

                            }
                        }

                    });
                    // The ad object is kept even before a response arrives, so playVideoAD can get
                    // its ActivityBridge.
                    rewardAd.loadAd();
                    mVideoADMaps.put(adPosId,rewardAd);
                } catch (Exception e) {
                    DebugUtil.e(TAG,e.getMessage());
                }
            }
        });


    }
    protected void addBannerViewToContentView(Context context, final int position) {
        // Gravity.TOP creates the top container, while BOTTOM and any other value create the
        // bottom one; calling again for a position replaces the static field with a new empty
        // container.
        if (position == Gravity.TOP) {
            mBannerTopContainer = new FrameLayout(context);
        } else if (position == Gravity.BOTTOM) {
            mBannerBottomContainer = new FrameLayout(context);
        } else {
            mBannerBottomContainer = new FrameLayout(context);
        }

        //得到顶层的父布局view
        final ViewGroup rootView = (ViewGroup) ((Activity) context).getWindow().getDecorView().getRootView();

        int width = WindowManager.LayoutParams.WRAP_CONTENT;
        int height = WindowManager.LayoutParams.WRAP_CONTENT;
        final FrameLayout.LayoutParams framLayoutParamTmp = new FrameLayout.LayoutParams(width, height);
        // Example: Gravity.BOTTOM gives BOTTOM|CENTER_HORIZONTAL, a wrap-content box centred at
        // the bottom of the window.
        framLayoutParamTmp.gravity = position | Gravity.CENTER_HORIZONTAL;

        // The container is created now but added on the UI thread, with the same branch choice as
        // above.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (position == Gravity.TOP) {
                    rootView.addView(mBannerTopContainer, framLayoutParamTmp);
                } else if (position == Gravity.BOTTOM) {
                    rootView.addView(mBannerBottomContainer, framLayoutParamTmp);
                } else {
                    rootView.addView(mBannerBottomContainer, framLayoutParamTmp);
                }
            }
        });


    }

    public static void showInterstitialAd(double adPosId) {
        DebugUtil.e(TAG,"展示插屏广告位：adPosId="+ adPosId);
        // The cast truncates, so 2.0 and 2.9 both select position 2; the index is recorded before
        // the readiness check, so the close handler reloads this position.
        final int adId = (int) adPosId;
        interstitialAdShowIndex = adId;
        // An ad counts as available when its entry exists, even if its load has not finished; with
        // no entry, the call only starts a preload and nothing is shown.
        if ((mVivoInterstialAdMaps != null) && (mVivoInterstialAdMaps.containsKey(adId)) && (mVivoInterstialAdMaps.get(adId) != null)) {

            final Timer timer = new Timer();
            // Shows after 300 ms on a one-shot timer, moving to the UI thread for showAd; any
            // exception from showAd is logged.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mAppActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                mVivoInterstialAdMaps.get(adId).showAd();
                            } catch (Exception e) {
                                DebugUtil.e(TAG,e.getMessage());
                            }

                        }
                    });
                    timer.cancel();
                }
            }, 300);


        } else {
            mAppActivity.preloadedInterstitialAd(adId);
        }
    }

    public static void showRewardVideoAd(double adPosId) {

        DebugUtil.e(TAG,"展示激励视频adPosId="+ adPosId);
        final int adId = (int) adPosId;
        rewardVideoAdShowIndex = adId;
        // Offline requests only show a toast; the index above has still been updated.
        if(!Utils.isNetworkConnected(mAppActivity)){
            mAppActivity.showToast(mAppActivity,"请连接网络观看视频获取奖励！");
            return;
        }
        // Ready means a loaded response is stored for this position.
        if ((mVideoADResponseMaps != null) && (mVideoADResponseMaps.containsKey(adId)) && (mVideoADResponseMaps.get(adId) != null)) {
            mAppActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        mAppActivity.playVideoAD(adId);
                    } catch (Exception e) {
                        DebugUtil.e(TAG,e.getMessage());
                    }
                }
            });


        } else {
            // With no ready video, interstitial position 1 is shown in its place (which also sets
            // interstitialAdShowIndex to 1), a toast asks the player to retry, and this position
            // is reloaded.
            showInterstitialAd(1);
            mAppActivity.showToast(mAppActivity,"获取失败，请稍后重试...");
            mAppActivity.preloadedRewardVideoAd(adId);

        }

    }

    private void playVideoAD(int adId) {
        // Checked again because a callback may have removed the response between the post and this
        // run.
        if ( mVideoADResponseMaps.containsKey(adId) && mVideoADResponseMaps.get(adId) != null) {
            //调用ActivityBridge将当前activity对应  引入共同的Activity中
            setActivityBridge(mVideoADMaps.get(adId).getActivityBridge());
            // Playback uses the stored response, which stays in the map until a callback removes
            // it or a new load replaces it.
            mVideoADResponseMaps.get(adId).playVideoAD(JSBridge.mMainActivity);
        }
        else {
            DebugUtil.e(TAG,"本地没有广告");
        }
    }

    protected void showBannerAd2Top() {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mVivoBanner != null) {
                        View adView = mVivoBanner.getAdView();
                        if (adView != null) {
                            // A View can have only one parent, so the ad view is taken out of both
                            // containers before it is added to the top one.
                            mBannerBottomContainer.removeAllViews();
                            mBannerTopContainer.removeAllViews();
                            mBannerTopContainer.addView(adView);
                        }
                    }else{
                        // With no banner yet, the call only starts a load, and the show must be
                        // requested again.
                        preloadedBannerAd();
                    }
                }
            });

        } catch (Exception e) {
            DebugUtil.e(TAG,e.getMessage());

        }
    }

    protected void showBannerAd2Bottom() {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mVivoBanner != null) {
                        View adView = mVivoBanner.getAdView();
                        if (adView != null) {
                            // Only the bottom container is cleared before the view is added there.
                            mBannerBottomContainer.removeAllViews();
                            mBannerBottomContainer.addView(adView);
                        }
                    }else{
                        preloadedBannerAd();
                    }
                }
            });

        } catch (Exception e) {
            DebugUtil.e(TAG,e.getMessage());
        }
    }
    /**
     * 设置activityBridge，用于视频广告页面与当前Activity间的通信
     *
     * @param activityBridge
     */
    public void setActivityBridge(ActivityBridge activityBridge) {
        this.mActivityBridge = activityBridge;
    }



}
