/*
 * Robolectric tests of leaving an online message, browsing the message history by kind and saving
 * message-channel switches, each run as a test user logged in through AppHost. openOnline logs in,
 * opens the message screen and waits for its token toast before any field is filled; firstRow
 * reads the first row of a history tab through the history activity's data_frg fragment list once
 * that list has children.
 */
package com.melriza.lib_online;

import android.app.AlertDialog;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import com.melriza.jyfund.AppHost;
import com.melriza.jyfund.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OnlineJobsTest extends AppHost {

    /**
     * Casts without checking, so it is only used on views that are TextViews.
     */
    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** Logs 张伟 in and opens 在线留言 from the home screen's tile. */
    private OnlineActivity openOnline() throws Exception {
        // Logs in with the first test user's ID number, phone and password; the screens below show
        // that user's name and masked numbers.
        MainActivity main = logIn("110101198503120017", "13800138001", "123456");
        click(main.findViewById(com.melriza.jyfund.R.id.homeTab_d));
        OnlineActivity online = (OnlineActivity) next(main);
        // Waiting for the token toast makes sure the screen's token request has completed before
        // the tests type or submit.
        until(() -> "令牌获取成功".equals(toast()));
        return online;
    }

    /** The first row of history tab i (after its list arrived). */
    private static View firstRow(OnlHistoryActivity history, int i) throws Exception {
        final RecyclerView list = (RecyclerView) history.data_frg.get(i).getView().findViewById(R.id.history_rec);
        // An empty tab also yields a child, the empty view, so this wait is met for tabs without
        // messages as well.
        until(() -> list.getChildCount() > 0);
        return list.getChildAt(0);
    }

    @Test
    public void leavesAMessageOfAChosenKindAndSeesItInItsHistoryTab() throws Exception {
        OnlineActivity online = openOnline();
        assertEquals("张伟", text(online.findViewById(R.id.onl_aaa)));
        assertEquals("138****8001", text(online.findViewById(R.id.onl_b)));

        click(online.findViewById(R.id.onl_a));
        // The kind picker is a list dialog; item 2 is the complaint kind, which later selects
        // history tab 2.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
        assertEquals("投诉", text(online.findViewById(R.id.onl_a)));
        type(online, R.id.onl_d, "窗口等候时间过长");
        type(online, R.id.onl_e, "提取业务排队等候了两个小时。");
        // The counter shows 400 minus the content length: the content here has 14 characters, so
        // 400 − 14 = 386.
        assertEquals("还可输入386字", text(online.findViewById(R.id.onl_size)));
        click(online.findViewById(R.id.onl_submit));
        until(() -> "留言成功，请等待回复".equals(toast()));

        final OnlHistoryActivity history = (OnlHistoryActivity) next(online);
        until(() -> history.findViewById(R.id.tabLayout).isShown());
        // After submitting, the history opens on the tab of the kind just chosen (index 2).
        assertEquals(2, ((android.support.v4.view.ViewPager) history.findViewById(R.id.viewPager)).getCurrentItem());
        View row = firstRow(history, 2);
        assertEquals("窗口等候时间过长", text(row.findViewById(R.id.his_item_title)));
        assertEquals("提取业务排队等候了两个小时。", text(row.findViewById(R.id.his_item_content)));
        assertEquals("未回复", text(row.findViewById(R.id.his_item_isreturn)));
    }

    @Test
    public void historyListsThePersonsMessagesByKindAndOpensAReply() throws Exception {
        OnlineActivity online = openOnline();
        click(online.findViewById(R.id.onl_history));
        final OnlHistoryActivity history = (OnlHistoryActivity) next(online);
        until(() -> history.findViewById(R.id.tabLayout).isShown());
        TabLayout tabs = (TabLayout) history.findViewById(R.id.tabLayout);
        String[] titles = new String[tabs.getTabCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = tabs.getTabAt(i).getText().toString();
        }
        assertEquals(Arrays.asList("建议", "咨询", "投诉", "表扬"), Arrays.asList(titles));

        View advice = firstRow(history, 0);
        assertEquals("希望开通周末服务", text(advice.findViewById(R.id.his_item_title)));
        // The expected time text ends with a space, and the assertion compares it exactly.
        assertEquals("2019-12-05 ", text(advice.findViewById(R.id.his_item_time)));
        assertEquals("未回复", text(advice.findViewById(R.id.his_item_isreturn)));
        click(advice.findViewById(R.id.his_item_see));
        // No dialog has been shown in this test yet, so a null latest dialog means tapping an
        // unanswered message opens nothing.
        assertNull(ShadowDialog.getLatestDialog());

        View consult = firstRow(history, 1);
        assertEquals("点击查看回复 >", text(consult.findViewById(R.id.his_item_isreturn)));
        assertEquals("2019-11-03 09:00:00", text(consult.findViewById(R.id.his_item_retime)));
        click(consult.findViewById(R.id.his_item_see));
        AlertDialog reply = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("回复内容", shadowOf(reply).getTitle().toString());
        assertEquals("请携带身份证、购房合同及购房发票原件到任一网点办理。", shadowOf(reply).getMessage().toString());

        // 李娜's complaint is not his: the complaints tab shows the empty view.
        assertTrue(firstRow(history, 2).findViewById(R.id.kongview_text) != null);
    }

    @Test
    public void aMessageNeedsKindTitleAndContentOfAtMost400Characters() throws Exception {
        OnlineActivity online = openOnline();
        type(online, R.id.onl_d, "标题");
        // Three spaces count as empty content: submitting is refused here, and again at the second
        // submit after a kind is chosen.
        type(online, R.id.onl_e, "   ");
        click(online.findViewById(R.id.onl_submit));
        assertEquals("还有未输入和未选择项,请检查后再提交", toast());

        click(online.findViewById(R.id.onl_a));
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        click(online.findViewById(R.id.onl_submit));
        assertEquals("还有未输入和未选择项,请检查后再提交", toast());

        char[] long401 = new char[401];
        Arrays.fill(long401, '字');
        type(online, R.id.onl_e, new String(long401));
        // 401 characters is one over the 400 limit, so the counter reports an excess of 1 and
        // submitting is refused with a toast.
        assertEquals("字数超限:1字", text(online.findViewById(R.id.onl_size)));
        click(online.findViewById(R.id.onl_submit));
        assertEquals("字数不能超过400字", toast());
        settle();
        // No screen was started, so none of the refused submits reached the history screen.
        assertNull(shadowOf(online).getNextStartedActivity());
    }

    @Test
    public void aChannelSwitchIsSavedAtTheGatewayAndShownOnReopening() throws Exception {
        final MainActivity main = logIn("110101198503120017", "13800138001", "123456");
        final MessageSettingActivity settings = (MessageSettingActivity) open(main, 4, com.melriza.jyfund.R.id.tv_ct_xxqdsz);
        until(() -> settings.findViewById(R.id.mstt_all).isShown());
        assertEquals("张伟", text(settings.findViewById(R.id.mst_a)));
        assertEquals("110***********0017", text(settings.findViewById(R.id.mst_b)));
        SwitchCompat app = (SwitchCompat) settings.findViewById(R.id.mstt_app);
        SwitchCompat wx = (SwitchCompat) settings.findViewById(R.id.mstt_wx);
        assertTrue(app.isChecked());
        assertFalse(wx.isChecked());

        // Turning on the second channel sends the change to the gateway; the success toast
        // confirms the save.
        click(wx);
        until(() -> "设置成功".equals(toast()));

        // Reopening the settings screen reloads the switches, so both being checked proves the
        // change was stored rather than only shown.
        final MessageSettingActivity again = (MessageSettingActivity) open(main, com.melriza.jyfund.R.id.tv_ct_xxqdsz);
        until(() -> again.findViewById(R.id.mstt_all).isShown());
        assertTrue(((SwitchCompat) again.findViewById(R.id.mstt_app)).isChecked());
        assertTrue(((SwitchCompat) again.findViewById(R.id.mstt_wx)).isChecked());
    }
}
