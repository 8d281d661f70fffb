// Part of the API server stand-in: VOD search over the catalogue (the titles holding the keyword, each keyword kept) and
// short-video reports.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static server.AppRoutes.ok;
import static server.AppRoutes.params;
import static server.AppRoutes.q;
import static server.AppRoutes.send;

public final class SearchRoutes {
    static final String[][] CATALOGUE = {{VodRoutes.VOD_ID, "星河旅人", "1"}, {VodRoutes.AD_VOD_ID, "深海回声", "1"}};
    /** Every keyword searched for, in order. */
    public final List<String> keywords = Collections.synchronizedList(new ArrayList<>());
    /** Every report received, as its form. */
    public final List<Map<String, String>> reports = Collections.synchronizedList(new ArrayList<>());

    public static SearchRoutes register(HttpServer http) {
        SearchRoutes routes = new SearchRoutes();
        http.createContext("/vod/search/query", e -> routes.search(e));
        http.createContext("/video/report", e -> routes.report(e));
        return routes;
    }

    private void search(HttpExchange e) throws IOException {
        String keyword = AppRoutes.query(e).getOrDefault("k", "");
        keywords.add(keyword);
        StringBuilder items = new StringBuilder();
        for (String[] vod : CATALOGUE) {
            if (keyword.isEmpty() || !vod[1].contains(keyword)) continue;
            if (items.length() > 0) items.append(',');
            items.append("{\"id\":").append(q(vod[0])).append(",\"title\":").append(q(vod[1]))
                    .append(",\"cover\":\"\",\"channelId\":").append(q(vod[2])).append('}');
        }
        send(e, 200, ok("{\"items\":[" + items + "],\"next\":\"\"}"));
    }

    private void report(HttpExchange e) throws IOException {
        reports.add(params(AppRoutes.body(e)));
        send(e, 200, ok("true"));
    }
}
