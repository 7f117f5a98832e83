/*
 * Carries the request parameters for this query, and constrains only the paying company id.
 */
package com.valratix.fubei.shop.model.from;

import lombok.Getter;
import lombok.Setter;

import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotBlank;

/**
 * 未提现余额查询和可提现列表 from
 */
public class WithdrawListFrom {
    /**
     * Must be non-blank and at most 28 characters long, while the other fields accept null.
     */
    @NotBlank
    @Length(max = 28)
    @Getter
    @Setter
    private String payCompanyId;

    @Getter
    @Setter
    private String merchantId;

    @Getter
    @Setter
    private String openid;
    /**
     * 查询天数
     */
    @Getter
    @Setter
    private Integer searchDay;

    @Getter
    @Setter
    private String agencyId;

    @Getter
    @Setter
    private Integer platformType;
}
