package com.valratix.fubei.shop.facade;

import com.valratix.fubei.shop.common.result.ResultModel;
import com.valratix.fubei.shop.model.FbsMerchant;
import com.valratix.fubei.shop.model.from.SaveAuthImgFrom;
import com.mybank.bkmerchant.EnableAop;

/**
 * 网商相关接口
 */
public interface IMyBankService {
   /**
    * 图片上传
    * filePath 路径String
    * mchId 商家IDString
    */
   public ResultModel upLoad(String photoType, String outTradeNo, String picture) throws Exception;
   /**
    * 个人商户报备进件
        * @param : mchId：商家ID
    */
   public ResultModel merchantIn(String merchantId,String phone,String code);
   /**
    * 个人商户进件查询
    *
    * @param merchant
    */
   @EnableAop
   ResultModel merchnatInProcess(FbsMerchant merchant);

   /**
    * Batch jobs below take no arguments and return nothing, so they work through the stored
    * records themselves.
    */
   void queryYulibaoIn();
	   /**
	    * 余利宝签约
	     * @param :merchant：商家信息
	    */
   @EnableAop
   ResultModel yulibaoProcess(FbsMerchant merchant);
   /**
    * 余额提现 
    */
   void queryWithDraw();
   /**
    * 根据行业名称获取行业ID
    * @param merchantId : 行业名称
    * @return : category_id
    */
   ResultModel getCategoryId(String merchantId);

   /**
    * 网商小微门店进件
    * @param from
    * @param merchant
    * @return
    */
   ResultModel mybankStoreIn(SaveAuthImgFrom from,FbsMerchant merchant);

   /**
    * 获取全部代运营商商家余额
    */
   void getAllMerchantBlance();
}
