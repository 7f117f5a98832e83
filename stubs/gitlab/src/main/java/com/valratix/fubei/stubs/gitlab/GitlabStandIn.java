/*
 * Runs a JDK HttpServer on loopback that sends every request to handle. The projects list, filled
 * in order of first look-up, is the state its project and raw-file routes share.
 */
package com.valratix.fubei.stubs.gitlab;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for a GitLab server (API v4), for 004_plugin's request2Map. It answers the two requests
 * GitlabV4Service makes, from a folder of sources laid out as {@code <folder>/<namespace>/<project>/<path>}:
 * <ul>
 * <li>{@code GET /api/v4/projects/<namespace>%2F<project>}: {@code {"id":N}}, N given to each project folder on
 * its first look-up;</li>
 * <li>{@code GET /api/v4/projects/<id>/repository/files/<path>/raw?ref=<branch>}: the file's content (a folder
 * has no branches, so every ref serves the same files).</li>
 * </ul>
 * Run: {@code java -cp stubs/gitlab/target/classes com.valratix.fubei.stubs.gitlab.GitlabStandIn [port] [folder]}.
 */
public class GitlabStandIn {
    private static final Pattern PROJECT = Pattern.compile("/api/v4/projects/([^/]+)");
    private static final Pattern FILE = Pattern.compile("/api/v4/projects/(\\d+)/repository/files/([^/]+)/raw");

    private final File folder;
    private final CopyOnWriteArrayList<String> projects = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public GitlabStandIn(int port, File folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        String query = exchange.getRequestURI().getRawQuery();
        Matcher project = PROJECT.matcher(path);
        Matcher file = FILE.matcher(path);
        if (project.matches()) {
            String name = decode(project.group(1));
            if (!new File(folder, name).isDirectory()) {
                reply(exchange, 404, "application/json", "{\"message\":\"404 Project Not Found\"}");
                return;
            }
            projects.addIfAbsent(name);
            reply(exchange, 200, "application/json", "{\"id\":" + (projects.indexOf(name) + 1) + "}");
        } else if (file.matches()) {
            int id = Integer.parseInt(file.group(1));
            // An id is known only after its project has been looked up since start, so a raw-file
            // request with any other id gets 404, whereas GitLab serves any existing project's id.
            File source = id >= 1 && id <= projects.size() ? new File(new File(folder, projects.get(id - 1)), decode(file.group(2))) : null;
            if (query == null || !query.matches("(.*&)?ref=[^&]+.*")) {
                reply(exchange, 400, "application/json", "{\"error\":\"ref is missing\"}");
            } else if (source == null || !source.isFile()) {
                reply(exchange, 404, "application/json", "{\"message\":\"404 File Not Found\"}");
            } else {
                reply(exchange, 200, "text/plain; charset=utf-8", new String(Files.readAllBytes(source.toPath()), StandardCharsets.UTF_8));
            }
        } else {
            reply(exchange, 404, "application/json", "{\"error\":\"404 Not Found\"}");
        }
    }

    private static String decode(String raw) throws IOException {
        return URLDecoder.decode(raw, "UTF-8");
    }

    private static void reply(HttpExchange exchange, int status, String contentType, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 9033;
        File folder = new File(args.length > 1 ? args[1] : "stubs/gitlab/sources");
        new GitlabStandIn(port, folder);
        System.out.println("GitLab stand-in on 127.0.0.1:" + port + " serving " + folder.getAbsolutePath());
    }
}
