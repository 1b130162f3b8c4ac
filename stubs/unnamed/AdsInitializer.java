// Stand-in for Google Mobile Ads' MobileAds singleton (not served): initialization completes at once and calls its listeners.
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class AdsInitializer {
    private static AdsInitializer instance;

    public final Object listenerLock = new Object();
    public final Object settingsLock = new Object();
    public final ArrayList<InitStatusListener> listeners = new ArrayList<>();
    public boolean initializing;
    public boolean initialized;
    public SettingManager settingManager;
    public AdPreloader interstitialPreloader;
    public AdPreloader rewardedPreloader;
    public AdPreloader appOpenPreloader;

    public static synchronized AdsInitializer getInstance() {
        if (instance == null) {
            instance = new AdsInitializer();
        }
        return instance;
    }

    public void attach(Context context) {
        if (settingManager == null) {
            settingManager = new SettingManager();
        }
    }

    public void markInitialized() {
        synchronized (listenerLock) {
            initializing = false;
            initialized = true;
        }
    }

    // No network and no adapters: the setting manager reports completion right away.
    public void initializeOnCallingThread() {
        settingManager.initialize();
    }
}
