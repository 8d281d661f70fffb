// Part of the API server stand-in: the start-up and home-shell endpoints (init config, guest
// login, user info, teen mode, accelerate, marketing/ad places, play units, app center, app
// download, game tip, game user, the log and feedback reports, the TV's scan-login codes). The ad places hold one home ad.
// A game call (tip, reward) is refused with HTTP 401 until the caller's game session is open: fetching its game
// profile with the game token from user/me opens it; an unknown game token is refused the same way.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class AppRoutes {
    /** An account; guests get one on guest login. */
    static final class Account {
        final String id;
        final String token;
        final String gameToken = UUID.randomUUID().toString().replace("-", "");
        String nickname;
        int teenMode;
        int accelerate;
        String account = "", phone = "", email = "", password = "", avatar = "";
        boolean regIn;

        Account(String id, String token, String nickname) {
            this.id = id;
            this.token = token;
            this.nickname = nickname;
        }

        String json() {
            return "{\"id\":" + q(id) + ",\"token\":" + q(token) + ",\"nickname\":" + q(nickname)
                    + ",\"avatar\":" + q(avatar) + ",\"isRegIn\":" + regIn + ",\"bindAccount\":" + q(account) + ",\"bindPhone\":" + q(phone)
                    + ",\"bindEmail\":" + q(email) + ",\"isBindPhone\":" + !phone.isEmpty() + ",\"isBindEmail\":" + !email.isEmpty()
                    + ",\"accelerate\":" + accelerate + ",\"teenMode\":" + teenMode
                    + ",\"canTradeAmount\":" + WalletRoutes.of(token).balance
                    + ",\"vip\":{\"type\":0}}";
        }
    }

    /** The official group link, the redeem page's tip and link, the group page's bar colour: sent with the marketing config. */
    static final String PAGE_CONFIG = "\"groupLink\":\"https://t.me/film_official\",\"redeemHint\":\"输入兑换码获取高清加速特权，兑换码可在官方群领取\","
            + "\"redeemPage\":\"user/tg\",\"statusBarColor\":-14540254";

    /** Every account by its token. */
    final Map<String, Account> accounts = new ConcurrentHashMap<>();
    /** The scan-login codes TVs have shown and no phone has used yet. */
    final Set<String> tvCodes = ConcurrentHashMap.newKeySet();
    /** The tokens of the accounts whose game session is open. */
    final Set<String> gameSessions = ConcurrentHashMap.newKeySet();
    /** Every log report received: path and its parameters. */
    public final List<String> logs = Collections.synchronizedList(new ArrayList<>());

    public static AppRoutes register(HttpServer http) {
        AppRoutes routes = new AppRoutes();
        http.createContext("/v5/config/appInit.capi", e -> routes.init(e));
        http.createContext("/user/guestLogin", e -> routes.guestLogin(e));
        http.createContext("/user/info", e -> routes.userInfo(e));
        http.createContext("/user/teenMode", e -> routes.teenMode(e));
        http.createContext("/user/accelerate", e -> routes.accelerate(e));
        http.createContext("/user/me", e -> routes.me(e));
        http.createContext("/app/marketing.capi", e -> send(e, 200, "{\"code\":0,\"msg\":\"\",\"data\":[]," + PAGE_CONFIG + "}"));
        http.createContext("/app/adPlaces.capi", e -> routes.adPlaces(e));
        http.createContext("/vod/playUnits.capi", e -> send(e, 200, ok("{\"units\":{}}")));
        http.createContext("/app/center.capi", AccelerateRoutes::center);
        http.createContext("/v2/app/accelerate.capi", AccelerateRoutes::accelerate);
        http.createContext("/game/user", e -> routes.gameUser(e));
        http.createContext("/app/tvQrCode", e -> routes.tvQrCode(e));
        http.createContext("/app/tvQrLogin", e -> routes.tvQrLogin(e));
        http.createContext("/game/tip", e -> routes.game(e, x -> send(x, 200, ok("{\"tip\":\"\",\"url\":\"\"}"))));
        http.createContext("/game/reward", e -> routes.game(e, routes::log));
        for (String log : new String[]{"/app/statsClickLog", "/app/playOnlineLog", "/vod/loadLog", "/video/loadLog",
                "/cinema/loadLog", "/vod/downloadLog", "/vod/feedback"}) {
            http.createContext(log, e -> routes.log(e));
        }
        return routes;
    }

    private void init(HttpExchange e) throws IOException {
        int port = e.getLocalAddress().getPort();
        String self = "http://127.0.0.1:" + port + "/";
        // One resource group on this server's /static/, one TXT domain named by the port, and every optional tab on.
        send(e, 200, "{\"groups\":[{\"id\":\"static\",\"url\":[{\"domain\":" + q(self + "static/") + "}]}],"
                + "\"txtDomains\":[{\"domain\":" + q("lines-" + port + ".txt.local") + "}],\"urls\":[{\"name\":\"本地\",\"cache\":"
                + q(self) + ",\"logic\":" + q(self) + "}],\"openVideoMenu\":1,\"openGameMenu\":1,\"openThreadMenu\":1,"
                + "\"openFilterMenu\":1,\"openLiveMenu\":1}");
    }

    /** Two places, the home list's ad and the login-code screen's: images on this server's /static/, links pages of this server. */
    private void adPlaces(HttpExchange e) throws IOException {
        String self = "http://127.0.0.1:" + e.getLocalAddress().getPort() + "/";
        send(e, 200, ok("[{\"id\":\"home\",\"type\":0,\"items\":[{\"id\":\"ad1\",\"title\":\"推广\",\"image\":"
                + q(self + "static/ad/home.png") + ",\"url\":" + q(self + "static/ad/home.html") + ",\"statsClickId\":\"home-ad1\"}]},"
                + "{\"id\":\"loginCodeAd1\",\"type\":0,\"items\":[{\"id\":\"ad2\",\"title\":\"推广\",\"image\":"
                + q(self + "static/ad/login.png") + ",\"url\":" + q(self + "static/ad/login.html") + ",\"statsClickId\":\"login-ad2\"}]}]"));
    }

    private void guestLogin(HttpExchange e) throws IOException {
        String id = String.valueOf(100000 + accounts.size() + 1);
        Account account = new Account(id, UUID.randomUUID().toString().replace("-", ""), "游客" + id);
        accounts.put(account.token, account);
        send(e, 200, ok(account.json()));
    }

    private void userInfo(HttpExchange e) throws IOException {
        Account account = account(e);
        send(e, 200, account == null ? fail(401, "请先登录") : ok(account.json()));
    }

    private void teenMode(HttpExchange e) throws IOException {
        Account account = account(e);
        if (account == null) {
            send(e, 200, fail(401, "请先登录"));
            return;
        }
        String status = params(body(e)).get("status");
        account.teenMode = status == null ? 0 : Integer.parseInt(status);
        send(e, 200, ok(account.json()));
    }

    private void accelerate(HttpExchange e) throws IOException {
        Account account = account(e);
        if (account == null) {
            send(e, 200, fail(401, "请先登录"));
            return;
        }
        if (account.accelerate == 1) {
            send(e, 200, "{\"code\":1,\"msg\":\"今日已签到\",\"data\":false,\"action\":{\"msg\":\"今日已签到,明天再来吧\"}}");
            return;
        }
        account.accelerate = 1;
        send(e, 200, ok("true"));
    }

    private void me(HttpExchange e) throws IOException {
        Account account = account(e);
        send(e, 200, account == null ? fail(401, "请先登录")
                : ok("{\"id\":" + q(account.id) + ",\"game\":{\"token\":" + q(account.gameToken) + "}}"));
    }

    /** The game profile of the account the game token (from user/me) belongs to; it opens that account's game session. */
    private void gameUser(HttpExchange e) throws IOException {
        String token = TabRoutes.query(e).getOrDefault("gameToken", "");
        for (Account account : accounts.values()) {
            if (account.gameToken.equals(token)) {
                gameSessions.add(account.token);
                send(e, 200, ok("{\"id\":" + q(account.id) + ",\"nickname\":" + q(account.nickname) + ",\"coin\":0}"));
                return;
            }
        }
        send(e, 401, fail(401, "请先登录"));
    }

    /** A game call: answered only for a caller whose game session is open, else HTTP 401. */
    private void game(HttpExchange e, HttpHandler reply) throws IOException {
        Account account = account(e);
        if (account == null || !gameSessions.contains(account.token)) {
            send(e, 401, fail(401, "请先登录"));
        } else {
            reply.handle(e);
        }
    }

    /** Plays the TV's part: a new code for its login QR. */
    private void tvQrCode(HttpExchange e) throws IOException {
        String code = "tv-" + UUID.randomUUID().toString().replace("-", "");
        tvCodes.add(code);
        send(e, 200, ok("{\"qrData\":" + q(code) + "}"));
    }

    /** A signed-in user confirms a TV's code; each code signs in once. */
    private void tvQrLogin(HttpExchange e) throws IOException {
        Account account = account(e);
        if (account == null || !account.regIn) {
            send(e, 200, fail(401, "请先登录"));
        } else {
            send(e, 200, tvCodes.remove(params(body(e)).getOrDefault("qrData", "")) ? ok("true") : fail(400, "二维码无效或已使用"));
        }
    }

    private void log(HttpExchange e) throws IOException {
        String query = e.getRequestURI().getRawQuery();
        String body = body(e);
        logs.add(e.getRequestURI().getPath() + "?" + (query == null ? "" : query) + (body.isEmpty() ? "" : " " + body));
        send(e, 200, ok("true"));
    }

    /** The user of the request: its token ("" for none). */
    static String user(HttpExchange e) {
        String token = e.getRequestHeaders().getFirst("token");
        return token == null ? "" : token;
    }

    Account account(HttpExchange e) {
        return accounts.get(user(e));
    }

    static String ok(String data) {
        return "{\"code\":0,\"msg\":\"\",\"data\":" + data + "}";
    }

    static String fail(int code, String msg) {
        return "{\"code\":" + code + ",\"msg\":" + q(msg) + ",\"data\":null}";
    }

    static String q(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static String body(HttpExchange e) throws IOException {
        return new String(e.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    static Map<String, String> query(HttpExchange e) {
        String query = e.getRequestURI().getRawQuery();
        return params(query == null ? "" : query);
    }

    static Map<String, String> params(String form) {
        Map<String, String> map = new HashMap<>();
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
