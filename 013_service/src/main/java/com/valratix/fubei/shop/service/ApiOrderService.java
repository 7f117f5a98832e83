/*
 * Prices, stores, queries and exports payment orders for a chain of pay company, agency and
 * merchant. createDayOrder and createDayOrderNew pick per-platform rates, check that they add up
 * to the total rate, and split the paid amount into cost, commission and merchant shares.
 * insertOrder then writes that order into four tables (day, merchant, agency, platform), and
 * updateOrderPayStatus and deleteOrder act on all four copies together. Store-code payment notices
 * go through unionpayOrderCreateByStoreCode, which calls isExistOrder first so a repeated notice
 * returns the stored order. Union easypay orders use their own table, and merchantOrder exports
 * one day's paid orders as zipped CSV files.
 */
package com.valratix.fubei.shop.service;

import com.alibaba.fastjson.JSON;
import com.valratix.fubei.shop.common.constants.FbsConstants;
import com.valratix.fubei.shop.common.enums.PayPlatform;
import com.valratix.fubei.shop.common.enums.PayStatus;
import com.valratix.fubei.shop.common.enums.UnionEasypayOrderStatus;
import com.valratix.fubei.shop.common.fbshop.FbShopUtil;
import com.valratix.fubei.shop.common.hotconfig.HotConfigConstants;
import com.valratix.fubei.shop.common.result.ResultModel;
import com.valratix.fubei.shop.common.utils.BigDecimalUtil;
import com.valratix.fubei.shop.common.utils.CSVUtil;
import com.valratix.fubei.shop.common.utils.DateUtil;
import com.valratix.fubei.shop.common.utils.FileUtil;
import com.valratix.fubei.shop.common.utils.JsonUtil;
import com.valratix.fubei.shop.common.utils.QiniuUtil;
import com.valratix.fubei.shop.common.utils.ResourceUtil;
import com.valratix.fubei.shop.common.utils.ZipUtil;
import com.valratix.fubei.shop.dao.FbsAgencyMapperExt;
import com.valratix.fubei.shop.dao.FbsAgencyOrderMapperExt;
import com.valratix.fubei.shop.dao.FbsDayOrderMapperExt;
import com.valratix.fubei.shop.dao.FbsMerchantMapperExt;
import com.valratix.fubei.shop.dao.FbsMerchantOrderFileMapperExt;
import com.valratix.fubei.shop.dao.FbsMerchantOrderMapperExt;
import com.valratix.fubei.shop.dao.FbsMerchantUnionStoreCodeMapperExt;
import com.valratix.fubei.shop.dao.FbsPayCompanyH5InfoMapperExt;
import com.valratix.fubei.shop.dao.FbsPayCompanyMapperExt;
import com.valratix.fubei.shop.dao.FbsPlatformOrderMapperExt;
import com.valratix.fubei.shop.dao.FbsUnionEasypayOrderMapperExt;
import com.valratix.fubei.shop.facade.IApiOrderService;
import com.valratix.fubei.shop.model.FbsAgency;
import com.valratix.fubei.shop.model.FbsAgencyOrder;
import com.valratix.fubei.shop.model.FbsConfig;
import com.valratix.fubei.shop.model.FbsDayOrder;
import com.valratix.fubei.shop.model.FbsMerchant;
import com.valratix.fubei.shop.model.FbsMerchantOrder;
import com.valratix.fubei.shop.model.FbsMerchantOrderFile;
import com.valratix.fubei.shop.model.FbsMerchantUnionStoreCode;
import com.valratix.fubei.shop.model.FbsPayCompany;
import com.valratix.fubei.shop.model.FbsPayCompanyH5Info;
import com.valratix.fubei.shop.model.FbsPlatformOrder;
import com.valratix.fubei.shop.model.FbsUnionEasypayConfig;
import com.valratix.fubei.shop.model.FbsUnionEasypayOrder;
import com.valratix.fubei.shop.model.from.ApiUnionpayEasypayFrom;
import com.valratix.fubei.shop.model.from.MerchantOrderDownload;
import com.valratix.fubei.shop.model.from.OrderCheckFrom;
import com.valratix.fubei.shop.model.result.ApiOrderListResult;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.google.common.collect.Maps;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * <p>
 * shop-订单service
 * </p>
 */
@Service
public class ApiOrderService implements IApiOrderService {

    private static final Logger logger = LoggerFactory.getLogger(ApiOrderService.class);

    //----------------------- dao ------------------------------//
    @Resource
    private FbsMerchantOrderMapperExt merchantOrderMapperExt;
    /**
     * Day-partitioned copy of each order, addressed by createDay plus orderSn. With the merchant,
     * agency and platform mappers below, it holds one of the four copies that insertOrder writes,
     * updateOrderPayStatus changes and deleteOrder removes.
     */
    @Resource
    private FbsDayOrderMapperExt dayOrderMapperExt;
    /**
     * Agency-scoped copy of each order, addressed by agencyId plus orderSn.
     */
    @Resource
    private FbsAgencyOrderMapperExt agencyOrderMapperExt;
    /**
     * Platform copy of each order, addressed by orderSn alone, so findOrderSimple can find an
     * order without knowing its merchant or day.
     */
    @Resource
    private FbsPlatformOrderMapperExt platformOrderMapperExt;
    /**
     * Per-pay-company H5 settings; only the follow QR code is read here, in findOrderSimple.
     */
    @Resource
    private FbsPayCompanyH5InfoMapperExt payCompanyH5InfoMapperExt;
    /**
     * Store codes, looked up by the static QR code id that a store-code payment notice carries.
     */
    @Resource
    private FbsMerchantUnionStoreCodeMapperExt merchantUnionStoreCodeMapperExt;
    @Resource
    private FbsMerchantMapperExt merchantMapperExt;
    @Resource
    private FbsPayCompanyMapperExt payCompanyMapperExt;
    @Resource
    private FbsAgencyMapperExt agencyMapperExt;
    /**
     * Supplies unionpayLimitMoney, the amount above which a store-code order is priced with the
     * large-amount union rates.
     */
    @Resource
    private HotConfigConstants hotConfigConstants;
    /**
     * Union easypay orders live only in this table, outside the four-copy set that insertOrder
     * keeps.
     */
    @Resource
    private FbsUnionEasypayOrderMapperExt unionEasypayOrderMapperExt;
    /**
     * One export record per merchant and day: status 0 once the first request creates it, status 1
     * with the storage key after the zip is uploaded.
     */
    @Resource
    private FbsMerchantOrderFileMapperExt merchantOrderFileMapperExt;
    /**
     * Passed to CSVUtil so the export query in merchantOrder runs as raw SQL over this connection
     * pool.
     */
    @Resource
    DataSource dataSource;

    /**
     * Rows per CSV file in merchantOrder, read once at class load from the "maxInCsv" system
     * setting. A missing or non-numeric value makes Integer.valueOf throw and class initialisation
     * fail. A value of 0 would make the page count in merchantOrder divide by zero.
     */
    static Integer maxInCsv = Integer.valueOf(ResourceUtil.getSystem("maxInCsv"));

    /**
     * Reports paid when the day table has at least one successful row for this orderSn, else the
     * error "not paid". The partition is the first eight characters of orderSn parsed as an int,
     * so an orderSn shorter than eight characters or with non-digits there throws instead of
     * returning an error.
     */
    public ResultModel orderCheck(OrderCheckFrom from) {
        String orderSn = from.getOrderSn();

        if (dayOrderMapperExt.countByPaySuccess(Integer.valueOf(orderSn.substring(0,8)), orderSn) > 0) {
            return ResultModel.success(true);
        }
        return ResultModel.commonError("未支付");
    }

    /**
     * The caller must pass the createDay that matches the orderSn's partition, normally its first
     * eight digits, or no row is found.
     */
    public FbsDayOrder findDayOrder(Integer createDay, String orderSn) {
        return dayOrderMapperExt.findDayOrder(createDay, orderSn);
    }

