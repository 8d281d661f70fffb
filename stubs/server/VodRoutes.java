// Part of the API server stand-in: the VOD detail endpoints (detail with its pre-roll play unit,
// play sources, episodes, episode play urls, the reviews block), the TV cast request, share, the danmakus
// (posted and listed per episode), and each user's favoured and subscribed vods (favour, subscribe, vod state,
// the library and its batch removal, the subscriptions and their update messages).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.AppRoutes.body;
import static server.AppRoutes.fail;
import static server.AppRoutes.ok;
import static server.AppRoutes.params;
import static server.AppRoutes.query;
import static server.AppRoutes.q;
import static server.AppRoutes.send;

public final class VodRoutes {
    /** The catalogue films (the same sources and episodes each); the second carries a pre-roll ad. */
    static final String VOD_ID = "1001";
    static final String AD_VOD_ID = "1002";
    static final Map<String, String> TITLES = Map.of(VOD_ID, "星河旅人", AD_VOD_ID, "深海回声", "1003", "三体");
    /** siteId, name, needLogin, regionLimit. */
    static final String[][] SOURCES = {{"s1", "线路一", "0", "false"}, {"s2", "线路二", "0", "true"}};
    static final int EPISODES = 6;
    /** The block the detail panel asks for its reviews. */
    static final String REVIEW_BLOCK = "10003";
    /** Reviews kept per vod: id, title, content. */
    public final Map<String, List<String[]>> reviews = new java.util.concurrent.ConcurrentHashMap<>();
    /** TV cast requests received, as their query strings. */
    public final List<String> tvPlays = Collections.synchronizedList(new ArrayList<>());
    /** Danmakus posted: vodId, episodeIndex, seek (ms), content. */
    public final List<String[]> danmakus = Collections.synchronizedList(new ArrayList<>());
    /** The favoured and the subscribed vods of each user (by the request's token), in the order added. */
    private final Map<String, Set<String>> favored = new HashMap<>();
    private final Map<String, Set<String>> subscribed = new HashMap<>();

    public static VodRoutes register(HttpServer http) {
        VodRoutes routes = new VodRoutes();
        routes.reviews.put(VOD_ID, new ArrayList<>(List.of(new String[]{"r1", "星河之下", "画面壮阔，节奏稍慢。"},
                new String[]{"r2", "值得一看", "结尾的反转令人难忘。"})));
        http.createContext("/v2/vod/detail.capi", e -> routes.detail(e));
        http.createContext("/v2/vod/playSources.capi", e -> routes.sources(e));
        http.createContext("/v2/vod/episodes.capi", e -> routes.episodes(e));
        http.createContext("/vod/episodePlayUrl", e -> routes.playUrl(e));
        http.createContext("/v2/vod/block/streamViews.capi", e -> routes.reviews(e));
        http.createContext("/app/tvConnectPlay", e -> routes.tvPlay(e));
        http.createContext("/vod/favor", e -> routes.favor(e));
        http.createContext("/vod/share", e -> routes.share(e));
        http.createContext("/vod/subscribe", e -> routes.subscribe(e));
        http.createContext("/vod/vodState", e -> routes.state(e));
        http.createContext("/vod/library", e -> send(e, 200, ok(routes.vods(routes.favored, e))));
        http.createContext("/vod/batchUnFavor", e -> routes.unfavor(e));
        http.createContext("/vod/subscriptions", e -> send(e, 200, ok("{\"items\":" + routes.vods(routes.subscribed, e) + "}")));
        http.createContext("/message/list/subscribe", e -> routes.messages(e));
        http.createContext("/vod/danmaku/post", e -> routes.postDanmaku(e));
        http.createContext("/vod/danmakus.capi", e -> routes.danmakus(e));
        return routes;
    }

    private static boolean known(HttpExchange e, Map<String, String> p) throws IOException {
        if (TITLES.containsKey(p.getOrDefault("vodId", ""))) return true;
        send(e, 200, fail(404, "影片不存在"));
        return false;
    }

    private synchronized Set<String> of(Map<String, Set<String>> kept, HttpExchange e) {
        return kept.computeIfAbsent(AppRoutes.user(e), u -> new LinkedHashSet<>());
    }

    private void detail(HttpExchange e) throws IOException {
        Map<String, String> p = query(e);
        if (!known(e, p)) return;
        String id = p.get("vodId");
        String units = !AD_VOD_ID.equals(id) ? "" : ",\"playUnits\":[{\"type\":\"start\",\"seconds\":3,\"image\":{\"imagePath\":"
                + q("http://127.0.0.1:" + e.getLocalAddress().getPort() + "/static/ad/preroll-" + id + ".png") + "}}]";
        send(e, 200, ok("{\"id\":" + q(id) + ",\"channelId\":\"1\",\"title\":" + q(TITLES.get(id)) + ",\"cover\":\"\",\"score\":\"8.6\","
                + "\"remarks\":\"全" + EPISODES + "集\",\"channelName\":\"电视剧\",\"summary\":\"一段穿越星河的旅程。\",\"isFavor\":" + of(favored, e).contains(id) + units + "}"));
    }

