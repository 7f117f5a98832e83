package com.valratix.fubei.shop.common.utils;

import com.qiniu.common.QiniuException;
import com.qiniu.http.Response;
import com.qiniu.storage.Configuration;
import com.qiniu.storage.Region;
import com.qiniu.storage.UploadManager;
import com.qiniu.util.Auth;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Qiniu storage through its Java SDK. The keys and hosts are the QINIU_* settings
 * (QINIU_UPLOAD_HOST as host:port, QINIU_DOWNLOAD_DOMAIN as a URL base).
 */
public class QiniuUtil {

    private static final Logger logger = LoggerFactory.getLogger(QiniuUtil.class);

    /** upload type: an existing file of the same key is replaced */
    private static final int OVERWRITE = 1;

    /**
     * The keys are read on every call, so a changed system property applies to the next upload
     * without a restart.
     */
    private static Auth auth() {
        return Auth.create(ResourceUtil.getSystem("QINIU_ACCESS_KEY"), ResourceUtil.getSystem("QINIU_SECRET_KEY"));
    }

    /**
     * Uploads a local file under the key; true when the storage took it. Type 1 replaces a file
     * stored under the same key, any other type keeps it (the upload then fails).
     */
    public static Boolean upload(String bucket, String key, String localPath, int type) {
        String host = ResourceUtil.getSystem("QINIU_UPLOAD_HOST");
        // The single configured host serves as both the source and the accelerated upload host.
        Region region = new Region.Builder().region("z0").srcUpHost(host).accUpHost(host).build();
        Configuration cfg = new Configuration(region);
        // This is plain HTTP, so QINIU_UPLOAD_HOST is reached over http at its given port.
        cfg.useHttpsDomains = false;
        // A token scoped to the key allows overwriting that key. A bucket-only token allows
        // inserting only, so an existing key makes the upload fail.
        String token = type == OVERWRITE ? auth().uploadToken(bucket, key) : auth().uploadToken(bucket);
        try {
            // A reply that is not OK returns false without being logged; only a thrown
            // QiniuException is logged.
            Response response = new UploadManager(cfg).put(localPath, key, token);
            return response.isOK();
        } catch (QiniuException e) {
            logger.error("七牛上传失败, bucket = {}, key = {}, path = {}, error = {}", bucket, key, localPath, e.getMessage());
            return false;
        }
    }

    /** a private download URL of a stored key (or full URL), valid for the given seconds */
    public static String download(String fileUrl, long expireSeconds) {
        // A bare key such as "finance/DayOrder_1" becomes QINIU_DOWNLOAD_DOMAIN +
        // "/finance/DayOrder_1". Text starting with "http" is taken as a full URL.
        String url = fileUrl.startsWith("http") ? fileUrl : ResourceUtil.getSystem("QINIU_DOWNLOAD_DOMAIN") + "/" + fileUrl;
        return auth().privateDownloadUrl(url, expireSeconds);
    }
}
