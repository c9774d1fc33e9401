/*
 * Reads manifest attributes from a jar or a standalone manifest file into a ManifestMf bean. It
 * also checks whether every entry of a jar can be read with signature verification on, tests a
 * file for the class-file magic number, and logs a ManifestMf at debug level. getManifestMf
 * chooses how to read by file extension, then copies main attributes into a list plus a map and
 * named-section attributes into a second list; the one-argument overload passes no name, so the
 * file name is used. Failures are logged or turned into false rather than thrown.
 */
package com.daltania.util;

import com.daltania.bean.ManifestExtAttr;
import com.daltania.bean.ManifestMainAttr;
import com.daltania.bean.ManifestMf;
import com.daltania.log.Log;
import com.daltania.log.LogFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

public class JarUtil {
	private static Log LOG=LogFactory.getLogger(JarUtil.class);
	
	private JarUtil() {};

	/**
	 * 获取 manifest.mf 不递归查看
	 * @param jarPath
	 * @return
	 */
	public static ManifestMf getManifestMf(String jarPath) {
		return getManifestMf(jarPath,null);
	}
	/**
	 * 判断一个文件是否 是 java class 文件
	 * @param filePath
	 * @return
	 */
	public static boolean isJavaClassFile(String filePath){
		// The suffix check is case-sensitive, so a name ending in ".CLASS" returns false without
		// the file being opened.
		if(!filePath.endsWith(".class")) return false;
		InputStream fis=null;
		try {
			fis	=new FileInputStream(filePath);
			// class files start with the magic number 0xCAFEBABE
			if("cafebabe".equalsIgnoreCase(ByteAndHexUtil.bytesToHexs(StreamUtil.getBytes(fis, 4)))){
				return true;
			}
		} catch (Exception e) {
			// Any failure to open or read the file is logged and the method falls through to
			// false.
			LOG.error(e.getMessage(),e);
		}finally {
			if(fis!=null){
				try {
					fis.close();
				} catch (Exception e) {
					LOG.error(e.getMessage(),e);
				}
			}
		}
		
		return false;
	}

	/**
	 * 验证Jar文件是否完整无缺失
	 * @param jarPath
	 * @return
	 */
	public static boolean jarVerify(String jarPath){
		JarFile jar=null;
		try {
			// Opened with verification on; any exception while opening or reading entries, or a
			// jar without a manifest, counts as a failed check.
			jar=new JarFile(jarPath, true);
			if(jar.getManifest()==null){
				return false;
			}
			Enumeration<JarEntry> entries=jar.entries();
			// Reading each entry to its end is what makes a verifying JarFile compare the entry
			// against its signed digest, so a mismatch surfaces as an exception during the read.
			byte[] buf=new byte[8192];
			while(entries.hasMoreElements()){
				JarEntry entry=entries.nextElement();
				// Directory entries have no content to read.
				if(entry.isDirectory()) continue;
				InputStream in=jar.getInputStream(entry);
				try {
					while(in.read(buf)!=-1){}
				} finally {
					in.close();
				}
			}
		} catch (Exception e) {
			return false;
		} finally {
			if(jar!=null){
				try {
					jar.close();
				} catch (Exception e2) {}
			}
		}
		return true;
	}
	
	public static void printManifestMf(ManifestMf mf) {
       if(mf==null) {
    	   LOG.debug("manifestMf:null");
    	   return;
       }
       StringBuilder printStr=new StringBuilder(3000);
       List<ManifestMainAttr> mainAttrs=mf.getMainAttrs();
       // Both a null and an empty list print the "null" text; the leading line break puts the
       // first attribute on its own log line.
       if(mainAttrs!=null&&!mainAttrs.isEmpty()){
    	   printStr.append("\r\n");
           for (ManifestMainAttr attr : mainAttrs) {
        	   printStr.append(attr.toString()).append("\r\n");
           }
       }else printStr.append("manifestMf.mainAttrs:null");
       
       List<ManifestExtAttr> extAttrs=mf.getExtAttrs();
       // Named-section rows follow straight after the main section with no separator of their own.
       if(extAttrs!=null&&!extAttrs.isEmpty()){
           for (ManifestExtAttr attr : extAttrs) {
        	   printStr.append(attr.toString()).append("\r\n");
           }
       }else printStr.append("manifestMf.extAttrs:null");
       LOG.debug(printStr.toString());
    }
	
