-- Tables and columns the merchant web app reads and writes (MariaDB, database `merchant`).
-- Times are unix seconds unless named *date. Ids listed in store_id / manager_id are comma separated.
-- Safe to run again: tables that exist are kept as they are.

CREATE TABLE IF NOT EXISTS login (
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

CREATE TABLE IF NOT EXISTS users (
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

CREATE TABLE IF NOT EXISTS users_role (
  id INT AUTO_INCREMENT PRIMARY KEY,
  token VARCHAR(64),
  role_name VARCHAR(64),
  role_type TINYINT COMMENT '1 store manager, 2 cashier',
  power TEXT COMMENT 'JSON, mid: menu ids'
);

CREATE TABLE IF NOT EXISTS stores (
  id INT AUTO_INCREMENT PRIMARY KEY,
  token VARCHAR(64),
  store_name VARCHAR(128)
);

CREATE TABLE IF NOT EXISTS publicity (
  id INT AUTO_INCREMENT PRIMARY KEY,
  publicity VARCHAR(255) COMMENT 'image path'
);

CREATE TABLE IF NOT EXISTS group_account (
  id INT AUTO_INCREMENT PRIMARY KEY,
  token VARCHAR(64),
  account_name VARCHAR(64),
  group_password VARCHAR(64),
  group_type TINYINT,
  shop_id INT,
  is_status TINYINT NOT NULL DEFAULT 1
);

CREATE TABLE IF NOT EXISTS group_cancel (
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

CREATE TABLE IF NOT EXISTS jpus_refund (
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

CREATE TABLE IF NOT EXISTS scanpay_order (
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

CREATE TABLE IF NOT EXISTS qrcode_gathering (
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

CREATE TABLE IF NOT EXISTS membercard_charge_records (
  id INT AUTO_INCREMENT PRIMARY KEY,
  token VARCHAR(64),
  uid INT,
  order_sn VARCHAR(64),
  money DECIMAL(12,2),
  refund DECIMAL(12,2),
  pay_status TINYINT NOT NULL DEFAULT 0,
  createtime INT
);

CREATE TABLE IF NOT EXISTS membercard_expense_records (
  id INT AUTO_INCREMENT PRIMARY KEY,
  token VARCHAR(64),
  uid INT,
  order_sn VARCHAR(64),
  money DECIMAL(12,2),
  refund DECIMAL(12,2),
  createtime INT
);

CREATE TABLE IF NOT EXISTS alipass_notes (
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

CREATE TABLE IF NOT EXISTS alipass_tpl (
  id VARCHAR(64) PRIMARY KEY,
  product VARCHAR(32) COMMENT 'free, price, groupon, tourist, movie, hotel, boarding, air, train, bus, ...'
);

CREATE TABLE IF NOT EXISTS amount_change_alipass (
  id INT AUTO_INCREMENT PRIMARY KEY,
  token VARCHAR(64),
  type TINYINT COMMENT '0 top-up, 1 refund, 2 spent, 3 returned, 4 settled',
  price INT,
  msg VARCHAR(255),
  times INT
);

CREATE TABLE IF NOT EXISTS users_alipass (
  id INT AUTO_INCREMENT PRIMARY KEY,
  token VARCHAR(64),
  agent_alipass_id INT,
  users_id INT
);

CREATE TABLE IF NOT EXISTS agent_alipass (
  id INT AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(128),
  logo VARCHAR(255),
  startdate DATETIME,
  enddate DATETIME
);

CREATE TABLE IF NOT EXISTS wx_user (
  id INT AUTO_INCREMENT PRIMARY KEY,
  uid INT,
  alipass_price INT NOT NULL DEFAULT 0
);

CREATE TABLE IF NOT EXISTS finance (
  id INT AUTO_INCREMENT PRIMARY KEY,
  token VARCHAR(64),
  store_id INT,
  type INT COMMENT 'transaction type code',
  money DECIMAL(12,2),
  status TINYINT NOT NULL DEFAULT 0 COMMENT '1 succeeded',
  time INT
);

CREATE TABLE IF NOT EXISTS finance_history LIKE finance;

CREATE TABLE IF NOT EXISTS jiudian_order (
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

CREATE TABLE IF NOT EXISTS tokeout_orders (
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

CREATE TABLE IF NOT EXISTS goods_order_info (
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

CREATE TABLE IF NOT EXISTS restaurant_booking_order (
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

CREATE TABLE IF NOT EXISTS group_order (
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

CREATE TABLE IF NOT EXISTS `group` (
  id INT AUTO_INCREMENT PRIMARY KEY,
  token VARCHAR(64),
  goods_pics TEXT
);

CREATE TABLE IF NOT EXISTS group_order_goods (
  id INT AUTO_INCREMENT PRIMARY KEY,
  order_id INT,
  goods_name VARCHAR(128),
  goods_price DECIMAL(12,2),
  goods_number INT
);
