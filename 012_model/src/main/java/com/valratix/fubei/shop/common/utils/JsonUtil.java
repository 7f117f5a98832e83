package com.valratix.fubei.shop.common.utils;

import com.alibaba.fastjson.JSON;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.PropertyNamingStrategies;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * JSON in and out. Maps parsed for callers come from fastjson, so a nested object prints as JSON
 * again (callers re-parse {@code return_value} from its toString()); beans go through Jackson.
 */
public class JsonUtil {

    /**
     * Properties of the JSON that the bean lacks are skipped rather than failing the read.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    /**
     * This is used only to rename each top-level key in jsonHumpToObj; SNAKE_MAPPER then maps the
     * renamed keys onto the bean.
     */
    private static final PropertyNamingStrategies.SnakeCaseStrategy SNAKE = new PropertyNamingStrategies.SnakeCaseStrategy();

    /** reads snake_case keys into camelCase properties */
    private static final ObjectMapper SNAKE_MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .setPropertyNamingStrategy(PropertyNamingStrategies.SNAKE_CASE);

    /**
     * This goes through fastjson, not Jackson, so Jackson annotations on the object are not
     * applied here.
     */
    public static String toJsonString(Object object) {
        return JSON.toJSONString(object);
    }

    public static String toJSonByJackson(Object object) throws JsonProcessingException {
        return MAPPER.writeValueAsString(object);
    }

    /** a JSON object as a map; null when the text is blank or not a JSON object */
    public static HashMap toHashMap(String json) {
        // Blank text gives null without reaching the parser.
        if (StringUtils.isBlank(json)) {
            return null;
        }
        // Text that is not a JSON object, such as an array or broken JSON, falls into the catch
        // and also gives null.
        try {
            return JSON.parseObject(json, HashMap.class);
        } catch (Exception e) {
            return null;
        }
    }

    /** a JSON text as a bean of the class; null when it cannot be read */
    public static Object getObjectFromJson(String json, Class<?> clazz) {
        // Any failure gives null, so callers cannot tell null text, bad JSON and a type mismatch
        // apart.
        try {
            return MAPPER.readValue(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * An open API body as a form. The wire keys are snake_case ("merchant_id"); a camelCase
     * ("hump") key is taken too, by writing it in snake_case first.
     */
    public static <T> T jsonHumpToObj(String json, Class<T> clazz) throws IOException {
        JsonNode tree = SNAKE_MAPPER.readTree(json);
        // Only top-level keys are renamed; keys of nested objects and any non-object tree go to
        // the bean as they are.
        if (tree instanceof ObjectNode) {
            ObjectNode snake = SNAKE_MAPPER.createObjectNode();
            Iterator<Map.Entry<String, JsonNode>> fields = tree.fields();
            while (fields.hasNext()) {
                Map.Entry<String, JsonNode> field = fields.next();
                // "merchantId" becomes "merchant_id", and "merchant_id" stays as it is. When both
                // spellings appear, the one later in the text wins.
                snake.set(SNAKE.translate(field.getKey()), field.getValue());
            }
            tree = snake;
        }
        // Unknown keys are ignored here as well, so a misspelt key leaves its property unset
        // instead of failing.
        return SNAKE_MAPPER.treeToValue(tree, clazz);
    }
}
