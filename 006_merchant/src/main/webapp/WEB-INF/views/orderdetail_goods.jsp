<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>商城订单 <c:out value="${order.orderSn}"/></title></head><body>
<h1>商城订单 <c:out value="${order.orderSn}"/></h1>
<table>
<tr><th>订单号</th><td><c:out value="${order.orderSn}"/></td></tr>
<tr><th>收货人</th><td><c:out value="${order.consignee}"/></td></tr>
<tr><th>电话</th><td><c:out value="${order.tel}"/></td></tr>
<tr><th>金额</th><td><c:out value="${order.moneyPaid}"/></td></tr>
<tr><th>会员卡支付</th><td><c:out value="${order.member.money}"/></td></tr>
<tr><th>下单时间</th><td><c:out value="${order.addTime}"/></td></tr>
<tr><th>确认状态</th><td><c:out value="${order.orderStatus}"/></td></tr>
<tr><th>支付状态</th><td><c:out value="${order.payStatus}"/></td></tr>
<tr><th>发货状态</th><td><c:out value="${order.shippingStatus}"/></td></tr>
</table>
</body></html>
