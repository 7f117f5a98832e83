/*
 * Serves three open-API calls for merchants: a single payout to a bank card, a payout status
 * lookup and a balance lookup. Each call loads the pay company and the merchant and runs them
 * through OpenapiCommonService checks, returning the first failing ResultModel unchanged. The
 * payout throttles each merchant in Redis and checks balance and limits. It then stores a withdraw
 * record in both the main and day-history tables, books a negative balance entry, and only after
 * that submits the net amount to the bank, updating both records with the outcome. Exceptions
 * inside a call's try block are logged and turned into a server-error result.
 */
package com.valratix.fubei.shop.service.openapi;

import com.valratix.fubei.shop.common.constants.FbsConstants;
import com.valratix.fubei.shop.common.constants.RedisConstant;
import com.valratix.fubei.shop.common.enums.MerchantSourceType;
import com.valratix.fubei.shop.common.enums.WithdrawStatus;
import com.valratix.fubei.shop.common.result.ResultModel;
import com.valratix.fubei.shop.common.utils.BeanUtil;
import com.valratix.fubei.shop.common.utils.BigDecimalUtil;
import com.valratix.fubei.shop.common.utils.DateUtil;
import com.valratix.fubei.shop.dao.FbsAgencyMapperExt;
import com.valratix.fubei.shop.dao.FbsBankMapperExt;
import com.valratix.fubei.shop.dao.FbsConfigMapperExt;
import com.valratix.fubei.shop.dao.FbsMerchantBalanceCalculationMapperExt;
import com.valratix.fubei.shop.dao.FbsMerchantMapperExt;
import com.valratix.fubei.shop.dao.FbsMerchantWithdrawDayHistoryMapperExt;
import com.valratix.fubei.shop.dao.FbsMerchantWithdrawHistoryMapperExt;
import com.valratix.fubei.shop.dao.FbsPayCompanyMapperExt;
import com.valratix.fubei.shop.dao.FbsYqConfigMapperExt;
import com.valratix.fubei.shop.model.FbsAgency;
import com.valratix.fubei.shop.model.FbsConfigWithBLOBs;
import com.valratix.fubei.shop.model.FbsMerchant;
import com.valratix.fubei.shop.model.FbsMerchantWithdrawDayHistory;
import com.valratix.fubei.shop.model.FbsMerchantWithdrawHistory;
import com.valratix.fubei.shop.model.FbsPayCompany;
import com.valratix.fubei.shop.model.FbsYqConfig;
import com.valratix.fubei.shop.model.openapi.DfCreateForm;
import com.valratix.fubei.shop.model.openapi.DfCreateResult;
import com.valratix.fubei.shop.model.openapi.DfQueryForm;
import com.valratix.fubei.shop.model.openapi.DfQueryResult;
import com.valratix.fubei.shop.model.openapi.MerchantBalanceQueryForm;
import com.valratix.fubei.shop.model.openapi.MerchantBalanceQueryResult;
import com.valratix.fubei.shop.service.ApiBalanceService;
import com.valratix.fubei.shop.service.ApiMerchantService;
import com.valratix.fubei.shop.service.ApiPayService;
import com.valratix.fubei.shop.service.ApiYqService;
import com.valratix.fubei.shop.service.EmailService;
import com.valratix.fubei.shop.service.WithdrawCheckService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.redis.core.ValueOperations;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.stereotype.Service;

/**
 * 代付相关接口
 */
@Service
public class OpenapiWithdrawService {

	// 日志
	private static final Logger logger = LoggerFactory.getLogger(OpenapiWithdrawService.class);

	/**
	 * Length in seconds of the balance-query counting window in merchantBalanceQuery.
	 */
	private static final int TIME_OUT = 60;

	/**
	 * Runs alert mails off the request thread, so a slow mail send does not delay the payout
	 * response.
	 */
	@Resource(name = "mailThreadPoolExecutor")
	private ThreadPoolTaskExecutor mailThreadPoolExecutor;

	/**
	 * Redis string operations holding the per-merchant payout throttle key and the balance-query
	 * counter.
	 */
	@Resource(name = "stringRedisTemplate")
	private ValueOperations<String, String> valueOpsCache;

	@Resource
	private EmailService emailService;

	@Resource
	private OpenapiCommonService openapiCommonService;

	@Resource
	private ApiMerchantService apiMerchantService;

