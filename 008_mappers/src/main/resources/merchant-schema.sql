-- Tables and columns the merchant web app reads and writes (MariaDB, database `merchant`).
-- Times are unix seconds unless named *date. Ids listed in store_id / manager_id are comma separated.
-- Safe to run again: each table is dropped and created empty.

DROP TABLE IF EXISTS login;
CREATE TABLE login (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  uid INT NOT NULL,
  token VARCHAR(64) NOT NULL COMMENT 'merchant token',
  access_token VARCHAR(64) NOT NULL,
  platform_type TINYINT NOT NULL COMMENT '1 iOS, 2 other',
  role_id INT,
  store_id VARCHAR(255),
  username VARCHAR(64),
  registrationid VARCHAR(128) COMMENT 'push device id',
  KEY (access_token)
);

DROP TABLE IF EXISTS users;
CREATE TABLE users (
  id INT AUTO_INCREMENT PRIMARY KEY,
  token VARCHAR(64),
  username VARCHAR(64) NOT NULL,
  password VARCHAR(64),
  real_name VARCHAR(64),
  store_id VARCHAR(255),
  role_id INT,
  parent_id INT NOT NULL DEFAULT 0 COMMENT '0: the merchant account itself',
  status VARCHAR(2) NOT NULL DEFAULT '1',
  createip VARCHAR(64),
  createtime VARCHAR(16),
  lasttime VARCHAR(16),
  belong INT,
  gid INT,
  viptime INT,
  industry_id INT,
  ps_modify_time INT
);

DROP TABLE IF EXISTS users_role;
CREATE TABLE users_role (
  id INT AUTO_INCREMENT PRIMARY KEY,
  token VARCHAR(64),
  role_name VARCHAR(64),
  role_type TINYINT COMMENT '1 store manager, 2 cashier',
  power TEXT COMMENT 'JSON, mid: menu ids'
);

DROP TABLE IF EXISTS stores;
CREATE TABLE stores (
  id INT AUTO_INCREMENT PRIMARY KEY,
  token VARCHAR(64),
  store_name VARCHAR(128)
);

DROP TABLE IF EXISTS publicity;
CREATE TABLE publicity (
  id INT AUTO_INCREMENT PRIMARY KEY,
  publicity VARCHAR(255) COMMENT 'image path'
);

DROP TABLE IF EXISTS group_account;
CREATE TABLE group_account (
  id INT AUTO_INCREMENT PRIMARY KEY,
  token VARCHAR(64),
  account_name VARCHAR(64),
  group_password VARCHAR(64),
  group_type TINYINT,
  shop_id INT,
  is_status TINYINT NOT NULL DEFAULT 1
);

DROP TABLE IF EXISTS group_cancel;
CREATE TABLE group_cancel (
  id INT AUTO_INCREMENT PRIMARY KEY,
  uid INT,
  token VARCHAR(64),
  cancel_time INT,
  coup_sn VARCHAR(64),
  group_sn_create_time INT,
  group_account_id INT,
  group_cancle_type SMALLINT,
  shop_id VARCHAR(32),
  group_type TINYINT
);

DROP TABLE IF EXISTS jpus_refund;
CREATE TABLE jpus_refund (
  id INT AUTO_INCREMENT PRIMARY KEY,
  token VARCHAR(64),
  order_no VARCHAR(64),
  buyer_email VARCHAR(128),
  content VARCHAR(255),
  is_del INT NOT NULL DEFAULT 0,
  manager_id VARCHAR(255),
  order_price DECIMAL(12,2),
  order_time INT,
  pay_price DECIMAL(12,2),
  refund_id INT COMMENT 'uid of the applicant',
  refund_name VARCHAR(64),
  refund_price DECIMAL(12,2),
  refund_status INT,
  refund_content VARCHAR(255),
  see_status INT NOT NULL DEFAULT 0,
  time INT,
  title VARCHAR(128),
  type INT COMMENT '1 scan-pay order, else QR-code order',
  store_id VARCHAR(255)
);

