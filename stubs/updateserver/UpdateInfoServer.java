// Stand-in for the update-info server, which can't be had here: a JDK HTTP server on this machine
// that answers GET info.jsp?id=<package> from a data file of apps. Each line of the file holds an
// app id, its version name, its version code and its URL, separated by tabs; '#' starts a comment.
package updateserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public final class UpdateInfoServer implements AutoCloseable {
    private final HttpServer server;
    private final Path dataFile;

    private UpdateInfoServer(HttpServer server, Path dataFile) {
        this.server = server;
        this.dataFile = dataFile;
    }

    /** Serves the file on the loopback address; port 0 takes a free one. */
    public static UpdateInfoServer start(Path dataFile, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        UpdateInfoServer updateServer = new UpdateInfoServer(server, dataFile);
        server.createContext("/info.jsp", updateServer::answer);
        server.start();
        return updateServer;
    }

    /** The address of info.jsp, without the query. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/info.jsp";
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String id = query(exchange.getRequestURI().getRawQuery()).get("id");
        String[] app = id == null ? null : readApps().get(id);
        String body;
        if (app == null) {
            body = "{\"status\":\"error\",\"error\":" + quote("Unknown app id: " + id) + "}";
        } else {
            body = "{\"status\":\"ok\",\"v\":" + quote(app[1]) + ",\"vc\":" + quote(app[2])
                    + ",\"url\":" + quote(app[3]) + "}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Map<String, String[]> readApps() throws IOException {
        Map<String, String[]> apps = new HashMap<>();
        for (String line : Files.readAllLines(dataFile, StandardCharsets.UTF_8)) {
            String[] fields = line.split("\t");
            if (!line.startsWith("#") && fields.length == 4) {
                apps.put(fields[0], fields);
            }
        }
        return apps;
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> params = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return params;
    }

    private static String quote(String text) {
        StringBuilder quoted = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                quoted.append('\\').append(c);
            } else if (c < 0x20) {
                quoted.append(String.format("\\u%04x", (int) c));
            } else {
                quoted.append(c);
            }
        }
        return quoted.append('"').toString();
    }

    /** Arguments: the data file, then the port. */
    public static void main(String[] args) throws IOException {
        UpdateInfoServer server = start(Paths.get(args[0]), Integer.parseInt(args[1]));
        System.out.println("Serving " + args[0] + " at " + server.url());
    }
}
