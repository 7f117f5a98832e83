/*
 * Renames a project tree: every file's text has oldName replaced, then directories are renamed
 * depth-first.
 */
package com.valratix.fubei.maven.plugin.common.utils;

import cn.hutool.core.io.FileUtil;
import cn.hutool.core.util.ReUtil;

import com.google.common.io.Files;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * 文件操作
 */
public class MyFileUtil {

    private MyFileUtil() {
    }

    public static void replaceFileAndDir(String projectPath, String oldName, String newName) {
        File file = new File(projectPath);
        List<File> fileList = FileUtil.loopFiles(file);
        // Contents are rewritten first, while the listed file paths still exist; renaming
        // directories first would leave those paths stale.
        replaceFile(fileList, oldName, newName);
        renameDir(projectPath, oldName, newName);
    }

    private static void renameDir(String projectPath, String oldName, String newName) {
        List<File> currentDir = findCurrentDir(new File(projectPath));
        for (File file : currentDir) {
            // Children are renamed before their parent, so their paths are still valid when they
            // are visited.
            renameDir(file.getAbsolutePath(), oldName, newName);
            // With the greedy group only the last occurrence in the path changes, e.g.
            // /tmp/demo/com/demo with demo→shop becomes /tmp/demo/com/shop; oldName is read as a
            // regex.
            String newPath = ReUtil.replaceAll(file.getAbsolutePath(), "(.*)" + oldName, "$1" + newName);
            try {
                Files.move(file, new File(newPath));
            } catch (IOException ignore) {
            }
        }
        new File(projectPath).renameTo(new File(projectPath.replace(oldName, newName)));
    }

    private static List<File> findCurrentDir(File file) {
        // listFiles returns null for a non-directory or an I/O error, which becomes a
        // NullPointerException here.
        return Arrays.asList(Objects.requireNonNull(file.listFiles(File::isDirectory)));
    }

    private static void replaceFile(List<File> fileList, String oldName, String newName) {
        for (File file : fileList) {
            String content = FileUtil.readString(file, "utf-8");
            FileUtil.writeString(content.replace(oldName, newName), file, "utf-8");
        }
    }


}
