// Part of the API server stand-in: the VOD detail endpoints (detail, play sources, episodes,
// episode play urls, the reviews block), the TV cast request, favour, share and subscribe.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static server.AppRoutes.body;
import static server.AppRoutes.fail;
import static server.AppRoutes.ok;
import static server.AppRoutes.params;
import static server.AppRoutes.q;
import static server.AppRoutes.send;

public final class VodRoutes {
    /** Sources of the one catalogue film; each has its episodes. */
    static final String VOD_ID = "1001";
    static final String TITLE = "星河旅人";
    /** siteId, name, needLogin, regionLimit. */
    static final String[][] SOURCES = {{"s1", "线路一", "0", "false"}, {"s2", "线路二", "0", "true"}};
    static final int EPISODES = 6;
    /** TV cast requests received, as their query strings. */
    public final List<String> tvPlays = Collections.synchronizedList(new ArrayList<>());
    private boolean favored;
    private boolean subscribed;

    public static VodRoutes register(HttpServer http) {
        VodRoutes routes = new VodRoutes();
        http.createContext("/v2/vod/detail.capi", e -> routes.detail(e));
        http.createContext("/v2/vod/playSources.capi", e -> routes.sources(e));
        http.createContext("/v2/vod/episodes.capi", e -> routes.episodes(e));
        http.createContext("/vod/episodePlayUrl", e -> routes.playUrl(e));
        http.createContext("/v2/vod/block/streamViews.capi", e -> routes.reviews(e));
        http.createContext("/app/tvConnectPlay", e -> routes.tvPlay(e));
        http.createContext("/vod/favor", e -> routes.favor(e));
        http.createContext("/vod/share", e -> routes.share(e));
        http.createContext("/vod/subscribe", e -> routes.subscribe(e));
        return routes;
    }

    private static Map<String, String> query(HttpExchange e) {
        String query = e.getRequestURI().getRawQuery();
        return params(query == null ? "" : query);
    }

    private static boolean known(HttpExchange e, Map<String, String> p) throws IOException {
        if (VOD_ID.equals(p.get("vodId"))) return true;
        send(e, 200, fail(404, "影片不存在"));
        return false;
    }

    private void detail(HttpExchange e) throws IOException {
        Map<String, String> p = query(e);
        if (!known(e, p)) return;
        send(e, 200, ok("{\"id\":" + q(VOD_ID) + ",\"channelId\":\"1\",\"title\":\"星河旅人\",\"cover\":\"\",\"score\":\"8.6\","
                + "\"remarks\":\"全" + EPISODES + "集\",\"channelName\":\"电视剧\",\"summary\":\"一段穿越星河的旅程。\",\"isFavor\":false}"));
    }

    private void sources(HttpExchange e) throws IOException {
        Map<String, String> p = query(e);
        if (!known(e, p)) return;
        StringBuilder sb = new StringBuilder("[");
        for (String[] s : SOURCES) {
            if (sb.length() > 1) sb.append(',');
            sb.append("{\"siteId\":").append(q(s[0])).append(",\"name\":").append(q(s[1]))
                    .append(",\"needLogin\":").append(s[2]).append(",\"episodeVodId\":").append(q(VOD_ID + s[0]))
                    .append(",\"regionLimit\":").append(s[3]).append('}');
        }
        send(e, 200, ok(sb.append(']').toString()));
    }

    private void episodes(HttpExchange e) throws IOException {
        Map<String, String> p = query(e);
        if (!known(e, p)) return;
        String site = p.getOrDefault("siteId", "");
        StringBuilder sb = new StringBuilder("[");
        for (int i = 1; i <= EPISODES; i++) {
            if (i > 1) sb.append(',');
            sb.append("{\"id\":").append(q(site + "-" + i)).append(",\"siteId\":").append(q(site))
                    .append(",\"title\":").append(q("第" + i + "集")).append(",\"position\":").append(i)
                    .append(",\"episodeVodId\":").append(q(p.getOrDefault("episodeVodId", ""))).append('}');
        }
        send(e, 200, ok(sb.append(']').toString()));
    }

    private void playUrl(HttpExchange e) throws IOException {
        Map<String, String> p = query(e);
        if (!known(e, p)) return;
        String url = "http://127.0.0.1:" + e.getLocalAddress().getPort() + "/media/" + p.get("episodeId") + ".mp4";
        send(e, 200, ok("[{\"url\":" + q(url) + ",\"name\":\"高清\",\"type\":\"mp4\"}]"));
    }

    /** The catalogue film has one review block: one video review, which links back to the film. */
    private void reviews(HttpExchange e) throws IOException {
        Map<String, String> p = query(e);
        String block = "{\"id\":" + q(p.getOrDefault("blockId", "")) + ",\"title\":\"影评\",\"reviews\":[{\"id\":\"r1\","
                + "\"title\":\"星河之外\",\"content\":\"三分钟看懂这部剧。\",\"url\":" + q("vod/detail?vodId=" + VOD_ID) + "}]}";
        send(e, 200, ok("{\"blocks\":[" + (VOD_ID.equals(p.get("vodId")) ? block : "") + "],\"next\":\"\"}"));
    }

    private void tvPlay(HttpExchange e) throws IOException {
        String query = e.getRequestURI().getRawQuery();
        tvPlays.add(query == null ? "" : query);
        send(e, 200, ok("true"));
    }

    private synchronized void favor(HttpExchange e) throws IOException {
        if (!known(e, params(body(e)))) return;
        favored = !favored;
        send(e, 200, ok(String.valueOf(favored)));
    }

    private void share(HttpExchange e) throws IOException {
        if (!known(e, query(e))) return;
        send(e, 200, ok(q("星河旅人 http://127.0.0.1:" + e.getLocalAddress().getPort() + "/vod/" + VOD_ID)));
    }

    private synchronized void subscribe(HttpExchange e) throws IOException {
        if (!known(e, params(body(e)))) return;
        subscribed = !subscribed;
        send(e, 200, ok("{\"isSubscribe\":" + subscribed + "}"));
    }
}
