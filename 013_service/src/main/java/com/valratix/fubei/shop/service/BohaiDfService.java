/*
 * Takes single payout requests, stores each as a pending record, and pays it out later through the
 * bank front interface. It also answers status queries from the stored record or from the bank.
 * dfCreate blocks a repeated outTradeNo with a short Redis key, rejects same-day duplicates
 * through checkRepeat, and inserts a row through addToDB. It then hands bohaiFrontDF to the shared
 * static executor and replies "accepted" at once. bohaiFrontDF reloads the row, calls the bank
 * under a second Redis key, and lets dfLastDeal write the outcome back. dfQuery answers from the
 * row when its status is 1 or 0, and otherwise asks the bank and maps the answer in
 * doQueryEndDeal.
 */
package com.valratix.fubei.shop.service;

import com.alibaba.fastjson.JSON;
import com.valratix.fubei.shop.common.enums.WithdrawStatus;
import com.valratix.fubei.shop.common.http.HttpClientUtil;
import com.valratix.fubei.shop.common.result.ResultModel;
import com.valratix.fubei.shop.common.utils.BigDecimalUtil;
import com.valratix.fubei.shop.common.utils.DateUtil;
import com.valratix.fubei.shop.common.utils.ResourceUtil;
import com.valratix.fubei.shop.common.zjjz.ZjjzUtil;
import com.valratix.fubei.shop.dao.FbsLifeCycleWithdrawHistoryMapperExt;
import com.valratix.fubei.shop.model.FbsLifeCycleWithdrawHistory;
import com.valratix.fubei.shop.model.FbsLifeCycleWithdrawHistoryExt;
import com.valratix.fubei.shop.model.from.ApiDfForm;
import com.valratix.fubei.shop.model.from.ApiDfQueryForm;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.redis.core.ValueOperations;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.stereotype.Service;

@Service
public class BohaiDfService {

	/**
	 * Read once at class load. It goes into every Redis key, which keeps keys of different
	 * environments apart, and only the value "product" (any case) keeps real payout amounts.
	 */
	private static final String env     = ResourceUtil.getSystem("kfshop.env");
	private static final String secret  = ResourceUtil.getSystem("lifeCycle.secret");

	private static Logger       logger = LoggerFactory.getLogger(BohaiDfService.class);

	@Resource
	private HttpClientUtil      httpClientUtil;

	@Resource(name = "mailThreadPoolExecutor")
	private ThreadPoolTaskExecutor mailThreadPoolExecutor;

	@Resource
	private EmailService           emailService;

	@Resource
	private BohaiDfUtilService bohaiDfUtilService;

	@Resource
	private ApiDfService dfService;

	/**
	 * The executor is static, so one pool is shared by every caller. It runs 10 core threads and
	 * starts threads beyond 10, up to 20, only after the 1000-slot queue is full. After that,
	 * CallerRunsPolicy runs the payout on the request thread, and dfCreate blocks until the bank
	 * call returns. Idle extra threads end after one minute.
	 */
	static final int DEFAULT_THREAD = 10;
	public static BlockingQueue<Runnable> queue = new ArrayBlockingQueue<Runnable>(1000);

	public static ThreadPoolExecutor        executor                = new ThreadPoolExecutor(DEFAULT_THREAD, 20,
			1, TimeUnit.MINUTES, queue, new ThreadPoolExecutor.CallerRunsPolicy());

	@Resource
	private FbsLifeCycleWithdrawHistoryMapperExt lifeCycleWithdrawHistoryMapperExt;

	@Resource(name = "stringRedisTemplate")
	private ValueOperations<String, String>       valueOpsCache;


