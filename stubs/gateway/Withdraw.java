// Stand-in for the housing-fund centre's gateway server, which can't be had: withdrawals (home
// purchase, rent, loan repayment, retirement), their materials and the applications registered
// for them (seed sections "wdRules", "materials", "applications"; the balance is Query's, the loan Loan's).
package gateway;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import gateway.StubGateway.Handler;

/**
 * The withdrawal calculations A1146/7054 (home purchase, flow 719), A1128/7049 (rent, 718), A1138/7050
 * (loan repayment, 717), A1132/7046 (retirement, 716); the submissions A1148/5379, A1129/5372,
 * A1139/5368, A1134/5365 (SMS code, amount at most the balance; the withdrawal becomes a deposit record
 * of the account, dated today, with the negative amount and its kind as zy); the materials A4001/9907
 * (list), A0312/9908 (multipart upload), A4003/9911 (save), A4004/9910 (delete); the applications A0011/9901 (register),
 * A0012/9902 (query with filters and paging), A0013/9906 (steps, the latest first).
 */
class Withdraw {
    static void register(Map<String, Handler> routes, final State state) {
        routes.put("A1146/7054", r -> purchase(state, r));
        routes.put("A1128/7049", r -> rent(state, r));
        routes.put("A1138/7050", r -> repayment(state, r));
        routes.put("A1132/7046", r -> retirement(state, r));
        String[][] submits = {{"A1148/5379", "购房提取"}, {"A1129/5372", "租房提取"}, {"A1139/5368", "还贷提取"}, {"A1134/5365", "离退休提取"}};
        for (final String[] s : submits) {
            routes.put(s[0], r -> submit(state, r, s[1]));
        }
        routes.put("A4001/9907", r -> materials(state, r));
        routes.put("A0312/9908", r -> upload(state, r));
        routes.put("A4003/9911", r -> saveUpload(state, r));
        routes.put("A4004/9910", r -> deleteUpload(state, r));
        routes.put("A0011/9901", r -> apply(state, r));
        routes.put("A0012/9902", r -> applications(state, r));
        routes.put("A0013/9906", r -> steps(state, r));
    }

    // ---- withdrawals ---------------------------------------------------------------------------

    /** Home purchase: at most the balance and what of the house price the purchase withdrawals since its date leave. */
    static Object purchase(State state, Request r) {
        JsonObject a = state.account(r.field("grzh"));
        BigDecimal price = money(r.field("fwzj"));
        if (a == null) {
            return StubGateway.answer("200001", "个人账号有误");
        }
        if (price == null || price.signum() <= 0) {
            return StubGateway.answer("200002", "房屋总价有误");
        }
        Date bought = day(r.field("recordbackdate"));
        if (bought == null || bought.after(new Date())) {
            return StubGateway.answer("200003", "购房日期有误或晚于今天");
        }
        BigDecimal drawn = BigDecimal.ZERO;
        for (JsonObject d : state.where("deposits", "grzh", State.str(a, "grzh"))) {
            if (State.str(d, "zy").equals("购房提取") && !day(State.str(d, "jzrq")).before(bought)) {
                drawn = drawn.subtract(money(State.str(d, "fse")));
            }
        }
        BigDecimal left = price.subtract(drawn);
        BigDecimal draw = left.min(balance(state, a));
        if (draw.signum() <= 0) {
            return StubGateway.answer("200004", "已无可提取金额");
        }
        return result(rows("drawamt", "本次最高可提取金额", text(draw), "drawreasonsum", "提取原因", "购买自住住房",
                "amt", "账户余额", text(balance(state, a)), "brytqje", "本房已提取金额", text(drawn),
                "grsytqje", "本房剩余可提取金额", text(left)));
    }

    /** Rent: twelve months of the standard rent, or of the rent paid up to the cap; at most the balance. */
    static Object rent(State state, Request r) {
        JsonObject a = state.account(r.field("grzh"));
        JsonObject rules = state.list("wdRules").get(0).getAsJsonObject();
        BigDecimal month = money(State.str(rules, "rentStandard"));
        if (a == null) {
            return StubGateway.answer("200001", "个人账号有误");
        }
        if ("12".equals(r.field("housetype"))) {
            month = money(r.field("rentamt"));
            if (month == null || month.signum() <= 0) {
                return StubGateway.answer("200002", "月租金有误");
            }
            month = month.min(money(State.str(rules, "rentCap")));
        }
        BigDecimal draw = month.multiply(BigDecimal.valueOf(12)).min(balance(state, a));
        if (draw.signum() <= 0) {
            return StubGateway.answer("200004", "账户余额不足");
        }
        return result(rows("drawamt", "本次可提取金额", text(draw), "drawreasonsum", "提取原因", "租赁住房",
                "yzj", "月提取标准", text(month), "relation", "与本人关系", "01", "firstflag", "首次提取", "0"));
    }

