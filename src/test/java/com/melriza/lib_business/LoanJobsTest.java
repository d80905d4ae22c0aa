/*
 * Drives the business hall screens after zhangWei() logs in a fixed person and selects tab 1.
 * tile() taps a tile on the saved main screen and returns the screen it starts. shown() waits for
 * a view to turn visible once the answer has arrived, and rows() reads a name/info ListView into a
 * title-to-info map. back() hands a finished child's result to its parent, since results are not
 * delivered on their own here. Expected terms, dates and remaining periods are derived from
 * repaid(), which counts instalments due by today, so the assertions follow the current date. Each
 * test logs in first because tile() reads the main field set there.
 */
package com.melriza.lib_business;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;

import com.melriza.jyfund.AppHost;
import com.melriza.jyfund.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Early repayment, the loan changes and the work information, from the business hall. */
public class LoanJobsTest extends AppHost {
    /**
     * Set by hall() and read by tile(); null until a test has logged in.
     */
    private MainActivity main;

    private MainActivity hall(String zjhm, String phone, String password) throws Exception {
        main = logIn(zjhm, phone, password);
        ((TabLayout) main.findViewById(R.id.main_tabs)).getTabAt(1).select();
        return main;
    }

    /** 张伟's loan DK2019000123: 240 monthly instalments due from 2019-06-20; those due by today are repaid. */
    private static int repaid() {
        int k = 0;
        // Counts instalments whose due date, 2019-05-20 plus k+1 months, is not after today. For
        // example, if today were 2019-07-19, the 06-20 instalment counts and the 07-20 one does
        // not, giving 1.
        while (!LocalDate.of(2019, 5, 20).plusMonths(k + 1).isAfter(LocalDate.now())) {
            k++;
        }
        return k;
    }

    private static String minus(String amount, int paid) {
        // BigDecimal keeps the scale of the shown balance, so "100000.00" minus 50000 gives
        // "50000.00". toPlainString avoids exponent notation, so the string matches the screen's
        // text exactly.
        return new BigDecimal(amount).subtract(new BigDecimal(paid)).toPlainString();
    }

    private MainActivity zhangWei() throws Exception {
        return hall("110101198503120017", "13800138001", "123456");
    }

    /** Asks for an SMS code with the screen's send button and types the one the gateway sent. */
    private void sms(Activity a, int send, int code) throws Exception {
        // The code parameter is the id of the field to fill, not a code; the phone number is fixed
        // to the logged-in person's.
        type(a, code, sms(a, send, "13800138001"));
    }

    /** Taps a tile of the business hall and gives the screen it starts. */
    private Activity tile(int id) {
        click(main.findViewById(id));
        return next(main);
    }

    private static void shown(Activity a, int id) throws Exception {
        // The sections start hidden and are shown only when the answer arrives, so visibility
        // marks that the data is in.
        until(() -> a.findViewById(id).getVisibility() == View.VISIBLE);
    }

