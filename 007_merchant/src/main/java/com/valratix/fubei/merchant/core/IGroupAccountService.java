package com.valratix.fubei.merchant.core;

import com.valratix.fubei.merchant.model.GroupAccount;

/**
 * Looks up a group account by group id and token.
 */
public interface IGroupAccountService {

    /**
     * Both the group id and the token are Strings.
     */
    public GroupAccount getGroupAccountByToken(String token,String type);
	
}
