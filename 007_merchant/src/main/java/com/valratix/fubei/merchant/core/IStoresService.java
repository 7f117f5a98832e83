package com.valratix.fubei.merchant.core;

import com.valratix.fubei.merchant.model.Stores;
import com.valratix.fubei.merchant.vo.StoresVo;

import java.util.List;

/**
 * Stores looked up by id strings.
 */
public interface IStoresService {

    /**
     * Takes the ids as one string.
     */
    public List<Stores> getStoresListByIdsStr(String ids);

	/**
	 * Same lookup with the ids already split into an array.
	 */
	public List<Stores> getStoresListByIdsArr(String[] ids);
   
    /**
     * Despite the name, it takes a single String, not an array.
     */
    public List<StoresVo> getStoresVoListByIdsArr(String ids);

	public List<StoresVo> getStoresVoListByToken(String token);
	
	/**
	 * Takes one store id as a String and returns its name.
	 */
	public String getStoresNameById(String id );
	
}
