// Part of the API server stand-in: the game list, each user's withdraw vouchers and the articles,
// kept in memory.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static server.AppRoutes.fail;
import static server.AppRoutes.ok;
import static server.AppRoutes.q;
import static server.AppRoutes.send;

public final class AppConfigRoutes {
    /** The games on offer: id, name, page path on this server. */
    public final List<String[]> games = new ArrayList<>();
    /** The vouchers by token: id, name, amount, expiry day; a new user starts with one. */
    public final Map<String, List<String[]>> vouchers = new ConcurrentHashMap<>();
    /** The articles by id: title, HTML body. */
    public final Map<String, String[]> articles = new LinkedHashMap<>();

    public static AppConfigRoutes register(HttpServer http) {
        AppConfigRoutes r = new AppConfigRoutes();
        r.games.add(new String[]{"1", "欢乐斗地主", "game/1"});
        r.games.add(new String[]{"2", "捕鱼达人", "game/2"});
        r.articles.put("1", new String[]{"新手指南", "<p>欢迎使用，先去看看首页的推荐吧。</p>"});
        http.createContext("/sb/games", e -> send(e, 200, ok(r.gamesJson(e))));
        http.createContext("/sb/vouchers", r::vouchers);
        http.createContext("/article/detail", r::article);
        return r;
    }

    private synchronized String gamesJson(HttpExchange e) {
        String self = "http://127.0.0.1:" + e.getLocalAddress().getPort() + "/";
        List<String> items = new ArrayList<>();
        for (String[] g : games) {
            items.add("{\"id\":" + q(g[0]) + ",\"name\":" + q(g[1]) + ",\"icon\":\"\",\"url\":" + q(self + g[2]) + "}");
        }
        return "[" + String.join(",", items) + "]";
    }

    private void vouchers(HttpExchange e) throws IOException {
        List<String[]> mine = vouchers.computeIfAbsent(AppRoutes.user(e), t -> {
            List<String[]> list = new ArrayList<>();
            list.add(new String[]{"V1", "新人提现券", "5.00", "2026-12-31"});
            return list;
        });
        List<String> items = new ArrayList<>();
        synchronized (mine) {
            for (String[] v : mine) {
                items.add("{\"id\":" + q(v[0]) + ",\"name\":" + q(v[1]) + ",\"amount\":" + q(v[2])
                        + ",\"expireTime\":" + q(v[3]) + "}");
            }
        }
        send(e, 200, ok("[" + String.join(",", items) + "]"));
    }

    private void article(HttpExchange e) throws IOException {
        String id = AppRoutes.query(e).getOrDefault("id", "");
        String[] a;
        synchronized (this) {
            a = articles.get(id);
        }
        send(e, 200, a == null ? fail(404, "文章不存在")
                : ok("{\"id\":" + q(id) + ",\"title\":" + q(a[0]) + ",\"content\":" + q(a[1]) + "}"));
    }
}