    /** Loan repayment: at most the balance and the loan's balance today. */
    static Object repayment(State state, Request r) {
        JsonObject a = state.account(r.field("grzh"));
        JsonObject loan = a == null ? null : Loan.find(state, State.str(a, "jkhtbh"));
        if (loan == null) {
            return StubGateway.answer("200005", "无贷款信息");
        }
        BigDecimal owed = money(State.str(loan, "dkye")), balance = balance(state, a);
        BigDecimal draw = owed.min(balance);
        return result(rows("procode", "业务类型", "还贷提取", "jkrxm", "借款人姓名", State.str(loan, "jkrxm"),
                "cerrightnum", "产权证号", State.str(loan, "cerrightnum"), "housenum2", "购房合同号", State.str(loan, "housenum2"),
                "housetype", "房屋类型", State.str(loan, "housetype"), "dklx", "贷款类型", State.str(loan, "dklx"),
                "remnsum", "贷款余额", text(owed), "drawreasonsum", "提取原因", "偿还住房公积金贷款",
                "amt", "账户余额", text(balance), "drawamt", "本次最高可提取金额", text(draw),
                "amt1", "提取后余额", text(balance.subtract(draw))));
    }

    /** Retirement: the whole balance, as it stood after the last 30 June, what came and went since, and the interest since. */
    static Object retirement(State state, Request r) {
        JsonObject a = state.account(r.field("grzh"));
        BigDecimal balance = balance(state, a);
        if (balance.signum() <= 0) {
            return StubGateway.answer("200004", "账户余额不足");
        }
        BigDecimal[] since = Query.sinceJune(state, State.str(a, "grzh"));
        return result(rows("keepbal", "结转余额", text(since[0]), "increbal", "本年增加", text(since[1]),
                "intamt", "利息", text(since[2]), "drawamt", "本次提取金额", text(balance)));
    }

