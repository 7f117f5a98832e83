package com.valratix.fubei.shop.common.utils;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

/**
 * CSV downloads written into an HTTP response (UTF-8 with a byte order mark, so spreadsheet tools
 * read the Chinese titles).
 */
public class CsvResponseUtil {

    /** content type and attachment name {@code fileName.csv} */
    public static void responseSetProperties(String fileName, HttpServletResponse response)
            throws UnsupportedEncodingException {
        response.setContentType("text/csv;charset=UTF-8");
        response.setCharacterEncoding("UTF-8");
        response.setHeader("Content-Disposition",
                "attachment;filename=" + URLEncoder.encode(fileName + ".csv", "UTF-8"));
    }

    /** the titles, then for each row its values under the keys, in the keys' order */
    public static void doExport(List<Map<String, Object>> rows, String[] titles, String[] keys, OutputStream os)
            throws IOException {
        // The byte order mark at the start lets spreadsheet tools detect UTF-8.
        StringBuilder sb = new StringBuilder("\uFEFF");
        appendLine(sb, titles);
        for (Map<String, Object> row : rows) {
            Object[] values = new Object[keys.length];
            for (int i = 0; i < keys.length; i++) {
                // A missing key gives an empty cell.
                values[i] = row.get(keys[i]);
            }
            appendLine(sb, values);
        }
        // The whole file is built in memory before writing. The stream is not closed here: the
        // caller owns it.
        os.write(sb.toString().getBytes(StandardCharsets.UTF_8));
        os.flush();
    }

    private static void appendLine(StringBuilder sb, Object[] values) {
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                sb.append(',');
            }
            String text = values[i] == null ? "" : values[i].toString();
            sb.append('"').append(text.replace("\"", "\"\"")).append('"');
        }
        sb.append("\r\n");
    }
}