DROP TABLE IF EXISTS scanpay_order;
CREATE TABLE scanpay_order (
  id INT AUTO_INCREMENT PRIMARY KEY,
  token VARCHAR(64),
  uid INT,
  store_id INT,
  order_sn VARCHAR(64),
  buyer_email VARCHAR(128),
  order_price DECIMAL(12,2),
  refund DECIMAL(12,2) NOT NULL DEFAULT 0,
  create_time INT,
  pay_status TINYINT NOT NULL DEFAULT 0,
  cancel_status TINYINT NOT NULL DEFAULT 0,
  refund_status INT NOT NULL DEFAULT 0
);

DROP TABLE IF EXISTS qrcode_gathering;
CREATE TABLE qrcode_gathering (
  id INT AUTO_INCREMENT PRIMARY KEY,
  token VARCHAR(64),
  uid INT,
  store_id INT,
  order_sn VARCHAR(64),
  buyer_email VARCHAR(128),
  order_price DECIMAL(12,2),
  refund DECIMAL(12,2) NOT NULL DEFAULT 0,
  createtime INT,
  pay_status TINYINT NOT NULL DEFAULT 0,
  cancel_status TINYINT NOT NULL DEFAULT 0,
  refund_status INT NOT NULL DEFAULT 0
);

DROP TABLE IF EXISTS membercard_charge_records;
CREATE TABLE membercard_charge_records (
  id INT AUTO_INCREMENT PRIMARY KEY,
  token VARCHAR(64),
  uid INT,
  order_sn VARCHAR(64),
  money DECIMAL(12,2),
  refund DECIMAL(12,2),
  pay_status TINYINT NOT NULL DEFAULT 0,
  createtime INT
);

DROP TABLE IF EXISTS membercard_expense_records;
CREATE TABLE membercard_expense_records (
  id INT AUTO_INCREMENT PRIMARY KEY,
  token VARCHAR(64),
  uid INT,
  order_sn VARCHAR(64),
  money DECIMAL(12,2),
  refund DECIMAL(12,2),
  createtime INT
);

DROP TABLE IF EXISTS alipass_notes;
CREATE TABLE alipass_notes (
  id INT AUTO_INCREMENT PRIMARY KEY,
  token VARCHAR(64),
  serialnumber VARCHAR(64),
  status INT NOT NULL DEFAULT 0 COMMENT '1 used',
  ctime INT,
  users_id INT COMMENT 'who used it',
  store_id INT,
  type TINYINT COMMENT '30 given with a payment, 31 taken by the customer',
  agent_alipass_id INT,
  mer_temp_id VARCHAR(64) COMMENT 'alipass_tpl.id'
);

DROP TABLE IF EXISTS alipass_tpl;
CREATE TABLE alipass_tpl (
  id VARCHAR(64) PRIMARY KEY,
  product VARCHAR(32) COMMENT 'free, price, groupon, tourist, movie, hotel, boarding, air, train, bus, ...'
);

DROP TABLE IF EXISTS amount_change_alipass;
CREATE TABLE amount_change_alipass (
  id INT AUTO_INCREMENT PRIMARY KEY,
  token VARCHAR(64),
  type TINYINT COMMENT '0 top-up, 1 refund, 2 spent, 3 returned, 4 settled',
  price INT,
  msg VARCHAR(255),
  times INT
);

DROP TABLE IF EXISTS users_alipass;
CREATE TABLE users_alipass (
  id INT AUTO_INCREMENT PRIMARY KEY,
  token VARCHAR(64),
  agent_alipass_id INT,
  users_id INT
);

DROP TABLE IF EXISTS agent_alipass;
CREATE TABLE agent_alipass (
  id INT AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(128),
  logo VARCHAR(255),
  startdate DATETIME,
  enddate DATETIME
);

