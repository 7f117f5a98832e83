/*
 * Sends GET, form POST and JSON POST requests through one Apache HttpClient held by the bean, and
 * answers with the reply body as UTF-8 text. Every public method builds a request and hands it to
 * execute, which adds headers, runs the call and turns an I/O failure into a logged null; get also
 * turns a malformed URL into a logged null. Any HTTP status yields its body, so a caller must
 * recognize an error reply from the text itself.
 */
package com.valratix.fubei.shop.common.http;

import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * HTTP calls of the shop (Apache HttpClient). The client takes the JVM's network settings (trust
 * store, proxy, hosts file). Each call answers the body text of the reply, or null when the host
 * cannot be reached.
 */
@Component
public class HttpClientUtil {

    private static final Logger logger = LoggerFactory.getLogger(HttpClientUtil.class);

    /**
     * Waits up to 10 s to connect, 10 s to lease a pooled connection and 30 s of silence while
     * reading; a timeout surfaces as an IOException and so as null.
     */
    private static final RequestConfig CONFIG = RequestConfig.custom()
            .setConnectTimeout(10000).setConnectionRequestTimeout(10000).setSocketTimeout(30000).build();

    /**
     * One client per bean instance, shared by all calls; useSystemProperties applies the JVM's
     * proxy and TLS settings.
     */
    private final CloseableHttpClient client = HttpClients.custom().useSystemProperties()
            .setDefaultRequestConfig(CONFIG).build();

    public String get(String url, Map<String, String> params) {
        return get(url, params, null);
    }

    /** GET with the query parameters and headers (either may be null) */
    public String get(String url, Map<String, String> params, Map<String, String> headers) {
        try {
            URIBuilder uri = new URIBuilder(url);
            if (params != null) {
                // Parameters are appended to any query already in the URL, each name and value
                // encoded by URIBuilder.
                params.forEach(uri::addParameter);
            }
            return execute(new HttpGet(uri.build()), headers);
        } catch (URISyntaxException e) {
            logger.error("http get >> bad url = {}", url);
            return null;
        }
    }

    /** form POST (application/x-www-form-urlencoded, UTF-8) */
    public String post(String url, Map<String, String> headers, Map<String, String> form) {
        HttpPost post = new HttpPost(url);
        List<NameValuePair> pairs = new ArrayList<>();
        // A null form still sends an empty form body.
        if (form != null) {
            form.forEach((k, v) -> pairs.add(new BasicNameValuePair(k, v)));
        }
        post.setEntity(new UrlEncodedFormEntity(pairs, StandardCharsets.UTF_8));
        return execute(post, headers);
    }

    /** JSON POST */
    public String post(String url, String json) {
        HttpPost post = new HttpPost(url);
        // ContentType.APPLICATION_JSON declares UTF-8, so the string is sent as UTF-8 bytes.
        post.setEntity(new StringEntity(json, ContentType.APPLICATION_JSON));
        return execute(post, null);
    }

    private String execute(HttpRequestBase request, Map<String, String> headers) {
        if (headers != null) {
            // setHeader replaces any header of the same name already on the request.
            headers.forEach(request::setHeader);
        }
        try (CloseableHttpResponse response = client.execute(request)) {
            // Closing the response here releases its connection; a reply without an entity, such
            // as a 204, gives null, just as a failure does.
            return response.getEntity() == null ? null : EntityUtils.toString(response.getEntity(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            logger.error("http {} {} >> failed: {}", request.getMethod(), request.getURI(), e.toString());
            return null;
        }
    }
}
