// Part of the API server stand-in: the short videos: the hot feed (with an ad row), a video's group,
// detail, like and favour toggles (favours kept per user), the user's favoured videos and their batch removal,
// share text.
package server;

import static server.AppRoutes.fail;
import static server.AppRoutes.ok;
import static server.AppRoutes.params;
import static server.AppRoutes.query;
import static server.AppRoutes.q;
import static server.AppRoutes.send;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class VideoRoutes {
    public static final class Video {
        final String id;
        final String title;
        final int groupId;
        final boolean ad;
        int likes;
        int favors;
        public boolean liked;
        /** The users (by token) who favour the video. */
        public final Set<String> favoredBy = new HashSet<>();

        Video(String id, String title, int groupId, boolean ad, int likes, int favors) {
            this.id = id;
            this.title = title;
            this.groupId = groupId;
            this.ad = ad;
            this.likes = likes;
            this.favors = favors;
        }
    }

    public final List<Video> videos = new ArrayList<>();
    /** While true, like and favour requests fail with a server error. */
    public volatile boolean failing;

    private VideoRoutes() {
        videos.add(new Video("v1", "今日热门短片", 7, false, 0, 3));
        videos.add(new Video("v2", "社区精选", 7, false, 1520, 40));
        videos.add(new Video("v3", "限时福利", 0, true, 0, 0));
        videos.add(new Video("v4", "名场面回顾", 8, false, 8, 1));
        videos.add(new Video("v5", "幕后花絮", 8, false, 26, 0));
    }

    public static VideoRoutes register(HttpServer http) {
        VideoRoutes routes = new VideoRoutes();
        http.createContext("/video/channelHome", routes::channelHome);
        http.createContext("/video/groupList", routes::groupList);
        http.createContext("/video/threadVideos", routes::threadVideos);
        http.createContext("/video/detail", routes::detail);
        http.createContext("/video/like", e -> routes.toggle(e, true));
        http.createContext("/video/favor", e -> routes.toggle(e, false));
        http.createContext("/video/share", routes::share);
        http.createContext("/video/library", routes::library);
        http.createContext("/video/batchUnFavor", routes::unfavor);
        return routes;
    }

    private Video find(String id) {
        for (Video v : videos) {
            if (v.id.equals(id)) return v;
        }
        return null;
    }

    /** The video channel of a video: the groups of 8 are films' clips (2), the others the recommended (1). */
    private static String channel(Video v) {
        return v.groupId == 8 ? "2" : "1";
    }

    /** The videos of channelId (all for an empty one) after videoId (from the first for an empty one), at most videoCount. */
    private synchronized void channelHome(HttpExchange e) throws IOException {
        Map<String, String> p = query(e);
        Video after = find(p.getOrDefault("videoId", ""));
        String channelId = p.getOrDefault("channelId", "");
        int count = Integer.parseInt(p.getOrDefault("videoCount", "10"));
        List<String> rows = new ArrayList<>();
        for (int i = after == null ? 0 : videos.indexOf(after) + 1; i < videos.size() && rows.size() < count; i++) {
            if (channelId.isEmpty() || channelId.equals(channel(videos.get(i)))) rows.add(json(videos.get(i), e));
        }
        send(e, 200, ok("[" + String.join(",", rows) + "]"));
    }

    private synchronized void groupList(HttpExchange e) throws IOException {
        int group = Integer.parseInt(query(e).getOrDefault("groupId", "0"));
        List<String> rows = new ArrayList<>();
        for (Video v : videos) {
            if (v.groupId == group && !v.ad) rows.add(json(v, e));
        }
        send(e, 200, ok("[" + String.join(",", rows) + "]"));
    }

    /** A thread's clips: the group's videos, each a minute of the vod it comes from. */
    private synchronized void threadVideos(HttpExchange e) throws IOException {
        int group = Integer.parseInt(query(e).getOrDefault("groupId", "0"));
        List<String> rows = new ArrayList<>();
        for (Video v : videos) {
            if (v.groupId != group || v.ad) continue;
            rows.add("{\"id\":" + q(v.id) + ",\"title\":" + q(v.title) + ",\"summary\":\"1分钟看完\""
                    + ",\"coverStatic\":{\"imagePath\":" + q("video/" + v.id + ".jpg") + ",\"imageGroup\":\"static\"}"
                    + ",\"vodDetailUrl\":\"vod/detail?vodId=1001\",\"buttonName\":\"看正片\",\"startSecond\":" + 60 * rows.size()
                    + ",\"durationSecond\":60}");
        }
        send(e, 200, ok("[" + String.join(",", rows) + "]"));
    }

    private synchronized void detail(HttpExchange e) throws IOException {
        Video v = find(query(e).getOrDefault("videoId", ""));
        send(e, 200, v == null ? fail(404, "视频不存在") : ok(json(v, e)));
    }

    /** Flips the like (or favour) of a video; the reply is the new state. */
    private synchronized void toggle(HttpExchange e, boolean like) throws IOException {
        if (failing) {
            send(e, 500, fail(500, "server error"));
            return;
        }
        Video v = find(params(AppRoutes.body(e)).getOrDefault("videoId", ""));
        if (v == null) {
            send(e, 200, fail(404, "视频不存在"));
            return;
        }
        if (like) {
            v.liked = !v.liked;
            v.likes += v.liked ? 1 : -1;
        } else {
            String user = AppRoutes.user(e);
            v.favors += v.favoredBy.add(user) || !v.favoredBy.remove(user) ? 1 : -1;
        }
        send(e, 200, ok(String.valueOf(like ? v.liked : v.favoredBy.contains(AppRoutes.user(e)))));
    }

    private synchronized void share(HttpExchange e) throws IOException {
        Video v = find(query(e).getOrDefault("videoId", ""));
        send(e, 200, v == null ? fail(404, "视频不存在") : ok(q(v.title + " http://127.0.0.1:" + e.getLocalAddress().getPort() + "/video/" + v.id)));
    }

    /** The videos the user favours, as VideoCommon rows. */
    private synchronized void library(HttpExchange e) throws IOException {
        String user = AppRoutes.user(e);
        List<String> rows = new ArrayList<>();
        for (Video v : videos) {
            if (v.favoredBy.contains(user)) rows.add("{\"id\":" + q(v.id) + ",\"channelId\":" + q(channel(v))
                    + ",\"title\":" + q(v.title) + ",\"cover\":\"\",\"groupId\":" + v.groupId + "}");
        }
        send(e, 200, ok("[" + String.join(",", rows) + "]"));
    }

    /** Removes the sent videos (videoIds, comma-joined) from the user's favourites. */
    private synchronized void unfavor(HttpExchange e) throws IOException {
        List<String> ids = List.of(params(AppRoutes.body(e)).getOrDefault("videoIds", "").split(","));
        String user = AppRoutes.user(e);
        for (Video v : videos) {
            if (ids.contains(v.id) && v.favoredBy.remove(user)) v.favors--;
        }
        send(e, 200, ok("true"));
    }

    private static String k(int n) {
        return n >= 1000 ? String.format("%.1fk", n / 1000.0) : String.valueOf(n);
    }

    private static String json(Video v, HttpExchange e) {
        return "{\"id\":" + q(v.id) + ",\"channelId\":" + q(channel(v)) + ",\"groupId\":" + v.groupId + ",\"title\":" + q(v.title)
                + ",\"summary\":" + q(v.ad ? "下载即送会员" : "1分钟看完")
                + ",\"imageStatic\":{\"imagePath\":" + q("video/" + v.id + ".jpg") + ",\"imageGroup\":\"static\"}"
                + (v.ad ? ",\"isAd\":true,\"isAdImage\":true,\"adButtonName\":\"\",\"adButtonUrl\":\"http://127.0.0.1:" + e.getLocalAddress().getPort() + "/ad\""
                : ",\"vod\":{\"id\":\"1001\",\"url\":\"vod/detail?vodId=1001\",\"buttonName\":\"看正片\"}")
                + ",\"likeCount\":" + v.likes + ",\"kLikeCount\":" + q(k(v.likes)) + ",\"isLike\":" + v.liked
                + ",\"kFavorCount\":" + q(k(v.favors)) + ",\"isFavor\":" + v.favoredBy.contains(AppRoutes.user(e))
                + ",\"commentCount\":0,\"kCommentCount\":\"0\",\"hideButtons\":" + (v.groupId > 0 ? "[]" : "[\"group\"]") + "}";
    }
}
