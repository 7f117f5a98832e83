<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>订座订单 <c:out value="${order.orderSn}"/></title></head><body>
<h1>订座订单 <c:out value="${order.orderSn}"/></h1>
<table>
<tr><th>订单号</th><td><c:out value="${order.orderSn}"/></td></tr>
<tr><th>姓名</th><td><c:out value="${order.username}"/></td></tr>
<tr><th>电话</th><td><c:out value="${order.mobile}"/></td></tr>
<tr><th>下单时间</th><td><c:out value="${order.createTime}"/></td></tr>
<tr><th>订单状态</th><td><c:out value="${order.orderStatus}"/></td></tr>
<tr><th>支付状态</th><td><c:out value="${order.payStatus}"/></td></tr>
</table>
</body></html>