    /** Picks item i of the list picker that is showing. */
    private static void pick(int i) {
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(i);
        // Runs the pick's posted work on the main looper, so the screen has updated before the
        // test reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The rows of a name/info list, title to info. */
    private static Map<String, String> rows(Activity a, int id) {
        ListView lv = (ListView) a.findViewById(id);
        Map<String, String> m = new LinkedHashMap<>();
        // A null adapter gives an empty map; each row is built fresh with no convertView, and a
        // repeated title keeps the later info.
        for (int i = 0; lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            m.put(text(row, R.id.name_info_name), text(row, R.id.name_info_info));
        }
        return m;
    }

    /** Hands the finished child's result to the screen that started it. */
    private static void back(Activity parent, Activity child) {
        // Delivers the child's request intent, result code and data to the parent, which then
        // finishes when the child's result asks it to, as the asserts after each call show.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    private Map<String, String> loanInfo(int tile) throws Exception {
        Activity info = tile(tile);
        shown(info, R.id.AllLoanInf_gone);
        Map<String, String> m = rows(info, R.id.allLoanInfo_lva);
        // Titles in the second list overwrite those in the first when they repeat.
        m.putAll(rows(info, R.id.allLoanInfo_lvb));
        return m;
    }

    @Test
    public void earlyRepaymentTrialAndSubmitShortenTheLoan() throws Exception {
        zhangWei();
        // The current balance is read first, because earlier repayments in the same run may have
        // changed it.
        String balance = loanInfo(R.id.bus_cd).get("贷款余额(元)");
        Activity first = tile(R.id.bus_cc);
        shown(first, R.id.ll_gone_fr);
        Map<String, String> loan = rows(first, R.id.lv_gone_fr), payer = rows(first, R.id.lv_gone_fu);
        assertEquals(balance, loan.get("贷款余额(元)"));
        assertEquals("等额本息", loan.get("还款方式"));
        assertEquals("3.25%", loan.get("贷款利率"));
        assertEquals("中国建设银行", payer.get("付款银行"));
        assertEquals("621************4567", payer.get("付款账号"));

        click(first.findViewById(R.id.ll_hxlx_fr));
        // Picker option 1 is partial repayment, as the text check shows; option 1 of the second
        // picker then leads to a shorter remaining term in the trial.
        pick(1);
        assertEquals("部分提前还款", text(first, R.id.tv_hxlx_fr));
        click(first.findViewById(R.id.ll_dksq_fr));
        pick(1);
        type(first, R.id.et_hxje_fr, "50000");
        Activity second = open(first, R.id.tv_next_fr);
        shown(second, R.id.ll_gone_sec);
        Map<String, String> trial = rows(second, R.id.lv_gone_sec);
        // The trial subtracts the amount from the balance, and the terms left before repaying are
        // 240 minus the instalments already due.
        assertEquals(minus(balance, 50000), trial.get("还款后贷款余额(元)"));
        assertEquals("" + (240 - repaid()), trial.get("还款前剩余期数"));
        int shorter = Integer.parseInt(trial.get("还款后剩余期数"));
        assertTrue(shorter < 240 - repaid());

        type(second, R.id.et_hkyy_sec, "年终奖提前还款");
        Activity submit = open(second, R.id.tv_next_sec);
        assertEquals("138****8001", text(submit, R.id.tv_phone));
        sms(submit, R.id.et_send, R.id.et_checkcode);
        click(submit.findViewById(R.id.tv_submit));
        until(submit::isFinishing);
        assertEquals("提前还款申请已受理", toast());
        // Results are handed back in reverse order, submit to second and second to first, and the
        // whole chain closes the first screen.
        back(second, submit);
        back(first, second);
        assertTrue(first.isFinishing());

        Map<String, String> after = loanInfo(R.id.bus_cd);
        assertEquals(minus(balance, 50000), after.get("贷款余额(元)"));
        // After the trial's term is applied, the total number of terms is the instalments already
        // paid plus the new remaining term.
        assertEquals("" + (repaid() + shorter), after.get("贷款期数"));
        assertEquals("" + shorter, after.get("剩余期数"));
    }

    @Test
    public void loanInformationShowsTheLoanAndOpensTheMatchingChangeScreen() throws Exception {
        zhangWei();
        Activity info = tile(R.id.bus_cd);
        shown(info, R.id.AllLoanInf_gone);
        assertEquals("还款方式变更", text(info, R.id.header_title));
        Map<String, String> contract = rows(info, R.id.allLoanInfo_lva), repay = rows(info, R.id.allLoanInfo_lvb);
        // The contract number keeps 3 leading and 4 trailing characters, and the ID keeps 3 and 4
        // with 11 masked.
        assertEquals("DK2*****0123", contract.get("借款合同编号"));
        // The end date is 2019-05-20 plus 240 months.
        assertEquals("2039-05-20", contract.get("贷款到期日期"));
        assertEquals("110***********0017", repay.get("证件号码"));
        assertEquals("等额本息", repay.get("还款方式"));
        assertEquals("3.25%", repay.get("贷款利率"));
        assertEquals("621************4567", repay.get("还款账号"));
        // The same loan information screen comes from tiles bus_cd, bus_ce and bus_cf, and its
        // submit button opens the change screen matching the tile.
        Activity way = open(info, R.id.allLoanInfo_submit);
        assertEquals(ReWayChangActivity.class, way.getClass());
        // The method change screen offers the method other than the current one.
        assertEquals("等额本金", text(way, R.id.tv_reway_a));

        info = tile(R.id.bus_ce);
        shown(info, R.id.AllLoanInf_gone);
        Activity account = open(info, R.id.allLoanInfo_submit);
        assertEquals(ReAccountActivity.class, account.getClass());
        assertEquals("张伟", text(account, R.id.tv_reAcc_a));
        assertEquals("110***********0017", text(account, R.id.tv_reAcc_b));
        assertEquals("中国建设银行", text(account, R.id.tv_reAcc_c));
        assertEquals("621************4567", text(account, R.id.tv_reAcc_d));

        info = tile(R.id.bus_cf);
        shown(info, R.id.AllLoanInf_gone);
        Activity term = open(info, R.id.allLoanInfo_submit);
        assertEquals(ReDateChangeActivity.class, term.getClass());
        assertEquals("贷款期限变更", text(term, R.id.header_title));
        assertEquals("240期", text(term, R.id.tv_date_a));
        assertEquals("3.25%", text(term, R.id.tv_date_f));
    }

    @Test
    public void changingTheRepaymentMethodShowsInTheLoanInformation() throws Exception {
        zhangWei();
        Activity info = tile(R.id.bus_cd);
        shown(info, R.id.AllLoanInf_gone);
        String before = rows(info, R.id.allLoanInfo_lvb).get("月还款额(元)");
        Activity way = open(info, R.id.allLoanInfo_submit);
        type(way, R.id.et_reway_b, "减轻后期负担");
        sms(way, R.id.tv_reway_d, R.id.et_reway_c);
        click(way.findViewById(R.id.tv_reway_e));
        until(way::isFinishing);
        assertEquals("还款方式变更成功", toast());
        back(info, way);
        assertTrue(info.isFinishing());

        Map<String, String> after = loanInfo(R.id.bus_cd);
        assertEquals("等额本金", after.get("还款方式"));
        // A different repayment method gives a different monthly amount.
        assertFalse(before.equals(after.get("月还款额(元)")));
    }

    @Test
    public void changingTheRepaymentAccountPassesTheBankCheckAndShows() throws Exception {
        zhangWei();
        Activity info = tile(R.id.bus_ce);
        shown(info, R.id.AllLoanInf_gone);
        Activity account = open(info, R.id.allLoanInfo_submit);
        type(account, R.id.et_reAcc_e, "6217000010007654321");
        sms(account, R.id.tv_reAcc_f, R.id.et_reAcc_f);
        click(account.findViewById(R.id.tv_reAcc_submit));
        until(account::isFinishing);
        assertEquals("还款账户变更成功", toast());
        back(info, account);
        assertTrue(info.isFinishing());

        // Only the last 4 digits of the new 19-digit account show, after 3 leading digits and 12
        // masked.
        assertEquals("621************4321", loanInfo(R.id.bus_ce).get("还款账号"));
    }

    @Test
    public void changingTheLoanTermShowsTheNewEndAndRemainingTerms() throws Exception {
        zhangWei();
        Activity info = tile(R.id.bus_cf);
        shown(info, R.id.AllLoanInf_gone);
        Activity term = open(info, R.id.allLoanInfo_submit);
        // Integer midpoint between the paid count and 240, which lies strictly inside the allowed
        // range. For example, repaid 70 gives 155, an end date of 2032-04-20 and a remaining term
        // of 85.
        int terms = (repaid() + 240) / 2;
        String end = LocalDate.of(2019, 5, 20).plusMonths(terms).toString();
        type(term, R.id.et_date_b, "" + terms);
        // The end date and remaining term update as the number is typed, before any submit.
        assertEquals(end, text(term, R.id.tv_date_d));
        assertEquals("" + (terms - repaid()), text(term, R.id.tv_date_e));
        type(term, R.id.et_date_c, "缩短还款年限");
        sms(term, R.id.tv_date_send, R.id.et_date_checkcode);
        click(term.findViewById(R.id.tv_date_submit));
        until(term::isFinishing);
        assertEquals("贷款期限变更成功", toast());
        back(info, term);
        assertTrue(info.isFinishing());

        Map<String, String> after = loanInfo(R.id.bus_cf);
        assertEquals("" + terms, after.get("贷款期数"));
        assertEquals("" + (terms - repaid()), after.get("剩余期数"));
        assertEquals(end, after.get("贷款到期日期"));
    }

    @Test
    public void workInformationIsShownEditedAndKept() throws Exception {
        zhangWei();
        Activity work = tile(R.id.bus_aa);
        shown(work, R.id.wi_ll);
        Map<String, String> fixed = rows(work, R.id.lv_wrokInfo_info);
        assertEquals("张伟", fixed.get("姓名"));
        assertEquals("身份证", fixed.get("证件类型"));
        assertEquals("138****8001", fixed.get("手机号码"));
        assertEquals("示例科技有限公司", fixed.get("单位名称"));
        assertEquals("北京市东城区示例路1号", text(work, R.id.wk_jtzz));
        assertEquals("已婚", text(work, R.id.wk_hyzk));
        assertEquals("男性", text(work, R.id.wk_xb));
        assertEquals("职员", text(work, R.id.wk_zy));
        assertEquals("本科", text(work, R.id.wk_xl));

        type(work, R.id.wk_jtzz, "北京市朝阳区新居路9号");
        click(work.findViewById(R.id.wk_xl));
        // Options 3 and 0 of the two pickers are the education and post values read back below
        // after reopening.
        pick(3);
        click(work.findViewById(R.id.wk_zw));
        pick(0);
        click(work.findViewById(R.id.wk_csny));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 4 is May and the field shows "1985-05".
        date.updateDate(1985, 4, 1);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("1985-05", text(work, R.id.wk_csny));
        type(work, R.id.wk_jtysr, "18000");
        click(work.findViewById(R.id.wk_submit));
        until(work::isFinishing);
        assertEquals("个人信息修改成功", toast());

        // Reopening the tile reloads from the answer, so the edited values have been kept; the
        // marital status was not edited and stays.
        Activity again = tile(R.id.bus_aa);
        shown(again, R.id.wi_ll);
        assertEquals("北京市朝阳区新居路9号", text(again, R.id.wk_jtzz));
        assertEquals("硕士研究生", text(again, R.id.wk_xl));
        assertEquals("领导", text(again, R.id.wk_zw));
        assertEquals("1985-05", text(again, R.id.wk_csny));
        assertEquals("18000", text(again, R.id.wk_jtysr));
        assertEquals("已婚", text(again, R.id.wk_hyzk));
    }

    @Test
    public void earlyRepaymentChecksTheTypeTheAmountAndTheReason() throws Exception {
        zhangWei();
        Activity first = tile(R.id.bus_cc);
        shown(first, R.id.ll_gone_fr);
        click(first.findViewById(R.id.tv_next_fr));
        // The repayment type is checked first, then the amount, then the second picker.
        assertEquals("请选择", toast());

        click(first.findViewById(R.id.ll_hxlx_fr));
        pick(1);
        click(first.findViewById(R.id.tv_next_fr));
        assertEquals("请输入还款金额", toast());
        type(first, R.id.et_hxje_fr, "50000");
        click(first.findViewById(R.id.tv_next_fr));
        assertEquals("请选择", toast());
        click(first.findViewById(R.id.ll_dksq_fr));
        pick(0);
        String balance = rows(first, R.id.lv_gone_fr).get("贷款余额(元)");
        double bal = Double.parseDouble(balance);
        // Both amounts fall outside 10000 to balance minus 10000. With a balance of 100000.0, the
        // values are 9900 and 90100, and the message starts "输入的金额需在10000.0~90000.0", built by
        // double concatenation.
        for (String amount : new String[]{"9900", "" + ((long) bal - 9900)}) {
            type(first, R.id.et_hxje_fr, amount);
            click(first.findViewById(R.id.tv_next_fr));
            assertTrue(toast().startsWith("输入的金额需在10000.0~" + (bal - 10000)));
        }
        type(first, R.id.et_hxje_fr, "10050");
        click(first.findViewById(R.id.tv_next_fr));
        // Amounts within range must also be a multiple of 100, and no refused amount starts the
        // next screen.
        assertEquals("提取金额需为100的整数倍!", toast());
        assertNull(shadowOf(first).getNextStartedActivity());

        click(first.findViewById(R.id.ll_hxlx_fr));
        // Option 0 fills in the whole balance, locks the amount field and hides the second picker.
        pick(0);
        assertEquals(balance, text(first, R.id.et_hxje_fr));
        assertFalse(first.findViewById(R.id.et_hxje_fr).isEnabled());
        assertEquals(View.GONE, first.findViewById(R.id.ll_dksq_fr).getVisibility());

        Activity second = open(first, R.id.tv_next_fr);
        shown(second, R.id.ll_gone_sec);
        click(second.findViewById(R.id.tv_next_sec));
        assertEquals("请输入提前还款原因", toast());
        assertNull(shadowOf(second).getNextStartedActivity());
    }

    @Test
    public void accountChangeIsRefusedWhenTheBankCheckFails() throws Exception {
        zhangWei();
        Activity info = tile(R.id.bus_ce);
        shown(info, R.id.AllLoanInf_gone);
        Activity account = open(info, R.id.allLoanInfo_submit);
        click(account.findViewById(R.id.tv_reAcc_submit));
        assertEquals("请输入新的还款账号", toast());
        type(account, R.id.et_reAcc_e, "6217000099999999999");
        click(account.findViewById(R.id.tv_reAcc_submit));
        // The bank check is answered asynchronously; a passing account gets as far as the SMS code
        // prompt, and the saved account is unchanged.
        until(() -> "银行账户校验未通过：户名、账号与开户银行不符".equals(toast()));
        type(account, R.id.et_reAcc_e, "6217000010007654321");
        click(account.findViewById(R.id.tv_reAcc_submit));
        until(() -> "请输入短信验证码".equals(toast()));
        assertFalse(account.isFinishing());
        assertEquals("621************4567", loanInfo(R.id.bus_ce).get("还款账号"));
    }

    @Test
    public void termChangeFollowsTheTermRules() throws Exception {
        zhangWei();
        Activity info = tile(R.id.bus_cf);
        shown(info, R.id.AllLoanInf_gone);
        Activity term = open(info, R.id.allLoanInfo_submit);
        // Both bounds are exclusive: the paid count and 240 each bring the range message, which
        // shows live in both result fields.
        String range = "期数需大于" + repaid() + "且小于240";
        for (String t : new String[]{"" + repaid(), "240"}) {
            type(term, R.id.et_date_b, t);
            assertEquals(range, text(term, R.id.tv_date_d));
            assertEquals(range, text(term, R.id.tv_date_e));
        }
        // Submit checks, in order, that a number is present, that it is in range, that a reason is
        // given and that there is an SMS code.
        type(term, R.id.et_date_b, "");
        click(term.findViewById(R.id.tv_date_submit));
        assertEquals("请输入正确的贷款期数", toast());
        type(term, R.id.et_date_b, "250");
        click(term.findViewById(R.id.tv_date_submit));
        assertEquals(range, toast());
        type(term, R.id.et_date_b, "200");
        click(term.findViewById(R.id.tv_date_submit));
        assertEquals("请输入变更原因", toast());
        type(term, R.id.et_date_c, "提前结清");
        click(term.findViewById(R.id.tv_date_submit));
        assertEquals("请输入短信验证码", toast());

        // the bounds are refused as they are typed, and on submit: nothing stale is sent
        sms(term, R.id.tv_date_send, R.id.et_date_checkcode);
        for (String t : new String[]{"" + repaid(), "240"}) {
            type(term, R.id.et_date_b, t);
            click(term.findViewById(R.id.tv_date_submit));
            assertEquals(range, toast());
        }
        // Lets any request started by the submits run, so the check below sees whether the screen
        // closed.
        settle();
        assertFalse(term.isFinishing());
    }

    @Test
    public void emptyAnswersLeaveTheLoanScreensOpen() throws Exception {
        zhangWei();
        // All three screens are opened before the empty answers start, so their loads and their
        // prefilled forms work normally.
        Activity work = tile(R.id.bus_aa), info = tile(R.id.bus_cd), first = tile(R.id.bus_cc);
        shown(work, R.id.wi_ll);
        shown(info, R.id.AllLoanInf_gone);
        Activity way = open(info, R.id.allLoanInfo_submit);
        type(way, R.id.et_reway_b, "减轻后期负担");
        sms(way, R.id.tv_reway_d, R.id.et_reway_c);
        info = tile(R.id.bus_cf);
        shown(info, R.id.AllLoanInf_gone);
        Activity term = open(info, R.id.allLoanInfo_submit);
        type(term, R.id.et_date_b, "" + (repaid() + 240) / 2);
        type(term, R.id.et_date_c, "缩短还款年限");
        sms(term, R.id.tv_date_send, R.id.et_date_checkcode);
        shown(first, R.id.ll_gone_fr);
        click(first.findViewById(R.id.ll_hxlx_fr));
        // Option 0 repays everything, so no amount or second picker is needed to reach the submit
        // screen.
        pick(0);
        Activity second = open(first, R.id.tv_next_fr);
        shown(second, R.id.ll_gone_sec);
        type(second, R.id.et_hkyy_sec, "一次结清");
        Activity submit = open(second, R.id.tv_next_sec);
        sms(submit, R.id.et_send, R.id.et_checkcode);
        try (AutoCloseable r = replying("")) {
            click(work.findViewById(R.id.wk_submit));
            click(way.findViewById(R.id.tv_reway_e));
            click(term.findViewById(R.id.tv_date_submit));
            click(submit.findViewById(R.id.tv_submit));
            // These screens start loading while the answers are empty, so their sections should
            // never turn visible.
            Activity[] loading = {tile(R.id.bus_aa), tile(R.id.bus_cc), open(first, R.id.tv_next_fr)};
            // Nothing positive marks an empty answer, so the test waits a fixed time before
            // checking.
            aWhile(1000);
            assertEquals(View.GONE, loading[0].findViewById(R.id.wi_ll).getVisibility());
            assertEquals(View.GONE, loading[1].findViewById(R.id.ll_gone_fr).getVisibility());
            assertEquals(View.GONE, loading[2].findViewById(R.id.ll_gone_sec).getVisibility());
        }
        // No submit made during the empty answers closes its screen.
        for (Activity a : new Activity[]{work, way, term, submit}) {
            assertFalse(a.isFinishing());
        }
    }

    @Test
    public void methodChangeNeedsAReasonAndACode() throws Exception {
        zhangWei();
        Activity info = tile(R.id.bus_cd);
        shown(info, R.id.AllLoanInf_gone);
        Activity way = open(info, R.id.allLoanInfo_submit);
        click(way.findViewById(R.id.tv_reway_e));
        assertEquals("请输入变更原因", toast());
        type(way, R.id.et_reway_b, "减轻后期负担");
        click(way.findViewById(R.id.tv_reway_e));
        assertEquals("请输入短信验证码", toast());
        assertFalse(way.isFinishing());
    }

    @Test
    public void workInformationNeedsItsRequiredFields() throws Exception {
        zhangWei();
        Activity work = tile(R.id.bus_aa);
        shown(work, R.id.wi_ll);
        type(work, R.id.wk_jtzz, "");
        click(work.findViewById(R.id.wk_submit));
        assertEquals("您还有未选择和未填写的内容", toast());

        // the phone is not required; the gateway's refusal keeps the screen open
        type(work, R.id.wk_jtzz, "北京市东城区示例路1号");
        // The landline may be empty; the 4-digit postcode passes the screen and is refused in the
        // answer, shown asynchronously.
        type(work, R.id.wk_gddhhm, "");
        type(work, R.id.wk_yzbm, "1000");
        click(work.findViewById(R.id.wk_submit));
        until(() -> "邮政编码应为6位数字".equals(toast()));
        assertFalse(work.isFinishing());
    }
}
