package com.valratix.fubei.shop.facade;

import com.valratix.fubei.shop.common.result.ResultModel;

import org.springframework.web.multipart.MultipartFile;

/**
 * 上传文件的接口
 *
 */
public interface IPyCommonService {
    /**
     * 上传图片
     *
     * @return
     */
    ResultModel uploadImg(MultipartFile image);

    /**
     * 获取供应商详细
     *
     * @param agencyId
     * @return
     */
    ResultModel pcInfo(String agencyId);
}
