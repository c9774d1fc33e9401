/*
 * Sends log messages to Android's logcat under each instance's log name and, when file writing is
 * switched on, also appends them to one log file per calendar day in a configured directory,
 * keeping only a bounded number of such files. All configuration (level, process id and name, date
 * pattern, directory, file prefix, file-count limit, forced collection) lives in static fields
 * shared by every instance; only the log name belongs to an instance. Each public log method
 * checks its is...Enabled gate, writes to logcat, then calls appendToLogFile. That method, under a
 * shared static lock, picks or rotates the day's file through dowithLogFile and dowithDay before
 * appending one formatted record.
 */
package com.daltania.log.impl;

import com.daltania.log.Log;
import com.daltania.log.enums.LogLevelEnum;
import com.daltania.log.util.Util;

import java.io.File;
import java.io.FilenameFilter;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

 /**
 * <p>Implementation of {@link Log} that maps directly to Android's <code>android.util.Log</code> class.</p>
 *
 */
public class AndroidLogCatImpl implements Log
{

	/**
	 * Tag for this class's own diagnostics (constructor, file rotation, setters), kept apart from
	 * the per-instance logName that tags user messages.
	 */
	private static final String TAG = AndroidLogCatImpl.class.getName();
	
	public AndroidLogCatImpl(final String logName)
	{
		// Assigned before the diagnostic call so the final field is set whatever that call does.
		this.logName = logName;
		// Any exception from the diagnostic call is caught and reported here, so it does not
		// escape the constructor.
		try
		{
			android.util.Log.d(TAG, ".<init>: logName=" + logName);
		}
		catch (final Exception ex)
		{
			android.util.Log.e(TAG, ".<init>", ex);
		
		}
	}
	
	/**
	 * Constructor
	 * 
	 * @param clazz
	 */
	public AndroidLogCatImpl(final Class<?> clazz)
	{
		// A null class gives an empty log name rather than failing.
		this(null == clazz ? "" : clazz.getName());
	}
	
	// 写入日志文件相关静态变量 ------ start
    private static final int PRE_DAY_MILLISECOND = 24*60*60*1000; // 一天的毫秒
    
    /**
     * 日志打印级别
     */
    private static LogLevelEnum logLevelEnum = LogLevelEnum.ERROR;
    
    /**
     * 日志名称
     */
	private final String logName;
	
    /**
     * 进程 ID
     */
	private static int processId = 10;
    
	/**
     * 进程 Name
     */
	private static String processName = null;
    
	// 写入日志文件相关配置参数 ------ start
    /**
     * 是否写日志到文件
     */
    private static boolean logWriteToFileEnable = false;
    /**
     * 是否强制收集日志
     */
    private static boolean collectLogEnable = false;
    /**
     * 外部目录
     */
    private static File externalFilesLogsDir = null;
    
    /**
     * 当前日志文件
     */
    private static File LOG_FILE = null;
    /**
     * 日志名前缀
     */
    private static String logFileNamePrefix = "DiagnosticOnlineLog"; 
    /***
     * 日志文件个数最大值
     */
    private static int logFileCountMax = 10;
    
	// 写入日志文件相关配置参数 ------ end
	
    private static Object OBJECT = new Object();
    
    /**
     * Passed to Util.togetherLog to format the timestamp of each file record; setDatePattern
     * ignores null or blank replacements.
     */
    private static String datePattern = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
            
    /**
     * Bounds of the day window kept by dowithDay; both start at 0, so the first timestamp always
     * falls outside the empty window and forces a recompute.
     */
    private static long todayStart ;
    private static long todayEnd; 
    /**
     * Day string used in the file name; dowithLogFile compares it before and after dowithDay to
     * detect a day change, and this initial value only seeds that first comparison.
     */
    private static String today = "1970-01-01";
    
