package com.valratix.fubei.shop.facade;

import com.aliyuncs.exceptions.ClientException;
import com.valratix.fubei.shop.model.FbsDayOrder;
import com.valratix.fubei.shop.model.FbsPayCompany;
import com.valratix.fubei.shop.model.FbsUnionEasypayOrder;
import com.valratix.fubei.shop.model.FbsWxTemplateStyle;
import com.valratix.fubei.shop.model.result.OrderBySendMessageInfo;

import java.math.BigDecimal;
import java.util.Map;

/**
 * WeChat-style template messages and Aliyun push notifications for orders and commissions.
 */
public interface IApiPushMessagesService {
    /**
     * Two ways of getting an access token for the pay company's messaging account; the second is
     * done by GET.
     */
    String getAccessToken(FbsPayCompany payCompany);

    String getAccessTokenByGet(FbsPayCompany payCompany) ;

    /**
     * Each send method takes a token already obtained from getAccessToken, so callers fetch the
     * token first.
     */
    void sendCommissionOfSuccessMessage(FbsPayCompany payCompany, String accessToken, String orderNo, BigDecimal amount, Long createTime, FbsWxTemplateStyle style) ;

    void sendShareOfSuccessMessage(FbsPayCompany payCompany, String accessToken, String orderNo, BigDecimal amount, Long createTime, FbsWxTemplateStyle style);

    void sendShareOfSuccessForAgencyMessage(FbsPayCompany payCompany, String accessToken, String orderNo, BigDecimal amount, Long createTime, FbsWxTemplateStyle style);

    /**
     * The receivables message also takes the merchant id so it reaches that merchant.
     */
    void sendReceivablesOfSuccessMessage(FbsPayCompany payCompany, String accessToken, String orderNo, BigDecimal amount, Long createTime, FbsWxTemplateStyle style, String mchId);

    /**
     * The data map is keyed by template field name, and each entry maps to that field's own
     * key-value pairs.
     */
    void sendTemplateMsg(FbsPayCompany payCompany, String accessToken, String openId, String templateId, Map<String, Map<String, String>> data, String url);

    void sendMessages(FbsDayOrder order);

    /**
     * Declares the Aliyun SDK ClientException, so a push failure reaches the caller.
     */
    void aliPushForMerchant(Integer userId, String openId, String title, String body) throws ClientException;

    void sendUnionMessages(FbsUnionEasypayOrder order);

    void sendTheMessages(OrderBySendMessageInfo info);
}
