package com.valratix.fubei.shop.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.valratix.fubei.shop.common.zjjz.ZjjzUtil;
import com.valratix.fubei.shop.dao.FbsBankWitnessConfigMapperExt;
import com.valratix.fubei.shop.facade.IApiZjjzService;
import com.valratix.fubei.shop.model.FbsBankWitnessConfig;
import com.valratix.fubei.shop.model.FbsMerchant;
import com.valratix.fubei.shop.model.FbsMerchantBank;
import com.valratix.fubei.shop.model.from.MerchantSettledFrom;
import com.valratix.fubei.stubs.shophosts.ZjjzFront;

import java.util.HashMap;

import org.junit.Test;

/** Ping An witness-account operations (notes/shop-3.md J19) through IApiZjjzService, on the 见证宝 front machine stand-in */
public class WitnessAccountJobsTest extends MerchantJobsBase {

    @Test
    public void subAccountTakesMoneyInPaysItOutToTheBoundCardAndAnswersBalanceAndStatus() {
        IApiZjjzService zjjz = ctx.getBean(IApiZjjzService.class);
        FbsBankWitnessConfig cfg = ctx.getBean(FbsBankWitnessConfigMapperExt.class).selectByPrimaryKey(1);
        FbsMerchant merchant = new FbsMerchant();
        merchant.setMerchantId(id());
        merchant.setMerchantMobile("13800138000");
        HashMap opened = zjjz.createSubAccount("小店", merchant, cfg);
        assertEquals("000000", opened.get("RspCode"));
        String account = (String) opened.get("CustAcctId");
        // The phone is built from "135" plus the last eight characters of the merchant id, and the
        // same value is passed to lastSmsCode to fetch the code sent to it.
        String phone = "135" + merchant.getMerchantId().substring(merchant.getMerchantId().length() - 8);
        MerchantSettledFrom card = new MerchantSettledFrom();
        card.setMerchantId(merchant.getMerchantId());
        card.setName("张三");
        card.setIdCard(ID_CARD);
        card.setBankCardNo(CARD);
        card.setBankNo("307584007998");
        card.setPhone(phone);
        assertEquals("000000", zjjz.authentication(card, cfg, account).get("RspCode"));
        assertEquals("000000", zjjz.vailMessageCode(merchant.getMerchantId(), ZjjzFront.lastSmsCode(phone), cfg, account, CARD).get("RspCode"));

        assertEquals("000000", zjjz.memberRechargeOnTheWay(cfg, ZjjzUtil.createThirdLogNo(), account, merchant.getMerchantId(), "100.00", "r1")
                .get("RspCode"));
        FbsMerchantBank bank = new FbsMerchantBank();
        bank.setMerchantId(merchant.getMerchantId());
        bank.setUsername("张三");
        bank.setIdCard(ID_CARD);
        bank.setBankCardNo(CARD);
        String withdrawLog = ZjjzUtil.createThirdLogNo();
        assertEquals("000000", zjjz.memberWithdrawCashNoCheck(cfg, withdrawLog, account, bank, "30.00", "w1").get("RspCode"));
        // After 100.00 in and 30.00 out, 70.00 remains, so 70.01 is refused with ERR031 while the
        // balance query still reports 70.00.
        assertEquals("ERR031", zjjz.memberWithdrawCashNoCheck(cfg, ZjjzUtil.createThirdLogNo(), account, bank, "70.01", "w2").get("RspCode"));
        assertEquals("70.00", zjjz.searchCustAcctBalance(cfg, ZjjzUtil.createThirdLogNo(), account).get("TotalBalance"));
        HashMap status = zjjz.searchSingleTradeStatus(cfg, ZjjzUtil.createThirdLogNo(), "2", account, withdrawLog, String.valueOf(today));
        // The status lookup uses the log number of the 30.00 withdrawal and returns TranStatus 0
        // with that amount.
        assertEquals("0", status.get("TranStatus"));
        assertEquals("30.00", status.get("TranAmount"));

        // With the config pointed at port 1 the front machine cannot be reached, and
        // searchCustAcctBalance returns null instead of throwing.
        cfg.setServerPort("1");
        assertNull(zjjz.searchCustAcctBalance(cfg, ZjjzUtil.createThirdLogNo(), account));
    }
}
