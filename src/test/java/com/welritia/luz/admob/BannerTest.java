/*
 * Checks the cycle of Banner's ad view (load, destroy, reload) by reading the stub AdView's
 * placeholder text, and that a null ad unit id makes cargarBanner return null.
 */
package com.welritia.luz.admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.google.android.gms.ads.AdView;
import com.welritia.luz.constantes.Constantes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    /**
     * A plain Activity is used only as a context; none of the app's own screen logic runs.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    @Test
    public void destroyTakesTheAdAwayAndNewAdRequestLoadsItAgain() {
        Banner banner = new Banner();
        AdView ad = (AdView) banner.cargarBanner(activity).getChildAt(0);
        assertEquals("Ad: " + Constantes.MY_AD_UNIT_ID, ad.getText().toString());
        banner.destroy();
        // The stub's destroy clears the text, so an empty string means the ad has been taken away.
        assertEquals("", ad.getText().toString());
        banner.newAdRequest();
        assertEquals("Ad: " + Constantes.MY_AD_UNIT_ID, ad.getText().toString());
    }

    @Test
    public void withoutAnAdUnitIdCargarBannerReturnsNull() {
        String id = Constantes.MY_AD_UNIT_ID;
        // MY_AD_UNIT_ID is a mutable static, so it is restored in finally to keep other tests on
        // the real id.
        Constantes.MY_AD_UNIT_ID = null;
        try {
            assertNull(new Banner().cargarBanner(activity));
        } finally {
            Constantes.MY_AD_UNIT_ID = id;
        }
    }
}
