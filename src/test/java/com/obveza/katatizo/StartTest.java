/*
 * Opens the splash screen and checks the home screen it leads to and the server type it saves.
 * Left alone, the preselected second option opens home after the delay and saves type 1. Picking
 * the first option and calling go saves type 0 and opens home at once. The first test also prints
 * what each screen shows.
 */
package com.obveza.katatizo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.obveza.katatizo.Utils.LonXPreference;
import com.obveza.londonexpress.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * The app's start as a user sees it. Also the README's start command: it prints the screens.
 */
public class StartTest extends AppTest {

    @Test
    public void splashOpensHomeAfterDelayAndSavesServerType() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        System.out.println("Splash shows: " + ((TextView) splash.findViewById(R.id.radioButton2)).getText() + " (checked)");
        // Moving the main looper 1200 ms ahead lets the delayed start run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertTrue(splash.isFinishing());
        HomeActivity home = opened(splash, HomeActivity.class);
        assertEquals(1, new LonXPreference(home).getType());
        String from = ((TextView) home.findViewById(R.id.fromCityTV)).getText().toString();
        String date = ((TextView) home.findViewById(R.id.dateTV)).getText() + " "
                + ((TextView) home.findViewById(R.id.monthYTV)).getText();
        System.out.println("Home opened: " + from + ", " + date);
        assertEquals("Select Origin", from);
    }

    @Test
    public void goWithFirstServerSavesTypeZero() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        splash.findViewById(R.id.radioButton1).performClick();
        splash.go(null);
        opened(splash, HomeActivity.class);
        // The delay is also run out after go. No second activity may start, so go and the timer
        // together open home only once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertEquals(0, new LonXPreference(splash).getType());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
