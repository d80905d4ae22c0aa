package com.melriza.jyfund.login;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.melriza.jyfund.AppHost;
import com.melriza.jyfund.MainActivity;
import com.melriza.jyfund.R;
import com.melriza.lib_base.SharedPrefs;
import com.melriza.lib_base.https.utils.cipher.AES;

import org.robolectric.Shadows;

/** Steps the account tests share: the demo accounts, list rows, My centre, the session. */
public abstract class AccountHost extends AppHost {
    public static final String ZW_ID = "110101198503120017", ZW_TEL = "13800138001";
    public static final String LN_ID = "110102199007080029", LN_TEL = "13900139002";

    /** Row i of the list as the list's adapter makes and binds it. */
    @SuppressWarnings("unchecked")
    public static View row(RecyclerView list, int i) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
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
