/*
 * Robolectric test of a splash launch. The splash must clear the fontStyle1 preferences, add one
 * to numRun in launch, and store the SIM country under country in fontStyle. After exactly 3000 ms
 * it must start QuoreHome and finish, and a second launch must bring numRun to 2.
 */
package com.galroNor.fontchangerprostyle.QoureActivity;

import static com.galroNor.fontchangerprostyle.QoureActivity.TestScreens.assertStarted;
import static com.galroNor.fontchangerprostyle.QoureActivity.TestScreens.passMillis;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuoreSplashTest {

    @Test
    public void launchResetsSessionCountsRunsStoresCountryAndOpensHomeAfterThreeSeconds() {
        Application app = RuntimeEnvironment.getApplication();
        // A leftover value is written first so the clearing can be seen; commit writes it at once,
        // before the splash starts.
        app.getSharedPreferences("fontStyle1", Context.MODE_PRIVATE).edit().putInt("left", 1).commit();
        // The SIM country is set to in so the stored string can be matched exactly.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("in");

        QuoreSplash splash = Robolectric.buildActivity(QuoreSplash.class).setup().get();

        assertTrue(app.getSharedPreferences("fontStyle1", Context.MODE_PRIVATE).getAll().isEmpty());
        assertEquals(1, app.getSharedPreferences("launch", Context.MODE_PRIVATE).getInt("numRun", 0));
        assertEquals("in", app.getSharedPreferences("fontStyle", Context.MODE_PRIVATE).getString("country", null));
        passMillis(2900);
        // At 2900 ms nothing has been started and the splash is not finishing, which together with
        // the 100 ms step below pins the delay to between 2900 and 3000 ms.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        passMillis(100);
        assertStarted(splash, QuoreHome.class);
        assertTrue(splash.isFinishing());

        Robolectric.buildActivity(QuoreSplash.class).setup();
        assertEquals(2, app.getSharedPreferences("launch", Context.MODE_PRIVATE).getInt("numRun", 0));
    }
}