    /**
     * Keeps [todayStart, todayEnd) around the current day and returns early while a timestamp
     * stays inside it. Otherwise the time is formatted to a day string and parsed back to get the
     * day start. If parsing returns null, the raw timestamp is used as the start. The window
     * ends at the same local time on the next calendar day.
     */
    private static void dowithDay(long todayStartTmp)
    {
        if(todayStartTmp >= todayStart && todayStartTmp < todayEnd)
        {
            return;
        }
        
        String todayStr = Util.formatDate(todayStartTmp, "yyyy-MM-dd");
        today = todayStr;
        Date todayDate = Util.toDate(today, "yyyy-MM-dd", null, null);
        if(null != todayDate)
        {
            todayStartTmp = todayDate.getTime();
        }
        todayStart = todayStartTmp;
        // Adding one calendar day instead of a fixed millisecond count keeps the window aligned
        // with local days whose length is not 24 hours.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(todayStart);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        todayEnd = calendar.getTimeInMillis();
    }

	/**
	 * Chooses the current day's log file and stores it in LOG_FILE, or leaves LOG_FILE null if the
	 * directory or file is unusable; its caller holds OBJECT. Work is done only when the day
	 * changed or no file is set, so a failed setup is retried on every write until it succeeds,
	 * and every error is logged to logcat and swallowed.
	 */
	private static void dowithLogFile(long nowMillisTmp) 
	{
		try
		{
			String prevDay = today;
			dowithDay(nowMillisTmp);
			// Because this return is taken while the day is unchanged and a file is set, a new
			// directory or prefix set mid-day only takes effect after the next day change.
			if(prevDay.equals(today) && null !=LOG_FILE)
			{
				// 判断标准：每天需要生成一个文件，当天没过去都不用换文件
				// 或者 文件存在，就不需要处理
				return;
			}
			// Cleared first so that any early return below leaves no file selected and
			// appendToLogFile skips the write.
			LOG_FILE = null;
			
			// The directory may have been configured before it existed; creation is attempted here
			// and the checks below decide whether it worked.
			if(externalFilesLogsDir != null && !externalFilesLogsDir.isDirectory())
			{
				externalFilesLogsDir.mkdirs();
			}
            
            if(null == externalFilesLogsDir)
            {
                android.util.Log.e(TAG, "dowithLogFile: externalFilesLogsDir == null");
                return;
            }
            
            if(!externalFilesLogsDir.isDirectory())
            {
                android.util.Log.e(TAG, "dowithLogFile: !externalFilesLogsDir.isDirectory()");
                return;
            }
            
            if(!externalFilesLogsDir.canRead())
            {
                android.util.Log.e(TAG, "dowithLogFile: !externalFilesLogsDir.canRead()");
                return;
            }
            
            if(!externalFilesLogsDir.canWrite())
            {
                android.util.Log.e(TAG, "dowithLogFile: !externalFilesLogsDir.canWrite()");
                return;
            }
            
        
            String logFilePath = logFileNamePrefix + "_" + today + ".log"; // xxx_yyyy-MM-dd.log
            File logFile = new File(externalFilesLogsDir, logFilePath);
            
            
            if (null != logFile.getParentFile() && !logFile.getParentFile().exists())
            {
                boolean mkdirsResult = logFile.getParentFile().mkdirs();
                if (mkdirsResult)
                {
                    android.util.Log.d(TAG, "dowithLogFile: logFile.getParentFile().mkdirs() mkdirsResult=" + mkdirsResult + " logFile.getParentFile()=" + logFile.getParentFile());
                }
                else
                {
                    android.util.Log.e(TAG, "dowithLogFile: logFile.getParentFile().mkdirs() mkdirsResult=" + mkdirsResult + " logFile.getParentFile()=" + logFile.getParentFile());
                }
            }
            
            // Pruning runs only when this call actually creates the file, that is at the first
            // write of a new day, not when the day's file already exists.
            if (!logFile.isFile())
            {
                boolean createNewFileResult = logFile.createNewFile();
                if (createNewFileResult)
                {
                    // 如果超过最大值就删除最早日期的日志文件
                    File tmpLogFileDir = logFile.getParentFile();
                    String[] tmpLogFilePathList = null;
                    if(null != tmpLogFileDir)
                    {
                        // The filter reads logFileNamePrefix at call time, so only files with the
                        // current prefix are counted or deleted.
                        tmpLogFilePathList =  tmpLogFileDir.list(new FilenameFilter()
                        {
                            @Override
                            public boolean accept(File dir, String filename)
                            {
                                // xxx_yyyy-MM-dd.log
                                return filename.startsWith(logFileNamePrefix + "_") && filename.endsWith(".log");
                            }
                        });
                    }
                    
                    // A failed listing gives -1, which never exceeds the limit (at least 1 through
                    // setLogFileCountMax, 10 by default), so nothing is deleted.
                    int fileListLength = null == tmpLogFilePathList ? -1 : tmpLogFilePathList.length;
                    if(fileListLength > logFileCountMax)
                    {
                        // For names of the form prefix_yyyy-MM-dd.log, lexical order is date
                        // order, so the oldest days come first. The new file is part of the count:
                        // with a limit of 10 and 12 matching files, delCount is 2 and the two
                        // earliest are deleted.
                        Arrays.sort(tmpLogFilePathList); // 按从小到大排列
                        int delCount = fileListLength - logFileCountMax;
                        for (int j = 0; j < delCount; j++)
                        {
                            String tmpLogFilePath = tmpLogFilePathList[j];
                            File tmpLogFile = new File(tmpLogFileDir, tmpLogFilePath);
                            boolean tmpLogFileDeleteResult = tmpLogFile.delete();
                            android.util.Log.d(TAG, "dowithLogFile: tmpLogFileDeleteResult=" + tmpLogFileDeleteResult + " logsDirectory=" + tmpLogFileDir + " tmpLogFilePath=" + tmpLogFilePath );
                        }
                    }
                    
                    android.util.Log.d(TAG, "dowithLogFile: createNewFileResult=" + createNewFileResult + " logFilePath=" + logFilePath );
                }
                else
                {
                    android.util.Log.e(TAG, "dowithLogFile: createNewFileResult=" + createNewFileResult + " logFilePath=" + logFilePath  );
                }
            }
            
            boolean canWriteResult = logFile.canWrite();
            if(canWriteResult)
            {
                android.util.Log.d(TAG, "dowithLogFile: logFile.getCanonicalPath()=" + logFile.getCanonicalPath() + " logFile.canWrite()=" + canWriteResult );
            }
            else
            {
                android.util.Log.e(TAG, "dowithLogFile: logFile.getCanonicalPath()=" + logFile.getCanonicalPath() + " logFile.canWrite()=" + canWriteResult );
            }
            
            // The file is selected only if it is a regular file and writable; otherwise LOG_FILE
            // stays null and this setup is tried again on the next write.
            if(logFile.isFile() && canWriteResult)
            {
            	android.util.Log.i(TAG, "dowithLogFile: logFile.isFile()=" + logFile.isFile() + " canWriteResult=" + canWriteResult);
            	LOG_FILE = logFile;
            }
            else
            {
            	android.util.Log.e(TAG, "dowithLogFile: logFile.isFile()=" + logFile.isFile() + " canWriteResult=" + canWriteResult);
            }
            
		}
		catch (Throwable throwable)
		{
			// Catching Throwable keeps file problems out of the caller's logging call.
			android.util.Log.e(TAG, "dowithLogFile: throwable ", throwable);
		}
	}
	
