/*
 * Prints, for a message-queue business name read from the console or passed by main, text snippets
 * to copy into other code: per-environment key/value config, fields for a config class, an enum
 * constant, producer bean methods and a consumer bean method. One static method builds every
 * snippet; the Maven goal and main only supply the name. The snippets come from two derived forms
 * of the name, an underscore form and a camel-case form, so the getter names in the bean snippets
 * line up with the generated field names.
 */
package com.valratix.fubei.maven.plugin;

import cn.hutool.core.util.ReUtil;
import cn.hutool.core.util.StrUtil;

import com.valratix.fubei.maven.plugin.common.utils.ConsoleUtil;
import com.google.common.collect.Lists;

import java.util.ArrayList;

import org.apache.maven.plugin.AbstractMojo;
import org.apache.maven.plugin.MojoExecutionException;
import org.apache.maven.plugin.MojoFailureException;
import org.apache.maven.plugins.annotations.Mojo;

/**
 * 输入mq业务名称，生成apollo配置
 * goal: apolloConfig
 * input mq业务名称{@link ApolloMojo#execute} eg.merchant.income.apply.query
 */
@Mojo(name = "apolloConfig")
public class ApolloMojo extends AbstractMojo {

    /**
     * Runs the generator outside Maven with a fixed sample name.
     */
    public static void main(String[] args) {
        generator("merchant.income.apply.query");
    }

    private static void generator(String bizName) {
        System.out.println("\n--------配置---------\n");
        // Four property keys in the order tag, prefix, topicid, gid; this order is also the order
        // of the MQConfig fields printed below.
        String mq = "aliyun.mq.{}.tag\n" +
                "aliyun.mq.{}.prefix\n" +
                "aliyun.mq.{}.topicid\n" +
                "aliyun.mq.{}.gid";
        mq = StrUtil.format(mq, bizName, bizName, bizName, bizName, bizName);
        String[] mqArr = mq.split("\n");
        // The greedy group keeps everything between the prefix and the last dot, so the key
        // "aliyun.mq.merchant.income.apply.query.tag" yields "merchant.income.apply.query", then
        // "merchant_income_apply_query".
        String bizNameByUnderline = StrUtil.replace(ReUtil.getGroup1("aliyun\\.mq\\.(.*)\\..*", mqArr[0]), ".", "_");

        // Each environment gets the same four keys, with values built as
        // prefix_underscoreName_env, e.g. GID_merchant_income_apply_query_dev.
        ArrayList<String> envs = Lists.newArrayList("dev", "test", "pre", "prod");
        envs.forEach(env -> {
            System.out.println("--------" + env + "---------");
            System.out.println(StrUtil.format("aliyun.mq.{}.gid=GID_{}_{}", bizName, bizNameByUnderline, env));
            System.out.println(StrUtil.format("aliyun.mq.{}.topicid=Topic_{}_{}", bizName, bizNameByUnderline, env));
            System.out.println(StrUtil.format("aliyun.mq.{}.tag=Tag_{}_{}", bizName, bizNameByUnderline, env));
            System.out.println(StrUtil.format("aliyun.mq.{}.prefix=mq_{}_{}", bizName, bizNameByUnderline, env));
        });

        System.out.println("\n--------MQConfig---------\n");
        for (String s : mqArr) {
            System.out.println("\t@Value(\"${" + s + "}\")");
            // Field name is the key minus "aliyun.mq.", with dots turned into underscores and then
            // camel-cased, e.g. "merchantIncomeApplyQueryTag"; its getter
            // getMerchantIncomeApplyQueryTag is what the bean snippets call.
            System.out.println("\tprivate String " + StrUtil.toCamelCase(StrUtil.replace(StrUtil.removePrefix(s, "aliyun.mq."), ".", "_")) + ";");
        }

        System.out.println("\n--------枚举---------\n");
        // The camel form "merchantIncomeApplyQuery" names the beans and methods, its upperFirst
        // form is the getter stem, and the upper-case underscore form names the enum constant.
        String bizNameByCamelCase = StrUtil.toCamelCase(bizNameByUnderline);
        System.out.println(bizNameByUnderline.toUpperCase() + "(\"\",\"" + bizNameByUnderline.toUpperCase() + "\");");
        System.out.println("\n--------producer---------\n");
        System.out.println(StrUtil.format("    @Bean(name = \"{}Producer\", initMethod = \"start\", destroyMethod = \"shutdown\")\n" +
                "    public IProducer {}Producer() {\n" +
                "        return produceBeanMap.get(ProduceEnum.{});\n" +
                "    }", bizNameByCamelCase, bizNameByCamelCase, bizNameByUnderline.toUpperCase()));
        System.out.println(StrUtil.format("\n" +
                "    private ProduceBean {}() {\n" +
                "        ProduceBean produceBean = new ProduceBean();\n" +
                "        produceBean.setProducer(createProducerBean(mqConfig.get{}Gid()));\n" +
                "        produceBean.setTopicId(mqConfig.get{}Topicid());\n" +
                "        produceBean.setTag(mqConfig.get{}Tag());\n" +
                "        produceBean.setKeyPrefix(mqConfig.get{}Prefix());\n" +
                "        return produceBean;\n" +
                "    }", bizNameByCamelCase, StrUtil.upperFirst(bizNameByCamelCase), StrUtil.upperFirst(bizNameByCamelCase), StrUtil.upperFirst(bizNameByCamelCase), StrUtil.upperFirst(bizNameByCamelCase)));
        System.out.println(StrUtil.format("\nproduceBeanMap.put(ProduceEnum.{}, new ProducerService({}()));", bizNameByUnderline.toUpperCase(), bizNameByCamelCase));

        System.out.println("\n--------consumer-------\n");
        System.out.println(StrUtil.format("    @Bean(name = \"{}Consumer\", initMethod = \"start\", destroyMethod = \"shutdown\")\n" +
                "    public ConsumerBean {}Consumer(@Autowired {}Listener {}Listener) {\n" +
                "        return createConsumerBean(mqConfig.get{}Gid(), mqConfig.get{}Topicid(), mqConfig.get{}Tag(), DEFAULT_CONSUME_THREAD_NUM, {}Listener);\n" +
                "    }", bizNameByCamelCase, bizNameByCamelCase, StrUtil.upperFirst(bizNameByCamelCase), bizNameByCamelCase, StrUtil.upperFirst(bizNameByCamelCase), StrUtil.upperFirst(bizNameByCamelCase), StrUtil.upperFirst(bizNameByCamelCase), bizNameByCamelCase));
    }

    @Override
    public void execute() throws MojoExecutionException, MojoFailureException {
        // Any token is accepted; the name cannot contain spaces because the console reads a single
        // token.
        String bizName = ConsoleUtil.getInput("请输入mq业务名称 eg. wx.pay", ".*");
        generator(bizName);
    }
}
