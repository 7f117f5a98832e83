<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>没有订单</title></head><body>
<h1>没有订单</h1>
<p>没有找到该订单。</p>
</body></html>
