package com.melriza.jyfund;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.melriza.jyfund.login.LoginActivity;

import com.melriza.lib_base.https.HttpDataRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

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
        final LoginActivity login = launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.lg_et_userId)).setText(zjhm);
        ((EditText) login.findViewById(R.id.lg_et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.lg_et_pass)).setText(password);
        String before = gateway.lastSms(phone);
        click(login.findViewById(R.id.lg_tv_send));
        until(() -> gateway.lastSms(phone) != null && !gateway.lastSms(phone).equals(before));
        ((EditText) login.findViewById(R.id.lg_et_sms)).setText(gateway.lastSms(phone));
        click(login.findViewById(R.id.lg_tv_login));
        until(login::isFinishing);
        return (MainActivity) next(login);
    }

    public static void click(View view) {
        view.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
