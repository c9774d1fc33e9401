package com.daltania.util;

import java.net.URL;

/**
 * 类中的resource目录资源加载工具类<br />
 * 
 * @see URL
 * @see java.net.URLConnection
 * @see ClassLoader
 * @see ClassLoader#getResource(String)
 * @see Class#getResource(String)
 */
public class ResourceLoadUtil
{

    private ResourceLoadUtil()
    {
        return;
    }// =======================================

    /**
     * 获取resource目录参数resourceName对应的URL<br />
     * 
     * 可以通过
     * 
     * {@link URL#openConnection()}
     * 
     * 的输入输出流获取读写resource内容<br />
     * 
     * @param loader 加载器(为null时返回null)
     *          
     * @param resourceName resources目录的资源名称
     *            
     * @return resourceName对应的URL(可能为null)
     */
    public static URL getResourceUrl(ClassLoader loader, String resourceName){
        // Names are '/'-separated and relative to the classpath root, without a leading '/', as
        // ClassLoader.getResource expects.
        if(loader == null) {
            return null;
        }
        return loader.getResource(resourceName);
    }

    /**
     * 获取resource目录参数resourceName对应的URL<br />
     * 
     * 可以通过
     * 
     * {@link URL#openConnection()}
     * 
     * 的输入输出流获取读写resource内容<br />
     * 
     * 使用加载本类的加载器<br />
     * 
     * @param resourceName resources目录的资源名称        
     *            
     * @return resourceName对应的URL(可能为null)
     */
    public static URL getResourceUrl(String resourceName){
        // If this class's loader is null, the check above returns null rather than throwing.
        return getResourceUrl(ResourceLoadUtil.class.getClassLoader(), resourceName);
    }
}// ~