	/**
	 * 单笔代付
	 */
	public ResultModel dfCreate(final ApiDfForm form) {

		String redisKey = "kfshop.bohai.df." + env + "." + form.getOutTradeNo();

		// setIfAbsent creates the key without an expiry. The set below then gives it a 9-second
		// lifetime, so the same outTradeNo sent again within that window is refused here.
		if (!valueOpsCache.setIfAbsent(redisKey, "1")) {
			return ResultModel.openapiCommonError("接口调用已达上限, 请等待10秒再试");
		}
		valueOpsCache.set(redisKey, "1", 9, TimeUnit.SECONDS);

		logger.info("bohai >> dfCreate, exebohaicuted, env={}, form={}", env, form);

		// Outside production, any amount that isGreater ranks above 0.02 is replaced by 0.01
		// before checks and storage. For example, a request for 150.00 is stored and paid as 0.01.
		if (!"product".equalsIgnoreCase(env)) {
			if (BigDecimalUtil.isGreater(form.getWithdrawCash(), new BigDecimal(0.02))) {
				logger.info("bohai dfCreate, executed, env={}, before, withdrawCash={}", env, form.getWithdrawCash());
				form.setWithdrawCash(new BigDecimal(0.01));
			}
		}

		logger.info("bohai >> dfCreate, executed, env={}, withdrawCash={}", env, form.getWithdrawCash());

		// The duplicate check must run before the insert, otherwise the new row would match
		// itself.
		ResultModel resultModel = checkRepeat(form);
		if (!resultModel.isSuccess()) {
			return resultModel;
		}

		FbsLifeCycleWithdrawHistoryExt lifeCycleWithdrawHistory = new FbsLifeCycleWithdrawHistoryExt();

		// The "BH" suffix makes up the number stored as withdrawThirdLogNo. dfLastDeal later
		// copies it into classificationFrontLogNo, and dfQuery sends it to the bank as the query
		// key.
		String thirdLogNo = ZjjzUtil.createThirdLogNo() + "BH";

		// A failed insert returns here, before any payout task is queued.
		resultModel = addToDB(lifeCycleWithdrawHistory, form, thirdLogNo);
		if (!resultModel.isSuccess()) {
			return resultModel;
		}

		// The caller only learns that the request was accepted; the final result must come from
		// dfQuery.
		HashMap<String, String> resultMap = new HashMap<String, String>();
		resultMap.put("status", "1");
		resultMap.put("desc", "代付受理成功");
		logger.info("bohai >> 入库成功, 返回受理成功, outTradeNo={}", form.getOutTradeNo());


		// The task reloads the row by outTradeNo rather than using the object built above.
		// Exceptions are only logged, and the row then keeps the pending status set by addToDB.
		executor.submit(new Runnable() {
			@Override
			public void run() {
				try {
					bohaiFrontDF(form.getOutTradeNo(), form.getBankNo(), form.getRemarks(), "-"+"dfCreate"+"-");
				} catch (Exception e) {
					logger.error("bohai >> 异步代付异常, outTradeNo={}, msg={}", form.getOutTradeNo(), ExceptionUtils.getStackTrace(e));
				}
			}
		});

		return ResultModel.success(resultMap);

	}

	/*
	 * 异步调用渤海代付接口
	 */
	public void bohaiFrontDF(String outTradeNo, String bankNo, String remark, String flag) {
		// Only outTradeNo is used for the lookup; the front log number and the day are passed as
		// null.
		FbsLifeCycleWithdrawHistory obj = lifeCycleWithdrawHistoryMapperExt.selectByNoAndDay(outTradeNo, null,
				null);
		String thirdLogNo = obj.getWithdrawThirdLogNo();
		// A row already at status 1 is never paid again.
		if(obj.getWithdrawStatus() != null && obj.getWithdrawStatus().intValue() == 1){
			logger.info("bohai withdrawStatus is=1 >> thirdLogNo={}, outTradeNo={}, money={}", thirdLogNo, obj.getOutTradeNo(), obj.getWithdrawCash());
			return;
		}


		String redisKey = "kfshop.bohai.df.create." + env + "."+ outTradeNo;
		// Only the call that creates this key reaches the bank, so concurrent or repeated calls
		// for the same outTradeNo skip the payment.
		if (valueOpsCache.setIfAbsent(redisKey, "1")) {
			logger.info("bohai >> 异步调用渤海代付接口 >> {} >> start >> thirdLogNo={}, outTradeNo={}, money={}", flag, thirdLogNo,
					obj.getOutTradeNo(), obj.getWithdrawCash());
			// The model returned by dfLastDeal is discarded; only its database writes and email
			// notice have an effect.
			ResultModel bohaiResult = bohaiDfUtilService.callFrontDfMethod(obj, bankNo, remark);
			dfLastDeal(bohaiResult, obj, thirdLogNo);
			logger.info("bohai >> 异步调用渤海代付接口 >> {} >> end >> thirdLogNo={}, outTradeNo={}, result={}", flag, thirdLogNo,
					obj.getOutTradeNo(), JSON.toJSONString(bohaiResult));
		}
		// This runs whether or not this call created the key, so each call restarts a 60-second
		// expiry. Sixty seconds after the latest call, another call could reach the bank again
		// unless the row already shows status 1.
		valueOpsCache.set(redisKey, "1", 60, TimeUnit.SECONDS);
	}

