package com.valratix.fubei.shop.common.utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

/**
 * Places and names of the finance files.
 */
public class FileUtil {

    /** storage (Qiniu) key prefix of the finance files */
    public static final String FINANCE_EVERY_FILE_PRE = "finance/";

    /** local folder where a finance file is written before its upload (ends with a separator) */
    public static final String FINANCE_EVERY_BANK_FILE_SAVE_TEMP_DIR =
            System.getProperty("java.io.tmpdir") + File.separator + "kfshop-finance" + File.separator;

    /** e.g. "DayOrder_20240131" */
    public static String createEveryFinanceFileName(String type, Integer date) {
        // A null type or date is written as the text "null", so the name still has two parts.
        return type + "_" + date;
    }

    /** downloads a URL into {@code dir/fileName}; the local path */
    public static String downloadFromUrl(String url, String dir, String fileName) throws IOException {
        Path target = Paths.get(dir, fileName);
        // The temp folder may not exist yet, so its parents are created before the copy opens the
        // target.
        Files.createDirectories(target.getParent());
        try (InputStream in = new URL(url).openStream()) {
            // A file of the same name from an earlier download is replaced rather than failing the
            // copy.
            Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
        }
        return target.toString();
    }
}
