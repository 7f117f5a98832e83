/*
 * Builds filter conditions for user queries. createCriteriaInternal returns a fresh, empty
 * Criteria, and each method adds one equality condition and returns itself for chaining.
 */
package com.valratix.fubei.merchant.model;

public class UsersExample extends BaseExample<UsersExample.Criteria> {
    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.BaseCriteria {
        public Criteria andUsernameEqualTo(String value) {
            addCriterion("username =", value, "username");
            return this;
        }

        public Criteria andIdEqualTo(Integer value) {
            addCriterion("id =", value, "id");
            return this;
        }

        public Criteria andParentIdEqualTo(Integer value) {
            // The column and the property differ here: the condition uses parent_id, while the
            // last argument names the bean property parentId.
            addCriterion("parent_id =", value, "parentId");
            return this;
        }
    }
}
