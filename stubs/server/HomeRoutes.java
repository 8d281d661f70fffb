// The server's static resource host for the line check screen's image-load test: any path under
// /static/ answers a 1x1 PNG; every requested path is remembered.
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class HomeRoutes {
    /** The static paths requested so far. */
    public static final List<String> staticHits = new CopyOnWriteArrayList<>();

    private static final byte[] PNG = {-119, 80, 78, 71, 13, 10, 26, 10, 0, 0, 0, 13, 73, 72, 68, 82, 0, 0, 0, 1, 0, 0, 0, 1, 8, 2, 0, 0, 0, -112, 119, 83, -34, 0, 0, 0, 12, 73, 68, 65, 84, 120, -100, 99, -8, -49, -64, 0, 0, 3, 1, 1, 0, -55, -2, -110, -17, 0, 0, 0, 0, 73, 69, 78, 68, -82, 66, 96, -126};

    private HomeRoutes() {
    }

    public static void register(HttpServer http) {
        http.createContext("/static/", e -> {
            staticHits.add(e.getRequestURI().getPath());
            e.getResponseHeaders().set("Content-Type", "image/png");
            e.sendResponseHeaders(200, PNG.length);
            try (OutputStream out = e.getResponseBody()) {
                out.write(PNG);
            }
        });
    }
}
