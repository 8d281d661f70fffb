// Part of the API server stand-in: the user screens' endpoints (codes, register, login, passwords,
// nickname, redeem codes, messages, feedback), on AppRoutes' accounts.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class UserRoutes {
    /** The last code sent to each phone or email; a code is used once. */
    public static final Map<String, String> codes = new ConcurrentHashMap<>();
    /** Redeem codes not yet used. */
    public static final Set<String> redeemCodes = ConcurrentHashMap.newKeySet();
    /** Every feedback received, as its form. */
    public static final List<Map<String, String>> feedback = Collections.synchronizedList(new ArrayList<>());

    private final AppRoutes app;
    private final Map<String, int[]> unread = new ConcurrentHashMap<>();
    private final Random random = new Random();

    private UserRoutes(AppRoutes app) {
        this.app = app;
    }

    public static void register(HttpServer http, AppRoutes app) {
        UserRoutes routes = new UserRoutes(app);
        Collections.addAll(redeemCodes, "HD2026", "HD2027");
        http.createContext("/user/sendCode", routes::sendCode);
        http.createContext("/user/register", routes::register);
        http.createContext("/user/login", routes::login);
        http.createContext("/user/codeLogin", routes::codeLogin);
        http.createContext("/user/modPwd", routes::modPwd);
        http.createContext("/user/resetPwd", routes::resetPwd);
        http.createContext("/user/nickname", routes::nickname);
        http.createContext("/user/redeem", routes::redeem);
        http.createContext("/user/msgUnread", routes::msgUnread);
        http.createContext("/user/msgRead", routes::msgRead);
        http.createContext("/app/feedback", routes::feedback);
    }

    private void sendCode(HttpExchange e) throws IOException {
        String target = AppRoutes.params(AppRoutes.body(e)).getOrDefault("target", "");
        if (target.isEmpty()) {
            AppRoutes.send(e, 200, AppRoutes.fail(400, "请输入手机号或邮箱"));
            return;
        }
        codes.put(target, String.format("%06d", random.nextInt(1000000)));
        AppRoutes.send(e, 200, AppRoutes.ok("true"));
    }

    private void register(HttpExchange e) throws IOException {
        Map<String, String> p = AppRoutes.params(AppRoutes.body(e));
        String phone = p.getOrDefault("phone", "");
        if (!useCode(phone, p.get("code"))) {
            AppRoutes.send(e, 200, AppRoutes.fail(400, "验证码错误"));
        } else if (find(phone) != null) {
            AppRoutes.send(e, 200, AppRoutes.fail(400, "该手机号已注册"));
        } else {
            String id = String.valueOf(100000 + app.accounts.size() + 1);
            AppRoutes.Account account = new AppRoutes.Account(id, UUID.randomUUID().toString().replace("-", ""), "用户" + id);
            account.account = phone;
            account.phone = phone;
            account.password = p.getOrDefault("password", "");
            account.regIn = true;
            app.accounts.put(account.token, account);
            unread.put(account.id, new int[]{1, 0});
            AppRoutes.send(e, 200, AppRoutes.ok(account.json()));
        }
    }

    private void login(HttpExchange e) throws IOException {
        Map<String, String> p = AppRoutes.params(AppRoutes.body(e));
        AppRoutes.Account account = find(p.getOrDefault("account", ""));
        AppRoutes.send(e, 200, account == null || !account.password.equals(p.get("password"))
                ? AppRoutes.fail(400, "账号或密码错误") : AppRoutes.ok(account.json()));
    }

    private void codeLogin(HttpExchange e) throws IOException {
        Map<String, String> p = AppRoutes.params(AppRoutes.body(e));
        String target = p.getOrDefault("target", "");
        AppRoutes.Account account = find(target);
        if (account == null) {
            AppRoutes.send(e, 200, AppRoutes.fail(400, "账号不存在"));
        } else {
            AppRoutes.send(e, 200, useCode(target, p.get("code")) ? AppRoutes.ok(account.json()) : AppRoutes.fail(400, "验证码错误"));
        }
    }

    private void modPwd(HttpExchange e) throws IOException {
        Map<String, String> p = AppRoutes.params(AppRoutes.body(e));
        AppRoutes.Account account = app.account(e);
        if (account == null || !account.regIn) {
            AppRoutes.send(e, 200, AppRoutes.fail(401, "请先登录"));
        } else if (!account.password.equals(p.get("oldPwd"))) {
            AppRoutes.send(e, 200, AppRoutes.fail(400, "原密码错误"));
        } else {
            account.password = p.getOrDefault("newPwd", "");
            AppRoutes.send(e, 200, AppRoutes.ok("true"));
        }
    }

    private void resetPwd(HttpExchange e) throws IOException {
        Map<String, String> p = AppRoutes.params(AppRoutes.body(e));
        String target = p.getOrDefault("target", "");
        AppRoutes.Account account = find(target);
        if (account == null || !useCode(target, p.get("code"))) {
            AppRoutes.send(e, 200, AppRoutes.fail(400, "验证码错误"));
        } else {
            account.password = p.getOrDefault("password", "");
            AppRoutes.send(e, 200, AppRoutes.ok("true"));
        }
    }

    private void nickname(HttpExchange e) throws IOException {
        String nickname = AppRoutes.params(AppRoutes.body(e)).getOrDefault("nickname", "").trim();
        AppRoutes.Account account = app.account(e);
        if (account == null) {
            AppRoutes.send(e, 200, AppRoutes.fail(401, "请先登录"));
        } else if (nickname.isEmpty()) {
            AppRoutes.send(e, 200, AppRoutes.fail(400, "昵称不能为空"));
        } else {
            account.nickname = nickname;
            AppRoutes.send(e, 200, AppRoutes.ok(account.json()));
        }
    }

    private void redeem(HttpExchange e) throws IOException {
        String code = AppRoutes.params(AppRoutes.body(e)).getOrDefault("code", "").trim();
        AppRoutes.Account account = app.account(e);
        if (account == null) {
            AppRoutes.send(e, 200, AppRoutes.fail(401, "请先登录"));
        } else if (!redeemCodes.remove(code)) {
            AppRoutes.send(e, 200, AppRoutes.fail(400, "兑换码无效或已使用"));
        } else {
            account.accelerate = 1;
            AppRoutes.send(e, 200, AppRoutes.ok("true"));
        }
    }

    private void msgUnread(HttpExchange e) throws IOException {
        AppRoutes.Account account = app.account(e);
        int[] n = account == null ? new int[2] : unread.getOrDefault(account.id, new int[2]);
        AppRoutes.send(e, 200, AppRoutes.ok("{\"system\":" + n[0] + ",\"interactive\":" + n[1] + "}"));
    }

    private void msgRead(HttpExchange e) throws IOException {
        String type = AppRoutes.params(AppRoutes.body(e)).getOrDefault("type", "1");
        AppRoutes.Account account = app.account(e);
        int[] n = account == null ? null : unread.get(account.id);
        if (n != null) n["2".equals(type) ? 1 : 0] = 0;
        AppRoutes.send(e, 200, AppRoutes.ok("true"));
    }

    private void feedback(HttpExchange e) throws IOException {
        Map<String, String> p = AppRoutes.params(AppRoutes.body(e));
        if (p.getOrDefault("content", "").isEmpty()) {
            AppRoutes.send(e, 200, AppRoutes.fail(400, "请输入反馈内容"));
            return;
        }
        feedback.add(p);
        AppRoutes.send(e, 200, AppRoutes.ok("true"));
    }

    private boolean useCode(String target, String code) {
        return code != null && !code.isEmpty() && codes.remove(target, code);
    }

    private AppRoutes.Account find(String name) {
        if (name.isEmpty()) return null;
        for (AppRoutes.Account a : app.accounts.values()) {
            if (a.regIn && (name.equals(a.account) || name.equals(a.phone) || name.equals(a.email))) return a;
        }
        return null;
    }
}
