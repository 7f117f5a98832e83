/*
 * Handles merchant payouts through a bank direct-connect service: it creates a single payout,
 * queries its status, fetches the reconciliation file name and password, downloads that file, and
 * turns a downloaded reconciliation file into a CSV that it uploads to object storage. Each public
 * method except createCsv first loads the bank config row with key 1 and returns an error if the
 * row is missing or its yqdm is blank. dfCreate inserts a withdraw-history row before calling the
 * bank. dfQuery later finds that row by out trade number or front log number and updates it from
 * the bank's status answer. Alert mails are sent asynchronously on the mail thread pool.
 */
package com.valratix.fubei.shop.service;

import com.valratix.fubei.shop.common.constants.FbsConstants;
import com.valratix.fubei.shop.common.enums.WithdrawStatus;
import com.valratix.fubei.shop.common.result.ResultModel;
import com.valratix.fubei.shop.common.utils.DateUtil;
import com.valratix.fubei.shop.common.utils.FileUtil;
import com.valratix.fubei.shop.common.utils.QiniuUtil;
import com.valratix.fubei.shop.common.zjjz.ZjjzUtil;
import com.valratix.fubei.shop.dao.FbsConfigMapperExt;
import com.valratix.fubei.shop.dao.FbsDayFileMapperExt;
import com.valratix.fubei.shop.dao.FbsLifeCycleWithdrawHistoryMapperExt;
import com.valratix.fubei.shop.dao.FbsYqConfigMapperExt;
import com.valratix.fubei.shop.model.FbsDayFile;
import com.valratix.fubei.shop.model.FbsLifeCycleWithdrawHistory;
import com.valratix.fubei.shop.model.FbsLifeCycleWithdrawHistoryExt;
import com.valratix.fubei.shop.model.FbsYqConfig;
import com.valratix.fubei.shop.model.from.ApiDfForm;
import com.valratix.fubei.shop.model.from.ApiDfQueryForm;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.stereotype.Service;

/**
 * 商家代付接口
 */
@Service
public class ApiDfService {
	private static Logger logger = LoggerFactory.getLogger(ApiDfService.class.getName());
	@Resource
	private ApiYqService yqService;
	@Resource
	private FbsConfigMapperExt configMapperExt;
	@Resource
	private FbsYqConfigMapperExt yqConfigMapperExt;

	/**
	 * Named pool bean; the alert mails in dfCreate are queued on it, so the method returns without
	 * waiting for the send.
	 */
	@Resource(name = "mailThreadPoolExecutor")
	private ThreadPoolTaskExecutor mailThreadPoolExecutor;

	@Resource
	private EmailService emailService;

	@Resource
	private FbsDayFileMapperExt dayFileMapperExt;

	@Resource
	private FbsLifeCycleWithdrawHistoryMapperExt lifeCycleWithdrawHistoryMapperExt;

