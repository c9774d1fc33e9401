/*
 * Loads java.util.Properties from a file, a path or a byte array using StrUtil.CHAR_SET. It writes
 * Properties back to a path, converts a String-valued map, reads one setting from system
 * properties and then the environment, and renders environment variables or system properties as
 * multi-line text. The loaders never throw for I/O or parse problems: each failure is logged
 * through LOG and the caller gets the Properties object built so far, possibly empty. The path
 * overload delegates to the File overload, so both share its reading and closing steps. save, by
 * contrast, throws on I/O failure, and the private constructor keeps the class static-only.
 */
package com.daltania.util;

import com.daltania.exception.DaltaniaRuntimeException;
import com.daltania.log.Log;
import com.daltania.log.LogFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Properties;
import java.util.Set;

/**
 * Properties工具类<br />
 * 
 * @see StreamUtil
 */
public final class PropertiesUtil
{

    private PropertiesUtil()
    {
        return;
    }// =======================================

    /**
     * Shared logger for the load and close failures that the loaders report instead of throwing.
     */
    private static Log LOG = LogFactory.getLogger(PropertiesUtil.class);

    /**
     * 获取系统环境变量Map打印字符串<br />
     * 
     * @return 系统环境变量Map打印字符串
     */
    public static String getEnvMapStr()
    {
        // 2000 is only an initial capacity; the builder grows past it as needed.
        StringBuilder builder = new StringBuilder(2000);

        Map<String, String> map = System.getenv();
        int envMapSize = (map == null ? -1 : map.size());
        builder.append("envMapPrintln: envMapSize=")
            .append(envMapSize)
            .append(StrUtil.LINE_SEPARATOR);

        String key = null;
        String value = null;
        for (Entry<String, String> entry : map.entrySet())
        {

            key = entry.getKey();
            value = entry.getValue();

            // Each variable becomes an indented "KEY=value" line ended by StrUtil.LINE_SEPARATOR,
            // in the map's iteration order, which is not sorted.
            builder.append("  ").append(key).append("=").append(value).append(StrUtil.LINE_SEPARATOR);
        }
        return builder.toString();
    }

    /**
     * 获取配置文件<br />
     * 
     * @param propertiesFile
     *            配置文件
     * @return 配置文件对应的Properties
     */
    public static Properties getProperties(File propertiesFile)
    {
        // Created before the try so the caller gets an object even if opening or parsing fails;
        // entries parsed before a failure stay in it.
        Properties properties = new Properties();

        InputStreamReader reader = null;
        try
        {
            // Decoding through a Reader with StrUtil.CHAR_SET, rather than
            // Properties.load(InputStream), which assumes ISO-8859-1, lets the file hold that
            // charset's characters directly.
            reader = new InputStreamReader(new FileInputStream(propertiesFile), StrUtil.CHAR_SET);
            properties.load(reader);
        }
        catch (Exception e)
        {
            LOG.error(e.getMessage(), e);
        }
        finally
        {
            // reader stays null when the FileInputStream constructor failed, so there is nothing
            // to close; closing the reader also closes the wrapped file stream.
            if (reader != null)
            {
                try
                {
                    reader.close();
                }
                catch (Exception e)
                {
                    LOG.error(e.getMessage(), e);
                }
            }
        }
        return properties;
    }

    /**
     * 获取系统环境参数<br />
     * 
     * 注意：先从系统属性参数:System.getProperty(key)获 之后从环境变量System.getenv(key)获<br />
     * 
     * @param key
     *            系统环境参数的键
     * @return key对应的系统环境参数的值(可能为null)
     */
    public static String getProperty(String key)
    {
        // Same lookup order and trimming as the two-argument overload, but with no fallback, so an
        // unset key yields null.
        return getProperty(key, null);
    }

    /**
     * 获取系统属性System.getProperties()打印字符串<br />
     * 
     * @return 系统属性打印字符串
     */
    public static String getSystemProperties()
    {
        StringBuilder builder = new StringBuilder(2000);

        Properties properties = System.getProperties();
        int systemPropertiesSize = (properties == null ? -1 : properties.size());
        builder.append("systemPropertiesPrintln: systemPropertiesSize=")
            .append(systemPropertiesSize)
            .append(StrUtil.LINE_SEPARATOR);

        Object key = null;
        Object value = null;
        // Iterates the current system Properties directly; keys and values are appended through
        // their toString, in hashtable order rather than sorted.
        Set<java.util.Map.Entry<Object, Object>> entrySet = properties.entrySet();
        for (Entry<Object, Object> entry : entrySet)
        {
            key = entry.getKey();
            value = entry.getValue();

            builder.append("  ").append(key).append("=").append(value).append(StrUtil.LINE_SEPARATOR);
        }
        return builder.toString();
    }

