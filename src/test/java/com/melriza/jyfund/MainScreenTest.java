/*
 * Drives the five-tab main screen against the stub gateway and checks what each tab's fragment
 * shows. Tests launch MainActivity, select a tab, then poll with until() or settle() while the
 * gateway's answers are handled on the main looper. They cover the home banner and news, the news
 * centre's three paged lists, and their empty and failed answers. They also cover My centre when
 * logged out, including clearing the cache. Where a test needs other answers, reseed() gives the
 * gateway other data and replying() answers every request with one fixed body.
 */
package com.melriza.jyfund;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melriza.jyfund.mainfrg.BianMingFragment;
import com.melriza.jyfund.mainfrg.BusinessHallFragment;
import com.melriza.jyfund.mainfrg.DycenterFragment;
import com.melriza.jyfund.mainfrg.HomeFragment;
import com.melriza.jyfund.mainfrg.MyCenterFragment;
import com.melriza.lib_base.UtilsClass.DataCleanManager;
import com.melriza.lib_base.refresh.TwinklingRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MainScreenTest extends AppHost {

    /**
     * Gives the first visible fragment in the manager's list, or null if none is visible. Tests
     * call it right after a tab is selected, when that tab's fragment is the one on screen.
     */
    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    /**
     * Each call launches a new MainActivity, so no list state carries over from an earlier launch
     * in the same test.
     */
    private static MainActivity openTab(int index) {
        MainActivity main = launch(MainActivity.class);
        TabLayout bar = (TabLayout) main.findViewById(R.id.main_tabs);
        bar.getTabAt(index).select();
        return main;
    }

    /**
     * Waits until the shown tab holds its three child lists; index 0 is policies, 1 news and 2
     * notices. Before that, shown() may be null, and until() treats the resulting exception as not
     * ready yet.
     */
    private static List<Fragment> newsTabs(final MainActivity main) throws Exception {
        until(() -> shown(main).getChildFragmentManager().getFragments().size() == 3);
        return shown(main).getChildFragmentManager().getFragments();
    }

    /**
     * Needs the fragment's view to exist, so it is only called on fragments newsTabs has waited
     * for.
     */
    private static RecyclerView list(Fragment tab) {
        return (RecyclerView) tab.getView().findViewById(R.id.frg_recycler);
    }

    @Test
    public void startShowsTheFiveTabsEachWithItsScreen() {
        MainActivity main = launch(MainActivity.class);
        TabLayout bar = (TabLayout) main.findViewById(R.id.main_tabs);
        assertEquals(5, bar.getTabCount());
        Class<?>[] screens = {HomeFragment.class, BusinessHallFragment.class, DycenterFragment.class,
                BianMingFragment.class, MyCenterFragment.class};
        int[] views = {R.id.home_banner, R.id.bus_aa, R.id.dy_tabLayout, R.id.bm_a, R.id.ll_ch};
        // Going from the last tab down to the first makes every select a real change of tab,
        // including the home tab that a launch already shows.
        for (int i = 4; i >= 0; i--) {
            bar.getTabAt(i).select();
            Fragment tab = shown(main);
            assertEquals(screens[i], tab.getClass());
            assertTrue(tab.getView().findViewById(views[i]).isShown());
        }
    }

    @Test
    public void homeShowsTheBannerAndTheGatewaysNews() throws Exception {
        MainActivity main = launch(MainActivity.class);
        final ListView news = (ListView) main.findViewById(R.id.home_nolistview);
        // Home is shown at launch, so its list is read without selecting a tab; the seeded gateway
        // gives four news rows.
        until(() -> news.getAdapter() != null && news.getAdapter().getCount() == 4);
        View row = news.getAdapter().getView(0, null, news);
        assertEquals("中心召开服务质量座谈会", text(row, R.id.dy_item_content));
        assertEquals("2019-12-14 09:30:00", text(row, R.id.dy_item_date));
        assertTrue(main.findViewById(R.id.home_dy_more).isShown());

        // The pager is searched among the banner's direct children only.
        ViewPager pages = findPager((ViewGroup) main.findViewById(R.id.home_banner));
        assertEquals(2, pages.getAdapter().getCount());
        pages.setCurrentItem(1);
        assertEquals(1, pages.getCurrentItem());
    }

    /**
     * Returns the first direct child that is a ViewPager and fails the test when there is none.
     */
    private static ViewPager findPager(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof ViewPager) {
                return (ViewPager) group.getChildAt(i);
            }
        }
        throw new AssertionError("no pager");
    }

    @Test
    public void newsCentreListsEachKindAndPagesUpToTheTotal() throws Exception {
        MainActivity main = openTab(2);
        List<Fragment> tabs = newsTabs(main);
        final RecyclerView policies = list(tabs.get(0)), news = list(tabs.get(1)), notices = list(tabs.get(2));
        // The three kinds fill independently, so each list is waited for on its own count: 4
        // policies, 10 news on the first page and 12 notices.
        until(() -> policies.getAdapter() != null && policies.getAdapter().getItemCount() == 4);
        until(() -> news.getAdapter() != null && news.getAdapter().getItemCount() == 10);
        until(() -> notices.getAdapter() != null && notices.getAdapter().getItemCount() == 12);

        TwinklingRefreshLayout more = (TwinklingRefreshLayout) tabs.get(1).getView().findViewById(R.id.center_tw);
        // The first load-more adds the last 2 news items, taking 10 to 12. The second asks for
        // more than the total; until() cannot wait for nothing to happen, so settle() runs until
        // no request is in flight before the count is checked.
        more.startLoadMore();
        until(() -> news.getAdapter().getItemCount() == 12);
        more.startLoadMore();
        settle();
        assertEquals(12, news.getAdapter().getItemCount());

        // A refresh loads the first page again and replaces the list, so the count drops back from
        // 12 to 10.
        more.startRefresh();
        until(() -> news.getAdapter().getItemCount() == 10);
    }

    @Test
    public void anEmptyAnswerShowsTheEmptyView() throws Exception {
        // With no news seeded, the list shows a single child holding the empty view.
        reseed("{\"accounts\":[],\"news\":[],\"columns\":[]}");

        MainActivity main = openTab(2);
        final RecyclerView news = list(newsTabs(main).get(1));
        until(() -> news.getChildCount() == 1 && news.getChildAt(0).findViewById(R.id.kongview_text) != null);
    }

    @Test
    public void newsTabsSurviveEmptyOrIncompleteAnswers() throws Exception {
        // Every request gets an empty body, so each of the three tabs toasts once, and the count
        // reaches 3.
        try (AutoCloseable r = replying("")) {
            newsTabs(openTab(2));
            until(() -> ShadowToast.shownToastCount() == 3);
            assertEquals("消息为空", toast());
        }
        // A successful answer with total 0 and an empty list gives the empty view rather than a
        // toast.
        try (AutoCloseable r = replying("{\"recode\":\"000000\",\"msg\":\"成功\",\"result\":{\"news\":{\"total\":0,\"newsList\":[]}}}")) {
            final RecyclerView policies = list(newsTabs(openTab(2)).get(0));
            until(() -> policies.getChildAt(0).findViewById(R.id.kongview_text) != null);
        }
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() throws Exception {
        Fragment notices = newsTabs(openTab(2)).get(2);
        final RecyclerView rows = list(notices);
        until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 12);
        TwinklingRefreshLayout more = (TwinklingRefreshLayout) notices.getView().findViewById(R.id.center_tw);
        // Only this load-more gets the empty body; after the server is closed, the next load-more
        // reaches the gateway. The count going from 12 to 14 shows the page that failed was asked
        // for again.
        try (AutoCloseable r = replying("")) {
            more.startLoadMore();
            until(() -> "消息为空".equals(toast()));
        }
        more.startLoadMore();
        until(() -> rows.getAdapter().getItemCount() == 14);
    }

    @Test
    public void myCentreLoggedOutShowsLogInVersionAndClearsTheCache() throws Exception {
        MainActivity main = launch(MainActivity.class);
        // 4096 bytes in the cache dir is what makes the size label read 4.0KB (4096 / 1024 = 4.0).
        try (FileOutputStream out = new FileOutputStream(new File(main.getCacheDir(), "page.tmp"))) {
            out.write(new byte[4096]);
        }
        // A second launch shares the same cache dir, so the file written through the first
        // activity is counted.
        main = openTab(4);
        assertEquals(main.getString(R.string.login_login), text(main, R.id.tv_ch_b));
        assertFalse(main.findViewById(R.id.tv_ch_c).isShown());
        assertEquals(60, ((BitmapDrawable) ((ImageView) main.findViewById(R.id.iv_ch_a)).getDrawable()).getBitmap().getWidth());
        assertEquals("1.0", text(main, R.id.tv_ct_bbxx));
        TextView size = (TextView) main.findViewById(R.id.tv_ct_qchc);
        assertEquals("4.0KB", size.getText().toString());

        // The clear-cache row asks first. Only the positive button deletes the file, and the label
        // then matches the size measured again afterwards.
        click(main.findViewById(R.id.ll_ct_qchc));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(new File(main.getCacheDir(), "page.tmp").exists());
        assertEquals(DataCleanManager.getTotalCacheSize(main), size.getText().toString());
    }
}
