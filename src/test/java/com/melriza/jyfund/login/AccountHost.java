package com.melriza.jyfund.login;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.melriza.jyfund.AppHost;
import com.melriza.jyfund.MainActivity;
import com.melriza.jyfund.R;
import com.melriza.lib_base.SharedPrefs;
import com.melriza.lib_base.https.utils.cipher.AES;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Steps the account tests share: tabs, fields, SMS codes, the session. */
public abstract class AccountHost extends AppHost {
    public static final String ZW_ID = "110101198503120017", ZW_TEL = "13800138001";
    public static final String LN_ID = "110102199007080029", LN_TEL = "13900139002";

    /** Selects the main screen's tab, clicks the view and gives the screen it started. */
    public static Activity open(MainActivity main, int tab, int view) {
        ((TabLayout) main.findViewById(R.id.main_tabs)).getTabAt(tab).select();
        click(main.findViewById(view));
        return next(main);
    }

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

    /** The business-hall tile (the tab selected). */
    public static View tile(MainActivity main, int id) {
        ((TabLayout) main.findViewById(R.id.main_tabs)).getTabAt(1).select();
        return main.findViewById(id);
    }

    /** Row i of the list as the list's adapter makes and binds it. */
    @SuppressWarnings("unchecked")
    public static View row(RecyclerView list, int i) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks the send button and waits for its countdown (it starts on the gateway's yes). */
    public String sms(Activity a, int send, String phone) throws Exception {
        final View button = a.findViewById(send);
        click(button);
        until(() -> !button.isEnabled());
        return gateway.lastSms(phone);
    }

    /** Fills the login screen, sends the SMS code, logs in and gives the MainActivity it starts. */
    public MainActivity logInOn(LoginActivity login, String id, String tel, String pass) throws Exception {
        type(login, R.id.lg_et_userId, id);
        type(login, R.id.lg_et_phone, tel);
        type(login, R.id.lg_et_pass, pass);
        type(login, R.id.lg_et_sms, sms(login, R.id.lg_tv_send, tel));
        click(login.findViewById(R.id.lg_tv_login));
        until(login::isFinishing);
        return (MainActivity) next(login);
    }

    /** The name My centre shows, "" when it shows none. */
    public static String centreName(MainActivity main) {
        ((TabLayout) main.findViewById(R.id.main_tabs)).getTabAt(4).select();
        return text(main, R.id.tv_ch_b);
    }

    /** The activity comes to the front again (its fragments resume). */
    public static void back(Activity a) {
        Instrumentation in = InstrumentationRegistry.getInstrumentation();
        in.callActivityOnPause(a);
        in.callActivityOnResume(a);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The session value, decrypted ("" when none). */
    public static String session(Activity a, String key) {
        return new AES().decrypt((String) SharedPrefs.getValue(a, key, ""));
    }
}
