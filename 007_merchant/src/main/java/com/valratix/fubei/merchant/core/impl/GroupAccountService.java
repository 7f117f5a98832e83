/*
 * Looks up one active group account for a token and a group type. It filters on token, group type
 * and a status of 1 through a mapper example query, and returns the first matching row or null.
 */
package com.valratix.fubei.merchant.core.impl;

import com.valratix.fubei.merchant.commons.CommonUtils;
import com.valratix.fubei.merchant.core.IGroupAccountService;
import com.valratix.fubei.merchant.mappers.GroupAccountMapper;
import com.valratix.fubei.merchant.model.GroupAccount;
import com.valratix.fubei.merchant.model.GroupAccountExample;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class GroupAccountService implements IGroupAccountService{

    @Resource
    private GroupAccountMapper groupAccountMapper;


    @Override
    public GroupAccount getGroupAccountByToken(String token, String type) {
        GroupAccountExample groupAccountExample = new GroupAccountExample();
        GroupAccountExample.Criteria criteria = groupAccountExample.createCriteria();
        
        // The type string is parsed with new Byte, so a non-numeric or out-of-range value throws
        // NumberFormatException before any query runs.
        criteria.andTokenEqualTo(token).andGroupTypeEqualTo(new Byte(type)).andIsStatusEqualTo(new Byte("1"));
        List<GroupAccount> groupAccounts = groupAccountMapper.selectByExample(groupAccountExample);
        if(CommonUtils.isNotEmpty(groupAccounts)){
            // Only the first of possibly several matches is used, in whatever order the mapper
            // returns rows.
            GroupAccount groupAccount =groupAccounts.get(0);
            if(CommonUtils.isNotEmpty(groupAccount)){
                return groupAccount;
            }
        }
        // Reached both when no row matches and when the first element is empty, so callers must
        // handle null.
        return null;
    }

}
