/*
 * Maven goal that asks for a root directory and a project name, has ProjectService generate a
 * project there, logs the returned path and opens it on the desktop.
 */
package com.valratix.fubei.maven.plugin;

import cn.hutool.core.io.FileUtil;
import cn.hutool.core.swing.DesktopUtil;
import cn.hutool.core.util.StrUtil;

import com.valratix.fubei.maven.plugin.common.utils.ConsoleUtil;
import com.valratix.fubei.maven.plugin.service.ProjectService;

import org.apache.maven.plugin.AbstractMojo;
import org.apache.maven.plugin.MojoExecutionException;
import org.apache.maven.plugin.MojoFailureException;
import org.apache.maven.plugins.annotations.Mojo;

/**
 * goal: generatorTestProject
 */
@Mojo(name = "generatorTestProject")
public class ProjectMojo extends AbstractMojo {

    @Override
    public void execute() throws MojoExecutionException, MojoFailureException {
        String rootPath = ConsoleUtil.getInput("请输入保存项目的根目录", ".*");
        // Backslashes become forward slashes, so a Windows path like C:\work becomes C:/work.
        rootPath = StrUtil.replace(rootPath, "\\", "/");
        // The name must be word characters only: letters, digits or underscore.
        String project = ConsoleUtil.getInput("请输入项目名称", "\\w+");
        getLog().info(StrUtil.format("params -> rootPath = {}, project = {}", rootPath, project));
        String path = ProjectService.generatorCode(rootPath, project);
        getLog().info("项目生成成功 -> " + path);
        DesktopUtil.open(FileUtil.newFile(path));
    }
}
