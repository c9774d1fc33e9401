package com.daltania.log.enums;

/**
 * 日志打印级别 枚举
 * 
 */
public enum LogLevelEnum
{
	/**
	 * Higher numbers mean more output, and the enabled checks compare with >=. The numbers 1, 2
	 * and 5 belong to no constant.
	 */
	OFF(0, "OFF"), ERROR(3, "ERROR"), WARN(4, "WARN"), INFO(6, "INFO"), DEBUG(7, "DEBUG")
	;
	
    /**
     * 根据等级名称获取等级的数字值
     * @param levelName 等级名称
     * @return int 数字值
     */
    public static int toLevel(String levelName){
		// Names match ignoring case. "FATAL" maps to OFF's 0 and "TRACE" to DEBUG. A null or
		// unknown name falls through to ERROR with a line on stderr.
		if(OFF.toString().equalsIgnoreCase(levelName) || "FATAL".equalsIgnoreCase(levelName)){
		    return 0;
		}else if (ERROR.toString().equalsIgnoreCase(levelName)){
		    return ERROR.getLevel();
		}else if (WARN.toString().equalsIgnoreCase(levelName)){
		    // These sums equal 4, 6 and 7 only while the constants stay 3, 4, 6 and 7. Keep them
		    // in step if a constant changes.
		    return ERROR.getLevel() + 1; // ERROR.getLevel() + 1 = 4
		}else if (INFO.toString().equalsIgnoreCase(levelName)){
		    return WARN.getLevel() + 2; // WARN.getLevel() + 2 = 6
		}else if (DEBUG.toString().equalsIgnoreCase(levelName) || "TRACE".equalsIgnoreCase(levelName)){
		    return INFO.getLevel() + 1; // (WARN.getLevel() + 2) + 1 = 7
		}else{
			System.err.println("LogLevelEnum.toLevelName: levelName=" + levelName + " Undefined. So log return level to ERROR");
			return ERROR.getLevel();
		}
	}

    /**
     * 根据等级的数字值获取等级名称
     * @param level 数字值等级
     * @return String 等级名称 
     */
	public static String toLevelName(int level){
		// Any number without a constant, such as 1, 2, 5, -1 or 8, yields "ERROR".
		if(level == OFF.getLevel()){
		    return OFF.toString();
		}else if (level == ERROR.getLevel()){
		    return ERROR.toString();
		}else if (level == WARN.getLevel()){
		    return WARN.toString();
		}else if (level == INFO.getLevel()){ 
		    return INFO.toString();
		}else if (level == DEBUG.getLevel()){
		    return DEBUG.toString();
		}else{ // 其他为ERROR
			System.err.println("LogLevelEnum.toLevelName: level=" + level + " Undefined. So log return level to ERROR");
			return ERROR.toString();
		}
	}

    /**
     * 根据 数字值获取等级枚举
     * @param level 数字值等级
     * @return {@link LogLevelEnum}
     */
	public static LogLevelEnum toLogLevelEnum(int level){
		// With a null default, an unknown number returns null.
		return toLogLevelEnum(level, null);
	}

	private final int level;
	private final String levelName;
	
	private LogLevelEnum(int level,String levelName){
		this.level = level;
		this.levelName = levelName;
	}
	
    /**
     * @return level
     */
    public int getLevel() {
		return level;
	}
	
    /**
     * @return levelName
     */
    public String getLevelName() {
		return levelName;
	}

    /**
     * 根据 数字值获取等级枚举
     * @param level 数字值等级
     * @param defaultValue {@link LogLevelEnum} 默认等级
     * @return {@link LogLevelEnum}
     */
	public static LogLevelEnum toLogLevelEnum(int level, LogLevelEnum defaultValue){
		// 1、2、5 不是已定义的等级
		if(level < OFF.getLevel() || level > DEBUG.getLevel() || level == 1 || level == 2 || level == 5){
			// Rejects out-of-range and gap numbers before the loop. The loop alone would give the
			// same result.
			return defaultValue;
		}
		LogLevelEnum[] logLevelEnumList = LogLevelEnum.values();
		for (LogLevelEnum logLevelEnum : logLevelEnumList) {
			if (level ==logLevelEnum.getLevel()) {
				return logLevelEnum;
			}
		}
		return defaultValue;
	}
	
    /**
     * 根据 等级名称获取等级枚举
     * @param levelName 等级名称
     * @return {@link LogLevelEnum}
     */
    public static LogLevelEnum toLogLevelEnum(String levelName) {
		return toLogLevelEnum(levelName, null);
	}

    /**
     * 根据 等级名称获取等级枚举
     * @param levelName 等级名称
     * @param defaultValue {@link LogLevelEnum} 默认等级
     * @return {@link LogLevelEnum}
     */
	public static LogLevelEnum toLogLevelEnum(String levelName, LogLevelEnum defaultValue) {
		// Null or blank names return the default. Unlike toLevel, "FATAL" and "TRACE" match
		// nothing here.
		if(levelName == null || "".equals(levelName.trim())){
			return defaultValue;
		}
		LogLevelEnum[] logLevelEnumList = LogLevelEnum.values();
		for (LogLevelEnum logLevelEnum : logLevelEnumList) {
			if (levelName.equalsIgnoreCase(logLevelEnum.getLevelName())) {
				return logLevelEnum;
			}
		}
		return defaultValue;
	}

}
