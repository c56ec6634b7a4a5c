// Stand-in for the vivo ad service's log switch (not served): logs what it is given.
package com.vivo.mobilead.util;

import android.util.Log;

public class VOpenLog {

    public static void setEnableLog(boolean enable) {
        Log.i("VOpenLog", "enableLog=" + enable);
    }
}
