package com.valratix.fubei.shop.common.utils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.Charset;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

/**
 * CSV files of the finance exports (GBK, as spreadsheet tools here open them): a title row, then
 * one row per record, every value in double quotes.
 */
public class CSVUtil {

    /**
     * The files are GBK, so characters outside GBK cannot be written as themselves.
     */
    private static final Charset GBK = Charset.forName("GBK");

    /**
     * Writes {@code outPutPath + fileName + ".csv"}: the header's values as titles, then each
     * row's values in the row's own order.
     */
    public static File createCSVFile(List exportData, LinkedHashMap header, String outPutPath, String fileName) {
        // Plain concatenation: outPutPath must end with a separator.
        File file = new File(outPutPath + fileName + ".csv");
        try (Writer out = open(file)) {
            writeLine(out, header.values().iterator());
            for (Object row : exportData) {
                // Each row is written in its own map order, not by header key. Rows must already
                // be ordered like the header, for example keys "1".."n".
                writeLine(out, ((Map) row).values().iterator());
            }
            // The writer is closed before the method returns, so the file is complete.
            return file;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Streams the result of a query into {@code outPutPath/fileName.csv} row by row, so a large
     * result is never held in memory. The mapper gives column label to title, in column order.
     */
    public static File salflyCSVNotOOM(String outPutPath, String fileName, String sql,
                                      LinkedHashMap<String, String> rowMapper, DataSource dataSource)
            throws SQLException, IOException {
        // File(parent, child) adds the separator itself.
        File file = new File(outPutPath, fileName + ".csv");
        try (Writer out = open(file);
             Connection connection = dataSource.getConnection();
             Statement statement = connection.createStatement(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY)) {
            // With a forward-only, read-only statement this lets drivers fetch rows in batches.
            statement.setFetchSize(1000);
            writeLine(out, rowMapper.values().iterator());
            try (ResultSet rs = statement.executeQuery(sql)) {
                while (rs.next()) {
                    Object[] values = new Object[rowMapper.size()];
                    int i = 0;
                    for (String column : rowMapper.keySet()) {
                        // Columns are read by label in the mapper's key order.
                        values[i++] = rs.getObject(column);
                    }
                    writeLine(out, java.util.Arrays.asList(values).iterator());
                }
            }
        }
        return file;
    }

    private static Writer open(File file) throws IOException {
        File dir = file.getParentFile();
        // The exists check comes first, so an existing folder is not an error.
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        return new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), GBK), 1024);
    }

    private static void writeLine(Writer out, Iterator<?> values) throws IOException {
        while (values.hasNext()) {
            Object value = values.next();
            // A quote inside a value is doubled: 5"x becomes "5""x". Null is written as an empty
            // cell.
            out.write("\"" + (value == null ? "" : value.toString().replace("\"", "\"\"")) + "\"");
            if (values.hasNext()) {
                out.write(",");
            }
        }
        out.write("\r\n");
    }
}
