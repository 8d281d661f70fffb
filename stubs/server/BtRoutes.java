// Part of the API server stand-in: the magnet endpoints (a vod's magnets by quality with its cloud
// disks and ad units, and one magnet's detail).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import static server.AppRoutes.fail;
import static server.AppRoutes.ok;
import static server.AppRoutes.query;
import static server.AppRoutes.q;
import static server.AppRoutes.send;

public final class BtRoutes {
    /** The catalogue film's magnets: id -> {quality, file name, size}. */
    final Map<String, String[]> magnets = new LinkedHashMap<>();
    /** Cloud disk apps: {title, package, scheme, url}; the first disk lists all of them. */
    static final String[][] APPS = {
            {"百度网盘", "com.baidu.netdisk", "bdnetdisk://", "https://pan.baidu.com"},
            {"阿里云盘", "com.alicloud.databox", "smartdrive://", "https://www.aliyundrive.com"},
            {"夸克网盘", "com.quark.browser", "", "https://pan.quark.cn"},
            {"迅雷", "com.xunlei.downloadprovider", "xunlei://", ""},
            {"115网盘", "com.ylmf.androidclient", "", "https://115.com"},
            {"天翼云盘", "com.cn21.ecloud", "", "https://cloud.189.cn"},
            {"PikPak", "com.pikcloud.pikpak", "", "https://mypikpak.com"},
    };

    BtRoutes() {
        magnets.put("m1", new String[]{"1080P", "星河旅人.E01.1080p.mkv", "2.1GB"});
        magnets.put("m2", new String[]{"1080P", "星河旅人.E02.1080p.mkv", "2.0GB"});
        magnets.put("m3", new String[]{"720P", "星河旅人.E01.720p.mp4", ""});
    }

    public static BtRoutes register(HttpServer http) {
        BtRoutes routes = new BtRoutes();
        http.createContext("/vod/magnets.capi", routes::list);
        http.createContext("/vod/magnet/detail", routes::detail);
        return routes;
    }

    private void list(HttpExchange e) throws IOException {
        if (!VodRoutes.VOD_ID.equals(query(e).get("id"))) {
            send(e, 200, fail(404, "影片不存在"));
            return;
        }
        Map<String, StringBuilder> sections = new LinkedHashMap<>();
        for (Map.Entry<String, String[]> m : magnets.entrySet()) {
            StringBuilder items = sections.computeIfAbsent(m.getValue()[0], k -> new StringBuilder());
            if (items.length() > 0) items.append(',');
            items.append("{\"id\":").append(q(m.getKey())).append(",\"title\":").append(q(m.getValue()[1]))
                    .append(",\"size\":").append(q(m.getValue()[2])).append('}');
        }
        StringBuilder sb = new StringBuilder("{\"magnets\":[");
        for (Map.Entry<String, StringBuilder> s : sections.entrySet()) {
            if (sb.charAt(sb.length() - 1) != '[') sb.append(',');
            sb.append("{\"quality\":").append(q(s.getKey())).append(",\"items\":[").append(s.getValue()).append("]}");
        }
        sb.append("],\"netdisk\":[").append(disk("全部网盘", APPS.length)).append(',').append(disk("常用网盘", 2)).append(']');
        // The ad units: a 5 second countdown before the list, at most once in 300 seconds.
        sb.append(",\"units\":{\"countdown\":5,\"interval\":300,\"dhz\":[{\"name\":\"星河影视\",\"icon\":\"\",\"url\":\"https://example.com/app\"}]}}");
        send(e, 200, ok(sb.toString()));
    }

    private static String disk(String title, int count) {
        StringBuilder sb = new StringBuilder("{\"title\":").append(q(title)).append(",\"items\":[");
        for (int i = 0; i < count; i++) {
            String[] a = APPS[i];
            if (i > 0) sb.append(',');
            sb.append("{\"title\":").append(q(a[0])).append(",\"image\":{\"imagePath\":\"\"},\"androidScheme\":{")
                    .append("\"packageName\":").append(q(a[1])).append(",\"scheme\":").append(q(a[2]))
                    .append(",\"url\":").append(q(a[3])).append("}}");
        }
        return sb.append("]}").toString();
    }

    private void detail(HttpExchange e) throws IOException {
        String id = query(e).getOrDefault("magnetId", "");
        String[] m = magnets.get(id);
        if (m == null) {
            send(e, 200, fail(404, "资源不存在"));
            return;
        }
        String hash = String.format("%040x", Math.abs((long) id.hashCode()));
        send(e, 200, ok("{\"fileName\":" + q(m[1]) + ",\"fileSize\":" + q(m[2])
                + ",\"magnet\":" + q("magnet:?xt=urn:btih:" + hash + "&dn=" + m[1]) + "}"));
    }
}