    /** A submitted withdrawal of this kind: the SMS code sent to the person, an amount within the balance. */
    static Object submit(State state, Request r, String kind) {
        JsonObject a = state.account(r.field("grzh"));
        BigDecimal amount = money(r.form.get("money"));
        if (a == null) {
            return StubGateway.answer("200001", "个人账号有误");
        }
        if (!state.checkSms(State.str(a, "sjhm"), r.field("checkcode"))) {
            return StubGateway.answer("100003", "短信验证码错误");
        }
        if (amount == null || amount.signum() <= 0 || amount.compareTo(balance(state, a)) > 0) {
            return StubGateway.answer("200006", "提取金额超出账户余额");
        }
        JsonObject d = new JsonObject();
        d.addProperty("grzh", State.str(a, "grzh"));
        d.addProperty("jzrq", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        d.addProperty("fse", text(amount.negate()));
        d.addProperty("zy", kind);
        state.list("deposits").add(d);
        return StubGateway.ok("提交成功");
    }

    // ---- materials -----------------------------------------------------------------------------

    static Object materials(State state, Request r) {
        JsonObject m = state.first("materials", "flowid", r.field("flowid"));
        if (m == null) {
            return material("1", "该业务没有要上传的材料");
        }
        JsonObject node = new JsonObject();
        node.addProperty("jdbm", "1");
        node.addProperty("jdmc", "申请材料");
        node.addProperty("sxh", 1);
        node.add("cl", m.get("cl"));
        JsonArray tree = new JsonArray();
        tree.add(node);
        Map<String, Object> answer = material("0", "查询成功");
        ((JsonObject) answer.get("data")).add("tree", tree);
        return answer;
    }

    static Object upload(State state, Request r) {
        byte[] file = r.files.get("_uploadFiles");
        JsonObject m = state.first("materials", "flowid", r.field("flowid"));
        if (file == null || file.length == 0) {
            return material("1", "未收到文件");
        }
        if (m == null || !m.get("cl").toString().contains("\"clbm\":\"" + r.field("matercode") + "\"")) {
            return material("1", "材料编码有误");
        }
        int seq = state.data.has("uploadSeq") ? state.data.get("uploadSeq").getAsInt() + 1 : 1;
        state.data.addProperty("uploadSeq", seq);
        JsonObject u = new JsonObject();
        u.addProperty("instanceid", r.field("instanceid"));
        u.addProperty("matercode", r.field("matercode"));
        u.addProperty("filePath", r.field("flowid") + "/" + r.field("instanceid") + "/" + r.field("matercode")
                + "/" + seq + ".jpg");
        u.addProperty("size", file.length);
        u.addProperty("saved", false);
        state.list("uploads").add(u);
        Map<String, Object> answer = material("0", "上传成功");
        answer.put("filePath", State.str(u, "filePath"));
        return answer;
    }

    static Object saveUpload(State state, Request r) {
        JsonObject u = upload(state, r.field("instanceid"), r.field("matercode"), r.field("filePath"));
        if (u == null) {
            return material("1", "文件不存在");
        }
        u.addProperty("saved", true);
        return material("0", "保存成功");
    }

    static Object deleteUpload(State state, Request r) {
        JsonObject u = upload(state, r.field("instanceid"), r.field("matercode"), r.field("filePath"));
        if (u == null) {
            return material("1", "文件不存在");
        }
        state.list("uploads").remove(u);
        return material("0", "删除成功");
    }

    private static JsonObject upload(State state, String instanceid, String matercode, String path) {
        for (JsonObject u : state.where("uploads", "filePath", path)) {
            if (State.str(u, "instanceid").equals(instanceid) && State.str(u, "matercode").equals(matercode)) {
                return u;
            }
        }
        return null;
    }

    private static Map<String, Object> material(String code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("returnCode", code);
        m.put("message", message);
        m.put("data", new JsonObject());
        return m;
    }

    // ---- applications --------------------------------------------------------------------------

    static Object apply(State state, Request r) {
        JsonObject a = state.account(r.field("sbrzjhm"));
        if (a == null || !State.str(a, "grzh").equals(r.field("sbrzh"))) {
            return listAnswer("1", "申请人信息有误");
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        JsonObject app = new JsonObject();
        app.addProperty("sbh", String.format("SB%s%03d", now.substring(0, 10).replace("-", ""),
                state.list("applications").size() + 1));
        for (String f : new String[]{"slh", "sbrzh", "sbrzjhm", "title", "wtlcbh", "rwlx", "ywsj"}) {
            app.addProperty(f, r.field(f));
        }
        app.addProperty("sbzt", "0");
        app.addProperty("cjsj", now);
        JsonObject step = new JsonObject();
        step.addProperty("xh", 1);
        step.addProperty("sbztName", "已提交");
        step.addProperty("reason", "申请已提交，等待受理");
        step.addProperty("cjsj", now);
        JsonArray steps = new JsonArray();
        steps.add(step);
        app.add("steps", steps);
        state.list("applications").add(app);
        Map<String, Object> m = listAnswer("0", "申报成功");
        m.put("sbh", State.str(app, "sbh"));
        return m;
    }

    /** The person's applications, newest first, by kind, state and creation date (both ends included). */
    static Object applications(State state, Request r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject app : state.where("applications", "sbrzjhm", r.field("sbrzjhm"))) {
            String date = State.str(app, "cjsj").substring(0, 10);
            if (matches(app, "wtlcbh", r.field("wtlcbh")) && matches(app, "sbzt", r.field("sbzt"))
                    && (r.field("ksrq").isEmpty() || date.compareTo(r.field("ksrq")) >= 0)
                    && (r.field("jsrq").isEmpty() || date.compareTo(r.field("jsrq")) <= 0)) {
                JsonObject row = app.deepCopy();
                row.remove("steps");
                row.remove("ywsj");
                row.addProperty("flowName", State.str(app, "title"));
                found.add(row);
            }
        }
        found.sort((x, y) -> State.str(y, "cjsj").compareTo(State.str(x, "cjsj")));
        return page(r, found);
    }

    static Object steps(State state, Request r) {
        JsonObject app = state.first("applications", "sbh", r.field("sbh"));
        if (app == null) {
            return listAnswer("1", "申报不存在");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : app.getAsJsonArray("steps")) {
            JsonObject step = e.getAsJsonObject().deepCopy();
            step.addProperty("sbh", State.str(app, "sbh"));
            step.addProperty("slh", State.str(app, "slh"));
            found.add(0, step);
        }
        return page(r, found);
    }

    private static boolean matches(JsonObject o, String field, String wanted) {
        return wanted.isEmpty() || State.str(o, field).equals(wanted);
    }

    private static Map<String, Object> page(Request r, List<JsonObject> all) {
        int no = Math.max(1, r.intField("pageNo", 1));
        int size = Math.max(1, r.intField("pageSize", 10));
        Map<String, Object> m = listAnswer("0", "查询成功");
        m.put("currentPage", String.valueOf(no));
        m.put("totalSize", String.valueOf(all.size()));
        m.put("data", all.subList(Math.min(all.size(), (no - 1) * size), Math.min(all.size(), no * size)));
        return m;
    }

    private static Map<String, Object> listAnswer(String code, String message) {
        Map<String, Object> m = StubGateway.answer("0".equals(code) ? "000000" : "999999", "");
        m.put("returnCode", code);
        m.put("message", message);
        return m;
    }

    // ---- helpers -------------------------------------------------------------------------------

    private static Map<String, Object> result(List<Map<String, String>> rows) {
        Map<String, Object> m = StubGateway.ok("计算成功");
        m.put("result", rows);
        return m;
    }

    /** Rows {name, title, info} from triples. */
    private static List<Map<String, String>> rows(String... nti) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (int i = 0; i + 2 < nti.length; i += 3) {
            Map<String, String> row = new LinkedHashMap<>();
            row.put("name", nti[i]);
            row.put("title", nti[i + 1]);
            row.put("info", nti[i + 2]);
            rows.add(row);
        }
        return rows;
    }

    private static BigDecimal balance(State state, JsonObject account) {
        return account == null ? BigDecimal.ZERO : Query.balance(state, State.str(account, "grzh"));
    }

    private static BigDecimal money(String s) {
        try {
            return new BigDecimal(s.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String text(BigDecimal d) {
        return d.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static Date day(String text) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        f.setLenient(false);
        try {
            return f.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
