/*
 * Builds redirect targets for browser entry points. Each method loads the pay company, requires
 * status 1 and a non-blank WeChat app id (the custom one in pushRoute), then assembles a WeChat
 * OAuth authorize URL with snsapi_base scope or an H5 payment page URL. The context the landing
 * page needs travels in the state parameter as a comma-separated list, and its field order differs
 * per method. route and qrRoute first decode the oemId through EncrypAESUtil.Credentials to get
 * the pay company id. Failed checks, unknown types and exceptions inside the try blocks end on the
 * error-page redirect.
 */
package com.valratix.fubei.shop.service;

import com.valratix.fubei.shop.common.constants.FbsConstants;
import com.valratix.fubei.shop.common.utils.EncrypAESUtil;
import com.valratix.fubei.shop.common.utils.JsonUtil;
import com.valratix.fubei.shop.dao.FbsAgencyMapperExt;
import com.valratix.fubei.shop.dao.FbsPayCompanyMapperExt;
import com.valratix.fubei.shop.model.FbsAgency;
import com.valratix.fubei.shop.model.FbsPayCompany;
import com.valratix.fubei.shop.model.from.AppWxpayNormCodeAuth2From;
import com.valratix.fubei.shop.model.from.PayTypeFrom;
import com.valratix.fubei.shop.model.from.QrRouteFrom;

import java.math.BigDecimal;
import java.net.URLEncoder;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.web.servlet.ModelAndView;

/**
 * 跳转
 */
@Service
public class ApiRedirectService {

    private static Logger logger = LoggerFactory.getLogger(ApiRedirectService.class);

    @Resource
    private FbsPayCompanyMapperExt payCompanyMapperExt;
    @Resource
    private FbsAgencyMapperExt agencyMapperExt;
    @Resource
    private AlipayService alipayService;

    /**
     * 公众号授权获取code
     * @param oemId
     * @param type
     * @return
     */
    public ModelAndView route(String oemId, Integer type){

        // Credentials turns the oemId into an id array. A null result or more than one element is
        // rejected, and the single element is used as the pay company id.
        String[] ids = EncrypAESUtil.Credentials(oemId);
        if(ids == null || ids.length > 1){
            return new ModelAndView("redirect:" + FbsConstants.H5_ERROR_URL);
        }

        String payCompanyId = ids[0];
        if(StringUtils.isBlank(payCompanyId)){
            return new ModelAndView("redirect:" + FbsConstants.H5_ERROR_URL);
        }

        try {
            //通过三合一id获取服务商信息
            FbsPayCompany payCompany = payCompanyMapperExt.selectByPrimaryKey(payCompanyId);
            // Only a company with status 1 may continue. A missing row is treated the same way.
            if(payCompany == null || payCompany.getStatus() != 1){
                return new ModelAndView("redirect:" + FbsConstants.H5_ERROR_URL);
            }

            // The sub app id becomes the appid of the authorize URL, so a company without one
            // cannot be routed.
            if(StringUtils.isBlank(payCompany.getWxSubAppid())){
                return new ModelAndView("redirect:" + FbsConstants.H5_ERROR_URL);
            }

            //是否支持银行见证
            Integer isBankWitness = payCompany.getIsBankWitness();
            // Collapses the flag to 0 or 1, so 2 becomes 1. This keeps the state field two-valued
            // and lets case 2 pick a page.
            isBankWitness = isBankWitness == null || isBankWitness == 0 ? 0 : 1;

            StringBuffer sb = new StringBuffer();
            sb.append("redirect:").append(FbsConstants.WX_OAUTH2_URL).append("?appid=")
                    .append(payCompany.getWxSubAppid()).append("&redirect_uri=");

            // type selects the redirect_uri. Values 1 to 6 each map to a landing URL, and 2
            // chooses between the old and new pickup pages by bank witness. A null type fails
            // unboxing inside the try and reaches the error page.
            switch (type){
                case 1:
                    sb.append(FbsConstants.REDIRECT_QRCODE_URL);
                    break;

                case 2:
                    if(isBankWitness == 0){
                        sb.append(FbsConstants.REDIRECT_PICKUP_URL);
                    }else{
                        sb.append(FbsConstants.REDIRECT_NEWPICKUP_URL);
                    }
                    break;

                case 3:
                    sb.append(FbsConstants.REDIRECT_AGENT_APPLYHINT_URL);
                    break;
                case 4:
                    sb.append(FbsConstants.REDIRECT_UNIONPAY_URL);
                    break;
                case 5:
                    sb.append(FbsConstants.REDIRECT_UNIONPAY_STORE_CODE_URL);
                    break;
                case 6:
                    sb.append(FbsConstants.REDIRECT_UNIONPAY_EASYPAY_URL);
                    break;

                default:
                    return new ModelAndView("redirect:" + FbsConstants.H5_ERROR_URL);
            }

            // state is payCompanyId, the encoded company name, then the bank-witness flag. For
            // example, id P1 named "A B" without bank witness gives state=P1,A+B,0. Encoding also
            // turns commas in the name into %2C, so the list still splits into three fields.
            sb.append("&response_type=code&scope=snsapi_base&state=").append(payCompanyId)
                    .append(",").append(URLEncoder.encode(payCompany.getPayCompanyName(), "UTF-8"))
                    .append(",").append(isBankWitness).append("#wechat_redirect");

            return new ModelAndView(sb.toString());

        }catch (Exception e){

            // Logs the company id and full stack trace before falling back to the error page.
            // UnsupportedEncodingException from URLEncoder also ends here.
            logger.error("公众号入口 >> 路由失败 >> payCompanyId = {}, e = {}", payCompanyId, ExceptionUtils.getStackTrace(e));
            return new ModelAndView("redirect:" + FbsConstants.H5_ERROR_URL);
        }

    }

