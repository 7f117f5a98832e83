/*
 * Holds one group-buy order for its detail page: buyer and delivery fields, a price string, pay
 * and order status codes, a count, and a list of goods lines. Every member is a plain getter or
 * setter. Nothing here computes total or checks it against the goods.
 */
package com.valratix.fubei.merchant.vo;

import java.util.List;

/** A group-buy order with its goods, for the order detail page */
public class GroupOrderDetailVo {
	private Integer orderId;
	private String orderSn;
	private String consignee;
	private String tel;
	private String address;
	private String createTime;
	/**
	 * Kept as a string, so its format and rounding are whatever the caller wrote.
	 */
	private String realPrice;
	private Integer payStatus;
	private Integer orderStatus;
	/**
	 * This is a primitive long, so it reads 0 rather than null when never set, unlike the Integer
	 * fields.
	 */
	private long total;
	/**
	 * Stored as the given list reference; the setter does not copy it.
	 */
	private List<GroupGoods> goods;

	public Integer getOrderId() {
		return orderId;
	}

	public void setOrderId(Integer orderId) {
		this.orderId = orderId;
	}

	public String getOrderSn() {
		return orderSn;
	}

	public void setOrderSn(String orderSn) {
		this.orderSn = orderSn;
	}

	public String getConsignee() {
		return consignee;
	}

	public void setConsignee(String consignee) {
		this.consignee = consignee;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getRealPrice() {
		return realPrice;
	}

	public void setRealPrice(String realPrice) {
		this.realPrice = realPrice;
	}

	public Integer getPayStatus() {
		return payStatus;
	}

	public void setPayStatus(Integer payStatus) {
		this.payStatus = payStatus;
	}

	public Integer getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(Integer orderStatus) {
		this.orderStatus = orderStatus;
	}

	public long getTotal() {
		return total;
	}

	public void setTotal(long total) {
		this.total = total;
	}

	public List<GroupGoods> getGoods() {
		return goods;
	}

	public void setGoods(List<GroupGoods> goods) {
		this.goods = goods;
	}

	/**
	 * This is a non-static inner class, so creating one needs an enclosing order instance, as in
	 * order.new GroupGoods().
	 */
	public class GroupGoods {
		private String goodsName;
		private String price;
		/**
		 * A primitive long per goods line, so it is 0 when never set.
		 */
		private long total;
		private String pic;

		public String getGoodsName() {
			return goodsName;
		}

		public void setGoodsName(String goodsName) {
			this.goodsName = goodsName;
		}

		public String getPrice() {
			return price;
		}

		public void setPrice(String price) {
			this.price = price;
		}

		public long getTotal() {
			return total;
		}

		public void setTotal(long total) {
			this.total = total;
		}

		public String getPic() {
			return pic;
		}

		public void setPic(String pic) {
			this.pic = pic;
		}
	}
}
