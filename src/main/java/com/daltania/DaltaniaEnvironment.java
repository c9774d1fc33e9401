/*
 * Detects the runtime once at class load: the Java specification version, whether Android classes
 * are present and, on Android, the SDK level. It also offers two lookups, one for the OS family
 * and one for a Tomcat home folder. The static blocks run in source order, so IS_ANDROID is set
 * before the SDK block reads it.
 */
package com.daltania;

import com.daltania.log.Log;
import com.daltania.log.LogFactory;
import com.daltania.util.PathUtil;
import com.daltania.util.StrUtil;

import java.io.File;
import java.lang.reflect.Field;

public class DaltaniaEnvironment {
    
    
    private static Log LOG = LogFactory.getLogger(DaltaniaEnvironment.class);
    
    
    /**
     * Parses the spec version as a double, e.g. "1.8" gives 1.8 and "11" gives 11.0.
     */
    public final static double JAVA_VERSION = Double.parseDouble(System.getProperty("java.specification.version"));
    
    public final static boolean IS_ANDROID;
    
    static {
        
        boolean isAndroid;

        // Android is assumed only when android.app.Activity can be loaded.
        try {
            Class.forName("android.app.Activity");
            isAndroid = true;
        } catch (ClassNotFoundException e) {
            isAndroid = false;
        }

        IS_ANDROID = isAndroid;
        
    }
    
    public final static int ANDROID_SDK_VERSION;
    
    static {

        int androidSDKVersion;
        if (IS_ANDROID) {

            // Reflection lets the class load off Android. If SDK_INT can't be read, the older
            // string field SDK is parsed instead, and a failure there too leaves 0.
            try {

                Field field = Class.forName("android.os.Build$VERSION").getField("SDK_INT");
                androidSDKVersion = field.getInt(null);

            } catch (Exception e) {

                try {

                    Field field = Class.forName("android.os.Build$VERSION").getField("SDK");
                    androidSDKVersion = Integer.parseInt((String) field.get(null));

                } catch (Exception ee) {
                    androidSDKVersion = 0;
                }
                
            }

        } else {
            androidSDKVersion = 0;
        }

        ANDROID_SDK_VERSION = androidSDKVersion;

    }
    
    private DaltaniaEnvironment() {
        
    }
    
    
    public static String getOsSystem() {
        
        String property = System.getProperty("os.name");
        // Any name not starting with Windows is reported as Linux.
        String osName = property.startsWith("Windows") ? "Windows" : "Linux";
        
        if (LOG.isInfoEnabled()) {
            LOG.info("System.getProperty(\"os.name\")=" + property + " osName=" + osName);
        }
        
        return osName;
        
    }
    
    
    /**
     * 
     * @return 返回null 则代表错误
     */
    public static String getTomcatHome() {
        
        String tomcatHome = PathUtil.toWebPath(System.getProperty("catalina.home"));
        
        if (StrUtil.isBlank(tomcatHome)) {
            LOG.error("getTomcatHome: tomcatHome=null");
            return null;
        }
        
        // A home counts only if its logs subfolder is an existing directory; a blank catalina.home
        // or a missing logs folder gives null.
        String tomcatLogsPath = PathUtil.toWebPath(tomcatHome + "/logs/");
        
        File tomcatLogs = new File(tomcatLogsPath);
        
        if (tomcatLogs.isDirectory()) {
            LOG.info("getTomcatHome: tomcatHome=" + tomcatHome);
        } else {
            LOG.error("getTomcatHome: tomcatHome=null tomcatLogsPath=" + tomcatLogsPath);
            tomcatHome = null;
        }
        
        return tomcatHome;
        
    }
    
    
    
}
