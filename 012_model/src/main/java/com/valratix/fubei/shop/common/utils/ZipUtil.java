package com.valratix.fubei.shop.common.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Zips the files of a folder; the zip file may lie in that folder (it is not put into itself).
 */
public class ZipUtil {

    public static void zip(String srcDir, String zipPath) throws IOException {
        File zipFile = new File(zipPath);
        // Only plain files directly in the folder are taken; subfolders and an earlier zip at the
        // target path are left out.
        File[] files = new File(srcDir).listFiles(f -> f.isFile() && !f.getAbsoluteFile().equals(zipFile.getAbsoluteFile()));
        // The zip is created before the null check, so a missing source folder still leaves an
        // empty zip file.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile))) {
            // listFiles gives null when srcDir is not a readable folder.
            if (files == null) {
                return;
            }
            for (File file : files) {
                out.putNextEntry(new ZipEntry(file.getName()));
                // Entries use bare file names, so the archive is flat.
                Files.copy(file.toPath(), out);
                out.closeEntry();
            }
        }
    }
}
