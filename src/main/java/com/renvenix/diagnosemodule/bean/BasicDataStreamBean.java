package com.renvenix.diagnosemodule.bean;

import java.io.Serializable;
import java.util.Locale;

/**
 * One live-data item (data stream): its id, serial number, title, value, unit and standard (range) value as the
 * engine sent them (src*), with a metric (0) and an imperial (1) rendering of value, unit and standard value.
 * doConversion/setConversion show the rendering of the chosen unit system in value, unit and standardvalue.
 */
public class BasicDataStreamBean extends BasicBean implements Serializable {
    /** The conversion type (0 metric, 1 imperial) every item shows. */
    public static int currconversionType;
    /** The choice (enum value) position shown for each data-stream id while the data-stream page is open. */
    private static final java.util.HashMap<String, Integer> mapDataStreamID2ChoicePos = new java.util.HashMap<>();

    /** The unit chosen for a stream, keyed by {stream id -> measure system}: the index in its unitList. */
    public static final java.util.HashMap<java.util.HashMap<Object, Object>, Integer> mapDataStreamID2ChoiceUnit = new java.util.HashMap<>();

    /** Forgets the choice positions (the data-stream page was left). */
    public static void clearMapDataStreamID2ChoicePos() {
        mapDataStreamID2ChoicePos.clear();
    }

    private String id;
    private int sn;
    private String title;
    private String value;
    private String unit;
    private String standardvalue;
    private String srcValue;
    private String srcUnit;
    private String srcStandardValue;
    private Double dbValue = Double.NaN;
    private String valuestatus = "";
    private String help;
    private boolean bGrapValidDataFor94Type;
    private final String[] conversionValue = new String[2];
    private final double[] conversionDoubleValue = new double[2];
    private final String[] conversionUnit = new String[2];
    private final String[] conversionStandardValue = new String[2];
    private final boolean[] canChangeUnit = new boolean[2];

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getSn() {
        return sn;
    }

