// Stand-in for the housing-fund centre's gateway server, which can't be had: the bank-account check
// and the three-way identity check (seed sections "banks", "bankAccounts"; persons from "accounts").
package gateway;

import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import gateway.StubGateway.Handler;

/**
 * A1133/5039 (App_Method.VerBank): the payee account must be at a bank the centre works with and
 * be one the centre has verified under that holder's name. A1150/7057 (App_Method.VerThreeVer): ID
 * number, name and fund account must belong to one person. Answer shape lib_base LTXTQ_Bank:
 * recode "000000" and sysstate "0" when they agree, sysstate "1" with msg when not.
 */
class BankCheck {
    static void register(Map<String, Handler> routes, final State state) {
        routes.put("A1133/5039", r -> {
            String code = r.field("bankcode");
            boolean accepted = false;
            for (JsonElement e : state.list("banks")) {
                accepted |= e.getAsString().equals(code);
            }
            if (!accepted) {
                return checked("1", "暂不支持该银行");
            }
            for (JsonObject b : state.where("bankAccounts", "bankaccnum", r.field("bankaccnum"))) {
                if (State.str(b, "bankcode").equals(code) && State.str(b, "bankaccnm").equals(r.field("bankaccnm"))) {
                    return checked("0", "银行账户核验一致");
                }
            }
            return checked("1", "银行账户与户名核验不一致");
        });
        routes.put("A1150/7057", r -> {
            JsonObject a = state.account(r.field("zjhm"));
            boolean same = a != null && State.str(a, "xingming").equals(r.field("xingming"))
                    && State.str(a, "grzh").equals(r.field("grzh"));
            return same ? checked("0", "三要素核验一致") : checked("1", "身份信息核验不一致");
        });
    }

    private static Map<String, Object> checked(String sysstate, String msg) {
        Map<String, Object> m = StubGateway.ok(msg);
        m.put("sysstate", sysstate);
        m.put("message", "");
        m.put("__errmsg", "");
        return m;
    }
}