	/**
	 * 查询代付结果
	 */
	public ResultModel dfQuery(final ApiDfQueryForm form) {

		logger.info("bohai >> dfQuery, executed, outTradeNo={}, createDay={}", form.getOutTradeNo(),
				form.getCreateDay());

		// The lookup uses outTradeNo, classificationFrontLogNo and createDay, all taken from the
		// query form.
		final FbsLifeCycleWithdrawHistory obj = lifeCycleWithdrawHistoryMapperExt.selectByNoAndDay(form.getOutTradeNo(), form
						  .getClassificationFrontLogNo(), form.getCreateDay());

		if (obj == null) {
			return ResultModel.commonError("无此订单");
		}

		// Rows with withdrawType 2 are answered by ApiDfService. Rows created by addToDB here
		// carry type 3 and continue below.
		if (obj.getWithdrawType().intValue() == 2) {
			logger.info("======dfQuery====withdrawType=2, 查询老的级飚代付接口 start,outTradeNo={}", form.getOutTradeNo());
			return dfService.dfQuery(form);
		}

		logger.info("bohai >> dfQuery, executed, seriNo={}, withdrasStatus={}", obj.getClassificationFrontLogNo(),
				obj.getWithdrawStatus());

		final HashMap<String, String> result = new HashMap<>();

		// A null status is reported as in progress (2) without asking the bank.
		if (obj.getWithdrawStatus() == null) {
			result.put("status", "2");
			result.put("desc", "代付交易中 ");
			return ResultModel.success(result);
		}
		// 数据库中订单状态已确定,直接返回
		if (obj.getWithdrawStatus() != null) {

			if (obj.getWithdrawStatus().intValue() == 1) {
				result.put("status", "1");
				result.put("desc", "代付交易成功 ");
				return ResultModel.success(result);
			} else if (obj.getWithdrawStatus().intValue() == 0) {
				result.put("status", "0");
				if (StringUtils.isBlank(obj.getFailureReason())) {
					result.put("desc", "代付交易失败");
				} else {
					result.put("desc", obj.getFailureReason());
				}
				return ResultModel.success(result);
			}
		}

		// Reached for any other status, such as the 2 written by addToDB. A failed bank call is
		// returned to the caller unchanged.
		String bussFlowNo = obj.getWithdrawThirdLogNo();
		ResultModel resultModel = bohaiDfUtilService.callFrontQueryMethod(bussFlowNo);
		if (!resultModel.isSuccess()) {
			return resultModel;
		}

		ResultModel queryResultModel =  doQueryEndDeal(resultModel, obj);

		logger.info("bohai dfQuery end,form={}, result={}",form, result);

		return queryResultModel;

	}