	/**
	 * Appends one formatted record to the day's file without checking the level, which each public
	 * log method does before calling it. Failures are logged to logcat and never thrown to the
	 * caller.
	 */
	private void appendToLogFile(String levelName, String message, Throwable throwable)
	{
		// File output is off by default; the callers' logcat output happens either way.
		if(!logWriteToFileEnable)
		{
			return;
		}
		RandomAccessFile raf = null;
		try 
        	{

		    // 确定当天的日志文件
		    File logFile;
		    // Rotation and reading LOG_FILE happen under the static lock, so all instances agree
		    // on the file and only one thread at a time creates or prunes files.
		    synchronized (OBJECT)
		    {
		        dowithLogFile(System.currentTimeMillis());
		        logFile = LOG_FILE;
		    }
		    
		    if(null == logFile)
		    {
		    		return;
		    }
		    
		    // The selected file may have been removed since it was chosen, and dowithLogFile would
		    // not notice until the day changes, so it is recreated here.
		    if(!logFile.isFile())
		    {
		        File parentFile = logFile.getParentFile();
		        if(null != parentFile && !parentFile.exists())
		        {
		        		boolean mkdirsResult = parentFile.mkdirs();
		        		if(!mkdirsResult)
		        		{
				            android.util.Log.e(TAG, "appendToLogFile: mkdirsResult = " + mkdirsResult + " parentFile=" + parentFile);
				            return;
		        		}
		        }
		        
		        if(parentFile.isDirectory())
		        {
			        boolean createNewFileResult = logFile.createNewFile();
                if (!createNewFileResult)
                {
                    android.util.Log.e(TAG, "appendToLogFile: createNewFileResult = " + createNewFileResult + " LOG_FILE=" + logFile);
                    return;
                }
		        }
		    }
		    
			// 头日期
			String messageTogether = Util.togetherLog(datePattern, levelName, logName, processId, processName, message, throwable);
			
            
            // Encoded as UTF-8; a null or empty formatted record gives a length of -1 or 0 and
            // nothing is written.
            byte[] writeBuf = null ==messageTogether ? null : messageTogether.getBytes(Util.UTF_8);
            int writeLength = null == writeBuf ? -1 : writeBuf.length;
            
            if(writeLength <= 0)
            {
                return;
            }
            
            
            synchronized (OBJECT)
            {
                // Opening, seeking to the current end and writing all happen inside the lock, so
                // records from concurrent threads are not interleaved or written at the same
                // offset; mode "rw" creates the file if it is missing.
                raf = new RandomAccessFile(logFile, "rw");
                raf.seek(logFile.length());
                raf.write(writeBuf, 0, writeLength);
            }
            
        }
        catch (Throwable throwable2) 
        {
			android.util.Log.e(TAG, "appendToLogFile: Throwable: ",throwable2);
        }
        finally
        {
            // Closing in finally releases the file handle even when the write fails; an error
            // while closing is ignored.
            if(null != raf)
            {
                try
                {
                    raf.close();
                    raf = null;
                }
                catch (Exception e)
                {
                }
            }
        }
	}

