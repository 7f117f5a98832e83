/*
 * Declares the push-message operations: fetching an access token for a pay company, sending
 * WeChat-style template messages built from a template id, an openId, an amount, a time and a
 * template style, sending order notices for day orders and UnionPay easypay orders, and pushing
 * text to merchant devices through the Alibaba Cloud SDK.
 */
package com.valratix.fubei.shop.facade;

import com.aliyuncs.exceptions.ClientException;
import com.valratix.fubei.shop.model.FbsDayOrder;
import com.valratix.fubei.shop.model.FbsPayCompany;
import com.valratix.fubei.shop.model.FbsUnionEasypayOrder;
import com.valratix.fubei.shop.model.FbsWxTemplateStyle;
import com.valratix.fubei.shop.model.result.OrderBySendMessageInfo;

import java.math.BigDecimal;
import java.util.Map;

public interface IApiPushMessagesService {
    /**
     * Both token methods take only the pay company, so a token is looked up per pay company.
     */
    String getAccessToken(FbsPayCompany payCompany);

    String getAccessTokenByGet(FbsPayCompany payCompany) ;

    /**
     * Each send method takes a template id and the recipient's openId; sendTemplateMsg fetches the
     * access token itself.
     */
    void sendCommissionOfSuccessMessage(FbsPayCompany payCompany, String templateId, String openId, BigDecimal money, Long time, FbsWxTemplateStyle wxTemplate) ;

    void sendShareOfSuccessMessage(FbsPayCompany payCompany, String templateId, String openId, BigDecimal money, Long time, FbsWxTemplateStyle wxTemplate);

    void sendShareOfSuccessForAgencyMessage(FbsPayCompany payCompany, String templateId, String openId, BigDecimal money, Long time, FbsWxTemplateStyle wxTemplate);

    /**
     * The receivables message also takes the merchant name, shown in the message.
     */
    void sendReceivablesOfSuccessMessage(FbsPayCompany payCompany, String templateId, String openId, BigDecimal money, Long time, FbsWxTemplateStyle wxTemplate, String merchantName);

    /**
     * data maps each template field name to a map of string attributes; url and log are passed
     * alongside.
     */
    void sendTemplateMsg(FbsPayCompany payCompany, String openid, String templateId, String url, Map<String, Map<String, String>> data, String log);

    /**
     * Three order-based senders follow, each taking a different order type: a day order, an
     * easypay order and a message-info view.
     */
    void sendMessages(FbsDayOrder order);

    /**
     * Takes one message string plus a separate string for Android; failures from the Alibaba Cloud
     * SDK surface as ClientException.
     */
    void aliPushForMerchant(Integer deviceType, String targetValue, String messagesString, String messagesStringForAndroid) throws ClientException;

    void sendUnionMessages(FbsUnionEasypayOrder order);

    void sendTheMessages(OrderBySendMessageInfo dayOrder);
}
