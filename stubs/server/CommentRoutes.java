// Part of the API server stand-in: the comments and replies of vods (VodCommentApi) and of thread posts,
// articles and short videos (CommentApi), one store kept in memory, each comment under its content type.
// Only the poster (same token, or the same anonymous caller) may delete a comment or reply.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import static server.AppRoutes.body;
import static server.AppRoutes.fail;
import static server.AppRoutes.ok;
import static server.AppRoutes.params;
import static server.AppRoutes.query;
import static server.AppRoutes.q;
import static server.AppRoutes.send;

public final class CommentRoutes {
    private static final int PAGE = 20;

    /** A comment or a reply: its text, who posted it and who liked it. */
    static class Entry {
        final String id;
        final String content;
        final String token;
        final List<String> likes = new ArrayList<>();

        Entry(String id, String content, String token) {
            this.id = id;
            this.content = content;
            this.token = token;
        }
    }

    static final class Comment extends Entry {
        final String type;
        final String target;
        final List<Reply> replies = new ArrayList<>();

        Comment(String id, String type, String target, String content, String token) {
            super(id, content, token);
            this.type = type;
            this.target = target;
        }
    }

    static final class Reply extends Entry {
        final String commentId;
        final String replyTo;

        Reply(String id, String commentId, String content, String replyTo, String token) {
            super(id, content, token);
            this.commentId = commentId;
            this.replyTo = replyTo;
        }
    }

    private final List<Comment> comments = new ArrayList<>();
    private final AtomicInteger ids = new AtomicInteger(1000);

    public static CommentRoutes register(HttpServer http) {
        CommentRoutes r = new CommentRoutes();
        r.routes(http, "vod", "vodId");
        for (String type : new String[]{"thread", "article", "video"}) r.routes(http, type, "id");
        return r;
    }

    /** The endpoints of one content type; key names the content's id in the list and post requests. */
    private void routes(HttpServer http, String type, String key) {
        String at = "/" + type + "/comment";
        http.createContext("/" + type + "/comments.capi", e -> list(e, type, key));
        http.createContext(at + "/post", e -> post(e, type, key));
        http.createContext(at + "/like", e -> like(e, comment(type, params(body(e)).get("commentId")), "评论不存在"));
        http.createContext(at + "/delete", e -> {
            Comment c = comment(type, params(body(e)).get("commentId"));
            delete(e, c, "评论不存在", () -> comments.remove(c));
        });
        http.createContext(at + "/detail", e -> detail(e, type));
        http.createContext(at + "/reply/post", e -> postReply(e, type));
        http.createContext(at + "/reply/like", e -> like(e, reply(type, params(body(e)).get("replyId")), "回复不存在"));
        http.createContext(at + "/reply/delete", e -> {
            Reply r = reply(type, params(body(e)).get("replyId"));
            delete(e, r, "回复不存在", () -> comment(type, r.commentId).replies.remove(r));
        });
        http.createContext(at + "/reply/list", e -> replies(e, type));
    }

    private static String token(HttpExchange e) {
        return e.getRequestHeaders().getFirst("token");
    }

    private static String nickname(String token) {
        return token == null ? "游客" : "用户" + token.substring(0, Math.min(6, token.length()));
    }

    private static int from(String next) {
        return next == null || next.isEmpty() ? 0 : Integer.parseInt(next);
    }

    private String json(Comment c, String token) {
        return "{\"id\":" + q(c.id) + ",\"content\":" + q(c.content) + ",\"nickname\":" + q(nickname(c.token))
                + ",\"avatar\":\"\",\"likeCount\":" + c.likes.size() + ",\"replyCount\":" + c.replies.size()
                + ",\"hasLike\":" + c.likes.contains(String.valueOf(token))
                + ",\"canDeleteX\":" + Objects.equals(c.token, token) + "," + replyPage("replies", c, 0, token, 3) + "}";
    }

    private String json(Reply r, String token) {
        return "{\"id\":" + q(r.id) + ",\"commentId\":" + q(r.commentId) + ",\"content\":" + q(r.content)
                + ",\"nickname\":" + q(nickname(r.token)) + ",\"avatar\":\"\",\"replyTo\":" + q(r.replyTo)
                + ",\"likeCount\":" + r.likes.size() + ",\"hasLike\":" + r.likes.contains(String.valueOf(token))
                + ",\"canDeleteX\":" + Objects.equals(r.token, token) + "}";
    }

    /** Items [start, start + size) of the replies, newest first, and the cursor after them. */
    private String replyPage(String key, Comment c, int start, String token, int size) {
        List<String> items = new ArrayList<>();
        int end = Math.min(c.replies.size(), start + size);
        for (int i = start; i < end; i++) items.add(json(c.replies.get(c.replies.size() - 1 - i), token));
        return q(key) + ":[" + String.join(",", items) + "],\"next\":" + q(end < c.replies.size() ? String.valueOf(end) : "");
    }

