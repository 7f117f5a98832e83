<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>出错了</title></head><body>
<h1>出错了</h1>
<p>缺少 access_token 或 token，无法查看订单。</p>
</body></html>
