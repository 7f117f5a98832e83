/*
 * Handles back-office queries over daily agency and merchant statistics and daily bills, plus
 * remittance flags and per-company H5 settings. The three search methods share one pattern. Each
 * optionally starts PageHelper paging, runs one mapper query returning a Page, post-processes rows
 * in place, and returns the list with its total under fixed map keys. The search methods and
 * pyPayment turn any exception into ResultModel.serverError without logging it. saveH5Info has no
 * catch and lets exceptions propagate.
 */
package com.valratix.fubei.shop.service;

import com.valratix.fubei.shop.common.result.ResultModel;
import com.valratix.fubei.shop.common.utils.DateUtil;
import com.valratix.fubei.shop.dao.FbsAgencyDayDataMapperExt;
import com.valratix.fubei.shop.dao.FbsDayOrderMapperExt;
import com.valratix.fubei.shop.dao.FbsMerchantDayDataMapperExt;
import com.valratix.fubei.shop.dao.FbsPayCompanyH5InfoMapperExt;
import com.valratix.fubei.shop.dao.FbsPayCompanyMapperExt;
import com.valratix.fubei.shop.facade.IPyPaymentService;
import com.valratix.fubei.shop.model.FbsAgencyDayDataExt;
import com.valratix.fubei.shop.model.FbsMerchantDayDataExt;
import com.valratix.fubei.shop.model.FbsPayCompanyH5Info;
import com.valratix.fubei.shop.model.pyAgencyManage.FbsAgencySearchDayDataFrom;
import com.valratix.fubei.shop.model.pyAgencyManage.H5InfoFrom;
import com.valratix.fubei.shop.model.pyAgencyManage.SearchFbsMerchantDayDataFrom;
import com.valratix.fubei.shop.model.pyAgencyManage.SearchMerchantDayOrderFrom;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import java.util.HashMap;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service
public class PyPaymentService implements IPyPaymentService {
    @Resource
    private FbsAgencyDayDataMapperExt fbsAgencyDayDataMapperExt; //代理商日数据

    @Resource
    private FbsMerchantDayDataMapperExt fbsMerchantDayDataMapperExt; //商家每日数据

    @Resource
    private FbsDayOrderMapperExt dayOrderMapperExt; //商家每日账单

    @Resource
    private FbsPayCompanyH5InfoMapperExt payCompanyH5InfoMapperExt;  //h5信息
    @Resource
    private FbsPayCompanyMapperExt payCompanyMapperExt;

    /**
     * 修改、添加 h5数据信息
     *
     * @param from
     * @return
     */
    @Override
    public ResultModel saveH5Info(H5InfoFrom from) {
        // One query answers two questions through keys isE1 and isE2: a blank isE1 means the pay
        // company is absent, a blank isE2 means it has no H5 row yet, which selects insert versus
        // update below.
        HashMap<String, String> map = payCompanyH5InfoMapperExt.isExistByPayCompanyId(from.getPayCompanyId());
        if (map == null || StringUtils.isBlank(map.get("isE1"))) {
            return ResultModel.commonError("支付公司不存在");
        }
        Long nowTime = DateUtil.getNow();
        FbsPayCompanyH5Info h5Info = new FbsPayCompanyH5Info();
        // Properties with matching names are copied from the form; updateTime is then set to now
        // in both branches, and createTime only on insert.
        BeanUtils.copyProperties(from, h5Info);
        h5Info.setUpdateTime(nowTime);

        if (StringUtils.isBlank(map.get("isE2"))) {
            h5Info.setCreateTime(nowTime);
            // Insert path: exactly one row must be inserted; the callback URL save that follows
            // has its result ignored here, while the update path checks it.
            int result = payCompanyH5InfoMapperExt.insertSelective(h5Info);
            if (result != 1) {
                return ResultModel.commonError("保存失败");
            }
            payCompanyMapperExt.saveCallBarkUrl(from.getPayCompanyId(), from.getPayCallBackUrl());
            return ResultModel.success("成功");
        } else {
            // Update path: both the H5 row update and the callback URL save must report exactly
            // one row, otherwise an error is returned.
            Integer result = payCompanyH5InfoMapperExt.updateInfo(h5Info);
            if (result != 1) {
                return ResultModel.commonError("保存失败");
            }

            Integer insertResult = payCompanyMapperExt.saveCallBarkUrl(from.getPayCompanyId(), from.getPayCallBackUrl());
            if (insertResult != 1) {
                return ResultModel.commonError("回调地址添加失败！");
            }

            return ResultModel.success("成功");
        }
    }

