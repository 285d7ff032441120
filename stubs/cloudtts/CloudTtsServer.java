/*
 * Stand-in for the cloud TTS service, which can't be had here (see the README). It takes the form
 * fields "text" and "speaker" posted to /tts, synthesises the text in the speaker's espeak-ng voice
 * to a WAV file, and answers with the file's address, which it serves under /audio/.
 *
 * Start: java stubs/cloudtts/CloudTtsServer.java [port]   (127.0.0.1, port 8765 by default)
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public final class CloudTtsServer {
    private final HttpServer server;
    private final Path audio;

    private CloudTtsServer(int port) throws IOException {
        audio = Files.createTempDirectory("cloudtts");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/tts", this::synthesise);
        server.createContext("/audio/", this::serve);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        new CloudTtsServer(port);
        System.out.println("cloud TTS stand-in on http://127.0.0.1:" + port + "/tts");
    }

    private void synthesise(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        Path wav = Files.createTempFile(audio, "speech", ".wav");
        // The text goes in on standard input, so no part of it is read as an option.
        Process espeak = new ProcessBuilder("espeak-ng", "-v", form.getOrDefault("speaker", "en"), "-w",
                wav.toString(), "--stdin").redirectErrorStream(true).start();
        try (OutputStream in = espeak.getOutputStream()) {
            in.write(form.getOrDefault("text", "").getBytes(StandardCharsets.UTF_8));
        }
        String error = new String(espeak.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        try {
            if (espeak.waitFor() != 0) {
                respond(exchange, 400, error.getBytes(StandardCharsets.UTF_8));
                return;
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            respond(exchange, 500, new byte[0]);
            return;
        }
        String address = "http://127.0.0.1:" + server.getAddress().getPort() + "/audio/" + wav.getFileName();
        respond(exchange, 200, address.getBytes(StandardCharsets.UTF_8));
    }

    private void serve(HttpExchange exchange) throws IOException {
        Path file = audio.resolve(exchange.getRequestURI().getPath().substring("/audio/".length())).normalize();
        if (!file.getParent().equals(audio) || !Files.isRegularFile(file)) {
            respond(exchange, 404, new byte[0]);
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "audio/wav");
        respond(exchange, 200, Files.readAllBytes(file));
    }

    private static void respond(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
