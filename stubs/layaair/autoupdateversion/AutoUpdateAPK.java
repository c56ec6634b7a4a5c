// Stand-in for the LayaAir engine's APK updater: no update server is rebuilt, so it answers as the
// updater does when no newer APK is offered, with 1.
package layaair.autoupdateversion;

import android.content.Context;
import android.util.Log;
import android.webkit.ValueCallback;

public class AutoUpdateAPK {

    public AutoUpdateAPK(Context context, ValueCallback<Integer> callback) {
        Log.i("AutoUpdateAPK", "no newer APK offered");
        callback.onReceiveValue(1);
    }
}
