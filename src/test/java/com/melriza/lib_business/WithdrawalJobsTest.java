/*
 * Robolectric tests drive the withdrawal flows (house purchase, rent, loan repayment and
 * retirement) from a business-hall tile through the amount and payee screens, the materials list
 * with its picture uploads, and the SMS-confirmed submission, then check the application query and
 * its filters. Each step reaches the next screen by taking the activity the previous one started:
 * opened waits for it, next takes it at once. Finished screens hand their results back through
 * giveBack. Lists are read by building every adapter row into text, so the assertions compare
 * plain strings. Several tests depend on earlier steps in the same test changing what later
 * answers show, such as a lowered balance or a house with nothing left to withdraw.
 */
package com.melriza.lib_business;

import android.app.Activity;
import android.app.AlertDialog;
import android.Manifest;
import android.app.DatePickerDialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.melriza.jyfund.AppHost;
import com.melriza.jyfund.MainActivity;
import com.melriza.lib_base.https.utils.cipher.AES;
import com.melriza.lib_business.classpage.Json_Ltxtq_submit;
import com.melriza.lib_business.classpage.UpImage;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.awt.image.BufferedImage;
import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import javax.imageio.ImageIO;

public class WithdrawalJobsTest extends AppHost {
    /**
     * Login values shared by every test; ZW_TEL is also the number each SMS code is requested for,
     * and the screens show it masked.
     */
    private static final String ZW = "110101198503120017", ZW_TEL = "13800138001";

    /**
     * JUnit builds a fresh instance for each test, so this starts false in every test; after the
     * first tile call, later calls relaunch MainActivity instead of logging in again.
     */
    private boolean loggedIn;

    /** Logs 张伟 in (once), opens the business hall and taps the tile; gives the screen it opens. */
    private Activity tile(int id) throws Exception {
        MainActivity main = loggedIn ? launch(MainActivity.class) : logIn(ZW, ZW_TEL, "123456");
        loggedIn = true;
        ((TabLayout) main.findViewById(R.id.main_tabs)).getTabAt(1).select();
        // Tab 1 holds the tiles; the id picks which tile is clicked, and next gives the screen
        // that click started.
        click(main.findViewById(id));
        return next(main);
    }

    /** The screen this one opens once the gateway has answered. */
    private static Activity opened(final Activity from) throws Exception {
        // peekNextStartedActivity leaves the intent queued, so next can still take it once it
        // appears; the wait matters because these screens start the next one only after the
        // gateway has answered.
        until(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from);
    }

    /** The rows of a title/info list as "title=info" lines. */
    private static String rows(Activity a, int list) {
        ListView lv = (ListView) a.findViewById(list);
        StringBuilder sb = new StringBuilder();
        ListAdapter ad = lv.getAdapter();
        // A list with no adapter yet yields an empty string, which callers such as the detail test
        // use to wait for rows to arrive.
        for (int i = 0; ad != null && i < ad.getCount(); i++) {
            // Passing null as the recycled view makes the adapter build a fresh row for every
            // position, independent of what is laid out on screen.
            View row = ad.getView(i, null, lv);
            sb.append(text(row, R.id.name_info_name)).append('=').append(text(row, R.id.name_info_info)).append('\n');
        }
        return sb.toString();
    }

    /** The 账户余额 row of a title/info list. */
    private static String balance(Activity a, int list) {
        // (?s) lets .* cross line breaks, and the greedy leading .* lands on the last 账户余额 row;
        // for "x=1\n账户余额=50000.00\n" the result is "50000.00". With no such row the pattern does
        // not match, and the whole rows text comes back unchanged.
        return rows(a, list).replaceAll("(?s).*账户余额=([0-9.]+).*", "$1");
    }