	@Resource
	private ApiBalanceService apiBalanceService;

	@Resource
	private ApiPayService apiPayService;

	@Resource
	private ApiYqService yqService;

	@Resource
	private FbsConfigMapperExt configMapperExt;

	@Resource
	private FbsYqConfigMapperExt yqConfigMapperExt;

	@Resource
	private FbsPayCompanyMapperExt payCompanyMapperExt;

	@Resource
	private FbsAgencyMapperExt agencyMapperExt;

	@Resource
	private FbsMerchantMapperExt merchantMapperExt;

	@Resource
	private FbsMerchantWithdrawHistoryMapperExt merchantWithdrawHistoryMapperExt;

	@Resource
	private FbsMerchantWithdrawDayHistoryMapperExt merchantWithdrawDayHistoryMapperExt;

	@Resource
	private FbsMerchantBalanceCalculationMapperExt merchantBalanceCalculationMapperExt;

	@Resource
	private FbsBankMapperExt bankMapperExt;

	/**
	 * Applies the pay company's day limit and related limits to a payout amount before any record
	 * is written.
	 */
	@Resource
	private WithdrawCheckService withdrawCheckService;

	/**
	 * 商户单笔代付
	 */
	public ResultModel dfCreate(DfCreateForm form) {
		String payCompanyId = form.getAppid();
		String merchantId = form.getMerchantId();
		// These reads run before the try block, so an exception here, such as a null total amount,
		// goes to the caller instead of becoming a server-error result. The total is rounded
		// half-up to cents first, so 100.005 becomes 100.01 and every later comparison uses the
		// rounded value.
		BigDecimal totalWithdrawCash = form.getTotalAmount().setScale(2, RoundingMode.HALF_UP);
		String receiverBankAliasName = form.getReceiverBankAliasName();
		String receiverBankCardNo = form.getReceiverBankCardNo();
		String receiverUsername = form.getReceiverUsername();
		try {
			// 检查银行简称
			Integer isBankAliasName = bankMapperExt.countByBankAliasName(receiverBankAliasName);
			// A zero count means no bank has this alias, and the request is rejected before any
			// configuration is read.
			if (isBankAliasName == 0) return ResultModel.openapiParamError("银行简称错误");

			// 获取支付配置
			FbsConfigWithBLOBs config = configMapperExt.selectOne(1);
			if (config == null) return ResultModel.openapiCommonError("支付配置未配置");
			// 获取银企直联配置
			FbsYqConfig yqConfig = yqConfigMapperExt.selectByPrimaryKey(1);
			// The payout needs both rows with key 1: the pay configuration supplies the
			// prohibited-transaction setting and the merchant auth input, and the bank-link
			// configuration is passed to the bank call later.
			if (yqConfig == null || StringUtils.isBlank(yqConfig.getYqdm())) return ResultModel.openapiCommonError("银企直联配置未配置");

			// 检查来源状态
			FbsPayCompany payCompany = payCompanyMapperExt.selectByPrimaryKey(payCompanyId);
			ResultModel payCompanyStatusResult = openapiCommonService.checkPayCompanyStatusByWithdraw(payCompany,
					config.getIsProhibitedTransaction());
			if (!payCompanyStatusResult.isSuccess()) return payCompanyStatusResult;

			// 检查商户状态
			FbsMerchant merchant = merchantMapperExt.selectByPrimaryKey(merchantId);
			ResultModel mchCheckResult = openapiCommonService.checkMerchantStatusByWithdraw(merchant, payCompanyId,
					"valratix.kfshop.openapi.df.create", form.getMerchantSecret());
			if (!mchCheckResult.isSuccess()) return mchCheckResult;

			// 检查代理商状态
			FbsAgency agency = agencyMapperExt.selectByPrimaryKey(merchant.getAgencyId());
			ResultModel agencyCheckResult = openapiCommonService.checkAgencyStatusByWithdraw(agency, payCompanyId);
			if (!agencyCheckResult.isSuccess()) return agencyCheckResult;

			// 商户等级认证
			ResultModel resultModel = apiPayService.mchAuth(config, merchantId);
			if (!resultModel.isSuccess()) return ResultModel.openapiCommonError(resultModel.getErrorMessage());

			// 同一商户9秒内只能调用一次
			String redisKey = RedisConstant.OPENAPI_DF_CREATE_PRIFIX + merchantId;
			// The key is claimed before the balance and limit checks, so a request rejected by any
			// later check still uses up the merchant's slot until the 9-second expiry set on the
			// next line runs out.
			if (!valueOpsCache.setIfAbsent(redisKey, "1")) return ResultModel.openapiCommonError("接口调用已达上限, 请等待10秒再试");
			valueOpsCache.set(redisKey, "1", 9L, TimeUnit.SECONDS);

			// 判断余额是否足够
			BigDecimal balance = apiBalanceService.sumMerchantBalance(merchantId);
			// A missing balance counts as zero, so a merchant with no balance rows cannot withdraw
			// any positive amount.
			balance = balance == null ? BigDecimal.ZERO : balance.setScale(2, RoundingMode.HALF_UP);
			if (totalWithdrawCash.compareTo(balance) > 0) return ResultModel.openapiCommonError("商户余额不足");

			// 检查各种限额
			ResultModel<String> checkResult = this.withdrawCheckService.checkPayCompanyLimit(totalWithdrawCash,
					payCompany.getDayLimitWithdraw(), payCompany.getPayCompanyId(), merchantId, "openapi");
			if (!checkResult.isSuccess()) return ResultModel.commonError(checkResult.getErrorMessage());

			BigDecimal platformWithdrawFee = payCompany.getPlatformWithdrawFee().setScale(2, RoundingMode.HALF_UP);
			BigDecimal agencyWithdrawFee = agency.getAgencyWithdrawFee().setScale(2, RoundingMode.HALF_UP);
			// The fee is the sum of the pay company's platform fee and the agency's fee, each
			// rounded to cents first. Example: 1.50 + 0.50 = 2.00, so a total of 100.01 leaves
			// 98.01 to pay out, and a total of 2.00 or less is rejected on the next line.
			BigDecimal withdrawFee = platformWithdrawFee.add(agencyWithdrawFee).setScale(2, RoundingMode.HALF_UP);

			// 判断提现金额是否正确
			if (totalWithdrawCash.compareTo(withdrawFee) <= 0) return ResultModel.openapiCommonError("提现金额不得小于等于提现手续费");
			BigDecimal withdrawCash = totalWithdrawCash.subtract(withdrawFee);

			// 构建提现记录表
			FbsMerchantWithdrawHistory withdrawHistory = openapiCommonService.createMerchantWithdrawHistory(
					merchantId, totalWithdrawCash, withdrawCash, platformWithdrawFee, agencyWithdrawFee,
					receiverBankCardNo);
			FbsMerchantWithdrawDayHistory withdrawDayHistory = new FbsMerchantWithdrawDayHistory();
			// The day-history row starts as a property copy of the main record. Both rows are
			// inserted together and later updated together through updateAllStatus, so status
			// changes must always be set on both.
			BeanUtil.copyProperties(withdrawHistory, withdrawDayHistory);
			boolean insertHistory = apiMerchantService.insertWithdrawHistory(withdrawHistory,
					withdrawDayHistory, "openapi >> 代付接口 >> ");
			if (!insertHistory) return ResultModel.openapiCommonError("插入提现记录表失败");

			// 提现返回
			DfCreateResult result = new DfCreateResult(merchantId, withdrawHistory.getId(), totalWithdrawCash,
					withdrawFee, withdrawCash);

			// 减少商户的正常余额 并且插入商户余额计算表
			ResultModel insertMchBalanceResult = apiBalanceService.insertMerchantBalance(
					MerchantSourceType.WITHDRAW_SUCCESS, merchantId, totalWithdrawCash.negate(), null,
					withdrawDayHistory, "openapi >> 代付接口 >> ");
			// Only error code 10001 leads to this failure branch; any other result from
			// insertMerchantBalance falls through to the bank submission. Once the withdraw record
			// exists, failures are reported as a successful ResultModel whose dfStatus is
			// RECEIVE_FAILURE, not as an error result.
			if ("10001".equals(insertMchBalanceResult.getErrorCode())) {
				logger.info(
						"openapi >> 代付接口 >> 插入商户余额计算表失败 >> 设置商户禁止交易 >> merchantId = {}, withdrawCash = {}, totalWithdrawCash = {}, withdrawId = {}",
						merchantId, withdrawCash, totalWithdrawCash, withdrawHistory.getId());
				// The merchant's prohibited-transaction flag is set to 2 before the mail is queued
				// and the records are marked failed.
				this.merchantMapperExt.setIsProhibitedTransaction(merchantId, 2);
				StringBuffer sb1 = new StringBuffer();
				sb1.append("openapi代付接口 商户-").append(merchantId).append(" 更新余额失败");
				StringBuffer sb2 = new StringBuffer();
				sb2.append("商户信息 \n").append("merchantId:").append(merchantId).append("  totalWithdrawCash:")
						.append(totalWithdrawCash.toString()).append("  withdrawCash:").append(withdrawCash.toString())
						.append("  withdrawId:").append(withdrawHistory.getId());
				this.mailThreadPoolExecutor.execute(() -> {
					this.emailService.send(FbsConstants.MAIL_RECEIVER, sb1.toString(), sb2.toString());
				});
				withdrawHistory.setClassificationStatus(WithdrawStatus.FAILURE.value());
				withdrawDayHistory.setClassificationStatus(WithdrawStatus.FAILURE.value());
				withdrawHistory.setWithdrawStatus(WithdrawStatus.RECEIVE_FAILURE.value());
				withdrawDayHistory.setWithdrawStatus(WithdrawStatus.RECEIVE_FAILURE.value());
				withdrawHistory.setFailureReason("更新余额失败");
				withdrawDayHistory.setFailureReason("更新余额失败");
				this.apiMerchantService.updateAllStatus(withdrawHistory, withdrawDayHistory,
						"openapi >> 代付接口 >> ");
				result.setDfStatus(WithdrawStatus.RECEIVE_FAILURE.name());
				result.setFailureReason("更新余额失败");
				return ResultModel.success(result);
			}

			// 提交银行 前置机通信
			Map<String, String> khkf03Map = yqService.YqDfKHKF03(yqConfig, withdrawHistory.getWithdrawThirdLogNo(),
					withdrawCash, receiverBankCardNo, receiverUsername, receiverBankAliasName, null);

			// 检查银行返回结果
			String khkf03MapCode = khkf03Map.get("RspCode");
			// The bank call is sent the net withdrawCash, not the total, together with the
			// third-party log number created with the record. Any RspCode other than 000000 is
			// treated as a bank failure. The negative balance entry booked above stays as written,
			// and the merchant is flagged as in the branch before.
			if (!"000000".equals(khkf03MapCode)) {
				// Colons are removed from the bank message before it is used in the log, the mail
				// body and the stored failure reason.
				String msg = khkf03Map.get("RspMsg").replace(":", "");
				logger.info(
						"openapi >> 代付接口 >> 单笔付款申请 >> 银行返回错误 >> yqConfig = {}, withdrawId = {}, withdrawCash = {}, totalWithdrawCash = {}, code = {}, msg = {}",
						yqConfig.toString(), withdrawHistory.getId(), withdrawCash, totalWithdrawCash,
						khkf03MapCode, msg);
				this.merchantMapperExt.setIsProhibitedTransaction(merchantId, 2);
				StringBuffer sb1 = new StringBuffer();
				sb1.append("openapi代付接口 商户-").append(merchantId).append(" 前置机通信银行超时或者银行返回错误");
				StringBuffer sb2 = new StringBuffer();
				sb2.append("商户信息 \n").append("merchantId:").append(merchantId).append(" totalWithdrawCash:")
						.append(totalWithdrawCash).append(" withdrawCash:").append(withdrawCash)
						.append(" withdrawId:").append(withdrawHistory.getId()).append(" code:").append(khkf03MapCode)
						.append(" msg:").append(msg);
				this.mailThreadPoolExecutor.execute(() -> {
					this.emailService.send(FbsConstants.MAIL_RECEIVER, sb1.toString(), sb2.toString());
				});
				withdrawHistory.setClassificationStatus(WithdrawStatus.FAILURE.value());
				withdrawDayHistory.setClassificationStatus(WithdrawStatus.FAILURE.value());
				withdrawHistory.setWithdrawStatus(WithdrawStatus.RECEIVE_FAILURE.value());
				withdrawDayHistory.setWithdrawStatus(WithdrawStatus.RECEIVE_FAILURE.value());
				withdrawHistory.setFailureReason(msg);
				withdrawDayHistory.setFailureReason(msg);
				this.apiMerchantService.updateAllStatus(withdrawHistory, withdrawDayHistory,
						"openapi >> 代付接口 >> ");
				result.setDfStatus(WithdrawStatus.RECEIVE_FAILURE.name());
				result.setFailureReason(msg);
				return ResultModel.success(result);
			}

			// 获取流水号
			String bussFlowNo = khkf03Map.get("BussFlowNo");

			// 前置机通信成功修改提现状态
			withdrawHistory.setClassificationStatus(WithdrawStatus.SUCCESS.value());
			withdrawDayHistory.setClassificationStatus(WithdrawStatus.SUCCESS.value());
			// BussFlowNo from the bank reply is stored as the front log number on both rows, next
			// to the RECEIVE_SUCCESS status.
			withdrawHistory.setClassificationFrontLogNo(bussFlowNo);
			withdrawDayHistory.setClassificationFrontLogNo(bussFlowNo);
			withdrawHistory.setWithdrawStatus(WithdrawStatus.RECEIVE_SUCCESS.value());
			withdrawDayHistory.setWithdrawStatus(WithdrawStatus.RECEIVE_SUCCESS.value());
			boolean updateWithdrawStatus = this.apiMerchantService.updateAllStatus(withdrawHistory, withdrawDayHistory,
					"openapi >> 代付接口 >> ");
			// If this update fails, the response reports RECEIVE_FAILURE even though the bank
			// returned 000000.
			if (!updateWithdrawStatus) {
				result.setDfStatus(WithdrawStatus.RECEIVE_FAILURE.name());
				result.setFailureReason("更新提现状态失败");
				return ResultModel.success(result);
			}

			// 返回结果
			result.setDfStatus(WithdrawStatus.RECEIVE_SUCCESS.name());
			// Receive time and date come from the stored record's create time and create day. The
			// client can pass the date back to dfQuery so that the lookup goes to the day-history
			// table.
			result.setReceiveTime(DateUtil.formatDateString(withdrawHistory.getCreateTime()));
			result.setReceiveDate(withdrawHistory.getCreateDay().toString());
			return ResultModel.success(result);
		} catch (Exception e) {
			logger.error("openapi >> 代付接口 出错, form = {}, ex = {}", form.toString(), ExceptionUtils.getStackTrace(e));
		}
		// Reached only after an exception has been caught and logged; every normal path returns
		// inside the try block.
		return ResultModel.openpaiServerError();
	}

