/*
 * Serializable response holding a benefits id and integral count, with accessors, equals, hashCode
 * and toString generated by Lombok.
 */
package com.valratix.fubei.membercore.facade.domain.response;

import lombok.Data;

import java.io.Serializable;

/**
 * 返回权益信息response
 */
@Data
public class PayBenefitsGetResponse implements Serializable {
	/**
	 * Changing this value makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1563070386204856796L;

	/**
	 * 权益id
	 */
	private String payBenefitsId;
	/**
	 * 积分数量
	 */
	private Integer integralNum;
}
