/*
 * Builds equality criteria on token and id for Group queries. createCriteriaInternal gives
 * BaseExample a new Criteria, and each method appends one condition and returns that Criteria.
 */
package com.valratix.fubei.merchant.model;

public class GroupExample extends BaseExample<GroupExample.Criteria> {
    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria {
        public Criteria andTokenEqualTo(String value) {
            addCriterion("token =", value, "token");
            return this;
        }

        public Criteria andIdEqualTo(Integer value) {
            addCriterion("id =", value, "id");
            return this;
        }
    }
}
