-- Data of the merchant job tests, loaded into the emptied tables of merchant-schema.sql before each test.
-- Merchant T1: owner "boss" (uid 1, admin, parent 0), store manager (uid 2) and cashier (uid 3) of store 1.
-- @Y = yesterday noon, @T = today 00:30, 1458043200 = 2016-03-15 12:00 UTC.
SET @Y = UNIX_TIMESTAMP(CURDATE() - INTERVAL 1 DAY) + 43200;
SET @T = UNIX_TIMESTAMP(CURDATE()) + 1800;

INSERT INTO users_role (id, token, role_name, role_type, power) VALUES
  (1, 'T1', '店长', 1, '{"menu_id":"1","mid":"36,34"}'),
  (2, 'T1', '收银员', 2, '{"menu_id":"2","mid":"36"}'),
  (3, 'T1', '实习收银员', 2, '{"menu_id":"2","mid":"36"}'),
  (4, 'T9', '收银员', 2, '{"menu_id":"2","mid":"36"}');
INSERT INTO stores (id, token, store_name) VALUES (1, 'T1', '一号店'), (2, 'T1', '二号店');
INSERT INTO users (id, token, username, password, real_name, store_id, role_id, parent_id, status, createtime, lasttime) VALUES
  (1, 'T1', 'boss', 'boss123', '老板', '1,2', 0, 0, '1', '1458043200', NULL),
  (2, 'T1', 'manager', 'm123', '店长甲', '1', 1, 1, '1', '1458043200', NULL),
  (3, 'T1', 'cashier', 'c123', '收银乙', '1', 2, 1, '1', '1458043200', '1458043200');
INSERT INTO login (uid, token, access_token, platform_type, role_id, store_id, username, registrationid) VALUES
  (1, 'T1', 'AT-BOSS', 2, 0, '0', 'boss', NULL),
  (2, 'T1', 'AT-MANAGER', 2, 1, '1', 'manager', 'REG-MANAGER'),
  (3, 'T1', 'AT-CASHIER', 1, 2, '1', 'cashier', 'REG-CASHIER');

INSERT INTO publicity (publicity) VALUES ('old.png'), ('new.png');

-- scan-pay and QR-code orders of the cashier in store 1
INSERT INTO scanpay_order (token, uid, store_id, order_sn, buyer_email, order_price, create_time, pay_status) VALUES
  ('T1', 3, 1, 'SP-MARCH', 'a@pay', 30.00, 1458043200, 1),
  ('T1', 3, 1, 'SP-TODAY', 'b@pay', 12.50, @T, 1);
INSERT INTO qrcode_gathering (token, uid, store_id, order_sn, buyer_email, order_price, refund, createtime, pay_status, cancel_status) VALUES
  ('T1', 3, 1, 'QR-MARCH', 'c@pay', 70.00, 17.50, 1458043200, 1, 0),
  ('T1', 3, 1, 'QR-YESTERDAY', 'd@pay', 5.00, 0, @Y, 1, 0);
INSERT INTO membercard_charge_records (token, uid, order_sn, money, refund, pay_status, createtime) VALUES
  ('T1', 3, 'MC-MARCH', 100.00, 0, 1, 1458043200);
INSERT INTO membercard_expense_records (token, uid, order_sn, money, refund, createtime) VALUES
  ('T1', 3, 'JD-2', 88.00, 0, 1458043200);

-- finance rows of the owner's data compass: two successful ones yesterday in store 1, one failed
INSERT INTO finance (token, store_id, type, money, status, time) VALUES
  ('T1', 1, 1, 10.00, 1, @Y), ('T1', 1, 9, 30.00, 1, @Y), ('T1', 1, 2, 99.00, 0, @Y), ('T1', 2, 2, 20.00, 1, @Y);

-- hotel, takeout, goods and group-buy orders
INSERT INTO jiudian_order (id, token, store_id, order_sn, form0, form1, price, time, status, pay_status) VALUES
  (1, 'T1', 1, 'JD-1', '张三', '13800000001', '200.00', '1458043200', 0, 0),
  (2, 'T1', 1, 'JD-2', '李四', '13800000002', '300.00', '1458043200', 1, 1);
INSERT INTO tokeout_orders (o_id, token, store_id, order_sn, username, tel, order_price, order_time, order_status, pay_status) VALUES
  (1, 'T1', 1, 'TO-1', '王五', '13800000003', '25.00', 1458043200, 0, 1);
INSERT INTO goods_order_info (order_id, token, store_id, order_sn, consignee, tel, money_paid, add_time) VALUES
  (1, 'T1', 1, 'GO-1', '赵六', '13800000004', 45.00, 1458043200);
INSERT INTO restaurant_booking_order (id, token, store_id, order_sn, username, mobile, create_time) VALUES
  (1, 'T1', 1, 'RB-1', '周八', '13800000006', 1458043200);
INSERT INTO `group` (id, token, goods_pics) VALUES (1, 'T1', 'a.jpg,b.jpg');
INSERT INTO group_order (order_id, token, group_id, order_sn, fullname, mobilephone, province, city, area, address, create_time, order_price, goods_number, pay_status, order_status) VALUES
  (1, 'T1', 1, 'GR-1', '孙七', '13800000005', '浙江', '杭州', '西湖', '一号路', 1458043200, 60.00, 2, 1, 1);
INSERT INTO group_order_goods (order_id, goods_name, goods_price, goods_number) VALUES (1, '双人餐', 30.00, 2);

-- group-buy account of type 1 for coupon cancelling
INSERT INTO group_account (id, token, account_name, group_password, group_type, shop_id, is_status) VALUES
  (1, 'T1', 'mt-account', 'mt-pass', 1, 501, 1);

-- business circle 1: the owner's circle with coupons issued today and yesterday, one used by the owner
INSERT INTO agent_alipass (id, name, logo, startdate, enddate) VALUES
  (1, '西湖商圈', 'circle.png', '2016-01-01 00:00:00', CURDATE() + INTERVAL 10 DAY);
INSERT INTO users_alipass (token, agent_alipass_id, users_id) VALUES ('T1', 1, 1), ('T9', 1, 9);
INSERT INTO alipass_tpl (id, product) VALUES ('TPL-FREE', 'free'), ('TPL-MOVIE', 'movie');
INSERT INTO alipass_notes (token, serialnumber, status, ctime, users_id, store_id, type, agent_alipass_id, mer_temp_id) VALUES
  ('T1', 'AN-1', 1, @Y, 1, 1, 30, 1, 'TPL-FREE'),
  ('T1', 'AN-2', 0, @T, NULL, 1, 31, 1, 'TPL-MOVIE'),
  ('T1', 'AN-3', 1, @Y, 3, 1, 30, 1, 'TPL-MOVIE');
INSERT INTO wx_user (uid, alipass_price) VALUES (1, 500);
INSERT INTO amount_change_alipass (token, type, price, msg, times) VALUES
  ('T1', 0, 1000, '充值', 1458043200), ('T1', 2, 300, '发券', @T);
