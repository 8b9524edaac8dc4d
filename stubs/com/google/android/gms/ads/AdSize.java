// Stand-in for the ads SDK (no registry here serves it): only the size that the app asks for.
package com.google.android.gms.ads;

public final class AdSize {
    /**
     * SMART_BANNER holds no dimensions here, unlike the SDK's AdSize, which reports a width and
     * height.
     */
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {}
}
