// Stand-in for the verse-of-the-day web server: a day's verse page and its image, served on 127.0.0.1.
package verseserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import javax.imageio.ImageIO;

public class VerseServer {
    static final String[][] VERSES = {
        {"John 3:16", "For God so loved the world, that he gave his only begotten Son, that whosoever believeth in him should not perish, but have everlasting life."},
        {"Psalm 23:1", "The LORD is my shepherd; I shall not want."},
        {"Proverbs 3:5", "Trust in the LORD with all thine heart; and lean not unto thine own understanding."},
        {"Philippians 4:13", "I can do all things through Christ which strengtheneth me."},
        {"Matthew 5:9", "Blessed are the peacemakers: for they shall be called the children of God."},
    };
    final HttpServer server;

    VerseServer(HttpServer server) {
        this.server = server;
    }

    public static VerseServer start(int port) throws IOException {
        VerseServer verses = new VerseServer(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0));
        verses.server.createContext("/apps/vod", verses::page);
        verses.server.createContext("/img/", verses::image);
        verses.server.start();
        return verses;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    // Points the app's connectivity check and verse fetcher at this server.
    public void pointAppHere() {
        System.setProperty("kjv.check.host", "127.0.0.1");
        System.setProperty("kjv.check.port", String.valueOf(port()));
        System.setProperty("kjv.verses.url", "http://127.0.0.1:" + port());
    }

    // the number of the day that MMddyyyy names, or -1 when it names none
    static long dayNumber(String day) {
        try {
            return LocalDate.parse(day, DateTimeFormatter.ofPattern("MMddyyyy")).toEpochDay();
        } catch (RuntimeException e) {
            return -1;
        }
    }

    void page(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        String day = query != null && query.startsWith("siku=") ? query.substring(5) : "";
        long n = dayNumber(day);
        if (n < 0) {
            send(exchange, 404, "text/plain", "no such day".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String[] verse = VERSES[(int) (n % VERSES.length)];
        String html = "<html><body><div class=\"vodcontent\">"
                + "<div class=\"verse\">" + verse[0] + "</div>"
                + "<div class=\"verse_content\">" + verse[1] + "</div>"
                + "<div class=\"thoughts\">Read " + verse[0] + " slowly and keep its words with you today.</div>"
                + "<div class=\"prayer\">Lord, teach me to live by " + verse[0] + " today. Amen.</div>"
                + "<div class=\"img\"><a href=\"http://127.0.0.1:" + port() + "/img/" + day + ".png\">image</a></div>"
                + "<div class=\"img_by\">Verse Server</div>"
                + "<div class=\"day\">" + day + "</div>"
                + "</div></body></html>";
        send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // GET /img/MMddyyyy.png: a small picture coloured by the day
    void image(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(5);
        long n = dayNumber(name.replace(".png", ""));
        if (n < 0) {
            send(exchange, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
            return;
        }
        BufferedImage picture = new BufferedImage(48, 32, BufferedImage.TYPE_INT_RGB);
        Color colour = Color.getHSBColor((n % VERSES.length) / (float) VERSES.length, 0.5f, 0.9f);
        for (int y = 0; y < 32; y++)
            for (int x = 0; x < 48; x++) picture.setRGB(x, y, y < 16 ? colour.getRGB() : colour.darker().getRGB());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", png);
        send(exchange, 200, "image/png", png.toByteArray());
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
