package com.valratix.fubei.lotterycore.facade;

import com.valratix.fubei.lotterycore.facade.domain.request.ActivityDetailRequest;
import com.valratix.fubei.lotterycore.facade.domain.response.ActivityDetailResponse;

/**
 * 活动详情接口
 */
public interface ActivityDetailService {

    /**
    * @Description: 获取活动详细信息
     * @param request
    * @return ActivityDetailResponse
    */
    ActivityDetailResponse getActivityInfo(ActivityDetailRequest request);
}
