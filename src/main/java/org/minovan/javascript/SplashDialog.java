/*
 * Builds a full-screen splash that shows the app name in large white text on a dark blue
 * background. The splash stays up until code dismisses it.
 */
package org.minovan.javascript;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Full-screen splash shown until the game calls JSBridge.hideSplash().
 */
public class SplashDialog extends Dialog {

    public SplashDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView title = new TextView(context);
        title.setText(R.string.app_name);
        title.setTextColor(Color.WHITE);
        title.setTextSize(32);
        title.setGravity(Gravity.CENTER);
        title.setBackgroundColor(Color.rgb(0x1E, 0x3A, 0x5F));
        setContentView(title);
        // Not cancelable, so neither the back key nor a tap can remove it; only a dismiss call
        // from code does.
        setCancelable(false);
    }

    public void showSplash() {
        show();
    }
}
