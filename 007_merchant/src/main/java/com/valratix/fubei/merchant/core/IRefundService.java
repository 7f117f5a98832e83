package com.valratix.fubei.merchant.core;

import com.valratix.fubei.merchant.model.JpusRefund;

import java.util.List;

/**
 * Refund and cancellation records per payment record and fubeiNo.
 */
public interface IRefundService {
	/**
	 * 描述：保存撤销交易信息
	 *@param jpusId
	 *@param fubeiNo
	 *@param realName
	 *@param token
	 *@param remark
	 *@param status
	 *@param storeName
	 *@return
	 */
	public int refundManger(Integer jpusId, String fubeiNo, String realName, String token, String remark,  int status, String storeName);
	/**
	 * 描述：根据不同角色，返回fubeiNo、status
	 *@param token
	 *@param storeId
	 *@return
	 */
	public List<Integer> getManager(String token, String storeId);
	/**
	 * 描述：查询撤销退款信息
	 *@param jpusId
	 *@param fubeiNo
	 *@param pageNo
	 *@param pageSize
	 *@return
	 */
	public List<JpusRefund> getJpusRefunds(Integer jpusId, String fubeiNo, Integer pageNo, Integer pageSize);
	/**
	 * 描述：撤销退款权限判断
	 *@param jpusId
	 *@param fubeiNo
	 *@param type
	 *@param status
	 *@param token
	 *@param real_name
	 *@return
	 */
	public Integer refundCore(Integer jpusId, String fubeiNo, int type, int status, String token, String real_name);
	
	/**
	 * Reads a refund by order number and token.
	 */
	public JpusRefund seeRefund(String orderNo, String token);
	
	/**
	 * Returns a Long count for the order number and token.
	 */
	public Long getNoSeeRefund(String orderNo, String token);
}
