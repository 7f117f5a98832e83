/*
 * Request parameters for the standard payment call: order amounts, merchant, store and cashier
 * ids, payer identity, device, callback, coupons, risk-control and settlement details. It extends
 * PayPlugBaseRequest, and Lombok generates getters, setters and an equals/hashCode that also
 * compares the superclass fields. Both discount amounts start at BigDecimal.ZERO, so an unset
 * discount reads as zero rather than null, while every other field stays null until set.
 */
package com.valratix.fubei.prepaycore.facade.domain.request.payplug;

import com.valratix.fubei.prepaycore.facade.domain.request.voucher.AlipayVoucherRequest;

import java.math.BigDecimal;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 标准交易支付接口 请求参数
 */
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class PayPlugIntegratePayRequest extends PayPlugBaseRequest {

    /**
     * Fixed identifier for Java serialization; changing it makes instances serialized under the
     * old value fail to deserialize.
     */
    private static final long serialVersionUID = 7036832995267142272L;

    //支付场景
    private String scene;

    //预支付单号
    private String orderSn;

    //商户订单号
    private String merchantOrderSn;

    //原价
    private BigDecimal originalPrice;

    //订单价格
    private BigDecimal orderPrice;

    //订单优惠金额
    private BigDecimal discountPrice = BigDecimal.ZERO;

    //外部优惠金额
    private BigDecimal outDiscountPrice = BigDecimal.ZERO;

    //商户id
    private Integer merchantId;

    //门店id
    private Integer storeId;

    //收银员id
    private Integer cashierId;

    //用户id
    private String userId;

    //付呗用户标识
    private String fubeiUnionId;

    //终端设备IP
    private String spbillCreateIp;

    //支付方式
    private String payMethod;

    //二维码链接
    private String qrCodeUrl;

    //设备号
    private String deviceNo;

    //备注
    private String remark;

    //分账
    private Integer royalty;

    //商品描述
    private String body;

    //交易超时时间
    private Integer orderTimeoutExpress;

    //透传字段
    private String payplugAttach;

    //回调地址
    private String payplugCallBackUrl;

    //子钱包id
    private Long subWalletId;

    //手机号
    private String phone;

    //支付时候卡券点集合
    private List<PayPlugPrepayCardRequest> prepayCardList;

    //扩展字段
    private PayPlugExtInfoRequest extInfo;

    //商品标记
    private String goodsTag;

    //商品详情
    private String detail;

    //券数量
    private Integer couponQuantity;

    //对应券信息
    private List<PayPlugCouponRequest> couponList;

    //---------------付金通付呗接口需要新增字段----------//
    //appId
    private String appId;
    //子公众号支付用
    private String subAppId;
    //付金通的付呗用户标识不能用fubeiUnionId
    private String unionId;
    //购买券码详情
    private String buyCouponDetail;
    //补贴金额
    private BigDecimal subsidyFee;

    //同种订单是否确认标识
    private Integer confirmSameOrder;

    /**
     * Nested risk-control details, kept apart from extInfo and left null unless the caller sets
     * them.
     */
    private PayPlugRiskControlExtInfoRequest riskControlExtInfo;

    /**
     * 延迟结算类型
     */
    private Integer delayedSettleType;

    /**
     * 补贴账户
     */
    private String subsidyAccount;

    /**
     * 商品信息
     */
    private String goodsInfo;

    /**
     * 是否存在核销数据
     */
    private Integer existWriteoffData;

    /**
     * 点数
     */
    private Long point;

    /**
     * 支付宝券信息
     */
    private AlipayVoucherRequest alipayVoucher;

    /**
     * 分账信息
     */
    private String sharingInfo;

    /**
     * Prints fields by reflection, so new fields show up without editing this method.
     */
    @Override
    public String toString() {
        // Short-prefix style gives output like PayPlugIntegratePayRequest[scene=...,orderSn=...],
        // with null fields shown as <null>. Static and transient fields are skipped, and inherited
        // fields are printed too, which also puts values such as phone into the output.
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
