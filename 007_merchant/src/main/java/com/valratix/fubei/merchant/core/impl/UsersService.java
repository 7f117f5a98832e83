/*
 * Handles user accounts in the users table: creating cashiers, reading users and their roles,
 * resolving store lists and updating single fields. Role checks load the user, take its roleId and
 * hand it to UsersRoleService; store lookups read the user's comma-separated storeId string and
 * pass it to the stores service. getCashierByStoreId builds per-store cashier listings with income
 * totals from the cashiers service and store names from the stores service.
 */
package com.valratix.fubei.merchant.core.impl;

import com.valratix.fubei.merchant.commons.CommonUtils;
import com.valratix.fubei.merchant.commons.FubeiUtils;
import com.valratix.fubei.merchant.commons.MD5;
import com.valratix.fubei.merchant.core.ICashiersService;
import com.valratix.fubei.merchant.core.IStoresService;
import com.valratix.fubei.merchant.core.IUsersService;
import com.valratix.fubei.merchant.mappers.UsersMapper;
import com.valratix.fubei.merchant.model.Stores;
import com.valratix.fubei.merchant.model.Users;
import com.valratix.fubei.merchant.model.UsersExample;
import com.valratix.fubei.merchant.vo.CashiersVo;
import com.valratix.fubei.merchant.vo.StoresVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class UsersService implements IUsersService {

    @Resource
    private UsersMapper usersMapper;

    @Resource
    private UsersRoleService usersRoleService;
    @Resource
    private IStoresService storesService;
    @Resource
    private ICashiersService cashiersService;


    @Override
    public boolean addCashier(String userName, String password, String storeId, String realName,Integer uid,String ip,String roleId) {
        Users cashier = new Users();
        cashier.setUsername(userName);
        // Stores only the MD5 hash of the password; createtime holds the current time as a string.
        cashier.setPassword(MD5.MD5Encode(password));
        cashier.setStoreId(storeId);
        cashier.setCreatetime(FubeiUtils.getNowTime()+"");
        cashier.setRealName(realName);
        cashier.setCreateip(ip);
        cashier.setRoleId(new Integer(roleId));

        // uid is the store manager creating the cashier; when no such user exists the method
        // returns false before any insert.
        Users storeManager = usersMapper.selectByPrimaryKey(uid);

        if(CommonUtils.isEmpty(storeManager)){
            return false;
        }

        // The new cashier inherits belong, gid, viptime and industryId from the manager, starts
        // with status "1" and gets the manager's uid as parentId.
        cashier.setBelong(storeManager.getBelong());
        cashier.setGid(storeManager.getGid());
        cashier.setViptime(storeManager.getViptime());
        cashier.setIndustryId(storeManager.getIndustryId());
        cashier.setStatus("1");
        cashier.setParentId(uid);

        int insertSelective = usersMapper.insertSelective(cashier);
        // True only when insertSelective reports at least one inserted row.
        if(insertSelective>0){
            return true;
        }
        return false;
    }

    @Override
    public Users getUsersById(Integer id) {
        return usersMapper.selectByPrimaryKey(id);
    }

    @Override
    public Integer getRoleIdById(Integer id) {
        // A missing user makes getUsersById return null and this line throw a
        // NullPointerException; the role checks, getRoleNameById and getStoresIdByUid read the
        // user the same way.
        return getUsersById(id).getRoleId();
    }

    @Override
    public int getRoleTypeById(Integer id) {
        return usersRoleService.getRoleType(getRoleIdById(id));
    }

    //是否是店主
    @Override
    public boolean isStoreManager(Integer id) {
        return usersRoleService.isStoreManager(getUsersById(id).getRoleId());
    }

    //是否是收银员
    @Override
    public boolean isCashier(Integer id) {
        return usersRoleService.isCashier(getUsersById(id).getRoleId());
    }

    @Override
    public boolean isUniqueByUserName(String userName) {

        // True when no user has this user name, since getUsersByUserName then returns null.
        return CommonUtils.isEmpty(getUsersByUserName(userName));
    }

    @Override
    public Users getUsersByUserName(String userName) {
        UsersExample usersExample = new UsersExample();
        UsersExample.Criteria createCriteria = usersExample.createCriteria();
        createCriteria.andUsernameEqualTo(userName);
        List<Users> users = usersMapper.selectByExample(usersExample);
        // With several users of the same name, the first row returned wins.
        if(users.size()>0){
            return users.get(0);
        }

        return null;
    }

    @Override
    public String getStoresIdByUid(Integer id) {
        return getUsersById(id).getStoreId();
    }

    @Override
    public List<Stores> getStoresListByUid(Integer id) {

        return storesService.getStoresListByIdsStr(getStoresIdByUid(id));
    }

    @Override
    public List<StoresVo> getStoresVoListByUid(Integer id) {

        return storesService.getStoresVoListByIdsArr(getStoresIdByUid(id));
    }

    @Override
    public List<StoresVo> getStoresVoListByToken(String token) {
        return storesService.getStoresVoListByToken(token);
    }

    @Override
    public String getParentIdById(String id) {

        UsersExample usersExample = new UsersExample();
        UsersExample.Criteria criteria = usersExample.createCriteria();
        criteria.andIdEqualTo(new Integer(id));

        List<Users> users = usersMapper.selectByExample(usersExample);

        // The id string is parsed into an integer first; get(0) throws when no user has that id.
        return users.get(0).getParentId().toString();
    }

    @Override
    public String getRoleNameById(Integer id) {

        return usersRoleService.getRoleNameById(getUsersById(id).getRoleId());
    }

    @Override
    public boolean updateRoleIdById(HashMap<String, Object> params) {
        int updateRoleIdById = usersMapper.updateRoleIdById(params);
        // Each update helper reports success when at least one row changed, so an id that matches
        // nothing gives false.
        return updateRoleIdById>0;
    }

    @Override
    public boolean updateRealName(HashMap<String, Object> params) {

        int updateRealNameById = usersMapper.updateRealNameById(params);

        return updateRealNameById>0;
    }

    @Override
    public boolean updatePassword(HashMap<String, Object> params) {
        int updatePasswordById = usersMapper.updatePasswordById(params);
        return updatePasswordById>0;
    }

    @Override
    public String getPasswordById(Integer id) {
        return usersMapper.getPasswordById(id);
    }

    @Override
    public HashMap<String, Object> getCashierByStoreId(String storeId, String token) {
        // Each comma-separated store id yields one map with storeId, storeName and data keys; the
        // list of these maps sits under the single "data" key of the returned map.
        String[] stores = storeId.split(",");
        HashMap<String, Object> returnMap = new HashMap<>();
        List<HashMap<String,Object>> list = new ArrayList<>();
        //遍历每个 store
        for (String store : stores) {
            List<CashiersVo> cashiersVos = new ArrayList<>();

            HashMap<String, Object> params = new HashMap<>();
            params.put("token",token);
            params.put("storeId",store);
            //获取每个store的cashier
            List<Users>  cashierByStoreId = usersMapper.getCashierByStoreId(params);
            //遍历每个 cashier
            for (Users users : cashierByStoreId) {
                CashiersVo vo = new CashiersVo();
                vo.setStoreId(users.getStoreId());
                vo.setCreateIp(users.getCreateip());
                vo.setCreateTime(FubeiUtils.getDateStrByLong(users.getCreatetime()));
                vo.setId(users.getId());
                vo.setPassword("******");
                vo.setRealName(users.getRealName());
                vo.setStatus(new Integer(users.getStatus()));
                // Interval codes 3, 1 and 2 fill the month, today and week totals for each
                // cashier.
                vo.setMonthIncome(cashiersService.getIncomeTotalByTimestampInterval(users.getId(),token,3));
                // The role name comes from the cashier's own roleId and is null when that role row
                // is missing.
                vo.setRole(getRoleNameById(users.getId()));
                vo.setTodayIncome(cashiersService.getIncomeTotalByTimestampInterval(users.getId(),token,1));
                vo.setUserName(users.getUsername());
                vo.setWeekIncome(cashiersService.getIncomeTotalByTimestampInterval(users.getId(),token,2));
                vo.setLastTime(FubeiUtils.getDateStrByLong(users.getLasttime()));
                cashiersVos.add(vo);
            }
            HashMap<String,Object> temp = new HashMap<>();
            temp.put("storeId",store);
            temp.put("storeName",storesService.getStoresNameById(store));
            temp.put("data",cashiersVos);
            list.add(temp);
        }
        returnMap.put("data",list);

        return returnMap;
    }

}
