// Stand-in for the housing-fund centre's gateway server, which can't be had: news, notices and
// policy columns (seed sections "columns" and "news").
package gateway;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonObject;

import gateway.StubGateway.Handler;

/**
 * buztype 5501 list (HomeFragment with no service code; A1152 from Fragmenta/b/c, NewsActivity,
 * ZCFGActivity, DownLoadFileActivity). Answer shape: lib_new.classpage.DownLoad. pagenum is a
 * 0-based page index, pagerows the page size; childViewItemList (the columns under
 * parentViewItemId) and newsList (the items of curChildViewItemId) are paged alike.
 */
class News {
    static void register(Map<String, Handler> routes, final State state) {
        Handler list = r -> list(state, r);
        routes.put("5501", list);
        routes.put("A1152/5501", list);
    }

    static Object list(State state, Request r) {
        String parent = r.field("parentViewItemId");
        String child = r.field("curChildViewItemId");
        int page = Math.max(0, r.intField("pagenum", 0));
        int rows = r.intField("pagerows", 10);
        rows = rows > 0 ? rows : 10;

        List<Map<String, Object>> columns = new ArrayList<>();
        for (JsonObject c : state.where("columns", "parentViewItemId", parent)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("itemId", State.str(c, "itemId"));
            m.put("itemVal", State.str(c, "itemVal"));
            m.put("hasChild", state.where("columns", "parentViewItemId", State.str(c, "itemId")).isEmpty() ? "0" : "1");
            columns.add(m);
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject n : state.where("news", "parentViewItemId", parent)) {
            if (State.str(n, "childItemId").equals(child)) {
                JsonObject item = n.deepCopy();
                item.remove("body");
                items.add(item);
            }
        }
        // Newest first.
        items.sort((a, b) -> State.str(b, "datecreated").compareTo(State.str(a, "datecreated")));

        // The policy screens (Fragmenta, ZCFGActivity) page the columns but compare with news.total,
        // and send the same request as NewsActivity does for a column, so total covers both lists.
        int total = Math.max(columns.size(), items.size());
        Map<String, Object> news = new LinkedHashMap<>();
        news.put("pageSize", rows);
        news.put("totalPage", (total + rows - 1) / rows);
        news.put("pageNumber", page + 1);
        news.put("total", total);
        news.put("newsList", page(items, page, rows));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("news", news);
        result.put("curChildViewItemId", child);
        result.put("childViewItemList", page(columns, page, rows));
        Map<String, Object> answer = StubGateway.ok("成功");
        answer.put("result", result);
        return answer;
    }

    private static <T> List<T> page(List<T> all, int page, int rows) {
        int from = (int) Math.min((long) page * rows, all.size());
        return new ArrayList<>(all.subList(from, Math.min(from + rows, all.size())));
    }
}
