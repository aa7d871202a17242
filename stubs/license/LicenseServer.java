package license;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the licence server, which can't be had here. It listens on 127.0.0.1 at a free port
 * and answers each POST of a JSON body to /api/license/verify with {"valid":false}: it refuses
 * every code. start() points the app's requests at it through the system property lorvenor.server,
 * which network.JsonHttpClient reads; close() stops it and clears the property.
 */
public final class LicenseServer implements AutoCloseable {
    private static final String PATH = "/api/license/verify";

    private final HttpServer server;

    private LicenseServer(HttpServer server) {
        this.server = server;
    }

    public static LicenseServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(PATH, LicenseServer::verify);
        server.start();
        LicenseServer licenseServer = new LicenseServer(server);
        System.setProperty("lorvenor.server", licenseServer.address());
        return licenseServer;
    }

    /** http://127.0.0.1:port */
    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private static void verify(HttpExchange exchange) throws IOException {
        // The JSON body ({"code":...,"device_id":...}) is read in full and changes nothing.
        exchange.getRequestBody().readAllBytes();
        if (!"POST".equals(exchange.getRequestMethod()) || !PATH.equals(exchange.getRequestURI().getPath())) {
            answer(exchange, 404, "{\"error\":\"not found\"}");
            return;
        }
        answer(exchange, 200, "{\"valid\":false}");
    }

    private static void answer(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        server.stop(0);
        System.clearProperty("lorvenor.server");
    }
}
