/*
 * Creates a test project from a template zip bundled in the plugin's resources. The zip is copied
 * to the user's home directory and extracted into a randomly named folder under the target root.
 * The name templateproject is then replaced by the given project, and the resulting <project>-test
 * folder is moved up into the root. generatorTemplateProject packages a template the other way: it
 * copies a source project to the temp directory, deletes IDE and VCS files, and zips the copy next
 * to the source.
 */
package com.valratix.fubei.maven.plugin.service;

import cn.hutool.core.exceptions.ExceptionUtil;
import cn.hutool.core.io.FileUtil;
import cn.hutool.core.io.resource.ClassPathResource;
import cn.hutool.core.util.RandomUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.core.util.ZipUtil;
import cn.hutool.system.SystemUtil;

import com.valratix.fubei.maven.plugin.common.exception.BizException;
import com.valratix.fubei.maven.plugin.common.utils.MyFileUtil;
import com.google.common.collect.Lists;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.apache.commons.io.FileUtils;

public class ProjectService {

    public static void main(String[] args) {
        generatorCode("/Users/developer/work/code", "testssscore");
    }

    private static void generatorTemplateProject(String sourceProjectPath) {
        String project = FileUtil.mainName(sourceProjectPath);
        String destPath = FileUtil.getTmpDirPath() + TemplateService.OS_FILE_SEPARATOR + project;
        FileUtil.copy(sourceProjectPath, destPath, false);

        // The copied directory sits inside destPath under its own name, hence the doubled project
        // segment; only this level and its src folder are cleaned.
        List<File> files = Lists.newArrayList(FileUtil.ls(destPath + TemplateService.OS_FILE_SEPARATOR + project));
        for (File file : files) {
            if (StrUtil.equalsAny(file.getName(), ".idea", ".git", ".DS_Store") || StrUtil.equals(FileUtil.extName(file), "iml")) {
                FileUtil.del(file);
            }
            if (StrUtil.equals(file.getName(), "src")) {
                List<File> srcFiles = Lists.newArrayList(FileUtil.ls(file.getAbsolutePath()));
                for (File srcFile : srcFiles) {
                    if (StrUtil.equalsAny(srcFile.getName(), ".idea", ".git", ".DS_Store") || StrUtil.equals(FileUtil.extName(srcFile), "iml")) {
                        FileUtil.del(srcFile);
                    }
                }
            }
        }
        // The zip is written beside the source folder, e.g. /w/code/app gives /w/code/app.zip; the
        // temporary copy is removed afterwards.
        ZipUtil.zip(destPath, FileUtil.getParent(sourceProjectPath, 1) + TemplateService.OS_FILE_SEPARATOR + project + ".zip");
        FileUtil.del(destPath);
    }

    public static String generatorCode(String projectRootPath, String project) {
        // 创建一个临时目录
        String tempDirName = RandomUtil.randomNumbers(5);
        String tempDir = projectRootPath + TemplateService.OS_FILE_SEPARATOR + tempDirName;

        String newProjectName = project + "-test";

        // unzip returns the extraction folder, which is tempDir.
        File zipFile = unzip("zip" + TemplateService.OS_FILE_SEPARATOR + "templateproject-test.zip", tempDir);

        System.out.println("替换项目开始！");
        // 替换项目名称
        MyFileUtil.replaceFileAndDir(zipFile.getAbsolutePath(), "templateproject", project);

        // 移动项目到源码目录
        FileUtil.move(FileUtil.newFile(zipFile.getAbsoluteFile() + TemplateService.OS_FILE_SEPARATOR + newProjectName), FileUtil.newFile(FileUtil.getParent(zipFile.getAbsoluteFile().getAbsolutePath(), 1)), false);

        // 删除临时目录
        FileUtil.del(tempDir);

        return projectRootPath + TemplateService.OS_FILE_SEPARATOR + newProjectName;
    }

    private static File unzip(String templateZipPath, String projectRootPath) {
        // 从当前jar的资源包中读取模板zip文件
        InputStream stream = new ClassPathResource(templateZipPath).getStream();

        // The resource is staged as a real file under the user's home directory at the same
        // relative path, because ZipUtil.unzip is given a file path; the staged copy is deleted
        // after extraction.
        File targetFile = new File(SystemUtil.getUserInfo().getHomeDir() + SystemUtil.getOsInfo().getFileSeparator() + templateZipPath);

        try {
            System.out.println(StrUtil.format("解压参数：templateZipPath = {}, projectRootPath = {}, targetFile = {}", templateZipPath, projectRootPath, targetFile.getAbsolutePath()));
            FileUtils.copyInputStreamToFile(stream, targetFile);
        } catch (IOException e) {
            System.out.println("解压出错：" + ExceptionUtil.getMessage(e));
            throw BizException.newInstance(ExceptionUtil.getMessage(e));
        }

        File unzip = ZipUtil.unzip(targetFile.getAbsolutePath(), projectRootPath);

        System.out.println("解压地址：unzip = {}" + unzip.getAbsolutePath());
        if (targetFile.delete()) {

        }

        return unzip;
    }
}
