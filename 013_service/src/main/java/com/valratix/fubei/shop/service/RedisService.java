package com.valratix.fubei.shop.service;

import com.valratix.fubei.shop.common.utils.ResourceUtil;

import javax.annotation.PreDestroy;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;
import redis.clients.jedis.JedisPoolConfig;
import redis.clients.jedis.Protocol;

/**
 * Jedis connections from a pool on the Redis server of the settings REDIS_HOST / REDIS_PORT
 * (REDIS_PASSWORD when set); the caller closes each one, which returns it to the pool.
 */
@Service
public class RedisService {

    private JedisPool pool;

    /**
     * The pool is built on the first call, under the lock, so concurrent first callers share one
     * pool. The settings are read only then; later changes to them are not seen.
     */
    public synchronized Jedis getJedis() {
        if (pool == null) {
            // Defaults are Protocol.DEFAULT_HOST and port 6379. A blank REDIS_PASSWORD becomes
            // null, so no AUTH is sent.
            pool = new JedisPool(new JedisPoolConfig(),
                    StringUtils.defaultIfBlank(ResourceUtil.getSystem("REDIS_HOST"), Protocol.DEFAULT_HOST),
                    Integer.parseInt(StringUtils.defaultIfBlank(ResourceUtil.getSystem("REDIS_PORT"), "6379")),
                    Protocol.DEFAULT_TIMEOUT,
                    StringUtils.defaultIfBlank(ResourceUtil.getSystem("REDIS_PASSWORD"), null));
        }
        return pool.getResource();
    }

    @PreDestroy
    public synchronized void close() {
        // If getJedis was never called there is no pool, and close does nothing.
        if (pool != null) {
            pool.close();
        }
    }
}
