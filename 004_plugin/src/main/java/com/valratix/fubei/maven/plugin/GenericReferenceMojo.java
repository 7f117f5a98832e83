/*
 * Maven goal that reads the current Git branch of the project's base directory, asks the user for
 * a method reference, and hands both, with the GitLab settings and the configured package, to
 * FacadeService to generate code. A failure to read the branch stops with an execution error
 * before any prompt; a business error from the generator becomes a build failure carrying its
 * message.
 */
package com.valratix.fubei.maven.plugin;

import com.valratix.fubei.maven.plugin.common.exception.BizException;
import com.valratix.fubei.maven.plugin.common.utils.ConsoleUtil;
import com.valratix.fubei.maven.plugin.service.FacadeService;

import java.io.IOException;

import org.apache.maven.plugin.AbstractMojo;
import org.apache.maven.plugin.MojoExecutionException;
import org.apache.maven.plugin.MojoFailureException;
import org.apache.maven.plugins.annotations.Mojo;
import org.apache.maven.plugins.annotations.Parameter;
import org.apache.maven.project.MavenProject;
import org.eclipse.jgit.api.Git;
import org.eclipse.jgit.lib.Repository;

/**
 * goal: request2Map
 * input request2Map指令{@link GenericReferenceMojo#execute} eg. com.valratix.fubei.scripts.FubeiDownBillShellMonitor
 * 输入的是发生异常的完整方法路径，方法内的request2Mapper引用需要添加
 */
@Mojo(name = "request2Map")
public class GenericReferenceMojo extends AbstractMojo {

    /**
     * Base URL of the GitLab REST API, passed unchanged to the generator.
     */
    @Parameter(name = "gitlabApiHost", defaultValue = "http://gitlab-api.example:9033/api/v4/", required = true)
    private String gitlabApiHost;

    @Parameter(name = "gitlabToken", required = true)
    private String gitlabToken;

    /**
     * Passed to the generator along with the project's absolute base path.
     */
    @Parameter(name = "generatorCodePackage", required = true)
    private String generatorCodePackage;

    @Parameter(defaultValue = "${project}", readonly = true)
    private MavenProject project;

    @Override
    public void execute() throws MojoExecutionException, MojoFailureException {
        String branch = "";
        // The project base directory must open as a Git repository; try-with-resources closes the
        // repository once the branch is read.
        try (Repository repository = Git.open(project.getBasedir()).getRepository()) {
            branch = repository.getBranch();
            getLog().info("获得当前分支：" + branch);
        } catch (IOException e) {
            getLog().error(e);
            throw new MojoExecutionException("分支获取失败");
        }
        // Input must start with "com.valratix" (regex "com.valratix.*", where dots match any char).
        String methodReference = ConsoleUtil.getInput("请输入方法引用", "com.valratix.*");

        try {
            FacadeService.generator(methodReference, gitlabApiHost, gitlabToken, branch, generatorCodePackage, project.getBasedir().getAbsolutePath(), getLog());
        } catch (BizException exception) {
            getLog().error(exception.getMsg());
            throw new MojoFailureException(exception.getMsg());
        }
    }


}
