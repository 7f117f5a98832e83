package com.valratix.fubei.lotterycore.facade;

import com.valratix.fubei.lotterycore.facade.domain.request.UserLotteryResultRequest;
import com.valratix.fubei.lotterycore.facade.domain.request.UserReceiptInfoRequest;
import com.valratix.fubei.lotterycore.facade.domain.request.WinningUserPageRequest;
import com.valratix.fubei.lotterycore.facade.domain.response.UserLotteryResultResponse;
import com.valratix.fubei.lotterycore.facade.domain.response.WinningUserPageResponse;

import java.util.List;

/**
 * @Description 获取用户中奖结果接口
 */
public interface UserLotteryResultService {

    /**
    * @Description: 获取用户的中奖结果
    * @param param
    * @return UserLotteryResultResponse
    */
    UserLotteryResultResponse getLotteryResult(UserLotteryResultRequest param);

    /**
    * @Description: 添加中奖用户的收货人信息
    * @param request
    */
    void addReceiptInfo(UserReceiptInfoRequest request);

    /**
    * @Description: 获取中奖用户分页信息列表
    * @param request
    * @return List<WinningUserPageResponse>
    */
    List<WinningUserPageResponse> getWinningUserPage(WinningUserPageRequest request);
}
