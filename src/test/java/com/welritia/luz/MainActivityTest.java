/*
 * Drives MainActivity through Robolectric's lifecycle (setup, taps on the bulb, pause and resume,
 * back) and checks two things after each step: which drawable the bulb shows and whether the
 * private camera field holds an open Camera with the torch settings. The helpers read that state
 * through reflection and Robolectric shadows, so they see what the activity holds without changing
 * it. The ad tests also depend on the static TypeVersion.bVerdsionPro flag, and they idle the main
 * looper so that work posted there, such as the interstitial load, has run before they assert.
 */
package com.welritia.luz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;
import com.welritia.luz.constantes.Constantes;
import com.welritia.luz.version.TypeVersion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new instance for each test method, so every test builds its own activity;
     * setup() runs create, start and resume before the test sees it.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);

    private static Camera camera(Activity activity) {
        // The field name is looked up at run time, so renaming dispCamara in MainActivity breaks
        // these tests only when they run; null here means the activity holds no camera.
        return ReflectionHelpers.getField(activity, "dispCamara");
    }

    private static int shown(Activity activity) {
        ImageView bulb = activity.findViewById(R.id.imgbombilla);
        // Robolectric records the resource a drawable was loaded from, so comparing it with
        // R.drawable ids tells which bulb image is on screen.
        return shadowOf(bulb.getDrawable()).getCreatedFromResId();
    }

    /** The layout that MainActivity builds: the banner (free version only) above the bulb. */
    private static ViewGroup screen(Activity activity) {
        // The first child of the content frame is the root view the activity set, which is the
        // layout that holds the banner and the bulb.
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static void tap(Activity activity) {
        // performClick runs the bulb's click listener at once on the test thread, so assertions
        // can follow straight after it.
        activity.findViewById(R.id.imgbombilla).performClick();
    }

    @Test
    public void startShowsTheBulbOffAndHoldsNoCamera() {
        MainActivity activity = controller.setup().get();
        assertEquals(R.drawable.apagado, shown(activity));
        assertNull(camera(activity));
    }

    @Test
    public void tapsLightAndPutOutTheTorch() {
        MainActivity activity = controller.setup().get();
        tap(activity);
        Camera lit = camera(activity);
        assertEquals(R.drawable.encendido, shown(activity));
        // Lighting must set torch mode and infinity focus, start the preview and request
        // autofocus; each assertion checks one of those steps.
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, lit.getParameters().getFlashMode());
        assertEquals(Camera.Parameters.FOCUS_MODE_INFINITY, lit.getParameters().getFocusMode());
        assertTrue(shadowOf(lit).isPreviewing());
        assertTrue(shadowOf(lit).hasRequestedAutoFocus());

        tap(activity);
        assertEquals(R.drawable.apagado, shown(activity));
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, lit.getParameters().getFlashMode());
        // Turning the torch off must both set flash off and release the camera, and must also
        // clear the field so that the next tap opens a fresh one.
        assertTrue(shadowOf(lit).isReleased());
        assertNull(camera(activity));
    }

    @Test
    public void pauseReleasesTheCameraAndResumeRestoresTheState() {
        MainActivity activity = controller.setup().get();
        tap(activity);
        Camera lit = camera(activity);
        // Pausing with the torch lit must release the camera; resuming then opens a new Camera and
        // lights it again, so the lit state outlives the pause.
        controller.pause();
        assertTrue(shadowOf(lit).isReleased());
        assertNull(camera(activity));
        controller.resume();
        assertNotSame(lit, camera(activity));
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera(activity).getParameters().getFlashMode());
        assertEquals(R.drawable.encendido, shown(activity));

        tap(activity);
        // Once the torch is off, a pause and resume must leave it off and open no camera.
        controller.pause().resume();
        assertEquals(R.drawable.apagado, shown(activity));
        assertNull(camera(activity));
    }

    @Test
    public void backFinishesAndReleasesTheCamera() {
        MainActivity activity = controller.setup().get();
        tap(activity);
        Camera lit = camera(activity);
        // onBackPressed only marks the activity as finishing; the release is checked after the
        // teardown calls, so it happens somewhere in pause, stop or destroy.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        assertTrue(shadowOf(lit).isReleased());

        MainActivity other = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(other);
        lit = camera(other);
        // onBackPressed1 must release the camera and clear the field itself, since the assertions
        // run before any lifecycle callback.
        other.onBackPressed1();
        assertTrue(shadowOf(lit).isReleased());
        assertNull(camera(other));
        assertTrue(other.isFinishing());
    }

    @Test
    public void freeVersionShowsTheBannerAboveTheBulbAndTheFullScreenAd() {
        MainActivity activity = controller.setup().get();
        // Idling runs the posted interstitial load, and the activity needs that load to finish
        // before it can show the full-screen ad.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup screen = screen(activity);
        // The banner arrives wrapped in a container at index 0 of the layout, with the AdView as
        // the container's first child.
        AdView ad = (AdView) ((ViewGroup) screen.getChildAt(0)).getChildAt(0);
        assertTrue(ad.getText().toString().contains(Constantes.MY_AD_UNIT_ID));
        assertEquals(R.id.imgbombilla, screen.getChildAt(1).getId());
        // The latest dialog is the full-screen ad the activity opened after the load.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void proVersionShowsNoAds() {
        // The flag is static and outlives this test, so the finally block puts it back to keep the
        // other tests on the free version.
        TypeVersion.bVerdsionPro = true;
        try {
            MainActivity activity = controller.setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            ViewGroup screen = screen(activity);
            // Only the bulb is in the layout, with no banner container.
            assertEquals(1, screen.getChildCount());
            assertNull(ShadowDialog.getLatestDialog());
        } finally {
            TypeVersion.bVerdsionPro = false;
        }
    }
}
