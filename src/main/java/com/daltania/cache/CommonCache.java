/*
 * Stores values under string keys, each with an expiry timestamp in milliseconds, in a
 * ConcurrentHashMap guarded by a read/write lock. put sets the expiry to now plus cacheTime. get
 * returns a value only until that time has passed. A daemon Timer per instance periodically
 * removes expired entries under the write lock, so expired entries may linger until the next sweep
 * even though get already hides them.
 */
package com.daltania.cache;

import com.daltania.bean.KeyValue;
import com.daltania.log.Log;
import com.daltania.log.LogFactory;

import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class CommonCache {

  private final static String TAG = "com.daltania.cache.CommonCache";
  private final static Log LOG = LogFactory.getLogger(CommonCache.class);

  // 读写锁 可以允许多个读取
  private final ReadWriteLock readWriteLock = new ReentrantReadWriteLock();
  
  /**
   * new Timer(true) starts one daemon thread per instance, so it does not keep the JVM alive.
   */
  private final Timer refreshTimer = new Timer(true);
  /**
   * Marks a sweep in progress; the sweep's finally block resets it.
   */
  private boolean isRefreshing = false;
  
  //这个字段的目的是为了在 日志中 进行区分开
  private final String id;
 
  /**
   * Each KeyValue holds the expiry in epoch milliseconds as its key and the cached object as its
   * value.
   */
  private final Map<String,KeyValue<Long, Object>> cacheMap;
  
  
  
  //清理过期对象的周期  单位毫秒
  private final long refreshPeriod;

  
  /**
   * id only tags log lines. The sweep period is clamped to at least 5000 ms, e.g. 2000 becomes
   * 5000 and 60000 stays 60000.
   */
  public CommonCache(String id,long refreshPeriod) {

    this.id = id;
    
    this.cacheMap = new ConcurrentHashMap<String, KeyValue<Long, Object>>();

  
    // 最小值 5 秒
    if (refreshPeriod <=(5 * 1000)) {
      this.refreshPeriod = 5 * 1000;
    }else {
      this.refreshPeriod = refreshPeriod;
    }
    
    // The first sweep runs refreshPeriod plus 3 s after construction, then runs with refreshPeriod
    // between runs, e.g. at 8 s and then every 5 s for the minimum.
    this.refreshTimer.schedule(new TimerTask() {
          
          @Override
          public void run() {
            
            //防止阻塞 如果正在执行相关操作的话，就直接退出
            readWriteLock.writeLock().lock();
            // One start time is compared with every entry, so an entry that expires during the
            // sweep survives until the next one.
            long startTimeMillis = System.currentTimeMillis();
            if (isRefreshing) {
              if (LOG.isInfoEnabled()) {
                LOG.info(TAG + ".schedule: id=" + id + " isRefreshing=" + isRefreshing);
              }
              return;
            } else {
              try {
                isRefreshing = true;
                
                if (LOG.isInfoEnabled()) {
                  LOG.info(TAG + ".schedule: id=" + id + " start...");
                }

                //挨个遍历 移除已过期的对象
                for (Iterator<Entry<String, KeyValue<Long, Object>>> iter = cacheMap.entrySet().iterator(); iter
                    .hasNext();) {

                  Entry<String, KeyValue<Long, Object>> entry = iter.next();
                  String key = entry.getKey();
                  KeyValue<Long, Object> valueEntry = entry.getValue();
                  
                  long expiredTimeStamp = valueEntry.getKey();


                  // Strictly greater, matching get, so an entry whose expiry equals the sweep time
                  // is kept.
                  if (startTimeMillis > expiredTimeStamp) {
                    if (LOG.isDebugEnabled()) {
                      LOG.debug(TAG + ".schedule: id=" + id + " expire key=" + key);
                    }
                    iter.remove();
                  }

                }
                
                
                if (LOG.isInfoEnabled()) {
                  LOG.info(TAG + ".schedule: id=" + id + " end");
                }
                
              } catch (Exception e) {
                LOG.error(TAG + ".schedule: id=" + id, e);
              } finally {
                isRefreshing = false;
                readWriteLock.writeLock().unlock();
              }

              
              if (LOG.isInfoEnabled()) {
                long endTimeMillis = System.currentTimeMillis();
                long elapsedMilliseconds = endTimeMillis - startTimeMillis;
                LOG.info(TAG + ".schedule: id=" + id + " performance"
                  + " elapsedMilliseconds="+elapsedMilliseconds);
              }
            }
            
          }
    },new Date(System.currentTimeMillis() + this.refreshPeriod + 3 * 1000),this.refreshPeriod);
    
  }
  
  
  public void clear() {

    if (LOG.isDebugEnabled()) {
      LOG.debug(TAG + ".clear: id=" + id + " start...");
    }

    try {
      // The write lock stops clear from running during a sweep or a put.
      this.readWriteLock.writeLock().lock();
      this.cacheMap.clear();
    } catch (Exception e) {
      LOG.error(TAG + ".clear: id=" + id, e);
    } finally {
      try {
        this.readWriteLock.writeLock().unlock();
      } catch (Exception e) {
        LOG.error(e.getMessage(), e);
      }
    }

    if (LOG.isDebugEnabled()) {
      LOG.debug(TAG + ".clear: id=" + id + " end");
    }

  }
  
  
  /**
   * 取得未过期的值 不存在或已过期时返回 null
   * 
   * @param key 为空时返回 null
   * @return
   */
  public Object get(String key) {
    
    // ConcurrentHashMap rejects null keys, so a null key gets null before the map is touched.
    if (key == null) {
      return null;
    }
    
    this.readWriteLock.readLock().lock();
    
    try {
        
        KeyValue<Long, Object> valueEntry = cacheMap.get(key);
        if (valueEntry == null) {
            return null;
        }
  
        Long expiredTimeStamp = valueEntry.getKey();
        // With expiry 1000, a read at 1000 still returns the value and one at 1001 gets null.
        long currTimeStamp = System.currentTimeMillis();
        
        //已过期
        if(currTimeStamp > expiredTimeStamp) {
            
            if (LOG.isDebugEnabled()) {
              LOG.debug(TAG + ".get: id=" + id + " expire" + " key=" + key);
            }
            
            return null;
            
          } else {
  
            return valueEntry.getValue();
            
          }
        
    } finally {
        this.readWriteLock.readLock().unlock();
    }
 
    
  }
  
  public boolean put(String key,Object value) {
    // Passes the cap as cacheTime, so the expiry becomes that fixed timestamp rather than now plus
    // a duration.
    return put(key, value,253402214400000L);
  }
  
  
  public boolean remove(String key) {
   
    if (key == null) {
      return false;
    }

    
    // An absent key returns false without locking. Otherwise the removal result decides, so a key
    // a sweep removed first also yields false.
    if (cacheMap.containsKey(key)) {

      this.readWriteLock.writeLock().lock();
      KeyValue<Long, Object> oldValueEntry=null;
      
      try {
        oldValueEntry = cacheMap.remove(key);
      } finally {
        this.readWriteLock.writeLock().unlock();

      }
      
      if (oldValueEntry == null) {
        return false;
      }
      
    } else {
      return false;
    }
    
    return true;
  }
  
  
  public int size() {
    
    this.readWriteLock.readLock().lock();
    
    try {
      // Counts every stored entry, including expired ones not yet swept.
      return cacheMap.size();
    } finally {
      this.readWriteLock.readLock().unlock();
    }
    
  }
  
  
  
  /**
   * 该对象丢入后 cacheTime 毫秒过期 过期后 将不能再取得
   * 
   * 特别注意：如果 cacheTime 不小于 253402214400000L 则直接以 253402214400000L 作为过期时间戳
   * 
   * 
   * @param key 禁止为空
   * @param value
   * @param cacheTime 必须大于 0
   * 
   * @return 此前已有这个 key 时返回 true
   */
  public boolean put(String key,Object value,long cacheTime) {
 
    
    // Both checks throw before any lock is taken.
    if (key == null) {
      throw new NullPointerException("key = null");
    }
    
    if (cacheTime<=0) {
      throw new IllegalArgumentException("termOfValidity <= 0");
    }
    
    this.readWriteLock.writeLock().lock();
    
    KeyValue<Long, Object> oldValueEntry;
    long longCurrTimeStamp;
    
    try {
      
      //用来计算 过期时间
      if (cacheTime < 253402214400000L) {
          // Below the cap the expiry is now plus cacheTime. At or above it the expiry is the cap
          // itself, which also keeps Long.MAX_VALUE from overflowing into a negative, already-past
          // expiry.
          longCurrTimeStamp = System.currentTimeMillis() + cacheTime;
      } else {
          longCurrTimeStamp = 253402214400000L;
      }
      
      
      
      KeyValue<Long, Object> newValueEntry = new KeyValue<Long, Object>(longCurrTimeStamp,value);
      
      // Replacing a key resets its expiry, and the method returns true even if the old entry had
      // already expired.
      oldValueEntry = cacheMap.put(key, newValueEntry);
      
    } finally {
      this.readWriteLock.writeLock().unlock();
    }
    
    if (oldValueEntry == null) {
      return false;
    }
    
    return true;
  }
   
}
