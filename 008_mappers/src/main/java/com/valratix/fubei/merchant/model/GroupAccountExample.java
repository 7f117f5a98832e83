/*
 * A query-criteria builder for group accounts. createCriteriaInternal supplies a fresh Criteria to
 * BaseExample, and each and* method adds one equality condition and returns the same Criteria for
 * chaining.
 */
package com.valratix.fubei.merchant.model;

public class GroupAccountExample extends BaseExample<GroupAccountExample.Criteria> {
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
         * Takes a Byte, which matches the type of GroupAccount.groupType.
         */
        public Criteria andGroupTypeEqualTo(Byte value) {
            addCriterion("group_type =", value, "groupType");
            return this;
        }

        public Criteria andIsStatusEqualTo(Byte value) {
            addCriterion("is_status =", value, "isStatus");
            return this;
        }
    }
}
