// Stand-in for the housing-fund centre's gateway server, which can't be had: the loan information
// (seed section "loans", see Loan).
package gateway;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonObject;

import gateway.StubGateway.Handler;

/**
 * A1106/5071 (AllLoanInfoActivity, LoanInfoActivity): the loan of contract jkhtbh when it is the
 * person zjhm's, as result1 (the contract) and result2 (repayment: what the change screens read).
 */
class LoanInfo {
    static void register(Map<String, Handler> routes, final State state) {
        routes.put("A1106/5071", r -> {
            JsonObject l = Loan.find(state, r.field("jkhtbh"));
            if (l == null || !State.str(l, "zjhm").equals(r.field("zjhm"))) {
                return StubGateway.answer("999999", "无贷款信息");
            }
            String next = Loan.money(0);
            for (JsonObject p : Loan.schedule(l)) {
                if (!Loan.due(p)) {
                    next = State.str(p, "hkje");
                    break;
                }
            }
            List<Map<String, String>> one = new ArrayList<>(), two = new ArrayList<>();
            Loan.row(one, "jkhtbh", "借款合同编号", State.str(l, "jkhtbh"));
            Loan.row(one, "jkrxm", "借款人", State.str(l, "jkrxm"));
            Loan.row(one, "htdkje", "合同贷款金额", State.str(l, "htdkje"));
            Loan.row(one, "dkye", "贷款余额(元)", State.str(l, "dkye"));
            Loan.row(one, "dqrq", "贷款到期日期", Loan.date(l, (int) Loan.num(l, "dkqs")).toString());
            Loan.row(two, "zjhm", "证件号码", State.str(l, "zjhm"));
            Loan.row(two, "dkll", "贷款利率", State.str(l, "dkll"));
            Loan.row(two, "dkhkfs", "还款方式", Loan.debj(l) ? "等额本金" : "等额本息");
            Loan.row(two, "yhke", "月还款额(元)", next);
            Loan.row(two, "swtyhmc", "经办银行", State.str(l, "swtyhmc"));
            Loan.row(two, "hkzh", "还款账号", State.str(l, "hkzh"));
            Loan.row(two, "dkqs", "贷款期数", State.str(l, "dkqs"));
            Loan.row(two, "priorterm", "已还期数", State.str(l, "priorterm"));
            Loan.row(two, "remainterm", "剩余期数", "" + Loan.remain(l));
            Loan.row(two, "ydfkrq", "放款日期", State.str(l, "ydfkrq"));
            Map<String, Object> a = StubGateway.ok("查询成功");
            a.put("result1", one);
            a.put("result2", two);
            return a;
        });
    }
}
