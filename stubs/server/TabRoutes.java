package server;

import static server.AppRoutes.ok;
import static server.AppRoutes.q;
import static server.AppRoutes.send;

import com.sun.net.httpserver.HttpServer;

/** The main tabs' lists: home blocks, topics, channel/category/topic vods. */
final class TabRoutes {
    private static final String[][] VODS = {
            {"1001", "1", "流浪地球", "更新至完结"}, {"1002", "1", "满江红", "HD"},
            {"1003", "2", "三体", "更新至30集"}, {"1004", "3", "熊出没", "更新至52集"},
    };

    private TabRoutes() {
    }

    static void register(HttpServer http) {
        http.createContext("/v6/vod/home.capi", e -> send(e, 200, ok("{\"blocks\":[{\"id\":\"b1\",\"title\":\"热播推荐\",\"vods\":"
                + vods(null) + "}]}")));
        http.createContext("/v3/vod/specialTopics.capi", e -> send(e, 200, ok("{\"topics\":[{\"id\":\"t1\",\"title\":\"科幻专题\",\"cover\":\"\"}],\"next\":\"\"}")));
        http.createContext("/v2/vod/specialTopic/vods.capi", e -> send(e, 200, ok("{\"items\":" + vods("1") + ",\"next\":\"\"}")));
        http.createContext("/vod/netflixNewWatch/vods.capi", e -> send(e, 200, ok("{\"items\":" + vods("2") + ",\"next\":\"\"}")));
        http.createContext("/vod/channel/list.capi", e -> send(e, 200, ok("{\"items\":" + vods(query(e.getRequestURI().getRawQuery(), "channelId")) + ",\"next\":\"\"}")));
        http.createContext("/vod/category/list.capi", e -> send(e, 200, ok("{\"items\":" + vods("3") + ",\"next\":\"\"}")));
    }

    /** The vods of a channel, or all of them for an empty or absent channel. */
    private static String vods(String channelId) {
        StringBuilder sb = new StringBuilder("[");
        for (String[] v : VODS) {
            if (channelId != null && !channelId.isEmpty() && !channelId.equals(v[1])) {
                continue;
            }
            sb.append(sb.length() > 1 ? "," : "").append("{\"id\":").append(q(v[0])).append(",\"channelId\":").append(q(v[1]))
                    .append(",\"title\":").append(q(v[2])).append(",\"remarks\":").append(q(v[3])).append("}");
        }
        return sb.append("]").toString();
    }

    private static String query(String query, String name) {
        return query == null ? null : AppRoutes.params(query).get(name);
    }
}
