// Stand-in for the LayaAir engine's config: reads the key=value lines of assets/config.ini.
package layaair.game.config;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class config {

    private static config mInstance;
    private final Properties mProperties = new Properties();
    public boolean m_bCheckNetwork = false;

    public static synchronized config GetInstance() {
        if (mInstance == null) {
            mInstance = new config();
        }
        return mInstance;
    }

    /** Properties skips comment and blank lines. */
    public void init(InputStream is) {
        mProperties.clear();
        try {
            mProperties.load(new InputStreamReader(is, StandardCharsets.UTF_8));
            is.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        m_bCheckNetwork = !"0".equals(getProperty("CheckNetwork", "0"));
    }

    public String getProperty(String key, String defaultValue) {
        return mProperties.getProperty(key, defaultValue);
    }
}
