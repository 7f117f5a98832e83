/*
 * Enum of lottery error constants, each pairing a five-digit string code in the 71xxx range with a
 * Chinese message for users. A static reverse lookup finds a constant by its message text. Code
 * and msg are set only by the constructor and have no setters, so each constant's values stay
 * fixed after class initialization.
 */
package com.valratix.fubei.lotterycore.facade.enums;

import org.apache.commons.lang3.StringUtils;

/**
 * 活动错误枚举
 */
public enum  LotteryErrorEnum {
    INTEGRAL_BALANCE_SHORT("71001","积分余额不足"),
    ACTIVITY_JOIN_TYPE_ERROR("71002","抽奖活动参加方式错误"),
    ACTIVITY_JOIN_STATUS_ERROR("71003","该活动已开奖，去看看其他活动吧"),
    ACTIVITY_JOIN_REPEAT_ERROR("71004","你已加入其他队伍，请勿重复参与"),
    ACTIVITY_NOT_EXIST_ERROR("71005","活动信息不存在"),
    OBTAIN_LOCK_FAIL_ERROR("71006","获取分布式锁失败"),
    SYSTEM_AWARD_ERROR("71007","系统触发开奖发生异常"),
    REACH_MAX_NUM_ERROR("71008","队伍人员已满"),
    SYSTEM_ERROR("71009","系统异常"),
    AWARD_NOT_N_TO_PERSON_NUM("71010","开奖奖品不是队伍人数倍数"),
    ACTIVITY_LOTTERY_TIME_OFFSET_ERROR("71011","距离开奖时间必须小于等于6天"),
    AUTO_SHELF_TIME_ERROR("71012","开始时间距离开奖时间必须小于等于6天"),
    AUTO_EXCHANGE_ERROR("71013","奖品自助领取需上传兑奖码"),
    WECHAT_EXCHANGE_ERROR("71014","奖品微信个号领取需上传微信个号和兑奖码"),
    AWARD_INFO_LIST_NOT_EMPTY("71015","抽奖活动奖项信息集合不能为空"),
    AWARD_INFO_LIST_SIZE_CHANGED("71016","抽奖活动奖项信息数量不能改变"),
    REACH_MAX_AWARD_NUM_ERROR("71017","开奖名额已达到上限"),
    FILE_PATH_ERROR("71018","文件路径错误"),
    MINI_APP_ARG_ERROR("71019","小程序appId或path不能为空"),
    STATUS_NOT_ALLOW("71020","该状态不允许操作"),
    RUNNING_ACTIVITY_NOT_ALLOW_ADD_AWARD("71021","进行中的活动不允许添加奖项"),
    /**
     * Code 71023 is declared before 71022, so the declaration order does not follow the code
     * order, and neither do values() and ordinal().
     */
    REDUCE_INTEGRAL_FAILURE("71023","扣减积分失败"),
    ADD_RECEIPT_INFO_FAILURE("71022","网络出错添加收货地址失败，请重新添加"),
    LOTTERY_TIME_EXPIRE_FAILURE("71024","开奖时间已到，不能参与抽奖"),
    CDK_NUM_ERROR("71025","cdk数量必须大于奖品数量"),
    LOTTERY_TIME_LT_SHELF_TIME("71026","开奖时间必须大于上架时间"),
    TXT_CONTAINS_EMPTY_CHAR("71027","txt文件包含空字符串"),
    CDK_CHAR_TOO_LONG("71028","cdk字符串过长"),
    RECORD_NOT_FOUND("71029","未找到该条记录"),
    LOTTERY_PEOPLE_NUM_NOT_N_TO_TEAM("71030","开奖人数必须是队伍人数的倍数"),
    NEXT_ACTIVITY_NOT_EXIST("71031","下一个抽奖活动已经没有啦"),
    ACTIVITY_IS_LOTTERY("71032","此活动已经开奖啦，回到列表查看下一个抽奖"),
    REPEAT_OPERATION__ERROR("71033","请勿重复操作");
    private String code;

    private String msg;

    /**
     * Runs once per constant when the enum class initializes.
     */
    LotteryErrorEnum(String code, String msg){
        this.code = code;
        this.msg = msg;
    }

    /**
     * Compares the argument with each constant's msg case-insensitively and returns the first
     * match in declaration order, or null. A code such as "71005" never matches, because codes are
     * not compared.
     */
    public static LotteryErrorEnum getByValue(String value){
        LotteryErrorEnum [] valueList = LotteryErrorEnum.values();
        for(LotteryErrorEnum v : valueList){
            if(StringUtils.equalsIgnoreCase(v.getMsg(), value)){
                return v;
            }
        }
        return null;
    }
    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

}
