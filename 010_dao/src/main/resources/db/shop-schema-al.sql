-- MariaDB schema of the shop tables behind the FbsA..FbsL, FbsMy and FbsNo mappers (010_dao).
-- Money and rates are DECIMAL, times epoch milliseconds (BIGINT), days yyyyMMdd (INT).
-- Load: mariadb -uroot shop < shop-schema-al.sql

CREATE TABLE IF NOT EXISTS fbs_agency (
  agency_id VARCHAR(255) NOT NULL,
  agency_name VARCHAR(255) NULL,
  pay_company_id VARCHAR(255) NULL,
  pay_company_commission_rate DECIMAL(20,6) NULL,
  agency_commission_rate DECIMAL(20,6) NULL,
  merchant_profits_rate DECIMAL(20,6) NULL,
  bestpay_pay_company_commission_rate DECIMAL(20,6) NULL,
  bestpay_agency_commission_rate DECIMAL(20,6) NULL,
  bestpay_merchant_profits_rate DECIMAL(20,6) NULL,
  wx_qrcode_company_commission_rate DECIMAL(20,6) NULL,
  wx_qrcode_agency_commission_rate DECIMAL(20,6) NULL,
  wx_qrcode_merchant_profits_rate DECIMAL(20,6) NULL,
  unionpay_pay_company_commission_rate DECIMAL(20,6) NULL,
  unionpay_agency_commission_rate DECIMAL(20,6) NULL,
  unionpay_merchant_profits_rate DECIMAL(20,6) NULL,
  unionpay_large_pay_company_commission_rate DECIMAL(20,6) NULL,
  unionpay_large_agency_commission_rate DECIMAL(20,6) NULL,
  unionpay_large_merchant_profits_rate DECIMAL(20,6) NULL,
  unionpay_easy_pay_company_commission_rate DECIMAL(20,6) NULL,
  unionpay_easy_agency_commission_rate DECIMAL(20,6) NULL,
  unionpay_easy_merchant_profits_rate DECIMAL(20,6) NULL,
  balance DECIMAL(20,6) NULL,
  commission_balance DECIMAL(20,6) NULL,
  remittance_channel INT NULL,
  remittance_bank VARCHAR(255) NULL,
  remittance_bank_card_no VARCHAR(255) NULL,
  remittance_bank_card_username VARCHAR(255) NULL,
  alipay_account VARCHAR(255) NULL,
  agency_mobile VARCHAR(255) NULL,
  status INT NULL,
  apply_time BIGINT NULL,
  apply_pass_time BIGINT NULL,
  update_time BIGINT NULL,
  code_num INT NOT NULL DEFAULT 0,
  create_code_num INT NOT NULL DEFAULT 0,
  active_code_num INT NOT NULL DEFAULT 0,
  is_prohibited_transaction INT NULL,
  pay_company_withdraw_fee DECIMAL(20,6) NULL,
  agency_iden_code VARCHAR(255) NULL,
  agency_withdraw_fee DECIMAL(20,6) NULL,
  PRIMARY KEY (agency_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS fbs_agency_bank (
  id VARCHAR(255) NOT NULL,
  agency_id VARCHAR(255) NULL,
  bank VARCHAR(255) NULL,
  bank_alias_name VARCHAR(255) NULL,
  bank_card_no VARCHAR(255) NULL,
  username VARCHAR(255) NULL,
  id_card VARCHAR(255) NULL,
  phone VARCHAR(255) NULL,
  status INT NULL,
  type INT NULL,
  create_time BIGINT NULL,
  update_time BIGINT NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS fbs_agency_commission_balance_calculation (
  id VARCHAR(255) NOT NULL,
  agency_id VARCHAR(255) NULL,
  source_id VARCHAR(255) NULL,
  source_type INT NULL,
  source_time BIGINT NULL,
  source_day INT NULL,
  calculation_money DECIMAL(20,6) NULL,
  status INT NULL,
  create_time BIGINT NULL,
  create_day INT NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS fbs_agency_commission_balance_history (
  id VARCHAR(255) NOT NULL,
  agency_id VARCHAR(255) NULL,
  source_type INT NULL,
  former_balance DECIMAL(20,6) NULL,
  commission_money DECIMAL(20,6) NULL,
  final_balance DECIMAL(20,6) NULL,
  status INT NULL,
  remark VARCHAR(255) NULL,
  create_time BIGINT NULL,
  create_day INT NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS fbs_agency_commission_balance_day_history (
  id VARCHAR(255) NOT NULL,
  agency_id VARCHAR(255) NULL,
  source_type INT NULL,
  former_balance DECIMAL(20,6) NULL,
  commission_money DECIMAL(20,6) NULL,
  final_balance DECIMAL(20,6) NULL,
  status INT NULL,
  remark VARCHAR(255) NULL,
  create_time BIGINT NULL,
  create_day INT NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS fbs_agency_day_balance (
  agency_id VARCHAR(255) NOT NULL,
  statistics_date INT NOT NULL,
  commission_balance DECIMAL(20,6) NULL,
  create_time BIGINT NULL,
  PRIMARY KEY (agency_id, statistics_date)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS fbs_agency_day_data (
  data_id VARCHAR(255) NOT NULL,
  pay_company_id VARCHAR(255) NULL,
  agency_id VARCHAR(255) NULL,
  agency_name VARCHAR(255) NULL,
  statistics_date INT NULL,
  is_remitted INT NULL,
  real_total_money DECIMAL(20,6) NULL,
  lp_cost_total_money DECIMAL(20,6) NULL,
  pay_company_commission_total_money DECIMAL(20,6) NULL,
  agency_commission_total_money DECIMAL(20,6) NULL,
  net_total_money DECIMAL(20,6) NULL,
  mch_total_money DECIMAL(20,6) NULL,
  create_time BIGINT NULL,
  PRIMARY KEY (data_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS fbs_agency_order (
  order_sn VARCHAR(255) NOT NULL,
  lp_order_sn VARCHAR(255) NULL,
  sub_merchant_id VARCHAR(255) NULL,
  union_store_code_order_sn VARCHAR(255) NULL,
  pay_company_id VARCHAR(255) NULL,
  agency_id VARCHAR(255) NULL,
  merchant_id VARCHAR(255) NULL,
  superior_merchant_id VARCHAR(255) NULL,
  pay_platform INT NULL,
  pay_status INT NULL,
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
  remarks VARCHAR(255) NULL,
  api_notify_url VARCHAR(255) NULL,
  create_time BIGINT NULL,
  verify_time BIGINT NULL,
  PRIMARY KEY (order_sn)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS fbs_agency_qrcode (
  agency_id VARCHAR(255) NOT NULL,
  qr_id VARCHAR(255) NOT NULL,
  pay_company_id VARCHAR(255) NULL,
  merchant_id VARCHAR(255) NULL,
  create_time BIGINT NULL,
  update_time BIGINT NULL,
  PRIMARY KEY (agency_id, qr_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS fbs_agency_withdraw_history (
  id VARCHAR(255) NOT NULL,
  agency_id VARCHAR(255) NULL,
  bank_card_no VARCHAR(255) NULL,
  withdraw_third_log_no VARCHAR(255) NULL,
  classification_front_log_no VARCHAR(255) NULL,
  withdraw_front_log_no VARCHAR(255) NULL,
  withdraw_type INT NULL,
  check_count INT NOT NULL DEFAULT 0,
  classification_status INT NULL,
  withdraw_status INT NULL,
  withdraw_cash DECIMAL(20,6) NULL,
  platform_withdraw_fee DECIMAL(20,6) NULL,
  pay_company_withdraw_fee DECIMAL(20,6) NULL,
  total_withdraw_cash DECIMAL(20,6) NULL,
  create_time BIGINT NULL,
  update_time BIGINT NULL,
  settle_time BIGINT NULL,
  create_day INT NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS fbs_agency_withdraw_day_history (
  id VARCHAR(255) NOT NULL,
  agency_id VARCHAR(255) NULL,
  bank_card_no VARCHAR(255) NULL,
  withdraw_third_log_no VARCHAR(255) NULL,
  classification_front_log_no VARCHAR(255) NULL,
  withdraw_front_log_no VARCHAR(255) NULL,
  withdraw_type INT NULL,
  check_count INT NOT NULL DEFAULT 0,
  classification_status INT NULL,
  withdraw_status INT NULL,
  withdraw_cash DECIMAL(20,6) NULL,
  platform_withdraw_fee DECIMAL(20,6) NULL,
  pay_company_withdraw_fee DECIMAL(20,6) NULL,
  total_withdraw_cash DECIMAL(20,6) NULL,
  create_time BIGINT NULL,
  update_time BIGINT NULL,
  settle_time BIGINT NULL,
  create_day INT NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS fbs_alipay_config (
  id INT NOT NULL,
  appid VARCHAR(255) NULL,
  auth2_url VARCHAR(255) NULL,
  callback_url VARCHAR(255) NULL,
  server_url VARCHAR(255) NULL,
  prikey TEXT NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS fbs_area (
  area_id INT NOT NULL AUTO_INCREMENT,
  area_code VARCHAR(255) NULL,
  area_name VARCHAR(255) NULL,
  area_parent_id VARCHAR(255) NULL,
  PRIMARY KEY (area_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS fbs_bank (
  id INT NOT NULL AUTO_INCREMENT,
  bank_no VARCHAR(255) NULL,
  bank_name VARCHAR(255) NULL,
  bank_alias_name VARCHAR(255) NULL,
  is_bank INT NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS fbs_bank4 (
  id INT NOT NULL AUTO_INCREMENT,
  username VARCHAR(255) NULL,
  id_card VARCHAR(255) NULL,
  bank_card_no VARCHAR(255) NULL,
  bank_phone VARCHAR(255) NULL,
  create_time BIGINT NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS fbs_bank_witness_config (
  id INT NOT NULL,
  qydm VARCHAR(255) NULL,
  sub_acct_id VARCHAR(255) NULL,
  tran_web_name VARCHAR(255) NULL,
  server_ip VARCHAR(255) NULL,
  server_port VARCHAR(255) NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- update_time is written as a java.sql.Timestamp by the annotated FbsConfigMapperExt updates
CREATE TABLE IF NOT EXISTS fbs_config (
  id INT NOT NULL,
  type INT NULL,
  mch_auth_day INT NULL,
  is_prohibited_transaction INT NULL,
  union_prohibited_transaction INT NULL,
  is_allow_bank3 INT NULL,
  is_allow_unionpay_easypay INT NULL,
  union_withdraw_each_fee DECIMAL(20,6) NULL,
  union_easypay_cost_rate DECIMAL(20,6) NULL,
  union_easypay_df_cost_fee DECIMAL(20,6) NULL,
  union_easypay_df_each_fee DECIMAL(20,6) NULL,
  create_time BIGINT NULL,
  update_time DATETIME(3) NULL,
  lp_public_key TEXT NULL,
  pcl_public_key TEXT NULL,
  private_key TEXT NULL,
  union_private_key TEXT NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS fbs_day_file (
  create_day INT NOT NULL,
  order_file_url VARCHAR(255) NULL,
  balance_file_url VARCHAR(255) NULL,
  withdraw_file_url VARCHAR(255) NULL,
  union_withdraw_file_url VARCHAR(255) NULL,
  agency_commission_balance_file_url VARCHAR(255) NULL,
  agency_commission_withdraw_file_url VARCHAR(255) NULL,
  valratix_union_income_file_url VARCHAR(255) NULL,
  union_easypay_order_url VARCHAR(255) NULL,
  second_day_verfiy_order_file_url VARCHAR(255) NULL,
  df_withdraw_file_url VARCHAR(255) NULL,
  create_time BIGINT NULL,
  update_time BIGINT NULL,
  PRIMARY KEY (create_day)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS fbs_day_order (
  order_sn VARCHAR(255) NOT NULL,
  lp_order_sn VARCHAR(255) NULL,
  sub_merchant_id VARCHAR(255) NULL,
  union_store_code_order_sn VARCHAR(255) NULL,
  pay_company_id VARCHAR(255) NULL,
  agency_id VARCHAR(255) NULL,
  merchant_id VARCHAR(255) NULL,
  superior_merchant_id VARCHAR(255) NULL,
  pay_platform INT NULL,
  pay_status INT NULL,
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
  remarks VARCHAR(255) NULL,
  api_notify_url VARCHAR(255) NULL,
  create_time BIGINT NULL,
  verify_time BIGINT NULL,
  create_day INT NULL,
  PRIMARY KEY (order_sn)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS fbs_gaode_code (
  id INT NOT NULL AUTO_INCREMENT,
  code VARCHAR(255) NULL,
  name VARCHAR(255) NULL,
  province VARCHAR(255) NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS fbs_koubei_category (
  id INT NOT NULL AUTO_INCREMENT,
  category_id VARCHAR(255) NULL,
  category_name VARCHAR(255) NULL,
  parent_id VARCHAR(255) NULL,
  root_category_id VARCHAR(255) NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS fbs_life_cycle_withdraw_history (
  id INT NOT NULL AUTO_INCREMENT,
  merchant_id VARCHAR(255) NULL,
  out_trade_no VARCHAR(255) NULL,
  bank_card_no VARCHAR(255) NULL,
  bank_user_name VARCHAR(255) NULL,
  withdraw_third_log_no VARCHAR(255) NULL,
  classification_front_log_no VARCHAR(255) NULL,
  withdraw_front_log_no VARCHAR(255) NULL,
  failure_reason VARCHAR(255) NULL,
  type VARCHAR(255) NULL,
  create_day INT NULL,
  withdraw_type INT NULL,
  classification_status INT NULL,
  withdraw_status INT NULL,
  withdraw_cash DECIMAL(20,6) NULL,
  settle_time BIGINT NULL,
  create_time BIGINT NULL,
  update_time BIGINT NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS fbs_mybank_withdraw_history (
  create_day INT NULL,
  id INT NOT NULL AUTO_INCREMENT,
  merchant_id VARCHAR(255) NULL,
  mybank_store_id VARCHAR(255) NULL,
  order_sn VARCHAR(255) NULL,
  lp_order_sn VARCHAR(255) NULL,
  withdraw_cash DECIMAL(20,6) NULL,
  withdraw_fee DECIMAL(20,6) NULL,
  status INT NULL,
  fail_reason VARCHAR(255) NULL,
  create_time BIGINT NULL,
  update_time BIGINT NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- a notice shows between start_time and end_time (milliseconds of the day): cycle_type 1 on the days
-- start_day..end_day (yyyyMMdd), cycle_type 2 on the week days listed in week_days ("1,3,5", Monday = 1)
CREATE TABLE IF NOT EXISTS fbs_notice (
  id VARCHAR(255) NOT NULL,
  notice_type INT NULL,
  cycle_type INT NULL,
  req_type INT NULL,
  title VARCHAR(255) NULL,
  content TEXT NULL,
  create_time BIGINT NULL,
  start_day INT NULL,
  end_day INT NULL,
  week_days VARCHAR(32) NULL,
  start_time INT NULL,
  end_time INT NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