    /**
     * Looks in the platform table first and falls back to the union easypay table, so one orderSn
     * lookup serves both order kinds. Returns the follow QR code, the amounts, the fee, the create
     * time and the status as an ordered map, or "order not found" when neither table has the
     * orderSn.
     */
    public ResultModel<Map<String, Object>> findOrderSimple(String payCompanyId, String orderSn) {
        Map<String, Object> retMap = Maps.newLinkedHashMap();
        String followQrcode = "";
        FbsPlatformOrder order = platformOrderMapperExt.selectByPrimaryKey(orderSn);
        if (order == null) {
            // 银联快捷支付订单查询
            FbsUnionEasypayOrder unionEasypayOrder = unionEasypayOrderMapperExt.selectByPrimaryKey(orderSn);
            if (unionEasypayOrder == null) {
                return ResultModel.commonError("订单不存在");
            }
            // The payCompanyId argument is replaced by the order's own, so the follow QR code
            // always comes from the company on the order. It stays "" when no H5 info exists or
            // its code is blank.
            payCompanyId = unionEasypayOrder.getPayCompanyId();
            FbsPayCompanyH5Info h5Info = payCompanyH5InfoMapperExt.selectByPrimaryKey(payCompanyId);
            if (h5Info != null && StringUtils.isNotBlank(h5Info.getFollowQrcode())) {
                followQrcode = h5Info.getFollowQrcode();
            }
            retMap.put("follow_qrcode", followQrcode);
            retMap.put("real_money", unionEasypayOrder.getRealMoney());
            retMap.put("mch_money", unionEasypayOrder.getMchMoney());
            // Easypay income is mchMoney less the fixed per-order payout fee, e.g. 99.45 − 0.50 =
            // 98.95. getUnionEasypayDfEachFee must be non-null here, since subtract is called on
            // it directly.
            retMap.put("income_money", unionEasypayOrder.getMchMoney().subtract(unionEasypayOrder.getUnionEasypayDfEachFee()));
            retMap.put("handling_fee", BigDecimalUtil.subtract(unionEasypayOrder.getRealMoney(), unionEasypayOrder.getMchMoney()));
            retMap.put("create_time", DateUtil.formatDateString(unionEasypayOrder.getCreateTime()));
            retMap.put("pay_status", unionEasypayOrder.getOrderStatus());
            return ResultModel.success(retMap);
        }
        payCompanyId = order.getPayCompanyId();
        FbsPayCompanyH5Info h5Info = payCompanyH5InfoMapperExt.selectByPrimaryKey(payCompanyId);
        if (h5Info != null && StringUtils.isNotBlank(h5Info.getFollowQrcode())) {
            followQrcode = h5Info.getFollowQrcode();
        }
        retMap.put("follow_qrcode", followQrcode);
        retMap.put("real_money", order.getRealMoney());
        retMap.put("mch_money", order.getMchMoney());
        // Platform orders have no per-order payout fee, so income equals mchMoney.
        retMap.put("income_money", order.getMchMoney());
        retMap.put("handling_fee", BigDecimalUtil.subtract(order.getRealMoney(), order.getMchMoney()));
        retMap.put("create_time", DateUtil.formatDateString(order.getCreateTime()));
        // A null pay status is reported as 1.
        retMap.put("pay_status", (order.getPayStatus()) == null ? 1 : order.getPayStatus());
        return ResultModel.success(retMap);
    }

    /**
     * The lookup is scoped to the merchant, so an orderSn that belongs to another merchant yields
     * "order not found". handling_fee is realMoney − netMoney, e.g. 100.00 − 99.40 = 0.60.
     * verify_time is "" while the order has no verify time.
     */
    public ResultModel<Map<String, Object>> findOrderDetail(String merchantId, String orderSn) {
        FbsMerchantOrder order = merchantOrderMapperExt.getByOrderSn(merchantId, orderSn);
        if (order == null) {
            return ResultModel.commonError("订单不存在");
        }
        Map<String, Object> retMap = Maps.newLinkedHashMap();
        String verifyTime = (order.getVerifyTime() == null ) ? "" : DateUtil.formatDateString(order.getVerifyTime());
        retMap.put("real_money", order.getRealMoney());
        retMap.put("net_money", order.getNetMoney());
        retMap.put("handling_fee", BigDecimalUtil.subtract(order.getRealMoney(), order.getNetMoney()));
        retMap.put("create_time", DateUtil.formatDateString(order.getCreateTime()));
        retMap.put("verify_time", verifyTime);
        retMap.put("pay_status", order.getPayStatus());
        return ResultModel.success(retMap);
    }

    /**
     * Paging applies only when page and pageSize are both given. PageHelper.startPage affects the
     * next query on the same thread, so no other mapper call may run between it and the list
     * query.
     */
    public Page<ApiOrderListResult> getOrderListByMerchantId(String merchantId, Integer page, Integer pageSize) {
        if (page != null && pageSize != null)
            PageHelper.startPage(page, pageSize);
        return merchantOrderMapperExt.getOrderListByMerchantId(merchantId);
    }

    /**
     * Same as the full overload with no sub-merchant and no notify URL, so QR code orders fall
     * back to the pay company's API notify URL.
     */
    @Override
    public ResultModel<FbsDayOrder> createDayOrderNew(FbsPayCompany payCompany, FbsAgency agency, FbsMerchant merchant, BigDecimal realMoney, PayPlatform payPlatform, String remarks) {
        return createDayOrderNew(payCompany, agency, merchant, realMoney, payPlatform, remarks, null, null);
    }

