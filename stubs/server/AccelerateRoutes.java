// Part of the API server stand-in: the accelerate (sign-in) page's data, its ads (splash, dhz app
// list, video) and the app centre list. Which ad types the page gets is set by adTypes.
package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public final class AccelerateRoutes {
    /** The ad types the accelerate data carries (any of splash, dhz, video); all by default. */
    public static final Set<String> adTypes = new LinkedHashSet<>(Arrays.asList("splash", "dhz", "video"));
    /** The countdown (seconds) of the accelerate page. */
    public static volatile int countdown = 5;

    static final String APPS = "[{\"name\":\"影视大全\",\"icon\":\"\",\"url\":\"https://apps.example.com/yingshi\"},"
            + "{\"name\":\"小说阅读\",\"icon\":\"\",\"url\":\"https://apps.example.com/xiaoshuo\"},"
            + "{\"name\":\"游戏中心\",\"icon\":\"\",\"url\":\"https://apps.example.com/youxi\"}]";

    private AccelerateRoutes() {
    }

    static void accelerate(HttpExchange e) throws IOException {
        String base = "http://127.0.0.1:" + e.getLocalAddress().getPort();
        StringBuilder data = new StringBuilder("{\"countdown\":" + countdown + ",\"interval\":0");
        if (adTypes.contains("splash")) {
            data.append(",\"splash\":[{\"id\":\"s1\",\"title\":\"开屏\",\"url\":\"https://apps.example.com/yingshi\",\"imagePath\":")
                    .append(AppRoutes.q(base + "/static/splash.png")).append(",\"imageGroup\":\"\"}]");
        }
        if (adTypes.contains("dhz")) {
            data.append(",\"dhz\":").append(APPS);
        }
        if (adTypes.contains("video")) {
            data.append(",\"video\":[{\"id\":\"v1\",\"videoPath\":").append(AppRoutes.q(base + "/media/ad.mp4"))
                    .append(",\"videoGroup\":\"\",\"url\":\"\",\"iconPath\":\"\",\"title\":\"影视大全\",\"domain\":\"apps.example.com\",\"buttonText\":\"立即下载\"}]");
        }
        AppRoutes.send(e, 200, AppRoutes.ok(data.append("}").toString()));
    }

    static void center(HttpExchange e) throws IOException {
        AppRoutes.send(e, 200, AppRoutes.ok(APPS));
    }
}
