// Stand-in for the LayaAir engine's JS bridge: no JS VM is rebuilt, the script handed in is logged.
package layaair.game.browser;

import android.util.Log;

public class ConchJNI {

    public static void RunJS(String script) {
        Log.i("ConchJNI", "RunJS " + script);
    }
}
