/*
 * Reads role rows through UsersRoleMapper and answers questions about them. getRoleType loads a
 * role by primary key and yields its roleType, which isStoreManager and isCashier compare with 1
 * and 2; the list and map lookups filter roles by token and type.
 */
package com.valratix.fubei.merchant.core.impl;

import com.valratix.fubei.merchant.core.IUsersRoleService;
import com.valratix.fubei.merchant.mappers.UsersRoleMapper;
import com.valratix.fubei.merchant.model.UsersRole;
import com.valratix.fubei.merchant.model.UsersRoleExample;

import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class UsersRoleService implements IUsersRoleService{

    @Resource
    private UsersRoleMapper usersRoleMapper;

    @Override
    public int getRoleType(int roleId) {
        UsersRole userRoleById = getUserRoleById(roleId);
        // Returns -1 when no role has this id, so both isStoreManager and isCashier answer false
        // for a missing role.
        return userRoleById == null ? -1 : userRoleById.getRoleType().intValue();
    }

    @Override
    public boolean isStoreManager(int roleId) {
	    return getRoleType(roleId) == 1;
    }

    @Override
    public boolean isCashier(int roleId) {
	    return getRoleType(roleId) == 2;
    }

    @Override
    public boolean isAdministor(int roleId) {
	    // Compares the role id itself with 0 without loading any row, unlike the role-type checks
	    // above.
	    return roleId == 0;
    }

    @Override
    public UsersRole getUserRoleById(int roleId) {
        return usersRoleMapper.selectByPrimaryKey(roleId);
    }

    @Override
    public List<UsersRole> getUsersRoleListByTokenAndRoleType(String token, Byte roleType) {
        UsersRoleExample usersRoleExample = new UsersRoleExample();
        UsersRoleExample.Criteria createCriteria = usersRoleExample.createCriteria();
        // Both conditions are joined with AND, so a role must match the token and the roleType.
        createCriteria.andTokenEqualTo(token).andRoleTypeEqualTo(roleType);

        return usersRoleMapper.selectByExample(usersRoleExample);
    }

    @Override
    public String getRoleNameById(int roleId) {
        UsersRole userRoleById = getUserRoleById(roleId);
        // Null when no role row exists for the id.
        return userRoleById==null ? null : userRoleById.getRoleName();
    }

    @Override
    public List<HashMap<String,Object>> getRoleIdAndRoleNameByTokenAndType(String type,String token){
        HashMap<String, Object> params = new HashMap<>();
        params.put("token",token);
        params.put("type",type);


        return usersRoleMapper.getRoleIdAndRoleNameByTokenAndType(params);
    }

    @Override
    public HashMap<String, Object> getRoleIdAndRoleNameById(Integer id) {

        return usersRoleMapper.getRoleIdAndRoleNameById(id);
    }

    @Override
    public String getPowerById(Integer id) {
        return usersRoleMapper.getPowerById(id);
    }

}
