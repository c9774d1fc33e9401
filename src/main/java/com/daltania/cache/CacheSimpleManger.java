/*
 * Keeps one process-wide registry of CacheSimple caches and reloads them by class name. add scans
 * a package for classes whose file names end in Cache.class and calls each one's static
 * getInstance. It registers each returned object under its runtime class name, skipping names
 * already present. reload looks a name up and calls that cache's reload. Both methods are
 * synchronized on the manager, so registration and reloading never overlap.
 */
package com.daltania.cache;

import com.daltania.log.Log;
import com.daltania.log.LogFactory;
import com.daltania.util.ClassUtil;

import java.io.File;
import java.io.FilenameFilter;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CacheSimpleManger {
    
    
    private static Log LOG = LogFactory.getLogger(CacheSimpleManger.class);
    
    
    //加载时机执行策略 在这个类初始化的适合就一次性给准备好吧
    private volatile static CacheSimpleManger INSTANCE = new CacheSimpleManger();
    
    /**
     * Kept in registration order and only appended together with cacheSimpleMap, so each
     * registered class name appears here once.
     */
    private List<CacheSimple> cacheSimpleList = new ArrayList<CacheSimple>();
  
    //按类名索引已注册的缓存 供 reload 查找
    private Map<String, CacheSimple> cacheSimpleMap=new ConcurrentHashMap<String, CacheSimple>();
    
    
    
    private CacheSimpleManger() {
        
        
    }
    
    public static CacheSimpleManger getInstance() {
        return INSTANCE;
    }
    
    
    private Object readResolve() {
        return getInstance();
    }
    
    
    /**
     * 找到在 packageName 下文件名以 Cache.class 结尾的所有类，并注册
     *         
     *         注意每个类必须要有一个getInstance()静态方法，否则添加失败
     * 
     * @param packageName
     * @return 新添加成功的数量
     */
    public synchronized int add(String packageName) {
        
        
        
        if (LOG.isDebugEnabled()) {
            LOG.debug("CacheSimpleManger.add: packageName=" + packageName);
        }
        
        int addSuccessNum = 0;
        try {
 
            ArrayList<Class> list = new ArrayList<Class>(100);

            
            // A null or blank package name leaves the list empty, so the method returns 0.
            if((packageName != null) && (!"".equalsIgnoreCase(packageName.trim()))) {
                
                List<Class<?>> classList;
                // The filter passes only names ending in Cache.class, e.g. UserCache.class but not
                // UserCacheImpl.class.
                classList = ClassUtil.getClassList(packageName,true, null, new FilenameFilter() {
    
                  @Override
                  public boolean accept(File dir, String name) {
      
                      if (name.endsWith("Cache.class")) {
                      return true;
                      } else {
                      return false;
                      }
                      
                  }
                  
                });
                
                list.addAll(classList);
            }
            
            
            int classListSize=list.size();
            
            
            if (LOG.isDebugEnabled()) {
                LOG.debug("CacheSimpleManger.add: packageName=" + packageName + " classListSize=" + classListSize);
            }
            
  
            for (Class clazz : list) {
  
                try {
                    
                    // Each class needs a public no-argument getInstance. A missing method, a
                    // non-CacheSimple result or an exception from it is logged, that class is
                    // skipped, and the loop goes on.
                    Method m = clazz.getMethod("getInstance");
                    Object cacheSimpleObj = m.invoke(null);
                    
                    CacheSimple cacheSimple  = (CacheSimple)cacheSimpleObj;
                    
                    if (cacheSimple == null) {
                        LOG.error("CacheSimpleManger.add: cacheSimple == null clazz.getName()=" + clazz.getName());
                        continue;
                    }
                    
                    // The key is the runtime class of the returned object, which may differ from
                    // the scanned class.
                    String cacheSimpeleClassName = cacheSimple.getClass().getName();
                    
                    // Names already registered are skipped, so a second add on the same package
                    // returns 0.
                    if(!cacheSimpleMap.containsKey(cacheSimpeleClassName)) {
  
                        
                        addSuccessNum++;

                        
                        if (LOG.isDebugEnabled()) {
                            LOG.debug("CacheSimpleManger.add: cacheName=" + cacheSimpeleClassName);
                        }
                        
                        cacheSimpleList.add(cacheSimple);
                        cacheSimpleMap.put(cacheSimpeleClassName, cacheSimple);
  
                    }
                   
                    
                } catch (Exception e) {
                    LOG.error("CacheSimpleManger.add: packageName=" + packageName + " classListSize=" + classListSize, e);
                }
  
            }
            
        } catch (Exception e) {
            LOG.error(e.getMessage(), e);
        }
        
        
        if (LOG.isInfoEnabled()) {
            LOG.info("CacheSimpleManger.add: packageName=" + packageName + " result=" + addSuccessNum);
        }

        
        return addSuccessNum;
    }
    
    
    
    
  /**
   * 返回 所有已注册的 CacheSimple 对象
   * @return
   */
  public List<CacheSimple> getCacheSimpleList() {
      // Returns the live internal list rather than a copy.
      return cacheSimpleList;
  }
    
  /**
   * 按类名重新加载已注册的缓存
   * @return 重新加载的数量 0 或 1
   */
  public synchronized int reload(String className){
  
      if (LOG.isInfoEnabled()) {
          LOG.info("reload: simple cache start: className="+className);
      }

    
      int currReloadSuccessNum=0;
      
      String cacheName;
     
      // Null becomes empty and other names are trimmed, so " a.FooCache " matches the key
      // a.FooCache.
      if(className == null) {
          cacheName = "";
      } else {
          cacheName = className.trim();
      }
      
  
  
      
      //如果 没有这个key的话，返回 0
      if (cacheSimpleMap.containsKey(cacheName)) {
  
          // The cache reloads inside this synchronized method, so a slow reload blocks other add
          // and reload calls, and any exception reaches the caller.
          CacheSimple cacheSimple = cacheSimpleMap.get(cacheName);
  
          cacheSimple.reload();
          
          currReloadSuccessNum++;
  
      }
      
      
      
   
      if (LOG.isInfoEnabled()) {
          LOG.info("reload: simple cache start: className="+cacheName+" reloadResult="+currReloadSuccessNum);
      }

      

      return currReloadSuccessNum;
      
  
  }


}
