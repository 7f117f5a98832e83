/*
 * Refills Redis lists with a random 20,000-row window of merchant ids, read from one of two pool
 * tables, and hands the ids out one at a time. Each refill first claims a lock key in Redis for
 * that key and type, so concurrent callers skip the refill. The ids are shuffled, pushed onto the
 * list at key with a pipeline, and the list expires after an hour. getIdFromRedis pops from the
 * opposite end to the one the pushes went to, so consumers receive ids in the shuffled push order.
 */
package com.valratix.fubei.shop.service;

import com.valratix.fubei.shop.dao.FbsMerchantPoolBcMapperExt;
import com.valratix.fubei.shop.dao.FbsMerchantPoolTxMapperExt;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.RandomUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.redis.core.ValueOperations;
import org.springframework.stereotype.Service;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.Pipeline;

@Service
public class MerchantPoolService {
    private static Logger logger = LoggerFactory.getLogger(MerchantPoolService.class);

    @Resource(name = "stringRedisTemplate")
    private ValueOperations<String, String> valueOpsCache;
    @Resource
    private RedisService redisService;

    @Resource
    private FbsMerchantPoolBcMapperExt merchantPoolBcMapperExt;
    @Resource
    private FbsMerchantPoolTxMapperExt merchantPoolTxMapperExt;

    /**
     * Number of ids in each refill window, and also the divisor that decides how many whole
     * windows there are to pick from.
     */
    static int pageSize = 20000; // 从redis里面取数使用 使用2W数据开始随机取数

    public void merchantPoolBcDataToRedis(String key, int nowDate, int type) {

        String redisKey = key + type + "Lock";

        // The lock key joins the list key and the type, e.g. key "pool" and type 2 give
        // "pool2Lock". If setIfAbsent finds the key already present, another refill holds it and
        // this call returns without doing anything.
        if (!valueOpsCache.setIfAbsent(redisKey, "1")) {
            logger.info("merchantPoolDataToRedis>>BC absent, key={}", redisKey);
            return;
        }
        // The expiry is set only after the claim succeeds. Nothing here deletes the lock, so a
        // later refill for the same key and type can proceed only once these 30 seconds pass.
        valueOpsCache.set(redisKey, "1", 30, TimeUnit.SECONDS);
        logger.info("merchantPoolDataToRedis>>BC start, key={}", key);

        int totalPage = merchantPoolBcMapperExt.totalVaillable(nowDate, type);

        // Picks a random whole window. With 45,000 available rows, 45000/20000 = 2, so idx is 0 or
        // 1 and startNum is 0 or 20000. With fewer than 20,000 rows the bound is 0,
        // RandomUtils.nextInt(0, 0) returns 0, and the read starts at row 0.
        int idx = RandomUtils.nextInt(0, totalPage / pageSize); // 最小 0idx  最大 total/pageSize - 1 idx
        int startNum = idx * pageSize; // 开始位置
        LinkedList<String> idList = merchantPoolBcMapperExt.currentPageIds(nowDate, startNum, pageSize, type);
        addListToRedis(key, idList);

        logger.info("merchantPoolDataToRedis>>BC end, type={}, totalPage={}, startNum={}, size={} ", type, totalPage, startNum, idList.size());

    }

    /**
     * Same flow as the BC refill, but it counts and pages through the TX pool mapper. The lock
     * names are built the same way, so the same key and type share one lock across both methods.
     */
    public void merchantPoolTxDataToRedis(String key, int nowDate, int type) {

        String redisKey = key + type + "Lock";
        if (!valueOpsCache.setIfAbsent(redisKey, "1")) {
            logger.info("merchantPoolDataToRedis>>TX absent, key={}", redisKey);
            return;
        }

        valueOpsCache.set(redisKey, "1", 30, TimeUnit.SECONDS);
        logger.info("merchantPoolDataToRedis>>TX start, key={}", key);

        int totalPage = merchantPoolTxMapperExt.totalVaillable(nowDate, type);

        int idx = RandomUtils.nextInt(0, totalPage / pageSize); // 最小 0idx  最大 total/pageSize - 1 idx
        int startNum = idx * pageSize; // 开始位置
        LinkedList<String> idList = merchantPoolTxMapperExt.currentPageIds(nowDate, startNum, pageSize, type);
        addListToRedis(key, idList);

        logger.info("merchantPoolDataToRedis>>TX end, type={}, totalPage={}, startNum={}, size={} ", type, totalPage, startNum, idList.size());

    }

    /**
     * Returns quietly on null or empty input, and logs rather than throws on any Redis failure.
     * The shuffle reorders the caller's list in place.
     */
    public void addListToRedis(String key, List<String> idList) {

        try {
            long startTime = System.currentTimeMillis();
            if (!CollectionUtils.isNotEmpty(idList)) {
                return;
            }

            // 打散顺序
            Collections.shuffle(idList);

            //使用pipeline优化Redis io操作
            Jedis jedis = redisService.getJedis();
            try {
                // Queues one LPUSH per id and sends them all on sync, so n ids cost one round trip
                // instead of n.
                Pipeline pipeline = jedis.pipelined();
                for (String id : idList) {
                    pipeline.lpush(key, id);
                }

                // After sync all pushes have been applied. The expire that follows resets the
                // whole key's time to live to 3600 seconds, which also covers ids left over from
                // earlier refills.
                pipeline.sync();

                //加缓存失效的时间
                jedis.expire(key, 3600);
            } finally {
                try {
                    // Errors from close are ignored so they cannot replace the outcome of the
                    // pushes.
                    jedis.close();
                } catch (Exception e) {
                    // 捕获异常 不做处理
                }
            }

            long costTime = System.currentTimeMillis() - startTime;
            logger.info("addListToRedis add success, key={}, idList.size={}, costTime={}", key, idList.size(), costTime);
        } catch (Exception e) {
            logger.error("addListToRedis error, key=" + key, e);
        }
    }

    /**
     * Pops from the right end, opposite to LPUSH, so ids come out in the order they were pushed.
     * Returns null when the list is empty or missing and also when Redis throws, so callers cannot
     * tell these cases apart from the result.
     */
    public String getIdFromRedis(String key) {
        try {
            return valueOpsCache.getOperations().opsForList().rightPop(key);
        } catch (Exception e) {
            logger.error("getIdFromRedis error, key=" + key, e);
        }
        return null;
    }
}