    /**
     * 日志打印级别
     */
    public static void setLogLevelEnum(LogLevelEnum logLevelEnumTmp)
    {
        // Read by the is...Enabled checks on every call and shared by all instances; null turns
        // off debug, info and warn but leaves error on.
        logLevelEnum = logLevelEnumTmp;
    }
    
    /**
     * 日志打印级别
     */
    public static LogLevelEnum getLogLevelEnum()
    {
        return logLevelEnum;
    }
    
    /**
     * 设置进程 ID
     */
    public static void setProcessId(int processIdTmp)
    {
        // Only passed to Util.togetherLog for file records; logcat output does not use it.
        processId = processIdTmp;
    }
    
    /**
     * 获取进程 ID
     */
    public static int getProcessId()
    {
        return processId;
    }
    
    /**
     * 设置进程 Name
     */
    public static void setProcessName(final String processNameTmp)
    {
        // Like the process id, only used in file records.
        processName = processNameTmp;
    }
    
    /**
     * 获取进程 Name
     */
    public static String getProcessName()
    {
        return processName;
    }
    
     
    public static void setDatePattern(String datePatternTmp)
    {
        if (null == datePatternTmp || "".equals(datePatternTmp.trim()))
        {
            return;
        }
        datePattern = datePatternTmp;
    }

    public static String getDatePattern()
    {
        return datePattern;
    }
    
    /**
     * 是否写日志到文件
     */
    public static void setLogWriteToFileEnable(boolean logWriteToFileEnableP)
    {
        // Takes effect on the next log call; turning it off keeps LOG_FILE, which is reused if
        // writing is turned back on the same day.
        logWriteToFileEnable = logWriteToFileEnableP;
    }
    
    /**
     * 是否写日志到文件
     */
    public static boolean isLogWriteToFileEnable()
    {
        return logWriteToFileEnable;
    }
    
    /**
     * 是否强制收集日志
     */
    public static void setCollectLogEnable(boolean collectLogEnableP)
    {
        // When true, every is...Enabled check returns true whatever the level, so all levels reach
        // logcat and, if file writing is on, the file.
        collectLogEnable = collectLogEnableP;
    }

