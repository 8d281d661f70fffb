// Part of the API server stand-in: the main tabs' lists (home blocks, the special topics, the vods of a
// channel by sort and filters, of a category, a special topic or a netflix topic).
package server;

import static server.AppRoutes.ok;
import static server.AppRoutes.q;
import static server.AppRoutes.send;

import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class TabRoutes {
    /** id, channel, title, remarks, year, category, area, language, the topics it belongs to. */
    private static final String[][] VODS = {
            {"1001", "1", "流浪地球", "更新至完结", "2019", "1", "大陆", "国语", "t1"},
            {"1002", "1", "满江红", "HD", "2023", "2", "大陆", "国语", "n2"},
            {"1003", "2", "三体", "更新至30集", "2023", "1", "大陆", "国语", "t1 n1"},
            {"1004", "3", "熊出没", "更新至52集", "2014", "3", "大陆", "国语", ""},
    };
    /** The channel list's filters by their column in VODS. */
    private static final String[] FILTERS = {null, "channelId", null, null, "year", "category", "area", "language"};

    private TabRoutes() {
    }

    static void register(HttpServer http) {
        http.createContext("/v6/vod/home.capi", e -> send(e, 200, ok("{\"blocks\":[{\"id\":\"b1\",\"title\":\"热播推荐\",\"vods\":"
                + vods(Map.of(), -1, null) + "}]}")));
        http.createContext("/v3/vod/specialTopics.capi", e -> send(e, 200, ok("{\"topics\":[{\"id\":\"t1\",\"title\":\"科幻专题\",\"cover\":\"\"}],\"next\":\"\"}")));
        http.createContext("/v2/vod/specialTopic/vods.capi", e -> send(e, 200, ok("{\"items\":" + vods(query(e), 8, "specialTopicId") + ",\"next\":\"\"}")));
        http.createContext("/vod/netflixNewWatch/vods.capi", e -> send(e, 200, ok("{\"items\":" + vods(query(e), 8, "netflixTopicId") + ",\"next\":\"\"}")));
        http.createContext("/vod/channel/list.capi", e -> send(e, 200, ok("{\"items\":" + vods(query(e), -1, null) + ",\"next\":\"\"}")));
        http.createContext("/vod/category/list.capi", e -> send(e, 200, ok("{\"items\":" + vods(query(e), 5, "categoryId") + ",\"next\":\"\"}")));
    }

    /**
     * The vods whose column `column` holds the id sent under `key` (any vod for column -1) and that match
     * every filter sent, newest first when the sort is "new".
     */
    private static String vods(Map<String, String> query, int column, String key) {
        String id = key == null ? null : query.get(key);
        List<String[]> found = new ArrayList<>();
        for (String[] v : VODS) {
            boolean match = column < 0 || Arrays.asList(v[column].split(" ")).contains(id);
            for (int i = 0; i < FILTERS.length; i++) {
                String wanted = FILTERS[i] == null ? null : query.get(FILTERS[i]);
                match &= wanted == null || wanted.isEmpty() || wanted.equals(v[i]);
            }
            if (match) {
                found.add(v);
            }
        }
        if ("new".equals(query.get("sort"))) {
            found.sort((a, b) -> b[4].compareTo(a[4]));
        }
        StringBuilder sb = new StringBuilder("[");
        for (String[] v : found) {
            sb.append(sb.length() > 1 ? "," : "").append("{\"id\":").append(q(v[0])).append(",\"channelId\":").append(q(v[1]))
                    .append(",\"title\":").append(q(v[2])).append(",\"remarks\":").append(q(v[3])).append("}");
        }
        return sb.append("]").toString();
    }

    static Map<String, String> query(com.sun.net.httpserver.HttpExchange e) {
        return AppRoutes.query(e);
    }
}