	/**
	 * Maps the payout reply's rspCode onto the row loaded in bohaiFrontDF and saves it with
	 * updateByPrimaryKey. Code "0" means success, "9" means accepted, and "1" means failure, with
	 * rspMsg stored and an email sent. Any other code, including a missing one (null), writes
	 * nothing.
	 */
	private ResultModel dfLastDeal(ResultModel resultModel, FbsLifeCycleWithdrawHistory lifeCycleWithdrawHistory, String thirdLogNo) {
		// Assumes the reply's return value is a HashMap of strings; missing keys come back as
		// null.
		HashMap<String, String> bohaiMap = (HashMap<String, String>) resultModel.getReturnValue();
		String rspCode = bohaiMap.get("rspCode");
		String rspMsg = bohaiMap.get("rspMsg");
		String serialNo = bohaiMap.get("serialNo");

		HashMap<String, String> result = new HashMap<>();
		result.put("classificationFrontLogNo", thirdLogNo);

		if ("0".equals(rspCode)) {

			lifeCycleWithdrawHistory.setClassificationStatus(WithdrawStatus.SUCCESS.value());
			lifeCycleWithdrawHistory.setClassificationFrontLogNo(thirdLogNo);
			lifeCycleWithdrawHistory.setWithdrawStatus(WithdrawStatus.SUCCESS.value());

			lifeCycleWithdrawHistoryMapperExt.updateByPrimaryKey(lifeCycleWithdrawHistory);

			result.put("status", "1");
			result.put("withdrawStatus", "1");
			result.put("desc", "代付交易成功");

			logger.info("0---dfLastDeal-case-success, card={}, rspCode={}, serialNo={}, rspMsg={}",
					lifeCycleWithdrawHistory.getBankCardNo(), rspCode, serialNo, rspMsg);

			return ResultModel.success(result);
		} else if ("9".equals(rspCode)) {
			lifeCycleWithdrawHistory.setClassificationStatus(WithdrawStatus.SUCCESS.value());
			lifeCycleWithdrawHistory.setClassificationFrontLogNo(thirdLogNo);
			// Here classification is marked SUCCESS while withdrawStatus takes RECEIVE_SUCCESS.
			// When that value is neither 1 nor 0, dfQuery asks the bank again for the final
			// outcome.
			lifeCycleWithdrawHistory.setWithdrawStatus(WithdrawStatus.RECEIVE_SUCCESS.value());
			lifeCycleWithdrawHistoryMapperExt.updateByPrimaryKey(lifeCycleWithdrawHistory);

			result.put("status", "1");
			result.put("desc", "代付受理成功");
			logger.info("9---dfLastDeal-case-unknow, card={}, rspCode={}, serialNo={}, rspMsg={}",
					lifeCycleWithdrawHistory.getBankCardNo(), rspCode, serialNo, rspMsg);

			return ResultModel.success(result);
		} else if ("1".equals(rspCode)) {
			lifeCycleWithdrawHistory.setClassificationStatus(WithdrawStatus.FAILURE.value());
			lifeCycleWithdrawHistory.setClassificationFrontLogNo(thirdLogNo);
			lifeCycleWithdrawHistory.setWithdrawStatus(WithdrawStatus.FAILURE.value());
			lifeCycleWithdrawHistory.setFailureReason(rspMsg);
			lifeCycleWithdrawHistoryMapperExt.updateByPrimaryKey(lifeCycleWithdrawHistory);

			logger.info("1---dfLastDeal-case-fail, card={}, rspCode={}, serialNo={}, rspMsg={}",
					lifeCycleWithdrawHistory.getBankCardNo(), rspCode, serialNo, rspMsg);

			result.put("status", "0");
			result.put("desc", "代付失败：" + rspMsg);

			// The email is sent only after the failure has been saved.
			bohaiDfUtilService.emailNotify(lifeCycleWithdrawHistory, rspCode, rspMsg);

			return ResultModel.success(result);
		} else {
			logger.info("dfLastDeal-case-other, card={}, rspCode={}, serialNo={}, rspMsg={}",
					lifeCycleWithdrawHistory.getBankCardNo(), rspCode, serialNo, rspMsg);

			// No database write happens, so the row keeps the status 2 written by addToDB.
			return ResultModel.success("代付受理失败");
		}

	}
	/**
	 * Maps the query reply's rspCode to a response. For "0" and "1" it records the bank serialNo
	 * and the current time through the mapper, with code 1 or 0. For "9" it reports status 2 and
	 * writes nothing, so the next dfQuery asks the bank again. Any other code returns commonError.
	 */
	private ResultModel doQueryEndDeal(ResultModel resultModel, FbsLifeCycleWithdrawHistory obj) {
		HashMap<String, String> bohaiMap = (HashMap<String, String>) resultModel.getReturnValue();
		String rspCode = bohaiMap.get("rspCode");
		String rspMsg = bohaiMap.get("rspMsg");
		String serialNo = bohaiMap.get("serialNo");

		HashMap<String, String> result = new HashMap<>();

		if ("0".equals(rspCode)) {
			lifeCycleWithdrawHistoryMapperExt.updateDfStatusSuccess(obj.getId(), serialNo, 1,
					null, DateUtil.getNow());

			result.put("status", "1");
			result.put("desc", "代付交易成功");

			logger.info("query-case-success, card={}, rspCode={}, serialNo={}, rspMsg={}", obj.getBankCardNo(), rspCode,
					serialNo, rspMsg);
			return ResultModel.success(result);
		} else if ("9".equals(rspCode)) {
			result.put("status", "2");
			result.put("desc", rspMsg);
			logger.info("query-case-unknow, card={}, rspCode={}, serialNo={}, rspMsg={}", obj.getBankCardNo(), rspCode,
					serialNo, rspMsg);

			return ResultModel.success(result);
		} else if ("1".equals(rspCode)) {
			lifeCycleWithdrawHistoryMapperExt.updateDfStatus(obj.getId(), serialNo, 0, null,
					DateUtil.getNow());

			logger.info("query-case-fail, card={}, rspCode={}, serialNo={}, rspMsg={}", obj.getBankCardNo(), rspCode,
					serialNo, rspMsg);

			result.put("status", "0");
			result.put("desc", rspMsg);
			return ResultModel.success(result);
		} else {
			logger.info("query-case-other, card={}, rspCode={}, serialNo={}, rspMsg={}", obj.getBankCardNo(), rspCode,
					serialNo, rspMsg);

			return ResultModel.commonError("代付失败");
		}

	}