    /**
     * 是否强制收集日志
     */
    public static boolean isCollectLogEnable()
    {
        return collectLogEnable;
    }
    /**
     * 外部目录
     */
    public static void setExternalFilesLogsDir(File externalFilesLogsDirP)
    {
        // Stored even when it is null, missing or not writable; these checks only warn.
        // dowithLogFile later tries to create it and skips file output if it is unusable, and
        // since it keeps an existing selection, a change takes effect from the next day.
        externalFilesLogsDir = externalFilesLogsDirP;
        if(null == externalFilesLogsDirP)
        {
            android.util.Log.w(TAG, "setExternalFilesLogsDir: AndroidLogCatImpl.externalFilesLogsDir=null");
            return;
        }
        
        if(!externalFilesLogsDirP.isDirectory())
        {
            android.util.Log.w(TAG, "setExternalFilesLogsDir: !AndroidLogCatImpl.externalFilesLogsDir.isDirectory()");
            return;
        }
        
        if(!externalFilesLogsDirP.canWrite())
        {
            android.util.Log.w(TAG, "setExternalFilesLogsDir: !AndroidLogCatImpl.externalFilesLogsDir.canWrite()");
        }
    }

    /**
     * 外部目录
     */
    public static File getExternalFilesLogsDir()
    {
        return externalFilesLogsDir;
    }

    /**
     * 日志名前缀
     */
    public static void setLogFileNamePrefix(String logFileNamePrefixP)
    {
        // Changes both the file name and which files pruning considers; like the directory, it is
        // picked up at the next day change once a file has been selected.
        logFileNamePrefix = logFileNamePrefixP;
    }

    /**
     * 日志名前缀
     */
    public static String getLogFileNamePrefix()
    {
        return logFileNamePrefix;
    }
    
    /**
     * 日志文件个数最大值
     */
    public static void setLogFileCountMax(int logFileCountMaxP)
    {
        logFileCountMax = logFileCountMaxP;
        // Values of 0 or below are clamped to 1, so pruning always keeps at least one file.
        if(logFileCountMaxP <= 0)
        {
        	logFileCountMax = 1;
        	android.util.Log.w(TAG, "setLogFileCountMax: logFileCountMax <= 0, Force to 1");
        }
    }

    /**
     * 日志文件个数最大值
     */
    public static int getLogFileCountMax()
    {
        return logFileCountMax;
    }



    @Override
    public String getLogName()
    {
        return logName;
    }
    
    @Override
    public String getInnerLogImplClassName()
    {
        // Names this implementation class, not the logName given to the constructor.
        return AndroidLogCatImpl.class.getName();
    }

    @Override
    public boolean isDebugEnabled()
    {
        // Forced collection overrides the level in every check.
        if(AndroidLogCatImpl.isCollectLogEnable() )
        {
            return true;
        }
        
        // With level INFO (6), 6 >= 7 is false, so debug output is off while info, warn and error
        // stay on.
        return null != logLevelEnum && logLevelEnum.getLevel() >= LogLevelEnum.DEBUG.getLevel(); // 7
    }

    @Override
    public boolean isErrorEnabled()
    {
        if(AndroidLogCatImpl.isCollectLogEnable() )
        {
            return true;
        }
        
        // Unlike the other checks, a null level enables error output; OFF (0) disables it because
        // 0 < 3.
        return null == logLevelEnum || logLevelEnum.getLevel() >= LogLevelEnum.ERROR.getLevel(); // 3
    }

    @Override
    public boolean isInfoEnabled()
    {
        if(AndroidLogCatImpl.isCollectLogEnable() )
        {
            return true;
        }
        // With level WARN (4), 4 >= 6 is false, so info is off while warn and error stay on.
        return null != logLevelEnum && logLevelEnum.getLevel() >= LogLevelEnum.INFO.getLevel(); // 6
    }

    @Override
    public boolean isWarnEnabled()
    {
        if(AndroidLogCatImpl.isCollectLogEnable() )
        {
            return true;
        }
        
        // With level ERROR (3), 3 >= 4 is false, so only error output remains.
        return null != logLevelEnum && logLevelEnum.getLevel() >= LogLevelEnum.WARN.getLevel(); // 4
    }
    


    @Override
    public void debug(Object message)
    {
        if (isDebugEnabled())
        {
            // String.valueOf turns a null message into the text "null" instead of failing.
            String messageStr = String.valueOf(message);
            // Logcat uses the instance's logName as tag; the file record gets the level name from
            // LogLevelEnum.
            android.util.Log.d(logName, messageStr); 
            appendToLogFile(LogLevelEnum.DEBUG.getLevelName(), messageStr, null);
        }
    }

