/*
 * Holds the app's compile-time constants in nested interfaces: keys for configuration lookups,
 * fallback configuration values, and payment product data. MyApplication uses ConfigureKey.APP_ID
 * and ConfigureKey.MEDIA_ID twice, first as manifest meta-data names and then as keys for a
 * SettingSp lookup. The other groups are plain values with no logic of their own.
 */
package org.minovan.javascript;

public final class Constants {

    //interface类的方法和成员变量修饰都是默认public static final，也可以缺省

    public interface ConfigureKey {
        String SERVER_URL               = "server_url";
        String APP_TITLE                = "app_title"; // 在桌面显示的名称
        String APP_DESC                 = "app_desc"; // 应用描述

        /**
         * APP_ID is read from meta-data as an int and MEDIA_ID as a string, so the manifest
         * entries must use those types.
         */
        String MEDIA_ID                 = "vivo_media_id";
        String APP_ID                   = "vivo_app_id";
        String SPLASH_POSITION_ID       = "splash_position_id";            // 启动广告ID
        String BANNER_POSITION_ID       = "banner_position_id";            // banner广告ID
        String INTERSTITIAL_POSITION_ID = "interstitial_position_id";
        String VIDEO_POSITION_ID        = "video_position_id";
        String NATIVE_POSITION_ID       = "native_position_id";

        String SPLASH_AD_TIME           = "splash_ad_time"; // 启动广告展示时间
        String SPLASH_ORIENTATION       = "splash_orientation"; // 启动广告方向
        String BANNER_AD_TIME           = "banner_ad_time"; // banner展示时间
    }

    public interface DefaultConfigValue {
        // 渠道相关信息
        String APK_CHANNEL                        = "";
        String APP_TITLE                          = "火柴人传说"; // 在桌面显示的名称
        String APP_DESC                           = "开启胆识和智慧"; // 应用描述

        // vivo广告媒体id&广告id
        String MEDIA_ID                           = "";
        String INTERSTITIAL_POSITION_ID_1         = "";
        String INTERSTITIAL_POSITION_ID_2         = "";
        String VIDEO_POSITION_ID_1                = "";
        String VIDEO_POSITION_ID_2                = "";
        String SPLASH_POSITION_ID                 = "";
        String BANNER_POSITION_ID                 = "";
        String NATIVE_POSITION_ID                 = "";

        // 时间设置
        int SPLASH_AD_TIME                        = 3;

        // banner广告
        int BANNER_WIDTH                          = 266;
        int BANNER_HEIGHT                         = 67;
        /**
         * 30 * 1000 evaluates to 30000 at compile time, while BANNER_AD_TIME below is 15 with no
         * factor, so the two values are not on the same scale.
         */
        int BANNER_CAROUSEL_TIME                  = 30 * 1000;   // banner轮播时间
        int BANNER_AD_TIME                        = 15;           // banner广告展示时长

        String SERVER_URL                         = "";
    }

    public interface PayConfigValue {
        // vivo_app_key
        String APP_KEY = "YOUR_VIVO_APP_KEY";
        // vivo_app_id
        String APP_ID = "YOUR_VIVO_APP_ID";
        // vivo_cp_id
        String CP_ID = "YOUR_VIVO_CP_ID";

        /**
         * GOODS_INFO and GOODS_PRICE are parallel arrays, so index i names a product and gives its
         * price. For example, index 2 pairs 充值1000钻石 with 10. Both hold six entries, so adding a
         * product means extending both arrays in the same position. The array references are
         * final, but their elements can still be changed at runtime.
         */
        String[] GOODS_INFO = new String[]{"充值100钻石", "充值500钻石", "充值1000钻石","充值3000钻石", "充值5000钻石", "充值10000钻石"};
        // 购买商品价格
        int[] GOODS_PRICE = new int[]{1, 5, 10, 30, 50, 100};

    }

}
