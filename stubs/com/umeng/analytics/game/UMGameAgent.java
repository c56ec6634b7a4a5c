// Stand-in for Umeng's game analytics (com.umeng.umsdk:game is not served): it hands on to the
// served Umeng statistics, set to the game scenario.
package com.umeng.analytics.game;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class UMGameAgent {

    public static void init(Context context) {
        MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_GAME);
    }
}