	/**
	 * 代付单笔状态查询
	 */
	public ResultModel dfQuery(DfQueryForm form) {
		String payCompanyId = form.getAppid();
		String merchantId = form.getMerchantId();
		String withdrawId = form.getWithdrawId();
		try {
			// 检查来源状态
			FbsPayCompany payCompany = payCompanyMapperExt.selectByPrimaryKey(payCompanyId);
			ResultModel payCompanyStatusResult = openapiCommonService.checkPayCompanyStatusByQuery(payCompany);
			if (!payCompanyStatusResult.isSuccess()) return payCompanyStatusResult;

			// 检查商户状态
			FbsMerchant merchant = merchantMapperExt.selectByPrimaryKey(merchantId);
			ResultModel mchCheckResult = openapiCommonService.checkMerchantStatusByQuery(merchant, payCompanyId,
					"valratix.kfshop.openapi.df.query");
			if (!mchCheckResult.isSuccess()) return mchCheckResult;

			FbsMerchantWithdrawHistory history;
			// With a receive date, the record is read from the day-history table by date and id,
			// and ownership is checked here by comparing merchant ids. Without one, the main table
			// is queried by merchant id and withdraw id together. The day row is copied into the
			// main-table type so both cases build the same result.
			if (form.getReceiveDate() != null) {
				FbsMerchantWithdrawDayHistory dayHistory = this.merchantWithdrawDayHistoryMapperExt
						.selectOne(form.getReceiveDate(), withdrawId);
				if (dayHistory == null || !merchantId.equals(dayHistory.getMerchantId()))
					return ResultModel.openapiCommonError("代付记录不存在");
				history = new FbsMerchantWithdrawHistory();
				BeanUtil.copyProperties(dayHistory, history);
			} else {
				history = this.merchantWithdrawHistoryMapperExt.selectOne(merchantId, withdrawId);
				if (history == null) return ResultModel.openapiCommonError("代付记录不存在");
			}

			// A null withdraw status is reported as RECEIVE_FAILURE; otherwise the stored int is
			// mapped back through WithdrawStatus.valueOf. The fee is recomputed as platform fee
			// plus agency fee, matching how dfCreate built it, and a null settle time or blank
			// failure reason becomes an empty string.
			DfQueryResult dfQueryResult = new DfQueryResult(merchantId, withdrawId,
					history.getTotalWithdrawCash().setScale(2, RoundingMode.HALF_UP),
					BigDecimalUtil.add(history.getPlatformWithdrawFee(), history.getAgencyWithdrawFee())
							.setScale(2, RoundingMode.HALF_UP),
					history.getWithdrawCash().setScale(2, RoundingMode.HALF_UP),
					history.getWithdrawStatus() == null ? WithdrawStatus.RECEIVE_FAILURE.name()
							: WithdrawStatus.valueOf(history.getWithdrawStatus().intValue()).name(),
					StringUtils.isBlank(history.getFailureReason()) ? "" : history.getFailureReason(),
					history.getCreateDay().toString(), DateUtil.formatDateString(history.getCreateTime()),
					DateUtil.formatDateString(history.getUpdateTime()),
					history.getSettleTime() == null ? "" : history.getSettleTime().toString());
			return ResultModel.success(dfQueryResult);
		} catch (Exception e) {
			logger.error("openapi >> 代付查询 出错, form = {}, ex = {}", form.toString(), ExceptionUtils.getStackTrace(e));
		}
		return ResultModel.openpaiServerError();
	}

