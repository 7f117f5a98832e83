/*
 * Downloads raw file content from a GitLab v4 server using fixed connection constants. The project
 * is looked up by name in a fixed namespace through gitlab4j, then the file is fetched by plain
 * HTTP with the token header.
 */
package com.valratix.fubei.maven.plugin.service;

import cn.hutool.core.util.StrUtil;
import cn.hutool.core.util.URLUtil;
import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;
import cn.hutool.http.HttpUtil;

import java.nio.charset.StandardCharsets;

import org.gitlab4j.api.GitLabApi;
import org.gitlab4j.api.GitLabApiException;
import org.gitlab4j.api.models.Project;

public class GitlabV4Service {

    private static String BASE_URL = "http://gitlab.example:9033";
    private static String TOKEN = "YOUR_GITLAB_TOKEN";
    private static String DEFAULT_NAMESPACE = "lifecircle-new";

    /**
     * 获得项目id
     */
    private static int getProjectIdByName(String name) throws GitLabApiException {
        GitLabApi gitLabApi = new GitLabApi(BASE_URL, TOKEN);

        Project project = gitLabApi.getProjectApi().getProject(DEFAULT_NAMESPACE, name);
        if (project == null) {
            throw new GitLabApiException("项目不存在或者不在lifecircle-new分组下");
        }
        return project.getId();
    }

    public static String getFileContent(String projectName, String filePath, String branchName) throws GitLabApiException {
        // 根据项目名，获取项目id
        int id = GitlabV4Service.getProjectIdByName(projectName);
        // 因为项目路径可能带有子路径,需进行转码
        filePath = URLUtil.encodeAll(filePath, StandardCharsets.UTF_8);
        //组拼出访问路由: {gitlab服务器地址}/api/v4/projects/{项目id}/repository/files/{文件在仓库的路径}/raw?ref={分支}
        String apiUrl = "{}/api/v4/projects/{}/repository/files/{}/raw?ref={}";
        // Example: project id 12, path a/b.java and branch dev give
        // .../api/v4/projects/12/repository/files/a%2Fb.java/raw?ref=dev; the branch is not
        // encoded.
        String requestUrl = StrUtil.format(apiUrl, BASE_URL, id, filePath, branchName);
        HttpRequest request = HttpUtil.createGet(requestUrl).setUrl(requestUrl);
        // Waits at most 30 seconds. An error status, such as a missing file, raises a
        // GitLabApiException.
        HttpResponse response = request.header("PRIVATE-TOKEN", TOKEN).timeout(30000).charset("utf-8").execute();
        System.out.println(request.getUrl());
        // A null response skips this check and leads to a null return.
        if (response != null && !response.isOk()) {
            throw new GitLabApiException("获取文件失败, HTTP状态码: " + response.getStatus());
        }
        if (response != null) {
            return response.body();
        } else {
            return null;
        }
    }
}
