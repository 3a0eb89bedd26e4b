/*
 * Stand-in for the app's server, run on this machine from the project root: java stubs/server/Server.java PORT
 * Answers api/queryConfigByKey (form key) and api/getPolicy (form umengid) from stubs/server/data.properties,
 * with code 404 for an unknown key, and records api/feedback (form content) in target/feedback.txt.
 */
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;

import static java.nio.charset.StandardCharsets.UTF_8;

public class Server {
    public static void main(String[] args) throws IOException {
        Properties data = new Properties();
        try (Reader reader = Files.newBufferedReader(Paths.get("stubs/server/data.properties"))) {
            data.load(reader);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
        server.createContext("/api/", exchange -> {
            Map<String, String> form = new HashMap<>();
            for (String field : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
                String[] pair = field.split("=", 2);
                if (pair.length == 2) form.put(URLDecoder.decode(pair[0], UTF_8), URLDecoder.decode(pair[1], UTF_8));
            }
            String path = exchange.getRequestURI().getPath().substring("/api/".length());
            String reply = "{\"code\":200}";
            if (path.equals("feedback")) {
                Files.createDirectories(Paths.get("target"));
                Files.write(Paths.get("target/feedback.txt"), (form.get("content") + "\n").getBytes(UTF_8),
                        StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            } else {
                reply = data.getProperty(path + "." + form.get(path.equals("getPolicy") ? "umengid" : "key"), "{\"code\":404}");
            }
            byte[] body = reply.getBytes(UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }
}
