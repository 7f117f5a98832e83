package com.valratix.fubei.shop;

import com.valratix.fubei.shop.common.utils.JsonUtil;
import com.valratix.fubei.shop.facade.IApiConfigService;
import com.valratix.fubei.shop.facade.IApiPayCompanyService;
import com.valratix.fubei.shop.facade.IApiSmsService;
import com.valratix.fubei.shop.facade.IPyUserService;

import java.util.HashMap;
import java.util.Map;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * How a caller starts the shop: load shop-context.xml (MariaDB database shop, Redis, shop.properties)
 * and call the services through their facade interfaces. Works on an empty database.
 */
public class ShopExample {

    public static void main(String[] args) {
        // getBean by type fails unless exactly one bean implements the interface.
        // Try-with-resources closes the context at the end, destroying its singleton beans.
        try (ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("shop-context.xml")) {
            // global trade ban (fbs_config type 1): 1 = trading allowed
            System.out.println("checkTransaction: " + JsonUtil.toJsonString(context.getBean(IApiConfigService.class).checkTransaction()));
            // pay-company console login
            System.out.println("login: " + JsonUtil.toJsonString(context.getBean(IPyUserService.class).login("demo", "demo-password")));
            // the H5 settings of a pay company
            System.out.println("h5Info: " + JsonUtil.toJsonString(context.getBean(IApiPayCompanyService.class).h5Info("1")));
            // a check code by SMS: counted and cached in Redis, sent through the SMS gateway (code, sign extend, phone, template values)
            Map<String, Object> param = new HashMap<>();
            param.put("code", "123456");
            System.out.println("sendCheckSms: " + JsonUtil.toJsonString(
                    context.getBean(IApiSmsService.class).sendCheckSms("123456", "", "13800000000", param)));
        }
    }
}
