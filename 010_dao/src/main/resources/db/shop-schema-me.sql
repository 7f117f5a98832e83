-- MariaDB schema of the shop tables behind the FbsMe (FbsMerchant*) mappers (010_dao).
-- Money and rates are DECIMAL, times epoch milliseconds (BIGINT), days yyyyMMdd (INT).
-- Load: mariadb -uroot shop < shop-schema-me.sql

CREATE TABLE IF NOT EXISTS fbs_merchant (
  merchant_id VARCHAR(255) NOT NULL,
  pay_company_id VARCHAR(255) NULL,
  agency_id VARCHAR(255) NULL,
  superior_merchant_id VARCHAR(255) NULL,
  merchant_name VARCHAR(255) NULL,
  merchant_mobile VARCHAR(255) NULL,
  merchant_iden_code VARCHAR(255) NULL,
  category_id VARCHAR(255) NULL,
  lp_store_id VARCHAR(255) NULL,
  pcl_store_id VARCHAR(255) NULL,
  mybank_store_id VARCHAR(255) NULL,
  order_no VARCHAR(255) NULL,
  cust_acct_id VARCHAR(255) NULL,
  api_secret VARCHAR(255) NULL,
  remittance_bank VARCHAR(255) NULL,
  remittance_bank_card_no VARCHAR(255) NULL,
  remittance_bank_card_username VARCHAR(255) NULL,
  status INT NULL,
  is_agree INT NULL DEFAULT 0,
  is_prohibited_transaction INT NULL DEFAULT 0,
  is_allow_openapi INT NULL DEFAULT 0,
  is_allow_unionpay INT NULL DEFAULT 0,
  is_allow_union_store_code INT NULL DEFAULT 0,
  is_allow_unionpay_easypay INT NULL DEFAULT 0,
  is_white_scan_code INT NULL,
  is_bank INT NULL,
  balance DECIMAL(20,6) NULL DEFAULT 0,
  total_balance DECIMAL(20,6) NULL DEFAULT 0,
  merchant_commission_rate DECIMAL(20,6) NULL,
  bestpay_merchant_commission_rate DECIMAL(20,6) NULL,
  wx_qrcode_merchant_commission_rate DECIMAL(20,6) NULL,
  unionpay_merchant_commission_rate DECIMAL(20,6) NULL,
  unionpay_large_merchant_commission_rate DECIMAL(20,6) NULL,
  unionpay_easy_merchant_commission_rate DECIMAL(20,6) NULL,
  create_time BIGINT NULL,
  update_time BIGINT NULL,
  PRIMARY KEY (merchant_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS fbs_merchant_auth (
  id VARCHAR(255) NOT NULL,
  merchant_id VARCHAR(255) NULL,
  img_handheld_id_card VARCHAR(255) NULL,
  img_store VARCHAR(255) NULL,
  img_business_license VARCHAR(255) NULL,
  img_handheld_bank_card VARCHAR(255) NULL,
  img_bank_id_card VARCHAR(255) NULL,
  img_mybank_idcard_a VARCHAR(255) NULL,
  img_mybank_idcard_b VARCHAR(255) NULL,
  reason VARCHAR(255) NULL,
  status INT NULL,
  create_time BIGINT NULL,
  update_time BIGINT NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS fbs_merchant_balance_calculation (
  id VARCHAR(255) NOT NULL,
  merchant_id VARCHAR(255) NULL,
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

CREATE TABLE IF NOT EXISTS fbs_merchant_union_balance_calculation (
  id VARCHAR(255) NOT NULL,
  merchant_id VARCHAR(255) NULL,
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

CREATE TABLE IF NOT EXISTS fbs_merchant_balance_history (
  id VARCHAR(255) NOT NULL,
  merchant_id VARCHAR(255) NULL,
  source_type INT NULL,
  former_balance DECIMAL(20,6) NULL,
  net_money DECIMAL(20,6) NULL,
  final_balance DECIMAL(20,6) NULL,
  status INT NULL,
  remark VARCHAR(255) NULL,
  create_time BIGINT NULL,
  create_day INT NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS fbs_merchant_balance_day_history (
  id VARCHAR(255) NOT NULL,
  merchant_id VARCHAR(255) NULL,
  source_type INT NULL,
  former_balance DECIMAL(20,6) NULL,
  net_money DECIMAL(20,6) NULL,
  final_balance DECIMAL(20,6) NULL,
  status INT NULL,
  remark VARCHAR(255) NULL,
  create_time BIGINT NULL,
  create_day INT NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS fbs_merchant_bank (
  id VARCHAR(255) NOT NULL,
  merchant_id VARCHAR(255) NULL,
  username VARCHAR(255) NULL,
  id_card VARCHAR(255) NULL,
  phone VARCHAR(255) NULL,
  bank VARCHAR(255) NULL,
  bank_alias_name VARCHAR(255) NULL,
  bank_card_no VARCHAR(255) NULL,
  settlement_bank VARCHAR(255) NULL,
  settlement_bank_branch VARCHAR(255) NULL,
  settlement_bank_branch_code VARCHAR(255) NULL,
  type INT NULL,
  status INT NULL,
  create_time BIGINT NULL,
  update_time BIGINT NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS fbs_merchant_bank4_times (
  id VARCHAR(255) NULL,
  merchant_id VARCHAR(255) NOT NULL,
  date INT NULL,
  times INT NULL,
  PRIMARY KEY (merchant_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS fbs_merchant_day_balance (
  merchant_id VARCHAR(255) NOT NULL,
  statistics_date INT NOT NULL,
  balance DECIMAL(20,6) NULL,
  union_balance DECIMAL(20,6) NULL,
  create_time BIGINT NULL,
  PRIMARY KEY (merchant_id, statistics_date)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS fbs_merchant_day_data (
  data_id VARCHAR(255) NOT NULL,
  pay_company_id VARCHAR(255) NULL,
  agency_id VARCHAR(255) NULL,
  merchant_id VARCHAR(255) NULL,
  statistics_date INT NULL,
  real_total_money DECIMAL(20,6) NULL,
  lp_cost_total_money DECIMAL(20,6) NULL,
  pay_company_commission_total_money DECIMAL(20,6) NULL,
  agency_commission_total_money DECIMAL(20,6) NULL,
  merchant_commission_total_money DECIMAL(20,6) NULL,
  net_total_money DECIMAL(20,6) NULL,
  mch_total_money DECIMAL(20,6) NULL,
  create_time BIGINT NULL,
  PRIMARY KEY (data_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS fbs_merchant_openapi (
  merchant_id VARCHAR(255) NOT NULL,
  method VARCHAR(255) NOT NULL,
  create_time BIGINT NULL,
  PRIMARY KEY (merchant_id, method)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS fbs_merchant_order (
  order_sn VARCHAR(255) NOT NULL,
  lp_order_sn VARCHAR(255) NULL,
  sub_merchant_id VARCHAR(255) NULL,
  union_store_code_order_sn VARCHAR(255) NULL,
  pay_company_id VARCHAR(255) NULL,
  agency_id VARCHAR(255) NULL,
  merchant_id VARCHAR(255) NOT NULL,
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
  PRIMARY KEY (merchant_id, order_sn)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS fbs_merchant_order_file (
  id INT NOT NULL AUTO_INCREMENT,
  merchant_id VARCHAR(255) NULL,
  pay_company_id VARCHAR(255) NULL,
  order_day INT NULL,
  order_file_url VARCHAR(255) NULL,
  status INT NULL,
  create_time BIGINT NULL,
  update_time BIGINT NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS fbs_merchant_pool_bc (
  id INT NOT NULL AUTO_INCREMENT,
  sub_merchant_id VARCHAR(255) NULL,
  use_date INT NULL,
  use_count INT NULL,
  type INT NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS fbs_merchant_pool_tx (
  id INT NOT NULL AUTO_INCREMENT,
  sub_merchant_id VARCHAR(255) NULL,
  use_date INT NULL,
  use_count INT NULL,
  type INT NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS fbs_merchant_union_store_code (
  order_sn VARCHAR(255) NOT NULL,
  out_order_sn VARCHAR(255) NULL,
  pay_company_id VARCHAR(255) NULL,
  agency_id VARCHAR(255) NULL,
  merchant_id VARCHAR(255) NULL,
  qrcode_url VARCHAR(255) NULL,
  status INT NULL,
  expire_time BIGINT NULL,
  create_time BIGINT NULL,
  update_time BIGINT NULL,
  PRIMARY KEY (order_sn)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS fbs_merchant_union_store_code_query (
  consume_time BIGINT NULL,
  id VARCHAR(255) NOT NULL,
  pay_company_id VARCHAR(255) NULL,
  agency_id VARCHAR(255) NULL,
  merchant_id VARCHAR(255) NULL,
  voucher_num VARCHAR(255) NULL,
  new_consume_time VARCHAR(255) NULL,
  pay_status INT NULL,
  create_time BIGINT NULL,
  update_time BIGINT NULL,
  PRIMARY KEY (id),
  UNIQUE KEY uk_voucher_num (voucher_num)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS fbs_merchant_union_withdraw_history (
  id VARCHAR(255) NOT NULL,
  merchant_id VARCHAR(255) NULL,
  bank_card_no VARCHAR(255) NULL,
  platform_withdraw_trade_no VARCHAR(255) NULL,
  withdraw_type INT NULL,
  check_count INT NULL,
  withdraw_status INT NULL,
  total_withdraw_cash DECIMAL(20,6) NULL,
  withdraw_service_fee DECIMAL(20,6) NULL,
  withdraw_cash DECIMAL(20,6) NULL,
  create_time BIGINT NULL,
  update_time BIGINT NULL,
  settle_time BIGINT NULL,
  create_day INT NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS fbs_merchant_union_withdraw_day_history (
  id VARCHAR(255) NOT NULL,
  merchant_id VARCHAR(255) NULL,
  bank_card_no VARCHAR(255) NULL,
  platform_withdraw_trade_no VARCHAR(255) NULL,
  withdraw_type INT NULL,
  check_count INT NULL,
  withdraw_status INT NULL,
  total_withdraw_cash DECIMAL(20,6) NULL,
  withdraw_service_fee DECIMAL(20,6) NULL,
  withdraw_cash DECIMAL(20,6) NULL,
  create_time BIGINT NULL,
  update_time BIGINT NULL,
  settle_time BIGINT NULL,
  create_day INT NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS fbs_merchant_withdraw_history (
  id VARCHAR(255) NOT NULL,
  merchant_id VARCHAR(255) NULL,
  bank_card_no VARCHAR(255) NULL,
  withdraw_third_log_no VARCHAR(255) NULL,
  classification_front_log_no VARCHAR(255) NULL,
  withdraw_front_log_no VARCHAR(255) NULL,
  failure_reason VARCHAR(255) NULL,
  withdraw_type INT NULL,
  check_count INT NULL,
  classification_status INT NULL,
  withdraw_status INT NULL,
  withdraw_cash DECIMAL(20,6) NULL,
  platform_withdraw_fee DECIMAL(20,6) NULL,
  pay_company_withdraw_fee DECIMAL(20,6) NULL,
  agency_withdraw_fee DECIMAL(20,6) NULL,
  total_withdraw_cash DECIMAL(20,6) NULL,
  create_time BIGINT NULL,
  update_time BIGINT NULL,
  settle_time BIGINT NULL,
  create_day INT NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS fbs_merchant_withdraw_day_history (
  id VARCHAR(255) NOT NULL,
  merchant_id VARCHAR(255) NULL,
  bank_card_no VARCHAR(255) NULL,
  withdraw_third_log_no VARCHAR(255) NULL,
  classification_front_log_no VARCHAR(255) NULL,
  withdraw_front_log_no VARCHAR(255) NULL,
  failure_reason VARCHAR(255) NULL,
  withdraw_type INT NULL,
  check_count INT NULL,
  classification_status INT NULL,
  withdraw_status INT NULL,
  withdraw_cash DECIMAL(20,6) NULL,
  platform_withdraw_fee DECIMAL(20,6) NULL,
  pay_company_withdraw_fee DECIMAL(20,6) NULL,
  agency_withdraw_fee DECIMAL(20,6) NULL,
  total_withdraw_cash DECIMAL(20,6) NULL,
  create_time BIGINT NULL,
  update_time BIGINT NULL,
  settle_time BIGINT NULL,
  create_day INT NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