	/**
	 * Only a row with the same outTradeNo and today's create day counts as a repeat, so the same
	 * number used on an earlier day passes.
	 */
	private ResultModel checkRepeat(final ApiDfForm form) {
		FbsLifeCycleWithdrawHistory fbsLifeCycleWithdrawHistory = lifeCycleWithdrawHistoryMapperExt.selectByNoAndDay(
				form.getOutTradeNo(), null, DateUtil.getNowDate());

		if (null != fbsLifeCycleWithdrawHistory) {
			return ResultModel.commonError("重复的订单号");
		}

		return ResultModel.success("");
	}

	/**
	 * Fills the new row with its starting state: withdrawType 3, classificationStatus 1 and
	 * withdrawStatus 2.
	 */
	private ResultModel addToDB(FbsLifeCycleWithdrawHistoryExt lifeCycleWithdrawHistory, ApiDfForm form, String thirdLogNo) {
		try {
			long now = DateUtil.getNow();
			int nowDate = DateUtil.getNowDate();

			lifeCycleWithdrawHistory.setOutTradeNo(form.getOutTradeNo());
			lifeCycleWithdrawHistory.setBankCardNo(form.getBankCardNo());
			lifeCycleWithdrawHistory.setBankUserName(form.getBankUserName());
			lifeCycleWithdrawHistory.setCreateDay(nowDate);
			lifeCycleWithdrawHistory.setSettleTime(now);
			lifeCycleWithdrawHistory.setWithdrawThirdLogNo(thirdLogNo);
			lifeCycleWithdrawHistory.setWithdrawType(3);
			// The amount is rounded to 2 places with HALF_UP. The test-mode value new
			// BigDecimal(0.01), which sits just above 0.01 in binary, is stored as 0.01.
			lifeCycleWithdrawHistory.setWithdrawCash(form.getWithdrawCash().setScale(2, BigDecimal.ROUND_HALF_UP));
			lifeCycleWithdrawHistory.setCreateTime(now);
			lifeCycleWithdrawHistory.setUpdateTime(now);
			lifeCycleWithdrawHistory.setType(form.getType());
			lifeCycleWithdrawHistory.setClassificationStatus(1);
			lifeCycleWithdrawHistory.setWithdrawStatus(2);
			// This runs after setType, so a blank type is overwritten with "lifecircle".
			if (StringUtils.isBlank(form.getType())) {
				lifeCycleWithdrawHistory.setType("lifecircle");
			}

			lifeCycleWithdrawHistoryMapperExt.insertNew(lifeCycleWithdrawHistory);
			return ResultModel.success("");
		} catch (Exception e) {
			logger.error("bohai addToDB error,msg={}", ExceptionUtils.getStackTrace(e));
			return ResultModel.commonError("服务异常");
		}
	}
}