    /**
     * 推送链接
     * @param openid
     * @param payCompanyId
     * @param type 类型
     * @param urlType 链接
     * @return
     */
    public ModelAndView pushRoute(String openid, String payCompanyId, Integer type, String urlType){

        // Unlike route, payCompanyId arrives in clear and is used without Credentials decoding.
        try {
            //通过三合一id获取服务商信息
            FbsPayCompany payCompany = payCompanyMapperExt.selectByPrimaryKey(payCompanyId);

            if(payCompany == null || payCompany.getStatus() != 1){
                return new ModelAndView("redirect:" + FbsConstants.H5_ERROR_URL);
            }

            // This entry needs the custom WeChat app id rather than the sub app id. A company with
            // only a sub app id is sent to the error page.
            if(StringUtils.isBlank(payCompany.getCustomWxAppid())){
                return new ModelAndView("redirect:" + FbsConstants.H5_ERROR_URL);
            }

            StringBuffer sb = new StringBuffer();
            // Always targets REDIRECT_WXCODE_URL with five state fields in order: openid,
            // payCompanyId, encoded company name, urlType, type. Only the name is URL-encoded, and
            // the other values are placed as given.
            sb.append("redirect:").append(FbsConstants.WX_OAUTH2_URL).append("?appid=")
                    .append(payCompany.getCustomWxAppid()).append("&redirect_uri=")
                    .append(FbsConstants.REDIRECT_WXCODE_URL).append("&response_type=code&scope=snsapi_base&state=")
                    .append(openid).append(",").append(payCompanyId).append(",")
                    .append(URLEncoder.encode(payCompany.getPayCompanyName(), "UTF-8")).append(",")
                    .append(urlType).append(",").append(type).append("#wechat_redirect");

            return new ModelAndView(sb.toString());

        }catch (Exception e){

            logger.error("公众号入口 >> 路由失败 >> payCompanyId = {}, e = {}", payCompanyId, ExceptionUtils.getStackTrace(e));
            return new ModelAndView("redirect:" + FbsConstants.H5_ERROR_URL);
        }
    }

