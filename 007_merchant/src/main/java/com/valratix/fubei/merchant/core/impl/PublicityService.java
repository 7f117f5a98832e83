/*
 * Fetches the latest publicity record through the mapper and turns its stored image value into a
 * full address by prefixing FubeiConstant.AD_IMAGE_SERVER.
 */
package com.valratix.fubei.merchant.core.impl;

import com.valratix.fubei.merchant.commons.CommonUtils;
import com.valratix.fubei.merchant.commons.FubeiConstant;
import com.valratix.fubei.merchant.core.IPublicityService;
import com.valratix.fubei.merchant.mappers.PublicityMapper;
import com.valratix.fubei.merchant.model.Publicity;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class PublicityService implements IPublicityService{
	
	@Resource
	public PublicityMapper publicityMapper;

	@Override
	public Publicity getLastPublicity() {
		Publicity lastPublicity = publicityMapper.getLastPublicity();
		// The prefix is added only when both the record and its image value pass
		// CommonUtils.isNotEmpty. Otherwise the mapper's result is returned unchanged.
		if(CommonUtils.isNotEmpty(lastPublicity) && CommonUtils.isNotEmpty(lastPublicity.getPublicity())){
			lastPublicity.setPublicity(FubeiConstant.AD_IMAGE_SERVER+lastPublicity.getPublicity());
		}
		return lastPublicity;
	}

}
