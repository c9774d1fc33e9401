/*
 * Implements Log with every output method doing nothing, for use where a Log is required but no
 * output is wanted. Every constructor ends in the three-argument one, which keeps only the log
 * name; the date pattern and level name it receives are not stored. Because nothing assigns the
 * level field, it keeps the int default 0, so each is...Enabled check compares 0 with a positive
 * level and returns false, consistent with the no-op output methods.
 */
package com.daltania.log.impl;

import com.daltania.log.Log;
import com.daltania.log.enums.LogLevelEnum;

/**
 * No log
 *
 */
public class NoLogImpl implements Log
{
	/**
	 * Level name the one-argument constructor passes on to the three-argument constructor.
	 */
	private static final String LEVEL_NAME_DEFAULT = "DEBUG";
	
	/**
	 * Date pattern the one-argument constructor passes on; same text as the default in
	 * AndroidLogCatImpl.
	 */
	private static final String DATE_PATTERN_DEFAULT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
	
	/**
	 * Constructor
	 * 
	 * @param clazz
	 */
	public NoLogImpl(final Class<?> clazz)
	{
		// A null class gives an empty log name rather than failing.
		this(null == clazz ? "" : clazz.getName());
	}

	/**
	 * Constructor
	 * 
	 * logName  日志名称
	 */
	public NoLogImpl(final String logName)
	{
		this(logName, DATE_PATTERN_DEFAULT, LEVEL_NAME_DEFAULT);
	}
	
	/**
	 * Constructor
	 * 
	 * logName  日志名称
	 * datePattern 日期格式
	 * levelName 日志打印级别
	 */
	public NoLogImpl(final String logName, final String datePattern, final String levelName)
	{
		// Only the name is kept; getLogName returns it.
		this.logName = logName;
	}

    /**
     * 日志名称
     */
	private String logName;
	
    /**
     * 日志打印等级
     */
	private int level;

    @Override
    public String getLogName()
    {
        return logName;
    }
    
    @Override
    public String getInnerLogImplClassName()
    {
        return NoLogImpl.class.getName();
    }

    @Override
    public boolean isDebugEnabled()
    {
        // 0 >= 7 is false, so debug is reported as disabled.
        return level >= LogLevelEnum.DEBUG.getLevel(); // 7
    }

    @Override
    public boolean isErrorEnabled()
    {
        // 0 >= 3 is false, so even error is reported as disabled.
        return level >= LogLevelEnum.ERROR.getLevel(); // 3
    }

    @Override
    public boolean isInfoEnabled()
    {
        return level >= LogLevelEnum.INFO.getLevel(); // 6
    }

    @Override
    public boolean isWarnEnabled()
    {
        return level >= LogLevelEnum.WARN.getLevel(); // 4
    }

    /**
     * Nothing is evaluated, so a call costs no string conversion or I/O.
     */
    @Override
    public void debug(Object message)
    {
        // no-op
    }

    @Override
    public void debug(String message)
    {
        // no-op
    }
    
    @Override
    public void debug(String message, Throwable exception)
    {
        // no-op
    }

    /**
     * Short aliases are no-ops too instead of delegating, so they never reach the long-form
     * methods.
     */
    @Override
    public void d(Object message)
    {
    	// no-op
    }

    @Override
    public void d(String message)
    {
    	// no-op
    }
    
    @Override
    public void d(String message, Throwable exception)
    {
    	// no-op
    }
    
    //----------------------------------------
    
    @Override
    public void error(Object message)
    {
        // no-op
    }

    @Override
    public void error(String message)
    {
        // no-op
    }

    @Override
    public void error(String message, Throwable exception)
    {
        // no-op
    }
    
    @Override
    public void e(Object message)
    {
        // no-op
    }
    
    @Override
    public void e(String message)
    {
        // no-op
    }

    @Override
    public void e(String message, Throwable exception)
    {
        // no-op
    }
    
    //----------------------------------------

    @Override
    public void info(Object message)
    {
        // no-op
    }

    @Override
    public void info(String message)
    {
        // no-op
    }
    
    @Override
    public void info(String message, Throwable exception)
    {
        // no-op
    }
    
    @Override
    public void i(Object message)
    {
        // no-op
    }
    
    @Override
    public void i(String message)
    {
        // no-op
    }

    @Override
    public void i(String message, Throwable exception)
    {
        // no-op
    }
    
    //----------------------------------------
    
    @Override
    public void warn(Object message)
    {
        // no-op
    }

    @Override
    public void warn(String message)
    {
        // no-op
    }
    
    @Override
    public void warn(String message, Throwable exception)
    {
        // no-op
    }

    @Override
    public void w(Object message)
    {
        // no-op
    }
    
    @Override
    public void w(String message)
    {
        // no-op
    }

    /**
     * Both the exception and the message are discarded.
     */
    @Override
    public void w(String message, Throwable exception)
    {
        // no-op
    }

}
