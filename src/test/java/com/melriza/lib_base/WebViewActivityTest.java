/*
 * Exercises WebViewActivity as reached from the first outlet of the home outlet list, with
 * Robolectric shadows standing in for what a device would do. Calling onPageStarted on the WebView
 * client fakes page moves, and installPackage controls which map packages look installed.
 * ShadowDialog gives the map chooser sheet to pick from, and ConnectivityManager's shadow switches
 * the network. Started intents are read back to check the navigation URIs, and back clicks check
 * how history decides between going back and finishing. Two further tests cover the article screen
 * opened from login_xiyi against empty answers, and the crash handler forwarding to the previous
 * default handler.
 */
package com.melriza.lib_base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.melriza.jyfund.AppHost;
import com.melriza.jyfund.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * WebViewActivity as the outlet list (lib_where) opens it for navigation. No map app is installed;
 * the test installs the packages and records the intents the screen starts.
 */
public class WebViewActivityTest extends AppHost {
    /**
     * The page the outlet hands the screen; the tests expect it as the first load and treat it as
     * the page that leaves on back.
     */
    private static final String URL = "https://api.map.baidu.com/geocoder?address=市中区人民路100号&output=html&src=EXAMPLE_APP";
    /**
     * A later page of the map site; starting it is what brings up the map chooser.
     */
    private static final String SEARCH = "https://map.baidu.com/mobile/webapp/search/search/qt=s&wd=市中区人民路100号";
    /**
     * The outlet name, which both navigation intents carry as the destination.
     */
    private static final String NAME = "市中心管理部";

