/*
 * Robolectric tests of the account and loan query screens, reached either through the business
 * hall tab (hall) or the account-query screen (query), each returning the started screen or null
 * when a tile starts none. Two test users log in through AppHost, one with a loan and one without.
 * rows and settlement turn inflated item views into title-to-info maps, ask sets a date range
 * through the pickers and waits for a new expandable-list adapter, and LOAN_START with periodFrom
 * computes which instalment the date-dependent assertions expect, so the checks hold on any day
 * the tests run.
 */
package com.melriza.lib_query;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.melriza.jyfund.MainActivity;
import com.melriza.jyfund.AppHost;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account and loan queries, each reached from the business hall or the account-query screen. */
public class QueryJobsTest extends AppHost {
    /** 张伟's loan DK2019000123: 240 monthly instalments of 2835.98, due on the 20th from 2019-06-20. */
    private static final LocalDate LOAN_START = LocalDate.of(2019, 5, 20);

    /**
     * Logs in the test user who has the loan and the deposit records used below.
     */
    private MainActivity zhangWei() throws Exception {
        return logIn("110101198503120017", "13800138001", "123456");
    }

    /**
     * Logs in the second test user, who has no loan.
     */
    private MainActivity liNa() throws Exception {
        return logIn("110102199007080029", "13900139002", "654321");
    }

    /** Clicks a tile of the business hall tab; gives the screen it started, or null. */
    private static Activity hall(MainActivity main, int tile) {
        ((TabLayout) main.findViewById(com.melriza.jyfund.R.id.main_tabs)).getTabAt(1).select();
        click(main.findViewById(tile));
        // Peeking before next means a tile that only shows a toast gives null instead of failing
        // in next.
        return shadowOf(main).peekNextStartedActivity() == null ? null : next(main);
    }

    /** Opens the account-query screen from the home tab and clicks a tile there; the screen started, or null. */
    private static Activity query(MainActivity main, int tile) {
        ((TabLayout) main.findViewById(com.melriza.jyfund.R.id.main_tabs)).getTabAt(0).select();
        // Each call opens the account-query screen anew from the home tab before clicking the tile
        // there.
        click(main.findViewById(com.melriza.jyfund.R.id.homeTab_b));
        Activity zhcx = next(main);
        click(zhcx.findViewById(tile));
        return shadowOf(zhcx).peekNextStartedActivity() == null ? null : next(zhcx);
    }

    private static String title(Activity a) {
        return text(a, R.id.header_title);
    }