	/**
	 * 商户余额查询
	 */
	public ResultModel merchantBalanceQuery(MerchantBalanceQueryForm form) {
		String payCompanyId = form.getAppid();
		String merchantId = form.getMerchantId();
		try {
			// 检查来源状态
			FbsPayCompany payCompany = payCompanyMapperExt.selectByPrimaryKey(payCompanyId);
			ResultModel payCompanyStatusResult = openapiCommonService.checkPayCompanyStatusByQuery(payCompany);
			if (!payCompanyStatusResult.isSuccess()) return payCompanyStatusResult;

			// 检查商户状态
			FbsMerchant merchant = merchantMapperExt.selectByPrimaryKey(merchantId);
			ResultModel mchCheckResult = openapiCommonService.checkMerchantStatusByQuery(merchant, payCompanyId,
					"valratix.kfshop.openapi.merchant.balance.query");
			if (!mchCheckResult.isSuccess()) return mchCheckResult;

			// 接口调用频率限制: 每个商户每分钟最多50次
			String redisKey = RedisConstant.OPENAPI_MCH_BALANCE_QUERY_COUNT_PRIFIX + merchantId;
			String count = this.valueOpsCache.get(redisKey);
			// This is a fixed-window counter: the 60-second expiry is set when the window starts
			// and is not refreshed by later calls, so the count resets a minute after the first
			// call. The read and the write are separate steps, so callers running at the
			// same time can push the count past 50.
			if (StringUtils.isNotBlank(count)) {
				// The count is read before incrementing, so 50 calls pass in each window: the
				// first call stores 1, calls 2 to 50 raise it to 50, and call 51 sees 50 and is
				// rejected.
				Integer newCount = Integer.valueOf(count);
				if (newCount >= 50) return ResultModel.openapiCommonError("接口调用已达上线, 请一分钟后再试");
				// An increment that returns 1 means the key expired between the read and the
				// increment and Redis created it fresh without an expiry, so the 60-second expiry
				// is applied again here.
				if (this.valueOpsCache.increment(redisKey, 1L) == 1L)
					this.valueOpsCache.getOperations().expire(redisKey, TIME_OUT, TimeUnit.SECONDS);
			} else {
				this.valueOpsCache.set(redisKey, "1", TIME_OUT, TimeUnit.SECONDS);
			}

			// 获取商户余额
			BigDecimal balance = apiBalanceService.sumMerchantBalance(merchantId);
			// As in dfCreate, a missing balance is reported as zero; rounding to cents happens
			// only when the result is built.
			balance = balance == null ? BigDecimal.ZERO : balance;
			MerchantBalanceQueryResult result = new MerchantBalanceQueryResult(merchantId,
					balance.setScale(2, RoundingMode.HALF_UP));
			return ResultModel.success(result);
		} catch (Exception e) {
			logger.error("openapi >> 商户余额查询 出错, form = {}, ex = {}", form.toString(), ExceptionUtils.getStackTrace(e));
		}
		return ResultModel.openpaiServerError();
	}

}
