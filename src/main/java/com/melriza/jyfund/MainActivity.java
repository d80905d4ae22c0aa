/*
 * Builds the main screen. It first installs the crash handler, sets the shared request parameters
 * and starts the HTTP client. It then fills a TabLayout with one tab per title in the main_tabs
 * string array and switches among five fragments kept in a fixed array. Tab position i shows
 * tabs[i], so the string array must list the titles in the array's order. One fragment is visible
 * at a time; the others stay added but hidden, so they keep their views and state.
 */
package com.melriza.jyfund;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.melriza.jyfund.mainfrg.BianMingFragment;
import com.melriza.jyfund.mainfrg.BusinessHallFragment;
import com.melriza.jyfund.mainfrg.DycenterFragment;
import com.melriza.jyfund.mainfrg.HomeFragment;
import com.melriza.jyfund.mainfrg.MyCenterFragment;
import com.melriza.lib_base.CrashHandler;
import com.melriza.lib_base.https.App_Method;
import com.melriza.lib_base.https.http.ViseHttp;

/**
 * The launcher: home, business hall, news centre, convenience and my centre under a bottom tab
 * bar. It is singleTask, so the start after log-in comes back to this one.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Created once per activity and indexed by tab position; a fragment is added to the fragment
     * manager only the first time its tab is shown.
     */
    private final Fragment[] tabs = {new HomeFragment(), new BusinessHallFragment(), new DycenterFragment(),
            new BianMingFragment(), new MyCenterFragment()};
    /**
     * Index of the visible fragment; -1 until the first show call, so that call has nothing to
     * hide.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Null is passed instead of the saved state, so the fragment manager restores no earlier
        // fragments after a recreate and the fresh tabs array is the only set shown.
        super.onCreate(null);
        CrashHandler.getInstance().install(getApplicationContext());
        App_Method.GlobalParams(this);
        ViseHttp.init(this);
        setContentView(R.layout.activity_main);
        TabLayout bar = findViewById(R.id.main_tabs);
        for (String title : getResources().getStringArray(R.array.main_tabs)) {
            bar.addTab(bar.newTab().setText(title));
        }
        bar.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                show(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Adding the first tab selects it before the listener is registered, so no callback fires
        // for tab 0 and it has to be shown here.
        show(0);
    }

    /**
     * Hides the current fragment and shows the chosen one, or adds it on first use, in a single
     * transaction; commitNow runs that transaction at once, so current matches what is on screen
     * when this returns.
     */
    private void show(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(tabs[current]);
        }
        if (tabs[index].isAdded()) {
            transaction.show(tabs[index]);
        } else {
            transaction.add(R.id.main_content, tabs[index]);
        }
        transaction.commitNow();
        current = index;
    }
}
