// Stand-in for the housing-fund centre's gateway server, which can't be had: my-centre jobs (face
// log-in, passwords, closing the account, messages) and the app version with its download.
package gateway;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.google.gson.JsonObject;

import gateway.StubGateway.Handler;

/**
 * A1009/000000 starts a face check for a known name and ID number and issues its certify id;
 * A1008/7068 logs in the ID number a certify id was issued to (once). A1160/5437 resets a forgotten
 * password, A1159/5448 changes it, A0015/5444 closes the account (each with the SMS code sent to the
 * account's phone). A0004/0 pages the messages of the person whose certinum is "userid" (seed
 * "messages", newest first). A0001/5401 answers seed "appVersion"; its download_url is a GET of
 * /miapp/download?version=V, which serves that version's file (size bytes).
 */
class Centre {
    static void register(Map<String, Handler> routes, final State state) {
        final Map<String, String> certified = new HashMap<>();   // ID number -> certify id issued

        routes.put("A1009/000000", r -> {
            JsonObject a = state.account(r.field("bodyCardNumber"));
            if (a == null || !State.str(a, "xingming").equals(r.field("fullName"))) {
                return StubGateway.answer("100011", "姓名与身份证号码不符");
            }
            String id = UUID.randomUUID().toString().replace("-", "");
            certified.put(State.str(a, "zjhm"), id);
            Map<String, Object> answer = StubGateway.ok("请完成人脸认证");
            answer.put("bizNo", id);
            answer.put("certifyUrl", "https://certify.example/face?certifyId=" + id);
            return answer;
        });
        routes.put("A1008/7068", r -> {
            JsonObject a = state.account(r.field("zjhm"));
            if (a == null || certified.remove(State.str(a, "zjhm")) == null) {
                return StubGateway.answer("100012", "未完成人脸认证");
            }
            Map<String, Object> answer = Account.session(StubGateway.ok("登录成功"), a);
            answer.put("xingming", State.str(a, "xingming"));
            return answer;
        });

        routes.put("A1160/5437", r -> {
            JsonObject a = state.account(r.field("zjhm"));
            if (a == null || !State.str(a, "xingming").equals(r.field("xingming"))
                    || !State.str(a, "sjhm").equals(r.field("tel"))) {
                return StubGateway.answer("100021", "姓名、证件号码与手机号码不符");
            }
            if (!state.checkSms(r.field("tel"), r.field("checkcode"))) {
                return StubGateway.answer("100003", "短信验证码错误");
            }
            if (r.field("password").isEmpty() || !r.field("password").equals(r.field("newpassword"))) {
                return StubGateway.answer("100022", "两次输入密码不一致");
            }
            a.addProperty("password", r.field("password"));
            return StubGateway.ok("密码重置成功");
        });
        routes.put("A1159/5448", r -> {
            JsonObject a = state.account(r.field("zjhm"));
            if (a == null || !State.str(a, "sjhm").equals(r.field("tel"))) {
                return StubGateway.answer("100001", "证件号码或手机号码错误");
            }
            if (!State.str(a, "password").equals(r.field("dlmm"))) {
                return StubGateway.answer("100023", "原密码错误");
            }
            if (!state.checkSms(r.field("tel"), r.field("checkcode"))) {
                return StubGateway.answer("100003", "短信验证码错误");
            }
            if (r.field("pwd").isEmpty() || !r.field("pwd").equals(r.field("password"))) {
                return StubGateway.answer("100022", "两次输入密码不一致");
            }
            a.addProperty("password", r.field("pwd"));
            return StubGateway.ok("密码修改成功");
        });
        routes.put("A0015/5444", r -> {
            JsonObject a = state.account(r.field("zjhm"));
            if (a == null || !State.str(a, "sjhm").equals(r.field("sjhm"))) {
                return StubGateway.answer("100001", "证件号码或手机号码错误");
            }
            if (!state.checkSms(r.field("sjhm"), r.field("dxyzm"))) {
                return StubGateway.answer("100003", "短信验证码错误");
            }
            state.list("accounts").remove(a);
            return StubGateway.ok("账户已注销");
        });

        routes.put("A0004/0", r -> {
            JsonObject a = state.account(r.field("userid"));
            if (a == null) {
                return StubGateway.answer("100031", "用户不存在");
            }
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject m : state.where("messages", "zjhm", State.str(a, "zjhm"))) {
                JsonObject item = m.deepCopy();
                item.remove("zjhm");
                all.add(item);
            }
            all.sort((x, y) -> State.str(y, "datemodified").compareTo(State.str(x, "datemodified")));
            int page = Math.max(1, r.intField("pageNum", 1));
            int rows = Math.max(1, r.intField("pageSize", 10));
            int from = (int) Math.min((long) (page - 1) * rows, all.size());
            Map<String, Object> answer = StubGateway.ok("成功");
            answer.put("result", new ArrayList<>(all.subList(from, Math.min(from + rows, all.size()))));
            return answer;
        });

        routes.put("A0001/5401", r -> {
            JsonObject v = state.data.getAsJsonObject("appVersion").deepCopy();
            v.addProperty("download_url", "http://gateway.example/miapp/download?version=" + State.str(v, "version_number"));
            v.remove("size");
            Map<String, Object> answer = StubGateway.ok("成功");
            answer.put("resultAndroid", v);
            return answer;
        });
        routes.put("GET /miapp/download", r -> {
            JsonObject v = state.data.getAsJsonObject("appVersion");
            if (!State.str(v, "version_number").equals(r.field("version"))) {
                return StubGateway.answer("100041", "no such file");
            }
            byte[] line = ("jyfund " + r.field("version") + " update\n").getBytes(StandardCharsets.UTF_8);
            byte[] file = new byte[v.get("size").getAsInt()];
            for (int i = 0; i < file.length; i++) {
                file[i] = line[i % line.length];
            }
            return file;
        });
    }
}
