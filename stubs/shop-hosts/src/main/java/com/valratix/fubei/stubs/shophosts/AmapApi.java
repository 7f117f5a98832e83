/*
 * Stand-in for the Amap web service host (http://restapi.amap.com) the shop calls: reverse geocoding
 * (/v3/geocode/regeo) from a small table of areas by longitude and latitude. Not the real service.
 */
package com.valratix.fubei.stubs.shophosts;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.Map;

/**
 * GET /v3/geocode/regeo?key=&location=lng,lat: a blank key is INVALID_USER_KEY, a location that is not
 * two numbers INVALID_PARAMS; else status 1 with the addressComponent of the area holding the point
 * (province, city, district, adcode). A municipality has no city (an empty array, as Amap sends it);
 * a point in no area of the table gets empty arrays for all three.
 */
public class AmapApi implements HttpHandler {

    /** lng from, lng to, lat from, lat to, province, city ("" = none), district, adcode */
    private static final String[][] AREAS = {
            {"119.9", "120.4", "30.1", "30.4", "浙江省", "杭州市", "西湖区", "330106"},
            {"113.8", "114.2", "22.4", "22.7", "广东省", "深圳市", "南山区", "440305"},
            {"116.0", "116.8", "39.7", "40.2", "北京市", "", "朝阳区", "110105"},
            {"121.3", "121.9", "30.9", "31.4", "上海市", "", "浦东新区", "310115"},
    };

    @Override
    public void handle(HttpExchange ex) throws IOException {
        Map<String, String> p = WeixinApi.form(ex.getRequestURI().getRawQuery());
        String answer;
        String[] location = p.getOrDefault("location", "").split(",");
        if (!ex.getRequestURI().getPath().equals("/v3/geocode/regeo")) {
            answer = error("INVALID_REQUEST", "20011");
        } else if (p.get("key") == null || p.get("key").trim().isEmpty()) {
            // Any non-blank key passes here; Amap accepts only a key registered with it.
            answer = error("INVALID_USER_KEY", "10001");
        } else if (location.length != 2 || !number(location[0]) || !number(location[1])) {
            answer = error("INVALID_PARAMS", "20000");
        } else {
            answer = "{\"status\":\"1\",\"info\":\"OK\",\"infocode\":\"10000\",\"regeocode\":{\"addressComponent\":"
                    + component(Double.parseDouble(location[0]), Double.parseDouble(location[1])) + "}}";
        }
        ShopHosts.reply(ex, 200, "application/json", answer);
    }

    private static String component(double lng, double lat) {
        for (String[] a : AREAS) {
            if (lng >= Double.parseDouble(a[0]) && lng <= Double.parseDouble(a[1])
                    && lat >= Double.parseDouble(a[2]) && lat <= Double.parseDouble(a[3])) {
                // Only four fields are sent; Amap's addressComponent carries more, such as
                // township.
                return "{\"province\":\"" + a[4] + "\",\"city\":" + (a[5].isEmpty() ? "[]" : "\"" + a[5] + "\"")
                        + ",\"district\":\"" + a[6] + "\",\"adcode\":\"" + a[7] + "\"}";
            }
        }
        return "{\"province\":[],\"city\":[],\"district\":[],\"adcode\":[]}";
    }

    private static boolean number(String s) {
        return s.trim().matches("-?\\d+(\\.\\d+)?");
    }

    private static String error(String info, String code) {
        return "{\"status\":\"0\",\"info\":\"" + info + "\",\"infocode\":\"" + code + "\"}";
    }
}
