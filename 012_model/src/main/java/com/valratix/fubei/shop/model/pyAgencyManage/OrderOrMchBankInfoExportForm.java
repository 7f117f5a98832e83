/*
 * Selects an export range for one pay company, and the start date, end date and company id are all
 * required.
 */
package com.valratix.fubei.shop.model.pyAgencyManage;

import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.NotBlank;

/**
 * The dates are checked only for presence. A missing date fails with its own message, and the two
 * dates are not compared with each other here.
 */
public class OrderOrMchBankInfoExportForm {

    /**
     *开始日期
     */
    @NotNull(message = "没有选择开始的时间,请选择导出开始时间")
    private Integer startDate;

    /**
     *结束日期
     */
    @NotNull(message = "没有选择结束的时间，请选择导出结束时间")
    private Integer endDate;

    @NotBlank
    private String payCompanyId;


    public Integer getStartDate() {
        return startDate;
    }

    public void setStartDate(Integer startDate) {
        this.startDate = startDate;
    }

    public Integer getEndDate() {
        return endDate;
    }

    public void setEndDate(Integer endDate) {
        this.endDate = endDate;
    }

    public String getPayCompanyId() {
        return payCompanyId;
    }

    public void setPayCompanyId(String payCompanyId) {
        this.payCompanyId = payCompanyId;
    }
}
