/*
 * Holds one data-stream reading with its name, value, unit, help text, reference range, status,
 * time, translated title, index and range flag. Equality and hashing look only at index, so items
 * with the same index count as the same entry.
 */
package com.priridor.struct;

public class DataStreamItem {
    // 数据项名称
    private String name;
    
    // 数据项当前值
    private String value;
    
    // 数据项单位
    private String unit;
    
    // 帮助信息
    private String help;
    
    // 标准值参考范围
    private String standardvalue;
    
    // 数值状态
    private String valuestatus;
    
    // 时间戳
    private String time;
    
    // 翻译后的标题
    private String translation_title;
    
    // 索引
    private int index;
    
    // 是否超出范围
    private boolean outOfRange;
    
    /**
     * 构造函数
     *
     * @param name 数据项名称
     * @param unit 单位
     * @param standardvalue 标准值参考范围
     */
    public DataStreamItem(String name, String unit, String standardvalue) {
        // Only name, unit and standardvalue are set here; the other strings stay null, and index
        // and outOfRange keep 0 and false because no method in this class assigns them.
        this . name = name;
        this.unit = unit;
        this.standardvalue = standardvalue;
    }
    
    @Override
    public int hashCode() {
        // Depends on index alone, matching equals, so equal items always hash alike; for example
        // index 3 gives 63.
        return index * 21;
    }
    
    @Override
    public boolean equals(Object obj) {
        // With instanceof, a subclass instance can equal this one if the indexes match, and null
        // returns false.
        if (obj instanceof DataStreamItem) {
            DataStreamItem other = (DataStreamItem) obj;
            return this . index == other.index;
        }
        return false;
    }

    public String getHelp() {
        return help;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public String getStandardvalue() {
        return standardvalue;
    }

    public String getTime() {
        return time;
    }

    public String getTranslation_title() {
        return translation_title;
    }

    public String getUnit() {
        return unit;
    }

    public String getValue() {
        return value;
    }

    public String getValuestatus() {
        return valuestatus;
    }

    public void setHelp(String help) {
        this.help = help;
    }

    public void setStandardvalue(String standardvalue) {
        this.standardvalue = standardvalue;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTranslation_title(String translation_title) {
        this.translation_title = translation_title;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValuestatus(String valuestatus) {
        this.valuestatus = valuestatus;
    }

    @Override
    public String toString() {
        // Every field is included, and null strings print as "null".
        return "DataStreamItem{" +
                "name='" + name + '\'' +
                ", value='" + value + '\'' +
                ", unit='" + unit + '\'' +
                ", help='" + help + '\'' +
                ", standardvalue='" + standardvalue + '\'' +
                ", valuestatus='" + valuestatus + '\'' +
                ", time='" + time + '\'' +
                ", translation_title='" + translation_title + '\'' +
                ", index=" + index +
                ", outOfRange=" + outOfRange +
                '}';
    }
}
