// Stand-in for the housing-fund centre's gateway server, which can't be had: the loan model, early
// repayment and the loan changes (seed section "loans", keyed by jkhtbh).
package gateway;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import gateway.StubGateway.Handler;

/**
 * A1153/7038 (TQHKFristActivity) the loan as it stands for an early repayment; A1154/7051
 * (TQHKSecondActivity) the trial calculation; A1155/5361 (AllTqSubmitActivity FLAG 4) the early
 * repayment; A1120/5893, A1123/5894, A1126/5895 (ReWayChang, ReAccount, ReDateChange) the changes of
 * repayment method, account and term. A loan of htdkje paid out on ydfkrq is repaid in dkqs monthly
 * instalments (instalment k due ydfkrq + k months) at the yearly rate dkll %, repaymode 01 (等额本息)
 * or 02 (等额本金), from the account hkzh; oweprin, oweint are overdue. Instalments due by today count
 * as repaid: find sets the loan's balance dkye and repaid terms priorterm from its schedule. A change
 * keeps the rows repaid so far in "paid" and applies from the next instalment on. Submits need the
 * borrower's phone and the SMS code last sent to it.
 */
class Loan {
    /** A partial early repayment is at least this, and leaves at least this much owed. */
    static final double LOW = 10000;

    static void register(Map<String, Handler> routes, final State state) {
        routes.put("A1153/7038", r -> {
            JsonObject l = find(state, r.field("jkhtbh"));
            if (l == null) {
                return StubGateway.answer("999999", "无贷款信息");
            }
            double owe = owe(l);
            List<Map<String, String>> rows = new ArrayList<>();
            row(rows, "loaneecertinum", "借款人证件号码", State.str(l, "zjhm"));
            row(rows, "hisapprnum", "审批编号", State.str(l, "hisapprnum"));
            row(rows, "loanbal", "贷款余额(元)", State.str(l, "dkye"));
            row(rows, "dkll", "贷款利率", State.str(l, "dkll"));
            row(rows, "repaymode", "还款方式", State.str(l, "repaymode"));
            row(rows, "remainterm", "剩余期数", "" + remain(l));
            row(rows, "owetotalamt", "欠款总额(元)", money(owe));
            row(rows, "oweprin", "欠还本金(元)", State.str(l, "oweprin"));
            row(rows, "oweint", "欠还利息(元)", State.str(l, "oweint"));
            row(rows, "ahdrepayallamt", "全部提前还款金额(元)", money(num(l, "dkye") + owe));
            row(rows, "ahdrepaylowamt", "部分提前还款最低金额(元)", money(LOW));
            row(rows, "payertype", "付款人类型", "1");
            row(rows, "payercertitype", "付款人证件类型", "01");
            row(rows, "payercertinum", "付款人证件号码", State.str(l, "zjhm"));
            row(rows, "payerbankcode", "付款银行", State.str(l, "bankcode"));
            row(rows, "payerbankaccnm", "付款人户名", State.str(l, "jkrxm"));
            row(rows, "payerbankacc", "付款账号", State.str(l, "hkzh"));
            Map<String, Object> a = StubGateway.ok("查询成功");
            a.put("result", rows);
            return a;
        });
        routes.put("A1154/7051", r -> {
            JsonObject l = find(state, r.field("loanaccnum"));
            if (l == null) {
                return StubGateway.answer("999999", "无贷款信息");
            }
            double amt = parse(r.field("ahdrepayamt"));
            double[] after = after(l, amt, "1".equals(r.field("shttermflag")));
            List<Map<String, String>> rows = new ArrayList<>();
            row(rows, "ahdrepayamt", "本次提前还款金额(元)", money(amt));
            row(rows, "loanbal", "还款前贷款余额(元)", State.str(l, "dkye"));
            row(rows, "newloanbal", "还款后贷款余额(元)", money(after[0]));
            row(rows, "remainterm", "还款前剩余期数", "" + remain(l));
            row(rows, "newloanterm", "还款后剩余期数", "" + (int) after[1]);
            row(rows, "newmonthamt", "还款后月还款额(元)", money(monthly(after[0], (int) after[1], l)));
            Map<String, Object> a = StubGateway.ok("试算成功");
            a.put("result", rows);
            return a;
        });
        routes.put("A1155/5361", r -> {
            JsonObject l = find(state, r.field("jkhtbh"));
            Map<String, Object> no = check(state, r, l);
            if (no != null) {
                return no;
            }
            double amt = parse(r.field("ahdrepayamt")), bal = num(l, "dkye"), owe = owe(l);
            String type = r.field("repaytype");
            if ("1".equals(type)) {
                if (amt <= 0 || amt > owe + 0.005) {
                    return StubGateway.answer("999999", "还款金额不能大于欠款总额" + money(owe));
                }
                double interest = Math.min(amt, num(l, "oweint"));
                l.addProperty("oweint", money(num(l, "oweint") - interest));
                l.addProperty("oweprin", money(num(l, "oweprin") - (amt - interest)));
            } else if ("2".equals(type)) {
                if (amt < bal + owe - 0.005) {
                    return StubGateway.answer("999999", "全部提前还款金额应为" + money(bal + owe));
                }
                early(l, bal + owe, 0);
                l.addProperty("oweprin", money(0));
                l.addProperty("oweint", money(0));
                l.addProperty("dkqs", (int) num(l, "priorterm"));
            } else if ("3".equals(type) && owe == 0 && amt >= LOW && amt <= bal - LOW && amt % 100 == 0) {
                double[] after = after(l, amt, "1".equals(r.field("shttermflag")));
                early(l, amt, after[0]);
                l.addProperty("dkqs", (int) num(l, "priorterm") + (int) after[1]);
            } else {
                return StubGateway.answer("999999", "部分提前还款金额需为" + money(LOW) + "~" + money(bal - LOW) + "之间100的整数倍，且无欠款");
            }
            return StubGateway.ok("提前还款申请已受理");
        });
        routes.put("A1120/5893", r -> {
            JsonObject l = find(state, r.field("jkhtbh"));
            Map<String, Object> no = check(state, r, l);
            if (no != null) {
                return no;
            }
            String mode = r.field("newrepaymode");
            if (!mode.equals("01") && !mode.equals("02")) {
                return StubGateway.answer("999999", "还款方式有误");
            }
            freeze(l);
            l.addProperty("repaymode", mode);
            return StubGateway.ok("还款方式变更成功");
        });
        routes.put("A1123/5894", r -> {
            JsonObject l = find(state, r.field("jkhtbh"));
            Map<String, Object> no = check(state, r, l);
            if (no != null) {
                return no;
            }
            String acc = r.field("hkzh");
            for (JsonObject c : state.where("bankcards", "bankaccnum", acc)) {
                if (State.str(c, "bankaccnm").equals(State.str(l, "jkrxm"))) {
                    l.addProperty("hkzh", acc);
                    return StubGateway.ok("还款账户变更成功");
                }
            }
            return StubGateway.answer("999999", "该账户不是借款人本人的银行账户");
        });
        routes.put("A1126/5895", r -> {
            JsonObject l = find(state, r.field("jkhtbh"));
            Map<String, Object> no = check(state, r, l);
            if (no != null) {
                return no;
            }
            int term = r.intField("exttrterm", 0), prior = (int) num(l, "priorterm"), all = (int) num(l, "dkqs");
            if (term <= prior || term >= all) {
                return StubGateway.answer("999999", "新贷款期数需大于" + prior + "且小于" + all);
            }
            freeze(l);
            l.addProperty("dkqs", term);
            return StubGateway.ok("贷款期限变更成功");
        });
    }

