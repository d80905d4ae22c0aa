// Stand-in for the housing-fund centre's gateway server, which can't be had: a person's work and
// home details (seed section "workinfo", keyed by zjhm).
package gateway;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonObject;

import gateway.StubGateway.Handler;

/**
 * A1144/5007 (WorkInfoChangeActivity) the person zjhm's details: result1 what can't be changed,
 * result2 (codes) what can; A1142/7032 keeps the changed details.
 */
class WorkInfo {
    static final String[] FIELDS = {"jtzz", "attworkdate", "gddhhm", "yzbm", "csny", "hyzk", "xingbie",
            "zhiye", "zhichen", "zhiwu", "xueli", "jtysr"};
    static final String[] TITLES = {"家庭住址", "参加工作时间", "固定电话", "邮政编码", "出生年月", "婚姻状况", "性别",
            "职业", "职称", "职务", "学历", "家庭月收入"};

    static void register(Map<String, Handler> routes, final State state) {
        routes.put("A1144/5007", r -> {
            JsonObject a = state.account(r.field("zjhm"));
            JsonObject w = state.first("workinfo", "zjhm", r.field("zjhm"));
            if (a == null || w == null) {
                return StubGateway.answer("999999", "未查询到个人信息");
            }
            List<Map<String, String>> one = new ArrayList<>(), two = new ArrayList<>();
            Loan.row(one, "xingming", "姓名", State.str(a, "xingming"));
            Loan.row(one, "zjlx", "证件类型", "01");
            Loan.row(one, "zjhm", "证件号码", State.str(a, "zjhm"));
            Loan.row(one, "sjhm", "手机号码", State.str(a, "sjhm"));
            Loan.row(one, "grzh", "个人账号", State.str(a, "grzh"));
            Loan.row(one, "dwzh", "单位账号", State.str(w, "dwzh"));
            Loan.row(one, "dwmc", "单位名称", State.str(a, "dwmc"));
            for (int i = 0; i < FIELDS.length; i++) {
                Loan.row(two, FIELDS[i], TITLES[i], State.str(w, FIELDS[i]));
            }
            Map<String, Object> answer = StubGateway.ok("查询成功");
            answer.put("result1", one);
            answer.put("result2", two);
            return answer;
        });
        routes.put("A1142/7032", r -> {
            JsonObject w = state.first("workinfo", "zjhm", r.field("zjhm"));
            if (w == null) {
                return StubGateway.answer("999999", "未查询到个人信息");
            }
            if (!r.field("yzbm").matches("\\d{6}")) {
                return StubGateway.answer("999999", "邮政编码应为6位数字");
            }
            for (String f : FIELDS) {
                w.addProperty(f, r.field(f));
            }
            return StubGateway.ok("个人信息修改成功");
        });
    }
}
