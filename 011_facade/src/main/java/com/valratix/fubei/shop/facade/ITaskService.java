package com.valratix.fubei.shop.facade;

/**
 * Scheduled jobs; the date and time parts are passed as separate numbers.
 */
public interface ITaskService {
    /**
     * 计算商家昨日交易额
     *
     * @param year
     * @param month
     * @param day
     */
    void computeMchDayOrder(Integer year, Integer month, Integer day);

    /**
     * 计算代理商昨日交易额
     *
     * @param year
     * @param month
     * @param day
     */
    void computeAgencyDayOrder(Integer year, Integer month, Integer day);

    /**
     *
     * @param year
     * @param month
     * @param day
     * @param hour
     * @param minute
     */
    void checkWithdrawStatus(Integer year, Integer month, Integer day, Integer hour, Integer minute);

    /**
     *
     * @param year
     * @param month
     * @param day
     * @param hour
     * @param minute
     */
    void checkAgencyWithdrawStatus(Integer year, Integer month, Integer day, Integer hour, Integer minute);

    /**
     * 轮询营销宝提现线上线下
     *
     * @param year
     * @param month
     * @param day
     * @param hour
     * @param minute
     */
    void checkUnionWithdrawStatus(Integer year, Integer month, Integer day, Integer hour, Integer minute);


    /**
     *
     * @param year
     * @param month
     * @param day
     * @param hour
     * @param minute
     */
    void checkUnionEasypayStatus(Integer year, Integer month, Integer day, Integer hour, Integer minute);

    /**
     *
     * @param date
     */
    void checkUnionEasypayAgencyMoney(Integer date);
}
