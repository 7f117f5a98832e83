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
     * The creation day and the order number together identify the order.
     */
    FbsDayOrder findDayOrder(Integer createDay, String orderSn);

    /**
     * Returns a short view of the order found by its order number; the pay company id is not used
     * for the lookup.
     */
    ResultModel findOrderSimple(String payCompanyId, String orderSn);

    /**
     * Returns the full view of the order, scoped to the given merchant.
     */
    ResultModel findOrderDetail(String merchantId, String orderSn);

    /**
     * Paged list of a merchant's orders.
     */
    Page<ApiOrderListResult> getOrderListByMerchantId(String merchantId, Integer page, Integer pageSize);

    /**
     * 根据商家申请类型判断创建哪个下单
     *
     * @param payCompany
     * @param agency
     * @param merchant
     * @param realMoney
     * @param payPlatform
     * @param remarks
     * @return
     */
    ResultModel<FbsDayOrder> createDayOrderNew(FbsPayCompany payCompany, FbsAgency agency, FbsMerchant merchant, BigDecimal realMoney, PayPlatform payPlatform, String remarks);

    /**
     * Overload that also carries a sub-merchant id and a notify URL, which scan-code orders use for
     * their callback.
     */
    ResultModel<FbsDayOrder> createDayOrderNew(FbsPayCompany payCompany, FbsAgency agency, FbsMerchant merchant, BigDecimal realMoney, PayPlatform payPlatform, String remarks, String subMerchantId, String notifyUrl);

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
     * Writes the pay status held on the order to its four order copies.
     */
    Boolean updateOrderPayStatus(FbsDayOrder dayOrder, String logMsg);

    /**
     * 银联线上下单接口
     *
     * @param params
     * @return
     */
    ResultModel<FbsDayOrder> unionpayOrderCreateByStoreCode(Map<String, String> params, String logPrefix);

    /**
     * 判断订单是否存在
     *
     * @param orderSn
     * @return
     */
    FbsDayOrder isExistOrder(String orderSn, String merchantId, String agencyId, String logPrefix);

    /**
     * 删除订单信息
     *
     * @param logPrefix 支付平台
     * @return
     */
    Boolean deleteOrder(String orderSn, String merchantId, String agencyId, String logPrefix);

    /**
     * 银联预下单接口
     *
     * @return
     */
    ResultModel<FbsUnionEasypayOrder> createEasypayOrder(ApiUnionpayEasypayFrom from, FbsConfig config, FbsUnionEasypayConfig easypayConfig, FbsPayCompany payCompany, FbsAgency agency, FbsMerchant merchant, BigDecimal realMoney);

    /**
     * Looks up a UnionPay easypay order by its order number.
     */
    FbsUnionEasypayOrder findUnionEasypayOrder(String orderSn);

    /**
     * Takes the loaded order plus a prefix for the log lines.
     */
    Boolean updateUnionEasypayOrder(FbsUnionEasypayOrder order, String logPrefix);

    /**
     * Handles a merchant's order download request.
     */
    ResultModel merchantOrder(MerchantOrderDownload form);

    /**
     * Shares its signature with createDayOrderNew; the two are separate entry points.
     */
    ResultModel<FbsDayOrder> createDayOrder(FbsPayCompany payCompany, FbsAgency agency, FbsMerchant merchant, BigDecimal payMoney, PayPlatform alipay, String remarks);

    /**
     * Overload with the sub-merchant id and notify URL, mirroring createDayOrderNew.
     */
    ResultModel<FbsDayOrder> createDayOrder(FbsPayCompany payCompany, FbsAgency agency, FbsMerchant merchant, BigDecimal realMoney, PayPlatform payPlatform, String remarks, String subMerchantId, String notifyUrl);
}
