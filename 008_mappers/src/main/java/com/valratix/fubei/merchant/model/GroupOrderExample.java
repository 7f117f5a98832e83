package com.valratix.fubei.merchant.model;

import java.util.List;

/**
 * A criteria builder for group-order queries, with Integer paging values. The Criteria methods add
 * equality, IN, NOT IN or LIKE conditions through addCriterion, passing an SQL fragment, the value
 * and the property name. Each returns the same Criteria so calls chain, for example
 * andTokenEqualTo(t).andOrderStatusIn(list).
 */
public class GroupOrderExample extends BaseExample<GroupOrderExample.Criteria> {
    /**
     * These paging values are Integers, unlike the String ones in GroupCancelExample, and this
     * class does not check them.
     */
    private Integer firstResult;

    private Integer maxResults;

    public Integer getFirstResult() {
        return firstResult;
    }

    public void setFirstResult(Integer firstResult) {
        this.firstResult = firstResult;
    }

    public Integer getMaxResults() {
        return maxResults;
    }

    public void setMaxResults(Integer maxResults) {
        this.maxResults = maxResults;
    }

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria {
        public Criteria andTokenEqualTo(String value) {
            addCriterion("token =", value, "token");
            return this;
        }

        /**
         * Passes the list itself as the value for the IN condition; andOrderStatusNotIn does the
         * same for the opposite test.
         */
        public Criteria andOrderStatusIn(List<Integer> values) {
            addCriterion("order_status in", values, "orderStatus");
            return this;
        }

        public Criteria andOrderStatusNotIn(List<Integer> values) {
            addCriterion("order_status not in", values, "orderStatus");
            return this;
        }

        public Criteria andPayStatusEqualTo(Integer value) {
            addCriterion("pay_status =", value, "payStatus");
            return this;
        }

        public Criteria andOrderStatusEqualTo(Integer value) {
            addCriterion("order_status =", value, "orderStatus");
            return this;
        }

        /**
         * The value is passed as it is, so callers add any % wildcards themselves, for example
         * "%abc%" to match anywhere in the field.
         */
        public Criteria andMobilephoneLike(String value) {
            addCriterion("mobilephone like", value, "mobilephone");
            return this;
        }

        public Criteria andFullnameLike(String value) {
            addCriterion("fullname like", value, "fullname");
            return this;
        }

        public Criteria andOrderSnLike(String value) {
            addCriterion("order_sn like", value, "orderSn");
            return this;
        }

        public Criteria andOrderIdEqualTo(Integer value) {
            addCriterion("order_id =", value, "orderId");
            return this;
        }
    }
}
