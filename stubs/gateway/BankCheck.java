// Stand-in for the housing-fund centre's gateway server, which can't be had: the bank account check.
package gateway;

import java.util.Map;

import com.google.gson.JsonObject;

import gateway.StubGateway.Handler;

/**
 * A1133/5039 (App_Method.VerBank): sysstate "0" when a card of seed section "bankcards" has this
 * number, holder name and bank code; otherwise another sysstate, and the app shows
 * __errmsg + message + msg.
 */
class BankCheck {
    static void register(Map<String, Handler> routes, final State state) {
        routes.put("A1133/5039", r -> {
            Map<String, Object> a;
            for (JsonObject c : state.where("bankcards", "bankaccnum", r.field("bankaccnum"))) {
                if (State.str(c, "bankaccnm").equals(r.field("bankaccnm")) && State.str(c, "bankcode").equals(r.field("bankcode"))) {
                    a = StubGateway.ok("银行账户校验通过");
                    a.put("sysstate", "0");
                    return a;
                }
            }
            a = StubGateway.ok("户名、账号与开户银行不符");
            a.put("sysstate", "1");
            a.put("__errmsg", "");
            a.put("message", "银行账户校验未通过：");
            return a;
        });
    }
}
