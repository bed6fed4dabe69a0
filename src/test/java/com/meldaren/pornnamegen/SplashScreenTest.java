/*
 * Starts SplashScreen with the players hooked. The glow must be invisible at first, and a back
 * press must not close the screen. The glow must then show within 2.5 seconds with the startup
 * sound playing, and Generate must be started within 2.5 seconds more while the splash is
 * finishing.
 */
package com.meldaren.pornnamegen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void glowsThenOpensGenerateAndIgnoresBack() throws Exception {
        Phone.knowSounds();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        View glow = splash.findViewById(R.id.imgLogoGLow);
        assertEquals(View.INVISIBLE, glow.getVisibility());
        // Back is ignored here: the splash must still be open afterwards.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());

        assertNotNull(Phone.waitFor(() -> glow.getVisibility() == View.VISIBLE, 2500));
        assertTrue("the startup sound is not playing", Phone.musicPlays());
        Intent next = Phone.waitFor(() -> shadowOf(splash).getNextStartedActivity(), 2500);
        assertEquals(Generate.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
