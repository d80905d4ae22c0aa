// Stand-in for the housing-fund centre's gateway server, which can't be had: sending SMS codes.
package gateway;

import java.util.Map;

import gateway.StubGateway.Handler;

/**
 * A1001/5088 (App_Method.SenSmSNo): sends a code to "tel". Every caller (login, forgotten and changed
 * password, closing the account, business submits) sends it to a person known to the centre, so a
 * phone no account holds is refused. The code is printed and kept for State.checkSms.
 */
class Sms {
    static void register(Map<String, Handler> routes, final State state) {
        routes.put("A1001/5088", r -> {
            String tel = r.field("tel");
            if (tel.isEmpty() || state.first("accounts", "sjhm", tel) == null) {
                return StubGateway.answer("999999", "该手机号码未在公积金中心登记");
            }
            state.sendSms(tel);
            return StubGateway.ok("验证码已发送");
        });
    }
}
