/*
 * Turns a longitude/latitude pair into the system's own province and city codes, and lists stored
 * region codes level by level. geocodeRegeo calls the Amap reverse-geocode endpoint and returns
 * only the address component, wrapped in a ResultModel. getCodeByLongitudeAndLatitude then maps
 * the province and city names in it to codes through the region-code table. Failures come back as
 * error ResultModels rather than exceptions. The three list methods each wrap one mapper query in
 * a single-key map converted to JSON.
 */
package com.valratix.fubei.shop.service;

import com.alibaba.fastjson.JSON;
import com.valratix.fubei.shop.common.constants.FbsConstants;
import com.valratix.fubei.shop.common.http.HttpClientUtil;
import com.valratix.fubei.shop.common.result.ResultModel;
import com.valratix.fubei.shop.common.utils.JsonUtil;
import com.valratix.fubei.shop.dao.FbsGaodeCodeMapperExt;
import com.valratix.fubei.shop.model.FbsGaodeCode;
import com.valratix.fubei.shop.model.amap.GeocodeRegeoResponse;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 高德api
 * @ClassName: ApiAmapService
 */
@Service
public class ApiAmapService {

	private static final Logger logger = LoggerFactory.getLogger(ApiAmapService.class);

	private static final String REGEO_URL = "http://restapi.amap.com/v3/geocode/regeo";

	/**
	 * Joined names of the four municipalities, checked with a substring test, so any province name
	 * that occurs in this text takes the municipality path.
	 */
	private static final String MUNICIPALITYS = "北京市,天津市,重庆市,上海市";

	@Resource
	private HttpClientUtil httpClientUtil;

	@Resource
	private FbsGaodeCodeMapperExt gaodeCodeMapperExt;

	/**
	 * 根据经纬度获取 高德编码
	 * @param longitude    经度
	 * @param latitude    纬度
	 * @return
	 */
	public ResultModel<HashMap<String, String>> getCodeByLongitudeAndLatitude(String longitude, String latitude) {
		// 获取位置省市码
		ResultModel resultModel = this.geocodeRegeo(longitude, latitude);
		if (!resultModel.isSuccess()){
			// The error from geocodeRegeo is passed back unchanged; in that case its return value
			// is not an address component.
			return resultModel;
		}
		GeocodeRegeoResponse.RegeocodeBean.AddressComponentBean addressComponentBean =
				(GeocodeRegeoResponse.RegeocodeBean.AddressComponentBean) resultModel.getReturnValue();
		// 省市码
		String provinceCode = "";
		String cityCode = "";
		// For a municipality the province and the city share a name, e.g. 上海市: the province code
		// is looked up with 市 removed (上海), and the city code with the full name (上海市).
		if (MUNICIPALITYS.contains(addressComponentBean.getProvince())) {
			// 直辖市处理
			provinceCode = gaodeCodeMapperExt.getCodeByName(addressComponentBean.getProvince().replace("市", ""));
			cityCode = gaodeCodeMapperExt.getCodeByName(addressComponentBean.getProvince());
		} else {
			provinceCode = gaodeCodeMapperExt.getCodeByName(addressComponentBean.getProvince());
			// When there is no city value, the field arrives as an array or list instead of a
			// string, so the district name stands in for the city.
			if (addressComponentBean.getCity() instanceof String[] || addressComponentBean.getCity() instanceof ArrayList) {
				// 市为空
				cityCode = gaodeCodeMapperExt.getCodeByName(addressComponentBean.getDistrict());
			} else {
				cityCode = gaodeCodeMapperExt.getCodeByName(addressComponentBean.getCity().toString());
			}
		}
		// Both codes must be found; otherwise the whole lookup fails with 定位失败 and no partial
		// result is returned.
		if (StringUtils.isBlank(provinceCode) || StringUtils.isBlank(cityCode)) {
			return ResultModel.commonError("定位失败");
		}
		// 省市编码
		HashMap<String, String> retMap = Maps.newHashMap();
		retMap.put("provinceCode", provinceCode);
		retMap.put("cityCode", cityCode);
		return ResultModel.success(retMap);
	}

	public ResultModel geocodeRegeo(String longitude, String latitude) {
		Map<String, String> paramMap = Maps.newHashMap();
		paramMap.put("key", FbsConstants.AMAP_WEB_KEY);
		// The location is sent as longitude, then a comma, then latitude, in that order.
		paramMap.put("location", longitude + "," + latitude);
		paramMap.put("extensions", "base");
		paramMap.put("batch", "false");
		paramMap.put("output", "JSON");
		paramMap.put("roadlevel", "1");

		try {
			String result = httpClientUtil.get(REGEO_URL, paramMap);
			if (StringUtils.isBlank(result)) {
				return ResultModel.commonError("远程通信失败");
			}
			GeocodeRegeoResponse response = (GeocodeRegeoResponse) JsonUtil.getObjectFromJson(result, GeocodeRegeoResponse.class);
			if (response == null) {
				return ResultModel.commonError("转换失败");
			}
			// Status "1" is taken as success; any other status returns Amap's infocode and info as
			// the error.
			if (!"1".equals(response.getStatus())) {
				return ResultModel.customError(response.getInfocode(), response.getInfo());
			}
			// A response with status 1 but no regeocode object throws here, and the catch block
			// reports it as 地理位置转换失败.
			GeocodeRegeoResponse.RegeocodeBean.AddressComponentBean addressComponentBean = response.getRegeocode().getAddressComponent();
			if (addressComponentBean == null) {
				return ResultModel.commonError("读取失败");
			}
			return ResultModel.success(addressComponentBean);
		} catch (Exception e) {
			logger.error("高德api 转换地理位置出错, ex = {}", ExceptionUtils.getStackTrace(e));
			return ResultModel.commonError("地理位置转换失败");
		}
	}

	/**
	 * 获取省分编码 及 省份
	 * @return
	 */
	public ResultModel gaoDeCodeProvince(){
		HashMap<String,List<FbsGaodeCode>> map = Maps.newHashMap();
		List<FbsGaodeCode> province = gaodeCodeMapperExt.getProvinceByLevel();
		map.put("province",province);
		// JSON.toJSON turns the map into a JSON object, so the result value is that object, e.g.
		// {"province":[...]}, not the typed map.
		return ResultModel.success(JSON.toJSON(map));
	}

	/**
	 * 根据省份编码获取市级编码
	 * @param code 省份编码
	 * @return
	 */
	public ResultModel gaoDeCodeCity(String code){
		HashMap<String,List<FbsGaodeCode>> map = Maps.newHashMap();
		List<FbsGaodeCode> city = gaodeCodeMapperExt.getCityByCodeAndLevel(code);
		map.put("city",city);
		return ResultModel.success(JSON.toJSON(map));
	}

	/**
	 * 根据市级编码获取区级编码
	 * @param code 市级编码
	 * @return
	 */
	public ResultModel gaoDeCodeDistrict(String code){
		HashMap<String,List<FbsGaodeCode>> map = Maps.newHashMap();
		List<FbsGaodeCode> district = gaodeCodeMapperExt.getDiscrtByCodeAndLevel(code);
		map.put("district",district);
		return ResultModel.success(JSON.toJSON(map));
	}
}
