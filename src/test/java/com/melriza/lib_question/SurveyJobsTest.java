/*
 * Tests for the questionnaire screens, driven through their views with helpers inherited from
 * AppHost. surveys() logs in and opens the survey tile, then waits for the first page of rows.
 * openFirst taps the open row and waits until the form has built the given number of question
 * views. option and input reach into those question views by index, and submit taps the button and
 * returns whatever toast is showing at that moment. The main field lets a test that calls
 * surveys() twice reuse one login.
 */
package com.melriza.lib_question;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.melriza.jyfund.AppHost;
import com.melriza.jyfund.MainActivity;
import com.melriza.lib_base.refresh.TwinklingRefreshLayout;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SurveyJobsTest extends AppHost {
    /**
     * JUnit creates a new test instance for each test method, so this cache lasts for one test
     * only and each test logs in at most once through surveys().
     */
    private MainActivity main;

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static View row(RecyclerView list, int i) {
        // findViewHolderForAdapterPosition gives null for a position that has no laid-out holder,
        // so only on-screen rows can be asked for; any other row throws NullPointerException here.
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static void assertRow(RecyclerView list, int i, String title, String state) {
        assertEquals(title, text(row(list, i).findViewById(R.id.wjdc_title)));
        assertEquals(state, text(row(list, i).findViewById(R.id.wjdc_zt)));
    }

    /** Opens 问卷调查 from the convenience tab (logged in as 张伟 once) and waits for its first page. */
    private RecyclerView surveys() throws Exception {
        if (main == null) {
            main = logIn("110101198503120017", "13800138001", "123456");
        }
        final RecyclerView list = (RecyclerView) open(main, 3, com.melriza.jyfund.R.id.bm_g).findViewById(R.id.dcwj_rc);
        // The first page holds exactly 10 surveys. The paging test expects 12 after load-more, so
        // the second page adds 2.
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        return list;
    }

    /** Opens the open questionnaire (first row) and waits for its questions. */
    private static DCWJB_Activity openFirst(RecyclerView list, int questions) throws Exception {
        click(row(list, 0).findViewById(R.id.dcwj_item_ll));
        final DCWJB_Activity form = (DCWJB_Activity) next((Activity) list.getContext());
        // The caller must pass the exact question count (4 for the service survey, 1 for the usage
        // survey); any other number never satisfies the wait.
        until(() -> ((ViewGroup) form.findViewById(R.id.dcwjb_listview)).getChildCount() == questions);
        return form;
    }

    /** Child i of the options group of question q. */
    private static View option(DCWJB_Activity form, int q, int id, int i) {
        // Questions are direct children of dcwjb_listview in display order, so q is the question's
        // position in the form.
        View question = ((ViewGroup) form.findViewById(R.id.dcwjb_listview)).getChildAt(q);
        // The group id depends on the question's kind: item_a_rg for the single-choice first
        // question, item_d_ll for the multi-choice one.
        return ((ViewGroup) question.findViewById(id)).getChildAt(i);
    }

    private static EditText input(DCWJB_Activity form, int q, int id) {
        return (EditText) ((ViewGroup) form.findViewById(R.id.dcwjb_listview)).getChildAt(q).findViewById(id);
    }

    private static String submit(DCWJB_Activity form) {
        click(form.findViewById(R.id.dcwjb_submit));
        // The toast is read straight after the click, which suits validation messages. The success
        // toast is awaited with until instead.
        return toast();
    }

    @Test
    public void surveysArePagedAFinishedOneIsRefusedAndAnAnsweredOneShowsAsDone() throws Exception {
        final RecyclerView list = surveys();
        assertRow(list, 0, "住房公积金服务满意度调查", "进行中");
        assertRow(list, 1, "网上业务大厅使用调查", "已结束");
        assertRow(list, 2, "贷款政策知晓度调查", "未开始");
        ((TwinklingRefreshLayout) ((DCWJActivity) list.getContext()).findViewById(R.id.dcwj_twink)).startLoadMore();
        until(() -> list.getAdapter().getItemCount() == 12);

        // Row 1 is the finished survey, so tapping it only shows a toast and opens no form.
        click(row(list, 1).findViewById(R.id.dcwj_item_ll));
        assertEquals("调查问卷已结束", toast());

        DCWJB_Activity form = openFirst(list, 4);
        assertEquals("住房公积金服务满意度调查", text(form.findViewById(R.id.dcwjb_title)));
        // Both date labels end with a trailing space, which the expected strings must keep.
        assertEquals("开始时间：2019-12-01 ", text(form.findViewById(R.id.dcwjb_timea)));
        assertEquals("结束时间：2099-12-31 ", text(form.findViewById(R.id.dcwjb_timeb)));
        assertEquals("请根据您的办事体验如实填写。", text(form.findViewById(R.id.dcwjb_title_a)));
        assertEquals("满意", text(option(form, 0, R.id.item_a_rg, 0)));
        assertEquals("您办理过哪些业务(多选)", text(((ViewGroup) form.findViewById(R.id.dcwjb_listview)).getChildAt(1).findViewById(R.id.item_d_title)));
        click(option(form, 0, R.id.item_a_rg, 0));
        click(option(form, 1, R.id.item_d_ll, 0));
        click(option(form, 1, R.id.item_d_ll, 1));
        input(form, 2, R.id.item_b_input).setText("示例科技有限公司");
        input(form, 3, R.id.item_c_input).setText("希望增加自助设备。");
        click(form.findViewById(R.id.dcwjb_submit));
        until(() -> "提交成功，得分10分".equals(toast()));
        // A successful submit closes the form.
        assertTrue(form.isFinishing());

        // Reopening the list reuses the cached login. The survey just answered now shows 已完成 and
        // refuses to open again.
        RecyclerView again = surveys();
        assertRow(again, 0, "住房公积金服务满意度调查", "已完成");
        click(row(again, 0).findViewById(R.id.dcwj_item_ll));
        assertEquals("调查问卷已完成", toast());
    }

    @Test
    public void everyQuestionMustBeAnsweredAndTheScoreIsTheSumOfTheChosenOptions() throws Exception {
        DCWJB_Activity form = openFirst(surveys(), 4);
        // Each submit reports only the first unanswered question in order, so the answers are
        // filled in one question at a time.
        assertEquals("请选择您对窗口服务是否满意", submit(form));
        click(option(form, 0, R.id.item_a_rg, 1));
        assertEquals("请选择您办理过哪些业务", submit(form));
        click(option(form, 1, R.id.item_d_ll, 0));
        // Tapping the same multi-choice option twice deselects it, so the next submit still
        // complains about question 1.
        click(option(form, 1, R.id.item_d_ll, 0));
        assertEquals("请选择您办理过哪些业务", submit(form));
        click(option(form, 1, R.id.item_d_ll, 1));
        click(option(form, 1, R.id.item_d_ll, 2));
        assertEquals("请输入您的工作单位", submit(form));
        input(form, 2, R.id.item_b_input).setText("示例科技有限公司");
        assertEquals("请输入您的意见和建议", submit(form));
        input(form, 3, R.id.item_c_input).setText("无");
        submit(form);
        // With option 1 on question 0 and options 1 and 2 on question 1, the score is 6. With
        // options 0, 0 and 1 in the first test, it is 10.
        until(() -> "提交成功，得分6分".equals(toast()));
    }

    @Test
    public void theUsageSurveyTileListsTheUsageSurveysWithTheirStatesAndAnOpenOneIsAnswered() throws Exception {
        // This test does not go through surveys(), so it logs in itself and opens a different tile
        // whose list id is dcwja_rc.
        final RecyclerView list = (RecyclerView) open(logIn("110101198503120017", "13800138001", "123456"), 3,
                com.melriza.jyfund.R.id.bm_e).findViewById(R.id.dcwja_rc);
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertRow(list, 0, "手机APP使用情况调查", "进行中");
        assertRow(list, 1, "网点自助终端使用情况调查", "已结束");
        click(row(list, 1).findViewById(R.id.dcwj_item_ll));
        assertEquals("调查问卷已结束", toast());

        // The usage survey opens the same form screen, with a single question.
        DCWJB_Activity form = openFirst(list, 1);
        click(option(form, 0, R.id.item_a_rg, 0));
        click(form.findViewById(R.id.dcwjb_submit));
        until(() -> "提交成功，得分2分".equals(toast()));
    }
}
