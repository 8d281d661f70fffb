// Part of the API server stand-in: the wallet ("sb") endpoints: wallet info, security code set
// through a phone code, withdraw, the income/play/trade logs and their clearing, customer service,
// the cursor-paged recharge log and the withdraw ways. State is kept per token in memory.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import static server.AppRoutes.body;
import static server.AppRoutes.fail;
import static server.AppRoutes.ok;
import static server.AppRoutes.params;
import static server.AppRoutes.q;
import static server.AppRoutes.send;

public final class WalletRoutes {
    /** The wallet of one token. */
    public static final class Wallet {
        public double balance = 100;
        public String securityCode = "";
        public String phoneCode = "";
        public final Map<String, List<String[]>> logs = new ConcurrentHashMap<>();
        int orders;

        public Wallet() {
            logs.put("income", rows("邀请奖励", "+10.00", "签到奖励", "+2.00"));
            logs.put("play", rows("游戏消费", "-5.00", "游戏奖励", "+8.00"));
            logs.put("trade", new ArrayList<>());
        }
    }

    /** The wallets by token; phoneCode is what the last SMS would carry. */
    public static final Map<String, Wallet> wallets = new ConcurrentHashMap<>();
    private static final int PAY_ORDERS = 25;
    private static final int PAGE = 10;
    private final Random random = new Random();

    public static WalletRoutes register(HttpServer http) {
        WalletRoutes routes = new WalletRoutes();
        http.createContext("/sb/wallet", e -> send(e, 200, ok(routes.walletJson(routes.wallet(e)))));
        http.createContext("/sb/withdraw", routes::withdraw);
        http.createContext("/sb/security/sendCode", routes::sendCode);
        http.createContext("/sb/security/checkPhoneCode", routes::checkPhoneCode);
        http.createContext("/sb/security/set", routes::setCode);
        for (String type : new String[]{"income", "play", "trade"}) {
            http.createContext("/sb/" + type + "Log", e -> routes.logs(e, type));
        }
        http.createContext("/sb/kefu", e -> send(e, 200, ok("[{\"name\":\"在线客服\",\"contact\":\"7x24小时\",\"url\":\"http://127.0.0.1:" + e.getLocalAddress().getPort() + "/kefu\"},"
                + "{\"name\":\"客服邮箱\",\"contact\":\"kefu@example.com\",\"url\":\"mail?mail=kefu@example.com\"}]")));
        http.createContext("/sb/payLog", routes::payLog);
        http.createContext("/sb/tradeWay", e -> send(e, 200, ok("[{\"id\":\"1\",\"name\":\"支付宝\",\"account\":\"\"},"
                + "{\"id\":\"2\",\"name\":\"银行卡\",\"account\":\"\"}]")));
        return routes;
    }

    /** The wallet of the token, a new one the first time. */
    static Wallet of(String token) {
        return wallets.computeIfAbsent(token, t -> new Wallet());
    }

    private Wallet wallet(HttpExchange e) {
        return of(AppRoutes.user(e));
    }

    private String walletJson(Wallet w) {
        return "{\"balance\":" + w.balance + ",\"canTradeAmount\":" + w.balance + ",\"hasSecurityCode\":"
                + !w.securityCode.isEmpty() + "}";
    }

    private void withdraw(HttpExchange e) throws IOException {
        Wallet w = wallet(e);
        Map<String, String> p = params(body(e));
        double amount;
        try {
            amount = Double.parseDouble(p.getOrDefault("amount", ""));
        } catch (NumberFormatException ex) {
            send(e, 200, fail(1, "请输入提现金额"));
            return;
        }
        if (w.securityCode.isEmpty()) {
            send(e, 200, fail(2, "请先设置安全码"));
        } else if (!w.securityCode.equals(p.get("securityCode"))) {
            send(e, 200, fail(3, "安全码错误"));
        } else if (amount <= 0 || amount > w.balance) {
            send(e, 200, fail(4, "可提现金额不足！"));
        } else {
            w.balance -= amount;
            String id = "T" + (++w.orders);
            w.logs.get("trade").add(0, new String[]{id, "提现", "-" + String.format("%.2f", amount), "刚刚"});
            send(e, 200, ok("{\"orderId\":" + q(id) + ",\"amount\":" + amount + ",\"balance\":" + w.balance + "}"));
        }
    }

    private void sendCode(HttpExchange e) throws IOException {
        Wallet w = wallet(e);
        w.phoneCode = String.valueOf(100000 + random.nextInt(900000));
        send(e, 200, ok("true"));
    }

    private void checkPhoneCode(HttpExchange e) throws IOException {
        Wallet w = wallet(e);
        String code = params(body(e)).get("phoneCode");
        send(e, 200, !w.phoneCode.isEmpty() && w.phoneCode.equals(code) ? ok("true") : fail(1, "验证码错误"));
    }

    private void setCode(HttpExchange e) throws IOException {
        Wallet w = wallet(e);
        Map<String, String> p = params(body(e));
        String code = p.getOrDefault("securityCode", "");
        if (w.phoneCode.isEmpty() || !w.phoneCode.equals(p.get("phoneCode"))) {
            send(e, 200, fail(1, "验证码错误"));
        } else if (!code.matches("\\d{6}")) {
            send(e, 200, fail(2, "安全码须为6位数字"));
        } else {
            w.securityCode = code;
            w.phoneCode = "";
            send(e, 200, ok("true"));
        }
    }

    private void logs(HttpExchange e, String type) throws IOException {
        Wallet w = wallet(e);
        List<String[]> rows = w.logs.get(type);
        if (e.getRequestURI().getPath().endsWith("/clear")) {
            String code = params(body(e)).get("securityCode");
            if (w.securityCode.isEmpty() || !w.securityCode.equals(code)) {
                send(e, 200, "{\"code\":3,\"msg\":\"安全码错误\",\"data\":null,\"action\":{\"msg\":\"安全码错误，请重新输入\"}}");
                return;
            }
            rows.clear();
            send(e, 200, ok("true"));
            return;
        }
        StringBuilder json = new StringBuilder("[");
        for (String[] r : rows) {
            if (json.length() > 1) json.append(',');
            json.append("{\"id\":").append(q(r[0])).append(",\"title\":").append(q(r[1]))
                    .append(",\"amount\":").append(q(r[2])).append(",\"time\":").append(q(r[3])).append('}');
        }
        send(e, 200, ok(json.append(']').toString()));
    }

    private void payLog(HttpExchange e) throws IOException {
        String next = AppRoutes.query(e).getOrDefault("next", "");
        int start = next.isEmpty() ? 0 : Integer.parseInt(next);
        int end = Math.min(PAY_ORDERS, start + PAGE);
        StringBuilder items = new StringBuilder("[");
        for (int i = start; i < end; i++) {
            if (i > start) items.append(',');
            items.append("{\"id\":\"P").append(i + 1).append("\",\"amount\":\"").append(10 + i)
                    .append(".00\",\"status\":\"已支付\",\"time\":\"2026-12-").append(String.format("%02d", 1 + i % 28)).append("\"}");
        }
        String cursor = end < PAY_ORDERS ? String.valueOf(end) : "";
        send(e, 200, ok("{\"next\":" + q(cursor) + ",\"items\":" + items.append(']') + "}"));
    }

    private static List<String[]> rows(String t1, String a1, String t2, String a2) {
        List<String[]> list = new ArrayList<>();
        list.add(new String[]{"1", t1, a1, "2026-12-14"});
        list.add(new String[]{"2", t2, a2, "2026-12-13"});
        return list;
    }
}
