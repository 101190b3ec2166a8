/*
 * Static helpers for the Robolectric screen tests, each acting on the given activity or on the
 * main looper and keeping no state of its own.
 */
package com.galroNor.fontchangerprostyle.QoureActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import java.time.Duration;

/** What the screen tests share: the back key, the clock, and the screen started next. */
final class TestScreens {
    private TestScreens() {
    }

    static void pressBack(Activity activity) {
        // Key down and key up are both sent because back is handled on the finished press, not on
        // the down event alone.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    static void passMillis(long millis) {
        // Moves the paused main-looper clock forward by millis and runs every task that falls due
        // in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static Intent assertStarted(Activity from, Class<? extends Activity> screen) {
        // Each call consumes one queued start; with none queued, next is null and getComponent
        // throws, which fails the test.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }
}
