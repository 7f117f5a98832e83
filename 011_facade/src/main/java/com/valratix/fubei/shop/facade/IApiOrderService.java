package com.valratix.fubei.shop.facade;

import com.valratix.fubei.shop.common.enums.PayPlatform;
import com.valratix.fubei.shop.common.result.ResultModel;
import com.valratix.fubei.shop.model.FbsAgency;
import com.valratix.fubei.shop.model.FbsConfig;
import com.valratix.fubei.shop.model.FbsDayOrder;
import com.valratix.fubei.shop.model.FbsMerchant;
import com.valratix.fubei.shop.model.FbsMerchantUnionStoreCode;
import com.valratix.fubei.shop.model.FbsPayCompany;
import com.valratix.fubei.shop.model.FbsUnionEasypayConfig;
import com.valratix.fubei.shop.model.FbsUnionEasypayOrder;
import com.valratix.fubei.shop.model.from.ApiUnionpayEasypayFrom;
import com.valratix.fubei.shop.model.from.MerchantOrderDownload;
import com.valratix.fubei.shop.model.from.OrderCheckFrom;
import com.valratix.fubei.shop.model.result.ApiOrderListResult;
import com.github.pagehelper.Page;

import java.math.BigDecimal;
import java.util.Map;

/**
 * 付呗订单接口
 *
 */
public interface IApiOrderService {

    /**
     * Checks an order against the given form.
     */
    ResultModel orderCheck(OrderCheckFrom from);

    /**
     * Either the order id or the out trade number may identify the order.
     */
    FbsDayOrder findDayOrder(Integer orderId, String outTradeNo);

    /**
     * Returns a short view of the order, scoped to the sub-merchant so one merchant's order number
     * is not looked up under another.
     */
    ResultModel findOrderSimple(String subMerchantId, String orderNo);

    /**
     * Returns the full view of the order, with the same sub-merchant scoping.
     */
    ResultModel findOrderDetail(String subMerchantId, String orderNo);

    /**
     * Paged list of a sub-merchant's orders.
     */
    Page<ApiOrderListResult> getOrderListByMerchantId(String subMerchantId, Integer page, Integer size);

    /**
     * 根据商家申请类型判断创建哪个下单
     *
     * @param payCompany
     * @param agency
     * @param merchant
     * @param amount
     * @param payPlatform
     * @param subject
     * @return
     */
    ResultModel<FbsDayOrder> createDayOrderNew(FbsPayCompany payCompany, FbsAgency agency, FbsMerchant merchant, BigDecimal amount, PayPlatform payPlatform, String subject);

    /**
     * Overload that also carries a URL and a post value for flows that need a callback or
     * redirect.
     */
    ResultModel<FbsDayOrder> createDayOrderNew(FbsPayCompany payCompany, FbsAgency agency, FbsMerchant merchant, BigDecimal amount, PayPlatform pfbWapAliPay, String subject, String url, String post);

    /**
     * 商户申请开通银联扫码
     *
     * @param payCompany
     * @param agency
     * @param merchant
     * @return
     */
    ResultModel<FbsMerchantUnionStoreCode> createMchUnionStoreCode(FbsPayCompany payCompany, FbsAgency agency, FbsMerchant merchant);

    /**
     * The Boolean result reports whether the insert succeeded.
     */
    Boolean insertOrder(FbsDayOrder dayOrder);


    /**
     * Sets the order's pay status to the given value.
     */
    Boolean updateOrderPayStatus(FbsDayOrder order, String payStatus);

    /**
     * 银联线上下单接口
     *
     * @param params
     * @return
     */
    ResultModel<FbsDayOrder> unionpayOrderCreateByStoreCode(Map<String, String> params, String storeCodePrefix);

    /**
     * 判断订单是否存在
     *
     * @param lpOrderNo
     * @return
     */
    FbsDayOrder isExistOrder(String lpOrderNo, String lpMchId, String lpOutTradeNo, String lpStoreId);

    /**
     * 删除订单信息
     *
     * @param payPlatform 支付平台
     * @return
     */
    Boolean deleteOrder(String outTradeNo, String totalFee, String mchOrderNo, String payPlatform);

    /**
     * 银联预下单接口
     *
     * @return
     */
    ResultModel<FbsUnionEasypayOrder> createEasypayOrder(ApiUnionpayEasypayFrom from, FbsConfig config, FbsUnionEasypayConfig easypayConfig, FbsPayCompany payCompany, FbsAgency agency, FbsMerchant merchant, BigDecimal amount);

    /**
     * Looks up a UnionPay easypay order by its out trade number.
     */
    FbsUnionEasypayOrder findUnionEasypayOrder(String outTradeNo);

    /**
     * Takes the loaded order plus the new status.
     */
    Boolean updateUnionEasypayOrder(FbsUnionEasypayOrder old, String status);

    /**
     * Handles a merchant's order download request.
     */
    ResultModel merchantOrder(MerchantOrderDownload from);

    /**
     * Shares its signature with createDayOrderNew; the two are separate entry points.
     */
    ResultModel<FbsDayOrder> createDayOrder(FbsPayCompany payCompany, FbsAgency agency, FbsMerchant merchant, BigDecimal amount, PayPlatform pfbAliPay, String subject);

    /**
     * Overload with the URL and post value, mirroring createDayOrderNew.
     */
    ResultModel<FbsDayOrder> createDayOrder(FbsPayCompany payCompany, FbsAgency agency, FbsMerchant merchant, BigDecimal amount, PayPlatform pfbWapAliPay, String subject, String url, String post);
}