    /** The navigation of the first outlet of 网点查询 (the home tile). */
    private static WebViewActivity navigation() throws Exception {
        Activity outlets = open(launch(MainActivity.class), 0, com.melriza.jyfund.R.id.home_wdcx);
        final RecyclerView list = (RecyclerView) outlets.findViewById(com.melriza.lib_where.R.id.rc_net);
        // The outlet list loads asynchronously; the test waits for all three rows before tapping
        // the first.
        until(() -> list.getChildCount() == 3);
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(com.melriza.lib_where.R.id.net_item_ll_c));
        return (WebViewActivity) next(outlets);
    }

    private static ShadowWebView web(WebViewActivity a) {
        return shadowOf((WebView) a.findViewById(R.id.webview));
    }

    /** The WebView starts loading the page url. */
    private static void starts(WebViewActivity a, String url) {
        WebView view = (WebView) a.findViewById(R.id.webview);
        // Robolectric loads no real pages, so the activity's client is called directly to make the
        // screen react as if this URL had started.
        shadowOf(view).getWebViewClient().onPageStarted(view, url, null);
    }

    private static void install(WebViewActivity a, String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        // After this, the shadow PackageManager reports the package as installed, which the screen
        // checks before starting that map app.
        shadowOf(a.getPackageManager()).installPackage(info);
    }

    private static void chooseMap(int item) {
        // The chooser must be the newest dialog shown; item 0 and item 1 are the two map entries
        // asserted below.
        AlertDialog sheet = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        shadowOf(sheet).clickOnItem(item);
    }

    @Test
    public void opensThePageAndOffersTheMapAppsForNavigation() throws Exception {
        WebViewActivity a = navigation();
        assertEquals("导航", text(a, R.id.header_title));
        assertEquals(URL, web(a).getLastLoadedUrl());
        assertTrue(a.findViewById(R.id.webview).isShown());

        // the map site moves on to its search result
        install(a, "com.baidu.BaiduMap");
        // Two history entries give the WebView an earlier page, so the first back click below goes
        // back instead of leaving.
        web(a).pushEntryToHistory(URL);
        web(a).pushEntryToHistory(SEARCH);
        starts(a, SEARCH);
        chooseMap(0);
        Intent baidu = shadowOf(a).getNextStartedActivity();
        assertEquals("baidumap://map/direction?&origin=我的位置&destination=" + NAME
                + "&mode=driving&src=andr.baidu.openAPIdemo", baidu.getDataString());

        // A new page start is made before each pick so the sheet is showing again.
        starts(a, SEARCH);
        chooseMap(1);
        // Picking the second entry without its package only shows a toast, and no intent is
        // started.
        assertEquals("请先安装高德地图", toast());
        install(a, "com.autonavi.minimap");
        starts(a, SEARCH);
        chooseMap(1);
        Intent gaode = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, gaode.getAction());
        assertEquals("com.autonavi.minimap", gaode.getPackage());
        assertEquals("androidamap://navi?sourceApplication=my&poiname=" + NAME + "&lat=36.650&lon=117.000&dev=1&style=2",
                gaode.getDataString());

        // back goes to the earlier page first, and leaves from the page it was given
        click(a.findViewById(R.id.header_left));
        assertFalse(a.isFinishing());
        assertEquals(URL, ((WebView) a.findViewById(R.id.webview)).getUrl());
        click(a.findViewById(R.id.header_left));
        assertTrue(a.isFinishing());
    }

    @Test
    public void withoutANetworkItOffersARetryAndAsksOnlyOnSearchPages() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is switched off before the screen opens, so its start-up check shows the
        // warning dialog and the error layout instead of the WebView.
        shadowOf(cm).setDefaultNetworkActive(false);
        WebViewActivity a = navigation();
        AlertDialog told = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(told.isShowing());
        assertEquals("网络在开小差", shadowOf(told).getMessage().toString());
        assertTrue(a.findViewById(R.id.linerlayout1).isShown());
        assertFalse(a.findViewById(R.id.webview).isShown());

        shadowOf(cm).setDefaultNetworkActive(true);
        // text1 is the retry control; with the network back, it hides the error layout and loads
        // URL again.
        click(a.findViewById(R.id.text1));
        assertFalse(a.findViewById(R.id.linerlayout1).isShown());
        assertTrue(a.findViewById(R.id.webview).isShown());
        assertEquals(URL, web(a).getLastLoadedUrl());

        // the page it was given and pages that are not http ask for no map app
        int shown = ShadowDialog.getShownDialogs().size();
        starts(a, URL);
        starts(a, "about:blank");
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        // back on the page it was given leaves
        click(a.findViewById(R.id.header_left));
        assertTrue(a.isFinishing());
    }

    @Test
    public void backLeavesAPageThatWasRedirected() throws Exception {
        WebViewActivity a = navigation();
        // With a single history entry, the WebView has nothing to go back to, so back finishes
        // even though the current page is not URL.
        web(a).pushEntryToHistory(SEARCH);
        click(a.findViewById(R.id.header_left));
        assertTrue(a.isFinishing());
    }

    @Test
    public void theArticleViewBearsAnEmptyListAndAnEmptyAnswer() throws Exception {
        Activity login = open(launch(MainActivity.class), 4, com.melriza.jyfund.R.id.ll_ch);
        // Lets the log-in screen's own start-up work finish before the reply below is set.
        settle();
        try (AutoCloseable r = replying("{\"recode\":\"000000\",\"result\":[]}")) {
            Activity a = open(login, com.melriza.jyfund.R.id.login_xiyi);
            // the answer, if it has not come while the screen started
            for (int i = 0; i < 50 && shadowOf(Looper.getMainLooper()).isIdle(); i++) Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(a.isFinishing());
        }
        try (AutoCloseable r = replying("")) {
            // With an empty answer, the same screen finishes by itself.
            until(open(login, com.melriza.jyfund.R.id.login_xiyi)::isFinishing);
        }
    }

    @Test
    public void theCrashHandlerHandsAnUncaughtExceptionOnToTheHandlerBeforeIt() throws Exception {
        // Saves the previous default handler, so the finally block can restore it and later tests
        // keep their handler.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        final List<Throwable> seen = new ArrayList<>();
        // The recording handler is installed before MainActivity starts, so the app's crash
        // handler finds it as the one to pass exceptions on to.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> seen.add(e));
        try {
            launch(MainActivity.class);
            final RuntimeException crash = new RuntimeException("crash");
            Thread thread = new Thread(() -> { throw crash; });
            thread.start();
            // join returns only after the dying thread has run the default handler, so seen is
            // complete when it is checked.
            thread.join();
            assertEquals(Collections.singletonList(crash), seen);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
