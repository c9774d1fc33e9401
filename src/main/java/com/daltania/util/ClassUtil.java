/*
 * Finds the classes of a package through the context class loader's resources and returns them as
 * loaded Class objects. For each URL the package path resolves to, a file URL is walked with
 * FileUtil.getFilePathList and the file paths are turned back into class names. A jar URL instead
 * has every entry of its jar scanned and kept by name. Each candidate is loaded with
 * Class.forName, then dropped if it lacks the requested annotation or the filter rejects it. URLs
 * with other protocols add nothing, and results from several roots are appended in enumeration
 * order.
 */
package com.daltania.util;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class ClassUtil {

	private ClassUtil() { }
	
	/**
	 * 获取包下的类
	 * @param isRecursive 是否递归
	 */
	public static <A extends Annotation> List<Class<?>> getClassList(final String packageName, final boolean isRecursive) throws IOException, ClassNotFoundException {
		// Both filters are null, so every class found under the package is returned.
		return getClassList(packageName, isRecursive, null, null);
	}
	
	/**
	 * 获取包下的类，可按注解和文件名过滤
	 * @param isRecursive 是否递归
	 */
	public static <A extends Annotation> List<Class<?>> getClassList(final String packageName, final boolean isRecursive, final Class<A> annotation, final FilenameFilter filter) throws IOException, ClassNotFoundException {

		List<Class<?>> classList = new ArrayList<Class<?>>();  
        // Package name to resource path, e.g. "com.daltania.util" becomes "com/daltania/util";
        // getResources returns one URL per classpath root holding that path.
        String packagePath= packageName.replaceAll("\\.", "/");
        Enumeration<URL> urlEnumeration = Thread.currentThread().getContextClassLoader().getResources(packagePath);	
        while (urlEnumeration.hasMoreElements()) {  
            URL url= urlEnumeration.nextElement();  
            if (url == null)
            	continue;
            String protocol= url.getProtocol();
            if (protocol.equalsIgnoreCase("file")) {
            	// Literal plus signs become %2B first, because URLDecoder would otherwise decode
            	// them to spaces and the directory would not be found.
            	String filePath = URLDecoder.decode(url.getPath().replace("+", "%2B"), "UTF-8");
                File rootFile = new File(filePath);
                // The appended slash lets the search below match even when the canonical path ends
                // with the package directory itself.
                String rootPath = PathUtil.toWebPath(String.valueOf(rootFile.getCanonicalPath()).concat("/"));
                int index = rootPath.indexOf("/" + packagePath + "/");
                // A missing match skips only this resource URL.
                if (index <= -1) {
                	continue;
                }
                
                // Keeps everything up to the slash before the package, so
                // path.substring(rootLength) yields e.g. "com/daltania/util/ClassUtil.class".
                rootPath = rootPath.substring(0, index + 1);
                int rootLength = rootPath.length();
                
                List<String> filePathList = FileUtil.getFilePathList(rootFile, new FilenameFilter() {
					@Override
					public boolean accept(File dir, String name) {
						return (dir.isFile() && name.endsWith(".class")) || dir.isDirectory();
					}
				}, isRecursive ? Integer.MAX_VALUE : 1);
                Class<?> clazz = null;
                for (String path : filePathList) {
                	if (!path.endsWith(".class")) {
                		continue;
                	}
                	
                	String name = path.substring(rootLength);
                	name = name.substring(0, name.length() - 6).replaceAll("\\/", ".");
                	// Class.forName initializes the class before the annotation and filter checks,
                	// so classes that are later rejected are still loaded.
                	clazz = Class.forName(name);
                	if (annotation != null && clazz.getAnnotation(annotation) == null) {
                		continue;
                	}
                	if (filter != null) {
                		// Here the filter sees the .class file itself, while in the jar branch it
                		// sees the jar file together with the entry name.
                		File jarFile = new File(path);
                		if (!filter.accept(jarFile, jarFile.getName())) {
                			continue;
                		}
                	}
                	
                	classList.add(clazz);  
                }
            } else if (protocol.equalsIgnoreCase("jar")) {
            	// The connection exposes the whole jar, so every entry is scanned and kept only by
            	// its name, not by the URL's package path.
            	JarFile jarFile = ((JarURLConnection)url.openConnection()).getJarFile();
            	File file = new File(jarFile.getName());
            	String name = null;
            	Class<?> clazz = null;
            	for (Enumeration<JarEntry> jarEntries = jarFile.entries();jarEntries.hasMoreElements();) {  
            		JarEntry jarEntry = jarEntries.nextElement();
                    name = jarEntry.getName();
                    if (name.endsWith(".class")) {
                    	name = name.substring(0, name.lastIndexOf(".")).replaceAll("/", ".");
                    	// Recursive scans need the package name plus a dot as the prefix, so a
                    	// sibling package such as com.daltania.utilx is not matched.
                    	if (isRecursive && !name.startsWith(packageName + ".")) {
                    		continue;
                    	}
                    	if (!isRecursive) {
                    		// Non-recursive scans need an exact parent package:
                    		// com.daltania.util.sub.X has parent com.daltania.util.sub and is
                    		// skipped when scanning com.daltania.util.
                    		int dot = name.lastIndexOf(".");
                    		String parentPackage = dot < 0 ? "" : name.substring(0, dot);
                    		if (!parentPackage.equals(packageName)) {
                    			continue;
                    		}
                    	}
                    	clazz = Class.forName(name);
                    	if (annotation != null && clazz.getAnnotation(annotation) == null) {
                    		continue;
                    	}
                    	if (filter != null && !filter.accept(file, jarEntry.getName())) {
                    		continue;
                    	}
                    	classList.add(clazz);  
                    }
                }
            }  
        }
        
        return classList;
    }  
}
