package com.valratix.fubei.lotterycore.facade;

import com.valratix.fubei.lotterycore.facade.domain.request.ActivityJoinedUserPageRequest;
import com.valratix.fubei.lotterycore.facade.domain.response.ActivityJoinedUserPageResponse;

import java.util.List;

/**
 * 活动已参加用户接口
 */
public interface ActivityJoinedUserService {

    /**
    * @Description: 获取活动已参与用户信息列表
     * @param request
    * @return List<ActivityJoinedUserPageResponse>
    */
    List<ActivityJoinedUserPageResponse> getJoinedUserInfoList(ActivityJoinedUserPageRequest request);
}
