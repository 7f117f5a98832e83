/*
 * Cashier operations: income totals for a period, made by adding QR-code and scan-pay takings,
 * plus adding a cashier row, flipping a cashier's status and checking the role type.
 */
package com.valratix.fubei.merchant.core.impl;

import com.valratix.fubei.merchant.commons.FubeiUtils;
import com.valratix.fubei.merchant.core.ICashiersService;
import com.valratix.fubei.merchant.mappers.QrcodeGatheringMapper;
import com.valratix.fubei.merchant.mappers.ScanpayOrderMapper;
import com.valratix.fubei.merchant.mappers.UsersMapper;
import com.valratix.fubei.merchant.model.Users;

import java.math.BigDecimal;
import java.util.HashMap;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 收银员业务类
 *
 */
@Service
public class CashiersService implements ICashiersService {

    @Resource
    private QrcodeGatheringMapper qrcodeGatheringMapper;

    @Resource
    private ScanpayOrderMapper scanpayOrderMapper;

    @Resource
    private UsersMapper usersMapper;

    @Override
    public BigDecimal getIncomeTotalByTimestampInterval(Integer uid,
            String token, int dateType) {
        HashMap<String, Object> params = null;
        // dateType 1 takes today's range, 2 the week's and 3 the month's. Token and uid are then
        // added to the same map, which both income queries share.
        if (1 == dateType) {
            params = FubeiUtils.getTodayTimestamp();//today
        } else if ( 2 == dateType ) {
            params = FubeiUtils.getWeekTimestamp();
        } else if ( 3 == dateType ) {
            params = FubeiUtils.getMonthTimestamp();//month
        }
        params.put("token", token);
        params.put("uid", uid);

        BigDecimal qrcodeTotalIncome = qrcodeGatheringMapper.getQrcodeTotalIncomeByTimestampInterval(params);
        BigDecimal scanpayTotalIncome = scanpayOrderMapper.getScanpayTotalIncomeByTimestampInterval(params);

        // A null sum from either query counts as zero, so 12.50 from QR payments with no scan-pay
        // rows gives 12.50.
        qrcodeTotalIncome = qrcodeTotalIncome == null ? new BigDecimal(0) : qrcodeTotalIncome;
        scanpayTotalIncome = scanpayTotalIncome == null ? new BigDecimal(0) : scanpayTotalIncome;

        return qrcodeTotalIncome.add(scanpayTotalIncome);
    }

    //添加收银员
    @Override
    public boolean addCashiers(Users cashiers) {
        int insertSelective = usersMapper.insertSelective(cashiers);
        // Success means the insert reported at least one affected row.
        return insertSelective > 0 ? true : false;
    }


    /**
     * 改变收银员状态
     */
    @Override
    public boolean updateCashierStatus(Integer id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        // A status of "0" becomes 1 and any other stored status becomes 0, so each call flips the
        // state. The current value is read first through a separate query.
        params.put("status", getStatusById(id).equals("0") ? 1 : 0);
        int updateStatusById = usersMapper.updateStatusById(params);
        return updateStatusById > 0 ? true : false;
    }

    /**
     * 查询收银员状态
     */
    @Override
    public String getStatusById(Integer id) {
        return usersMapper.getStatusById(id);
    }

    @Override
    public boolean isCashiers(Integer id) {
        // Role type "2" marks a cashier. The role is queried twice, once for the null check and
        // once for the comparison.
        return usersMapper
                .getRoleTypeByUid(id) != null && usersMapper
                .getRoleTypeByUid(id).equals("2");
    }
}