	@SuppressWarnings("resource")
	public static ManifestMf getManifestMf(String jarPath,String jarName) {
		ManifestMf mf=new ManifestMf();
		Manifest manifest=null;
		JarFile jar=null;
		try {
			// A blank name falls back to the file name taken from the path.
			if(StrUtil.isBlank(jarName)) jarName=FileUtil.getFileName(jarPath);
			
			// Only an extension of ".jar" in any case is opened as a jar, with verification off;
			// any other file, such as a bare MANIFEST.MF, is parsed as manifest text.
			if(FileUtil.getFileExt(jarPath).equalsIgnoreCase(".jar")){
				jar=new JarFile(jarPath, false);
				manifest=jar.getManifest();
			}else{
				InputStream fis=null;
				try {
					fis=new FileInputStream(new File(jarPath));
					manifest = new Manifest(fis);
				} catch (Exception e) {
					// A file that cannot be parsed leaves manifest null, so the bean comes back
					// without attributes.
					LOG.error("jarOrManifestMfPath="+jarPath,e);
					jar=null;
				}finally{
					if(fis!=null){
						try {
							fis.close();
						} catch (Exception e) {
							LOG.error(e.getMessage(),e);
						}
					}
				}
			}
			
			if(manifest==null){
				return mf;
			}
			
			Iterator<Map.Entry<Object, Object>> mainKv = manifest.getMainAttributes().entrySet().iterator();
			List<ManifestMainAttr> mainAttrs=new ArrayList<ManifestMainAttr>();
			while (mainKv.hasNext()) {
				Map.Entry<Object, Object> entry = mainKv.next();
				String attrKey=StrUtil.nullStrTrim(String.valueOf(entry.getKey()));
				String attrVal=StrUtil.nullStrTrim(String.valueOf(entry.getValue()));
				
				mainAttrs.add(new ManifestMainAttr(jarName, attrKey, attrVal));
				// Names are unique within the main section, so each map key matches exactly one
				// list item.
				mf.getMainAttrsMap().put(attrKey, attrVal);
			}
			
			Iterator<Map.Entry<String, Attributes>> extKv = manifest.getEntries().entrySet().iterator();
			List<ManifestExtAttr> extAttrs=new ArrayList<ManifestExtAttr>();
			while (extKv.hasNext()) {
				Map.Entry<String, Attributes> entry =  extKv.next();
				String entryName=StrUtil.nullStrTrim(entry.getKey());
				
				Iterator<Map.Entry<Object, Object>> attrKv = entry.getValue().entrySet().iterator();
				int loop=0;
				while (attrKv.hasNext()) {
					Map.Entry<Object, Object> attr =  attrKv.next();
					// Each attribute of a named section becomes one row tagged "Name", so a
					// section "com/x/" holding Sealed and Implementation-Title yields two rows.
					ManifestExtAttr extAttr=new ManifestExtAttr(jarName, "Name", 
							entryName, StrUtil.nullStrTrim(String.valueOf(attr.getKey())), StrUtil.nullStrTrim(String.valueOf(attr.getValue())));
					extAttrs.add(extAttr);
					loop++;
				}
				// A section with no attributes still gets one row with empty key and value, so its
				// name is kept.
				if(loop<=0) extAttrs.add(new ManifestExtAttr(jarName, "Name", 
						entryName, "", ""));
			}
			// The lists are set only after both loops finish, so an exception partway leaves them
			// unset.
			mf.setMainAttrs(mainAttrs);
			mf.setExtAttrs(extAttrs);
		} catch (Exception e) {
			LOG.error("getManifestMf: Exception jarName="+jarName,e);
		}finally{
			if(jar!=null){
				try {
					jar.close();
				} catch (Exception e2) {
					LOG.error(e2.getMessage(),e2);
				}
			}
		}
		// Unset lists become empty immutable lists, so callers that reach this point can iterate
		// without a null check.
		if(mf.getMainAttrs()==null) mf.setMainAttrs(Collections.emptyList());
		if(mf.getExtAttrs()==null) mf.setExtAttrs(Collections.emptyList());
		return mf;
	}
}
