/*
 * Describes one prepaid card sales order: source and status codes with their text, times,
 * contacts, the per-SPU card list, totals across all cards, and lists of document links. It has no
 * logic of its own, so it only carries data, and Lombok supplies accessors, equality and a
 * no-argument constructor.
 */
package com.valratix.fubei.prepaycore.facade.domain.response.prepaycard.salesorder;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

@Data
public class PrepayCardSalesOrderDetailResponse implements Serializable {

    /**
     * This fixed id keeps serialized instances compatible across recompiles.
     */
    private static final long serialVersionUID = 5346442919194001965L;

    /**
     * 销售订单号
     */
    private String salesOrderNo;

    /**
     * 订单来源
     */
    private Integer orderSource;

    /**
     * 订单来源code说明
     */
    private String orderSourceDesc;

    /**
     * 订单状态
     */
    private Integer orderStatus;

    /**
     * 订单状态code说明
     */
    private String orderStatusDesc;

    /**
     * 订单创建时间
     */
    private Date createTime;

    /**
     * 发货时间
     */
    private Date deliveryTime;

    /**
     * 下单人员
     */
    private String operateName;


    /**
     * 购买商户
     */
    private String customerName;

    /**
     * 联系地址
     */
    private String contactAddress;

    /**
     * 经办人
     */
    private String handlerName;

    /**
     * 联系手机号
     */
    private String contactPhone;

    /**
     * 联系邮箱
     */
    private String contactEmail;


    /**
     * 销售卡SPU列表
     */
    private List<PrepayCardSalesOrderSpuResponse> cardSpuList;


    /**
     * 总申请卡数量
     */
    private Integer totalCardNumber;

    /**
     * 总申请卡剩余余额
     */
    private BigDecimal totalCardAmount;

    /**
     * 总申请卡售价
     */
    private BigDecimal totalCardPrice;

    /**
     * 回执单号
     */
    private String receiptOrder;

    /**
     * 发票pdf
     */
    private List<String> invoiceUrl;

    /**
     * 合同pdf
     */
    private List<String> contractUrl;

    /**
     * 回执单pdf
     */
    private List<String> receiptUrl;

    @Override
    public String toString() {
        // Elements of cardSpuList print through their own toString inside this output.
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

}
