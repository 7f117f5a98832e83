/*
 * Builds query criteria for restaurant_booking_order rows by chaining Criteria methods. Each
 * method adds one condition and returns the same Criteria. Paging bounds are kept as strings.
 */
package com.valratix.fubei.merchant.model;

public class RestaurantBookingOrderExample extends BaseExample<RestaurantBookingOrderExample.Criteria> {
    private String firstResult;

    private String maxResults;

    public String getFirstResult() {
        return firstResult;
    }

    public void setFirstResult(String firstResult) {
        this.firstResult = firstResult;
    }

    public String getMaxResults() {
        return maxResults;
    }

    public void setMaxResults(String maxResults) {
        this.maxResults = maxResults;
    }

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    /**
     * Each method passes a SQL fragment, its value and a property name to addCriterion from
     * BaseCriteria.
     */
    public static class Criteria extends BaseExample.BaseCriteria {
        public Criteria andTokenEqualTo(String value) {
            addCriterion("token =", value, "token");
            return this;
        }

        public Criteria andOrderStatusEqualTo(Integer value) {
            addCriterion("order_status =", value, "orderStatus");
            return this;
        }

        public Criteria andPayStatusEqualTo(Integer value) {
            addCriterion("pay_status =", value, "payStatus");
            return this;
        }

        /** finished: dealt with (order_status 1) and paid (pay_status 1) */
        public Criteria andFinished(Boolean value) {
            // Compares the truth of the paired condition with value. For example, order_status 1
            // with pay_status 0 gives false, so that row matches andFinished(false).
            addCriterion("(order_status = 1 and pay_status = 1) =", value, "finished");
            return this;
        }
    }
}
