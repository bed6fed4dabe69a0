/*
 * Opens ProgressShow on its own and checks that randomTextSnip holds one of loadingFacts, that the
 * activity is still open at once, and that it finishes itself within 3.5 seconds.
 */
package com.meldaren.pornnamegen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ProgressShowTest {

    @Test
    public void showsAFactThenClosesItself() throws Exception {
        Activity progress = Robolectric.buildActivity(ProgressShow.class).setup().get();
        String fact = ((TextView) progress.findViewById(R.id.randomTextSnip)).getText().toString();
        assertTrue(fact, Arrays.asList(progress.getResources().getStringArray(R.array.loadingFacts))
                .contains(fact));
        assertFalse(progress.isFinishing());
        // waitFor gives null after 3500 ms if the activity has not finished, which fails this
        // check.
        assertNotNull(Phone.waitFor(progress::isFinishing, 3500));
    }
}
