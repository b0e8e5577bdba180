// Stand-in for the app's backend (payment QR codes, log upload): a small HTTP server on this machine.
// Every payment it hands out is unpaid.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BackendServer {
    public final List<String> logs = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/qr", this::paymentQr);
        server.createContext("/log", this::log);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void paymentQr(HttpExchange exchange) throws IOException {
        String pCode = null;
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("pcode=")) {
                pCode = URLDecoder.decode(pair.substring(6), StandardCharsets.UTF_8);
            }
        }
        if (pCode == null || pCode.isEmpty()) {
            answer(exchange, 400, "{\"code\":400}");
            return;
        }
        String payUrl = "http://localhost:" + getPort() + "/pay?pcode=" + URLEncoder.encode(pCode, StandardCharsets.UTF_8) + "&paid=false";
        answer(exchange, 200, "{\"code\":0,\"data\":{\"url\":\"" + payUrl + "\",\"paid\":false}}");
    }

    private void log(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            answer(exchange, 405, "");
            return;
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        logs.add(body);
        System.out.println("log received: " + body.length() + " chars");
        answer(exchange, 200, "{\"code\":0}");
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8390);
        System.out.println("backend stand-in on http://localhost:" + server.getPort());
    }
}
