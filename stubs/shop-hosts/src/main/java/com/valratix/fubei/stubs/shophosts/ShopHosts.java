/*
 * Stand-in for the outside hosts the shop (013_service) calls, all in one program on 127.0.0.1: the
 * WeChat API, the showapi bank-card check and Amap (names the code hard-codes, resolved here through
 * -Djdk.net.hosts.file=stubs/shop-hosts/hosts), the LP and PCL gateways, Qiniu and the Bohai front
 * (URLs of shop.properties), and the SMTP server (GreenMail). Not the real services.
 */
package com.valratix.fubei.stubs.shophosts;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Usage: {@code ShopHosts [trustStore]} (default: shop-hosts-trust.p12 in java.io.tmpdir). Listens on HTTP 80 (restapi.amap.com), HTTPS 443
 * (api.weixin.qq.com, ali-bankcard4.showapi.com), HTTP 18081 LP, 18082 PCL, 18083 Qiniu, 18086 Bohai
 * (the ports of shop.properties) and SMTP 3025. The HTTPS certificate is made at start (keytool of
 * this JDK) for the three names and 127.0.0.1; its trust store is written to the given file
 * (password {@value #STORE_PASSWORD}), which callers name in {@code -Djavax.net.ssl.trustStore}.
 * Ports below 1024 need root. Answers are added per host and path with {@link #route}; a request
 * nothing answers gets 404.
 */
public class ShopHosts {

    public static final String WEIXIN = "api.weixin.qq.com";
    public static final String SHOWAPI = "ali-bankcard4.showapi.com";
    public static final String AMAP = "restapi.amap.com";
    public static final String LP = "127.0.0.1:18081";
    public static final String PCL = "127.0.0.1:18082";
    public static final String QINIU = "127.0.0.1:18083";
    public static final String BOHAI = "127.0.0.1:18086";
    public static final String STORE_PASSWORD = "changeit";

    private static final int[] HTTP_PORTS = {80, 18081, 18082, 18083, 18086};
    private static final int HTTPS_PORT = 443;

    /** host (name, or 127.0.0.1:port) -> path prefix -> handler */
    private final Map<String, Map<String, HttpHandler>> routes = new ConcurrentHashMap<>();
    private final List<HttpServer> servers = new ArrayList<>();
    public final GreenMail mail = new GreenMail(new ServerSetup(3025, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));

    public ShopHosts(File trustStore) throws IOException, GeneralSecurityException, InterruptedException {
        HttpHandler router = this::dispatch;
        route(WEIXIN, "/", new WeixinApi());
        route(AMAP, "/", new AmapApi());
        route("cloudpush.aliyuncs.com", "/", new AliyunPush());
        for (int port : HTTP_PORTS) {
            servers.add(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
        }
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", HTTPS_PORT), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext(trustStore)));
        servers.add(https);
        for (HttpServer server : servers) {
            server.createContext("/", router);
            server.start();
        }
        mail.start();
        route(QINIU, "/", new QiniuHost("test-qiniu-access-key", "test-qiniu-secret-key"));
        route(BOHAI, "/bohai/df/", new BohaiFront("shop-test-secret"));
        new YqFront(18087); // YQ front machine over TCP (the fbs_yq_config row names 127.0.0.1:18087)
        route(LP, "/", new LpGateway());
        route(PCL, "/", new PclGateway());
        route(SHOWAPI, "/bank3", new ShowapiBank());
        route("127.0.0.1", "/alipay/", new AlipayGateway()); // the fbs_alipay_config row names http://127.0.0.1/alipay/...
        new ZjjzFront(18088); // 见证宝 front machine over TCP (the fbs_bank_witness_config row names 127.0.0.1:18088)
    }

    /** Answers the requests to host (as named in the URL, with :port unless 80/443) under the path prefix */
    public void route(String host, String pathPrefix, HttpHandler handler) {
        routes.computeIfAbsent(host, h -> new ConcurrentHashMap<>()).put(pathPrefix, handler);
    }

    public void stop() {
        servers.forEach(s -> s.stop(0));
        mail.stop();
    }

    private void dispatch(HttpExchange ex) throws IOException {
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null) {
            host = "127.0.0.1:" + ex.getLocalAddress().getPort();
        }
        int port = ex.getLocalAddress().getPort();
        if (!host.contains(":") && port != 80 && port != 443) {
            host = host + ":" + port; // a client that leaves the port out of Host (the Qiniu SDK)
        }
        host = host.toLowerCase().replaceAll(":(80|443)$", "");
        String path = ex.getRequestURI().getPath();
        HttpHandler handler = null;
        int longest = -1;
        for (Map.Entry<String, HttpHandler> e : routes.getOrDefault(host, Collections.emptyMap()).entrySet()) {
            if (path.startsWith(e.getKey()) && e.getKey().length() > longest) {
                handler = e.getValue();
                longest = e.getKey().length();
            }
        }
        if (handler == null) {
            reply(ex, 404, "text/plain", "no stand-in answers " + host + path);
        } else {
            handler.handle(ex);
        }
    }

    /** A key pair and certificate for the HTTPS names, made by keytool; the certificate alone goes to trustStore */
    private static SSLContext sslContext(File trustStore) throws IOException, GeneralSecurityException, InterruptedException {
        File keyStore = Files.createTempFile("shop-hosts", ".p12").toFile();
        keyStore.delete();
        keyStore.deleteOnExit();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "shop-hosts", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
                "-dname", "CN=shop-hosts stand-in", "-ext", "SAN=dns:" + WEIXIN + ",dns:" + SHOWAPI + ",dns:" + AMAP
                + ",ip:127.0.0.1", "-storetype", "PKCS12", "-keystore", keyStore.getPath(),
                "-storepass", STORE_PASSWORD, "-keypass", STORE_PASSWORD).inheritIO().start();
        if (keytool.waitFor() != 0) {
            throw new IOException("keytool failed");
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore)) {
            keys.load(in, STORE_PASSWORD.toCharArray());
        }
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("shop-hosts", keys.getCertificate("shop-hosts"));
        if (trustStore.getAbsoluteFile().getParentFile() != null) {
            trustStore.getAbsoluteFile().getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(trustStore)) {
            trust.store(out, STORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, STORE_PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        return ssl;
    }

    public static String body(HttpExchange ex) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0;) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    public static void reply(HttpExchange ex, int status, String contentType, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", contentType + "; charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws Exception {
        File trustStore = args.length > 0 ? new File(args[0])
                : new File(System.getProperty("java.io.tmpdir"), "shop-hosts-trust.p12");
        new ShopHosts(trustStore);
        System.out.println("shop hosts stand-in on 127.0.0.1 (HTTP 80 18081 18082 18083 18086, HTTPS 443, SMTP 3025); trust store "
                + trustStore.getAbsolutePath());
    }
}
