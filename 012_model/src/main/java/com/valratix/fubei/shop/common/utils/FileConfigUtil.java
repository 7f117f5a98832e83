/*
 * Holds the fixed title rows of the daily finance CSV files. Each constant is built once by
 * header, which numbers the titles as map keys. Because a LinkedHashMap keeps insertion order,
 * iterating a map's values yields the titles in column order, and a CSV writer can print that as
 * the first line.
 */
package com.valratix.fubei.shop.common.utils;

import java.util.LinkedHashMap;

/**
 * Column titles of the daily finance files (keys "1".."n" in column order, as the rows use).
 */
public class FileConfigUtil {

    /**
     * Has 18 titles, so the keys run from "1" to "18".
     */
    public static final LinkedHashMap<String, String> orderFileHeader = header(
            "付呗订单号", "付呗交易流水号", "商户id", "代理商ID", "合作厂商ID", "支付方式", "支付金额",
            "合作厂商分润比例", "合作商分润费用", "代理商分润比例", "代理商分润费用", "商户手续费率", "商户手续费",
            "上级商户ID", "上级商户开通费利润费率", "上级商户利润费用", "清算金额", "商户实收金额");

    /**
     * Builds {"1"="商户ID", "2"="余额"}.
     */
    public static final LinkedHashMap<String, String> balanceFileHeader = header("商户ID", "余额");

    public static final LinkedHashMap<String, String> withdrawFileHeader = header(
            "订单ID", "代理商ID", "合作厂商ID", "商户ID", "提现金额", "平台提现费率", "合作商提现费率",
            "代理商提现费率", "总提现金额");

    /**
     * Has nine titles; the amount columns come before the card number and the application time.
     */
    public static final LinkedHashMap<String, String> unionWithdrawFileHeader = header(
            "订单ID", "代理商ID", "合作商ID", "商户ID", "总提现金额", "提现收费", "提现金额", "银行卡号", "申请时间");

    public static final LinkedHashMap<String, String> agencyCommissionBalanceFileHeader = header("代理商ID", "分润余额");

    public static final LinkedHashMap<String, String> agencyCommissionWithdrawFileHeader = header(
            "订单ID", "代理商ID", "合作商ID", "提现金额", "提现手续费", "合作商手续费", "总提现金额");

    public static final LinkedHashMap<String, String> valratixUnionIncomeFileHeader = header(
            "支付金额", "商户入账", "银联手续费", "结算金额");

    /**
     * Has 26 titles, so its keys run from "1" to "26".
     */
    public static final LinkedHashMap<String, String> unionEasypayOrderFileHeader = header(
            "付呗订单号", "外部订单号", "合作厂商ID", "代理商ID", "商户id", "银行卡", "开户人姓名", "银行预留手机号",
            "身份证号码", "支付总额", "结算金额", "商户入账", "银联快捷手续费比例", "银联快捷手续费", "银联代付总手续费",
            "银联代付单笔手续费", "合作厂商分润比例", "合作厂商分润费用", "代理商分润比例", "代理商分润费用", "商户手续费率",
            "商户手续费", "上级商户ID", "上级商户开通费利润费率", "上级商户利润费用", "订单状态");

    /**
     * Static fields start in declaration order, but this helper uses no other field, so every
     * constant above can call it safely.
     */
    private static LinkedHashMap<String, String> header(String... titles) {
        LinkedHashMap<String, String> header = new LinkedHashMap<>();
        for (int i = 0; i < titles.length; i++) {
            // Numbering starts at one: the title at index 0 gets key "1" and the title at index 1
            // gets key "2".
            header.put(String.valueOf(i + 1), titles[i]);
        }
        return header;
    }
}
