/*
 * Filters merchant daily data under one service-provider agency. The agency id is required, while
 * the merchant name and statistics date are optional.
 */
package com.valratix.fubei.shop.model.pyAgencyManage;

import java.io.Serializable;

import org.hibernate.validator.constraints.NotBlank;

/**
 * Because the class is Serializable, every field must stay a serializable type, and the current
 * String and Integer fields are.
 */
public class SearchFbsMerchantDayDataFrom  implements Serializable {

    /**
     * 服务商代理id
     */
    @NotBlank
    private String agencyId;

    /**
     *商户名称
     */
    private String merchantName;

    /**
     * 统计日期
     */
    private Integer statisticsDate;

    public String getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public Integer getStatisticsDate() {
        return statisticsDate;
    }

    public void setStatisticsDate(Integer statisticsDate) {
        this.statisticsDate = statisticsDate;
    }
}