    /**
     * Prices a new unpaid order in memory and returns it without saving; callers persist it with
     * insertOrder. It differs from createDayOrder in two ways: the superior-merchant share is
     * folded into the pay company share for platforms the switch below does not cover, and
     * mchMoney passes through BigDecimalUtil.rand2. Any rate getter used for the chosen platform
     * must be non-null, since setScale is called on each.
     */
    @Override
    public ResultModel<FbsDayOrder> createDayOrderNew(FbsPayCompany payCompany, FbsAgency agency, FbsMerchant merchant, BigDecimal realMoney, PayPlatform payPlatform, String remarks, String subMerchantId, String notifyUrl) {
        FbsDayOrder order = new FbsDayOrder();
        order.setPayStatus(PayStatus.NO_PAY.value());
        order.setSubMerchantId(subMerchantId);
        // 扫码支付使用的通知地址
        switch (payPlatform) {
            case WX_QRCODE:
            case ALIPAY_QRCODE: {
                order.setApiNotifyUrl(StringUtils.isBlank(notifyUrl) ? payCompany.getApiNotifyUrl() : notifyUrl);
                break;
            }
        }
        order.setRemarks(remarks);

        // 订单信息
        String orderSn = FbShopUtil.createOrderSn(payPlatform);
        // createDay is taken from the first eight characters of the generated orderSn, so the day
        // partition always matches what orderCheck, isExistOrder and deleteOrder later derive from
        // the same orderSn.
        order.setCreateDay(Integer.valueOf(orderSn.substring(0,8)));
        order.setCreateTime(DateUtil.getNow());
        order.setOrderSn(orderSn);
        order.setPayPlatform(payPlatform.value());
        order.setLpOrderSn("");
        order.setPayCompanyId(payCompany.getPayCompanyId());
        order.setAgencyId(agency.getAgencyId());
        order.setMerchantId(merchant.getMerchantId());
        if (StringUtils.isNotBlank(merchant.getSuperiorMerchantId()))
            order.setSuperiorMerchantId(merchant.getSuperiorMerchantId());
        // Default rates, kept for any platform not named in the rate switch below. All rates are
        // held at 5 decimal places with half-up rounding, so the sum check compares values at one
        // common scale.
        BigDecimal totalRate = payCompany.getWxTotalRate().setScale(5, BigDecimal.ROUND_HALF_UP);
        BigDecimal lpCostRate = payCompany.getLpCostRate().setScale(5, BigDecimal.ROUND_HALF_UP);
        BigDecimal payCompanyCommissionRate = agency.getPayCompanyCommissionRate().setScale(5, BigDecimal.ROUND_HALF_UP);
        BigDecimal agencyTotalCommissionRate = agency.getAgencyCommissionRate().setScale(5, BigDecimal.ROUND_HALF_UP);
        BigDecimal superiorMerchantProfitsRate = agency.getMerchantProfitsRate().setScale(5, BigDecimal.ROUND_HALF_UP);

        // The agency's superior-merchant rate is moved into the pay company rate and zeroed, e.g.
        // 0.00100 + 0.00050 = 0.00150 and 0.00000. This keeps the four-part sum unchanged. The
        // platforms in the switch overwrite both values, so the fold applies only to the default
        // rates.
        payCompanyCommissionRate = payCompanyCommissionRate.add(superiorMerchantProfitsRate).setScale(5, BigDecimal.ROUND_HALF_UP);
        superiorMerchantProfitsRate = BigDecimal.ZERO.setScale(5, BigDecimal.ROUND_HALF_UP);

        BigDecimal merchantCommissionRate = merchant.getMerchantCommissionRate().setScale(5, BigDecimal.ROUND_HALF_UP);

        // 按支付平台取费率
        switch (payPlatform) {
            case WX_QRCODE:
            case ALIPAY_QRCODE: {
                totalRate = payCompany.getWxQrcodeTotalRate().setScale(5, BigDecimal.ROUND_HALF_UP);
                lpCostRate = payCompany.getWxQrcodeCostRate().setScale(5, BigDecimal.ROUND_HALF_UP);
                payCompanyCommissionRate = agency.getWxQrcodeCompanyCommissionRate().setScale(5, BigDecimal.ROUND_HALF_UP);
                agencyTotalCommissionRate = agency.getWxQrcodeAgencyCommissionRate().setScale(5, BigDecimal.ROUND_HALF_UP);
                superiorMerchantProfitsRate = agency.getWxQrcodeMerchantProfitsRate().setScale(5, BigDecimal.ROUND_HALF_UP);
                merchantCommissionRate = merchant.getWxQrcodeMerchantCommissionRate().setScale(5, BigDecimal.ROUND_HALF_UP);
                if (superiorMerchantProfitsRate.compareTo(BigDecimal.ZERO) != 0)
                    return ResultModel.commonError("上级商户分润率不为0, 创建失败");
                break;
            }
            case BESTPAY: {
                totalRate = payCompany.getBestpayTotalRate().setScale(5, BigDecimal.ROUND_HALF_UP);
                lpCostRate = payCompany.getBestpayLpCostRate().setScale(5, BigDecimal.ROUND_HALF_UP);
                payCompanyCommissionRate = agency.getBestpayPayCompanyCommissionRate().setScale(5, BigDecimal.ROUND_HALF_UP);
                agencyTotalCommissionRate = agency.getBestpayAgencyCommissionRate().setScale(5, BigDecimal.ROUND_HALF_UP);
                superiorMerchantProfitsRate = agency.getBestpayMerchantProfitsRate().setScale(5, BigDecimal.ROUND_HALF_UP);
                merchantCommissionRate = merchant.getBestpayMerchantCommissionRate().setScale(5, BigDecimal.ROUND_HALF_UP);
                break;
            }
            case UNIONPAY: {
                totalRate = payCompany.getUnionpayTotalRate().setScale(5, BigDecimal.ROUND_HALF_UP);
                lpCostRate = payCompany.getUnionpayPclCostRate().setScale(5, BigDecimal.ROUND_HALF_UP);
                payCompanyCommissionRate = agency.getUnionpayPayCompanyCommissionRate().setScale(5, BigDecimal.ROUND_HALF_UP);
                agencyTotalCommissionRate = agency.getUnionpayAgencyCommissionRate().setScale(5, BigDecimal.ROUND_HALF_UP);
                superiorMerchantProfitsRate = agency.getUnionpayMerchantProfitsRate().setScale(5, BigDecimal.ROUND_HALF_UP);
                merchantCommissionRate = merchant.getUnionpayMerchantCommissionRate().setScale(5, BigDecimal.ROUND_HALF_UP);
                if (superiorMerchantProfitsRate.compareTo(BigDecimal.ZERO) != 0)
                    return ResultModel.commonError("上级商户分润率不为0, 创建失败");
                break;
            }
            case UNIONPAY_LARGE: {
                totalRate = payCompany.getUnionpayLargeTotalRate().setScale(5, BigDecimal.ROUND_HALF_UP);
                lpCostRate = payCompany.getUnionpayLargePclCostRate().setScale(5, BigDecimal.ROUND_HALF_UP);
                payCompanyCommissionRate = agency.getUnionpayLargePayCompanyCommissionRate().setScale(5, BigDecimal.ROUND_HALF_UP);
                agencyTotalCommissionRate = agency.getUnionpayLargeAgencyCommissionRate().setScale(5, BigDecimal.ROUND_HALF_UP);
                superiorMerchantProfitsRate = agency.getUnionpayLargeMerchantProfitsRate().setScale(5, BigDecimal.ROUND_HALF_UP);
                merchantCommissionRate = merchant.getUnionpayLargeMerchantCommissionRate().setScale(5, BigDecimal.ROUND_HALF_UP);
                if (superiorMerchantProfitsRate.compareTo(BigDecimal.ZERO) != 0)
                    return ResultModel.commonError("上级商户分润率不为0, 创建失败");
                break;
            }
        }

        // The merchant's commission is taken out of both the agency share and the merchant's total
        // rate. For example, agencyTotal 0.00200 and merchant 0.00050 give an agency rate of
        // 0.00150; total 0.00600 with merchant 0.00050 gives a merchant total rate of 0.00550.
        BigDecimal agencyCommissionRate = BigDecimalUtil.subtract(agencyTotalCommissionRate, merchantCommissionRate);
        BigDecimal mchTotalRate = BigDecimalUtil.subtract(totalRate, merchantCommissionRate);

        logger.info("---totalRate:" + totalRate);
        logger.info("---lpCostRate:" + lpCostRate);
        logger.info("---payCompanyCommissionRate:" + payCompanyCommissionRate);
        logger.info("---agencyTotalCommissionRate:" + agencyTotalCommissionRate);
        logger.info("---superiorMerchantProfitsRate:" + superiorMerchantProfitsRate);
        logger.info("---merchantCommissionRate:" + merchantCommissionRate);
        // The total must equal cost + pay company + agency total + superior merchant, e.g. 0.00600
        // = 0.00300 + 0.00100 + 0.00200 + 0. After that, the total must be positive and the
        // merchant commission may not exceed the agency total, so the agency rate derived above is
        // never negative.
        if (!BigDecimalUtil.isEqual(totalRate, lpCostRate.add(payCompanyCommissionRate).add(agencyTotalCommissionRate).add(superiorMerchantProfitsRate)))
            return ResultModel.commonError("费率不一致, 创建订单失败");

        if (totalRate.compareTo(BigDecimal.ZERO) <= 0)
            return ResultModel.commonError("总费率不能小于等于0");

        if (merchantCommissionRate.compareTo(agencyTotalCommissionRate) > 0) {
            return ResultModel.commonError("费率不一致, 创建订单失败");
        }

        // 支付公司的支付金额
        BigDecimal netMoney = BigDecimalUtil.multiply(realMoney, (BigDecimalUtil.subtract(BigDecimal.ONE, totalRate))).setScale(2, BigDecimal.ROUND_HALF_UP);

        // 商户实际收款
        BigDecimal mchMoney = BigDecimalUtil.multiply(realMoney, (BigDecimalUtil.subtract(BigDecimal.ONE, mchTotalRate))).setScale(2, BigDecimal.ROUND_HALF_UP);
        // mchMoney is passed through BigDecimalUtil.rand2 with 2 and then held at scale 6. The pay
        // company fee below is computed from this value, so any change rand2 makes moves into that
        // fee.
        mchMoney = new BigDecimal(BigDecimalUtil.rand2(mchMoney, 2)).setScale(6, BigDecimal.ROUND_HALF_UP);

        order.setLpCostRate(lpCostRate);
        // Each fee is realMoney times its rate, rounded half-up to cents: 100.00 × 0.00300 = 0.30
        // cost, × 0.00150 = 0.15 agency, × 0.00050 = 0.05 merchant.
        order.setLpCostFee(BigDecimalUtil.multiply(realMoney, lpCostRate).setScale(2, BigDecimal.ROUND_HALF_UP));
        order.setAgencyCommissionRate(agencyCommissionRate);
        order.setAgencyCommissionFee(BigDecimalUtil.multiply(realMoney, agencyCommissionRate).setScale(2, BigDecimal.ROUND_HALF_UP));
        order.setSuperiorMerchantProfitsRate(superiorMerchantProfitsRate);
        order.setSuperiorMerchantProfitsFee(BigDecimalUtil.multiply(realMoney, superiorMerchantProfitsRate).setScale(2, BigDecimal.ROUND_HALF_UP));
        order.setMerchantCommissionRate(merchantCommissionRate);
        order.setMerchantCommissionFee(BigDecimalUtil.multiply(realMoney, merchantCommissionRate).setScale(2, BigDecimal.ROUND_HALF_UP));
        // With the numbers above the pay company fee is 100.00 − 99.45 − 0.30 − 0.15 − 0 = 0.10,
        // which matches 100.00 × 0.00100. Because it is taken as a remainder, any cent lost or
        // gained by rounding the other fees ends up here.
        order.setPayCompanyCommissionRate(payCompanyCommissionRate);
        //  单独计算公式: 支付公司分成 = 订单总金额 - 商户收款 - 通道手续费 - 代理分成 - 上级商户分润
        order.setPayCompanyCommissionFee(realMoney.subtract(mchMoney).subtract(order.getLpCostFee())
            .subtract(order.getAgencyCommissionFee())
            .subtract(order.getSuperiorMerchantProfitsFee())
            .setScale(2, BigDecimal.ROUND_HALF_UP));
        order.setRealMoney(realMoney);
        order.setNetMoney(netMoney);
        order.setMchMoney(mchMoney);

        // The returned order has no database row yet.
        return ResultModel.success(order);
    }

    /**
     * Builds an active store-code record (status 1) in memory without saving it. Its orderSn comes
     * from the UNIONPAY generator, and unionpayOrderCreateByStoreCode later copies that orderSn
     * onto every order paid through the code.
     */
    @Override
    public ResultModel<FbsMerchantUnionStoreCode> createMchUnionStoreCode(FbsPayCompany payCompany, FbsAgency agency, FbsMerchant merchant) {
        FbsMerchantUnionStoreCode unionStoreCode = new FbsMerchantUnionStoreCode();
        unionStoreCode.setStatus(1);

        String orderSn = FbShopUtil.createOrderSn(PayPlatform.UNIONPAY);
        unionStoreCode.setOrderSn(orderSn);
        unionStoreCode.setCreateTime(DateUtil.getNow());

        unionStoreCode.setPayCompanyId(payCompany.getPayCompanyId());
        unionStoreCode.setAgencyId(agency.getAgencyId());
        unionStoreCode.setMerchantId(merchant.getMerchantId());
        return ResultModel.success(unionStoreCode);
    }

