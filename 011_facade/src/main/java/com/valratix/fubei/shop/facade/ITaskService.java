package com.valratix.fubei.shop.facade;

/**
 * Scheduled jobs; the date and time parts are passed as separate numbers.
 */
public interface ITaskService {
    /**
     * 计算商家昨日交易额
     *
     * @param createDay
     * @param mod
     * @param remainder
     */
    void computeMchDayOrder(Integer createDay, Integer mod, Integer remainder);

    /**
     * 计算代理商昨日交易额
     *
     * @param createDay
     * @param mod
     * @param remainder
     */
    void computeAgencyDayOrder(Integer createDay, Integer mod, Integer remainder);

    /**
     *
     * @param createDay
     * @param mod
     * @param remainder
     * @param page
     * @param pageSize
     */
    void checkWithdrawStatus(Integer createDay, Integer mod, Integer remainder, Integer page, Integer pageSize);

    /**
     *
     * @param createDay
     * @param mod
     * @param remainder
     * @param page
     * @param pageSize
     */
    void checkAgencyWithdrawStatus(Integer createDay, Integer mod, Integer remainder, Integer page, Integer pageSize);

    /**
     * 轮询营销宝提现线上线下
     *
     * @param createDay
     * @param mod
     * @param remainder
     * @param page
     * @param pageSize
     */
    void checkUnionWithdrawStatus(Integer createDay, Integer mod, Integer remainder, Integer page, Integer pageSize);


    /**
     *
     * @param createDay
     * @param mod
     * @param remainder
     * @param page
     * @param pageSize
     */
    void checkUnionEasypayStatus(Integer createDay, Integer mod, Integer remainder, Integer page, Integer pageSize);

    /**
     *
     * @param pageSize
     */
    void checkUnionEasypayAgencyMoney(Integer pageSize);
}
