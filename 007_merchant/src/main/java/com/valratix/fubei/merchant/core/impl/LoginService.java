/*
 * Checks access tokens against stored login rows and removes a user's logins. checkLogin answers
 * with a map whose "result" is 200 plus the "login" entry on a match, or -100 otherwise.
 * deleteLogin counts the uid's rows before deleting them.
 */
package com.valratix.fubei.merchant.core.impl;

import com.valratix.fubei.merchant.commons.CommonUtils;
import com.valratix.fubei.merchant.core.ILoginService;
import com.valratix.fubei.merchant.mappers.LoginMapper;
import com.valratix.fubei.merchant.model.Login;
import com.valratix.fubei.merchant.model.LoginExample;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class LoginService implements ILoginService{

    @Resource
    private LoginMapper loginMapper;
    
    
    @Override
    public Map<String, Object> checkLogin(String accessToken, Byte type) {
        
        Map<String,Object> returnMap = new HashMap<String, Object>();
        // The -100 default stays unless a matching login is found, so callers tell success apart
        // by the 200 value.
        returnMap.put("result", -100);
        
        LoginExample loginExample = new  LoginExample();
        LoginExample.Criteria criteria=  loginExample.createCriteria();
        // The token and the platform type must both match; a right token under another platform
        // type yields -100.
        criteria.andAccessTokenEqualTo(accessToken).andPlatformTypeEqualTo(type);
        List<Login> loginList =loginMapper.selectByExample(loginExample);
        if(CommonUtils.isNotEmpty(loginList)){
            Login login =loginList.get(0);
            if(CommonUtils.isNotEmpty(login)){
                returnMap.put("result", 200);
                returnMap.put("login", login);
                return returnMap;
            }
        }
        return returnMap;
    }

    @Override
    public int deleteLogin(Integer uid) {
        LoginExample example = new LoginExample();
        example.or().andUidEqualTo(uid);
        // The count check skips the delete when the uid has no rows.
        int count = loginMapper.countByExample(example);
        if(count>0){
            return loginMapper.deleteByExample(example);
        }
        // Returns 1 when nothing existed to delete, so a caller checking for a positive result
        // treats a missing login as a successful delete.
        return 1;
    }

}
