/*
 * Types a dotted name into ApolloMojo's prompt and checks the printed output. From that one name
 * it expects config keys with dev and prod suffixes, a @Value field, an enum constant, a producer
 * tag call and a consumer bean method.
 */
package com.valratix.fubei.maven.plugin;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ApolloMojoTest {

    @Test
    public void printsSettingsAndSnippetsForTheTypedName() throws Exception {
        // The trailing newline ends the single answer the goal reads.
        String out = Console.run("merchant.income.apply.query\n", new ApolloMojo()::execute);

        assertTrue(out.contains("aliyun.mq.merchant.income.apply.query.gid=GID_merchant_income_apply_query_dev"));
        assertTrue(out.contains("aliyun.mq.merchant.income.apply.query.prefix=mq_merchant_income_apply_query_prod"));
        // merchant.income.apply.query becomes merchantIncomeApplyQuery for fields and methods, and
        // MERCHANT_INCOME_APPLY_QUERY for the enum constant at 800.
        assertTrue(out.contains("@Value(\"${aliyun.mq.merchant.income.apply.query.topicid}\")\n\tprivate String merchantIncomeApplyQueryTopicid;"));
        assertTrue(out.contains("MERCHANT_INCOME_APPLY_QUERY(\"\",\"MERCHANT_INCOME_APPLY_QUERY\");"));
        assertTrue(out.contains("produceBean.setTag(mqConfig.getMerchantIncomeApplyQueryTag());"));
        assertTrue(out.contains("public ConsumerBean merchantIncomeApplyQueryConsumer(@Autowired MerchantIncomeApplyQueryListener merchantIncomeApplyQueryListener)"));
    }
}
