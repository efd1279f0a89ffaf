package com.obveza.katatizo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import bookingserver.BookingServer;
import co.paystack.android.PaystackSdk;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.function.BooleanSupplier;

/**
 * Runs the app against the booking server's stand-in, started once on a free loopback port and
 * emptied before each test; katatizo.base points the app at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected BookingServer server;

    @Before
    public void startServer() throws IOException {
        server = BookingServer.shared();
        server.reset();
        server.start();
        System.setProperty("katatizo.base", Base64.getEncoder().encodeToString(server.url().getBytes(StandardCharsets.UTF_8)));
        PaystackSdk.acceptCharges(false);
    }

    /** Runs the main looper until the condition holds: server replies come back through it. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Posts a form to the server as another client of it would, and returns its answer. */
    protected String post(String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + "web_api").openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Taps a view, as a user does, and lets the screen react. */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out on a phone-sized screen and returns its row at the given position. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + 1080, list.getTop() + list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the screen that the given one started, checking that it is of the given class. */
    protected static <T extends Activity> T opened(Activity from, Class<T> type) {
        return openedController(from, type).get();
    }

    /** The same, handing back the screen's controller to take it through its lifecycle. */
    protected static <T extends Activity> ActivityController<T> openedController(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }
}
