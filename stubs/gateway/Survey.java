// Stand-in for the housing-fund centre's gateway server, which can't be had: questionnaires and the
// answers given (seed section "surveys"; answers are kept in "survey_answers").
package gateway;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import gateway.StubGateway.Handler;

/**
 * Buztype 5754, each call with an access token from A2028/5751. A0006 (DCWJActivity) and A0010
 * (DCWJA_Activity): the questionnaires of the category tpl_name, paged by currentPage (0-based) and
 * pageSize, state 2 once the token's holder answered, else 3/4/5 by the dates; shape
 * lib_question.classpage.DCWJ. A0008 (DCWJB_Activity): one questionnaire with its questions; shape
 * DCWJB. A0009: records the answers when every question is answered with known options and
 * task_score is the sum of the chosen options' scores.
 */
class Survey {
    static void register(Map<String, Handler> routes, final State state) {
        Handler list = r -> {
            String who = Online.holder(state, r.field("accessToken"));
            if (who == null) {
                return StubGateway.answer("300010", "令牌无效，请重新进入");
            }
            List<Map<String, String>> all = new ArrayList<>();
            for (JsonObject s : state.where("surveys", "category", r.field("tpl_name"))) {
                Map<String, String> d = new LinkedHashMap<>();
                d.put("tpl_id", State.str(s, "tpl_id"));
                d.put("tpl_name", State.str(s, "tpl_name"));
                d.put("state", state(state, s, who));
                all.add(d);
            }
            int size = Math.max(1, r.intField("pageSize", 10));
            int from = Math.min(Math.max(0, r.intField("currentPage", 0)) * size, all.size());
            Map<String, Object> m = StubGateway.ok("查询成功");
            m.put("datas", all.subList(from, Math.min(from + size, all.size())));
            return m;
        };
        routes.put("A0006/5754", list);
        routes.put("A0010/5754", list);
        routes.put("A0008/5754", r -> {
            JsonObject s = state.first("surveys", "tpl_id", r.field("tpl_id"));
            if (Online.holder(state, r.field("accessToken")) == null || s == null) {
                return StubGateway.answer("300011", "问卷不存在或令牌无效");
            }
            Map<String, String> data = new LinkedHashMap<>();
            for (String f : new String[]{"tpl_name", "start_time", "end_time", "tpl_desc"}) {
                data.put(f, State.str(s, f));
            }
            List<Map<String, Object>> questions = new ArrayList<>();
            for (JsonElement e : questions(s)) {
                JsonObject q = e.getAsJsonObject();
                List<Map<String, String>> texts = new ArrayList<>(), scores = new ArrayList<>();
                for (JsonElement o : options(q)) {
                    texts.add(pair("option_text", o.getAsJsonArray().get(1).getAsString(), null, null));
                    scores.add(pair("option_id", o.getAsJsonArray().get(0).getAsString(),
                            "option_score", o.getAsJsonArray().get(2).getAsString()));
                }
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("type", State.str(q, "type"));
                info.put("q_options", texts);
                Map<String, Object> question = new LinkedHashMap<>();
                question.put("q_title", State.str(q, "title"));
                question.put("q_json", Collections.singletonMap("q_info", info));
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("q_id", State.str(q, "q_id"));
                item.put("question", question);
                item.put("q_option_score", scores);
                questions.add(item);
            }
            Map<String, Object> datas = new LinkedHashMap<>();
            datas.put("p_tpl_ids", "P" + State.str(s, "tpl_id"));
            datas.put("questions", questions);
            Map<String, Object> m = StubGateway.ok("查询成功");
            m.put("data", data);
            m.put("datas", Collections.singletonList(datas));
            return m;
        });
        routes.put("A0009/5754", r -> {
            String who = Online.holder(state, r.field("accessToken"));
            JsonObject s = state.first("surveys", "tpl_id", r.field("tpl_id"));
            if (who == null || s == null) {
                return StubGateway.answer("300011", "问卷不存在或令牌无效");
            }
            String now = state(state, s, who);
            if (!now.equals("4")) {
                return StubGateway.answer("300012", now.equals("2") ? "您已提交过该问卷" : "该问卷不在调查期内");
            }
            JsonArray given = JsonParser.parseString(r.field("array")).getAsJsonArray();
            int total = 0;
            for (JsonElement e : questions(s)) {
                JsonObject q = e.getAsJsonObject();
                String info = "";
                for (JsonElement a : given) {
                    if (State.str(a.getAsJsonObject(), "q_id").equals(State.str(q, "q_id"))) {
                        info = State.str(a.getAsJsonObject(), "a_info");
                    }
                }
                if (info.trim().isEmpty()) {
                    return StubGateway.answer("300013", "请完成全部题目：" + State.str(q, "title"));
                }
                if (State.str(q, "type").contains("文本")) {
                    continue;
                }
                JsonElement chosen = JsonParser.parseString(info);
                JsonArray ids = chosen.isJsonArray() ? chosen.getAsJsonArray() : new JsonArray();
                if (chosen.isJsonObject()) {
                    ids.add(chosen);
                }
                for (JsonElement c : ids) {
                    Integer score = score(q, State.str(c.getAsJsonObject(), "option_id"));
                    if (score == null) {
                        return StubGateway.answer("300014", "选项有误：" + State.str(q, "title"));
                    }
                    total += score;
                }
            }
            if (total != r.intField("task_score", -1)) {
                return StubGateway.answer("300015", "问卷得分有误");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("tpl_id", State.str(s, "tpl_id"));
            answer.addProperty("answer_id", who);
            answer.addProperty("answer_name", r.field("answer_name"));
            answer.addProperty("task_score", total);
            answer.add("array", given);
            state.list("survey_answers").add(answer);
            return StubGateway.ok("提交成功，得分" + total + "分");
        });
    }

    /** 2 when who answered it, else 3 (not started), 4 (open) or 5 (ended) by today's date. */
    private static String state(State state, JsonObject s, String who) {
        for (JsonObject a : state.where("survey_answers", "tpl_id", State.str(s, "tpl_id"))) {
            if (State.str(a, "answer_id").equals(who)) {
                return "2";
            }
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        return now.compareTo(State.str(s, "start_time")) < 0 ? "3" : now.compareTo(State.str(s, "end_time")) > 0 ? "5" : "4";
    }

    private static JsonArray questions(JsonObject s) {
        return s.has("questions") ? s.getAsJsonArray("questions") : new JsonArray();
    }

    private static JsonArray options(JsonObject q) {
        return q.has("options") ? q.getAsJsonArray("options") : new JsonArray();
    }

    private static Integer score(JsonObject q, String optionId) {
        for (JsonElement o : options(q)) {
            if (o.getAsJsonArray().get(0).getAsString().equals(optionId)) {
                return Integer.parseInt(o.getAsJsonArray().get(2).getAsString());
            }
        }
        return null;
    }

    private static Map<String, String> pair(String k1, String v1, String k2, String v2) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put(k1, v1);
        if (k2 != null) {
            m.put(k2, v2);
        }
        return m;
    }
}
