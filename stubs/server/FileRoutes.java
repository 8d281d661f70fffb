// Part of the API server stand-in: the app update offer (app/download: only to an older version than
// the offered one, with a browser link) and the files it and the episodes' play urls name
// (/files/update.apk, /media/<episodeId>.mp4), served with Range support.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class FileRoutes {
    /** The update package and each episode file: fixed bytes, so their MD5 is known. */
    static final byte[] FILE = new byte[96 * 1024];

    static {
        for (int i = 0; i < FILE.length; i++) {
            FILE[i] = (byte) (i * 31 + 7);
        }
    }

    /** The version offered by app/download; empty offers nothing. */
    public static volatile String offeredVersion = "";
    /** The hash the offer names; null names the package's real MD5. */
    public static volatile String offeredHash;

    public static void register(HttpServer http) {
        http.createContext("/app/download", FileRoutes::download);
        http.createContext("/files/", FileRoutes::file);
        http.createContext("/media/", FileRoutes::file);
    }

    public static String md5() {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(FILE)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether version a is above b, part by part ("1.10" above "1.9"; a missing or non-numeric part counts 0). */
    static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) return d > 0;
        }
        return false;
    }

    private static int part(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static void download(HttpExchange e) throws IOException {
        String version = offeredVersion;
        String current = AppRoutes.query(e).getOrDefault("version", "");
        String self = "http://127.0.0.1:" + e.getLocalAddress().getPort() + "/";
        String apk = self + "files/update.apk";
        String data = version.isEmpty() || !newer(version, current) ? "null"
                : "{\"url\":\"" + apk + "\",\"webUrl\":\"" + apk + "\",\"version\":\"" + version
                + "\",\"hash\":\"" + (offeredHash != null ? offeredHash : md5()) + "\"}";
        byte[] body = ("{\"code\":0,\"msg\":\"\",\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8);
        e.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        e.sendResponseHeaders(200, body.length);
        try (OutputStream out = e.getResponseBody()) {
            out.write(body);
        }
    }

    private static void file(HttpExchange e) throws IOException {
        String range = e.getRequestHeaders().getFirst("Range");
        int from = 0;
        if (range != null && range.startsWith("bytes=")) {
            from = Integer.parseInt(range.substring(6, range.indexOf('-')));
        }
        if (from >= FILE.length) {
            e.sendResponseHeaders(416, -1);
            e.close();
            return;
        }
        e.getResponseHeaders().set("Content-Type", "application/octet-stream");
        e.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (from > 0) {
            e.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (FILE.length - 1) + "/" + FILE.length);
        }
        e.sendResponseHeaders(from > 0 ? 206 : 200, FILE.length - from);
        try (OutputStream out = e.getResponseBody()) {
            out.write(FILE, from, FILE.length - from);
        }
    }
}
