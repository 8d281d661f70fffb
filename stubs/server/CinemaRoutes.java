// Part of the API server stand-in: the cinemas (the 直播 list, each cinema's detail with its play
// sources, its online count), kept in memory, and each user's favoured cinemas (favour, the library and
// its batch removal); an unknown cinema is refused.
package server;

import static server.AppRoutes.body;
import static server.AppRoutes.fail;
import static server.AppRoutes.ok;
import static server.AppRoutes.params;
import static server.AppRoutes.query;
import static server.AppRoutes.q;
import static server.AppRoutes.send;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CinemaRoutes {
    private static final class Cinema {
        final String id;
        final String title;
        final int online;
        final String[] lines;

        Cinema(String id, String title, int online, String... lines) {
            this.id = id;
            this.title = title;
            this.online = online;
            this.lines = lines;
        }
    }

    private final Map<String, Cinema> cinemas = new LinkedHashMap<>();
    /** The favoured cinemas of each user (by the request's token), in the order added. */
    private final Map<String, Set<String>> favored = new HashMap<>();

    private CinemaRoutes() {
        for (Cinema c : new Cinema[]{new Cinema("c1", "CCTV-1", 128, "线路一", "线路二", "线路三"), new Cinema("c2", "午夜影院", 36, "线路一", "线路二")}) {
            cinemas.put(c.id, c);
        }
    }

    public static void register(HttpServer http) {
        CinemaRoutes routes = new CinemaRoutes();
        http.createContext("/cinema/home", routes::home);
        http.createContext("/cinema/detail", routes::detail);
        http.createContext("/cinema/online", routes::online);
        http.createContext("/cinema/favor", routes::favor);
        http.createContext("/cinema/library", routes::library);
        http.createContext("/cinema/batchUnFavor", routes::unfavor);
    }

    /** The cinemas after the one named by `next` (all of them for none). */
    private void home(HttpExchange e) throws IOException {
        String next = query(e).getOrDefault("next", "");
        StringBuilder items = new StringBuilder("[");
        boolean after = next.isEmpty();
        for (Cinema c : cinemas.values()) {
            if (after) row(items, c);
            after |= c.id.equals(next);
        }
        send(e, 200, ok("{\"items\":" + items.append(']') + ",\"next\":\"\"}"));
    }

    private void detail(HttpExchange e) throws IOException {
        Cinema c = cinemas.get(query(e).getOrDefault("cinemaId", ""));
        if (c == null) {
            send(e, 200, fail(1, "影院不存在"));
            return;
        }
        String base = "http://127.0.0.1:" + e.getLocalAddress().getPort() + "/media/cinema/" + c.id;
        StringBuilder sources = new StringBuilder("[");
        for (int i = 0; i < c.lines.length; i++) {
            sources.append(i == 0 ? "" : ",").append("{\"id\":\"").append(i + 1).append("\",\"name\":").append(q(c.lines[i]))
                    .append(",\"url\":").append(q(base + "/" + (i + 1) + ".m3u8")).append(",\"selected\":").append(i == 0).append('}');
        }
        send(e, 200, ok("{\"id\":" + q(c.id) + ",\"title\":" + q(c.title) + ",\"cover\":\"\",\"isFavor\":" + of(e).contains(c.id) + ",\"playUrls\":"
                + sources.append(']') + "}"));
    }

    private void online(HttpExchange e) throws IOException {
        Cinema c = cinemas.get(params(body(e)).getOrDefault("cinemaId", ""));
        send(e, 200, c == null ? fail(1, "影院不存在") : ok("{\"online\":" + c.online + "}"));
    }

    private static void row(StringBuilder items, Cinema c) {
        items.append(items.length() > 1 ? "," : "").append("{\"id\":").append(q(c.id)).append(",\"title\":").append(q(c.title))
                .append(",\"cover\":\"\",\"online\":").append(c.online).append('}');
    }

    private synchronized Set<String> of(HttpExchange e) {
        return favored.computeIfAbsent(AppRoutes.user(e), u -> new LinkedHashSet<>());
    }

    /** Favours the cinema, or unfavours it when favoured; the reply is the new state. */
    private synchronized void favor(HttpExchange e) throws IOException {
        String id = params(body(e)).getOrDefault("cinemaId", "");
        if (!cinemas.containsKey(id)) {
            send(e, 200, fail(1, "影院不存在"));
            return;
        }
        boolean now = of(e).add(id) || !of(e).remove(id);
        send(e, 200, ok(String.valueOf(now)));
    }

    private synchronized void library(HttpExchange e) throws IOException {
        StringBuilder items = new StringBuilder("[");
        for (String id : of(e)) row(items, cinemas.get(id));
        send(e, 200, ok(items.append(']').toString()));
    }

    /** Removes the sent cinemas (cinemaIds, comma-joined) from the user's favourites. */
    private synchronized void unfavor(HttpExchange e) throws IOException {
        of(e).removeAll(List.of(params(body(e)).getOrDefault("cinemaIds", "").split(",")));
        send(e, 200, ok("true"));
    }
}
