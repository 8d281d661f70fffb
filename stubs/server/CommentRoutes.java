// Part of the API server stand-in: vod comments and their replies (VodCommentApi), kept in memory.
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
import static server.AppRoutes.q;
import static server.AppRoutes.send;

public final class CommentRoutes {
    private static final int PAGE = 20;

    static final class Comment {
        final String id;
        final String vodId;
        final String content;
        final String token;
        final List<Reply> replies = new ArrayList<>();
        final List<String> likes = new ArrayList<>();

        Comment(String id, String vodId, String content, String token) {
            this.id = id;
            this.vodId = vodId;
            this.content = content;
            this.token = token;
        }
    }

    static final class Reply {
        final String id;
        final String commentId;
        final String content;
        final String replyTo;
        final String token;
        final List<String> likes = new ArrayList<>();

        Reply(String id, String commentId, String content, String replyTo, String token) {
            this.id = id;
            this.commentId = commentId;
            this.content = content;
            this.replyTo = replyTo;
            this.token = token;
        }
    }

    private final List<Comment> comments = new ArrayList<>();
    private final AtomicInteger ids = new AtomicInteger(1000);

    public static CommentRoutes register(HttpServer http) {
        CommentRoutes r = new CommentRoutes();
        http.createContext("/vod/comments.capi", e -> r.list(e));
        http.createContext("/vod/comment/post", e -> r.post(e));
        http.createContext("/vod/comment/like", e -> r.like(e));
        http.createContext("/vod/comment/delete", e -> r.delete(e));
        http.createContext("/vod/comment/detail", e -> r.detail(e));
        http.createContext("/vod/comment/reply/post", e -> r.postReply(e));
        http.createContext("/vod/comment/reply/like", e -> r.likeReply(e));
        http.createContext("/vod/comment/reply/delete", e -> r.deleteReply(e));
        http.createContext("/vod/comment/reply/list", e -> r.replies(e));
        return r;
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

    /** Items [start, start + PAGE) of the replies, newest first, and the cursor after them. */
    private String replyPage(String key, Comment c, int start, String token) {
        return replyPage(key, c, start, token, PAGE);
    }

    private String replyPage(String key, Comment c, int start, String token, int size) {
        List<String> items = new ArrayList<>();
        int end = Math.min(c.replies.size(), start + size);
        for (int i = start; i < end; i++) items.add(json(c.replies.get(c.replies.size() - 1 - i), token));
        return q(key) + ":[" + String.join(",", items) + "],\"next\":" + q(end < c.replies.size() ? String.valueOf(end) : "");
    }

    private synchronized Comment comment(String id) {
        for (Comment c : comments) if (c.id.equals(id)) return c;
        return null;
    }

    private synchronized Reply reply(String id) {
        for (Comment c : comments) for (Reply r : c.replies) if (r.id.equals(id)) return r;
        return null;
    }

    private void list(HttpExchange e) throws IOException {
        Map<String, String> p = params(e.getRequestURI().getRawQuery() == null ? "" : e.getRequestURI().getRawQuery());
        String token = token(e);
        List<String> items = new ArrayList<>();
        String next;
        synchronized (this) {
            List<Comment> mine = new ArrayList<>();
            for (int i = comments.size() - 1; i >= 0; i--) {
                if (comments.get(i).vodId.equals(p.get("vodId"))) mine.add(comments.get(i));
            }
            int start = from(p.get("next"));
            int end = Math.min(mine.size(), start + PAGE);
            for (int i = start; i < end; i++) items.add(json(mine.get(i), token));
            next = end < mine.size() ? String.valueOf(end) : "";
        }
        send(e, 200, ok("{\"items\":[" + String.join(",", items) + "],\"next\":" + q(next) + "}"));
    }

    private void post(HttpExchange e) throws IOException {
        Map<String, String> p = params(body(e));
        String content = p.getOrDefault("content", "");
        if (content.trim().isEmpty()) {
            send(e, 200, fail(1, "请输入评论内容"));
            return;
        }
        Comment c = new Comment(String.valueOf(ids.incrementAndGet()), p.getOrDefault("vodId", ""), content, token(e));
        synchronized (this) {
            comments.add(c);
        }
        send(e, 200, ok(json(c, token(e))));
    }

    private void like(HttpExchange e) throws IOException {
        Comment c = comment(params(body(e)).get("commentId"));
        if (c == null) {
            send(e, 200, fail(404, "评论不存在"));
            return;
        }
        synchronized (this) {
            String who = String.valueOf(token(e));
            if (!c.likes.remove(who)) c.likes.add(who);
        }
        send(e, 200, ok("true"));
    }

    private void delete(HttpExchange e) throws IOException {
        Comment c = comment(params(body(e)).get("commentId"));
        if (c == null || !Objects.equals(c.token, token(e))) {
            send(e, 200, fail(403, c == null ? "评论不存在" : "无权删除"));
            return;
        }
        synchronized (this) {
            comments.remove(c);
        }
        send(e, 200, ok("true"));
    }

    private void detail(HttpExchange e) throws IOException {
        Map<String, String> p = params(e.getRequestURI().getRawQuery() == null ? "" : e.getRequestURI().getRawQuery());
        Comment c = comment(p.get("commentId"));
        if (c == null) {
            send(e, 200, fail(404, "评论不存在"));
            return;
        }
        String token = token(e);
        synchronized (this) {
            send(e, 200, ok("{\"comment\":" + json(c, token) + ",\"vod\":{\"id\":" + q(c.vodId) + "},"
                    + replyPage("replies", c, 0, token) + "}"));
        }
    }

    private void replies(HttpExchange e) throws IOException {
        Map<String, String> p = params(e.getRequestURI().getRawQuery() == null ? "" : e.getRequestURI().getRawQuery());
        Comment c = comment(p.get("commentId"));
        if (c == null) {
            send(e, 200, fail(404, "评论不存在"));
            return;
        }
        synchronized (this) {
            send(e, 200, ok("{" + replyPage("items", c, from(p.get("next")), token(e)) + "}"));
        }
    }

    private void postReply(HttpExchange e) throws IOException {
        Map<String, String> p = params(body(e));
        Comment c = comment(p.get("commentId"));
        String content = p.getOrDefault("content", "");
        if (c == null || content.trim().isEmpty()) {
            send(e, 200, fail(c == null ? 404 : 1, c == null ? "评论不存在" : "请输入回复内容"));
            return;
        }
        Reply to = reply(p.getOrDefault("replyId", ""));
        Reply r = new Reply(String.valueOf(ids.incrementAndGet()), c.id, content,
                to == null ? "" : nickname(to.token), token(e));
        synchronized (this) {
            c.replies.add(r);
        }
        send(e, 200, ok(json(r, token(e))));
    }

    private void likeReply(HttpExchange e) throws IOException {
        Reply r = reply(params(body(e)).get("replyId"));
        if (r == null) {
            send(e, 200, fail(404, "回复不存在"));
            return;
        }
        synchronized (this) {
            String who = String.valueOf(token(e));
            if (!r.likes.remove(who)) r.likes.add(who);
        }
        send(e, 200, ok("true"));
    }

    private void deleteReply(HttpExchange e) throws IOException {
        Reply r = reply(params(body(e)).get("replyId"));
        if (r == null || !Objects.equals(r.token, token(e))) {
            send(e, 200, fail(403, r == null ? "回复不存在" : "无权删除"));
            return;
        }
        synchronized (this) {
            comment(r.commentId).replies.remove(r);
        }
        send(e, 200, ok("true"));
    }
}