    /**
     * Writes one priced order into the day, merchant, agency and platform tables, in that order.
     * If an insert does not report exactly one row, the rows already written for this orderSn are
     * deleted and false is returned. Because the later steps copy field values across, the
     * merchant, agency and platform rows share orderSn, ids and amounts with the day row.
     */
    @Override
    public Boolean insertOrder(FbsDayOrder dayOrder) {
        FbsMerchantOrder merchantOrder = new FbsMerchantOrder();
        FbsAgencyOrder agencyOrder = new FbsAgencyOrder();
        FbsPlatformOrder platformOrder = new FbsPlatformOrder();

        BeanUtils.copyProperties(dayOrder, merchantOrder);
        BeanUtils.copyProperties(dayOrder, agencyOrder);
        BeanUtils.copyProperties(dayOrder, platformOrder);
        // Checked after copying, so the check also confirms that the copy carried merchantId,
        // agencyId and orderSn across; nothing is written when any of them is blank.
        if (StringUtils.isBlank(merchantOrder.getMerchantId()) || StringUtils.isBlank(agencyOrder.getAgencyId()) || StringUtils.isBlank(platformOrder.getOrderSn())) {
            return false;
        }

        Integer i1 = dayOrderMapperExt.insertSelective(dayOrder);
        if (i1 != 1) {
            return false;
        }

        // Only the day row exists at this point, so only it is removed.
        Integer i2 = merchantOrderMapperExt.insertSelective(merchantOrder);
        if (i2 != 1) {
            dayOrderMapperExt.deleteOne(dayOrder.getCreateDay(), dayOrder.getOrderSn());
            return false;
        }

        // The day and merchant rows exist, so both are removed.
        Integer i3 = agencyOrderMapperExt.insertSelective(agencyOrder);
        if (i3 != 1) {
            dayOrderMapperExt.deleteOne(dayOrder.getCreateDay(), dayOrder.getOrderSn());
            merchantOrderMapperExt.deleteOne(dayOrder.getMerchantId(), dayOrder.getOrderSn());
            return false;
        }
        // The platform insert is last; on failure the three earlier copies are removed.
        Integer i4 = platformOrderMapperExt.insertSelective(platformOrder);
        if (i4 != 1) {
            dayOrderMapperExt.deleteOne(dayOrder.getCreateDay(), dayOrder.getOrderSn());
            merchantOrderMapperExt.deleteOne(dayOrder.getMerchantId(), dayOrder.getOrderSn());
            agencyOrderMapperExt.deleteOne(dayOrder.getAgencyId(), dayOrder.getOrderSn());
            return false;
        }
        if (i1 + i2 + i3 + i4 != 4) {
            dayOrderMapperExt.deleteOne(dayOrder.getCreateDay(), dayOrder.getOrderSn());
            merchantOrderMapperExt.deleteOne(dayOrder.getMerchantId(), dayOrder.getOrderSn());
            agencyOrderMapperExt.deleteOne(dayOrder.getAgencyId(), dayOrder.getOrderSn());
            platformOrderMapperExt.deleteByPrimaryKey(dayOrder.getOrderSn());
            return false;
        }
        return true;
    }

    /**
     * Sets lpOrderSn, pay status and verify time on all four copies, in the order platform,
     * agency, merchant, day. Success needs exactly one row updated in each, a total of 4. On a
     * shortfall or exception it logs and returns false, and rows already updated keep their new
     * values.
     */
    @Override
    public Boolean updateOrderPayStatus(FbsDayOrder dayOrder, String logMsg) {
        // 更新订单
        String orderSn = dayOrder.getOrderSn();
        String lpOrderSn = dayOrder.getLpOrderSn();
        Integer payStatus = dayOrder.getPayStatus();
        Long payTime = dayOrder.getVerifyTime();
        try {
            Integer updatePlatformOrder = platformOrderMapperExt.updateOrderPayStatus(orderSn, lpOrderSn, payStatus, payTime);
            Integer updateAgencyOrder = agencyOrderMapperExt.updateOrderPayStatus(dayOrder.getAgencyId(), orderSn, lpOrderSn, payStatus, payTime);
            Integer updateMchOrder = merchantOrderMapperExt.updateOrderPayStatus(dayOrder.getMerchantId(), orderSn, lpOrderSn, payStatus, payTime);
            Integer updateDayOrder = dayOrderMapperExt.updateOrderPayStatus(dayOrder.getCreateDay(), orderSn, lpOrderSn, payStatus, payTime);
            if (updateDayOrder + updateMchOrder + updateAgencyOrder + updatePlatformOrder != 4) {
                logger.info("{}更新订单信息失败 >> order = {}", logMsg, JsonUtil.toJsonString(dayOrder));
                return false;
            }
        } catch (Exception e) {
            logger.error("{}更新订单信息出错 >> order = {}, ex = {}", logMsg, JsonUtil.toJsonString(dayOrder), ExceptionUtils.getStackTrace(e));
            return false;
        }
        return true;
    }