	/**
	 * 代付方法
	 *
	 * @param form
	 * @return
	 */
	public ResultModel dfCreate(ApiDfForm form) {
		FbsYqConfig yqConfig = yqConfigMapperExt.selectByPrimaryKey(1);
		if (yqConfig == null || StringUtils.isBlank(yqConfig.getYqdm())) {
			return ResultModel.openapiCommonError("银企直联配置未配置");
		}
		//如果订单号重复,默认不再处理
		FbsLifeCycleWithdrawHistory fbsLifeCycleWithdrawHistory = this.lifeCycleWithdrawHistoryMapperExt.selectByNoAndDay(
				form.getOutTradeNo(), null, DateUtil.getNowDate());
		// The lookup passes the out trade number and today's date with no front log number, and
		// any row it returns rejects the request before anything is inserted.
		if (null != fbsLifeCycleWithdrawHistory) {
			return ResultModel.commonError("重复的订单号");
		}

		//插入提现记录
		FbsLifeCycleWithdrawHistoryExt lifeCycleWithdrawHistory = new FbsLifeCycleWithdrawHistoryExt();
		// now and nowDate are read once, so settleTime, createTime, updateTime and createDay all
		// come from the same moment.
		long now = DateUtil.getNow();
		int nowDate = DateUtil.getNowDate();
		lifeCycleWithdrawHistory.setOutTradeNo(form.getOutTradeNo());
		lifeCycleWithdrawHistory.setBankCardNo(form.getBankCardNo());
		lifeCycleWithdrawHistory.setBankUserName(form.getBankUserName());
		lifeCycleWithdrawHistory.setCreateDay(nowDate);
		lifeCycleWithdrawHistory.setSettleTime(now);
		// This third log number is stored on the row and sent to the bank here, and dfQuery later
		// sends it back with the status query.
		String thirdLogNo = ZjjzUtil.createThirdLogNo();
		lifeCycleWithdrawHistory.setWithdrawThirdLogNo(thirdLogNo);
		lifeCycleWithdrawHistory.setWithdrawType(2);
		// The stored amount is rounded half-up to two decimals, for example 10.005 becomes 10.01,
		// but the bank call below receives the unrounded form value.
		lifeCycleWithdrawHistory.setWithdrawCash(form.getWithdrawCash().setScale(2, BigDecimal.ROUND_HALF_UP));
		lifeCycleWithdrawHistory.setCreateTime(now);
		lifeCycleWithdrawHistory.setUpdateTime(now);

		// The insert comes before the bank call, so a call that fails or times out still leaves a
		// row carrying only the fields set above.
		this.lifeCycleWithdrawHistoryMapperExt.insertNew(lifeCycleWithdrawHistory);
		HashMap result = new HashMap();
		Map<String, String> khkf03Map = null;
		try {
			khkf03Map = yqService.YqDfKHKF03(yqConfig, thirdLogNo, form.getWithdrawCash(),
					form.getBankCardNo(), form.getBankUserName(), form.getBankAliasName(), form.getRemarks());
		} catch (UnsupportedEncodingException e) {
		}
		// A null map means the bank call threw or returned nothing; this sends an alert mail
		// and returns a server error, leaving the row as inserted.
		if (null == khkf03Map) {
			StringBuffer sb1 = new StringBuffer();
			sb1.append("代付接口 -").append("")
					.append(" 前置机通信银行超时");
			StringBuffer sb2 = new StringBuffer();
			sb2.append("信息 \n")
					.append("out_trade_no:").append(form.getOutTradeNo());
			this.mailThreadPoolExecutor.execute(
					() -> this.emailService.send(
							FbsConstants.MAIL_RECEIVER,
							sb1.toString(),
							sb2.toString()
					));
			return ResultModel.serverError();
		}
		//判断返回结果是否存在错误信息
		String khkf03MapCode = khkf03Map.get("RspCode");
		// Only "000000" counts as acceptance; any other code, including a missing RspCode, takes
		// the failure branch.
		if (!"000000".equals(khkf03MapCode)) {
			String msg = khkf03Map.get("RspMsg").replace(":", "");
			logger.info("openapi >> 代付接口 >> 单笔付款申请 >> 银行返回错误 >> yqConfig = {}, withdrawCash = {}, code = {}, msg = {}", yqConfig.toString(), form.getWithdrawCash(), khkf03MapCode, msg);
			StringBuffer sb1 = new StringBuffer();
			sb1.append("代付接口 -").append("")
					.append(" 银行返回错误");
			StringBuffer sb2 = new StringBuffer();
			sb2.append("信息 \n")
					.append("outTradeNo:").append(form.getOutTradeNo())
					.append(" withdrawCash:").append(form.getWithdrawCash())
					.append(" code:").append(khkf03MapCode)
					.append(" msg:").append(msg);
			this.mailThreadPoolExecutor.execute(
					() -> this.emailService.send(
							FbsConstants.MAIL_RECEIVER,
							sb1.toString(),
							sb2.toString()
					));
			// The failure branch marks the row FAILURE and RECEIVE_FAILURE and keeps the bank
			// message as the reason, yet it still returns success with status "0", so callers read
			// the rejection from the body.
			lifeCycleWithdrawHistory.setClassificationStatus(WithdrawStatus.FAILURE.value());
			lifeCycleWithdrawHistory.setWithdrawStatus(WithdrawStatus.RECEIVE_FAILURE.value());
			lifeCycleWithdrawHistory.setFailureReason(msg);
			lifeCycleWithdrawHistory.setUpdateTime(DateUtil.getNow());
			lifeCycleWithdrawHistoryMapperExt.updateByPrimaryKey(lifeCycleWithdrawHistory);
			result.put("status", "0");
			result.put("reason", msg);
			result.put("desc", "清分受理失败");
			return ResultModel.success(result);
		}
		//改变状态更新数据
		String bussFlowNo = khkf03Map.get("BussFlowNo");
		lifeCycleWithdrawHistory.setClassificationStatus(WithdrawStatus.SUCCESS.value());
		lifeCycleWithdrawHistory.setClassificationFrontLogNo(bussFlowNo);
		lifeCycleWithdrawHistory.setWithdrawStatus(WithdrawStatus.RECEIVE_SUCCESS.value());
		//更新FbsLifeCycleWithdrawHistory的状态
		int i = lifeCycleWithdrawHistoryMapperExt.updateByPrimaryKey(lifeCycleWithdrawHistory);
		// An update count other than 1 is only logged, and the response below still reports
		// acceptance.
		if (1 != i) {
			logger.error("更新代付信息失败 {}", lifeCycleWithdrawHistory);
		}
		result.put("status", "1");
		result.put("desc", "清分受理成功");
		result.put("classificationFrontLogNo", bussFlowNo);
		return ResultModel.success(result);
	}


