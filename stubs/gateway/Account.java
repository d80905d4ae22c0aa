// Stand-in for the housing-fund centre's gateway server, which can't be had: accounts and log-in.
package gateway;

import com.google.gson.JsonObject;

import java.util.Map;

import gateway.StubGateway.Handler;

/**
 * A1003/5432 (LoginActivity): logs a person in by ID number, phone, password and the SMS code last
 * sent to that phone, and answers the person's session fields.
 */
class Account {
    static void register(Map<String, Handler> routes, final State state) {
        routes.put("A1003/5432", r -> {
            JsonObject a = state.account(r.field("zjhm"));
            if (a == null || !State.str(a, "sjhm").equals(r.field("tel"))) {
                return StubGateway.answer("100001", "证件号码或手机号码错误");
            }
            if (!State.str(a, "password").equals(r.field("pwd"))) {
                return StubGateway.answer("100002", "密码错误");
            }
            if (!state.checkSms(r.field("tel"), r.field("checkcode"))) {
                return StubGateway.answer("100003", "短信验证码错误");
            }
            return session(StubGateway.ok("登录成功"), a);
        });
    }

    /** The session fields Login_Method keeps, taken from the account. */
    static Map<String, Object> session(Map<String, Object> answer, JsonObject a) {
        for (String f : new String[]{"userid", "dwmc", "sjhm", "certinum", "jkhtbh", "grzh", "zjhm", "accinstcode"}) {
            answer.put(f, State.str(a, f));
        }
        answer.put("username", State.str(a, "xingming"));
        return answer;
    }
}
