<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>外卖订单 <c:out value="${order.orderSn}"/></title></head><body>
<h1>外卖订单 <c:out value="${order.orderSn}"/></h1>
<table>
<tr><th>订单号</th><td><c:out value="${order.orderSn}"/></td></tr>
<tr><th>姓名</th><td><c:out value="${order.username}"/></td></tr>
<tr><th>电话</th><td><c:out value="${order.tel}"/></td></tr>
<tr><th>金额</th><td><c:out value="${order.orderPrice}"/></td></tr>
<tr><th>会员卡支付</th><td><c:out value="${order.member.money}"/></td></tr>
<tr><th>下单时间</th><td><c:out value="${order.orderTime}"/></td></tr>
<tr><th>配送状态</th><td><c:out value="${order.orderStatus}"/></td></tr>
<tr><th>支付状态</th><td><c:out value="${order.payStatus}"/></td></tr>
</table>
</body></html>
