/*
 * Carries the data for saving a prepaid card sales order. It holds the selling org, the operator,
 * customer contact details, lists of receipt, invoice and contract attachments, and order-level
 * card count, face-value and price totals. It also holds a list of SPU entries, and each entry
 * carries its own SKU lines. Lombok generates the accessors, and its equals/hashCode also compare
 * the fields inherited from PrepayCardAccountRequest. Nothing here checks that the order totals
 * match the nested lines.
 */
package com.valratix.fubei.prepaycore.facade.domain.request.prepaycard.salesorder;

import com.valratix.fubei.prepaycore.facade.domain.request.PrepayCardAccountRequest;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * @Description：保存预付卡销售订单 Request
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PrepayCardSalesOrderSaveRequest extends PrepayCardAccountRequest implements Serializable {

    /**
     * A fixed id keeps serialized instances readable after rebuilds, as long as field changes stay
     * compatible.
     */
    private static final long serialVersionUID = 5270146854409536553L;

    /**
     * 售卡机构号
     */
    private String orgId;

    /**
     * 操作人id
     */
    private String operateId;

    /**
     * 操作人姓名
     */
    private String operateName;

    /**
     * 销售订单来源
     */
    private Integer orderSource;

    /**
     * 客户id
     */
    private Integer customerId;

    /**
     * 客户名称
     */
    private String customerName;

    /**
     * 联系地址
     */
    private String contactAddress;

    /**
     * 经办人姓名
     */
    private String handlerName;

    /**
     * 经办人手机号
     */
    private String contactPhone;

    /**
     * 联系邮箱
     */
    private String contactEmail;

    /**
     * 回款单号
     */
    private String receiptOrder;

    /**
     * 回款凭证
     */
    private List<String> receiptUrl;

    /**
     * 发票
     */
    private List<String> invoiceUrl;

    /**
     * 合同
     */
    private List<String> contractUrl;

    /**
     * 总售卡数量
     */
    private Integer totalCardNumber;

    /**
     * 总售卡标的
     */
    private BigDecimal totalCardAmount;

    /**
     * 总售卡价格
     */
    private BigDecimal totalCardPrice;

    /**
     * 销售订单商品list
     */
    private List<PrepayCardSalesOrderSpuRequest> cardSpuList;

    @Override
    public String toString() {
        // Reflection includes inherited fields and prints ClassName[field=value,...]. Nested SPU
        // and SKU lines print through their own toString in the same style.
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

}