    /** The loan with this contract number, its dkye and priorterm set to today's; or null. */
    static JsonObject find(State state, String jkhtbh) {
        JsonObject l = jkhtbh.isEmpty() ? null : state.first("loans", "jkhtbh", jkhtbh);
        if (l != null) {
            String bal = State.str(l, "htdkje");
            int prior = 0;
            for (JsonObject p : schedule(l)) {
                if (due(p)) {
                    bal = State.str(p, "dkye");
                    prior = Math.max(prior, (int) num(p, "dqqc"));
                }
            }
            l.addProperty("dkye", bal);
            l.addProperty("priorterm", prior);
        }
        return l;
    }

    /**
     * The loan's repayments {dqqc, enddate, hkje, bj, lx, dkye}, oldest first: the rows kept in "paid"
     * (an early repayment has no dqqc), then the instalments after them from their balance.
     */
    static List<JsonObject> schedule(JsonObject l) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : l.has("paid") ? l.getAsJsonArray("paid") : new JsonArray()) {
            out.add(e.getAsJsonObject());
        }
        double left = out.isEmpty() ? num(l, "htdkje") : num(out.get(out.size() - 1), "dkye");
        double r = num(l, "dkll") / 1200;
        int k = 0, n = (int) num(l, "dkqs");
        for (JsonObject p : out) {
            k = Math.max(k, (int) num(p, "dqqc"));
        }
        double pay = cents(monthly(left, n - k, l)), part = cents(left / (n - k));
        for (k++; k <= n && left > 0; k++) {
            double lx = cents(left * r), bj = k == n ? left : Math.min(left, debj(l) ? part : pay - lx);
            left = cents(left - bj);
            out.add(repayment(k, date(l, k), bj + lx, bj, left));
        }
        return out;
    }

    static JsonObject repayment(int k, LocalDate date, double hkje, double bj, double left) {
        JsonObject p = new JsonObject();
        if (k > 0) {
            p.addProperty("dqqc", k);
        }
        p.addProperty("enddate", date.toString());
        p.addProperty("hkje", money(hkje));
        p.addProperty("bj", money(bj));
        p.addProperty("lx", money(hkje - bj));
        p.addProperty("dkye", money(left));
        return p;
    }

    static boolean due(JsonObject p) {
        return !LocalDate.parse(State.str(p, "enddate")).isAfter(LocalDate.now());
    }

    /** Keeps the rows due by today in "paid", so that a change applies from the next instalment on. */
    static void freeze(JsonObject l) {
        JsonArray paid = new JsonArray();
        for (JsonObject p : schedule(l)) {
            if (due(p)) {
                paid.add(p);
            }
        }
        l.add("paid", paid);
    }

    /** Keeps an early repayment of amt today that leaves the balance left. */
    static void early(JsonObject l, double amt, double left) {
        freeze(l);
        l.getAsJsonArray("paid").add(repayment(0, LocalDate.now(), amt, num(l, "dkye") - left, left));
    }

    /** The date the loan was settled (its last row repaid to 0), or "". */
    static String settled(JsonObject l) {
        List<JsonObject> s = schedule(l);
        JsonObject last = s.isEmpty() ? null : s.get(s.size() - 1);
        return last != null && num(last, "dkye") == 0 && due(last) ? State.str(last, "enddate") : "";
    }

    /** A refusal when there is no loan, the phone isn't the borrower's or the SMS code is wrong; else null. */
    static Map<String, Object> check(State state, Request r, JsonObject l) {
        if (l == null) {
            return StubGateway.answer("999999", "无贷款信息");
        }
        JsonObject a = state.first("accounts", "sjhm", r.field("tel"));
        if (a == null || !State.str(a, "zjhm").equals(State.str(l, "zjhm"))) {
            return StubGateway.answer("999999", "手机号码不是借款人的手机号码");
        }
        if (!state.checkSms(r.field("tel"), r.field("checkcode"))) {
            return StubGateway.answer("100003", "短信验证码错误");
        }
        return null;
    }

    /** The balance and the remaining terms after paying amt early (overdue amounts first). */
    static double[] after(JsonObject l, double amt, boolean shorten) {
        double bal = num(l, "dkye");
        double left = Math.round((bal - Math.min(Math.max(amt - owe(l), 0), bal)) * 100) / 100.0;
        int n = remain(l);
        if (left <= 0 || n <= 0) {
            return new double[]{0, 0};
        }
        if (!shorten) {
            return new double[]{left, n};
        }
        double r = num(l, "dkll") / 1200;
        double terms = debj(l) ? left / (bal / n)
                : -Math.log(1 - left * r / monthly(bal, n, l)) / Math.log(1 + r);
        return new double[]{left, Math.ceil(terms - 1e-9)};
    }

    /** The next monthly payment of bal over n terms (等额本金: this month's principal plus interest). */
    static double monthly(double bal, int n, JsonObject l) {
        double r = num(l, "dkll") / 1200;
        if (n <= 0 || bal <= 0) {
            return 0;
        }
        if (debj(l)) {
            return bal / n + bal * r;
        }
        double f = Math.pow(1 + r, n);
        return bal * r * f / (f - 1);
    }

    static boolean debj(JsonObject l) {
        return "02".equals(State.str(l, "repaymode"));
    }

    static int remain(JsonObject l) {
        return (int) (num(l, "dkqs") - num(l, "priorterm"));
    }

    static double owe(JsonObject l) {
        return num(l, "oweprin") + num(l, "oweint");
    }

    /** The due date of instalment k: ydfkrq (yyyyMMdd) plus k months. */
    static LocalDate date(JsonObject l, int k) {
        return LocalDate.parse(State.str(l, "ydfkrq"), DateTimeFormatter.BASIC_ISO_DATE).plusMonths(k);
    }

    static double cents(double d) {
        return Math.round(d * 100) / 100.0;
    }

    static double num(JsonObject l, String field) {
        return parse(State.str(l, field));
    }

    static double parse(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double d) {
        return String.format(Locale.ROOT, "%.2f", d);
    }

    static void row(List<Map<String, String>> rows, String name, String title, String info) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("name", name);
        m.put("title", title);
        m.put("info", info);
        rows.add(m);
    }
}
