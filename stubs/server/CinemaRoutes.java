// Part of the API server stand-in: the cinema endpoints a cinema page calls (detail with its play
// sources, online count).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public final class CinemaRoutes {
    private CinemaRoutes() {
    }

    public static void register(HttpServer http) {
        http.createContext("/cinema/detail", CinemaRoutes::detail);
        http.createContext("/cinema/online", e -> AppRoutes.send(e, 200, AppRoutes.ok("{\"online\":1}")));
    }

    private static void detail(HttpExchange e) throws IOException {
        String query = e.getRequestURI().getRawQuery();
        String id = "";
        for (String pair : (query == null ? "" : query).split("&")) {
            if (pair.startsWith("cinemaId=")) {
                id = URLDecoder.decode(pair.substring(9), StandardCharsets.UTF_8);
            }
        }
        if (id.isEmpty()) {
            AppRoutes.send(e, 200, AppRoutes.fail(1, "影院不存在"));
            return;
        }
        String base = "http://127.0.0.1:" + e.getLocalAddress().getPort() + "/media/cinema/" + id;
        StringBuilder sources = new StringBuilder("[");
        String[] names = {"线路一", "线路二", "线路三"};
        for (int i = 0; i < names.length; i++) {
            sources.append(i == 0 ? "" : ",").append("{\"id\":\"").append(i + 1).append("\",\"name\":\"").append(names[i])
                    .append("\",\"url\":").append(AppRoutes.q(base + "/" + (i + 1) + ".m3u8")).append(",\"selected\":").append(i == 0).append('}');
        }
        AppRoutes.send(e, 200, AppRoutes.ok("{\"id\":" + AppRoutes.q(id) + ",\"title\":\"午夜影院\",\"cover\":\"\",\"isFavor\":false,\"playUrls\":"
                + sources.append(']') + "}"));
    }
}
