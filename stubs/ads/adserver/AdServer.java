/*
 * Every answered POST bumps a counter that tests poll through answered(), and the banner PNG is
 * drawn afresh for each request. Non-POST requests to ads.php get 405.
 */
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's ad server (ads/ads.php), which can't be had here. It listens on this
 * machine only; the app reaches it through the JVM's http.proxyHost and http.proxyPort, its URL
 * unchanged. Each POST to ads/ads.php is answered with the ads_state chosen at start, an image_url
 * of a plain banner this server serves and an ads_url on the same host.
 *
 * Run: java stubs/ads/adserver/AdServer.java STATE PORT
 */
public class AdServer {
    private final HttpServer server;
    private final AtomicInteger answered = new AtomicInteger();

    public AdServer(int state, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/ads/ads.php", exchange -> {
            if (!exchange.getRequestMethod().equals("POST")) {
                exchange.sendResponseHeaders(405, -1);
                exchange.close();
                return;
            }
            String host = "http://" + exchange.getRequestHeaders().getFirst("Host");
            String json = "{\"ads_state\":" + state + ",\"image_url\":\"" + host + "/banner.png\""
                    + ",\"ads_url\":\"" + host + "/\"}";
            System.out.println("ad request " + exchange.getRequestURI() + " answered " + json);
            send(exchange, "application/json", json.getBytes(StandardCharsets.UTF_8));
            answered.incrementAndGet();
        });
        server.createContext("/banner.png", exchange -> send(exchange, "image/png", banner()));
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** How many ad requests have been answered. */
    public int answered() {
        return answered.get();
    }

    public void stop() {
        server.stop(0);
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A plain solid banner: 320x50, blue. */
    private static byte[] banner() throws IOException {
        BufferedImage image = new BufferedImage(320, 50, BufferedImage.TYPE_INT_RGB);
        Graphics graphics = image.getGraphics();
        graphics.setColor(new Color(30, 90, 200));
        graphics.fillRect(0, 0, 320, 50);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        AdServer server = new AdServer(Integer.parseInt(args[0]), Integer.parseInt(args[1]));
        System.out.println("ad server stand-in on 127.0.0.1:" + server.port() + ", ads_state " + args[0]);
    }
}
