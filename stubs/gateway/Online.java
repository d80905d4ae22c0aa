// Stand-in for the housing-fund centre's gateway server, which can't be had: access tokens, online
// messages and message channels (seed sections "leftMessages" and "msg_channels").
package gateway;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import gateway.StubGateway.Handler;

/**
 * A2028/5751 (OnlineActivity, App_Method): an access token for "userid". A2028/5755 (OnlineActivity,
 * OnlHistoryActivity): wkfFlag 6 leaves a message, wkfFlag 7 lists the person's messages. A0002/5360
 * and A0003/5360 (MessageSettingActivity): read and switch the person's channels ("__openid").
 * Also registers the outlet/project and survey areas.
 */
class Online {
    static void register(Map<String, Handler> routes, final State state) {
        Places.register(routes, state);
        Survey.register(routes, state);
        routes.put("A2028/5751", r -> {
            JsonObject a = state.account(r.field("userid"));
            if (a == null) {
                return StubGateway.answer("200001", "用户不存在");
            }
            JsonObject t = new JsonObject();
            t.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
            t.addProperty("userid", State.str(a, "userid"));
            state.list("access_tokens").add(t);
            Map<String, Object> m = StubGateway.ok("令牌获取成功");
            m.put("accessToken", State.str(t, "token"));
            return m;
        });
        routes.put("A2028/5755", r -> {
            JsonObject a = state.account(r.field("userid"));
            if (a == null) {
                return StubGateway.answer("200001", "用户不存在");
            }
            String userid = State.str(a, "userid");
            if (r.field("wkfFlag").equals("6")) {
                JsonObject desc = JsonParser.parseString(r.field("info_desc")).getAsJsonObject();
                if (r.field("information").trim().isEmpty() || State.str(desc, "title").trim().isEmpty()
                        || State.str(desc, "type_key").isEmpty()) {
                    return StubGateway.answer("200002", "留言类型、标题和内容不能为空");
                }
                JsonObject m = new JsonObject();
                m.addProperty("id", "M" + (2000 + state.list("leftMessages").size()));
                m.addProperty("userid", userid);
                for (String f : new String[]{"type_key", "type_name", "title"}) {
                    m.addProperty(f, State.str(desc, f));
                }
                m.addProperty("information", r.field("information"));
                m.addProperty("user_contact", r.field("user_contact"));
                m.addProperty("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                m.addProperty("return_info", "");
                m.addProperty("return_time", "");
                state.list("leftMessages").add(m);
                return StubGateway.ok("留言成功，请等待回复");
            }
            List<Map<String, Object>> datas = new ArrayList<>();
            for (JsonObject m : state.where("leftMessages", "userid", userid)) {
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("id", State.str(m, "id"));
                Map<String, String> desc = new LinkedHashMap<>();
                for (String f : new String[]{"title", "type_key", "type_name"}) {
                    desc.put(f, State.str(m, f));
                }
                d.put("info_desc_json", desc);
                for (String f : new String[]{"information", "user_contact", "createtime", "return_info", "return_time"}) {
                    d.put(f, State.str(m, f));
                }
                d.put("user_name", State.str(a, "xingming"));
                d.put("isreturn", !State.str(m, "return_info").isEmpty());
                datas.add(0, d);
            }
            Map<String, Object> m = StubGateway.ok("获取历史记录成功");
            m.put("totalCount", datas.size());
            m.put("datas", datas);
            return m;
        });
        routes.put("A0002/5360", r -> {
            List<JsonObject> channels = state.where("msg_channels", "openid", r.field("__openid"));
            if (channels.isEmpty()) {
                return StubGateway.answer("200003", "未查询到消息渠道");
            }
            Map<String, Object> m = StubGateway.ok("查询成功");
            m.put("result", channels);
            return m;
        });
        routes.put("A0003/5360", r -> {
            for (JsonObject c : state.where("msg_channels", "openid", r.field("__openid"))) {
                if (State.str(c, "id").equals(r.field("ids"))) {
                    c.addProperty("sendmessage", r.field("sendmessage").equals("1") ? "1" : "0");
                    return StubGateway.ok("设置成功");
                }
            }
            return StubGateway.answer("200004", "消息渠道不存在");
        });
    }

    /** The userid an access token was given to, or null. */
    static String holder(State state, String token) {
        JsonObject t = state.first("access_tokens", "token", token);
        return t == null || token.isEmpty() ? null : State.str(t, "userid");
    }
}
