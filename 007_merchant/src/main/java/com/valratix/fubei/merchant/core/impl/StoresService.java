/*
 * Looks up stores for the merchant module, either by a comma-separated id string or by a token,
 * and maps rows to StoresVo objects carrying only id and store name. The id-string form splits
 * into an array, parses each id to an integer and runs one IN query over them.
 */
package com.valratix.fubei.merchant.core.impl;

import com.valratix.fubei.merchant.core.IStoresService;
import com.valratix.fubei.merchant.mappers.StoresMapper;
import com.valratix.fubei.merchant.mappers.UsersMapper;
import com.valratix.fubei.merchant.model.Login;
import com.valratix.fubei.merchant.model.Stores;
import com.valratix.fubei.merchant.model.StoresExample;
import com.valratix.fubei.merchant.vo.StoresVo;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;

@Service
public class StoresService implements IStoresService {

    @Resource
    private StoresMapper storesMapper;
	@Resource
	private UsersMapper usersMapper;
	@Resource
	private RedisTemplate<String, Login> redisTemplate;

	@Override
	public List<Stores> getStoresListByIdsStr(String ids) {
		// For "3,7" this yields ["3","7"] and one query for stores 3 and 7; any id that does not
		// parse as an integer makes new Integer throw.
		String[] idArr = ids.split(",");
		return getStoresListByIdsArr(idArr);
	}

	@Override
	public List<Stores> getStoresListByIdsArr(String[] ids) {
		StoresExample storesExample = new StoresExample();
		List<Integer> idList = new ArrayList<>();
		for (String id : ids) {
			idList.add(new Integer(id));
		}
		StoresExample.Criteria createCriteria = storesExample.createCriteria();
		createCriteria.andIdIn(idList);
		List<Stores> storesList = storesMapper.selectByExample(storesExample);

		return storesList;
	}

	@Override
	public List<StoresVo> getStoresVoListByIdsArr(String ids) {
		List<StoresVo> voList = new ArrayList<>();
		// Despite taking a single string, this goes through the comma-split path of
		// getStoresListByIdsStr and keeps only the id and name of each store.
		List<Stores> list = getStoresListByIdsStr(ids);
		for (Stores stores : list) {
			StoresVo vo = new StoresVo();
			vo.setId(stores.getId());
			vo.setStoreName(stores.getStoreName());
			voList.add(vo);
		}
		return voList;
	}

	@Override
	public List<StoresVo> getStoresVoListByToken(String token) {
		StoresExample storesExample = new StoresExample();
		StoresExample.Criteria createCriteria = storesExample.createCriteria();
		// Matches stores whose token equals the given one exactly.
		createCriteria.andTokenEqualTo(token);
		List<StoresVo> voList = new ArrayList<>();
		List<Stores> list = storesMapper.selectByExample(storesExample);
		for (Stores stores : list) {
			StoresVo vo = new StoresVo();
			vo.setId(stores.getId());
			vo.setStoreName(stores.getStoreName());
			voList.add(vo);
		}
		return voList;
	}

	@Override
	public String getStoresNameById(String id) {
		return storesMapper.getStoreNameById(new Integer(id));
	}

}