    /**
     * 码牌入口
     * @param from
     * @return
     */
    public ModelAndView qrRoute(QrRouteFrom from){

        // Applies the same oemId decoding and company checks as route, but reads the type and
        // agency id from the form.
        String[] ids = EncrypAESUtil.Credentials(from.getOemId());
        if(ids == null || ids.length > 1){
            return new ModelAndView("redirect:" + FbsConstants.H5_ERROR_URL);
        }

        String payCompanyId = ids[0];
        if(StringUtils.isBlank(payCompanyId)){
            return new ModelAndView("redirect:" + FbsConstants.H5_ERROR_URL);
        }

        try {
            //通过三合一id获取服务商信息
            FbsPayCompany payCompany = payCompanyMapperExt.selectByPrimaryKey(payCompanyId);
            if(payCompany == null || payCompany.getStatus() != 1){
                return new ModelAndView("redirect:" + FbsConstants.H5_ERROR_URL);
            }

            if(StringUtils.isBlank(payCompany.getWxSubAppid())){
                return new ModelAndView("redirect:" + FbsConstants.H5_ERROR_URL);
            }

            //是否支持银行见证
            Integer isBankWitness = payCompany.getIsBankWitness();
            isBankWitness = isBankWitness == null || isBankWitness == 0 ? 0 : 1;

            StringBuffer sb = new StringBuffer();
            sb.append("redirect:").append(FbsConstants.WX_OAUTH2_URL).append("?appid=")
                    .append(payCompany.getWxSubAppid()).append("&redirect_uri=");

            // Only type 1 builds a target. Type 2 breaks out of the switch and, like any other
            // value, ends on the error redirect after it.
            switch (from.getType()){
                case 1:
                    // Type 1 also needs the agency named by agId to exist with status 1, because
                    // its name and identification code go into the state.
                    FbsAgency agency = agencyMapperExt.selectByPrimaryKey(from.getAgId());
                    if(agency == null || agency.getStatus() != 1){
                        return new ModelAndView("redirect:" + FbsConstants.H5_ERROR_URL);
                    }

                    // state has nine fields: payCompanyId, encoded company name, agId, encoded
                    // agency name, bank-witness flag, an empty slot, superior merchant id, agency
                    // identification code and the isBank flag. Null optional values become "" or 0
                    // so every slot is present. When all are absent, the tail reads ...,0,,,,0.
                    sb.append(FbsConstants.REDIRECT_MCH_REGISTER_URL)
                            .append("&response_type=code&scope=snsapi_base&state=").append(payCompanyId)
                            .append(",").append(URLEncoder.encode(payCompany.getPayCompanyName(), "UTF-8"))
                            .append(",").append(from.getAgId())
                            .append(",").append(URLEncoder.encode(agency.getAgencyName(), "UTF-8"))
                            .append(",").append(isBankWitness)
                            .append(",").append("" /*二维码*/)
                            .append(",").append(from.getSuperiorMchId() == null ? "" : from.getSuperiorMchId())
                            .append(",").append(agency.getAgencyIdenCode() == null ? "" : agency.getAgencyIdenCode())
                            .append(",").append(payCompany.getIsBank() == null ? 0 : payCompany.getIsBank())
                            .append("#wechat_redirect");
                    return new ModelAndView(sb.toString());

                case 2:
                    break;
                default:
                    return new ModelAndView("redirect:" + FbsConstants.H5_ERROR_URL);
            }

            return new ModelAndView("redirect:" + FbsConstants.H5_ERROR_URL);

        }catch (Exception e){

            logger.error("公众号入口 >> 路由失败 >> payCompanyId = {}, e = {}", payCompanyId, ExceptionUtils.getStackTrace(e));
            return new ModelAndView("redirect:" + FbsConstants.H5_ERROR_URL);
        }

    }

