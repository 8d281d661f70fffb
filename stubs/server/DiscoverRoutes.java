// Part of the API server stand-in: the pagers' tabs and their sub-pages: tag groups by type (none for no type), the vods
// of a ranking, a timeline, a tag (the sub tags' too) or a year, and the netflix new-watch topics paged by `next`.
package server;

import static server.AppRoutes.ok;
import static server.AppRoutes.q;
import static server.AppRoutes.send;

import com.sun.net.httpserver.HttpServer;

final class DiscoverRoutes {
    private static final String[][] TABS = {
            {"discover", "推荐", "tag", ""}, {"discover", "奈飞", "netflix_new", ""}, {"discover", "专题", "topic", ""},
            {"discover", "排行", "rank", ""}, {"discover", "即将上映", "later", ""},
            {"discover", "分类", "sub", ""}, {"discover", "年份", "year", ""}, {"discover", "电影", "vod", "1"},
            {"channel", "推荐", "", ""},
            {"channel", "奈飞", "netflix", "n1"}, {"channel", "专题", "topic", "t1"}, {"channel", "动漫", "category", "3"},
            {"channel", "电影", "", "1"}, {"home", "影视", "vod", "1"}, {"home", "影院", "cinema", ""},
    };
    private static final String[][] TAGS = {
            {"sub", "s1", "热门"}, {"sub", "s2", "最新"}, {"year", "2025", "2025"}, {"year", "2024", "2024"},
            {"rank", "r1", "热播榜"}, {"rank", "r2", "高分榜"},
            {"later", "l1", "本周上映"}, {"later", "l2", "下月上映"},
            {"tag", "g1", "科幻"}, {"tag", "g2", "悬疑"},
            {"video", "", "推荐"}, {"video", "2", "影视"},
    };
    private static final String[][] VODS = {
            {"r1", "2001", "热播一号"}, {"r2", "2002", "高分一号"}, {"l1", "2003", "本周新片"},
            {"l2", "2004", "下月新片"}, {"g1", "2005", "星际穿越"}, {"g2", "2006", "消失的她"},
            {"2025", "2007", "今年新片"}, {"2024", "2008", "去年新片"}, {"", "2007", "今年新片"},
            {"s1", "2009", "热门一号"}, {"s2", "2010", "最新一号"},
    };

    /** The netflix new-watch topics: id, title; a page holds NETFLIX_PAGE of them. */
    private static final String[][] NETFLIX = {{"n1", "奈飞新片"}, {"n2", "奈飞热播"}};
    private static final int NETFLIX_PAGE = 10;

    private DiscoverRoutes() {
    }

    static void register(HttpServer http) {
        http.createContext("/vod/tabs.capi", e -> {
            String type = AppRoutes.query(e).get("type");
            StringBuilder tabs = new StringBuilder();
            for (String[] t : TABS) {
                if (t[0].equals(type)) {
                    tabs.append(tabs.length() > 0 ? "," : "").append("{\"name\":").append(q(t[2])).append(",\"text\":").append(q(t[1]))
                            .append(",\"type\":").append(q(t[2])).append(",\"channelId\":").append(q(t[3])).append("}");
                }
            }
            send(e, 200, ok("[" + tabs + "]"));
        });
        http.createContext("/vod/discover/tags.capi", e -> {
            String type = AppRoutes.query(e).get("type");
            if (type == null) {
                send(e, 200, ok("[]"));
                return;
            }
            StringBuilder tabs = new StringBuilder();
            for (String[] t : TAGS) {
                if (t[0].equals(type)) {
                    tabs.append(tabs.length() > 0 ? "," : "").append("{\"id\":").append(q(t[1])).append(",\"name\":").append(q(t[2])).append("}");
                }
            }
            send(e, 200, ok("[{\"id\":" + q(type) + ",\"name\":\"\",\"data\":[" + tabs + "]}]"));
        });
        http.createContext("/vod/rankingVods.capi", e -> send(e, 200, ok(vods(e, "rankingId"))));
        http.createContext("/v2/vod/timeline.capi", e -> send(e, 200, ok(vods(e, "timelineId"))));
        http.createContext("/vod/tag/list.capi", e -> send(e, 200, ok(vods(e, "tagId"))));
        http.createContext("/v2/vod/releaseVods.capi", e -> send(e, 200, ok(vods(e, "year"))));
        http.createContext("/v2/vod/netflixNewWatch.capi", e -> {
            String next = AppRoutes.query(e).getOrDefault("next", "");
            int start = next.isEmpty() ? 0 : Integer.parseInt(next);
            int end = Math.min(NETFLIX.length, start + NETFLIX_PAGE);
            StringBuilder topics = new StringBuilder();
            for (int i = start; i < end; i++) {
                topics.append(i > start ? "," : "").append("{\"id\":").append(q(NETFLIX[i][0])).append(",\"title\":").append(q(NETFLIX[i][1]))
                        .append(",\"cover\":\"\"}");
            }
            send(e, 200, ok("{\"topics\":[" + topics + "],\"next\":" + q(end < NETFLIX.length ? String.valueOf(end) : "") + "}"));
        });
    }

    /** The page of vods listed under the id the query names. */
    private static String vods(com.sun.net.httpserver.HttpExchange e, String key) {
        String id = AppRoutes.query(e).get(key);
        StringBuilder sb = new StringBuilder();
        for (String[] v : VODS) {
            if (v[0].equals(id)) {
                sb.append(sb.length() > 0 ? "," : "").append("{\"id\":").append(q(v[1])).append(",\"channelId\":\"1\",\"title\":").append(q(v[2])).append("}");
            }
        }
        return "{\"items\":[" + sb + "],\"next\":\"\"}";
    }
}
