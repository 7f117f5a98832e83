/*
 * A criteria builder with one filter, equality on order_id, for selecting records by orderId; the
 * method returns its Criteria so calls can chain.
 */
package com.valratix.fubei.merchant.model;

public class GroupOrderGoodsExample extends BaseExample<GroupOrderGoodsExample.Criteria> {
    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria {
        public Criteria andOrderIdEqualTo(Integer value) {
            addCriterion("order_id =", value, "orderId");
            return this;
        }
    }
}
