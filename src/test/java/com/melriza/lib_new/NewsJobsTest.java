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

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import gateway.StubGateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewsJobsTest extends AppHost {

    private static MainActivity tab(int index) {
        MainActivity main = launch(MainActivity.class);
        ((TabLayout) main.findViewById(com.melriza.jyfund.R.id.main_tabs)).getTabAt(index).select();
        return main;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String title(Activity a) {
        return text(a.getWindow().getDecorView(), R.id.header_title);
    }

    /** Waits until the list shows n rows (adapter count) and gives the row at index i, laid out. */
    private static View row(final RecyclerView list, final int count, int i) throws Exception {
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String rowText(RecyclerView list, int count, int i, int id) throws Exception {
        return text(row(list, count, i), id);
    }

    /** The article screen the tap opened, once its answer has shown. */
    private static AllDetailActivity article(Activity from) throws Exception {
        final AllDetailActivity a = (AllDetailActivity) next(from);
        until(() -> a.findViewById(R.id.ll_vis).isShown());
        return a;
    }

    private static String page(AllDetailActivity a) {
        return shadowOf((WebView) a.findViewById(R.id.allDetail_webView)).getLastLoadData().data;
    }

    @Test
    public void homeMoreListsTheNewsPageByPageAndOpensAnArticle() throws Exception {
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
        settle();
        assertEquals(12, list.getAdapter().getItemCount());

        click(row(list, 12, 11).findViewById(R.id.dy_item_ll));
        AllDetailActivity a = article(news);
        assertEquals("新闻动态", title(a));
        assertEquals("中心召开年度工作会议", text(a.getWindow().getDecorView(), R.id.allDetail_title));
        assertEquals("来源:示例市住房公积金管理中心", text(a.getWindow().getDecorView(), R.id.allDetail_title_a));
        assertEquals("2019-01-03 09:30:00", text(a.getWindow().getDecorView(), R.id.allDetail_date));
        assertEquals("<p>中心召开年度工作会议。</p><p>本文为演示内容。</p>", page(a));
    }
}