    /**
     * 查询代理商日统计
     *
     * @param from
     * @param page
     * @param pageSize
     * @return
     */
    @Override
    public ResultModel<HashMap<String, Object>> searchFbsAgencyDayData(FbsAgencySearchDayDataFrom from, Integer page, Integer pageSize) {
        HashMap<String, Object> hashMap = new HashMap<>();
        try {
            // startPage applies to the selectList call right after it; a null result returns an
            // empty map with neither list nor count keys.
            PageHelper.startPage(page, pageSize);
            Page<FbsAgencyDayDataExt> fbsAgencyDayDatas = fbsAgencyDayDataMapperExt.selectList(from);
            if (fbsAgencyDayDatas == null) {
                return ResultModel.success(hashMap);
            }

            //这里要把时间进行格式化，数据库存储的是转换成的20180702类型
            for (FbsAgencyDayDataExt fbsAgencyDayDataExt : fbsAgencyDayDatas) {
                // statisticsDate is passed as text to DateUtil.getYesDateTodayByDate and the
                // result goes into strTime for display, leaving statisticsDate itself unchanged.
                fbsAgencyDayDataExt.setStrTime(DateUtil.getYesDateTodayByDate(fbsAgencyDayDataExt.getStatisticsDate().toString()));
            }

            hashMap.put("FbsAgencyDayDataList", fbsAgencyDayDatas);
            hashMap.put("count", fbsAgencyDayDatas.getTotal());
            return ResultModel.success(hashMap);
        } catch (Exception e) {
            return ResultModel.serverError();
        }
    }


    /**
     * 查询商户日统计
     *
     * @param from
     * @param page
     * @param pageSize
     * @return 返回列表
     */
    @Override
    public ResultModel<HashMap<String, Object>> searchFbsMerchantDayData(SearchFbsMerchantDayDataFrom from, Integer page, Integer pageSize) {
        HashMap<String, Object> hashMap = new HashMap<>();
        try {
            PageHelper.startPage(page, pageSize);
            // There is no null check here, unlike the agency variant: a null result would throw at
            // getTotal and be reported as serverError.
            Page<FbsMerchantDayDataExt> fbsMerchantDayDatas = fbsMerchantDayDataMapperExt.selectList(from);
            hashMap.put("fbsMerchantDayDatas", fbsMerchantDayDatas);
            hashMap.put("count", fbsMerchantDayDatas.getTotal());
            return ResultModel.success(hashMap);
        } catch (Exception e) {
            return ResultModel.serverError();
        }
    }

    /**
     * 查询商户某一天的账单, page 或 pageSize 为空时不分页
     */
    @Override
    public ResultModel<HashMap<String, Object>> searchMerchantDayOrder(SearchMerchantDayOrderFrom from, Integer page, Integer pageSize) {
        HashMap<String, Object> retMap = new HashMap<>();
        try {
            // Paging is applied only when both page and pageSize are given; otherwise the query
            // runs unpaged.
            if (page != null && pageSize != null) {
                PageHelper.startPage(page, pageSize);
            }
            Page<HashMap<String, Object>> list = dayOrderMapperExt.findMchDayOrderByMchIdAndDate(from);
            for (HashMap<String, Object> map : list) {
                // Values are read through toString, so both numeric and string column values
                // parse. A missing time becomes 0 before formatting, and the formatted strings
                // replace the raw values in the same row map.
                Long createTime = map.get("createTime") == null ? 0 : Long.valueOf(map.get("createTime").toString());
                Long verifyTime = map.get("verifyTime") == null ? 0 : Long.valueOf(map.get("verifyTime").toString());

                map.put("createTime", DateUtil.formatDateString(createTime));
                map.put("verifyTime", DateUtil.formatDateString(verifyTime));
            }
            retMap.put("data", list);
            retMap.put("count", list.getTotal());
            return ResultModel.success(retMap);
        } catch (Exception e) {//服务器出错
            return ResultModel.serverError();
        }
    }

    /**
     * 修改汇款状态
     *
     * @param dateId
     * @param isRemitted 0-未汇款  1-已汇款
     * @return
     */
    @Override
    public ResultModel<Boolean> pyPayment(String dateId, Integer isRemitted) {
        try {
            // The isRemitted value is written as given. An update touching no row yields
            // dataBaseError, and success is returned only after the try completes without error.
            int result = fbsAgencyDayDataMapperExt.updateStatusByDataId(dateId, isRemitted);
            if (result < 1) {
                return ResultModel.dataBaseError();
            }
        } catch (Exception e) {//服务器出错
            return ResultModel.serverError();
        }
        return ResultModel.success(true);
    }
}