    /** The title -> info rows of a list of name_info_item (or the given ids). */
    private static Map<String, String> rows(ListView list, int title, int info) {
        Map<String, String> m = new LinkedHashMap<>();
        // A null adapter gives an empty map; rows with the same title keep the last info, and the
        // LinkedHashMap keeps row order.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            m.put(text(row, title), text(row, info));
        }
        return m;
    }

    private static Map<String, String> rows(ListView list) {
        return rows(list, R.id.name_info_name, R.id.name_info_info);
    }

    /** The item views of a recycler, laid out all at once. */
    private static List<View> items(RecyclerView rc) {
        // The list is laid out 100000 pixels high so every item of these short lists is attached
        // as a child; only attached children are returned.
        rc.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        rc.layout(0, 0, 1080, 100000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < rc.getChildCount(); i++) {
            out.add(rc.getChildAt(i));
        }
        return out;
    }

    /** Picks a date in the picker the view opens. */
    private static void pick(Activity a, int view, int y, int m, int d) {
        click(a.findViewById(view));
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's months count from 0, so month m is passed as m − 1.
        dialog.updateDate(y, m - 1, d);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Sets the range through the pickers, asks, and waits for the new list. */
    private static ExpandableListAdapter ask(Activity a, String from, String to) throws Exception {
        final ExpandableListView list = (ExpandableListView) a.findViewById(R.id.bi_epList);
        final ExpandableListAdapter before = list.getExpandableListAdapter();
        String[] f = from.split("-"), t = to.split("-");
        pick(a, R.id.bi_ll_start, Integer.parseInt(f[0]), Integer.parseInt(f[1]), Integer.parseInt(f[2]));
        pick(a, R.id.bi_ll_end, Integer.parseInt(t[0]), Integer.parseInt(t[1]), Integer.parseInt(t[2]));
        // The range fields must show the dates in the same year-month-day form as the strings
        // passed in, which also checks the pickers' output format.
        assertEquals(from, text(a, R.id.bi_Tv_startTime));
        assertEquals(to, text(a, R.id.bi_Tv_endTime));
        click(a.findViewById(R.id.bi_tv_sure));
        // The wait ends when a different adapter instance is set; it relies on the screen
        // installing a new adapter for each answer.
        until(() -> list.getExpandableListAdapter() != before);
        return list.getExpandableListAdapter();
    }

    private static ExpandableListAdapter loaded(Activity a) throws Exception {
        final ExpandableListView list = (ExpandableListView) a.findViewById(R.id.bi_epList);
        until(() -> list.getExpandableListAdapter() != null);
        return list.getExpandableListAdapter();
    }

    private static String group(ExpandableListAdapter ad, int g) {
        return text(ad.getGroupView(g, false, null, null), R.id.lib_base_tree_year);
    }

    /** "date amount" of a record. */
    private static String record(ExpandableListAdapter ad, int g, int c) {
        View v = ad.getChildView(g, c, false, null, null);
        // Joins the date and amount texts with one space; the amount text carries its currency
        // suffix, e.g. "… 1440.00元".
        return text(v, R.id.lib_base_tree_date) + " " + text(v, R.id.lib_base_tree_money);
    }

    private static String lines(ExpandableListAdapter ad, int g, int c) {
        return text(ad.getChildView(g, c, false, null, null), R.id.lib_base_tree_lines);
    }

    /** The first loan instalment due on or after day: its number. */
    private static int periodFrom(LocalDate day) {
        // Instalment k falls due at LOAN_START plus k months. The loop returns the first k whose
        // due date is not before day: if day equals LOAN_START plus 3 months, it returns 3; one
        // day later, it returns 4.
        int k = 1;
        while (LOAN_START.plusMonths(k).isBefore(day)) {
            k++;
        }
        return k;
    }

    @Test
    public void basicInformationShowsMaskedNumbersAndRatesAndOpensTheDepositHistory() throws Exception {
        final Activity info = hall(zhangWei(), R.id.bus_da);
        assertTrue(info instanceof BasicInfoActivity);
        until(() -> info.findViewById(R.id.ll_baseInfo).isShown());
        Map<String, String> person = rows((ListView) info.findViewById(R.id.lv_baseInfo_a));
        assertEquals("张伟", person.get("姓名"));
        assertEquals("110***********0017", person.get("证件号码"));
        assertEquals("138****8001", person.get("手机号码"));
        assertEquals("100200300401", person.get("个人账号"));
        // The email row is absent altogether, not shown empty, so the user's record presumably has
        // no address.
        assertFalse(person.containsKey("电子邮箱"));
        Map<String, String> fund = rows((ListView) info.findViewById(R.id.lv_baseInfo_b));
        assertEquals("12%", fund.get("个人缴存比例"));
        assertEquals("12%", fund.get("单位缴存比例"));
        assertEquals("1440.00", fund.get("月缴存额"));
        assertEquals("示例科技有限公司", fund.get("单位名称"));

        click(info.findViewById(R.id.tv_baseInfo_detail));
        Activity detail = next(info);
        // The flags value the detail screen was started with is asserted; the loan records and
        // repayments screens below expect 2 and 3.
        assertEquals(1, detail.getIntent().getFlags());
        assertEquals("缴存明细", title(detail));
        assertTrue(loaded(detail).getGroupCount() > 0);
    }

    @Test
    public void depositHistoryListsTheRecordsOfTheDatesByYearAndReloadsForOtherDates() throws Exception {
        Activity detail = hall(zhangWei(), R.id.bus_db);
        LocalDate today = LocalDate.now();
        // The deposit history opens on the range from one year ago to today.
        assertEquals(today.minusYears(1).toString(), text(detail, R.id.bi_Tv_startTime));
        assertEquals(today.toString(), text(detail, R.id.bi_Tv_endTime));
        // The payment expected to lead the list is the one on the 15th of the month 14 days back.
        // If today is the 10th of January, that month is the previous December, so the first group
        // is the previous year.
        LocalDate paid = today.minusDays(14).withDayOfMonth(15);
        ExpandableListAdapter first = loaded(detail);
        assertEquals(paid.getYear() + "年", group(first, 0));

        ExpandableListAdapter ad = ask(detail, "2021-01-01", "2022-12-31");
        assertEquals(2, ad.getGroupCount());
        assertEquals("2022年", group(ad, 0));
        assertEquals("2021年", group(ad, 1));
        // Twelve monthly payments and the interest of 30 June in each year; 2022-02-15 only under 2022.
        assertEquals(13, ad.getChildrenCount(0));
        assertEquals(13, ad.getChildrenCount(1));
        assertEquals("2022-12-15 1440.00元", record(ad, 0, 0));
        assertTrue(lines(ad, 0, 0).contains("摘要  汇缴202212"));
        assertTrue(record(ad, 0, 6).startsWith("2022-06-30 "));
        assertTrue(lines(ad, 0, 6).contains("摘要  结息"));
        // Index 12 is the last child of the earlier year, its January payment.
        assertEquals("2021-01-15 1440.00元", record(ad, 1, 12));
    }

    @Test
    public void depositHistoryShowsEveryRecordOfTheNewQueryAndNoneOfTheLast() throws Exception {
        Activity detail = hall(zhangWei(), R.id.bus_db);
        assertTrue(loaded(detail).getGroupCount() > 0);
        // An old range with no records gives zero groups; the next query must then show only its
        // own records, with nothing carried over from before.
        assertEquals(0, ask(detail, "2010-01-01", "2011-12-31").getGroupCount());
        // A record template with the summary left as %s; the two records filled in share the same
        // date and amount.
        String rec = "[{\"name\":\"jzrq\",\"title\":\"记账日期\",\"info\":\"2022-03-15\"},{\"name\":\"zy\",\"title\":\"摘要\","
                + "\"info\":\"%s\"},{\"name\":\"fse\",\"title\":\"发生额\",\"info\":\"1440.00\"}]";
        try (AutoCloseable r = replying("{\"recode\":\"000000\",\"result\":[" + String.format(rec, "汇缴202203") + "," + String.format(rec, "补缴202202") + "]}")) {
            ExpandableListAdapter ad = ask(detail, "2022-01-01", "2022-12-31");
            assertEquals(2, ad.getChildrenCount(0));
            // The two records dated the same day keep the order of the answer, so the second one
            // (补缴) is at index 1.
            assertEquals("2022-03-15 1440.00元", record(ad, 0, 1));
            assertTrue(lines(ad, 0, 1).contains("摘要  补缴202202"));
        }
    }

    /** Empty answers, and a failure answer to the basic information, leave the query screens open and empty. */
    @Test
    public void emptyOrFailedAnswersLeaveTheQueryScreensStanding() throws Exception {
        MainActivity main = zhangWei();
        try (AutoCloseable r = replying("")) {
            // Opens each of seven query tiles while answers are empty; this part has no assertion
            // and fails only if a screen throws.
            for (int tile : new int[]{R.id.bus_da, R.id.bus_db, R.id.bus_dc, R.id.bus_df, R.id.bus_dg, R.id.bus_dh, R.id.bus_di}) {
                query(main, tile);
            }
            aWhile(2000);
        }
        try (AutoCloseable r = replying("{\"recode\":\"2222\",\"msg\":\"网络错误\"}")) {
            Activity info = query(main, R.id.bus_da);
            aWhile(2000);
            // A failure code in the answer leaves the basic-information content hidden while the
            // screen stays open.
            assertFalse(info.findViewById(R.id.ll_baseInfo).isShown());
        }
    }

    @Test
    public void depositHistoryRefusesAStartAfterTheEnd() throws Exception {
        Activity detail = hall(zhangWei(), R.id.bus_db);
        final ExpandableListAdapter shown = loaded(detail);
        pick(detail, R.id.bi_ll_start, 2019, 1, 1);
        pick(detail, R.id.bi_ll_end, 2018, 1, 1);
        click(detail.findViewById(R.id.bi_tv_sure));
        assertEquals("开始时间不能大于结束时间", toast());
        settle();
        // Comparing the adapter instance shows that no query was made for the refused range.
        assertTrue(shown == ((ExpandableListView) detail.findViewById(R.id.bi_epList)).getExpandableListAdapter());
    }

    @Test
    public void loanInformationShowsTheContractAndOpensTheLoanAndRepaymentRecords() throws Exception {
        MainActivity main = zhangWei();
        final Activity loan = hall(main, R.id.bus_dc);
        assertTrue(loan instanceof LoanInfoActivity);
        until(() -> loan.findViewById(R.id.loanInfo_ll).isShown());
        Map<String, String> rows = rows((ListView) loan.findViewById(R.id.loanInfo_lv));
        assertEquals("DK2*****0123", rows.get("借款合同编号"));
        assertEquals("500000", rows.get("合同贷款金额"));
        assertEquals("张伟", rows.get("借款人"));
        assertEquals("110***********0017", rows.get("证件号码"));
        assertEquals("3.25%", rows.get("贷款利率"));
        LocalDate today = LocalDate.now();
        // An instalment due today counts as paid here, so day is tomorrow: instalments next
        // through 240 remain, 240 − next + 1 = 241 − next (e.g. next 60 gives 181).
        int next = periodFrom(today.plusDays(1));
        assertEquals(String.valueOf(241 - next), rows.get("剩余期数"));

        click(loan.findViewById(R.id.loanInfo_tv));
        Activity records = next(loan);
        assertEquals(2, records.getIntent().getFlags());
        assertEquals("贷款明细", title(records));
        ExpandableListAdapter ad = loaded(records);
        // The latest instalment shown is the one before next, due at LOAN_START plus next − 1
        // months, and its year heads the first group.
        LocalDate last = LOAN_START.plusMonths(next - 1);
        assertEquals(last.getYear() + "年", group(ad, 0));
        assertEquals(last + " 2835.98元", record(ad, 0, 0));

        Activity repayments = hall(main, R.id.bus_de);
        assertEquals(3, repayments.getIntent().getFlags());
        assertEquals(today.toString(), text(repayments, R.id.bi_Tv_startTime));
        ad = loaded(repayments);
        int from = periodFrom(today);
        // The repayment list starts at today, and an instalment due today is still listed, so
        // periodFrom(today) is used here, not tomorrow.
        assertEquals(LOAN_START.plusMonths(from) + " (" + from + "期)", record(ad, 0, 0));
        assertTrue(lines(ad, 0, 0).contains("应还金额  2835.98"));
    }

    @Test
    public void loanProgressMarksTheStepsReached() throws Exception {
        final Activity progress = hall(zhangWei(), R.id.bus_df);
        assertEquals("贷款进度", title(progress));
        final RecyclerView rc = (RecyclerView) progress.findViewById(R.id.schedule_rc);
        until(() -> rc.getAdapter() != null);
        List<View> steps = items(rc);
        assertEquals(6, steps.size());
        assertEquals("申请受理", text(steps.get(0), R.id.schedule_item_content));
        assertEquals("2019-04-02", text(steps.get(0), R.id.schedule_item_date));
        assertEquals("贷款发放", text(steps.get(4), R.id.schedule_item_content));
        for (int i = 0; i < 6; i++) {
            // The first five steps have their reached marker shown and the other marker gone; the
            // sixth step is the reverse.
            assertEquals(i < 5, steps.get(i).findViewById(R.id.schedule_item_a).getVisibility() == View.VISIBLE);
            assertEquals(i < 5, steps.get(i).findViewById(R.id.schedule_item_b).getVisibility() == View.GONE);
        }
        assertEquals("贷款结清", text(steps.get(5), R.id.schedule_item_content));
    }

    @Test
    public void repaymentPlanShowsOneCardPerInstalmentOfTheNextYear() throws Exception {
        final Activity plan = query(zhangWei(), R.id.bus_di);
        assertTrue(plan instanceof RepayPlanActivity);
        until(() -> plan.findViewById(R.id.repayPlan_tv).isShown());
        LocalDate today = LocalDate.now();
        // from is the first instalment due on or after today, and to is the last one due within a
        // year. On the 20th, from and to lie 12 months apart, giving 13 cards; on the 10th, there
        // are 12.
        int from = periodFrom(today), to = periodFrom(today.plusYears(1).plusDays(1)) - 1;
        List<View> cards = new ArrayList<>();
        for (View v : items((RecyclerView) plan.findViewById(R.id.repayPlan_rc))) {
            // Only items with fd_item_tv are counted as instalment cards; other item types in the
            // list are skipped.
            if (v.findViewById(R.id.fd_item_tv) != null) {
                cards.add(v);
            }
        }
        assertEquals(to - from + 1, cards.size());
        assertEquals(from + "期", text(cards.get(0), R.id.fd_item_tv));
        assertEquals(to + "期", text(cards.get(cards.size() - 1), R.id.fd_item_tv));
        Map<String, String> rows = rows((ListView) cards.get(0).findViewById(R.id.fd_item_NoListView),
                R.id.fd_item_item_a, R.id.fd_item_item_b);
        assertEquals("2835.98", rows.get("应还金额:"));
        assertEquals(LOAN_START.plusMonths(from).toString(), rows.get("应还日期:"));
    }

    @Test
    public void interestSettlementShowsTheYearAndReloadsForAnotherYear() throws Exception {
        final Activity sett = query(zhangWei(), R.id.bus_dg);
        assertEquals("结息信息", title(sett));
        final RecyclerView rc = (RecyclerView) sett.findViewById(R.id.sett_rc);
        until(() -> rc.getAdapter() != null);
        Map<String, String> rows = settlement(rc);
        // The screen first shows the settlement of a fixed earlier year; picking item 1 in the
        // year dialog asks for last year instead.
        assertEquals("2018", rows.get("结息年度"));
        assertEquals("2018-06-30", rows.get("结息日期"));
        assertEquals("1.50%", rows.get("年利率"));
        assertEquals("40552.30", rows.get("结息前余额"));
        assertEquals("480.12", rows.get("本年利息"));
        assertEquals("41032.42", rows.get("结息后余额"));

        click(sett.findViewById(R.id.sett_choice));
        AlertDialog years = (AlertDialog) ShadowDialog.getLatestDialog();
        final String year = String.valueOf(LocalDate.now().getYear() - 1);
        shadowOf(years).clickOnItem(1);
        assertEquals(year + "年", text(sett, R.id.sett_choice));
        // Waits on the year row itself, because the adapter may already be set when the new answer
        // has not yet arrived.
        until(() -> year.equals(settlement(rc).get("结息年度")));
        assertEquals(year + "-06-30", settlement(rc).get("结息日期"));
    }

    private static Map<String, String> settlement(RecyclerView rc) {
        Map<String, String> m = new LinkedHashMap<>();
        for (View v : items(rc)) {
            // Only items that have a name_info_name view go into the map; other item types are
            // skipped.
            if (v.findViewById(R.id.name_info_name) != null) {
                m.put(text(v, R.id.name_info_name), text(v, R.id.name_info_info));
            }
        }
        return m;
    }

    @Test
    public void depositCertificateListsItsRowsAndShowsATappedRow() throws Exception {
        final Activity cer = query(zhangWei(), R.id.bus_dh);
        assertEquals("缴存证明", title(cer));
        final ListView list = (ListView) cer.findViewById(R.id.cer_listView);
        until(() -> list.getAdapter() != null);
        Map<String, String> rows = rows(list, R.id.repay_item_title, R.id.repay_item_info);
        assertEquals("110***********0017", rows.get("证件号码"));
        assertEquals("100*****0401", rows.get("个人账号"));
        assertEquals("138****8001", rows.get("手机号码"));
        assertEquals("2016-03-15", rows.get("开户日期"));

        // Tapping row 0 shows a dialog with that row's title as the dialog title and its info as
        // the message.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        AlertDialog shown = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("姓名", shadowOf(shown).getTitle().toString());
        assertEquals("张伟", shadowOf(shown).getMessage().toString());
    }

    /** Each form of IsLogin.isLoginLoan (plain, with flags, with title and flags) and the account-query screen's. */
    @Test
    public void aPersonWithoutALoanIsToldSoAtTheLoanTiles() throws Exception {
        MainActivity main = liNa();
        for (int tile : new int[]{R.id.bus_dc, R.id.bus_dd, R.id.bus_cd}) {
            ShadowToast.reset();
            // For a user without a loan, each of the three hall tiles starts no screen and shows
            // the no-loan toast.
            assertNull(hall(main, tile));
            assertEquals("无贷款信息", toast());
        }
        ShadowToast.reset();
        // The account-query screen itself opens, but its repayment-plan tile starts nothing.
        assertNull(query(main, R.id.bus_di));
        assertEquals("无贷款信息", toast());
    }
}
