// Stand-in for the housing-fund centre's gateway server, which can't be had: service outlets and
// cooperating housing projects (seed sections "outlets" and "projects").
package gateway;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import gateway.StubGateway.Handler;

/**
 * 5101 (NetSelectActivity, no service code): the outlets whose area (selectType "1") or name
 * (selectType "2") contains selectValue; shape lib_where.classpager.NetA. A1104/5081
 * (CooperDeveActivity): the projects whose name contains projectname, paged by pagenum (0-based)
 * and pagerows; shape lib_where.classpager.Cooper.
 */
class Places {
    private static final String[][] OUTLET_ROWS = {{"type", "网点类型"}, {"tel", "联系电话"}, {"hours", "办公时间"}, {"address", "网点地址"}};
    private static final String[][] PROJECT_ROWS = {{"projectname", "项目名称"}, {"cocustname", "开发企业"},
            {"xmdz", "项目地址"}, {"lxdh", "售楼电话"}, {"hzyh", "合作银行"}};

    static void register(Map<String, Handler> routes, final State state) {
        routes.put("5101", r -> {
            String type = r.field("selectType");
            if (!type.equals("1") && !type.equals("2")) {
                return StubGateway.answer("300001", "查询类型有误");
            }
            List<Map<String, Object>> result = new ArrayList<>();
            for (JsonElement e : state.list("outlets")) {
                JsonObject o = e.getAsJsonObject();
                if (!State.str(o, type.equals("1") ? "area" : "name").contains(r.field("selectValue"))) {
                    continue;
                }
                Map<String, Object> point = new LinkedHashMap<>();
                point.put("list", rows(o, new String[][]{{"name", "网点名称"}}));
                Map<String, String> map = new LinkedHashMap<>();
                map.put("x", State.str(o, "x"));
                map.put("y", State.str(o, "y"));
                point.put("map", map);
                point.put("content", rows(o, OUTLET_ROWS));
                result.add(point);
            }
            Map<String, Object> m = StubGateway.ok("查询成功");
            m.put("result", result);
            return m;
        });
        routes.put("A1104/5081", r -> {
            List<List<Map<String, String>>> found = new ArrayList<>();
            for (JsonElement e : state.list("projects")) {
                if (State.str(e.getAsJsonObject(), "projectname").contains(r.field("projectname").trim())) {
                    found.add(rows(e.getAsJsonObject(), PROJECT_ROWS));
                }
            }
            int rows = Math.max(1, r.intField("pagerows", 10));
            int from = Math.min(Math.max(0, r.intField("pagenum", 0)) * rows, found.size());
            Map<String, Object> m = StubGateway.ok("查询成功");
            m.put("result", found.subList(from, Math.min(from + rows, found.size())));
            return m;
        });
    }

    /** The object's fields as {name, title, info} rows. */
    private static List<Map<String, String>> rows(JsonObject o, String[][] fields) {
        List<Map<String, String>> out = new ArrayList<>();
        for (String[] f : fields) {
            Map<String, String> row = new LinkedHashMap<>();
            row.put("name", f[0]);
            row.put("title", f[1]);
            row.put("info", State.str(o, f[0]));
            out.add(row);
        }
        return out;
    }
}
