/*
 * Filters a search over agency daily data for one pay company. The company id is required, while
 * the agency name, remitted flag and statistics date are optional and unchecked.
 */
package com.valratix.fubei.shop.model.pyAgencyManage;

import org.hibernate.validator.constraints.NotBlank;

public class FbsAgencySearchDayDataFrom {

    /**
     * NotBlank rejects null, empty and whitespace-only values.
     */
    @NotBlank
    private String payCompanyId;

    /**
     *代理商名称
     */
    private String agencyName;

    /**
     *是否已打款
     */
    private Integer isRemitted;

    /**
     * 统计日期
     */
    private Integer statisticsDate;


    public String getPayCompanyId() {
        return payCompanyId;
    }

    public void setPayCompanyId(String payCompanyId) {
        this.payCompanyId = payCompanyId;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    /**
     * isRemitted and statisticsDate are Integer objects, so either may be null when it is not
     * sent.
     */
    public Integer getIsRemitted() {
        return isRemitted;
    }

    public void setIsRemitted(Integer isRemitted) {
        this.isRemitted = isRemitted;
    }

    public Integer getStatisticsDate() {
        return statisticsDate;
    }

    public void setStatisticsDate(Integer statisticsDate) {
        this.statisticsDate = statisticsDate;
    }
}