    /**
     * Turns a store-code payment notice into a paid order. It resolves store code, merchant, pay
     * company and agency, prices the amount with the union rates, and inserts the order through
     * insertOrder. It reads the notice keys out_trade_no, trade_no, static_qrcode_id, pay_time,
     * order_money, cost_rate and service_rate; a missing or malformed value throws and ends as a
     * logged server error.
     */
    public ResultModel<FbsDayOrder> unionpayOrderCreateByStoreCode(Map<String, String> params, String logPrefix) {
        try {
            String orderSn = params.get("out_trade_no");
            String lpOrderSn = params.get("trade_no");
            String staticQrcodeId = params.get("static_qrcode_id");

            // The store code is found by the notice's static QR code id; its merchant then
            // supplies the pay company and agency ids.
            FbsMerchantUnionStoreCode unionStoreCode = merchantUnionStoreCodeMapperExt.selectByOutOrderSn(staticQrcodeId);
            if (unionStoreCode == null)
                return ResultModel.commonError("银联清算平台静态码匹配不到门店码");

            FbsMerchant merchant = merchantMapperExt.selectByPrimaryKey(unionStoreCode.getMerchantId());
            if (merchant == null)
                return ResultModel.commonError("商户不存在");

            FbsPayCompany payCompany = payCompanyMapperExt.selectByPrimaryKey(merchant.getPayCompanyId());
            if (payCompany == null)
                return ResultModel.commonError("支付公司不存在");

            FbsAgency agency = agencyMapperExt.selectByPrimaryKey(merchant.getAgencyId());
            if (agency == null)
                return ResultModel.commonError("代理商不存在");

            // A repeated notice for the same out_trade_no returns the stored order once all four
            // copies exist. If only some copies exist, isExistOrder deletes them and the order is
            // rebuilt below.
            FbsDayOrder order = isExistOrder(orderSn, merchant.getMerchantId(), agency.getAgencyId(), logPrefix + " 判断是否存在完整订单 >> ");
            if (order != null) {
                // 如果存在直接返回
                return ResultModel.success(order);
            }
            order = new FbsDayOrder();
            // Created as already paid, with verifyTime set from the notice's pay_time, so no later
            // status update is needed.
            order.setPayStatus(PayStatus.PAY_SUCCESS.value());
            order.setPayPlatform(PayPlatform.UNIONPAY_STORE_CODE.value());
            order.setOrderSn(orderSn);
            order.setLpOrderSn(lpOrderSn);
            order.setUnionStoreCodeOrderSn(unionStoreCode.getOrderSn());
            order.setPayCompanyId(merchant.getPayCompanyId());
            order.setAgencyId(merchant.getAgencyId());
            order.setMerchantId(merchant.getMerchantId());
            if (StringUtils.isNotBlank(merchant.getSuperiorMerchantId()))
                order.setSuperiorMerchantId(merchant.getSuperiorMerchantId());
            // The day partition comes from the first eight characters of out_trade_no, so that
            // value must start with eight digits.
            order.setCreateDay(Integer.valueOf(orderSn.substring(0,8)));
            order.setCreateTime(DateUtil.getNow());
            order.setVerifyTime(Long.valueOf(params.get("pay_time")));

            // 费率
            BigDecimal totalRate, lpCostRate, payCompanyCommissionRate, agencyTotalCommissionRate, superiorMerchantProfitsRate, merchantCommissionRate;

            // The notice amount is rounded to cents before any rate is applied.
            BigDecimal realMoney = new BigDecimal(params.get("order_money")).setScale(2, BigDecimal.ROUND_HALF_UP);
            // 银联费用 = 清算费 + 服务费
            BigDecimal pclTotalRate = new BigDecimal(params.get("cost_rate")).add(new BigDecimal(params.get("service_rate"))).setScale(5, BigDecimal.ROUND_HALF_UP);
            // Amounts strictly above the configured limit use the large-amount rates; an amount
            // equal to the limit still uses the normal ones.
            if (realMoney.compareTo(hotConfigConstants.unionpayLimitMoney()) > 0) {
                totalRate = payCompany.getUnionpayLargeTotalRate().setScale(5, BigDecimal.ROUND_HALF_UP);
                lpCostRate = payCompany.getUnionpayLargePclCostRate().setScale(5, BigDecimal.ROUND_HALF_UP);
                payCompanyCommissionRate = agency.getUnionpayLargePayCompanyCommissionRate().setScale(5, BigDecimal.ROUND_HALF_UP);
                agencyTotalCommissionRate = agency.getUnionpayLargeAgencyCommissionRate().setScale(5, BigDecimal.ROUND_HALF_UP);
                superiorMerchantProfitsRate = agency.getUnionpayLargeMerchantProfitsRate().setScale(5, BigDecimal.ROUND_HALF_UP);
                merchantCommissionRate = merchant.getUnionpayLargeMerchantCommissionRate().setScale(5, BigDecimal.ROUND_HALF_UP);
            } else {
                totalRate = payCompany.getUnionpayTotalRate().setScale(5, BigDecimal.ROUND_HALF_UP);
                lpCostRate = payCompany.getUnionpayPclCostRate().setScale(5, BigDecimal.ROUND_HALF_UP);
                payCompanyCommissionRate = agency.getUnionpayPayCompanyCommissionRate().setScale(5, BigDecimal.ROUND_HALF_UP);
                agencyTotalCommissionRate = agency.getUnionpayAgencyCommissionRate().setScale(5, BigDecimal.ROUND_HALF_UP);
                superiorMerchantProfitsRate = agency.getUnionpayMerchantProfitsRate().setScale(5, BigDecimal.ROUND_HALF_UP);
                merchantCommissionRate = merchant.getUnionpayMerchantCommissionRate().setScale(5, BigDecimal.ROUND_HALF_UP);
            }
            // 如果清算计算费率与银联反馈费率不一致, 以银联反馈为准
            if (totalRate.compareTo(pclTotalRate) != 0) {
                // The reported rate overrides a differing configured rate. For example, a
                // configured total of 0.00380 against a reported 0.00300 with cost 0.0023 gives a
                // total of 0.00300, a cost of 0.00230 and a pay company rate of 0.00070, with
                // agency, superior and merchant rates at zero. The sum check below then always
                // passes.
                totalRate = pclTotalRate;
                lpCostRate = new BigDecimal(params.get("cost_rate")).setScale(5, BigDecimal.ROUND_HALF_UP);
                payCompanyCommissionRate = totalRate.subtract(lpCostRate);
                agencyTotalCommissionRate = BigDecimal.ZERO;
                superiorMerchantProfitsRate = BigDecimal.ZERO;
                merchantCommissionRate = BigDecimal.ZERO;
            }

            // Reached only with configured rates, since the override branch sets the superior rate
            // to zero.
            if (superiorMerchantProfitsRate.compareTo(BigDecimal.ZERO) != 0)
                return ResultModel.commonError("上级商户分润率不为0, 创建失败");

            // Same derivation as createDayOrder: the agency rate is its total less the merchant
            // commission, and the merchant's rate is the total less its commission.
            BigDecimal agencyCommissionRate = BigDecimalUtil.subtract(agencyTotalCommissionRate, merchantCommissionRate);
            BigDecimal mchTotalRate = BigDecimalUtil.subtract(totalRate, merchantCommissionRate);
            // 费率一致性校验
            if (!BigDecimalUtil.isEqual(totalRate, lpCostRate.add(payCompanyCommissionRate).add(agencyTotalCommissionRate).add(superiorMerchantProfitsRate))) {
                return ResultModel.commonError("费率不一致, 创建订单失败");
            }

            // Keeps the derived agency rate from going negative.
            if (merchantCommissionRate.compareTo(agencyTotalCommissionRate) > 0) {
                return ResultModel.commonError("费率不一致, 创建订单失败");
            }

            // 支付公司的支付金额
            BigDecimal netMoney = BigDecimalUtil.multiply(realMoney, (BigDecimalUtil.subtract(BigDecimal.ONE, totalRate))).setScale(2, BigDecimal.ROUND_HALF_UP);

            // 商户实际收款
            BigDecimal mchMoney = BigDecimalUtil.multiply(realMoney, (BigDecimalUtil.subtract(BigDecimal.ONE, mchTotalRate))).setScale(2, BigDecimal.ROUND_HALF_UP);

            // Unlike createDayOrderNew, mchMoney stays at 2 decimals here with no rand2 step, so
            // the pay company fee is the plain remainder.
            order.setLpCostRate(lpCostRate);
            order.setLpCostFee(BigDecimalUtil.multiply(realMoney, lpCostRate).setScale(2, BigDecimal.ROUND_HALF_UP));
            order.setAgencyCommissionRate(agencyCommissionRate);
            order.setAgencyCommissionFee(BigDecimalUtil.multiply(realMoney, agencyCommissionRate).setScale(2, BigDecimal.ROUND_HALF_UP));
            order.setSuperiorMerchantProfitsRate(superiorMerchantProfitsRate);
            order.setSuperiorMerchantProfitsFee(BigDecimalUtil.multiply(realMoney, superiorMerchantProfitsRate).setScale(2, BigDecimal.ROUND_HALF_UP));
            order.setMerchantCommissionRate(merchantCommissionRate);
            order.setMerchantCommissionFee(BigDecimalUtil.multiply(realMoney, merchantCommissionRate).setScale(2, BigDecimal.ROUND_HALF_UP));
            order.setPayCompanyCommissionRate(payCompanyCommissionRate);
            //  单独计算公式: 支付公司分成 = 订单总金额 - 商户收款 - 通道手续费 - 代理分成 - 上级商户分润
            order.setPayCompanyCommissionFee(realMoney.subtract(mchMoney).subtract(order.getLpCostFee())
                    .subtract(order.getAgencyCommissionFee())
                    .subtract(order.getSuperiorMerchantProfitsFee())
                    .setScale(2, BigDecimal.ROUND_HALF_UP));
            // realMoney is the rounded notice amount, not the raw string.
            order.setRealMoney(realMoney);
            order.setNetMoney(netMoney);
            order.setMchMoney(mchMoney);

            // 插入订单
            if (!insertOrder(order))
                return ResultModel.commonError("插入订单失败");

            // Success carries the inserted order.
            return ResultModel.success(order);
        } catch (Exception e) {
            // Any exception, including one inside insertOrder, is logged with the raw parameters
            // and returned as a server error instead of being thrown.
            logger.error("{}创建门店码订单出错 >> param = {}, ex = {}", logPrefix, params, ExceptionUtils.getStackTrace(e));
            return ResultModel.serverError();
        }
    }

    /**
     * Returns the day-table row only when all four copies exist. Otherwise it calls deleteOrder to
     * clear whatever partial copies exist and returns null, so calling this method can delete
     * rows. The createDay again comes from the first eight characters of orderSn.
     */
    public FbsDayOrder isExistOrder(String orderSn, String merchantId, String agencyId, String logPrefix) {
        Integer createDay = Integer.valueOf(orderSn.substring(0,8));
        FbsDayOrder dayOrder = dayOrderMapperExt.findDayOrder(createDay, orderSn);
        FbsMerchantOrder merchantOrder = merchantOrderMapperExt.getByOrderSn(merchantId, orderSn);
        FbsAgencyOrder agencyOrder = agencyOrderMapperExt.findOne(agencyId, orderSn);
        FbsPlatformOrder platformOrder = platformOrderMapperExt.selectByPrimaryKey(orderSn);
        if (dayOrder != null && merchantOrder != null && agencyOrder != null && platformOrder != null)
            return dayOrder;

        // Clearing the partial rows lets the caller insert a fresh full set without conflicting
        // with rows left over.
        deleteOrder(orderSn, merchantId, agencyId, logPrefix);
        return null;
    }

    /**
     * Deletes the orderSn from all four tables whether or not rows exist, so it can be called on a
     * partial order. It always returns true and logs success whatever the delete counts were.
     */
    public Boolean deleteOrder(String orderSn, String merchantId, String agencyId, String logPrefix) {
        Integer createDay = Integer.valueOf(orderSn.substring(0,8));
        dayOrderMapperExt.deleteOne(createDay, orderSn);
        merchantOrderMapperExt.deleteOne(merchantId, orderSn);
        agencyOrderMapperExt.deleteOne(agencyId, orderSn);
        platformOrderMapperExt.deleteByPrimaryKey(orderSn);
        logger.info("{}删除订单成功, orderSn = {}", logPrefix, orderSn);
        return true;
    }

    /*********************** 银联快捷 ****************************/

