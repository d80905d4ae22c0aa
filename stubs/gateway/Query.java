// Stand-in for the housing-fund centre's gateway server, which can't be had: account and loan
// queries (seed sections "funds", "deposits", "loansteps"; the loans are Loan's).
package gateway;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonObject;

import gateway.StubGateway.Handler;

/**
 * The lib_query screens' requests (the withdrawal screens read A1004/5001 too; A1106/5071 is LoanInfo's).
 * Rows are {name, title, info}. A fund account ("funds", by grzh) pays jcjs x (indiprop + unitprop)% every
 * month from its opening date khrq to today; its deposit records are those payments, the "deposits" of
 * that grzh (seeded, and each withdrawal submitted: see Withdraw), and the interest posted each 30 June (jxll % a year on the balance of
 * the last 30 June plus each record's amount for its days to this 30 June, 360 days a year).
 * The repayment records and plan are the rows of the loan's schedule (see Loan).
 */
class Query {
    private static final String[][] PERSON = {{"xingming", "姓名"}, {"xingbie", "性别"}, {"colvaldes", "证件类型"},
            {"zjhm", "证件号码"}, {"sjhm", "手机号码"}, {"email", "电子邮箱"}, {"grzh", "个人账号"},
            {"grzhye", "账户余额"}, {"zhzt", "账户状态"}, {"khrq", "开户日期"}};
    private static final String[][] FUND = {{"dwmc", "单位名称"}, {"dwzh", "单位账号"}, {"jcjs", "缴存基数"},
            {"indiprop", "个人缴存比例"}, {"unitprop", "单位缴存比例"}, {"yjce", "月缴存额"}, {"jzny", "缴至年月"}};
    private static final String[][] CERT = {{"xingming", "姓名"}, {"certinum", "证件号码"}, {"grzh", "个人账号"},
            {"sjhm", "手机号码"}, {"dwmc", "单位名称"}, {"khrq", "开户日期"}, {"jcjs", "缴存基数"},
            {"yjce", "月缴存额"}, {"jzny", "缴至年月"}, {"grzhye", "账户余额"}, {"zhzt", "账户状态"}};
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyyMM");

    static void register(Map<String, Handler> routes, final State state) {
        routes.put("A1004/5001", r -> basicInfo(state, state.account(r.field("zjhm"))));
        routes.put("A1014/5001", r -> certificate(state, r));
        routes.put("A1005/5002", r -> depositRecords(state, r));
        routes.put("A1006/5003", r -> settlement(state, r));
        routes.put("A1107/5072", r -> periods(state, r, true));
        routes.put("A1111/5073", r -> periods(state, r, false));
        routes.put("A1108/5445", r -> progress(state, r));
    }

    /** One deposit record; the interest postings carry the balance they were reckoned on. */
    private static class Rec {
        final LocalDate date;
        final BigDecimal amount;
        final String zy;
        BigDecimal balance;

        Rec(LocalDate date, BigDecimal amount, String zy) {
            this.date = date;
            this.amount = amount;
            this.zy = zy;
        }
    }