	/**
	 * 代付查询接口
	 *
	 * @param form
	 * @return
	 */
	public ResultModel dfQuery(ApiDfQueryForm form) {
		FbsYqConfig yqConfig = yqConfigMapperExt.selectByPrimaryKey(1);
		if (yqConfig == null || StringUtils.isBlank(yqConfig.getYqdm())) {
			return ResultModel.openapiCommonError("银企直联配置未配置");
		}
		//通过请求的订单信息查询到返回的交易流水等信息
		FbsLifeCycleWithdrawHistory fbsLifeCycleWithdrawHistoryExt = lifeCycleWithdrawHistoryMapperExt.selectByNoAndDay(form.getOutTradeNo(), form.getClassificationFrontLogNo(), null);
		if (fbsLifeCycleWithdrawHistoryExt == null) {
			return ResultModel.commonError("无此订单");
		}
		HashMap result = new HashMap();
		// Stored withdraw status 3 gives an error result, 2 asks the bank, 1 answers success from
		// the row alone, and any other value falls through to the failure body at the end.
		if (fbsLifeCycleWithdrawHistoryExt.getWithdrawStatus() == 3) {
			return ResultModel.commonError("清分失败");
		} else if (fbsLifeCycleWithdrawHistoryExt.getWithdrawStatus() == 2) {
			String bussFlowNo = fbsLifeCycleWithdrawHistoryExt.getClassificationFrontLogNo();
			Map<String, String> khkf04Map = null;
			try {
				// The bank query identifies the payout by the stored third log number and the
				// front log number saved at creation.
				khkf04Map = yqService.YqDfKHKF04(yqConfig, fbsLifeCycleWithdrawHistoryExt.getWithdrawThirdLogNo(), null, bussFlowNo);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			if (khkf04Map != null && khkf04Map.isEmpty()) {

			}
			//判断返回结果是否存在错误信息
			String khkf04MapCode = khkf04Map.get("RspCode");
			// A non-success code returns a server error and leaves the row untouched, so a later
			// query asks the bank again.
			if (!"000000".equals(khkf04MapCode)) {
				logger.info("代付银行返回错误 >> {} ", khkf04Map);
				return ResultModel.serverError();
			}
			String status = khkf04Map.get("Status");
			String tranFlowNo = khkf04Map.get("TranFlowNo");
			// A missing SettleDate defaults to "0"; an empty value or the literal text "null" also
			// gives 0, otherwise it must parse as a long.
			Long settleDate = null;
			String settleDate1 = khkf04Map.getOrDefault("SettleDate", "0");
			if (StringUtils.isEmpty(settleDate1) || "null".equalsIgnoreCase(settleDate1)) {
				settleDate = 0L;
				if ("null".equalsIgnoreCase(khkf04Map.get("SettleDate"))) {
					settleDate = 0L;
				}
			} else {
				settleDate = Long.valueOf(settleDate1);
			}
			Integer hisFlag = 0;
			// Bank status "20" records the row as 1 and reports success. "30" and "99" record it
			// as 0 and report failure, with "99" using RetMsg as the description. The literal text
			// "null" gives a server error. Any other status, including a missing one, reports "2",
			// in progress, without updating the row.
			if ("null".equals(status)) {
				return ResultModel.serverError();
			} else if ("20".equals(status)) {
				// The success body is returned only when exactly one row was updated; otherwise
				// control reaches the server error after the branches.
				hisFlag = lifeCycleWithdrawHistoryMapperExt.updateDfStatus(fbsLifeCycleWithdrawHistoryExt.getId(), tranFlowNo, 1, settleDate, DateUtil.getNow());
				if (hisFlag == 1) {
					result.put("status", "1");
					result.put("desc", "代付交易成功");
					return ResultModel.success(result);
				}
			} else if ("30".equals(status)) {
				hisFlag = lifeCycleWithdrawHistoryMapperExt.updateDfStatus(fbsLifeCycleWithdrawHistoryExt.getId(), tranFlowNo, 0, settleDate, DateUtil.getNow());
				if (hisFlag == 1) {
					result.put("status", "0");
					result.put("desc", "代付交易失败");
					return ResultModel.success(result);
				}
			} else if ("99".equals(status)) {
				hisFlag = lifeCycleWithdrawHistoryMapperExt.updateDfStatus(fbsLifeCycleWithdrawHistoryExt.getId(), tranFlowNo, 0, settleDate, DateUtil.getNow());
				if (hisFlag == 1) {
					result.put("status", "0");
					result.put("desc", khkf04Map.get("RetMsg"));
					return ResultModel.success(result);
				}
			} else {
				result.put("status", "2");
				result.put("desc", "代付交易中");
				return ResultModel.success(result);
			}
			// Reached only when updateDfStatus changed a count of rows other than 1.
			return ResultModel.serverError();
		} else if (fbsLifeCycleWithdrawHistoryExt.getWithdrawStatus() == 1) {
			result.put("status", "1");
			result.put("desc", "代付交易成功");
			return ResultModel.success(result);
		}
		result.put("status", "0");
		result.put("desc", "代付交易失败");
		return ResultModel.success(result);
	}

	/**
	 * 查询对账文件及密码
	 *
	 * @param date
	 * @return
	 */
	public ResultModel<HashMap> getFileAndPass(String date) {
		FbsYqConfig yqConfig = yqConfigMapperExt.selectByPrimaryKey(1);
		if (yqConfig == null || StringUtils.isBlank(yqConfig.getYqdm())) {
			return ResultModel.openapiCommonError("银企直联配置未配置");
		}
		HashMap<String, String> khkf05 = null;
		// A fresh third log number is generated for every request.
		String thirdLogNo = ZjjzUtil.createThirdLogNo();
		try {
			// If the encoding exception is thrown, khkf05 stays null and is still returned as a
			// success with null data.
			khkf05 = yqService.YqDfKHK05(yqConfig, thirdLogNo, date, "KHKF01");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return ResultModel.success(khkf05);
	}

	/**
	 * 下载对账文件
	 *
	 * @return
	 */
	public ResultModel downloadReconciliation(String fileName, String randomPwd, String filePath) throws UnsupportedEncodingException {
		FbsYqConfig yqConfig = yqConfigMapperExt.selectByPrimaryKey(1);
		if (yqConfig == null || StringUtils.isBlank(yqConfig.getYqdm())) {
			return ResultModel.openapiCommonError("银企直联配置未配置");
		}

		// The file name, random password and target path are passed straight to the bank file
		// download.
		yqService.downLoadFILE03(yqConfig, fileName, randomPwd, filePath);
		return null;
	}


	/**
	 * 创建Csv文件
	 *
	 * @param file
	 * @throws IOException
	 * @throws InterruptedException
	 */
	public void createCsv(File file, File csvFile, String key, int nowDate) throws IOException, InterruptedException {

		LinkedHashMap<String, String> header = new LinkedHashMap<>();
		List<LinkedHashMap> bodys = new LinkedList<>();
		boolean isTitle = true;
		// Polls once a second, up to 100 times, for the file to appear; if it is still absent,
		// opening the FileInputStream below throws FileNotFoundException.
		for (int i = 0; !file.exists() && i < 100; i++) {
			TimeUnit.SECONDS.sleep(1);
			logger.info("file not exits and thread is spining!!!, i={}", i);
		}
		// The file is read as GB2312. Its first line is a summary, and every later line is one
		// detail record.
		try (BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(file), "GB2312"));) {
			String line = "";
			while ((line = br.readLine()) != null) {
				// "|::|" separators are turned into "|" before splitting, so "a|::|b|c" gives [a,
				// b, c]. Java's split drops trailing empty fields, so a line ending in empty
				// columns gives a shorter array.
				String[] split = line.replace("|::|", "|").split("\\|");
				if (isTitle) {
					// The summary line must yield at least 6 fields and each detail line at least
					// 12, or the index access throws.
					header.put("总笔数", split[0]);
					header.put("总金额", split[1]);
					header.put("成功笔数", split[2]);
					header.put("成功金额", split[3]);
					header.put("失败笔数", split[4]);
					header.put("失败金额", split[5]);
				} else {
					LinkedHashMap<String, String> body = new LinkedHashMap<>();
					body.put("交易日期", split[0]);
					body.put("交易时间", split[1]);
					body.put("请算日期", split[2]);
					body.put("订单号", split[3]);
					body.put("批次号", split[4]);
					body.put("收款借记卡/账号", split[5]);
					body.put("金额", split[6]);
					body.put("实收手续费", split[7]);
					body.put("记账日期", split[8]);
					body.put("记账流水号", split[9]);
					body.put("错误码", split[10]);
					body.put("错误消息", split[11]);
					bodys.add(body);
				}
				// Cleared after the first line, so only that line is read as the summary.
				isTitle = false;
			}

			// Each detail row gets a 备注 column: "生活圈代付" when its 订单号 matches a withdraw-history
			// row by third log number, otherwise "小店代付".
			bodys.forEach(item -> {
				String thirdLogNo = (String) item.get("订单号");
				FbsLifeCycleWithdrawHistory his = lifeCycleWithdrawHistoryMapperExt.getOrderByThirdLogNo(thirdLogNo);
				if (null != his) {
					item.put("备注", "生活圈代付");
				} else {
					item.put("备注", "小店代付");
				}
			});

			// The return value is ignored; the FileOutputStream below creates or truncates the
			// file either way.
			csvFile.createNewFile();
			try (BufferedWriter csvFileOutputStream = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(csvFile), "GB2312"), 1024)) {
				// The summary is written as two lines, first the quoted keys and then the quoted
				// values, separated by commas.
				Iterator propertyIterator = header.entrySet().iterator();

				while (propertyIterator.hasNext()) {
					Map.Entry propertyEntry = (Map.Entry) propertyIterator.next();
					csvFileOutputStream.write("\"" + propertyEntry.getKey().toString() + "\"");
					if (propertyIterator.hasNext()) {
						csvFileOutputStream.write(",");
					}
				}
				csvFileOutputStream.newLine();
				Iterator propertyIterator1 = header.entrySet().iterator();
				while (propertyIterator1.hasNext()) {
					Map.Entry propertyEntry = (Map.Entry) propertyIterator1.next();
					csvFileOutputStream.write("\"" + propertyEntry.getValue().toString() + "\"");
					if (propertyIterator1.hasNext()) {
						csvFileOutputStream.write(",");
					}
				}
				csvFileOutputStream.newLine();
				//明细表头及明细行
				if (CollectionUtils.isNotEmpty(bodys)) {
					LinkedHashMap linkedHashMap = bodys.get(0);
					Iterator propertyIterator2 = linkedHashMap.entrySet().iterator();

					while (propertyIterator2.hasNext()) {
						Map.Entry propertyEntry = (Map.Entry) propertyIterator2.next();
						csvFileOutputStream.write("\"" + propertyEntry.getKey().toString() + "\"");
						if (propertyIterator2.hasNext()) {
							csvFileOutputStream.write(",");
						}
					}

					csvFileOutputStream.newLine();
					Iterator rowIterator = bodys.iterator();

					while (rowIterator.hasNext()) {
						LinkedHashMap row = (LinkedHashMap) rowIterator.next();
						Iterator propertyIterator3 = row.entrySet().iterator();

						while (propertyIterator3.hasNext()) {
							Map.Entry propertyEntry = (Map.Entry) propertyIterator3.next();
							// Each detail value is quoted and followed by a tab before the comma.
							csvFileOutputStream.write("\"" + propertyEntry.getValue().toString() + "\"\t");
							if (propertyIterator3.hasNext()) {
								csvFileOutputStream.write(",");
							}
						}
						// A newline is written only between detail rows, so the file ends without
						// one.
						if (rowIterator.hasNext()) {
							csvFileOutputStream.newLine();
						}
					}
				}
				csvFileOutputStream.flush();
			}
			//上传CSV
			String path = csvFile.getPath();
			// The object key is FINANCE_EVERY_FILE_PRE plus key, and the same string is stored as
			// the day-file URL below.
			Boolean upload = QiniuUtil.upload(FbsConstants.FILE_BUCKETNAME, FileUtil.FINANCE_EVERY_FILE_PRE + key, path, 1);
			logger.info("createCsv, upload result={}, path={}", upload, path);
			if (upload) {
				FbsDayFile dayfile = new FbsDayFile();
				//文件日期
				dayfile.setCreateDay(nowDate);
				dayfile.setUpdateTime(DateUtil.getNow());
				dayfile.setDfWithdrawFileUrl(FileUtil.FINANCE_EVERY_FILE_PRE + key);
				dayFileMapperExt.updateByPrimaryKeySelective(dayfile);
				logger.info("代付上传文件成功 >> {}", dayfile);
				logger.info("createCsv, upload success, FbsDayFile={}, path={}", dayfile, path);
			}
			// Both local files are deleted whether or not the upload succeeded. An exception
			// thrown earlier skips this step.
			FileUtils.deleteQuietly(file);
			FileUtils.deleteQuietly(csvFile);
		}
	}
}
