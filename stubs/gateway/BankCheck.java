// Stand-in for the housing-fund centre's gateway server, which can't be had: the bank-account check
// and the three-way identity check (seed sections "banks", "bankcards"; persons from "accounts").
package gateway;

import java.util.Map;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import gateway.StubGateway.Handler;

/**
 * A1133/5039 (App_Method.VerBank): the bank code must be one of "banks" (the banks the centre works
 * with) and a card of "bankcards" must have this number, holder name and bank code. A1150/7057
 * (App_Method.VerThreeVer): ID number, name and fund account must belong to one person. Answer shape
 * lib_base LTXTQ_Bank: recode "000000" and sysstate "0" when they agree; sysstate "1" when not, and
 * the app shows __errmsg + message + msg.
 */
class BankCheck {
    static void register(Map<String, Handler> routes, final State state) {
        routes.put("A1133/5039", r -> {
            String code = r.field("bankcode");
            if (!state.list("banks").contains(new JsonPrimitive(code))) {
                return checked("1", "银行账户校验未通过：", "暂不支持该银行");
            }
            for (JsonObject c : state.where("bankcards", "bankaccnum", r.field("bankaccnum"))) {
                if (State.str(c, "bankaccnm").equals(r.field("bankaccnm")) && State.str(c, "bankcode").equals(code)) {
                    return checked("0", "", "银行账户校验通过");
                }
            }
            return checked("1", "银行账户校验未通过：", "户名、账号与开户银行不符");
        });
        routes.put("A1150/7057", r -> {
            JsonObject a = state.account(r.field("zjhm"));
            boolean same = a != null && State.str(a, "xingming").equals(r.field("xingming"))
                    && State.str(a, "grzh").equals(r.field("grzh"));
            return same ? checked("0", "", "三要素核验一致") : checked("1", "身份信息核验未通过：", "证件号码、姓名与个人账号不符");
        });
    }

    private static Map<String, Object> checked(String sysstate, String message, String msg) {
        Map<String, Object> m = StubGateway.ok(msg);
        m.put("sysstate", sysstate);
        m.put("message", message);
        m.put("__errmsg", "");
        return m;
    }
}
