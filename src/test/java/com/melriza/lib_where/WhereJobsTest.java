/*
 * Tests for the outlet lookup and the cooperating-project screens, driven through their views with
 * Robolectric shadows. One test grants location permission and plants a last-known GPS fix, so the
 * outlet rows show distances; another skips this and expects blank distances. assertDial reads the
 * next intent an activity started and checks that it is a dial of the given number. One test runs
 * inside a try-with-resources replying(...) block, whose JSON supplies the single outlet it lists.
 * projects() opens the project list from the fourth tab for both search tests.
 */
package com.melriza.lib_where;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import com.melriza.jyfund.AppHost;
import com.melriza.jyfund.MainActivity;
import com.melriza.lib_base.WebViewActivity;
import com.melriza.lib_base.refresh.TwinklingRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class WhereJobsTest extends AppHost {

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static View row(RecyclerView list, int i) {
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static MainActivity convenienceTab() {
        MainActivity main = launch(MainActivity.class);
        ((TabLayout) main.findViewById(com.melriza.jyfund.R.id.main_tabs)).getTabAt(3).select();
        return main;
    }

    /** Opens 网点查询 from the home screen and waits for its rows. */
    private static RecyclerView outlets(MainActivity main) throws Exception {
        click(main.findViewById(com.melriza.jyfund.R.id.home_wdcx));
        final RecyclerView list = (RecyclerView) next(main).findViewById(R.id.rc_net);
        // getChildCount counts laid-out row views, not adapter items, so this waits until all
        // three outlets are on screen.
        until(() -> list.getAdapter() != null && list.getChildCount() == 3);
        return list;
    }

    private static void assertDial(android.app.Activity from, String number) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each call checks
        // the next activity started since the last check. It gives null when nothing was started,
        // which fails on getAction with NullPointerException.
        Intent dial = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + number, dial.getDataString());
    }

    @Test
    public void outletsShowTheirDistanceAndOpenDetailsNavigationAndTheDialler() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Without these grants the screen shows no distance, as the permission test below shows.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(36.64);
        here.setLongitude(117.0);
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Distances are measured from this fix. The first outlet sits at 36.650, 117.000, only
        // 0.01 degrees of latitude north, which is about 1.11 km and matches the expected 1.11km.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        RecyclerView list = outlets(launch(MainActivity.class));
        // Distances use two decimals and a km suffix; 9.00km shows that trailing zeros are kept.
        String[][] shown = {{"市中心管理部", "1.11km"}, {"高新区服务网点", "2.23km"}, {"东城区服务网点", "9.00km"}};
        for (int i = 0; i < shown.length; i++) {
            assertEquals(shown[i][0], text(row(list, i).findViewById(R.id.net_item_a)));
            assertEquals(shown[i][1], text(row(list, i).findViewById(R.id.net_item_b)));
        }
        NetSelectActivity screen = (NetSelectActivity) list.getContext();
        // The row's net_item_ll_b part dials that outlet's phone, here the third outlet's number;
        // net_item_ll_a opens the detail screen instead.
        click(row(list, 2).findViewById(R.id.net_item_ll_b));
        assertDial(screen, "0531-86000003");

        click(row(list, 0).findViewById(R.id.net_item_ll_a));
        NetSelectDetailActivity detail = (NetSelectDetailActivity) next(screen);
        assertEquals("市中心管理部", text(detail.findViewById(R.id.net_detail_a)));
        assertEquals("网点类型：管理部", text(detail.findViewById(R.id.net_detail_b)));
        assertEquals("市中区人民路100号", text(detail.findViewById(R.id.net_detail_c)));
        assertEquals("0531-86000001", text(detail.findViewById(R.id.net_detail_e)));
        assertEquals("周一至周五 9:00-17:00", text(detail.findViewById(R.id.net_detail_g)));
        click(detail.findViewById(R.id.net_detail_f));
        assertDial(detail, "0531-86000001");
        click(detail.findViewById(R.id.net_detail_d));
        Intent nav = shadowOf(detail).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), nav.getComponent().getClassName());
        // The navigation link carries the outlet address unencoded in the geocoder query.
        assertEquals("https://api.map.baidu.com/geocoder?address=市中区人民路100号&output=html&src=EXAMPLE_APP",
                nav.getStringExtra("WEBURL"));
        // The coordinates are passed as strings with three decimals, the same form as the map x
        // and y values in the point JSON.
        assertEquals("36.650", nav.getStringExtra("LAT"));
        assertEquals("117.000", nav.getStringExtra("LNG"));
    }

    /** With the phone entry first, the list's and the detail's dial buttons still dial it. */
    @Test
    public void theDialButtonsDialThePhoneEntryWhereverItStands() throws Exception {
        MainActivity main = launch(MainActivity.class);
        // The phone entry comes first among the content entries, with the address last. Both dial
        // checks still expect its info, so the number is found by entry, not by position.
        String point = "{\"list\":[{\"info\":\"市中心管理部\"}],\"map\":{\"x\":\"117.000\",\"y\":\"36.650\"},\"content\":["
                + "{\"title\":\"联系电话\",\"info\":\"0531-86000001\"},{\"title\":\"网点类型\",\"info\":\"管理部\"},"
                + "{\"title\":\"办公时间\",\"info\":\"周一至周五 9:00-17:00\"},{\"title\":\"网点地址\",\"info\":\"市中区人民路100号\"}]}";
        try (AutoCloseable r = replying("{\"recode\":\"000000\",\"result\":[" + point + "]}")) {
            click(main.findViewById(com.melriza.jyfund.R.id.home_wdcx));
            final RecyclerView list = (RecyclerView) next(main).findViewById(R.id.rc_net);
            // The reply holds one point, so the list settles at one row.
            until(() -> list.getAdapter() != null && list.getChildCount() == 1);
            NetSelectActivity screen = (NetSelectActivity) list.getContext();
            click(row(list, 0).findViewById(R.id.net_item_ll_b));
            assertDial(screen, "0531-86000001");
            click(row(list, 0).findViewById(R.id.net_item_ll_a));
            NetSelectDetailActivity detail = (NetSelectDetailActivity) next(screen);
            click(detail.findViewById(R.id.net_detail_f));
            assertDial(detail, "0531-86000001");
        }
    }

    @Test
    public void withoutTheLocationPermissionNoDistanceIsShown() throws Exception {
        RecyclerView list = outlets(launch(MainActivity.class));
        assertEquals("市中心管理部", text(row(list, 0).findViewById(R.id.net_item_a)));
        // Without the location permission the distance view stays empty, while the name still
        // shows.
        assertEquals("", text(row(list, 0).findViewById(R.id.net_item_b)));
    }

    /** Opens 合作楼盘 from the convenience tab and waits for its first list. */
    private static CooperDeveActivity projects() throws Exception {
        MainActivity main = convenienceTab();
        click(main.findViewById(com.melriza.jyfund.R.id.bm_d));
        final CooperDeveActivity screen = (CooperDeveActivity) next(main);
        // The unfiltered list shows four projects.
        until(() -> ((RecyclerView) screen.findViewById(R.id.recycler_cooper)).getChildCount() == 4);
        return screen;
    }

    @Test
    public void projectsAreListedSearchedByNameAndOpenWithAllTheirFields() throws Exception {
        CooperDeveActivity screen = projects();
        final RecyclerView list = (RecyclerView) screen.findViewById(R.id.recycler_cooper);
        assertEquals("阳光花园", text(row(list, 0).findViewById(R.id.cooper_item_title)));
        assertEquals("示例置业有限公司", text(row(list, 0).findViewById(R.id.cooper_item_detail)));

        ((SearchView) screen.findViewById(R.id.cd_search)).setQuery("花园", true);
        until(() -> list.getChildCount() == 2 && "翠湖花园".equals(text(row(list, 1).findViewById(R.id.cooper_item_title))));

        click(row(list, 1).findViewById(R.id.ll_all));
        CooperDetailActivity detail = (CooperDetailActivity) next(screen);
        RecyclerView fields = (RecyclerView) detail.findViewById(R.id.recycler_cooper_detail);
        // The detail screen lists five title/info rows in the order checked below.
        until(() -> fields.getChildCount() == 5);
        String[][] shown = {{"项目名称", "翠湖花园"}, {"开发企业", "示例地产开发有限公司"}, {"项目地址", "高新区翠湖路9号"},
                {"售楼电话", "0531-88000002"}, {"合作银行", "中国工商银行"}};
        for (int i = 0; i < shown.length; i++) {
            assertEquals(shown[i][0], text(row(fields, i).findViewById(R.id.title)));
            assertEquals(shown[i][1], text(row(fields, i).findViewById(R.id.info)));
        }
    }

    @Test
    public void aSearchWithoutMatchesSaysSoAndRefreshingWithAnEmptyQueryListsAllAgain() throws Exception {
        CooperDeveActivity screen = projects();
        final RecyclerView list = (RecyclerView) screen.findViewById(R.id.recycler_cooper);
        SearchView search = (SearchView) screen.findViewById(R.id.cd_search);
        search.setQuery("名苑", true);
        until(() -> list.getChildCount() == 1);

        search.setQuery("不存在的楼盘", true);
        // A search with no match shows a toast and leaves the previous result in the list, as the
        // next assertion checks.
        until(() -> "没有查到相关数据".equals(toast()));
        assertEquals("滨河名苑", text(row(list, 0).findViewById(R.id.cooper_item_title)));

        // Passing false clears the text without submitting, so the refresh that follows uses an
        // empty query and lists all four projects again.
        search.setQuery("", false);
        ((TwinklingRefreshLayout) screen.findViewById(R.id.tw_cooper)).startRefresh();
        until(() -> list.getChildCount() == 4);
    }
}
