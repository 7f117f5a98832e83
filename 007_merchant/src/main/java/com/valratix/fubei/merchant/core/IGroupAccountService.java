package com.valratix.fubei.merchant.core;

import com.valratix.fubei.merchant.model.GroupAccount;

/**
 * Looks up a group account by token and group type.
 */
public interface IGroupAccountService {

    /**
     * Both the token and the group type are Strings.
     */
    public GroupAccount getGroupAccountByToken(String token,String type);
	
}