    private synchronized Comment comment(String type, String id) {
        for (Comment c : comments) if (c.type.equals(type) && c.id.equals(id)) return c;
        return null;
    }

    private synchronized Reply reply(String type, String id) {
        for (Comment c : comments) {
            if (c.type.equals(type)) for (Reply r : c.replies) if (r.id.equals(id)) return r;
        }
        return null;
    }

    private void list(HttpExchange e, String type, String key) throws IOException {
        Map<String, String> p = query(e);
        String token = token(e);
        List<String> items = new ArrayList<>();
        String next;
        synchronized (this) {
            List<Comment> mine = new ArrayList<>();
            for (int i = comments.size() - 1; i >= 0; i--) {
                Comment c = comments.get(i);
                if (c.type.equals(type) && c.target.equals(p.get(key))) mine.add(c);
            }
            int start = from(p.get("next"));
            int end = Math.min(mine.size(), start + PAGE);
            for (int i = start; i < end; i++) items.add(json(mine.get(i), token));
            next = end < mine.size() ? String.valueOf(end) : "";
        }
        send(e, 200, ok("{\"items\":[" + String.join(",", items) + "],\"next\":" + q(next) + "}"));
    }

    private void post(HttpExchange e, String type, String key) throws IOException {
        Map<String, String> p = params(body(e));
        String content = p.getOrDefault("content", "");
        if (content.trim().isEmpty()) {
            send(e, 200, fail(1, "请输入评论内容"));
            return;
        }
        Comment c = new Comment(String.valueOf(ids.incrementAndGet()), type, p.getOrDefault(key, ""), content, token(e));
        synchronized (this) {
            comments.add(c);
        }
        send(e, 200, ok(json(c, token(e))));
    }

    /** A like toggles the caller's like of the comment or reply. */
    private void like(HttpExchange e, Entry entry, String missing) throws IOException {
        if (entry == null) {
            send(e, 200, fail(404, missing));
            return;
        }
        synchronized (this) {
            String who = String.valueOf(token(e));
            if (!entry.likes.remove(who)) entry.likes.add(who);
        }
        send(e, 200, ok("true"));
    }

    /** Runs remove for the poster of the comment or reply; anyone else is refused. */
    private void delete(HttpExchange e, Entry entry, String missing, Runnable remove) throws IOException {
        if (entry == null || !Objects.equals(entry.token, token(e))) {
            send(e, 200, fail(403, entry == null ? missing : "无权删除"));
            return;
        }
        synchronized (this) {
            remove.run();
        }
        send(e, 200, ok("true"));
    }

    private void detail(HttpExchange e, String type) throws IOException {
        Map<String, String> p = query(e);
        Comment c = comment(type, p.get("commentId"));
        if (c == null) {
            send(e, 200, fail(404, "评论不存在"));
            return;
        }
        String token = token(e);
        // A vod comment names its vod, for the card of its detail screen.
        String vod = type.equals("vod") ? ",\"vod\":{\"id\":" + q(c.target) + ",\"title\":"
                + q(VodRoutes.TITLES.getOrDefault(c.target, "")) + "}" : "";
        synchronized (this) {
            send(e, 200, ok("{\"comment\":" + json(c, token) + vod + "," + replyPage("replies", c, 0, token, PAGE) + "}"));
        }
    }

    private void replies(HttpExchange e, String type) throws IOException {
        Map<String, String> p = query(e);
        Comment c = comment(type, p.get("commentId"));
        if (c == null) {
            send(e, 200, fail(404, "评论不存在"));
            return;
        }
        synchronized (this) {
            send(e, 200, ok("{" + replyPage("items", c, from(p.get("next")), token(e), PAGE) + "}"));
        }
    }

    private void postReply(HttpExchange e, String type) throws IOException {
        Map<String, String> p = params(body(e));
        Comment c = comment(type, p.get("commentId"));
        String content = p.getOrDefault("content", "");
        if (c == null || content.trim().isEmpty()) {
            send(e, 200, fail(c == null ? 404 : 1, c == null ? "评论不存在" : "请输入回复内容"));
            return;
        }
        Reply to = reply(type, p.getOrDefault("replyId", ""));
        Reply r = new Reply(String.valueOf(ids.incrementAndGet()), c.id, content,
                to == null ? "" : nickname(to.token), token(e));
        synchronized (this) {
            c.replies.add(r);
        }
        send(e, 200, ok(json(r, token(e))));
    }
}
