package com.raldalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.raldalor.retrofit.RetrofitClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

import stub.BackendServer;

/**
 * Starts the backend stand-in on a free port for each test, points the app at it, and drives the
 * app's screens as a user would: log in, follow the intents each screen starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected BackendServer server;

    @Before
    public void startBackend() throws Exception {
        // Retrofit picks Android's main-thread callback executor only on "Dalvik", as on a device.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, AppTest.class.getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        server = BackendServer.start(0);
        RetrofitClient.BASE_URL = "http://127.0.0.1:" + server.port() + "/";
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /**
     * Opens and leaves each screen while the backend takes the requests and answers none, then
     * lets the requests fail, so their answers come to screens that are gone.
     */
    @SafeVarargs
    protected static void leaveBeforeTheBackendFails(Class<? extends Activity>... screens) throws IOException {
        OkHttpClient http;
        try (ServerSocket silent = new ServerSocket(0)) {
            RetrofitClient.BASE_URL = "http://127.0.0.1:" + silent.getLocalPort() + "/";
            http = (OkHttpClient) RetrofitClient.getClient().callFactory();
            for (Class<? extends Activity> screen : screens) {
                Robolectric.buildActivity(screen).setup().pause().stop().destroy();
            }
        }
        idleUntil(() -> http.dispatcher().runningCallsCount() == 0);
        idle();
    }

    /** Idles the main looper until the condition holds (the backend answers on other threads). */
    protected static void idleUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next screen that the activity started, created and shown. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Logs in through the login screen and returns the home it opens. */
    protected Main2Activity login(String userId, String password) {
        MainActivity login = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.user_id)).setText(userId);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        idleUntil(() -> login.isFinishing());
        return next(login, Main2Activity.class);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Selects the spinner item with this text once it is loaded, as a user's pick. */
    protected static void pick(Activity screen, int spinnerId, String item) {
        Spinner spinner = screen.findViewById(spinnerId);
        idleUntil(() -> indexOf(spinner, item) >= 0);
        // Robolectric's setSelection(int) also calls the listener itself; the two-argument one
        // leaves it to the layout, which calls it once, as on a device.
        spinner.setSelection(indexOf(spinner, item), false);
        idle();
    }

    protected static int indexOf(Spinner spinner, String item) {
        for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
            if (item.equals(spinner.getAdapter().getItem(i))) {
                return i;
            }
        }
        return -1;
    }

    protected static void type(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
