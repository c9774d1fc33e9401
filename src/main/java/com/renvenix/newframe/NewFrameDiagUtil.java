/*
 * Loads a class from a jar at runtime with DexClassLoader and creates it through its no-argument
 * constructor. It then injects the DiagnoseUIDataSrc singleton into the object's private
 * viewInterface field and calls its methods by name through reflection. The call order is fixed:
 * getInstance(Context, String, String) stores the context and paths, dynLoadJAR fills clazz and
 * instance, and only then can startDignoseMainFunction and the returnDiagData overloads run. Load
 * and start failures are reported by broadcasting a "NativeMethodNoFind" intent.
 */
package com.renvenix.newframe;

import android.content.Context;
import android.content.Intent;

import dalvik.system.DexClassLoader;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 反射工具类
 */
public class NewFrameDiagUtil {
	private Context mContext;
	/**单例*/
	private static NewFrameDiagUtil newFrameDiagUtil = null;
	/**反射需要的类名*/
	private static String clsName = "com.renvenix.middle.Main";
	/**反射需要的构造属性名*/
	private static String viewInterfaceAttrName="viewInterface";
	/**反射需要的开始诊断方法名*/
	private static String startDiagMethodName="MiddleMain";
	/**反射需要的所有诊断数据返回字符串格式的数据方法名*/
	private static String retDiagStrDataMethodName="retDiagStringData";
	/**反射需要的所有诊断数据返回字节数组格式的数据方法名*/
	private static String retDiagByteDataMethodName="retDiagByteData";
	/**中间层jar包所在路径*/
	private String mPaths = "";
	/**反射时需要的*/
	private Constructor<?> ctor = null;
	/**反射时需要的*/
	private Object instance = null;
	/**反射时需要的*/
	private Class<?> clazz = null;
	/**SD路径，从java层获取传给反射那边*/
	private String mSDPaths = "";
	/**DexClassLoader优化后文件的输出目录*/
	private String mDataDir="";
	/**中间层的jar包名*/
	public static String jarPackName="MiddleMain.jar";

	
	/**
	 * 私有构造
	 */
	private NewFrameDiagUtil(Context context,String paths,String dataDir){
		this.mContext = context;
		this.mPaths = paths;
		this.mDataDir=dataDir;
	}
	 
	/**
	 * 单例
	 * @return
	 */
	public static NewFrameDiagUtil getInstance(){
		// Returns null until the three-argument overload has created the singleton.
		return newFrameDiagUtil;
	}
	
	/**
	 * Only the first call's context and paths are kept; later calls return the existing object
	 * unchanged.
	 */
	public static NewFrameDiagUtil getInstance(Context pContect,String paths,String dataDir){
		if (newFrameDiagUtil == null)
		{
			newFrameDiagUtil = new NewFrameDiagUtil(pContect,paths,dataDir);
		}
		return newFrameDiagUtil;
	}
	
	/**
	 * 动态加载JAR包中的类
	 */
	public void dynLoadJAR(){
		// This is plain concatenation, so mPaths must end with a path separator for the jar name
		// to fall inside that directory.
		String jarPath = mPaths+jarPackName;
		DexClassLoader classLoader = 
			new DexClassLoader(jarPath, mDataDir, null, this.getClass().getClassLoader());//最后一个参数不可以为空
		try {
			clazz = classLoader.loadClass(clsName);
			ctor = clazz.getConstructor();
			instance = ctor.newInstance();
			Field viewInterface = clazz.getDeclaredField(viewInterfaceAttrName);
			viewInterface.setAccessible(true);
			// Gives the loaded object the same DiagnoseUIDataSrc instance the app uses, so its
			// callbacks reach this app's DiagnoseBusiness. Access is switched back off after the
			// write.
			viewInterface.set(instance, DiagnoseUIDataSrc.getInstance(mContext));
			viewInterface.setAccessible(false);
		} catch (Exception e) {
			e.printStackTrace();
			Intent intent = new Intent("NativeMethodNoFind");
			mContext.sendBroadcast(intent);//发送一个未找到反射的错误
		}
		
	}
	/**
	 * 开始诊断的方法
	 */
	public void startDignoseMainFunction(){
	        try {
				Method diagMethod = clazz.getMethod(startDiagMethodName,Object.class);
				// Wrapping null in a one-element array passes a single null argument to the Object
				// parameter. A bare null would be taken as the whole argument array.
				diagMethod.invoke(instance, new Object[]{null});
			} catch (Exception e) {
				Intent intent = new Intent("NativeMethodNoFind");
				mContext.sendBroadcast(intent);//发送一个未找到反射的错误
			}
	}

	/**
	 * 返回UI的String格式的数据
	 */
	public void returnDiagData(String utf8Str){
		try {
			// This needs a prior successful dynLoadJAR. If clazz is null, a NullPointerException
			// escapes, because only the three reflection exceptions are caught, and those are just
			// printed.
			Method returnDiagData = clazz.getMethod(retDiagStrDataMethodName,String.class);
			returnDiagData.invoke(instance,utf8Str);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 返回UI的byte格式的数据
	 */
	public void returnDiagData(byte[] byteArr){
		try {
			// Works like the String overload but looks up the method by its byte[] parameter type,
			// so each overload reaches a differently named method on the loaded class.
			Method returnDiagData = clazz.getMethod(retDiagByteDataMethodName,byte[].class);
			returnDiagData.invoke(instance,byteArr);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
	}

	public String getmSDPaths() {
		return mSDPaths;
	}

	public void setmSDPaths(String mSDPaths) {
		this.mSDPaths = mSDPaths;
	}
	
}
