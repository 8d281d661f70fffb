// Part of the API server stand-in: the user screens' endpoints (codes, register, login, passwords,
// nickname, account name, phone and email binding, avatar, redeem codes, messages, feedback), on AppRoutes' accounts.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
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
    /** Each account's messages by its id. */
    private final Map<String, List<Msg>> messages = new ConcurrentHashMap<>();
    /** Each account's avatar image by its id: content type and bytes. */
    private final Map<String, Object[]> avatars = new ConcurrentHashMap<>();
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
        http.createContext("/user/msgList", routes::msgList);
        http.createContext("/user/account", routes::account);
        http.createContext("/user/bind", routes::bind);
        http.createContext("/user/avatar", routes::avatar);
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
            account.phone = phone;
            account.password = p.getOrDefault("password", "");
            account.regIn = true;
            app.accounts.put(account.token, account);
            messages.put(account.id, Collections.synchronizedList(new ArrayList<>(List.of(
                    new Msg(1, 1, "注册成功", "欢迎加入，去首页看看今天的推荐吧。")))));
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

    private List<Msg> messages(HttpExchange e) {
        AppRoutes.Account account = app.account(e);
        return account == null ? List.of() : messages.getOrDefault(account.id, List.of());
    }

    private void msgUnread(HttpExchange e) throws IOException {
        int[] n = new int[3];
        List<Msg> list = messages(e);
        synchronized (list) {
            for (Msg m : list) if (!m.read) n[m.type]++;
        }
        AppRoutes.send(e, 200, AppRoutes.ok("{\"system\":" + n[1] + ",\"interactive\":" + n[2] + "}"));
    }

    private void msgRead(HttpExchange e) throws IOException {
        int type = "2".equals(AppRoutes.params(AppRoutes.body(e)).get("type")) ? 2 : 1;
        List<Msg> list = messages(e);
        synchronized (list) {
            for (Msg m : list) if (m.type == type) m.read = true;
        }
        AppRoutes.send(e, 200, AppRoutes.ok("true"));
    }

    private void msgList(HttpExchange e) throws IOException {
        int type = "2".equals(AppRoutes.query(e).get("type")) ? 2 : 1;
        List<String> items = new ArrayList<>();
        List<Msg> list = messages(e);
        synchronized (list) {
            for (Msg m : list) if (m.type == type) items.add(m.json());
        }
        AppRoutes.send(e, 200, AppRoutes.ok("[" + String.join(",", items) + "]"));
    }

    private void account(HttpExchange e) throws IOException {
        String name = AppRoutes.params(AppRoutes.body(e)).getOrDefault("account", "").trim();
        AppRoutes.Account account = app.account(e);
        if (account == null || !account.regIn) {
            AppRoutes.send(e, 200, AppRoutes.fail(401, "请先登录"));
        } else if (!account.account.isEmpty()) {
            AppRoutes.send(e, 200, AppRoutes.fail(400, "账号已设置"));
        } else if (name.isEmpty()) {
            AppRoutes.send(e, 200, AppRoutes.fail(400, "请输入账号"));
        } else if (find(name) != null) {
            AppRoutes.send(e, 200, AppRoutes.fail(400, "账号已存在"));
        } else {
            account.account = name;
            AppRoutes.send(e, 200, AppRoutes.ok(account.json()));
        }
    }

    /** Binds the phone or email a code was sent to. */
    private void bind(HttpExchange e) throws IOException {
        Map<String, String> p = AppRoutes.params(AppRoutes.body(e));
        boolean phone = "phone".equals(p.get("type"));
        String target = p.getOrDefault("target", "");
        AppRoutes.Account account = app.account(e);
        AppRoutes.Account owner = find(target);
        if (account == null || !account.regIn) {
            AppRoutes.send(e, 200, AppRoutes.fail(401, "请先登录"));
        } else if (owner != null && owner != account) {
            AppRoutes.send(e, 200, AppRoutes.fail(400, phone ? "该手机号已被绑定" : "该邮箱已被绑定"));
        } else if (!useCode(target, p.get("code"))) {
            AppRoutes.send(e, 200, AppRoutes.fail(400, "验证码错误"));
        } else {
            if (phone) account.phone = target;
            else account.email = target;
            AppRoutes.send(e, 200, AppRoutes.ok(account.json()));
        }
    }

    /** POST: the image in the body becomes the user's avatar, its url is answered; GET: serves it. */
    private void avatar(HttpExchange e) throws IOException {
        if ("GET".equals(e.getRequestMethod())) {
            String path = e.getRequestURI().getPath();
            Object[] image = avatars.get(path.substring(path.lastIndexOf('/') + 1));
            if (image == null) {
                AppRoutes.send(e, 404, AppRoutes.fail(404, "not found"));
                return;
            }
            byte[] bytes = (byte[]) image[1];
            e.getResponseHeaders().set("Content-Type", (String) image[0]);
            e.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = e.getResponseBody()) {
                out.write(bytes);
            }
            return;
        }
        byte[] bytes = e.getRequestBody().readAllBytes();
        AppRoutes.Account account = app.account(e);
        if (account == null || !account.regIn) {
            AppRoutes.send(e, 200, AppRoutes.fail(401, "请先登录"));
        } else if (bytes.length == 0) {
            AppRoutes.send(e, 200, AppRoutes.fail(400, "请选择图片"));
        } else {
            String type = e.getRequestHeaders().getFirst("Content-Type");
            avatars.put(account.id, new Object[]{type == null ? "image/*" : type, bytes});
            account.avatar = "http://127.0.0.1:" + e.getLocalAddress().getPort() + "/user/avatar/" + account.id
                    + "?v=" + bytes.length + "-" + Arrays.hashCode(bytes);
            AppRoutes.send(e, 200, AppRoutes.ok(account.json()));
        }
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

    /** A message: its type (1 system, 2 interactive), title and text, and whether it was read. */
    static final class Msg {
        final int id, type;
        final String title, content, time = LocalDate.now().toString();
        boolean read;

        Msg(int id, int type, String title, String content) {
            this.id = id;
            this.type = type;
            this.title = title;
            this.content = content;
        }

        String json() {
            return "{\"id\":" + id + ",\"type\":" + type + ",\"title\":" + AppRoutes.q(title) + ",\"content\":"
                    + AppRoutes.q(content) + ",\"time\":" + AppRoutes.q(time) + ",\"isRead\":" + read + "}";
        }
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