    @Override
    public ResultModel<FbsUnionEasypayOrder> createEasypayOrder(ApiUnionpayEasypayFrom from, FbsConfig config, FbsUnionEasypayConfig easypayConfig, FbsPayCompany payCompany, FbsAgency agency, FbsMerchant merchant, BigDecimal realMoney) {
        // Builds and inserts a union easypay order waiting for payment. The payer's card details
        // from the request, but for the security code, are stored on the order itself.
        FbsUnionEasypayOrder order = new FbsUnionEasypayOrder();
        // A new easypay order starts as waiting for payment, with an empty outOrderSn, and its
        // createDay is the first eight characters of its generated orderSn.
        order.setOrderStatus(UnionEasypayOrderStatus.WAITING_PAY.value());

        String orderSn = FbShopUtil.createOrderSn(PayPlatform.UNIONPAY_EASYPAY);
        order.setCreateDay(Integer.valueOf(orderSn.substring(0,8)));
        order.setCreateTime(DateUtil.getNow());
        order.setUpdateTime(DateUtil.getNow());
        order.setOrderSn(orderSn);
        order.setOutOrderSn("");
        order.setPayCompanyId(payCompany.getPayCompanyId());
        order.setAgencyId(agency.getAgencyId());
        order.setMerchantId(merchant.getMerchantId());
        if (StringUtils.isNotBlank(merchant.getSuperiorMerchantId()))
            order.setSuperiorMerchantId(merchant.getSuperiorMerchantId());
        // The easypay merchant number comes from the easypay configuration, not from the merchant
        // record.
        order.setMerchantNo(easypayConfig.getMchId());

        // 支付方银行卡信息
        order.setBankCardNo(from.getPayerBankCardNo());
        order.setBankCardUsername(from.getPayerBankCardAccountName());
        order.setBankCardPhone(from.getPayerBankCardPhone());
        order.setBankCardIdCard(from.getPayerBankCardIdNo());
        order.setBankCardExpiredDate(from.getPayerBankCardExpiredDate());

        // Five rates come from the pay company, agency and merchant; unionEasypayCostRate comes
        // from the global config and is not one of the four parts that must add up to the total.
        BigDecimal totalRate = payCompany.getUnionpayEasyTotalRate().setScale(5, BigDecimal.ROUND_HALF_UP);
        BigDecimal unionEasypayCostRate = config.getUnionEasypayCostRate().setScale(5, BigDecimal.ROUND_HALF_UP);
        BigDecimal costRate = payCompany.getUnionpayEasyCostRate().setScale(5, BigDecimal.ROUND_HALF_UP);
        BigDecimal payCompanyCommissionRate = agency.getUnionpayEasyPayCompanyCommissionRate().setScale(5, BigDecimal.ROUND_HALF_UP);
        BigDecimal agencyTotalCommissionRate = agency.getUnionpayEasyAgencyCommissionRate().setScale(5, BigDecimal.ROUND_HALF_UP);
        BigDecimal superiorMerchantProfitsRate = agency.getUnionpayEasyMerchantProfitsRate().setScale(5, BigDecimal.ROUND_HALF_UP);
        BigDecimal merchantCommissionRate = merchant.getUnionpayEasyMerchantCommissionRate().setScale(5, BigDecimal.ROUND_HALF_UP);

        BigDecimal agencyCommissionRate = BigDecimalUtil.subtract(agencyTotalCommissionRate, merchantCommissionRate);
        BigDecimal mchTotalRate = BigDecimalUtil.subtract(totalRate, merchantCommissionRate);

        // The sum check uses the pay company's cost rate: total = cost + pay company + agency
        // total + superior. It runs before the positivity, merchant-commission and superior-zero
        // checks, so a mismatch is reported first.
        if (!BigDecimalUtil.isEqual(totalRate, costRate.add(payCompanyCommissionRate).add(agencyTotalCommissionRate).add(superiorMerchantProfitsRate)))
            return ResultModel.commonError("费率不一致, 创建订单失败");

        if (totalRate.compareTo(BigDecimal.ZERO) <= 0)
            return ResultModel.commonError("总费率不能小于等于0");

        if (merchantCommissionRate.compareTo(agencyTotalCommissionRate) > 0) {
            return ResultModel.commonError("费率不一致, 创建订单失败");
        }

        if (superiorMerchantProfitsRate.compareTo(BigDecimal.ZERO) != 0)
            return ResultModel.commonError("上级商户分润率不为0, 创建失败");

        // 支付公司的支付金额
        BigDecimal netMoney = BigDecimalUtil.multiply(realMoney, (BigDecimalUtil.subtract(BigDecimal.ONE, totalRate))).setScale(2, BigDecimal.ROUND_HALF_UP);

        // 商户实际收款
        BigDecimal mchMoney = BigDecimalUtil.multiply(realMoney, (BigDecimalUtil.subtract(BigDecimal.ONE, mchTotalRate))).setScale(2, BigDecimal.ROUND_HALF_UP);

        // The checked total rate is stored on the order for later reference.
        order.setKfTotalRate(totalRate);

        // The config cost rate and its fee are recorded, but the pay company fee below subtracts
        // only the pay company's cost fee, so this fee does not change the split.
        order.setUnionEasypayCostRate(unionEasypayCostRate);
        order.setUnionEasypayCostFee(BigDecimalUtil.multiply(realMoney, unionEasypayCostRate).setScale(2, BigDecimal.ROUND_HALF_UP));
        // Both payout fees are fixed amounts copied from the config at 2 decimals; findOrderSimple
        // subtracts the per-order one from mchMoney to show income.
        order.setUnionEasypayDfCostFee(config.getUnionEasypayDfCostFee().setScale(2, BigDecimal.ROUND_HALF_UP));
        order.setUnionEasypayDfEachFee(config.getUnionEasypayDfEachFee().setScale(2, BigDecimal.ROUND_HALF_UP));

        order.setKfCostRate(costRate);
        order.setKfCostFee(BigDecimalUtil.multiply(realMoney, costRate).setScale(2, BigDecimal.ROUND_HALF_UP));
        order.setAgencyCommissionRate(agencyCommissionRate);
        order.setAgencyCommissionFee(BigDecimalUtil.multiply(realMoney, agencyCommissionRate).setScale(2, BigDecimal.ROUND_HALF_UP));
        order.setSuperiorMerchantProfitsRate(superiorMerchantProfitsRate);
        order.setSuperiorMerchantProfitsFee(BigDecimalUtil.multiply(realMoney, superiorMerchantProfitsRate).setScale(2, BigDecimal.ROUND_HALF_UP));
        order.setMerchantCommissionRate(merchantCommissionRate);
        order.setMerchantCommissionFee(BigDecimalUtil.multiply(realMoney, merchantCommissionRate).setScale(2, BigDecimal.ROUND_HALF_UP));
        order.setPayCompanyCommissionRate(payCompanyCommissionRate);
        //  单独计算公式: 支付公司分成 = 订单总金额 - 商户收款 - 通道手续费 - 代理分成 - 上级商户分润
        order.setPayCompanyCommissionFee(realMoney.subtract(mchMoney).subtract(order.getKfCostFee())
                .subtract(order.getAgencyCommissionFee())
                .subtract(order.getSuperiorMerchantProfitsFee())
                .setScale(2, BigDecimal.ROUND_HALF_UP));
        order.setRealMoney(realMoney);
        order.setNetMoney(netMoney);
        order.setMchMoney(mchMoney);

        try {
            // Only the insert is guarded; a failed insert gives a common error, and an exception
            // gives a logged server error.
            if (unionEasypayOrderMapperExt.insertSelective(order) != 1)
                return ResultModel.commonError("创建订单失败");

            return ResultModel.success(order);
        } catch (Exception e) {
            logger.error("创建银联快捷支付订单出错 >> orderSn = {}, ex = {}", orderSn, ExceptionUtils.getStackTrace(e));
            return ResultModel.serverError();
        }
    }

    public FbsUnionEasypayOrder findUnionEasypayOrder(String orderSn) {
        return unionEasypayOrderMapperExt.selectByPrimaryKey(orderSn);
    }

    /**
     * Selective update by primary key, so null fields in order keep their stored values. It
     * returns false when no row matched or the update threw.
     */
    public Boolean updateUnionEasypayOrder(FbsUnionEasypayOrder order, String logPrefix) {
        try {
            if (unionEasypayOrderMapperExt.updateByPrimaryKeySelective(order) < 1)
                return false;
            return true;
        } catch (Exception e) {
            logger.error("{} 更新银联快捷支付订单信息出错 >> order = {}, ex = {}", logPrefix, JsonUtil.toJsonString(order), ExceptionUtils.getStackTrace(e));
            return false;
        }
    }

