/*
 * Contract for a reloadable cache looked up by string id or listed whole.
 */
package com.daltania.cache;

import java.util.List;

public interface CacheSimple<T> {
    
    public T get(String idStr);
    
    public List<T> getList();
    
    public void reload();
    
    public int size();
    
}
