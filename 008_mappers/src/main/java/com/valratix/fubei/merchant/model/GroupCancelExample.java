/*
 * A criteria builder for group-cancel queries that also carries two paging values. Its only
 * Criteria method adds an equality filter on uid and returns itself for chaining.
 */
package com.valratix.fubei.merchant.model;

public class GroupCancelExample extends BaseExample<GroupCancelExample.Criteria> {
    /**
     * The paging values are Strings here, whereas GroupOrderExample uses Integers; this class
     * stores them without parsing.
     */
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

    public static class Criteria extends BaseExample.BaseCriteria {
        public Criteria andUidEqualTo(Integer value) {
            addCriterion("uid =", value, "uid");
            return this;
        }
    }
}
