/*
 * Stand-in for the MyBank merchant SDK's XmlUtil (vendor jar, served by no registry): writes a
 * request as <document><request><head>..</head><body>..</body></request></document> and reads a
 * reply back into a map. Head fields are Function, ReqTime, ReqMsgId and RespTime; a body field that
 * holds fields of its own (RespInfo) reads back as a HashMap<String, String>.
 */
package com.mybank.bkmerchant.util;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import javax.xml.parsers.DocumentBuilderFactory;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XmlUtil {

    private static final List<String> HEAD = Arrays.asList("Function", "ReqTime", "ReqMsgId", "RespTime");

    /** a request to the bank */
    public String format(Map<String, String> form, String function) {
        return write("request", new HashMap<String, Object>(form), function);
    }

    /** a reply of the bank */
    public String formatResponse(Map<String, Object> fields, String function) {
        return write("response", fields, function);
    }

    private String write(String kind, Map<String, Object> fields, String function) {
        StringBuilder head = new StringBuilder("<Function>").append(escape(function)).append("</Function>");
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            if (e.getValue() == null || "Function".equals(e.getKey())) {
                continue;
            }
            StringBuilder to = HEAD.contains(e.getKey()) ? head : body;
            to.append('<').append(e.getKey()).append('>');
            if (e.getValue() instanceof Map) {
                for (Map.Entry<?, ?> sub : ((Map<?, ?>) e.getValue()).entrySet()) {
                    to.append('<').append(sub.getKey()).append('>').append(escape(String.valueOf(sub.getValue())))
                            .append("</").append(sub.getKey()).append('>');
                }
            } else {
                to.append(escape(String.valueOf(e.getValue())));
            }
            to.append("</").append(e.getKey()).append('>');
        }
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><document><" + kind + " id=\"" + kind + "\"><head>" + head
                + "</head><body>" + body + "</body></" + kind + "></document>";
    }

    /** head and body fields of a request or reply; a reply to another function than the one named is refused */
    public Map<String, Object> parse(String xml, String function) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        Document doc = factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        Map<String, Object> out = new HashMap<>();
        for (String part : new String[]{"head", "body"}) {
            NodeList parts = doc.getElementsByTagName(part);
            if (parts.getLength() == 0) {
                throw new Exception("no " + part + " in " + xml);
            }
            for (Node n = parts.item(0).getFirstChild(); n != null; n = n.getNextSibling()) {
                if (!(n instanceof Element)) {
                    continue;
                }
                boolean nested = false;
                HashMap<String, String> sub = new HashMap<>();
                for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) {
                    if (c instanceof Element) {
                        nested = true;
                        sub.put(c.getNodeName(), c.getTextContent());
                    }
                }
                out.put(n.getNodeName(), nested ? sub : n.getTextContent());
            }
        }
        if (function != null && !function.equals(out.get("Function"))) {
            throw new Exception("reply to " + out.get("Function") + " where " + function + " was asked");
        }
        return out;
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