    /**
     * Map转换为Properties<br />
     * 
     * @param rootOapiMap
     *            Map
     * @return 参数Map对应的Properties
     */
    public static Properties mapToProperties(Map<String, Object> rootOapiMap)
    {
        Properties properties = new Properties();
        // A null or empty map gives an empty Properties rather than an error.
        if (rootOapiMap == null || rootOapiMap.isEmpty())
        {
            return properties;
        }

        String key = null;
        String value = null;
        for (Entry<String, Object> entry : rootOapiMap.entrySet())
        {

            key = entry.getKey();
            // Every value must be a String: any other type throws ClassCastException here, and a
            // null key or value makes setProperty throw NullPointerException, so one such entry
            // aborts the whole conversion.
            value = (String)entry.getValue();

            properties.setProperty(key, value);
        }
        return properties;
    }

    /**
     * 保存配置文件<br />
     * 
     * @param properties
     *            配置文件
     * @param propertiesFilePath
     *            配置文件位置
     * @param comments
     *            注释
     */
    public static void save(Properties properties, String propertiesFilePath, String comments)
    {
        // Checked before the file is opened, so a null argument cannot truncate an existing file.
        if (properties == null)
        {
            throw new NullPointerException("propertie == null");
        }

        OutputStreamWriter writer = null;
        try
        {
            // Unlike the loaders, save reports failures by throwing DaltaniaRuntimeException.
            // FileOutputStream truncates an existing file first, so a failure during store can
            // leave it partly written.
            writer = new OutputStreamWriter(new FileOutputStream(propertiesFilePath), StrUtil.CHAR_SET);
            // store writes the comments line, a timestamp comment line, then each escaped entry,
            // and flushes the writer before returning.
            properties.store(writer, comments);
        }
        catch (Exception e)
        {
            throw new DaltaniaRuntimeException(e.getMessage(), e);
        }
        finally
        {
            if (writer != null)
            {
                try
                {
                    // A close failure is only logged, since store has already flushed the data by
                    // this point.
                    writer.close();
                }
                catch (Exception e)
                {
                    LOG.error(e.getMessage(), e);
                }
            }
        }
    }

    /**
     * 获取系统环境参数<br />
     * 
     * 注意：先从系统属性参数:System.getProperty(key)获 之后从环境变量System.getenv(key)获<br />
     * 
     * @param key
     *            系统环境参数的键
     * @param defaultValue
     *            默认值
     * @return key对应的系统环境参数的值(可能为null)
     */
    public static String getProperty(String key, String defaultValue)
    {
        // 先从系统属性参数:System.getProperty获 之后从环境变量System.getenv获
        String value = System.getProperty(key);
        // Reached only after System.getProperty returned; a null key would already have thrown
        // NullPointerException there, and an empty key IllegalArgumentException.
        if (value == null)
        {
            value = System.getenv(key);
        }
        // A found value replaces the default, and an empty string counts as found, so a system
        // property set to "" hides both the environment variable and the default.
        if (value != null)
        {
            defaultValue = value;
        }
        if (defaultValue == null)
        {
            return null;
        }
        // Whichever value wins is trimmed: a property of "  8080 " comes back as "8080", a default
        // of " x" as "x", and a whitespace-only value becomes "".
        return defaultValue.trim();
    }

    /**
     * 获取配置文件<br />
     * 
     * @param propertiesFileName
     *            配置文件的Path
     * @return 配置文件对应的Properties
     */
    public static Properties getProperties(String propertiesFileName)
    {
        Properties properties = new Properties();

        try
        {
            // new File(null) throws NullPointerException, which the catch turns into a logged
            // error and an empty result.
            File propertiesFile = new File(propertiesFileName);
            // Replaces the local object with the File overload's result, which itself never throws
            // for I/O problems.
            properties = getProperties(propertiesFile);
        }
        catch (Exception e)
        {
            LOG.error(e.getMessage(), e);
        }
        return properties;
    }

    /**
     * 获取配置文件<br />
     * 
     * @param contentBytes
     *            配置文件内容
     * @return 配置文件对应的Properties
     */
    public static Properties getProperties(byte[] contentBytes)
    {
        Properties properties = new Properties();

        // Null or zero-length content returns an empty Properties without calling StreamUtil.
        if (contentBytes == null || contentBytes.length <= 0)
        {
            return properties;
        }

        InputStream inputStream = null;
        try
        {
            inputStream = StreamUtil.toInputStream(contentBytes);

            // Uses the same charset decoding as the file loader, so content written by save with
            // StrUtil.CHAR_SET reads back unchanged.
            InputStreamReader reader = new InputStreamReader(inputStream, StrUtil.CHAR_SET);
            properties.load(reader);
            // The reader is closed here only on success; the finally block still closes the
            // underlying stream on every path where it was opened.
            reader.close();
        }
        catch (Exception e)
        {
            LOG.error(e.getMessage(), e);
        }
        finally
        {
            if (inputStream != null)
            {
                try
                {
                    inputStream.close();
                }
                catch (Exception e)
                {
                    LOG.error("getProperties", e);
                }
            }
        }
        return properties;
    }

}// ~
