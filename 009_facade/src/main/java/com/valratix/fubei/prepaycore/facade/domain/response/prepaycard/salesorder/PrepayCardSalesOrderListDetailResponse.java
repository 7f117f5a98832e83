/*
 * Serializable data holder describing one sales order in a list: its number, customer and issuing
 * organisation, source and status given both as integer codes and as display text, the card
 * totals, the creation and delivery times, and a phone-binding flag. Lombok's @Data supplies the
 * accessors, equals and hashCode, and the hand-written toString below takes the place of Lombok's.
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
public class PrepayCardSalesOrderListDetailResponse implements Serializable {

    /**
     * The fixed value keeps serialized instances compatible across rebuilds. Changing it makes
     * previously serialized objects fail to deserialize.
     */
    private static final long serialVersionUID = -8083673771522747087L;

    /** 售卖单编号 */
    private String salesOrderNo;

    /** 订单来源 */
    private Integer orderSource;

    /** 订单来源中文 */
    private String orderSourceDesc;

    /** 客户名称 */
    private String customerName;

    /** 发行机构 */
    private String publishOrgName;

    /** 售卖卡信息 */
    private List<String> salesCardInfo;


    /** 售卖卡总金额 */
    private BigDecimal totalCardAmount;

    /** 售卖卡总价格 */
    private BigDecimal totalCardPrice;

    /** 售卖卡总数量 */
    private Integer totalCardNumber;

    /** 订单状态 */
    private Integer orderStatus;

    /** 订单状态中文 */
    private String orderStatusDesc;

    /** 下单创建时间 */
    private Date createTime;

    /** 发货时间 */
    private Date deliveryTime;

    /** 是否绑定手机号 */
    private Integer isBindPhone;

    @Override
    public String toString() {
        // Reflection lists every instance field as simple class name followed by name=value pairs
        // in brackets. Static fields such as serialVersionUID are left out, and null fields print
        // as <null>.
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