    /**
     * 获取支付类型
     * @param from
     * @param userAgent
     * @return
     */
    public ModelAndView redirectPayType(PayTypeFrom from, String userAgent){

        try {
            // The pay company id is taken from the form as is. The company must be active and have
            // a WeChat sub app id even for the non-WeChat branches below.
            FbsPayCompany payCompany = payCompanyMapperExt.selectByPrimaryKey(from.getPayCompanyId());
            if(payCompany == null || payCompany.getStatus() != 1){
                return new ModelAndView("redirect:" + FbsConstants.H5_ERROR_URL);
            }

            if(StringUtils.isBlank(payCompany.getWxSubAppid())){
                return new ModelAndView("redirect:" + FbsConstants.H5_ERROR_URL);
            }

            StringBuffer sb = new StringBuffer();
            // Every branch below shares this prefix. A null userAgent throws on the first contains
            // call and is handled by the catch.
            sb.append("redirect:");

            //微信
            if(userAgent.contains("MicroMessenger")){
                // A WeChat browser goes through OAuth to the WeChat pay page. This test runs
                // first, so an agent containing both MicroMessenger and AlipayClient takes this
                // branch. state is payCompanyId, agencyId, merchantId, encoded merchant name and
                // BigDecimal.ZERO printed as 0, for example P1,A1,M1,Shop,0.
                sb.append(FbsConstants.WX_OAUTH2_URL).append("?appid=")
                        .append(payCompany.getWxSubAppid()).append("&redirect_uri=")
                        .append(FbsConstants.REDIRECT_WX_PAY_URL).append("&response_type=code&scope=snsapi_base&state=")
                        .append(from.getPayCompanyId()).append(",").append(from.getAgencyId())
                        .append(",").append(from.getMerchantId()).append(",")
                        .append(URLEncoder.encode(from.getMerchantName(), "UTF-8")).append(",")
                        .append(BigDecimal.ZERO).append("#wechat_redirect");
                return new ModelAndView(sb.toString());
            }
            //支付宝
            else if(userAgent.contains("AlipayClient")){
                // The AlipayClient agent goes straight to the H5 page with the same five-field
                // state as a plain query parameter, with no OAuth step.
                sb.append(FbsConstants.H5_ALIPAY_PAY_URL).append("?state=")
                        .append(from.getPayCompanyId()).append(",").append(from.getAgencyId())
                        .append(",").append(from.getMerchantId()).append(",")
                        .append(URLEncoder.encode(from.getMerchantName(), "UTF-8")).append(",")
                        .append(BigDecimal.ZERO);
                return new ModelAndView(sb.toString());
            }

            //交易中心交易
            if(payCompany.getIsBankWitness() == null || payCompany.getIsBankWitness() == 0) {
                //京东
                if (userAgent.contains("WalletClient")) {
                    // The WalletClient, Bestpay and unionpay agents are served only when the
                    // company's bank witness is null or 0. With bank witness on, they fall through
                    // to the error page.
                    sb.append(FbsConstants.H5_JDPAY_PAY_URL).append("?state=")
                            .append(from.getPayCompanyId()).append(",").append(from.getAgencyId())
                            .append(",").append(from.getMerchantId()).append(",")
                            .append(URLEncoder.encode(from.getMerchantName(), "UTF-8")).append(",")
                            .append(BigDecimal.ZERO);
                    return new ModelAndView(sb.toString());
                }
                //天翼
                else if (userAgent.contains("Bestpay")) {
                    sb.append(FbsConstants.H5_BESTPAY_PAY_URL).append("?state=")
                            .append(from.getPayCompanyId()).append(",").append(from.getAgencyId())
                            .append(",").append(from.getMerchantId()).append(",")
                            .append(URLEncoder.encode(from.getMerchantName(), "UTF-8")).append(",")
                            .append(BigDecimal.ZERO);
                    return new ModelAndView(sb.toString());
                }
                //银联闪付
                else if (userAgent.contains("unionpay")) {
                    sb.append(FbsConstants.H5_UNIONPAY_PAY_URL).append("?state=")
                            .append(from.getPayCompanyId()).append(",").append(from.getAgencyId())
                            .append(",").append(from.getMerchantId()).append(",")
                            .append(URLEncoder.encode(from.getMerchantName(), "UTF-8")).append(",")
                            .append(BigDecimal.ZERO);
                    return new ModelAndView(sb.toString());
                }
            }

            // Reached by an unrecognized user agent, or by one of the other wallets when bank
            // witness is on.
            return new ModelAndView("redirect:" + FbsConstants.H5_ERROR_URL);

        }catch (Exception e){

            // Serializes the whole form to JSON for the log, together with the stack trace.
            logger.error("获取支付类型 >> 获取支付公司信息失败 >> from = {}, e = {}", JsonUtil.toJsonString(from), ExceptionUtils.getStackTrace(e));
            return new ModelAndView("redirect:" + FbsConstants.H5_ERROR_URL);
        }
    }

    /**
     * appId用户授权获取openid
     * @param from
     * @return
     */
    public ModelAndView redirectAppWxNormCodeAuth2(AppWxpayNormCodeAuth2From from){
        // Builds a WeChat OAuth redirect to the norm-code page that carries a preset amount and
        // expiry in state.
        String payCompanyId = from.getPayCompanyId();
        try {

            FbsPayCompany payCompany = payCompanyMapperExt.selectByPrimaryKey(payCompanyId);
            if(payCompany == null || payCompany.getStatus() != 1){
                return new ModelAndView("redirect:" + FbsConstants.H5_ERROR_URL);
            }

            if(StringUtils.isBlank(payCompany.getWxSubAppid())){
                return new ModelAndView("redirect:" + FbsConstants.H5_ERROR_URL);
            }

            StringBuffer sb = new StringBuffer();
            // state holds six fields: payCompanyId, agencyId, merchantId, encoded merchant name,
            // amount and expiry time. setScale(2, 4) rounds half up to two decimals, so 12.345
            // becomes 12.35 and 5 becomes 5.00.
            sb.append("redirect:").append(FbsConstants.WX_OAUTH2_URL).append("?appid=")
                    .append(payCompany.getWxSubAppid()).append("&redirect_uri=")
                    .append(FbsConstants.REDIRECT_WX_NORM_CODE_URL).append("&response_type=code&scope=snsapi_base&state=")
                    .append(payCompanyId).append(",").append(from.getAgencyId())
                    .append(",").append(from.getMerchantId()).append(",")
                    .append(URLEncoder.encode(from.getMerchantName(), "UTF-8")).append(",")
                    .append(from.getPayMoney().setScale(2, 4).toString()).append(",")
                    .append(from.getPayExpiryTime()).append("#wechat_redirect");
            return new ModelAndView(sb.toString());

        }catch (Exception e){
            // Any failure, including a null payMoney or merchant name, sends the user to the error
            // page. Unlike the other methods, nothing is logged here.
            return new ModelAndView("redirect:" + FbsConstants.H5_ERROR_URL);
        }
    }

}
