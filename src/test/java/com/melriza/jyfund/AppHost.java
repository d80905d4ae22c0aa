package com.melriza.jyfund;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melriza.jyfund.login.LoginActivity;

import com.melriza.lib_base.https.HttpDataRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import com.sun.net.httpserver.HttpServer;

import gateway.StubGateway;

/**
 * What the tests share: a fresh stub gateway on 127.0.0.1 for each test, the app pointed at it,
 * and the main looper driven until an answer has arrived.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {
    protected StubGateway gateway;

    @Before
    public void startGateway() {
        gateway = StubGateway.start(0);
        System.setProperty(HttpDataRequest.GATEWAY, gateway.url());
    }

    @After
    public void stopGateway() {
        System.clearProperty(HttpDataRequest.GATEWAY);
        gateway.stop();
    }

    /** Runs the main looper until the condition holds (at most 10 s). */
    public static void until(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Boolean done;
            try {
                done = condition.call();
            } catch (RuntimeException e) {
                done = false;
            }
            if (Boolean.TRUE.equals(done)) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** Runs the main looper for this long, time enough for local answers that change nothing on screen. */
    public static void aWhile(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        until(() -> System.currentTimeMillis() > end);
    }

    /** Waits (at most 10 s) until an answer is posted to the main looper, without running it. */
    public static void untilAnAnswerWaits() throws Exception {
        for (int i = 0; i < 500 && Shadows.shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(20);
        }
    }

    /** Runs the main looper until no request has been in flight for a while. */
    public void settle() throws Exception {
        for (int quiet = 0, i = 0; quiet < 5 && i < 500; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            quiet = gateway.busy() == 0 ? quiet + 1 : 0;
            Thread.sleep(20);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent());
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    /** The activity the app started last, started for real. */
    public static Activity next(Activity from) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return launch(type, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Logs the person in through the login screen, as My centre opens it, with the SMS code the
     * gateway sent, and gives the MainActivity the log-in starts.
     */
    public MainActivity logIn(String zjhm, String phone, String password) throws Exception {
        return logInOn((LoginActivity) open(launch(MainActivity.class), 4, R.id.ll_ch), zjhm, phone, password);
    }

    /** Fills the login screen, sends the SMS code, logs in and gives the MainActivity it starts. */
    public MainActivity logInOn(LoginActivity login, String zjhm, String phone, String password) throws Exception {
        type(login, R.id.lg_et_userId, zjhm);
        type(login, R.id.lg_et_phone, phone);
        type(login, R.id.lg_et_pass, password);
        type(login, R.id.lg_et_sms, sms(login, R.id.lg_tv_send, phone));
        click(login.findViewById(R.id.lg_tv_login));
        until(login::isFinishing);
        return (MainActivity) next(login);
    }

    /** Clicks the send button and waits for its countdown (it starts on the gateway's yes); the code sent. */
    public String sms(Activity a, int send, String phone) throws Exception {
        final View button = a.findViewById(send);
        click(button);
        until(() -> !button.isEnabled());
        return gateway.lastSms(phone);
    }

    /** A fresh gateway seeded by this JSON instead of seed.json. */
    public void reseed(String json) throws Exception {
        File seed = File.createTempFile("seed", ".json");
        seed.deleteOnExit();
        Files.write(seed.toPath(), json.getBytes(StandardCharsets.UTF_8));
        gateway.stop();
        gateway = StubGateway.start(0, seed.getPath());
        System.setProperty(HttpDataRequest.GATEWAY, gateway.url());
    }

    /**
     * Until close, every request of the app goes to a server on 127.0.0.1 that answers it with this
     * body ("" for an empty answer); close points the app at the gateway again.
     */
    public AutoCloseable replying(String body) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            byte[] out = body.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, out.length == 0 ? -1 : out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
        System.setProperty(HttpDataRequest.GATEWAY, "http://127.0.0.1:" + server.getAddress().getPort());
        return () -> {
            server.stop(0);
            System.setProperty(HttpDataRequest.GATEWAY, gateway.url());
        };
    }

    /** Selects the main screen's tab, clicks the view and gives the screen it started. */
    public static Activity open(MainActivity main, int tab, int view) {
        ((TabLayout) main.findViewById(R.id.main_tabs)).getTabAt(tab).select();
        return open(main, view);
    }

    /** Clicks the view and gives the screen it started. */
    public static Activity open(Activity from, int view) {
        click(from.findViewById(view));
        return next(from);
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static void click(View view) {
        view.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