    /**
     * Builds a merchant's bill for one past day. It ensures an export record exists, counts the
     * day's paid orders, writes them to one CSV per page, zips the directory, uploads the zip, and
     * marks the record done with its storage key. Errors after the count are only logged, and the
     * same "bill is being generated" message is returned either way, so callers learn the outcome
     * from the export record.
     */
    public ResultModel merchantOrder(MerchantOrderDownload form) {
        // The requested day is compared numerically with today's value from DateUtil, so only
        // earlier days pass.
        if (form.getDay() >= DateUtil.getNowDate()) {
            return ResultModel.openapiCommonError("只能查昨天及以前的账单记录");
        }
        //1.查询是否已经有账单记录
        FbsMerchantOrderFile orderFile = merchantOrderFileMapperExt.selectOrderFile(form);
        //2.查询符合的交易记录
        //2.1 初次入表逻辑
        if (null == orderFile) {
            // The first request for a merchant and day creates the record with status 0. A later
            // request finds it and regenerates the files.
            FbsMerchantOrderFile tmp = new FbsMerchantOrderFile();
            long now = DateUtil.getNow();
            tmp.setOrderDay(form.getDay());
            tmp.setMerchantId(form.getMerchantId());
            tmp.setCreateTime(now);
            tmp.setUpdateTime(now);
            tmp.setStatus(0);
            logger.info("商户账单表初次 插入 >> {}", JSON.toJSONString(tmp));
            merchantOrderFileMapperExt.insertSelective(tmp);
        }
        // Only orders with pay status 1 are counted and exported.
        int payStatus = 1;
        //查询交易记录
        int count = dayOrderMapperExt.selectMerchantCount(form.getDay(), form.getAppId(), form.getMerchantId(), payStatus);
        if (count == 0) {
            return ResultModel.openapiCommonError("请求的日期内没有有效的交易记录！！");
        }
        // Number of CSV pages: 25000 rows with maxInCsv 10000 gives 25000 / 10000 + 1 = 3 pages,
        // at offsets 0, 10000 and 20000. An exact multiple such as 20000 also gives 3 pages, and
        // the last one selects no rows.
        int page = count / maxInCsv + 1;
        // The merchant id with a trailing underscore prefixes the directory, the file names and
        // the storage key.
        String merchantId = form.getMerchantId() + "_";
        try {
            //循环获取页面数据
            for (int i = 0; i < page; i++ ) {
                //2.2 业务处理sql
                String sql = "SELECT\n" +
                        "\torder_sn orderSn , \n" +
                        "  pay_company_id payCompanyId,\n" +
                        "  real_money realMoney,\n" +
                        "pay_company_commission_fee payCompanyFee,\n" +
                        "agency_commission_fee agencyFee,\n" +
                        "lp_cost_fee lpCostFee, \n" +
                        "mch_money mchMoney,\n" +
                        " from_unixtime(create_time/1000,'%Y-%m-%d %H:%i:%S') createTime,\n" +
                        "create_day createDay\n" +
                        "FROM\n" +
                        "\n" +
                        "\t`fbs_day_order` \n" +
                        " where create_day = "+ form.getDay() + "\n" +
                        " and pay_company_id = "+ toSqlLiteral(form.getAppId()) + "\n" +
                        " and merchant_id= "+ toSqlLiteral(form.getMerchantId()) + "\n" +
                        " and pay_status="+ payStatus +
                        "\t ORDER BY create_time " +
                        " limit "+i * maxInCsv+", "+maxInCsv;
                // The day value is concatenated directly, while the app and merchant ids go
                // through toSqlLiteral.
                logger.info("商户账单导出 sql >> {}", sql);
                // 表头字段
                LinkedHashMap<String, String> rowMapper = new LinkedHashMap<>();
                // Keys match the column aliases in the query; the map's insertion order sets the
                // CSV column order and header text.
                rowMapper.put("orderSn", "订单号");
                rowMapper.put("payCompanyId", "支付公司");
                rowMapper.put("realMoney", "实际收款");
                rowMapper.put("payCompanyFee", "支付公司佣金");
                rowMapper.put("agencyFee", "代理佣金");
                rowMapper.put("lpCostFee", "平台手续费");
                rowMapper.put("mchMoney", "商户收入");
                rowMapper.put("createTime", "订单创建时间");
                //本次临时地址
                String outPutPath = FileUtil.FINANCE_EVERY_BANK_FILE_SAVE_TEMP_DIR + merchantId + File.separator + form.getDay();
                // Each page gets its own file, e.g. merchantId_ + day + "_0", "_1", in the one
                // temp directory for this merchant and day.
                String fileName = merchantId+form.getDay() + "_" + i;
                //生成对应的文件
                //大数据量下使用
                CSVUtil.salflyCSVNotOOM(outPutPath, fileName, sql, rowMapper, dataSource);
            }
            // The zip is written inside the directory it compresses, then uploaded under
            // FINANCE_EVERY_FILE_PRE + merchantId_ + day + ".zip".
            String outPutPath = FileUtil.FINANCE_EVERY_BANK_FILE_SAVE_TEMP_DIR + merchantId + File.separator + form.getDay();
            //本地文件路径
            ZipUtil.zip(outPutPath, outPutPath + File.separator + merchantId + form.getDay() + ".zip" );
            //保存到七牛 返回七牛的key
            String key = FileUtil.FINANCE_EVERY_FILE_PRE + merchantId + form.getDay() + ".zip";
            // A failed upload throws, which skips the record update and the cleanup, so the record
            // stays at status 0.
            if (!QiniuUtil.upload(FbsConstants.FILE_BUCKETNAME, key, outPutPath + File.separator + merchantId + form.getDay() + ".zip", 1)) {
                throw new IOException("七牛上传失败, key = " + key);
            }
            //更新文件表
            FbsMerchantOrderFile newFile = merchantOrderFileMapperExt.selectOrderFile(form);
            // The record is read again because the first lookup may have found none before the
            // insert above.
            newFile.setOrderFileUrl(key);
            newFile.setStatus(1);
            newFile.setUpdateTime(DateUtil.getNow());
            merchantOrderFileMapperExt.updateByPrimaryKeySelective(newFile);
            // 删除文件
            File fileDir = new File(outPutPath);
            // The temp directory, with its CSVs and zip, is removed only after the record update;
            // a failure to delete it is logged and ignored.
            if (fileDir.exists()) {
                try {
                    FileUtils.deleteDirectory(fileDir);
                } catch (IOException e) {
                    logger.error("删除文件异常 >> {}", ExceptionUtils.getStackTrace(e));
                }
            }
        } catch (Exception e) {
            logger.error("商户日账单生成异常 >> {}", ExceptionUtils.getStackTrace(e));
        }
        // Returned after any run past the count check, whether generation succeeded or failed.
        return ResultModel.success("账单正在生成中，请稍后再试！！");
    }

    /**
     * Turns a value into a quoted SQL string: each backslash is doubled and each single quote
     * doubled, e.g. a'b\ becomes 'a''b\\'. null gives the bare keyword NULL.
     */
    private static String toSqlLiteral(Object value) {
        if (value == null) {
            return "NULL";
        }
        String text = String.valueOf(value).replace("\\", "\\\\").replace("'", "''");
        return "'" + text + "'";
    }

    /**
     * Delegates with no sub-merchant and no notify URL; despite its name, the alipay parameter
     * takes any platform.
     */
    @Override
    public ResultModel<FbsDayOrder> createDayOrder(FbsPayCompany payCompany, FbsAgency agency, FbsMerchant merchant,
            BigDecimal payMoney, PayPlatform alipay, String remarks) {
        return createDayOrder(payCompany, agency, merchant, payMoney, alipay, remarks, null, null);
    }

