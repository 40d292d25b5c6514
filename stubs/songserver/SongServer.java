// Stand-in for the app's song server (not available): a tiny local HTTP server that lists the *.mp3 files of a folder as /songs (same JSON shape the app expects) and serves them under /files/.
package songserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class SongServer {
    private final File folder;
    private final HttpServer server;

    public SongServer(File folder, int port) throws IOException {
        this.folder = folder;
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public SongServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (!"GET".equals(ex.getRequestMethod())) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/songs")) {
                send(ex, 200, "application/json", songsJson().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/files/")) {
                String name = path.substring("/files/".length());
                File f = new File(folder, name);
                if (name.isEmpty() || name.contains("/") || name.contains("\\") || name.contains("..") || !f.isFile()) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    ex.getResponseHeaders().set("Content-Type", "audio/mpeg");
                    ex.sendResponseHeaders(200, f.length() == 0 ? -1 : f.length());
                    try (OutputStream out = ex.getResponseBody()) {
                        Files.copy(f.toPath(), out);
                    }
                }
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    private String songsJson() {
        File[] files = folder.listFiles(f -> f.isFile() && f.getName().endsWith(".mp3"));
        if (files == null) {
            files = new File[0];
        }
        Arrays.sort(files, (a, b) -> a.getName().compareTo(b.getName()));
        StringBuilder sb = new StringBuilder("{\"status\":0,\"msg\":\"ok\",\"data\":[");
        for (int i = 0; i < files.length; i++) {
            String file = files[i].getName();
            String url = baseUrl() + "files/" + URLEncoder.encode(file, StandardCharsets.UTF_8).replace("+", "%20");
            if (i > 0) {
                sb.append(',');
            }
            sb.append("{\"id\":").append(i + 1)
                .append(",\"lang\":\"\",\"name\":\"").append(esc(file.substring(0, file.length() - 4)))
                .append("\",\"singer\":\"\",\"special\":\"\",\"cover_image\":\"\",\"source_type\":\"mp3\",\"source_url\":\"")
                .append(esc(url)).append("\",\"word\":\"\"}");
        }
        return sb.append("]}").toString();
    }

    private static String esc(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        File folder = new File(args[0]);
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
        SongServer s = new SongServer(folder, port).start();
        System.out.println("song server on " + s.baseUrl() + " serving " + folder);
    }
}