    /** Opens the list picker of the view and taps the item with this label. */
    private static void pick(Activity a, int id, String label) {
        click(a.findViewById(id));
        // The picker is expected to be the newest dialog; the cast fails if the click showed
        // something other than an AlertDialog.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ListAdapter items = d.getListView().getAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            // Items are matched by their toString, so the label must equal the shown text exactly.
            if (label.equals(items.getItem(i).toString())) {
                shadowOf(d).clickOnItem(i);
                return;
            }
        }
        // Reaching here means the dialog lacked the label, and the error names it.
        throw new AssertionError("no item " + label);
    }

    /**
     * Opens the date picker of the view and confirms the given day; m is the calendar month from 1
     * to 12.
     */
    private static void date(Activity a, int id, int y, int m, int d) {
        click(a.findViewById(id));
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0, so 2020, 3, 15 becomes updateDate(2020, 2, 15),
        // which the purchase test reads back as 2020-03-15.
        dialog.updateDate(y, m - 1, d);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The rows of the application list as "title|state|date" lines (the footer and empty view have none). */
    @SuppressWarnings("unchecked")
    private static String applications(Activity a) {
        RecyclerView rc = (RecyclerView) a.findViewById(R.id.rc_sb);
        RecyclerView.Adapter<RecyclerView.ViewHolder> ad = rc.getAdapter();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < ad.getItemCount(); i++) {
            // Each position gets a holder for its own view type and is bound directly, so footers
            // and empty views go through the same path and are filtered below.
            RecyclerView.ViewHolder vh = ad.onCreateViewHolder(rc, ad.getItemViewType(i));
            ad.onBindViewHolder(vh, i);
            // Only item rows carry the title view; the footer and empty view lack it and add
            // nothing.
            if (vh.itemView.findViewById(R.id.sb_item_title) != null) {
                // The date text is cut to its first ten characters, the yyyy-MM-dd part the tests
                // compare against; a shorter text would throw StringIndexOutOfBoundsException.
                sb.append(text(vh.itemView, R.id.sb_item_title)).append('|').append(text(vh.itemView, R.id.sb_item_c))
                        .append('|').append(text(vh.itemView, R.id.sb_item_d).substring(0, 10)).append('\n');
            }
        }
        return sb.toString();
    }

    /** The list screen's rows as "name info" lines. */
    private static String materials(Activity list) {
        ListView lv = (ListView) list.findViewById(R.id.upload_lv);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            // A visible up_item_xx marker prints as a leading "*". So "*身份证 去上传" is a marked row
            // and "租赁合同 去上传" an unmarked one, and the tests upload the marked rows before
            // submitting.
            sb.append(row.findViewById(R.id.up_item_xx).getVisibility() == View.VISIBLE ? "*" : "")
                    .append(text(row, R.id.up_item_name)).append(' ').append(text(row, R.id.up_item_info)).append('\n');
        }
        return sb.toString();
    }

    private static void tap(AbsListView lv, int position) {
        // The item view is built fresh and its position doubles as the id; idling the main looper
        // then runs whatever the click posted, such as a dialog or a started screen.
        lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A small JPEG such as the camera or the gallery hands back. */
    private static File photo(File file) throws Exception {
        // mkdirs makes sure the folder of the camera path exists before writing; for a temp file
        // it already does.
        file.getParentFile().mkdirs();
        // An all-black 64 by 48 RGB image written as JPEG is enough for the screen to read and
        // upload.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    /**
     * The device's media store as the app expects it (it registers the camera's file by its path,
     * which the host's media store refuses): each insert gets the next id.
     */
    public static class DeviceMedia extends ContentProvider {
        /**
         * Count of inserts so far, never reset within one provider instance.
         */
        private int rows;

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The pre-increment makes the first insert return the uri with id 1 appended, the
            // second with id 2.
            return ContentUris.withAppendedId(uri, ++rows);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    /** In the picture screen: the gallery (item 1) or the camera (item 0) hands back a picture, which is uploaded. */
    private void addPicture(final UploadeImageActivity img, int source) throws Exception {
        // The count is taken first, and the last cell is tapped because, as the camera-and-gallery
        // test shows, it is the default ic_moren cell that sits behind the pictures.
        final int before = img.upimageGv.getAdapter().getCount();
        tap(img.upimageGv, before - 1);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(source);
        // The chooser starts the gallery or camera for a result; taking it from the started list
        // too keeps later assertNull checks on getNextStartedActivity from seeing this intent.
        ShadowActivity.IntentForResult asked = shadowOf(img).getNextStartedActivityForResult();
        shadowOf(img).getNextStartedActivity();
        Intent back = null;
        if (source == 1) {
            assertEquals(Intent.ACTION_PICK, asked.intent.getAction());
            back = new Intent().setData(Uri.fromFile(photo(File.createTempFile("pick", ".jpg"))));
        } else {
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.intent.getAction());
            // For the camera no intent comes back; the JPEG is written at the path the screen
            // chose in mImagePath, which it then reads after RESULT_OK.
            photo(new File(img.mImagePath));
        }
        // Delivering the result with the original request intent lets the screen match its
        // request; back stays null for the camera.
        shadowOf(img).receiveResult(asked.intent, Activity.RESULT_OK, back);
        // The upload completes asynchronously, so the test waits until the grid has exactly one
        // more cell.
        until(() -> img.upimageGv.getAdapter().getCount() == before + 1);
    }

    /** Opens the material of this row, uploads a picture from the gallery and goes back to the list. */
    private void upload(Activity list, int row) throws Exception {
        // Granting these runtime permissions up front keeps the screen from stopping at a
        // permission request before the chooser.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap((ListView) list.findViewById(R.id.upload_lv), row);
        UploadeImageActivity img = (UploadeImageActivity) next(list);
        addPicture(img, 1);
        giveBack(list, img);
    }

    /** Hands the result of a finished screen back to the one that started it. */
    private static void giveBack(Activity to, Activity from) {
        // Clicking header_left has to finish the screen, as the assert checks; only then are its
        // result code and intent final.
        click(from.findViewById(R.id.header_left));
        assertTrue(from.isFinishing());
        // receiveResult needs the intent that started the screen, so from.getIntent() stands for
        // the request, with the result code and data the finished screen set.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** Uploads the required materials (rows), submits with the SMS code and gives the dialog shown. */
    private AlertDialog submit(Activity list, int... rows) throws Exception {
        for (int row : rows) {
            upload(list, row);
        }
        click(list.findViewById(R.id.upload_submit));
        final Activity confirm = next(list);
        // The code sms gives for ZW_TEL through the et_send control is typed into et_checkcode
        // before tapping submit.
        type(confirm, R.id.et_checkcode, sms(confirm, R.id.et_send, ZW_TEL));
        click(confirm.findViewById(R.id.tv_submit));
        // The wait ends only on a showing AlertDialog whose positive button reads 去查询, which tells
        // the success dialog apart from any earlier dialog.
        until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).getText().toString().equals("去查询"));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(AlertDialog d) {
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }


    /** 购房提取: basics shown, the house details with the pickers, then the gateway's calculation. */
    private Activity purchase() throws Exception {
        final Activity gftq = tile(R.id.bus_ba);
        // The fields are typed only once fgtq_gone is shown; every *_gone container in these tests
        // is waited for the same way before its screen is used.
        until(() -> gftq.findViewById(R.id.fgtq_gone).isShown());
        type(gftq, R.id.fgtq_fwzj, "30000");
        type(gftq, R.id.fgtq_fwdz, "示例市中山路1号");
        type(gftq, R.id.fgtq_cqzh, "鲁(2020)0001");
        type(gftq, R.id.fgtq_gfhth, "HT-01");
        type(gftq, R.id.fgtq_gffph, "FP-01");
        type(gftq, R.id.fgtq_qswszh, "QS-01");
        // The house type goes through the list picker by label and the purchase date through the
        // date picker; the test later reads them back as 二手房 and 2020-03-15.
        pick(gftq, R.id.fgtq_fwlx, "二手房");
        date(gftq, R.id.fgtq_gfrq, 2020, 3, 15);
        // Tapping next does not return the next screen; callers take it with opened, since it
        // starts only after the calculation answer.
        click(gftq.findViewById(R.id.fgtq_next));
        return gftq;
    }

    /** Fills the payee screen (amount when amountId != 0, bank when given, account) and taps on. */
    private void payee(Activity a, int amountId, String amount, int bankId, String bank, int accountId, String account,
                       int button) throws Exception {
        // Zero as amountId skips the amount, for payee screens that take the amount elsewhere or
        // need none.
        if (amountId != 0) {
            type(a, amountId, amount);
        }
        // A null bank leaves the bank field untouched, which the limit test uses to retry only the
        // amount.
        if (bank != null) {
            pick(a, bankId, bank);
        }
        type(a, accountId, account);
        click(a.findViewById(button));
    }

    private static Activity materialsOf(Activity from) throws Exception {
        final Activity list = opened(from);
        // upload_ll_gone showing marks the materials list as loaded, and the helpers read its rows
        // only after that.
        until(() -> list.findViewById(R.id.upload_ll_gone).isShown());
        return list;
    }

    @Test
    public void homePurchaseWithdrawalGoesFromTheHouseThroughTheMaterialsToSubmission() throws Exception {
        Activity gftq = purchase();
        String basics = rows(gftq, R.id.fgtq_jbxx);
        // 证件号码 is expected masked between its first three and last four characters, and the
        // balance row must end in exactly two decimals.
        assertTrue(basics, basics.contains("姓名=张伟") && basics.contains("证件号码=110***********0017")
                && basics.matches("(?s).*账户余额=[0-9]+\\.[0-9]{2}\n.*"));
        assertEquals("二手房", text(gftq, R.id.fgtq_fwlx));
        assertEquals("2020-03-15", text(gftq, R.id.fgtq_gfrq));
        Activity second = opened(gftq);
        String info = rows(second, R.id.Sgftq_tqxx);
        // 30000.00 matches the price typed in purchase(), and no 本次最高可提取金额 row may appear for this
        // kind.
        assertTrue(info, info.contains("本房剩余可提取金额=30000.00") && !info.contains("本次最高可提取金额"));
        assertEquals("张伟", text(second, R.id.Sgftq_skhm));
        payee(second, R.id.Sgftq_bctqje, "30000", R.id.Sgftq_skyh, "中国工商银行", R.id.Sgftq_skzh, "6222021234567890123", R.id.Sgftq_next);
        Activity list = materialsOf(second);
        // Two rows are marked, so submit uploads rows 0 and 1; the third row stays without an
        // upload.
        assertEquals("*身份证 去上传\n*购房合同 去上传\n购房发票 去上传\n", materials(list));
        assertEquals("购房提取提交成功!", message(submit(list, 0, 1)));

        // The whole price of this house is withdrawn now; the gateway gives nothing more for it.
        gftq = purchase();
        // Withdrawing the whole 30000 left nothing for this house, so the second calculation
        // answers with a toast and starts no screen.
        until(() -> "已无可提取金额".equals(toast()));
        assertNull(shadowOf(gftq).getNextStartedActivity());
    }

    @Test
    public void rentWithdrawalCalculatesFromTheRentAndSubmits() throws Exception {
        final Activity zftq = tile(R.id.bus_bb);
        until(() -> zftq.findViewById(R.id.ll_zfTq_gone).isShown());
        assertTrue(rows(zftq, R.id.lv_zfTq_a).contains("手机号码=138****8001"));
        // The balance is read before withdrawing, so the later account query can be compared
        // against it.
        BigDecimal balance = new BigDecimal(balance(zftq, R.id.lv_zfTq_a));
        pick(zftq, R.id.tv_zfTq_choice, "按实际租金提取");
        assertTrue(zftq.findViewById(R.id.ll_zfTq_zuJ).isShown());
        type(zftq, R.id.tv_zfTq_zuJ, "1800");
        click(zftq.findViewById(R.id.tv_zfTq_jiSuAn));
        Activity sub = opened(zftq);
        String info = rows(sub, R.id.lv_zfTqSu);
        // 21600.00 is twelve times the 1800 rent typed; the row list must carry the balance read
        // earlier and no 首次提取 row.
        assertTrue(info, info.contains("本次可提取金额=21600.00") && info.contains("与本人关系=本人")
                && info.contains("账户余额=" + balance) && !info.contains("首次提取"));
        payee(sub, 0, null, R.id.tv_zfTqSu_bankName, "中国工商银行", R.id.Et_zfTqSu_Account, "6222021234567890123", R.id.tv_zfTqSu_Submit);
        Activity list = materialsOf(sub);
        assertEquals("*身份证 去上传\n租赁合同 去上传\n", materials(list));
        assertEquals("租房提取提交成功!", message(submit(list, 0)));

        // The amount has left the balance the account query shows.
        final Activity basic = tile(R.id.bus_da);
        until(() -> basic.findViewById(R.id.ll_baseInfo).isShown());
        // For a balance of 50000.00 the query must now show 28400.00; subtract keeps two decimals,
        // so the strings compare exactly.
        assertEquals(balance.subtract(new BigDecimal("21600")).toPlainString(), balance(basic, R.id.lv_baseInfo_a));
    }

    @Test
    public void loanRepaymentAndRetirementWithdrawalsReachSubmission() throws Exception {
        final Activity loan = tile(R.id.bus_bc);
        assertEquals("还贷提取", text(loan, R.id.header_title));
        until(() -> loan.findViewById(R.id.ll_ltXtq_gone).isShown());
        String info = rows(loan, R.id.lv_ltXtq_b);
        assertTrue(info, info.contains("房屋类型=商品房") && info.contains("贷款类型=公积金贷款"));
        // The loan screen keeps its first list hidden and shows the balance in lv_ltXtq_b.
        assertFalse(loan.findViewById(R.id.lv_ltXtq_a).isShown());
        // what is left after the amount typed
        BigDecimal balance = new BigDecimal(balance(loan, R.id.lv_ltXtq_b));
        type(loan, R.id.et_ltXtq_je, "20000");
        // et_ltXtq_je_a is expected to show the balance minus the typed amount, e.g. 50000.00
        // minus 20000 gives 30000.00.
        String left = balance.subtract(new BigDecimal("20000")).toPlainString();
        assertEquals(left, text(loan, R.id.et_ltXtq_je_a));
        payee(loan, 0, null, R.id.lv_ltXtq_bankName, "中国工商银行", R.id.lv_ltXtq_Acc, "6222021234567890123", R.id.lv_ltXtq_Next);
        Activity list = materialsOf(loan);
        assertEquals("*身份证 去上传\n还款凭证 去上传\n", materials(list));
        assertEquals("还贷提取提交成功!", message(submit(list, 0)));

        final Activity retire = tile(R.id.bus_bd);
        until(() -> retire.findViewById(R.id.ll_ltXtq_gone).isShown());
        // The retirement screen opens with a notice dialog that is dismissed before its rows are
        // read.
        AlertDialog tip = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("特殊工种提前退休的职工请到中心柜台办理", message(tip));
        click(tip.getButton(DialogInterface.BUTTON_POSITIVE));
        // The balance shown here is the one left after the loan withdrawal above, so the two flows
        // in this test must run in this order.
        assertTrue(rows(retire, R.id.lv_ltXtq_a).contains("账户余额=" + left));
        // For retirement the second list has exactly one row, and its amount is the whole
        // remaining balance.
        assertEquals("本次提取金额=" + left + "\n", rows(retire, R.id.lv_ltXtq_b));
        // 结转余额, 本年增加 and 利息 since the last 30 June, from the seed: 1440.00 each 15th from 2016-03-15 and
        // today's -20000.00 (unless today is 30 June), 1.50% a year of 360 days on each amount for its days
        LocalDate today = LocalDate.now(), june = LocalDate.of(today.getYear(), 6, 30);
        // june is the latest 30 June not after today: on 2024-03-01 it is 2023-06-30, on
        // 2024-08-10 it is 2024-06-30.
        june = june.isAfter(today) ? june.minusYears(1) : june;
        // When today is 30 June, today is not after june, so in starts at zero, no deposit passes
        // the filter below, and amountDays stays zero.
        BigDecimal in = today.isAfter(june) ? new BigDecimal("-20000.00") : BigDecimal.ZERO, amountDays = BigDecimal.ZERO;
        // Deposits repeat on the 15th of each month from 2016-03-15 through today; only those
        // after june enter this year's increase.
        for (LocalDate d = LocalDate.of(2016, 3, 15); !d.isAfter(today); d = d.plusMonths(1)) {
            if (d.isAfter(june)) {
                in = in.add(new BigDecimal("1440.00"));
                // Each deposit adds 1440 times its days until today; on 2024-08-10 the 2024-07-15
                // deposit adds 1440 × 26 = 37440, and in becomes -20000.00 + 1440.00 = -18560.00.
                amountDays = amountDays.add(new BigDecimal(1440 * ChronoUnit.DAYS.between(d, today)));
            }
        }
        // kept is the balance as of june: the remaining balance minus this year's net change, so
        // with in at -18560.00 kept is left + 18560.00.
        BigDecimal kept = new BigDecimal(left).subtract(in);
        // The carried balance counts for every day since june: 41 in the example from 2024-06-30
        // to 2024-08-10, so amountDays gains kept × 41.
        amountDays = amountDays.add(kept.multiply(new BigDecimal(ChronoUnit.DAYS.between(june, today))));
        // The screen's submission object is read directly, and each of its amounts is decrypted
        // before being compared.
        Json_Ltxtq_submit sent = ((LTXTQActivity) retire).json_ltxtq_submit;
        AES aes = new AES();
        assertEquals(kept.toPlainString(), aes.decrypt(sent.getKeepbal()));
        assertEquals(in.toPlainString(), aes.decrypt(sent.getIncrebal()));
        // Interest is amountDays × 0.015 / 360, rounded half-up to two decimals; the deposit part
        // of the example alone gives 37440 × 0.015 / 360 = 1.56.
        assertEquals(amountDays.multiply(new BigDecimal("0.015")).divide(new BigDecimal(360), 2, RoundingMode.HALF_UP).toPlainString(),
                aes.decrypt(sent.getIntamt()));
        // ll_je is expected hidden here, and the amount is the whole balance shown above.
        assertFalse(retire.findViewById(R.id.ll_je).isShown());
        payee(retire, 0, null, R.id.lv_ltXtq_bankName, "中国工商银行", R.id.lv_ltXtq_Acc, "6222021234567890123", R.id.lv_ltXtq_Next);
        list = materialsOf(retire);
        assertEquals("*身份证 去上传\n*退休证 去上传\n", materials(list));
        assertEquals("离退休提取提交成功!", message(submit(list, 0, 1)));
    }

    @Test
    public void withdrawalScreensTakeAnswersWithMissingParts() throws Exception {
        MainActivity main = logIn(ZW, ZW_TEL, "123456");
        ((TabLayout) main.findViewById(R.id.main_tabs)).getTabAt(1).select();
        settle();
        final Activity zftq, loan;
        // This answer gives the second result1 row no info, leaves result2 empty, and puts the
        // maximum and the balance in result.
        try (AutoCloseable r = replying("{\"recode\":\"000000\",\"result1\":[{\"name\":\"xingming\",\"title\":\"姓名\",\"info\":\"张伟\"},"
                + "{\"name\":\"dwmc\",\"title\":\"单位名称\"}],\"result2\":[],\"result\":[{\"name\":\"drawamt\",\"title\":\"本次最高可提取金额\","
                + "\"info\":\"20000.00\"},{\"name\":\"amt\",\"title\":\"账户余额\",\"info\":\"50000.00\"}]}")) {
            zftq = open(main, R.id.bus_bb);
            loan = open(main, R.id.bus_bc);
            until(() -> zftq.findViewById(R.id.ll_zfTq_gone).isShown() && loan.findViewById(R.id.ll_ltXtq_gone).isShown());
            // The test expects only the row that has an info, so a row without one is not listed.
            assertEquals("姓名=张伟\n", rows(zftq, R.id.lv_zfTq_a));
            // The loan amount starts at the answer's drawamt, 20000.00.
            assertEquals("20000.00", text(loan, R.id.et_ltXtq_je));
            type(loan, R.id.et_ltXtq_je, "1000");
            // 50000.00 minus 1000 leaves 49000.00 in the remaining-balance field.
            assertEquals("49000.00", text(loan, R.id.et_ltXtq_je_a));
            type(loan, R.id.et_ltXtq_je, ".");
        }
        // an amount that is no number goes no further
        payee(loan, 0, null, R.id.lv_ltXtq_bankName, "中国工商银行", R.id.lv_ltXtq_Acc, "6222021234567890123", R.id.lv_ltXtq_Next);
        settle();
        assertNull(shadowOf(loan).getNextStartedActivity());
        // With an empty answer the loan screen's content must stay hidden; aWhile gives the
        // request time instead of waiting on a condition that should never hold.
        try (AutoCloseable r = replying("")) {
            Activity empty = open(main, R.id.bus_bc);
            aWhile(1000);
            assertFalse(empty.findViewById(R.id.ll_ltXtq_gone).isShown());
        }
    }

    @Test
    public void purchaseAndLoanWithdrawalsSendWellFormedJsonAndKeepToAnEmptyAnswer() throws Exception {
        // opened consumes the first started payee screen, so the null check below only sees a
        // start caused by the second click.
        Activity gftq = purchase(), second = opened(gftq);
        try (AutoCloseable r = replying("")) {
            // Tapping next again under an empty answer must start nothing.
            click(gftq.findViewById(R.id.fgtq_next));
            aWhile(1000);
        }
        assertNull(shadowOf(gftq).getNextStartedActivity());
        payee(second, R.id.Sgftq_bctqje, "30000", R.id.Sgftq_skyh, "中国工商银行", R.id.Sgftq_skzh, "6222021234567890123", R.id.Sgftq_next);
        // parseString throws on malformed text, so parsing the built submission string is the
        // whole assertion.
        JsonParser.parseString(((UploadListActivity) materialsOf(second)).submit_gf.toTqString());
        for (int id : new int[]{R.id.bus_bc, R.id.bus_bd}) {
            final Activity a = tile(id);
            until(() -> a.findViewById(R.id.ll_ltXtq_gone).isShown());
            payee(a, 0, null, R.id.lv_ltXtq_bankName, "中国工商银行", R.id.lv_ltXtq_Acc, "6222021234567890123", R.id.lv_ltXtq_Next);
            UploadListActivity list = (UploadListActivity) materialsOf(a);
            // The loan flow builds its string in submit_ch, retirement in submit.
            JsonParser.parseString(id == R.id.bus_bc ? list.submit_ch.toTqString() : list.submit.toTqString());
        }
    }

    @Test
    public void materialsKeepToAFailedListAndAFailedUpload() throws Exception {
        final Activity sub = rentPayee();
        payee(sub, 0, null, R.id.tv_zfTqSu_bankName, "中国工商银行", R.id.Et_zfTqSu_Account, "6222021234567890123", R.id.tv_zfTqSu_Submit);
        // The started intent is kept so that UploadListActivity can be launched from it twice,
        // first against a failing answer.
        until(() -> shadowOf(sub).peekNextStartedActivity() != null);
        Intent materials = shadowOf(sub).getNextStartedActivity();
        try (AutoCloseable r = replying("{\"returnCode\":\"1\",\"message\":\"材料目录暂不可用\"}")) {
            // returnCode 1 with a message must show that message as a toast.
            launch(UploadListActivity.class, materials);
            until(() -> "材料目录暂不可用".equals(toast()));
        }
        // The second launch, without the failing answer, loads the list.
        final Activity list = launch(UploadListActivity.class, materials);
        until(() -> list.findViewById(R.id.upload_ll_gone).isShown());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap((ListView) list.findViewById(R.id.upload_lv), 0);
        UploadeImageActivity img = (UploadeImageActivity) next(list);
        // Only the default cell is in the grid, so position 0 opens the chooser.
        tap(img.upimageGv, 0);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        Intent pick = shadowOf(img).getNextStartedActivityForResult().intent;
        try (AutoCloseable r = replying("{\"recode\":\"2222\",\"msg\":\"网络错误\"}")) {
            // The gallery result arrives while the upload answer is a failure, and the grid must
            // keep only its default cell.
            shadowOf(img).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo(File.createTempFile("pick", ".jpg")))));
            aWhile(1000);
        }
        assertEquals(1, img.upimageGv.getAdapter().getCount());
        // After the failed attempt the test returns to the list and uploads row 0 again through
        // the normal path.
        giveBack(list, img);
        upload(list, 0);
        click(list.findViewById(R.id.upload_submit));
        Activity confirm = next(list);
        type(confirm, R.id.et_checkcode, sms(confirm, R.id.et_send, ZW_TEL));
        // This answer carries recode 000000 and a message but no returnCode; the test expects the
        // confirm screen to stay open with it.
        try (AutoCloseable r = replying("{\"recode\":\"000000\",\"msg\":\"已受理\"}")) {
            click(confirm.findViewById(R.id.tv_submit));
            aWhile(1000);
        }
        assertFalse(confirm.isFinishing());
    }

    /** 租房提取 by the standard rent up to its payee screen. */
    private Activity rentPayee() throws Exception {
        final Activity zftq = tile(R.id.bus_bb);
        until(() -> zftq.findViewById(R.id.ll_zfTq_gone).isShown());
        // 按标准提取 needs no rent typed, so the calculation can be tapped at once.
        pick(zftq, R.id.tv_zfTq_choice, "按标准提取");
        click(zftq.findViewById(R.id.tv_zfTq_jiSuAn));
        return opened(zftq);
    }

    private Activity rentMaterials() throws Exception {
        Activity sub = rentPayee();
        payee(sub, 0, null, R.id.tv_zfTqSu_bankName, "中国工商银行", R.id.Et_zfTqSu_Account, "6222021234567890123", R.id.tv_zfTqSu_Submit);
        return materialsOf(sub);
    }

    @Test
    public void materialsAreTakenByCameraOrGalleryUploadedAndDeleted() throws Exception {
        Activity list = rentMaterials();
        // Submitting before row 0 has a picture is refused with a toast and starts nothing.
        click(list.findViewById(R.id.upload_submit));
        assertEquals("还有图片未上传,请先上传图片", toast());
        assertNull(shadowOf(list).getNextStartedActivity());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap((ListView) list.findViewById(R.id.upload_lv), 0);
        UploadeImageActivity img = (UploadeImageActivity) next(list);
        // A fresh picture screen holds only the default add cell.
        assertEquals(1, img.upimageGv.getAdapter().getCount());
        addPicture(img, 1);
        assertEquals("保存成功", toast());
        // Before the camera is used, external storage is marked mounted and DeviceMedia is
        // registered under the media authority.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.buildContentProvider(DeviceMedia.class).create(MediaStore.AUTHORITY);
        addPicture(img, 0);
        final ListAdapter grid = img.upimageGv.getAdapter();
        // After two pictures the default cell has moved to position 2, behind the gallery picture
        // at 0 and the camera picture at 1.
        assertEquals(R.drawable.ic_moren, ((UpImage) grid.getItem(2)).getImage());
        // The second picture is expected to be named 2.jpg under the screen's instanceid.
        assertEquals("718/" + img.instanceid + "/ZF01/2.jpg", ((UpImage) grid.getItem(1)).getImage_name());

        tap(img.upimageGv, 0);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        // Deleting replaces the grid's adapter, so the wait compares adapters by identity rather
        // than by count.
        until(() -> grid != img.upimageGv.getAdapter());
        assertEquals("删除成功", toast());
        // One picture and the default cell remain.
        assertEquals(2, img.upimageGv.getAdapter().getCount());
        giveBack(list, img);
        // With one picture the marked row reads 已上传, while the unmarked row may stay without an
        // upload.
        assertEquals("*身份证 已上传\n租赁合同 去上传\n", materials(list));
        click(list.findViewById(R.id.upload_submit));
        // Submission now starts the confirm screen, checked by class name.
        assertEquals(AllTqSubmitActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void submissionChecksTheSmsCodeRegistersTheApplicationAndOffersTheQuery() throws Exception {
        Activity list = rentMaterials();
        upload(list, 0);
        click(list.findViewById(R.id.upload_submit));
        final Activity confirm = next(list);
        assertEquals("租房提取", text(confirm, R.id.header_title));
        assertEquals("138****8001", text(confirm, R.id.tv_phone));
        click(confirm.findViewById(R.id.tv_submit));
        assertEquals("请输入短信验证码", toast());
        String code = sms(confirm, R.id.et_send, ZW_TEL);
        // Whichever of 000000 and 111111 differs from the real code is typed, so the code is wrong
        // in every case.
        type(confirm, R.id.et_checkcode, code.equals("000000") ? "111111" : "000000");
        click(confirm.findViewById(R.id.tv_submit));
        until(() -> "短信验证码错误".equals(toast()));

        type(confirm, R.id.et_checkcode, code);
        click(confirm.findViewById(R.id.tv_submit));
        until(() -> ShadowDialog.getLatestDialog().isShowing());
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("租房提取提交成功!", message(done));
        // The result code is already RESULT_OK while the dialog shows, before its button is
        // tapped.
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        click(done.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(confirm.isFinishing());
        final Activity query = next(confirm);
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // The new application must head the list with state 未处理 and today's date in the list's
        // yyyy-MM-dd form.
        until(() -> applications(query).startsWith("租房提取|未处理|" + today + "\n"));
    }

    /** Taps the application row at this position (rows as applications() lists them). */
    @SuppressWarnings("unchecked")
    private static void tapApplication(Activity a, int position) {
        RecyclerView rc = (RecyclerView) a.findViewById(R.id.rc_sb);
        RecyclerView.Adapter<RecyclerView.ViewHolder> ad = rc.getAdapter();
        // The holder is built the same way as in applications(), so positions count the same rows.
        RecyclerView.ViewHolder vh = ad.onCreateViewHolder(rc, ad.getItemViewType(position));
        ad.onBindViewHolder(vh, position);
        click(vh.itemView.findViewById(R.id.sb_item_ll));
    }

    @Test
    public void applicationQueryFromMyCentreListsTheApplicationsAndTheirSteps() throws Exception {
        final Activity query = open(logIn(ZW, ZW_TEL, "123456"), 4, R.id.tv_ct_sbxxcx);
        until(() -> !applications(query).isEmpty());
        assertEquals("还贷提取|处理中|2020-01-08\n租房提取|退回|2019-11-05\n购房提取|成功|2019-06-12\n", applications(query));
        // Position 1 is the second row, the 2019-11-05 rent application, whose steps are checked
        // next.
        tapApplication(query, 1);
        final Activity detail = next(query);
        until(() -> !rows(detail, R.id.lv_sbdetail).isEmpty());
        assertEquals("序号=2\n申报号=SB20191105001\n受理号=10950\n办理状态=退回\n办理意见=租赁合同不清晰，请重新上传\n"
                + "办理时间=2019-11-06 10:15:00\n", rows(detail, R.id.lv_sbdetail));
    }

    @Test
    public void applicationQueryKeepsToAnEmptyStepListAndANetworkError() throws Exception {
        final Activity query = open(logIn(ZW, ZW_TEL, "123456"), 4, R.id.tv_ct_sbxxcx);
        until(() -> !applications(query).isEmpty());
        try (AutoCloseable r = replying("{\"returnCode\":\"0\",\"data\":[]}")) {
            tapApplication(query, 1);
            Activity detail = next(query);
            aWhile(1000);
            // An empty data array leaves the step list empty, which reads as "".
            assertEquals("", rows(detail, R.id.lv_sbdetail));
        }
        try (AutoCloseable r = replying("{\"recode\":\"2222\",\"msg\":\"网络错误\"}")) {
            click(query.findViewById(R.id.tv_select_sb));
            // With the failing answer the query shows kongview_net_text instead of rows.
            until(() -> query.findViewById(R.id.kongview_net_text) != null);
        }
    }

    @Test
    public void queryFiltersByKindStateAndDates() throws Exception {
        MainActivity main = logIn(ZW, ZW_TEL, "123456");
        final Activity q = open(main, 4, R.id.tv_ct_sbxxcx);
        pick(q, R.id.tv_ywmc_sb, "租房提取");
        click(q.findViewById(R.id.tv_select_sb));
        // Filtering by kind leaves the single rent row.
        until(() -> applications(q).equals("租房提取|退回|2019-11-05\n"));
        pick(q, R.id.tv_sbzt_sb, "成功");
        click(q.findViewById(R.id.tv_select_sb));
        // Adding the state 成功 to the rent filter leaves nothing, and the empty view kongview_text
        // appears.
        until(() -> applications(q).isEmpty() && q.findViewById(R.id.kongview_text) != null);

        final Activity d = open(main, 4, R.id.tv_ct_sbxxcx);
        date(d, R.id.ll_start_sb, 2019, 7, 1);
        date(d, R.id.ll_end_sb, 2019, 12, 31);
        click(d.findViewById(R.id.tv_select_sb));
        until(() -> applications(d).equals("租房提取|退回|2019-11-05\n"));
        // A start later than the chosen end of 2019-12-31 is refused with a toast.
        date(d, R.id.ll_start_sb, 2020, 1, 8);
        click(d.findViewById(R.id.tv_select_sb));
        assertEquals("开始时间不能大于结束时间", toast());
        // Equal start and end dates are accepted and include the applications of that day.
        date(d, R.id.ll_end_sb, 2020, 1, 8);
        click(d.findViewById(R.id.tv_select_sb));
        until(() -> applications(d).equals("还贷提取|处理中|2020-01-08\n"));
    }

    @Test
    public void amountsOutsideTheLimitsAreRefused() throws Exception {
        Activity second = opened(purchase());
        // An amount below the minimum and one a cent above 30000.00 are both refused with the same
        // message.
        for (String amount : new String[]{"0.5", "30000.01"}) {
            payee(second, R.id.Sgftq_bctqje, amount, 0, null, R.id.Sgftq_skzh, "6222021234567890123", R.id.Sgftq_next);
            assertEquals("本次提取金额不能超过30000.00元", toast());
        }
        // An empty amount gets its own message.
        payee(second, R.id.Sgftq_bctqje, "", 0, null, R.id.Sgftq_skzh, "6222021234567890123", R.id.Sgftq_next);
        assertEquals("请输入本次提取金额", toast());

        // 还贷提取: more than the maximum is refused as it is typed.
        final Activity loan = tile(R.id.bus_bc);
        until(() -> loan.findViewById(R.id.ll_ltXtq_gone).isShown());
        String max = text(loan, R.id.et_ltXtq_je);
        // One cent above the prefilled maximum is refused as soon as it is typed, and the field is
        // cleared.
        type(loan, R.id.et_ltXtq_je, new BigDecimal(max).add(new BigDecimal("0.01")).toPlainString());
        assertEquals("您输入的提取金额大于本次最大提取金额" + max + "元，请重新输入", toast());
        assertEquals("", text(loan, R.id.et_ltXtq_je));
        payee(loan, 0, null, R.id.lv_ltXtq_bankName, "中国工商银行", R.id.lv_ltXtq_Acc, "6222021234567890123", R.id.lv_ltXtq_Next);
        // With the field cleared, going on asks for the amount.
        assertEquals("请输入提取金额", toast());

        // 租房提取 by the actual rent needs the rent.
        final Activity zftq = tile(R.id.bus_bb);
        until(() -> zftq.findViewById(R.id.ll_zfTq_gone).isShown());
        pick(zftq, R.id.tv_zfTq_choice, "按实际租金提取");
        click(zftq.findViewById(R.id.tv_zfTq_jiSuAn));
        // 按实际租金提取 without a monthly rent is refused, and no screen starts.
        assertEquals("请输入月租金", toast());
        assertNull(shadowOf(zftq).getNextStartedActivity());
    }

    @Test
    public void aMissingOrUnverifiedBankAccountStopsTheFlow() throws Exception {
        final Activity sub = rentPayee();
        View next = sub.findViewById(R.id.tv_zfTqSu_Submit);
        click(next);
        // Without a bank the screen answers 请选择 first, then asks for the account once a bank is
        // picked.
        assertEquals("请选择", toast());
        pick(sub, R.id.tv_zfTqSu_bankName, "中国工商银行");
        click(next);
        assertEquals("请输入收款账号", toast());
        type(sub, R.id.Et_zfTqSu_Account, "6222020000000000000");
        click(next);
        // This account fails the bank check with the answer's message, and no screen starts.
        until(() -> "银行账户校验未通过：户名、账号与开户银行不符".equals(toast()));
        settle();
        assertNull(shadowOf(sub).getNextStartedActivity());
    }

    @Test
    public void aFailedBankOrThreeWayCheckIsToldAndStopsTheFlow() throws Exception {
        Activity sub = rentPayee();
        try (AutoCloseable r = replying("{\"recode\":\"2222\",\"msg\":\"网络错误\"}")) {
            payee(sub, 0, null, R.id.tv_zfTqSu_bankName, "中国工商银行", R.id.Et_zfTqSu_Account, "6222021234567890123", R.id.tv_zfTqSu_Submit);
            until(() -> "网络错误".equals(toast()));
        }
        // the gateway passes the bank check (its answer waits on the main looper), the three-way check fails
        click(sub.findViewById(R.id.tv_zfTqSu_Submit));
        // The failing answer is put in place only after the bank answer is already waiting, so it
        // reaches the three-way check alone.
        untilAnAnswerWaits();
        try (AutoCloseable r = replying("{\"recode\":\"9999\",\"msg\":\"核验服务暂停\"}")) {
            until(() -> "核验服务暂停".equals(toast()));
        }
        settle();
        assertNull(shadowOf(sub).getNextStartedActivity());
    }
}