    /**
     * Prices an unpaid order in memory like createDayOrderNew, with two differences: the default
     * superior-merchant rate stays separate instead of moving into the pay company share, and
     * mchMoney stays at 2 decimals with no rand2 step. The caller saves the result with
     * insertOrder.
     */
    public ResultModel<FbsDayOrder> createDayOrder(FbsPayCompany payCompany, FbsAgency agency, FbsMerchant merchant, BigDecimal realMoney, PayPlatform payPlatform, String remarks, String subMerchantId, String notifyUrl) {
        FbsDayOrder order = new FbsDayOrder();
        order.setPayStatus(PayStatus.NO_PAY.value());
        order.setSubMerchantId(subMerchantId);
        // 扫码支付使用的通知地址
        switch (payPlatform) {
            case WX_QRCODE:
            case ALIPAY_QRCODE: {
                order.setApiNotifyUrl(StringUtils.isBlank(notifyUrl) ? payCompany.getApiNotifyUrl() : notifyUrl);
                break;
            }
        }
        order.setRemarks(remarks);

        // 订单信息
        String orderSn = FbShopUtil.createOrderSn(payPlatform);
        order.setCreateDay(Integer.valueOf(orderSn.substring(0,8)));
        order.setCreateTime(DateUtil.getNow());
        order.setOrderSn(orderSn);
        order.setPayPlatform(payPlatform.value());
        order.setLpOrderSn("");
        order.setPayCompanyId(payCompany.getPayCompanyId());
        order.setAgencyId(agency.getAgencyId());
        order.setMerchantId(merchant.getMerchantId());
        if (StringUtils.isNotBlank(merchant.getSuperiorMerchantId()))
            order.setSuperiorMerchantId(merchant.getSuperiorMerchantId());
        // For platforms outside the switch, these defaults apply, and a non-zero superior-merchant
        // rate is carried into the split and its fee.
        BigDecimal totalRate = payCompany.getWxTotalRate().setScale(5, BigDecimal.ROUND_HALF_UP);
        BigDecimal lpCostRate = payCompany.getLpCostRate().setScale(5, BigDecimal.ROUND_HALF_UP);
        BigDecimal payCompanyCommissionRate = agency.getPayCompanyCommissionRate().setScale(5, BigDecimal.ROUND_HALF_UP);
        BigDecimal agencyTotalCommissionRate = agency.getAgencyCommissionRate().setScale(5, BigDecimal.ROUND_HALF_UP);
        BigDecimal superiorMerchantProfitsRate = agency.getMerchantProfitsRate().setScale(5, BigDecimal.ROUND_HALF_UP);
        BigDecimal merchantCommissionRate = merchant.getMerchantCommissionRate().setScale(5, BigDecimal.ROUND_HALF_UP);

        // 按支付平台取费率
        switch (payPlatform) {
            case WX_QRCODE:
            case ALIPAY_QRCODE: {
                totalRate = payCompany.getWxQrcodeTotalRate().setScale(5, BigDecimal.ROUND_HALF_UP);
                lpCostRate = payCompany.getWxQrcodeCostRate().setScale(5, BigDecimal.ROUND_HALF_UP);
                payCompanyCommissionRate = agency.getWxQrcodeCompanyCommissionRate().setScale(5, BigDecimal.ROUND_HALF_UP);
                agencyTotalCommissionRate = agency.getWxQrcodeAgencyCommissionRate().setScale(5, BigDecimal.ROUND_HALF_UP);
                superiorMerchantProfitsRate = agency.getWxQrcodeMerchantProfitsRate().setScale(5, BigDecimal.ROUND_HALF_UP);
                merchantCommissionRate = merchant.getWxQrcodeMerchantCommissionRate().setScale(5, BigDecimal.ROUND_HALF_UP);
                // QR code and both union platforms reject a non-zero superior-merchant rate;
                // BESTPAY keeps one.
                if (superiorMerchantProfitsRate.compareTo(BigDecimal.ZERO) != 0)
                    return ResultModel.commonError("上级商户分润率不为0, 创建失败");
                break;
            }
            case BESTPAY: {
                totalRate = payCompany.getBestpayTotalRate().setScale(5, BigDecimal.ROUND_HALF_UP);
                lpCostRate = payCompany.getBestpayLpCostRate().setScale(5, BigDecimal.ROUND_HALF_UP);
                payCompanyCommissionRate = agency.getBestpayPayCompanyCommissionRate().setScale(5, BigDecimal.ROUND_HALF_UP);
                agencyTotalCommissionRate = agency.getBestpayAgencyCommissionRate().setScale(5, BigDecimal.ROUND_HALF_UP);
                superiorMerchantProfitsRate = agency.getBestpayMerchantProfitsRate().setScale(5, BigDecimal.ROUND_HALF_UP);
                merchantCommissionRate = merchant.getBestpayMerchantCommissionRate().setScale(5, BigDecimal.ROUND_HALF_UP);
                break;
            }
            case UNIONPAY: {
                totalRate = payCompany.getUnionpayTotalRate().setScale(5, BigDecimal.ROUND_HALF_UP);
                lpCostRate = payCompany.getUnionpayPclCostRate().setScale(5, BigDecimal.ROUND_HALF_UP);
                payCompanyCommissionRate = agency.getUnionpayPayCompanyCommissionRate().setScale(5, BigDecimal.ROUND_HALF_UP);
                agencyTotalCommissionRate = agency.getUnionpayAgencyCommissionRate().setScale(5, BigDecimal.ROUND_HALF_UP);
                superiorMerchantProfitsRate = agency.getUnionpayMerchantProfitsRate().setScale(5, BigDecimal.ROUND_HALF_UP);
                merchantCommissionRate = merchant.getUnionpayMerchantCommissionRate().setScale(5, BigDecimal.ROUND_HALF_UP);
                if (superiorMerchantProfitsRate.compareTo(BigDecimal.ZERO) != 0)
                    return ResultModel.commonError("上级商户分润率不为0, 创建失败");
                break;
            }
            case UNIONPAY_LARGE: {
                totalRate = payCompany.getUnionpayLargeTotalRate().setScale(5, BigDecimal.ROUND_HALF_UP);
                lpCostRate = payCompany.getUnionpayLargePclCostRate().setScale(5, BigDecimal.ROUND_HALF_UP);
                payCompanyCommissionRate = agency.getUnionpayLargePayCompanyCommissionRate().setScale(5, BigDecimal.ROUND_HALF_UP);
                agencyTotalCommissionRate = agency.getUnionpayLargeAgencyCommissionRate().setScale(5, BigDecimal.ROUND_HALF_UP);
                superiorMerchantProfitsRate = agency.getUnionpayLargeMerchantProfitsRate().setScale(5, BigDecimal.ROUND_HALF_UP);
                merchantCommissionRate = merchant.getUnionpayLargeMerchantCommissionRate().setScale(5, BigDecimal.ROUND_HALF_UP);
                if (superiorMerchantProfitsRate.compareTo(BigDecimal.ZERO) != 0)
                    return ResultModel.commonError("上级商户分润率不为0, 创建失败");
                break;
            }
        }

        BigDecimal agencyCommissionRate = BigDecimalUtil.subtract(agencyTotalCommissionRate, merchantCommissionRate);
        BigDecimal mchTotalRate = BigDecimalUtil.subtract(totalRate, merchantCommissionRate);
        // Same checks as createDayOrderNew: the four parts must add up to the total, the total
        // must be positive, and the merchant commission may not exceed the agency total.
        if (!BigDecimalUtil.isEqual(totalRate, lpCostRate.add(payCompanyCommissionRate).add(agencyTotalCommissionRate).add(superiorMerchantProfitsRate)))
            return ResultModel.commonError("费率不一致, 创建订单失败");

        if (totalRate.compareTo(BigDecimal.ZERO) <= 0)
            return ResultModel.commonError("总费率不能小于等于0");

        if (merchantCommissionRate.compareTo(agencyTotalCommissionRate) > 0) {
            return ResultModel.commonError("费率不一致, 创建订单失败");
        }

        // 支付公司的支付金额
        BigDecimal netMoney = BigDecimalUtil.multiply(realMoney, (BigDecimalUtil.subtract(BigDecimal.ONE, totalRate))).setScale(2, BigDecimal.ROUND_HALF_UP);

        // 商户实际收款
        BigDecimal mchMoney = BigDecimalUtil.multiply(realMoney, (BigDecimalUtil.subtract(BigDecimal.ONE, mchTotalRate))).setScale(2, BigDecimal.ROUND_HALF_UP);

        // With the example rates, the fees are 0.30 cost, 0.15 agency and 0.05 merchant, and the
        // pay company gets 100.00 − 99.45 − 0.30 − 0.15 − 0 = 0.10.
        order.setLpCostRate(lpCostRate);
        order.setLpCostFee(BigDecimalUtil.multiply(realMoney, lpCostRate).setScale(2, BigDecimal.ROUND_HALF_UP));
        order.setAgencyCommissionRate(agencyCommissionRate);
        order.setAgencyCommissionFee(BigDecimalUtil.multiply(realMoney, agencyCommissionRate).setScale(2, BigDecimal.ROUND_HALF_UP));
        order.setSuperiorMerchantProfitsRate(superiorMerchantProfitsRate);
        order.setSuperiorMerchantProfitsFee(BigDecimalUtil.multiply(realMoney, superiorMerchantProfitsRate).setScale(2, BigDecimal.ROUND_HALF_UP));
        order.setMerchantCommissionRate(merchantCommissionRate);
        order.setMerchantCommissionFee(BigDecimalUtil.multiply(realMoney, merchantCommissionRate).setScale(2, BigDecimal.ROUND_HALF_UP));
        order.setPayCompanyCommissionRate(payCompanyCommissionRate);
        //  单独计算公式: 支付公司分成 = 订单总金额 - 商户收款 - 通道手续费 - 代理分成 - 上级商户分润
        order.setPayCompanyCommissionFee(realMoney.subtract(mchMoney).subtract(order.getLpCostFee())
            .subtract(order.getAgencyCommissionFee())
            .subtract(order.getSuperiorMerchantProfitsFee())
            .setScale(2, BigDecimal.ROUND_HALF_UP));
        order.setRealMoney(realMoney);
        order.setNetMoney(netMoney);
        order.setMchMoney(mchMoney);

        // The returned order is unsaved.
        return ResultModel.success(order);
    }
}