    public void setSn(int sn) {
        this.sn = sn;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    /** The value as received also becomes the source value the conversions start from. */
    public void setValue(String value) {
        this.value = value;
        this.srcValue = value;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
        this.srcUnit = unit;
    }

    public String getStandardvalue() {
        return standardvalue;
    }

    public void setStandardvalue(String standardvalue) {
        this.standardvalue = standardvalue;
        this.srcStandardValue = standardvalue;
    }

    public String getSrcValue() {
        return srcValue;
    }

    public String getSrcUnit() {
        return srcUnit;
    }

    public Double getDbValue() {
        return dbValue;
    }

    public void setDbValue(Double dbValue) {
        this.dbValue = dbValue;
    }

    public String getValuestatus() {
        return valuestatus;
    }

    public void setValuestatus(String valuestatus) {
        this.valuestatus = valuestatus;
    }

    public String getHelp() {
        return help;
    }

    public void setHelp(String help) {
        this.help = help;
    }

    public boolean isbGrapValidDataFor94Type() {
        return bGrapValidDataFor94Type;
    }

    public void setbGrapValidDataFor94Type(boolean bGrapValidDataFor94Type) {
        this.bGrapValidDataFor94Type = bGrapValidDataFor94Type;
    }

    public void setConversionValue(String value, int type) {
        conversionValue[type] = value;
    }

    public void setConversionDoubleValue(Double value, int type) {
        conversionDoubleValue[type] = value;
    }

    public void setConversionUnit(String unit, int type) {
        conversionUnit[type] = unit;
    }

    public void setConversionStandardValue(String standardValue, int type) {
        conversionStandardValue[type] = standardValue;
    }

    public void setCanChangeUnit(boolean canChange, int type) {
        canChangeUnit[type] = canChange;
    }

    /** The units this item can be shown in (its metric unit, then its imperial one when it has one). */
    public java.util.List<String> getUnitList() {
        java.util.List<String> list = new java.util.ArrayList<>();
        for (String unit : conversionUnit) {
            if (unit != null && !list.contains(unit)) list.add(unit);
        }
        return list;
    }

    /** The unit of this item in unit system type (0 metric, 1 imperial). */
    public String getUnitByType(int type) {
        return conversionUnit[type];
    }

    /** Whether the current unit system has its own rendering of this item. */
    public boolean isCanChangeUnit() {
        return canChangeUnit[currconversionType];
    }

    /** Shows this item in the unit system type (0 metric, 1 imperial). */
    public void setConversion(int type) {
        currconversionType = type;
        doConversion();
    }

    /**
     * Fills the metric and imperial renderings from the source value, unit and standard value, then shows the one
     * of currconversionType. Units without an imperial form (and non-numeric values) stay as sent.
     */
    public void doConversion() {
        Double number = toNumber(srcValue);
        conversionValue[0] = srcValue;
        conversionUnit[0] = srcUnit;
        conversionStandardValue[0] = srcStandardValue;
        conversionDoubleValue[0] = number == null ? Double.NaN : number;
        double[] factor = imperialFactor(srcUnit);
        canChangeUnit[1] = factor != null;
        if (factor != null) {
            conversionUnit[1] = IMPERIAL_UNITS[(int) factor[2]];
            conversionDoubleValue[1] = number == null ? Double.NaN : number * factor[0] + factor[1];
            conversionValue[1] = number == null ? srcValue : format(conversionDoubleValue[1]);
            conversionStandardValue[1] = convertRange(srcStandardValue, factor);
        } else {
            conversionUnit[1] = srcUnit;
            conversionDoubleValue[1] = conversionDoubleValue[0];
            conversionValue[1] = srcValue;
            conversionStandardValue[1] = srcStandardValue;
        }
        int type = currconversionType == 1 ? 1 : 0;
        value = conversionValue[type];
        unit = conversionUnit[type];
        standardvalue = conversionStandardValue[type];
        dbValue = conversionDoubleValue[type];
    }

    /** Same item: equal id and title. */
    public boolean equalsByIDAndTitle(BasicDataStreamBean other) {
        return other != null && eq(id, other.id) && eq(title, other.title);
    }

    private static boolean eq(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    private static final String[] METRIC_UNITS = {"km/h", "km", "°c", "℃", "kpa", "l", "nm", "g/s", "m", "kg"};
    private static final String[] IMPERIAL_UNITS = {"mph", "mile", "°F", "℉", "psi", "gal", "lb.ft", "lb/min", "ft", "lb"};
    private static final double[][] FACTORS = {{0.621371, 0}, {0.621371, 0}, {1.8, 32}, {1.8, 32}, {0.145038, 0},
            {0.264172, 0}, {0.737562, 0}, {0.132277, 0}, {3.28084, 0}, {2.20462, 0}};

    /** {factor, offset, index of the imperial unit}, or null for a unit without an imperial form. */
    private static double[] imperialFactor(String metricUnit) {
        if (metricUnit == null) {
            return null;
        }
        String key = metricUnit.trim().toLowerCase(Locale.ROOT);
        for (int i = 0; i < METRIC_UNITS.length; i++) {
            if (METRIC_UNITS[i].equals(key)) {
                return new double[]{FACTORS[i][0], FACTORS[i][1], i};
            }
        }
        return null;
    }

    private static Double toNumber(String text) {
        if (text == null) {
            return null;
        }
        try {
            return Double.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String format(double number) {
        String text = String.format(Locale.US, "%.2f", number);
        return text.indexOf('.') < 0 ? text : text.replaceAll("0+$", "").replaceAll("\\.$", "");
    }

    /** "min~max" (or "min-max") converted end by end; any other form stays as sent. */
    private static String convertRange(String range, double[] factor) {
        if (range == null) {
            return null;
        }
        String separator = range.contains("~") ? "~" : "-";
        String[] ends = range.split(separator, -1);
        if (ends.length != 2 || toNumber(ends[0]) == null || toNumber(ends[1]) == null) {
            return range;
        }
        return format(toNumber(ends[0]) * factor[0] + factor[1]) + separator + format(toNumber(ends[1]) * factor[0] + factor[1]);
    }
}
