// Stand-in for the ads SDK (no registry here serves it): callbacks for the app to override.
package com.google.android.gms.ads;

public abstract class AdListener {
    /**
     * Only onAdLoaded exists in this stub; the SDK's AdListener also has other callbacks, such as
     * onAdFailedToLoad.
     */
    public void onAdLoaded() {}
}