    private static Map<String, String> row(String name, String title, Object info) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("name", name);
        m.put("title", title);
        m.put("info", String.valueOf(info));
        return m;
    }

    private static List<Map<String, String>> rows(String[][] names, Map<String, String> values) {
        List<Map<String, String>> out = new ArrayList<>();
        for (String[] n : names) {
            out.add(row(n[0], n[1], values.containsKey(n[0]) ? values.get(n[0]) : ""));
        }
        return out;
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static BigDecimal num(JsonObject o, String field) {
        return new BigDecimal(State.str(o, field));
    }

    private static boolean within(LocalDate d, String from, String to) {
        return !d.isBefore(LocalDate.parse(from)) && !d.isAfter(LocalDate.parse(to));
    }

    /** The fund account of the person, with its derived values, or null. */
    private static Map<String, String> fund(State state, JsonObject a) {
        JsonObject f = a == null ? null : state.first("funds", "grzh", State.str(a, "grzh"));
        if (f == null) {
            return null;
        }
        Map<String, String> v = new LinkedHashMap<>();
        for (String k : a.keySet()) {
            v.put(k, State.str(a, k));
        }
        for (String k : f.keySet()) {
            v.put(k, State.str(f, k));
        }
        String zjhm = State.str(a, "zjhm");
        v.put("xingbie", zjhm.length() == 18 ? ((zjhm.charAt(16) - '0') % 2 == 1 ? "男" : "女") : "");
        v.put("colvaldes", "身份证");
        v.put("yjce", money(monthly(f)));
        v.put("grzhye", money(balance(state, State.str(f, "grzh"))));
        v.put("jzny", LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy-MM")));
        return v;
    }

    private static BigDecimal monthly(JsonObject f) {
        return num(f, "jcjs").multiply(num(f, "indiprop").add(num(f, "unitprop"))).movePointLeft(2);
    }

    /** The balance today of the fund account grzh (after its last deposit record); 0 for none. */
    static BigDecimal balance(State state, String grzh) {
        JsonObject f = state.first("funds", "grzh", grzh);
        List<Rec> ledger = f == null ? new ArrayList<>() : ledger(state, f);
        return ledger.isEmpty() ? BigDecimal.ZERO : ledger.get(ledger.size() - 1).balance;
    }

    /**
     * The account grzh since the last 30 June (today's once posted): {the balance after that day, what came in
     * and went out since, the interest accrued since at jxll % a year, 360 days a year}.
     */
    static BigDecimal[] sinceJune(State state, String grzh) {
        JsonObject f = state.first("funds", "grzh", grzh);
        LocalDate today = LocalDate.now(), june = LocalDate.of(today.getYear(), 6, 30);
        june = june.isAfter(today) ? june.minusYears(1) : june;
        BigDecimal kept = BigDecimal.ZERO, moved = BigDecimal.ZERO, amountDays = BigDecimal.ZERO;
        for (Rec r : ledger(state, f)) {
            if (r.date.isAfter(june)) {
                moved = moved.add(r.amount);
                amountDays = amountDays.add(r.amount.multiply(BigDecimal.valueOf(ChronoUnit.DAYS.between(r.date, today))));
            } else {
                kept = r.balance;
            }
        }
        amountDays = amountDays.add(kept.multiply(BigDecimal.valueOf(ChronoUnit.DAYS.between(june, today))));
        BigDecimal interest = amountDays.multiply(num(f, "jxll").movePointLeft(2)).divide(BigDecimal.valueOf(360), 2, RoundingMode.HALF_UP);
        return new BigDecimal[]{kept, moved, interest};
    }

    /** The account's deposit records up to today, oldest first, each with the balance after it. */
    private static List<Rec> ledger(State state, JsonObject f) {
        LocalDate today = LocalDate.now();
        LocalDate open = LocalDate.parse(State.str(f, "khrq"));
        List<Rec> recs = new ArrayList<>();
        for (LocalDate d = open; !d.isAfter(today); d = open.plusMonths(recs.size())) {
            recs.add(new Rec(d, monthly(f), "汇缴" + d.format(MONTH)));
        }
        for (JsonObject o : state.where("deposits", "grzh", State.str(f, "grzh"))) {
            recs.add(new Rec(LocalDate.parse(State.str(o, "jzrq")), num(o, "fse"), State.str(o, "zy")));
        }
        recs.sort((x, y) -> x.date.compareTo(y.date));
        BigDecimal rate = num(f, "jxll").movePointLeft(2);
        BigDecimal balance = BigDecimal.ZERO;
        BigDecimal settled = BigDecimal.ZERO;
        BigDecimal accrued = BigDecimal.ZERO;
        List<Rec> out = new ArrayList<>();
        LocalDate june = LocalDate.of(open.getYear(), 6, 30);
        june = june.isBefore(open) ? june.plusYears(1) : june;
        for (int i = 0; ; june = june.plusYears(1)) {
            for (; i < recs.size() && !recs.get(i).date.isAfter(june); i++) {
                Rec r = recs.get(i);
                long days = ChronoUnit.DAYS.between(r.date, june);
                accrued = accrued.add(r.amount.multiply(rate).multiply(BigDecimal.valueOf(days))
                        .divide(BigDecimal.valueOf(360), 10, RoundingMode.HALF_UP));
                balance = balance.add(r.amount);
                r.balance = balance;
                out.add(r);
            }
            if (june.isAfter(today)) {
                return out;
            }
            Rec interest = new Rec(june, settled.multiply(rate).add(accrued).setScale(2, RoundingMode.HALF_UP), "结息");
            balance = balance.add(interest.amount);
            interest.balance = balance;
            out.add(interest);
            settled = balance;
            accrued = BigDecimal.ZERO;
        }
    }

    /** A1004/5001: the person (zjhm) in result1, the fund account in result2. */
    private static Object basicInfo(State state, JsonObject a) {
        Map<String, String> v = fund(state, a);
        if (v == null) {
            return StubGateway.answer("200001", "未查询到账户信息");
        }
        Map<String, Object> answer = StubGateway.ok("查询成功");
        answer.put("result1", rows(PERSON, v));
        answer.put("result2", rows(FUND, v));
        return answer;
    }

    /** A1014/5001: the deposit certificate of the person with this certinum and sjhm. */
    private static Object certificate(State state, Request r) {
        JsonObject a = state.first("accounts", "certinum", r.field("certinum"));
        Map<String, String> v = fund(state, a);
        if (v == null || !v.get("sjhm").equals(r.field("sjhm"))) {
            return StubGateway.answer("200002", "证件号码与手机号码不符");
        }
        Map<String, Object> answer = StubGateway.ok("查询成功");
        answer.put("result", rows(CERT, v));
        return answer;
    }

    /** A1005/5002: the account's (grzh) deposit records from startdate to enddate, newest first. */
    private static Object depositRecords(State state, Request r) {
        JsonObject f = state.first("funds", "grzh", r.field("grzh"));
        if (f == null) {
            return StubGateway.answer("200001", "未查询到账户信息");
        }
        List<List<Map<String, String>>> result = new ArrayList<>();
        for (Rec rec : ledger(state, f)) {
            if (within(rec.date, r.field("startdate"), r.field("enddate"))) {
                List<Map<String, String>> rows = new ArrayList<>();
                rows.add(row("jzrq", "记账日期", rec.date));
                rows.add(row("zy", "摘要", rec.zy));
                rows.add(row("fse", "发生额", money(rec.amount)));
                rows.add(row("ye", "余额", money(rec.balance)));
                result.add(rows);
            }
        }
        Collections.reverse(result);
        Map<String, Object> answer = StubGateway.ok("查询成功");
        answer.put("result", result);
        return answer;
    }

    /** A1006/5003: the interest posted on 30 June of calintyear; an empty result for none. */
    private static Object settlement(State state, Request r) {
        JsonObject f = state.first("funds", "grzh", r.field("grzh"));
        if (f == null) {
            return StubGateway.answer("200001", "未查询到账户信息");
        }
        List<Map<String, String>> result = new ArrayList<>();
        for (Rec rec : ledger(state, f)) {
            if (rec.zy.equals("结息") && String.valueOf(rec.date.getYear()).equals(r.field("calintyear"))) {
                result.add(row("calintyear", "结息年度", rec.date.getYear()));
                result.add(row("jxrq", "结息日期", rec.date));
                result.add(row("jxll", "年利率", State.str(f, "jxll") + "%"));
                result.add(row("jxqye", "结息前余额", money(rec.balance.subtract(rec.amount))));
                result.add(row("lx", "本年利息", money(rec.amount)));
                result.add(row("jxhye", "结息后余额", money(rec.balance)));
            }
        }
        Map<String, Object> answer = StubGateway.ok("查询成功");
        answer.put("result", result);
        return answer;
    }

    /** The loan named by jkhtbh, when it is the person's (zjhm, if sent). */
    private static JsonObject loan(State state, Request r) {
        JsonObject loan = Loan.find(state, r.field("jkhtbh"));
        String zjhm = r.field("zjhm");
        return loan == null || (!zjhm.isEmpty() && !State.str(loan, "zjhm").equals(zjhm)) ? null : loan;
    }

    /**
     * A1107/5072 (repaid: the repayments made between begdate and enddate, newest first) and
     * A1111/5073 (the instalments due between them, first to last).
     */
    private static Object periods(State state, Request r, boolean repaid) {
        JsonObject loan = loan(state, r);
        if (loan == null) {
            return StubGateway.answer("200003", "未查询到贷款信息");
        }
        List<List<Map<String, String>>> result = new ArrayList<>();
        for (JsonObject p : Loan.schedule(loan)) {
            String due = State.str(p, "enddate"), dqqc = p.has("dqqc") ? State.str(p, "dqqc") : "提前还款";
            if (within(LocalDate.parse(due), r.field("begdate"), r.field("enddate"))
                    && (repaid ? Loan.due(p) : p.has("dqqc"))) {
                List<Map<String, String>> rows = new ArrayList<>();
                rows.add(repaid ? row("jzrq", "还款日期", due) : row("dqqc", "期次", dqqc));
                rows.add(repaid ? row("dqqc", "期次", dqqc) : row("enddate", "应还日期", due));
                rows.add(row("hkje", repaid ? "还款金额" : "应还金额", State.str(p, "hkje")));
                rows.add(row("bj", "本金", State.str(p, "bj")));
                rows.add(row("lx", "利息", State.str(p, "lx")));
                rows.add(row("dkye", "贷款余额", State.str(p, "dkye")));
                result.add(rows);
            }
        }
        if (repaid) {
            Collections.reverse(result);
        }
        Map<String, Object> answer = StubGateway.ok("查询成功");
        answer.put("result", result);
        return answer;
    }

    /** A1108/5445: the loan's steps; useflag "1" for a step reached by today (an undated one: when the loan is settled). */
    private static Object progress(State state, Request r) {
        JsonObject loan = loan(state, r);
        List<List<Map<String, String>>> result = new ArrayList<>();
        for (JsonObject s : loan == null ? new ArrayList<JsonObject>() : state.where("loansteps", "jkhtbh", State.str(loan, "jkhtbh"))) {
            String date = State.str(s, "attworkdate").isEmpty() ? Loan.settled(loan) : State.str(s, "attworkdate");
            List<Map<String, String>> rows = new ArrayList<>();
            rows.add(row("loancontrstate", "办理环节", State.str(s, "loancontrstate")));
            rows.add(row("attworkdate", "办理日期", date));
            rows.add(row("useflag", "是否办结", !date.isEmpty() && !LocalDate.parse(date).isAfter(LocalDate.now()) ? "1" : "0"));
            result.add(rows);
        }
        Map<String, Object> answer = StubGateway.ok(result.isEmpty() ? "暂无贷款进度信息" : "查询成功");
        answer.put("result", result);
        return answer;
    }
}
