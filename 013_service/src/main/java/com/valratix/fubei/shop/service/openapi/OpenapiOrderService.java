/*
 * Handles the open-API order download. It parses the JSON content into a download form, validates
 * it, and checks the merchant's ownership, permission and secret. If a finished file exists for a
 * past day, it returns a download link. Otherwise it generates the data through ApiOrderService on
 * a shared thread pool and waits at most 30 seconds. Any timeout, exception or null result is
 * turned into a "server busy" error result.
 */
package com.valratix.fubei.shop.service.openapi;

import com.valratix.fubei.shop.common.result.ResultModel;
import com.valratix.fubei.shop.common.result.ValidateResult;
import com.valratix.fubei.shop.common.utils.DateUtil;
import com.valratix.fubei.shop.common.utils.JsonUtil;
import com.valratix.fubei.shop.common.utils.QiniuUtil;
import com.valratix.fubei.shop.common.utils.ValidateUtils;
import com.valratix.fubei.shop.dao.FbsMerchantMapperExt;
import com.valratix.fubei.shop.dao.FbsMerchantOpenapiMapperExt;
import com.valratix.fubei.shop.dao.FbsMerchantOrderFileMapperExt;
import com.valratix.fubei.shop.model.FbsMerchant;
import com.valratix.fubei.shop.model.FbsMerchantOrderFile;
import com.valratix.fubei.shop.model.from.MerchantOrderDownload;
import com.valratix.fubei.shop.service.ApiOrderService;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.annotation.Resource;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class OpenapiOrderService {


    /**
     * Logs to the named logger "orderDownLoad" rather than to one named after the class.
     */
    private static final Logger logger = LoggerFactory.getLogger("orderDownLoad");  //日志logger


    @Resource
    FbsMerchantOrderFileMapperExt merchantOrderFileMapperExt;

    @Resource
    FbsMerchantMapperExt merchantMapperExt;

    @Resource
    FbsMerchantOpenapiMapperExt merchantOpenapiMapperExt;

    @Resource
    ApiOrderService orderService;

    /**
     * The pool is static, so every instance shares it. It creates threads on demand.
     */
    static final ExecutorService threadPool = Executors.newCachedThreadPool();
    /**
     * A per-instance semaphore with one permit. It is held only around task submission.
     */
    final Semaphore semaphore = new Semaphore(1);    // 信号量


    /**
     * @Title: orderDownLoad
     * @Description: 订单下载
     */
    public ResultModel orderDownLoad(String payCompanyId, String content) throws IOException {
        MerchantOrderDownload form = (MerchantOrderDownload) JsonUtil.jsonHumpToObj(content, MerchantOrderDownload.class);
        ValidateResult validate = ValidateUtils.validate(form);
        if (!validate.isSuccess()) {
            // Any validation failure gives the generic parameter error, with no detail about which
            // field failed.
            return ResultModel.openapiParamError();
        }

        // 校验商户权限
        FbsMerchant merchant = merchantMapperExt.selectByPrimaryKey(form.getMerchantId());
        // The method name is fixed here and used for the merchant's per-method permission lookup.
        String method = "valratix.kfshop.openapi.order.download";
        // The merchant must belong to the calling pay company.
        if (null == merchant || !merchant.getPayCompanyId().equals(payCompanyId)) {
            return ResultModel.openapiCommonError("商户不存在!!");
        }
        if (merchant.getIsAllowOpenapi() == 0 || merchantOpenapiMapperExt.checkAuth(merchant.getMerchantId(), method) == 0) {
            return ResultModel.openapiNoAuth("商户暂无接口权限");
        }
        // If the form secret is null, equals returns false and the secret-error result is
        // returned.
        if (!merchant.getApiSecret().equals(form.getMerchantSecret())) {
            return ResultModel.openapiCommonError("商户secret错误！！");
        }

        // 获取订单数据
        form.setAppId(payCompanyId);
        // The appId is set before the lookup, so the file query sees the calling pay company.
        FbsMerchantOrderFile orderFile = merchantOrderFileMapperExt.selectOrderFile(form);
        // 订单文件已生成且请求日期早于今天,则直接返回下载地址
        if (orderFile != null && orderFile.getStatus() == 1 && form.getDay() < DateUtil.getNowDate()) {
            // The link is built from the stored file URL with an expiry argument of 600.
            return ResultModel.success(QiniuUtil.download(orderFile.getOrderFileUrl(), 600L));
        }
        ResultModel resultModel = null;
        try {
            // An InterruptedException here is caught and ignored, so execution carries on to the
            // submission.
            semaphore.acquire();
        } catch (InterruptedException e) {
        }
        Future<ResultModel> submit = threadPool.submit(() -> {
            // 订单数据处理并生成excel
            return orderService.merchantOrder(form);
        });
        // The permit is released right after submit, before waiting for the result.
        semaphore.release();
        try {
            // On timeout, the task keeps running in the pool while this call falls through to the
            // busy result.
            resultModel = submit.get(30L, TimeUnit.SECONDS);
        } catch (TimeoutException e) {

        } catch (Exception e) {
            logger.error("商户订单下载异常 >> {}", ExceptionUtils.getStackTrace(e));
        }
        // A null result here covers a timeout, a caught exception, or a null return from
        // merchantOrder.
        if (resultModel == null) {
            resultModel = ResultModel.openapiCommonError("服务器繁忙,请稍后再试");
        }
        return resultModel;
    }
}
