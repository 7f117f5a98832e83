-- MariaDB schema of the shop tables behind the FbsOp..FbsYq mappers (FbsOpenapi*, FbsPay*, FbsUnion*, FbsUser*,
-- FbsWx*, FbsYq*) of 010_dao. Money and rates are DECIMAL, times epoch milliseconds (BIGINT), days yyyyMMdd (INT).
-- Load: mariadb -uroot shop < shop-schema-oz.sql

CREATE TABLE IF NOT EXISTS fbs_openapi_list (
  id INT NOT NULL AUTO_INCREMENT,
  api_name VARCHAR(255) NULL,
  api_route VARCHAR(255) NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS fbs_pay_company (
  pay_company_id VARCHAR(255) NOT NULL,
  pay_company_name VARCHAR(255) NULL,
  lp_liquidator_id VARCHAR(255) NULL,
  pcl_service_id VARCHAR(255) NULL,
  pcl_company_id VARCHAR(255) NULL,
  wx_total_rate DECIMAL(20,6) NULL,
  alipay_total_rate DECIMAL(20,6) NULL,
  lp_cost_rate DECIMAL(20,6) NULL,
  bestpay_total_rate DECIMAL(20,6) NULL,
  bestpay_lp_cost_rate DECIMAL(20,6) NULL,
  wx_qrcode_total_rate DECIMAL(20,6) NULL,
  wx_qrcode_cost_rate DECIMAL(20,6) NULL,
  unionpay_total_rate DECIMAL(20,6) NULL,
  unionpay_pcl_cost_rate DECIMAL(20,6) NULL,
  unionpay_large_total_rate DECIMAL(20,6) NULL,
  unionpay_large_pcl_cost_rate DECIMAL(20,6) NULL,
  unionpay_easy_total_rate DECIMAL(20,6) NULL,
  unionpay_easy_cost_rate DECIMAL(20,6) NULL,
  wx_sub_appid VARCHAR(255) NULL,
  wx_app_secret VARCHAR(255) NULL,
  api_secret VARCHAR(255) NULL,
  api_notify_url VARCHAR(255) NULL,
  memo VARCHAR(255) NULL,
  status INT NULL,
  create_time BIGINT NULL,
  update_time BIGINT NULL,
  is_bank_witness INT NULL,
  lp_stroe_id VARCHAR(255) NULL,
  agweb_permission INT NULL,
  limit_money DECIMAL(20,6) NULL,
  unionpay_easy_least_money DECIMAL(20,6) NULL,
  withdraw_fee_permission INT NULL,
  platform_withdraw_fee DECIMAL(20,6) NULL,
  custom_wx_appid VARCHAR(255) NULL,
  custom_wx_app_secret VARCHAR(255) NULL,
  msg_push_permission INT NULL,
  is_bank INT NULL,
  is_custom_wxpay INT NULL,
  is_allow_openapi INT NULL,
  pay_call_back_url VARCHAR(255) NULL,
  day_limit_withdraw DECIMAL(20,6) NULL,
  public_key TEXT,
  PRIMARY KEY (pay_company_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS fbs_pay_company_h5_info (
  pay_company_id VARCHAR(255) NOT NULL,
  logo_url VARCHAR(255) NULL,
  follow_qrcode VARCHAR(255) NULL,
  agent_nickname VARCHAR(255) NULL,
  pay_qrcode_background VARCHAR(255) NULL,
  create_time BIGINT NULL,
  update_time BIGINT NULL,
  PRIMARY KEY (pay_company_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS fbs_pay_company_openapi (
  pay_company_id VARCHAR(255) NOT NULL,
  method VARCHAR(255) NOT NULL,
  create_time BIGINT NULL,
  PRIMARY KEY (pay_company_id, method)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS fbs_pay_company_user (
  user_id BIGINT NOT NULL AUTO_INCREMENT,
  pay_company_id VARCHAR(255) NULL,
  username VARCHAR(255) NULL,
  password VARCHAR(255) NULL,
  status INT NULL,
  create_time BIGINT NULL,
  update_time BIGINT NULL,
  PRIMARY KEY (user_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS fbs_pay_company_wx_template (
  pay_company_id VARCHAR(255) NOT NULL,
  type INT NOT NULL,
  template_id VARCHAR(255) NULL,
  style_id INT NULL,
  status INT NULL,
  create_time BIGINT NULL,
  update_time BIGINT NULL,
  PRIMARY KEY (pay_company_id, type)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS fbs_platform_order (
  order_sn VARCHAR(255) NOT NULL,
  lp_order_sn VARCHAR(255) NULL,
  sub_merchant_id VARCHAR(255) NULL,
  union_store_code_order_sn VARCHAR(255) NULL,
  pay_platform INT NULL,
  pay_company_id VARCHAR(255) NULL,
  agency_id VARCHAR(255) NULL,
  merchant_id VARCHAR(255) NULL,
  real_money DECIMAL(20,6) NULL,
  net_money DECIMAL(20,6) NULL,
  mch_money DECIMAL(20,6) NULL,
  lp_cost_rate DECIMAL(20,6) NULL,
  lp_cost_fee DECIMAL(20,6) NULL,
  pay_company_commission_rate DECIMAL(20,6) NULL,
  pay_company_commission_fee DECIMAL(20,6) NULL,
  agency_commission_rate DECIMAL(20,6) NULL,
  agency_commission_fee DECIMAL(20,6) NULL,
  merchant_commission_rate DECIMAL(20,6) NULL,
  merchant_commission_fee DECIMAL(20,6) NULL,
  superior_merchant_profits_rate DECIMAL(20,6) NULL,
  superior_merchant_profits_fee DECIMAL(20,6) NULL,
  superior_merchant_id VARCHAR(255) NULL,
  create_time BIGINT NULL,
  verify_time BIGINT NULL,
  pay_status INT NULL,
  remarks VARCHAR(255) NULL,
  api_notify_url VARCHAR(255) NULL,
  PRIMARY KEY (order_sn)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS fbs_union_easypay_config (
  id INT NOT NULL,
  cert_no VARCHAR(255) NULL,
  mch_id VARCHAR(255) NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS fbs_union_easypay_order (
  order_sn VARCHAR(255) NOT NULL,
  out_order_sn VARCHAR(255) NULL,
  pay_company_id VARCHAR(255) NULL,
  agency_id VARCHAR(255) NULL,
  merchant_id VARCHAR(255) NULL,
  superior_merchant_id VARCHAR(255) NULL,
  merchant_no VARCHAR(255) NULL,
  bank_card_no VARCHAR(255) NULL,
  bank_card_username VARCHAR(255) NULL,
  bank_card_phone VARCHAR(255) NULL,
  bank_card_id_card VARCHAR(255) NULL,
  bank_card_cvn2 VARCHAR(255) NULL,
  bank_card_expired_date VARCHAR(255) NULL,
  order_status INT NULL,
  check_flag INT NOT NULL DEFAULT 0,
  real_money DECIMAL(20,6) NULL,
  net_money DECIMAL(20,6) NULL,
  mch_money DECIMAL(20,6) NULL,
  kf_total_rate DECIMAL(20,6) NULL,
  kf_cost_rate DECIMAL(20,6) NULL,
  kf_cost_fee DECIMAL(20,6) NULL,
  union_easypay_cost_rate DECIMAL(20,6) NULL,
  union_easypay_cost_fee DECIMAL(20,6) NULL,
  union_easypay_df_cost_fee DECIMAL(20,6) NULL,
  union_easypay_df_each_fee DECIMAL(20,6) NULL,
  pay_company_commission_rate DECIMAL(20,6) NULL,
  pay_company_commission_fee DECIMAL(20,6) NULL,
  agency_commission_rate DECIMAL(20,6) NULL,
  agency_commission_fee DECIMAL(20,6) NULL,
  merchant_commission_rate DECIMAL(20,6) NULL,
  merchant_commission_fee DECIMAL(20,6) NULL,
  superior_merchant_profits_rate DECIMAL(20,6) NULL,
  superior_merchant_profits_fee DECIMAL(20,6) NULL,
  create_time BIGINT NULL,
  update_time BIGINT NULL,
  payed_time BIGINT NULL,
  create_day INT NULL,
  PRIMARY KEY (order_sn)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS fbs_user (
  uid BIGINT NOT NULL AUTO_INCREMENT,
  pay_company_id VARCHAR(255) NULL,
  agency_id VARCHAR(255) NULL,
  merchant_id VARCHAR(255) NULL,
  username VARCHAR(255) NULL,
  password VARCHAR(255) NULL,
  phone VARCHAR(255) NULL,
  user_type INT NULL,
  status INT NULL,
  create_time BIGINT NULL,
  update_time BIGINT NULL,
  PRIMARY KEY (uid)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS fbs_user_agweb_login (
  id BIGINT NOT NULL AUTO_INCREMENT,
  uid BIGINT NULL,
  pay_company_id VARCHAR(255) NULL,
  agency_id VARCHAR(255) NULL,
  username VARCHAR(255) NULL,
  login_time BIGINT NULL,
  token TEXT,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS fbs_user_app_login (
  id BIGINT NOT NULL AUTO_INCREMENT,
  uid BIGINT NULL,
  pay_company_id VARCHAR(255) NULL,
  username VARCHAR(255) NULL,
  device_id VARCHAR(255) NULL,
  device_type INT NULL,
  login_time BIGINT NULL,
  token TEXT,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS fbs_user_login (
  id BIGINT NOT NULL AUTO_INCREMENT,
  uid BIGINT NULL,
  pay_company_id VARCHAR(255) NULL,
  username VARCHAR(255) NULL,
  openid VARCHAR(255) NULL,
  custom_openid VARCHAR(255) NULL,
  user_type INT NULL,
  login_time BIGINT NULL,
  token TEXT,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS fbs_wx_template_style (
  id INT NOT NULL,
  push_url VARCHAR(255) NULL,
  push_content TEXT,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS fbs_yq_config (
  id INT NOT NULL,
  yqdm VARCHAR(255) NULL,
  acct_no VARCHAR(255) NULL,
  server_ip VARCHAR(255) NULL,
  server_port VARCHAR(255) NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
