<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>团购订单 <c:out value="${order.orderSn}"/></title></head><body>
<h1>团购订单 <c:out value="${order.orderSn}"/></h1>
<table>
<tr><th>订单号</th><td><c:out value="${order.orderSn}"/></td></tr>
<tr><th>收货人</th><td><c:out value="${order.consignee}"/></td></tr>
<tr><th>电话</th><td><c:out value="${order.tel}"/></td></tr>
<tr><th>地址</th><td><c:out value="${order.address}"/></td></tr>
<tr><th>下单时间</th><td><c:out value="${order.createTime}"/></td></tr>
<tr><th>实付金额</th><td><c:out value="${order.realPrice}"/></td></tr>
<tr><th>件数</th><td><c:out value="${order.total}"/></td></tr>
<tr><th>支付状态</th><td><c:out value="${order.payStatus}"/></td></tr>
<tr><th>订单状态</th><td><c:out value="${order.orderStatus}"/></td></tr>
</table>
<table>
<tr><th>商品</th><th>单价</th><th>数量</th><th>图片</th></tr>
<c:forEach items="${order.goods}" var="g">
<tr><td><c:out value="${g.goodsName}"/></td><td><c:out value="${g.price}"/></td><td><c:out value="${g.total}"/></td><td><img src="${g.pic}" alt="" width="80"></td></tr>
</c:forEach>
</table>
</body></html>
