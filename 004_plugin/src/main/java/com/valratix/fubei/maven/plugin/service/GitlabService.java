/*
 * A GitLab REST client that sends the token from its constructor as a query parameter and calls
 * the API under gitlabBaseHost to look up projects and deploy keys. File content is not fetched
 * here; it is delegated to GitlabV4Service, which uses its own server and token.
 * getProjectIdByProjectName supplies the project id for the deploy-key calls.
 */
package com.valratix.fubei.maven.plugin.service;

import cn.hutool.core.util.NumberUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.http.HttpUtil;
import cn.hutool.json.JSONArray;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import com.valratix.fubei.maven.plugin.common.exception.BizException;
import com.google.common.collect.Maps;

import java.util.Map;

public class GitlabService {
    private String gitlabBaseHost;
    private String token;

    public GitlabService(String gitlabBaseHost, String token) {
        this.gitlabBaseHost = gitlabBaseHost;
        this.token = token;
    }

    /**
     * Every request carries the token as private_token; callers add their own entries to the
     * returned map.
     */
    private Map<String, Object> createBaseParam() {
        Map<String, Object> param = Maps.newHashMap();
        param.put("private_token", token);
        return param;
    }

    /**
     * The search is fuzzy; when several projects are found, the one whose name equals the given name
     * is used, otherwise a BizException is thrown.
     */
    public String getProjectIdByProjectName(String projectName) {
        Map<String, Object> param = createBaseParam();
        param.put("search", projectName);
        String responseStr = HttpUtil.get(gitlabBaseHost + "projects", param);
        JSONArray projectJsonArray = JSONUtil.parseArray(responseStr);
        if (projectJsonArray.isEmpty()) {
            throw BizException.newInstance("无法找到对应的项目，请检查项目名称");
        } else if (projectJsonArray.size() > 1) {
            for (Object item : projectJsonArray) {
                if (projectName.equals(((JSONObject) item).getStr("name"))) {
                    return ((JSONObject) item).getStr("id");
                }
            }
            throw BizException.newInstance("项目结果有多个，请输入完整项目名称");
        }
        // A single search hit is returned even when its name differs from projectName.
        return ((JSONObject) projectJsonArray.get(0)).getStr("id");
    }

    /**
     * Ignores this instance's host and token. Any failure, including an error status, is printed
     * and turned into null, so callers get null instead of an exception.
     */
    public String getFileContent(String projectName, String filePath, String branch) {
        try {
            return GitlabV4Service.getFileContent(projectName, filePath, branch);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public JSONArray findDeployKeys(String projectName) {
        // Throws BizException when the name matches no project or several projects with none named
        // exactly.
        String projectId = getProjectIdByProjectName(projectName);
        Map<String, Object> param = createBaseParam();
        param.put("id", projectId);
        String responseStr = HttpUtil.get(StrUtil.format(gitlabBaseHost + "/projects/{}/keys", projectId), param);


        return JSONUtil.parseArray(responseStr);
    }

    public void addDeployKeys(String projectNameOrProjectId, String keyId, String title, String key, String createdAt) {
        String projectId = projectNameOrProjectId;
        // A numeric string is used directly as the project id; anything else is resolved by name
        // first.
        if(!NumberUtil.isNumber(projectNameOrProjectId)) {
            projectId = getProjectIdByProjectName(projectNameOrProjectId);
        }
        Map<String, Object> param = createBaseParam();
        param.put("id", keyId);
        param.put("title", title);
        param.put("key", key);
        param.put("created_at", createdAt);

        String responseStr = HttpUtil.post(StrUtil.format(gitlabBaseHost + "/projects/{}/keys", projectId), param);
        System.out.println(responseStr);
    }

    public static void main(String[] args) {
    }
}