DROP TABLE IF EXISTS wx_user;
CREATE TABLE wx_user (
  id INT AUTO_INCREMENT PRIMARY KEY,
  uid INT,
  alipass_price INT NOT NULL DEFAULT 0
);

DROP TABLE IF EXISTS finance;
CREATE TABLE finance (
  id INT AUTO_INCREMENT PRIMARY KEY,
  token VARCHAR(64),
  store_id INT,
  type INT COMMENT 'transaction type code',
  money DECIMAL(12,2),
  status TINYINT NOT NULL DEFAULT 0 COMMENT '1 succeeded',
  time INT
);

DROP TABLE IF EXISTS finance_history;
CREATE TABLE finance_history LIKE finance;

DROP TABLE IF EXISTS jiudian_order;
CREATE TABLE jiudian_order (
  id INT AUTO_INCREMENT PRIMARY KEY,
  token VARCHAR(64),
  store_id INT,
  order_sn VARCHAR(64),
  form0 VARCHAR(64) COMMENT 'name',
  form1 VARCHAR(32) COMMENT 'mobile',
  price VARCHAR(20),
  time VARCHAR(16),
  status TINYINT NOT NULL DEFAULT 0,
  pay_status TINYINT NOT NULL DEFAULT 0
);

DROP TABLE IF EXISTS tokeout_orders;
CREATE TABLE tokeout_orders (
  o_id BIGINT AUTO_INCREMENT PRIMARY KEY,
  token VARCHAR(64),
  store_id INT,
  order_sn VARCHAR(64),
  username VARCHAR(64),
  tel VARCHAR(32),
  order_price VARCHAR(20),
  order_time INT,
  order_status TINYINT NOT NULL DEFAULT 0,
  pay_status TINYINT NOT NULL DEFAULT 0
);

DROP TABLE IF EXISTS goods_order_info;
CREATE TABLE goods_order_info (
  order_id INT AUTO_INCREMENT PRIMARY KEY,
  token VARCHAR(64),
  store_id INT,
  order_sn VARCHAR(64),
  consignee VARCHAR(64),
  tel VARCHAR(32),
  money_paid DECIMAL(12,2),
  add_time INT,
  order_status TINYINT NOT NULL DEFAULT 0,
  pay_status TINYINT NOT NULL DEFAULT 0,
  shipping_status TINYINT NOT NULL DEFAULT 0
);

DROP TABLE IF EXISTS restaurant_booking_order;
CREATE TABLE restaurant_booking_order (
  id INT AUTO_INCREMENT PRIMARY KEY,
  token VARCHAR(64),
  store_id INT,
  order_sn VARCHAR(64),
  username VARCHAR(64),
  mobile VARCHAR(32),
  create_time INT,
  order_status TINYINT NOT NULL DEFAULT 0,
  pay_status TINYINT NOT NULL DEFAULT 0
);

DROP TABLE IF EXISTS group_order;
CREATE TABLE group_order (
  order_id INT AUTO_INCREMENT PRIMARY KEY,
  token VARCHAR(64),
  group_id INT,
  order_sn VARCHAR(64),
  fullname VARCHAR(64),
  mobilephone VARCHAR(32),
  province VARCHAR(32),
  city VARCHAR(32),
  area VARCHAR(32),
  address VARCHAR(255),
  create_time INT,
  order_price DECIMAL(12,2),
  goods_number INT,
  pay_status INT NOT NULL DEFAULT 0,
  order_status INT NOT NULL DEFAULT 0 COMMENT '2, 3 finished'
);

DROP TABLE IF EXISTS `group`;
CREATE TABLE `group` (
  id INT AUTO_INCREMENT PRIMARY KEY,
  token VARCHAR(64),
  goods_pics TEXT
);

DROP TABLE IF EXISTS group_order_goods;
CREATE TABLE group_order_goods (
  id INT AUTO_INCREMENT PRIMARY KEY,
  order_id INT,
  goods_name VARCHAR(128),
  goods_price DECIMAL(12,2),
  goods_number INT
);