    private void sources(HttpExchange e) throws IOException {
        Map<String, String> p = query(e);
        if (!known(e, p)) return;
        StringBuilder sb = new StringBuilder("[");
        for (String[] s : SOURCES) {
            if (sb.length() > 1) sb.append(',');
            sb.append("{\"siteId\":").append(q(s[0])).append(",\"name\":").append(q(s[1]))
                    .append(",\"needLogin\":").append(s[2]).append(",\"episodeVodId\":").append(q(p.get("vodId") + s[0]))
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

    /** The reviews block of the vod asked for; other blocks and vods without reviews answer none. */
    private void reviews(HttpExchange e) throws IOException {
        Map<String, String> p = query(e);
        String block = p.getOrDefault("blockId", "");
        List<String[]> kept = REVIEW_BLOCK.equals(block) ? reviews.get(p.getOrDefault("vodId", "")) : null;
        StringBuilder sb = new StringBuilder();
        for (String[] r : kept == null ? List.<String[]>of() : kept) {
            sb.append(sb.length() > 0 ? "," : "").append("{\"id\":").append(q(r[0])).append(",\"title\":").append(q(r[1]))
                    .append(",\"content\":").append(q(r[2])).append(",\"url\":").append(q("vod/detail?vodId=" + p.get("vodId"))).append('}');
        }
        String blocks = kept == null ? "" : "{\"id\":" + q(block) + ",\"title\":\"影评\",\"reviews\":[" + sb + "]}";
        send(e, 200, ok("{\"blocks\":[" + blocks + "],\"next\":\"\"}"));
    }

    private void tvPlay(HttpExchange e) throws IOException {
        String query = e.getRequestURI().getRawQuery();
        tvPlays.add(query == null ? "" : query);
        send(e, 200, ok("true"));
    }

    private synchronized void favor(HttpExchange e) throws IOException {
        Map<String, String> p = params(body(e));
        if (!known(e, p)) return;
        String id = p.get("vodId");
        boolean now = of(favored, e).add(id) || !of(favored, e).remove(id);
        send(e, 200, ok(String.valueOf(now)));
    }

    private void share(HttpExchange e) throws IOException {
        Map<String, String> p = query(e);
        if (!known(e, p)) return;
        String id = p.get("vodId");
        send(e, 200, ok(q(TITLES.get(id) + " http://127.0.0.1:" + e.getLocalAddress().getPort() + "/vod/" + id)));
    }

    private void postDanmaku(HttpExchange e) throws IOException {
        Map<String, String> p = params(body(e));
        if (!known(e, p)) return;
        String content = p.getOrDefault("content", "").trim();
        if (content.isEmpty()) {
            send(e, 200, fail(400, "请输入弹幕信息"));
            return;
        }
        String[] d = {p.get("vodId"), p.getOrDefault("episodeIndex", "1"), p.getOrDefault("seek", "0"), content};
        danmakus.add(d);
        send(e, 200, ok(danmaku(danmakus.size(), d)));
    }

    /** The danmakus of one episode from the seek (seconds) on. */
    private void danmakus(HttpExchange e) throws IOException {
        Map<String, String> p = query(e);
        if (!known(e, p)) return;
        long from = Long.parseLong(p.getOrDefault("seek", "0")) * 1000;
        StringBuilder sb = new StringBuilder();
        synchronized (danmakus) {
            for (int i = 0; i < danmakus.size(); i++) {
                String[] d = danmakus.get(i);
                if (d[0].equals(p.get("vodId")) && d[1].equals(p.get("episodeIndex")) && Long.parseLong(d[2]) >= from) {
                    sb.append(sb.length() > 0 ? "," : "").append(danmaku(i + 1, d));
                }
            }
        }
        send(e, 200, ok("{\"items\":[" + sb + "]}"));
    }

    private static String danmaku(int id, String[] d) {
        return "{\"id\":" + q("d" + id) + ",\"content\":" + q(d[3]) + ",\"seek\":" + d[2] + "}";
    }

    private synchronized void subscribe(HttpExchange e) throws IOException {
        Map<String, String> p = params(body(e));
        if (!known(e, p)) return;
        String id = p.get("vodId");
        boolean now = of(subscribed, e).add(id) || !of(subscribed, e).remove(id);
        send(e, 200, ok("{\"isSubscribe\":" + now + "}"));
    }

    private synchronized void state(HttpExchange e) throws IOException {
        Map<String, String> p = query(e);
        if (!known(e, p)) return;
        String id = p.get("vodId");
        send(e, 200, ok("{\"isFavor\":" + of(favored, e).contains(id) + ",\"isSubscribe\":" + of(subscribed, e).contains(id) + ",\"seek\":0}"));
    }

    /** The user's kept vods as VodCommon rows. */
    private synchronized String vods(Map<String, Set<String>> kept, HttpExchange e) {
        StringBuilder sb = new StringBuilder("[");
        for (String id : of(kept, e)) {
            sb.append(sb.length() > 1 ? "," : "").append("{\"id\":").append(q(id)).append(",\"channelId\":\"1\",\"title\":")
                    .append(q(TITLES.get(id))).append(",\"cover\":\"\",\"remarks\":\"全").append(EPISODES).append("集\",\"score\":\"8.6\"}");
        }
        return sb.append(']').toString();
    }

    /** Removes the sent vods (vodIds, comma-joined) from the user's favourites. */
    private synchronized void unfavor(HttpExchange e) throws IOException {
        of(favored, e).removeAll(List.of(params(body(e)).getOrDefault("vodIds", "").split(",")));
        send(e, 200, ok("true"));
    }

    /** The update messages of the user's subscriptions: each subscribed vod, with their count. */
    private synchronized void messages(HttpExchange e) throws IOException {
        send(e, 200, ok("{\"count\":" + of(subscribed, e).size() + ",\"items\":" + vods(subscribed, e) + "}"));
    }
}
