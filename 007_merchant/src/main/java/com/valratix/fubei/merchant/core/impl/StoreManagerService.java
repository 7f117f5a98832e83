/*
 * Serves a store manager's view of cashiers and stores. Calls start from a manager's user id:
 * UsersService resolves that user's parent id and store-id string, the users table is queried for
 * children of that parent, and each child is kept only when the cashiers service reports it as a
 * cashier. Store names come from StoresMapper and income totals from the cashiers service, and
 * results are returned as lists of string-keyed maps. Adding a cashier copies account fields from
 * the manager's parent before the cashiers service stores it.
 */
package com.valratix.fubei.merchant.core.impl;

import com.valratix.fubei.merchant.commons.FubeiUtils;
import com.valratix.fubei.merchant.core.ICashiersService;
import com.valratix.fubei.merchant.core.IStoreManagerService;
import com.valratix.fubei.merchant.core.IUsersRoleService;
import com.valratix.fubei.merchant.core.IUsersService;
import com.valratix.fubei.merchant.mappers.StoresMapper;
import com.valratix.fubei.merchant.mappers.UsersMapper;
import com.valratix.fubei.merchant.model.Users;
import com.valratix.fubei.merchant.model.UsersExample;
import com.valratix.fubei.merchant.vo.CashiersVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.stereotype.Service;

@Service
public class StoreManagerService implements IStoreManagerService {


    @Resource
    private IUsersService userService;
    @Resource
    private UsersMapper usersMappers;
    @Resource
    private ICashiersService cashiersService;
    @Resource
    private StoresMapper storesMapper;
    @Resource
    private IUsersRoleService usersRolesService;

    static Logger logger = Logger.getLogger(StoreManagerService.class);

    @Override
    public List<Users> getCashiersByStoreManagerId(Integer uid) {
        // The cashiers returned are the users under the manager's parent, not users whose parent
        // is uid itself; getParentIdById throws when no user has this id.
        String parentId = userService.getParentIdById(uid.toString());
        return getCashiersByParentId(new Integer(parentId));
    }

    @Override
    public List<Users> getUsersByParentId(Integer parentId) {
        UsersExample usersExample = new UsersExample();
        UsersExample.Criteria createCriteria = usersExample.createCriteria();
        createCriteria.andParentIdEqualTo(parentId);
        return usersMappers.selectByExample(usersExample);
    }

    @Override
    public List<Users> getCashiersByParentId(Integer parentId) {
        // Removing at i shifts later items down, so i-- makes the loop check index i again; for
        // [A,B,C] with B not a cashier, B is removed and C, now at index 1, is still checked.
        List<Users> usersByParentId = getUsersByParentId(parentId);
        for (int i = 0; i < usersByParentId.size(); i++) {
            if(!cashiersService.isCashiers(usersByParentId.get(i).getId())){
                usersByParentId.remove(i);
                i--;
            }
        }

        return usersByParentId;
    }

    @Override
    public List<HashMap<String, Object>> getCashiersGroupByStoreId(Integer uid,String token) {

        List<Users> cashiers = getCashiersByStoreManagerId(uid);
        for (int i = 0; i < cashiers.size(); i++) {
            Users users = cashiers.get(i);
            if(!cashiersService.isCashiers(users.getId())){
                cashiers.remove(i);
                i--;
            }
        }
        String storeId = userService.getStoresIdByUid(uid);
        // The manager's storeId holds comma-separated store ids such as "3,7", and each id gives
        // one map with storeId, storeName and data keys; each id must parse as an integer or new
        // Integer throws.
        String[] storesArr = storeId.split(",");

        List<HashMap<String,Object>> list = new ArrayList<>();
        //以store为单位遍历查询出每个 Store 对应的所有 Cashiers
        for (int i = 0; i < storesArr.length; i++) {
            HashMap<String,Object> hashMap = new HashMap<>();
            hashMap.put("storeId",storesArr[i]);
            hashMap.put("storeName",storesMapper.getStoreNameById(new Integer(storesArr[i])));
            List<CashiersVo> cashiersVos = new ArrayList<>();
            //在 cashier 中查询出他对应的所有门店
            for (Users users : cashiers) {
                String store = users.getStoreId();
                String[] s = store.split(",");
                // A cashier whose own storeId lists several stores is added once under each
                // matching store, and vo.storeId keeps that cashier's full string, not just the
                // matched id.
                for (String string : s) {
                    if(string.equals(storesArr[i])){
                        CashiersVo vo = new CashiersVo();

                        vo.setStoreId(users.getStoreId());
                        vo.setCreateIp(StringUtils.repeat("*", users.getCreateip().length()));
                        vo.setCreateTime(FubeiUtils.getDateStrByLong(users.getCreatetime()));
                        vo.setId(users.getId());
                        vo.setPassword("******");
                        vo.setRealName(users.getRealName());
                        vo.setStatus(new Integer(users.getStatus()));
                        // The setters here pair interval code 3 with month income, 1 with today
                        // and 2 with week.
                        vo.setMonthIncome(cashiersService.getIncomeTotalByTimestampInterval(users.getId(),token,3));
                        vo.setRole(userService.getRoleNameById(users.getId())); //收银员的角色名，不是店铺
                        vo.setTodayIncome(cashiersService.getIncomeTotalByTimestampInterval(users.getId(),token,1));
                        vo.setUserName(users.getUsername());
                        vo.setWeekIncome(cashiersService.getIncomeTotalByTimestampInterval(users.getId(),token,2));
                        vo.setLastTime(FubeiUtils.getDateStrByLong(users.getLasttime()));
                        cashiersVos.add(vo);
                    }
                }
            }
            hashMap.put("data",cashiersVos);
            list.add(hashMap);
        }


        return list;
    }

    @Override
    public List<HashMap<String, Object>> getStoresByUid(Integer uid,String token) {
        getCashiersByStoreManagerId(uid);

        String storeId = userService.getStoresIdByUid(uid);
        String[] storesArr = storeId.split(",");

        List<HashMap<String,Object>> list = new ArrayList<>();

        for (int i = 0; i < storesArr.length; i++) {
            HashMap<String,Object> hashMap = new HashMap<>();
            hashMap.put("storeId",storesArr[i]);
            hashMap.put("storeName",storesMapper.getStoreNameById(new Integer(storesArr[i])));
            list.add(hashMap);
        }

        return list;
    }

    @Override
    public List<HashMap<String, Object>> getRolesByToken(String token) {

        // Passes type "2", the role type that UsersRoleService.isCashier treats as cashier,
        // together with the token that filters the roles.
        return usersRolesService.getRoleIdAndRoleNameByTokenAndType("2",token);
    }

    @Override
    public boolean addCashier(Users cashier, String managerId) {

        // The new cashier is attached to the manager's parent rather than the manager: the
        // parent's belong, gid, viptime and industryId are copied and its id becomes parentId.
        // Returns false without adding when no parent user is found; getParentIdById itself throws
        // if managerId matches no user.
        String parentId = userService.getParentIdById(managerId);
        Users parent = userService.getUsersById(new Integer(parentId));

        if(parent==null){
            return false;
        }
        cashier.setBelong(parent.getBelong());
        cashier.setGid(parent.getGid());
        cashier.setViptime(parent.getViptime());
        cashier.setIndustryId(parent.getIndustryId());
        cashier.setParentId(parent.getId());

        return cashiersService.addCashiers(cashier);
    }
}
