// Stand-in for the housing-fund centre's gateway server, which can't be had: articles and business
// guides (seed sections "news", "articles", "attachments", "centre" and "guides").
package gateway;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonObject;

import gateway.StubGateway.Handler;

/**
 * A0005/5501 (AllDetailActivity): the article whose seqno is titleId, from the news items or the
 * other articles (the login agreement), its attachments appended as file links. Answer shape:
 * lib_base.https.classPage.AllDetail. A1102/5752 and A1101/5752 (YWZNActivity): the guide entries
 * of strucid, answer shape lib_new.classpage.YWZN.
 */
class Content {
    static void register(Map<String, Handler> routes, final State state) {
        routes.put("A0005/5501", r -> article(state, r.field("titleId")));
        Handler guides = r -> {
            List<Map<String, Object>> data = new ArrayList<>();
            for (JsonObject g : state.where("guides", "strucid", r.field("strucid"))) {
                Map<String, Object> m = new LinkedHashMap<>();
                for (String f : new String[]{"id", "pid", "floor", "title", "content"}) {
                    m.put(f, State.str(g, f));
                }
                data.add(m);
            }
            Map<String, Object> answer = StubGateway.ok("成功");
            answer.put("message", "success");
            answer.put("data", data);
            return answer;
        };
        routes.put("A1102/5752", guides);
        routes.put("A1101/5752", guides);
    }

    private static Object article(State state, String titleId) {
        JsonObject a = state.first("news", "seqno", titleId);
        if (a == null) {
            a = state.first("articles", "seqno", titleId);
        }
        if (a == null) {
            return StubGateway.answer("100404", "文章不存在");
        }
        StringBuilder content = new StringBuilder(State.str(a, "body"));
        for (JsonObject f : state.where("attachments", "seqno", titleId)) {
            content.append("<p>附件：<a href=\"").append(State.str(f, "url")).append("\">")
                    .append(State.str(f, "name")).append("</a></p>");
        }
        JsonObject centre = state.data.has("centre") ? state.data.getAsJsonObject("centre") : null;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("title", State.str(a, "title"));
        m.put("centername", State.str(centre, "name"));
        m.put("content", content.toString());
        m.put("releasetime", State.str(a, "datecreated"));
        List<Object> result = new ArrayList<>();
        result.add(m);
        Map<String, Object> answer = StubGateway.ok("成功");
        answer.put("result", result);
        return answer;
    }
}
