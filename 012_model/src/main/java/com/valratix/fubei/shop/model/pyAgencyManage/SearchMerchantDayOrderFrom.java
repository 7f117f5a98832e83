/*
 * Asks for one merchant's orders on one statistics date, and both the merchant id and the date are
 * required.
 */
package com.valratix.fubei.shop.model.pyAgencyManage;

import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.NotBlank;

public class SearchMerchantDayOrderFrom {

    /**
     *商户Id
     */
    @NotBlank
    private String merchantId;

    /**
     * 统计时间
     */
    @NotNull
    private Integer statisticsDate;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    /**
     * NotNull accepts any Integer, so the date's digit count and format are not checked here.
     */
    public Integer getStatisticsDate() {
        return statisticsDate;
    }

    public void setStatisticsDate(Integer statisticsDate) {
        this.statisticsDate = statisticsDate;
    }
}
