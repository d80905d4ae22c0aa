/*
 * Robolectric tests that walk the app's news, policy, guide, download and article screens,
 * starting from a freshly launched MainActivity, tapping views and checking the text that the
 * gateway's seeded answers produce. The helpers build on one another: tab picks a main tab, row
 * waits for a RecyclerView adapter to reach an exact item count and then forces a layout so the
 * holder at a position exists, rowText reads one field of that row, article waits for the detail
 * screen's content area, and page reads the HTML its WebView last loaded. Tests that call reseed
 * or replying change what the gateway answers, for the rest of the test or inside the try block.
 */
package com.melriza.lib_new;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.melriza.jyfund.AppHost;
import com.melriza.jyfund.MainActivity;
import com.melriza.lib_base.https.AllDetailActivity;
import com.melriza.lib_base.refresh.TwinklingRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewsJobsTest extends AppHost {

    /**
     * Each call launches a new MainActivity before selecting the tab, so callers reassign their
     * MainActivity variable to the result rather than reusing an older one.
     */
    private static MainActivity tab(int index) {
        MainActivity main = launch(MainActivity.class);
        ((TabLayout) main.findViewById(com.melriza.jyfund.R.id.main_tabs)).getTabAt(index).select();
        return main;
    }

    private static String title(Activity a) {
        return text(a, R.id.header_title);
    }

    /** Waits until the list shows n rows (adapter count) and gives the row at index i, laid out. */
    private static View row(final RecyclerView list, final int count, int i) throws Exception {
        // Waiting for the exact count ties the row to a particular page load: after a load-more,
        // the earlier count (10) no longer satisfies the wait, and only the appended page (12)
        // does.
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        // Robolectric runs no real layout pass, so the list is measured and laid out by hand at
        // 1080 by 20000 pixels; that height lets rows far down, such as position 11, get a bound
        // view holder instead of null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        // The result is null if the position lies below the laid-out height, and the dereference
        // then throws a NullPointerException instead of a clear assertion failure.
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String rowText(RecyclerView list, int count, int i, int id) throws Exception {
        // Example: rowText(list, 12, 11, id) waits for 12 items, lays the list out and returns the
        // text of view id in the twelfth row.
        return text(row(list, count, i), id);
    }

    /** The article screen the tap opened, once its answer has shown. */
    private static AllDetailActivity article(Activity from) throws Exception {
        // The cast fails with a ClassCastException if the tap opened some other screen; the ll_vis
        // wait below is what shows that the article's answer has arrived.
        final AllDetailActivity a = (AllDetailActivity) next(from);
        until(() -> a.findViewById(R.id.ll_vis).isShown());
        return a;
    }

    private static String page(AllDetailActivity a) {
        // Reads the data string of the last loadData call recorded by the WebView shadow, which is
        // the article body the screen rendered.
        return shadowOf((WebView) a.findViewById(R.id.allDetail_webView)).getLastLoadData().data;
    }

    @Test
    public void homeMoreListsTheNewsPageByPageAndOpensAnArticle() throws Exception {
        // The first page has 10 news items, and the first load-more brings 2 more (12). A second
        // load-more must change nothing, because a short page already ended the paging.
        MainActivity main = launch(MainActivity.class);
        until(() -> main.findViewById(com.melriza.jyfund.R.id.home_dy_more).isShown());
        click(main.findViewById(com.melriza.jyfund.R.id.home_dy_more));
        NewsActivity news = (NewsActivity) next(main);
        assertEquals("新闻动态", title(news));
        RecyclerView list = (RecyclerView) news.findViewById(R.id.news_rc);
        assertEquals("中心召开服务质量座谈会", rowText(list, 10, 0, R.id.dy_item_content));

        TwinklingRefreshLayout more = (TwinklingRefreshLayout) news.findViewById(R.id.news_tw);
        more.startLoadMore();
        assertEquals("中心召开年度工作会议", rowText(list, 12, 11, R.id.dy_item_content));
        more.startLoadMore();
        // settle lets the second load-more finish before the count is checked, so a late append
        // would still be caught.
        settle();
        assertEquals(12, list.getAdapter().getItemCount());

        // Row 11 is the last item of the second page, so the article opened proves that appended
        // rows are clickable too.
        click(row(list, 12, 11).findViewById(R.id.dy_item_ll));
        AllDetailActivity a = article(news);
        assertEquals("新闻动态", title(a));
        assertEquals("中心召开年度工作会议", text(a, R.id.allDetail_title));
        assertEquals("来源:示例市住房公积金管理中心", text(a, R.id.allDetail_title_a));
        assertEquals("2019-01-03 09:30:00", text(a, R.id.allDetail_date));
        assertEquals("<p>中心召开年度工作会议。</p><p>本文为演示内容。</p>", page(a));
    }

    @Test
    public void policiesListTheCategoriesAndOpenTheirNews() throws Exception {
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(com.melriza.jyfund.R.id.home_zcfg));
        ZCFGActivity policies = (ZCFGActivity) next(main);
        assertEquals("政策法规", title(policies));
        RecyclerView list = (RecyclerView) policies.findViewById(R.id.frg_recycler_zcfg);
        // The policy screen lists four categories; tapping row 1 opens a NewsActivity titled with
        // that category's name and showing its items.
        assertEquals("缴存政策", rowText(list, 4, 0, R.id.item_tv_zcfg));
        assertEquals("综合管理", rowText(list, 4, 3, R.id.item_tv_zcfg));

        click(row(list, 4, 1).findViewById(R.id.name_info_ll));
        NewsActivity news = (NewsActivity) next(policies);
        assertEquals("提取政策", title(news));
        RecyclerView items = (RecyclerView) news.findViewById(R.id.news_rc);
        assertEquals("住房公积金提取管理办法（第4号）", rowText(items, 4, 0, R.id.dy_item_content));
    }

    /** The guide screen the tile opened, with its tabs shown. */
    private static YWZNActivity guides(Activity from) throws Exception {
        final YWZNActivity g = (YWZNActivity) next(from);
        // ll_ywzl becoming visible marks the guide answer as loaded and its tabs as built.
        until(() -> g.findViewById(R.id.ll_ywzl).isShown());
        return g;
    }

    private static RecyclerView guideList(YWZNActivity g, int tab) {
        TabLayout tabs = (TabLayout) g.findViewById(R.id.tabLayout);
        tabs.getTabAt(tab).select();
        // Selecting a tab only queues the fragment switch; idling the main looper runs it so the
        // new page's fragment and view exist.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        List<Fragment> shown = g.getSupportFragmentManager().getFragments();
        for (Fragment f : shown) {
            // The shown page is taken to be the fragment whose user-visible hint is set and which
            // has a view; if none matches, the AssertionError names the tab index that was asked
            // for.
            if (f.getUserVisibleHint() && f.getView() != null) {
                return (RecyclerView) f.getView().findViewById(R.id.ywzn_rc);
            }
        }
        throw new AssertionError("no tab " + tab);
    }

    private static String tabTitles(YWZNActivity g) {
        TabLayout tabs = (TabLayout) g.findViewById(R.id.tabLayout);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // The titles are joined with commas and no leading comma, e.g. three tabs give
            // "A,B,C", which the tests compare as one string.
            sb.append(i == 0 ? "" : ",").append(tabs.getTabAt(i).getText());
        }
        return sb.toString();
    }

    @Test
    public void guidesShowTheirTabsAndOpenAGuidesContent() throws Exception {
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(com.melriza.jyfund.R.id.home_ywzn));
        YWZNActivity g = guides(main);
        assertEquals("业务指南", title(g));
        assertEquals("归集业务,提取业务,贷款业务", tabTitles(g));
        RecyclerView list = guideList(g, 0);
        assertEquals("缴存登记", rowText(list, 2, 0, R.id.ywbl_tv));
        click(row(list, 2, 1).findViewById(R.id.ywbl_tv));
        AllDetailActivity a = (AllDetailActivity) next(g);
        assertEquals("业务指南", title(a));
        assertEquals("基数调整", text(a, R.id.allDetail_title));
        // This guide's article hides the source row (ll_title_a), unlike news articles, which show
        // it.
        assertFalse(a.findViewById(R.id.ll_title_a).isShown());
        assertEquals("<p>基数调整：每年七月办理。</p>", page(a));

        // A different tile on tab 3 opens the same YWZNActivity with another title and tab set, so
        // the screen is driven by what opened it.
        main = tab(3);
        click(main.findViewById(com.melriza.jyfund.R.id.bm_b));
        g = guides(main);
        assertEquals("办事指南", title(g));
        assertEquals("个人业务,单位业务", tabTitles(g));
    }

    @Test
    public void theArticleViewShowsTheArticleFromTheHomeListTheNewsCentreAndTheLogInAgreement() throws Exception {
        MainActivity main = launch(MainActivity.class);
        final ListView home = (ListView) main.findViewById(com.melriza.jyfund.R.id.home_nolistview);
        // The home screen's short news list holds 4 items. getView(1, null, home) inflates a
        // detached row, and the click relies on the listener that the adapter attaches inside
        // getView.
        until(() -> home.getAdapter() != null && home.getAdapter().getCount() == 4);
        click(home.getAdapter().getView(1, null, home).findViewById(R.id.dy_item_ll));
        AllDetailActivity a = article(main);
        assertEquals("新闻动态", title(a));
        assertEquals("手机客户端新增账户查询功能", text(a, R.id.allDetail_title));

        final MainActivity centre = tab(2);
        // centreTabs must report three child fragments before the third, the notices list, is
        // read; its first page has 12 rows.
        until(() -> centreTabs(centre).size() == 3);
        RecyclerView notices = (RecyclerView) centreTabs(centre).get(2).getView().findViewById(com.melriza.jyfund.R.id.frg_recycler);
        click(row(notices, 12, 0).findViewById(R.id.dy_item_ll));
        a = article(centre);
        assertEquals("通知公告", title(a));
        assertEquals("关于公积金年度结息的公告", text(a, R.id.allDetail_title));

        main = tab(4);
        click(main.findViewById(com.melriza.jyfund.R.id.ll_ch));
        // Tab 4's ll_ch opens the log-in screen; its login_xiyi link opens the agreement in the
        // same article view.
        Activity login = next(main);
        click(login.findViewById(com.melriza.jyfund.R.id.login_xiyi));
        a = article(login);
        assertEquals("用户服务协议", title(a));
        assertEquals("2019-01-01 00:00:00", text(a, R.id.allDetail_date));
        assertTrue(page(a).contains("欢迎使用住房公积金手机客户端"));
    }

    /**
     * Returns the child fragments of the first visible top-level fragment, which on the centre tab
     * are its inner tabs in order.
     */
    private static List<Fragment> centreTabs(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f.getChildFragmentManager().getFragments();
            }
        }
        throw new AssertionError("no tab shown");
    }

    @Test
    public void downloadsListTheDocumentsAndOfferTheFileThroughTheBrowser() throws Exception {
        MainActivity main = tab(3);
        click(main.findViewById(com.melriza.jyfund.R.id.bm_f));
        // Downloads are paged like the news list, but the adapter appends a footer row once a page
        // comes back short.
        DownLoadFileActivity downloads = (DownLoadFileActivity) next(main);
        assertEquals("资料下载", title(downloads));
        RecyclerView list = (RecyclerView) downloads.findViewById(R.id.down_rc);
        // three documents and the "no more" footer: a page shorter than 10 ends paging
        assertEquals("单位缴存登记表", rowText(list, 4, 0, R.id.down_item_tv));
        // The footer row is itself the TextView, so its text is read directly rather than through
        // an id.
        assertEquals("没有更多数据了", ((TextView) row(list, 4, 3)).getText().toString());

        click(row(list, 4, 2).findViewById(R.id.down_item_tv));
        AllDetailActivity a = article(downloads);
        assertEquals("资料下载", title(a));
        assertEquals("住房公积金提取申请表", text(a, R.id.allDetail_title));
        String url = "http://files.example/download/3001.doc";
        assertTrue(page(a).contains("<a href=\"" + url + "\">住房公积金提取申请表.doc</a>"));

        // the WebView meets a file at the link: the download is offered, then handed to the browser
        WebView web = (WebView) a.findViewById(R.id.allDetail_webView);
        // The download listener is called by hand with a Word file type; this stands for the
        // WebView reaching a file link and shows the confirmation dialog.
        shadowOf(web).getDownloadListener().onDownloadStart(url, "", "attachment", "application/msword", 1024);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("去下载", ask.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // Accepting starts an ACTION_VIEW intent for the same URL with the browsable category, so
        // the file is left to a browser and not fetched by the app.
        click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent browser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(url, browser.getDataString());
        assertTrue(browser.hasCategory(Intent.CATEGORY_BROWSABLE));
    }

    @Test
    public void aGuideTabWithNoItemsShowsTheEmptyView() throws Exception {
        MainActivity main = tab(3);
        click(main.findViewById(com.melriza.jyfund.R.id.bm_a));
        RecyclerView list = guideList(guides(main), 2);
        // An empty tab still shows one row, the empty view with kongview_text, so the count to
        // wait for is 1.
        assertTrue(row(list, 1, 0).findViewById(R.id.kongview_text) != null);
    }

    @Test
    public void emptyAnswersShowTheEmptyViewAndNoTabsAndAMissingArticleIsRefused() throws Exception {
        // With the gateway reseeded to an empty object, every list in this test gets no data.
        reseed("{}");

        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(com.melriza.jyfund.R.id.home_zcfg));
        Activity policies = next(main);
        RecyclerView list = (RecyclerView) policies.findViewById(R.id.frg_recycler_zcfg);
        assertTrue(row(list, 1, 0).findViewById(R.id.kongview_text) != null);

        click(main.findViewById(com.melriza.jyfund.R.id.home_ywzn));
        YWZNActivity g = guides(main);
        assertEquals(0, ((TabLayout) g.findViewById(R.id.tabLayout)).getTabCount());

        main = tab(3);
        click(main.findViewById(com.melriza.jyfund.R.id.bm_f));
        Activity downloads = next(main);
        list = (RecyclerView) downloads.findViewById(R.id.down_rc);
        // the empty view, and no "no more" footer
        assertTrue(row(list, 1, 0).findViewById(R.id.kongview_text) != null);
        // After settling, the count is still 1, so no "no more" footer is added next to the empty
        // view later on.
        settle();
        assertEquals(1, list.getAdapter().getItemCount());

        // the log-in agreement the gateway does not hold: refused, and the article view closes
        final Activity agreement = open(open(main, 4, com.melriza.jyfund.R.id.ll_ch), com.melriza.jyfund.R.id.login_xiyi);
        until(agreement::isFinishing);
        assertEquals("文章不存在", toast());
        assertFalse(agreement.findViewById(R.id.ll_vis).isShown());
    }

    @Test
    public void emptyAnswersAreToldAndAfterAFailedFirstLoadOnlyARefreshLoads() throws Exception {
        final MainActivity main = launch(MainActivity.class);
        until(() -> main.findViewById(com.melriza.jyfund.R.id.home_dy_more).isShown());
        // settle and the toast reset clear the home screen's own loads, so only the toasts from
        // the four screens opened below are counted.
        settle();
        ShadowToast.reset();
        List<TwinklingRefreshLayout> lists = new ArrayList<>();
        // While every answer is empty, each of the four screens shows one toast (four in all) and
        // leaves its list unloaded.
        try (AutoCloseable r = replying("")) {
            lists.add((TwinklingRefreshLayout) open(main, com.melriza.jyfund.R.id.home_zcfg).findViewById(R.id.center_tw_zcfg));
            lists.add((TwinklingRefreshLayout) open(main, com.melriza.jyfund.R.id.home_dy_more).findViewById(R.id.news_tw));
            lists.add((TwinklingRefreshLayout) open(main, 3, com.melriza.jyfund.R.id.bm_f).findViewById(R.id.down_tw));
            open(main, 0, com.melriza.jyfund.R.id.home_ywzn);
            until(() -> ShadowToast.shownToastCount() == 4);
        }
        // With normal answers back, load-more runs on each list whose first load failed; the test
        // makes no assertion here and fails only if this throws.
        for (TwinklingRefreshLayout list : lists) {
            list.startLoadMore();
        }
        settle();
    }

    /** Loads more with an empty answer (told 消息为空), then again from the gateway. */
    private void failedLoadMore(TwinklingRefreshLayout more) throws Exception {
        // The toast reset makes the wait below match only the toast shown by this load-more.
        ShadowToast.reset();
        try (AutoCloseable r = replying("")) {
            more.startLoadMore();
            until(() -> "消息为空".equals(toast()));
        }
        more.startLoadMore();
    }

    @Test
    public void aFailedLoadMoreOfTheNewsOrTheDownloadsSkipsNoPage() throws Exception {
        final MainActivity main = launch(MainActivity.class);
        until(() -> main.findViewById(com.melriza.jyfund.R.id.home_dy_more).isShown());
        // A failed load-more must not move the page counter: the next load-more still has to bring
        // page two, making 12 rows with the last one at index 11.
        Activity news = open(main, com.melriza.jyfund.R.id.home_dy_more);
        RecyclerView list = (RecyclerView) news.findViewById(R.id.news_rc);
        assertEquals("中心召开服务质量座谈会", rowText(list, 10, 0, R.id.dy_item_content));
        failedLoadMore((TwinklingRefreshLayout) news.findViewById(R.id.news_tw));
        assertEquals("中心召开年度工作会议", rowText(list, 12, 11, R.id.dy_item_content));

        StringBuilder docs = new StringBuilder();
        // Builds twelve download records with seqno 10 to 21 and matching day numbers, with a
        // comma before every one but the first.
        for (int i = 10; i < 22; i++) {
            docs.append(i == 10 ? "" : ",").append("{\"parentViewItemId\":\"2\",\"childItemId\":\"0201\",\"seqno\":").append(i)
                    .append(",\"title\":\"表").append(i).append("\",\"datecreated\":\"2019-06-").append(i).append("\"}");
        }
        reseed("{\"news\":[" + docs + "]}");
        Activity downloads = open(main, 3, com.melriza.jyfund.R.id.bm_f);
        list = (RecyclerView) downloads.findViewById(R.id.down_rc);
        // The list shows the highest seqno first, so page one is 表21 down to 表12 (10 rows). After
        // the failed and then successful load-more, page two adds 表11 and 表10 and, being short,
        // the footer, giving 13 rows with 表10 at index 11.
        assertEquals("表21", rowText(list, 10, 0, R.id.down_item_tv));
        failedLoadMore((TwinklingRefreshLayout) downloads.findViewById(R.id.down_tw));
        assertEquals("表10", rowText(list, 13, 11, R.id.down_item_tv));
    }
}
