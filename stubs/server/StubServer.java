// Stand-in for the app's API server, which cannot be had here: a small HTTP server on
// 127.0.0.1 that answers the endpoints the app calls, keeping its state in memory.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class StubServer {
    private final HttpServer http;
    public VodRoutes vod;
    public VideoRoutes video;
    public SearchRoutes search;
    /** The start-up routes, with the log reports they received. */
    public AppRoutes app;

    private StubServer(HttpServer http) {
        this.http = http;
    }

    /** Starts a server on a free loopback port. */
    public static StubServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        StubServer server = new StubServer(http);
        http.createContext("/", server::handle);
        server.app = AppRoutes.register(http);
        UserRoutes.register(http, server.app);
        WalletRoutes.register(http);
        server.vod = VodRoutes.register(http);
        CommentRoutes.register(http);
        FileRoutes.register(http);
        BtRoutes.register(http);
        server.search = SearchRoutes.register(http);
        CinemaRoutes.register(http);
        HomeRoutes.register(http);
        TabRoutes.register(http);
        server.video = VideoRoutes.register(http);
        DiscoverRoutes.register(http);
        AppConfigRoutes.register(http);
        http.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.endsWith("/heartbeat.check")) {
            send(exchange, 200, "ok");
        } else {
            send(exchange, 404, "{\"code\":404,\"msg\":\"not found\"}");
        }
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
