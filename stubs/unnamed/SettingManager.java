// Stand-in for Google Mobile Ads' settings manager (not served): holds the completion callback and runs it on initialize.
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbum;

public final class SettingManager {
    private InitCompleteCallback callback;

    public void zzp(InitCompleteCallback callback) throws RemoteException {
        this.callback = callback;
    }

    // There are no mediation adapters, so the creator is not kept.
    public void zzo(zzbum adapterCreator) throws RemoteException {
    }

    public void initialize() {
        if (callback != null) {
            callback.run();
        }
    }
}
