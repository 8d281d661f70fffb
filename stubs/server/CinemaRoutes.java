// Part of the API server stand-in: the cinemas (the 直播 list, each cinema's detail with its play
// sources, its online count), kept in memory; an unknown cinema is refused.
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
import java.util.LinkedHashMap;
import java.util.Map;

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
    }

    /** The cinemas after the one named by `next` (all of them for none). */
    private void home(HttpExchange e) throws IOException {
        String next = query(e).getOrDefault("next", "");
        StringBuilder items = new StringBuilder("[");
        boolean after = next.isEmpty();
        for (Cinema c : cinemas.values()) {
            if (after) {
                items.append(items.length() > 1 ? "," : "").append("{\"id\":").append(q(c.id)).append(",\"title\":").append(q(c.title))
                        .append(",\"cover\":\"\",\"online\":").append(c.online).append('}');
            }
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
        send(e, 200, ok("{\"id\":" + q(c.id) + ",\"title\":" + q(c.title) + ",\"cover\":\"\",\"isFavor\":false,\"playUrls\":"
                + sources.append(']') + "}"));
    }

    private void online(HttpExchange e) throws IOException {
        Cinema c = cinemas.get(params(body(e)).getOrDefault("cinemaId", ""));
        send(e, 200, c == null ? fail(1, "影院不存在") : ok("{\"online\":" + c.online + "}"));
    }
}
