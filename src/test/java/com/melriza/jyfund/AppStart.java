/*
 * Launches the main screen under Robolectric against the stub gateway that AppHost starts for each
 * test. It waits until the home news list has rows, then prints every tab title, with the selected
 * one in brackets, and each news row's date and content. It asserts nothing; the printed text is
 * its only output.
 */
package com.melriza.jyfund;

import android.support.design.widget.TabLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

/**
 * The start command (README): launches MainActivity under Robolectric against the stub gateway
 * and prints what the main screen shows.
 */
public class AppStart extends AppHost {
    @Test
    public void start() throws Exception {
        MainActivity main = launch(MainActivity.class);
        final ListView news = (ListView) main.findViewById(R.id.home_nolistview);
        // The null check comes first because the adapter only exists once the gateway's answer has
        // been handled.
        until(() -> news.getAdapter() != null && news.getAdapter().getCount() > 0);
        TabLayout bar = (TabLayout) main.findViewById(R.id.main_tabs);
        StringBuilder out = new StringBuilder("Main screen tabs:");
        for (int i = 0; i < bar.getTabCount(); i++) {
            out.append(i == bar.getSelectedTabPosition() ? " [" : " ").append(bar.getTabAt(i).getText())
                    .append(i == bar.getSelectedTabPosition() ? "]" : "");
        }
        out.append("\nHome news:");
        for (int i = 0; i < news.getAdapter().getCount(); i++) {
            // getView with no view to reuse builds and binds a fresh row, so the text can be read
            // without laying out the list.
            android.view.View row = news.getAdapter().getView(i, null, news);
            out.append("\n  ").append(((TextView) row.findViewById(R.id.dy_item_date)).getText())
                    .append("  ").append(((TextView) row.findViewById(R.id.dy_item_content)).getText());
        }
        System.out.println(out);
    }
}