    @Override
    public void debug(String message)
    {
        if (isDebugEnabled())
        {
            android.util.Log.d(logName, message);
            appendToLogFile(LogLevelEnum.DEBUG.getLevelName(), message, null);
        }
    }
    
    @Override
    public void debug(String message, Throwable exception)
    {
        if (isDebugEnabled())
        {
            android.util.Log.d(logName, message, exception);
            // The exception goes both to logcat and to Util.togetherLog for the file record.
            appendToLogFile(LogLevelEnum.DEBUG.getLevelName(), message, exception);
        }
    }
    


    @Override
    public void d(Object message)
    {
    	// Short alias that delegates, so level checks and file output match debug.
    	debug(message);
    }

    @Override
    public void d(String message)
    {
    	debug(message);
    }
    
    @Override
    public void d(String message, Throwable exception)
    {
    	debug(message, exception);
    }
    
    //----------------------------------------
    
    @Override
    public void error(Object message)
    {
        if (isErrorEnabled())
        {
        	// Same conversion as debug(Object): a null message is logged as "null".
        	String messageStr = String.valueOf(message);
            android.util.Log.e(logName, messageStr); 
            appendToLogFile(LogLevelEnum.ERROR.getLevelName(), messageStr, null);
        }
    }

    @Override
    public void error(String message)
    {
        if (isErrorEnabled())
        {
            android.util.Log.e(logName, message);
            appendToLogFile(LogLevelEnum.ERROR.getLevelName(), message, null);
        }
    }

    @Override
    public void error(String message, Throwable exception)
    {
        if (isErrorEnabled())
        {
            android.util.Log.e(logName, message, exception);
            // Error records reach the file whenever isErrorEnabled passes, including when the
            // level is null.
            appendToLogFile(LogLevelEnum.ERROR.getLevelName(), message, exception);
        }
    }
    
    @Override
    public void e(Object message)
    {
        // Delegates to error, sharing its level check and file output.
        error(message);
    }
    
    @Override
    public void e(String message)
    {
        error(message);
    }

    @Override
    public void e(String message, Throwable exception)
    {
        error(message, exception);
    }
    
    //----------------------------------------

    @Override
    public void info(Object message)
    {
        if (isInfoEnabled())
        {
        	// A null message is logged as "null".
        	String messageStr = String.valueOf(message);
            android.util.Log.i(logName, messageStr); 
            appendToLogFile(LogLevelEnum.INFO.getLevelName(), messageStr, null);
        }
    }

    @Override
    public void info(String message)
    {
        if (isInfoEnabled())
        {
            android.util.Log.i(logName, message);
            appendToLogFile(LogLevelEnum.INFO.getLevelName(), message, null);
        }
    }
    
    @Override
    public void info(String message, Throwable exception)
    {
        if (isInfoEnabled())
        {
            android.util.Log.i(logName, message, exception);
            appendToLogFile(LogLevelEnum.INFO.getLevelName(), message, exception);
        }
    }
    
    @Override
    public void i(Object message)
    {
        // Delegates to info, sharing its level check and file output.
        info(message);
    }
    
    @Override
    public void i(String message)
    {
        info(message);
    }

    @Override
    public void i(String message, Throwable exception)
    {
        info(message, exception);
    }
    
    //----------------------------------------
    
    @Override
    public void warn(Object message)
    {
        if (isWarnEnabled())
        {
        	// A null message is logged as "null".
        	String messageStr = String.valueOf(message);
            android.util.Log.w(logName, messageStr); 
            appendToLogFile(LogLevelEnum.WARN.getLevelName(), messageStr, null);
        }
    }

    @Override
    public void warn(String message)
    {
        if (isWarnEnabled())
        {
            android.util.Log.w(logName, message);
            appendToLogFile(LogLevelEnum.WARN.getLevelName(), message, null);
        }
    }
    
    @Override
    public void warn(String message, Throwable exception)
    {
        if (isWarnEnabled())
        {
            android.util.Log.w(logName, message, exception);
            appendToLogFile(LogLevelEnum.WARN.getLevelName(), message, exception);
        }
    }

    @Override
    public void w(Object message)
    {
        // Delegates to warn, sharing its level check and file output.
        warn(message);
    }
    
    @Override
    public void w(String message)
    {
        warn(message);
    }

    @Override
    public void w(String message, Throwable exception)
    {
        warn(message, exception);
    }

}
