/*
 * Launches SplashScreen with a launcher intent and waits up to 5 seconds for the activity it
 * starts. That activity is built from the started intent by loading its class by name, and
 * Generate is optionally tapped. Two seconds of looper time then let delayed work and fades finish
 * before the texts are printed and the decor view is drawn into a PNG. NATIVE graphics mode makes
 * Robolectric draw real pixels into the Canvas.
 */
package com.meldaren.pornnamegen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as a home screen does, with Robolectric as the phone: `mvn test -Dtest=LaunchApp`
 * (add -Dtaps=N to tap Generate N times). Prints the activity that shows and its texts, and saves
 * its picture as target/screen.png. Not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        // The players must be hooked before the splash starts so its startup sound can be prepared
        // and recorded.
        Phone.knowSounds();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launcher).setup().get();
        Intent next = Phone.waitFor(() -> shadowOf(splash).getNextStartedActivity(), 5000);
        // The class comes from the started intent's name, so the cast cannot be checked at compile
        // time.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> asked =
                (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(asked, next).setup().get();
        // Taps cast the shown activity to Generate, so asking for taps when another activity shows
        // throws ClassCastException.
        for (int i = 0; i < Integer.getInteger("taps", 0); i++) {
            System.out.println("Name: " + Phone.tap((Generate) shown));
        }

        // idleFor moves the looper's clock ahead, so work posted with delays up to two seconds
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        System.out.println("Showing: " + shown.getClass().getSimpleName());
        View screen = shown.getWindow().getDecorView();
        printTexts(screen);
        // createBitmap throws when the width or height is 0, which happens if the decor view was
        // never laid out.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
                Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/screen.png");
    }

    /**
     * Prints the texts that show. Ends each view's fade as a phone's last frame of it does: this
     * phone draws no frames by itself.
     */
    private static void printTexts(View view) {
        view.clearAnimation();
        // isShown skips texts that are hidden themselves or sit in a hidden parent.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  text: " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
