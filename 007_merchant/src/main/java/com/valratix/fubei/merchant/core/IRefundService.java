package com.valratix.fubei.merchant.core;

import com.valratix.fubei.merchant.model.JpusRefund;

import java.util.List;

/**
 * Refund and cancellation records per payment record and fubeiNo.
 */
public interface IRefundService {
	/**
	 * 描述：保存撤销交易信息
	 *@param uid
	 *@param content
	 *@param orderNo
	 *@param storeId
	 *@param token
	 *@param type
	 *@param userName
	 *@return
	 */
	public int refundManger(Integer uid, String content, String orderNo, String storeId, String token,  int type, String userName);
	/**
	 * 描述：根据不同角色，返回fubeiNo、status
	 *@param token
	 *@param storeId
	 *@return
	 */
	public List<Integer> getManager(String token, String storeId);
	/**
	 * 描述：查询撤销退款信息
	 *@param uid
	 *@param token
	 *@param firstResult
	 *@param maxResults
	 *@return
	 */
	public List<JpusRefund> getJpusRefunds(Integer uid, String token, Integer firstResult, Integer maxResults);
	/**
	 * 描述：撤销退款权限判断
	 *@param uid
	 *@param orderNo
	 *@param type
	 *@param status
	 *@param token
	 *@param content
	 *@return
	 */
	public Integer refundCore(Integer uid, String orderNo, int type, int status, String token, String content);
	
	/**
	 * Reads a refund by order number and token.
	 */
	public JpusRefund seeRefund(String token, String orderNo);
	
	/**
	 * Returns a Long count for the token and manager id.
	 */
	public Long getNoSeeRefund(String token, String managerId);
}
