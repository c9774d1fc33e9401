package diagnostic.online.bean;

import com.daltania.util.MathUtil;

/**
 * <p>Description: DosLocationInfo, 位置信息: 坐标系(wgs84/bd09), 定位时间(毫秒), 经度, 纬度;
 * 短串形式为"坐标系,定位时间,经度,纬度"</p>
 **/
public class DosLocationInfo {

    private final String coordinateSystem;

    private final Long locateTime;

    private final Double longitude;

    private final Double latitude;

    public DosLocationInfo(String coordinateSystem, long locateTime, double longitude, double latitude) {
        this.coordinateSystem = coordinateSystem;
        this.locateTime = locateTime;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    /**
     * 功能说明: 由toShortString()的结果构造; 缺项或非数字的项为null
     */
    public DosLocationInfo(String shortString) {
        String[] items = shortString == null ? new String[0] : shortString.split(",", -1);
        this.coordinateSystem = items.length > 0 ? items[0].trim() : null;
        this.locateTime = items.length > 1 && isNumber(items[1]) ? MathUtil.toLong(items[1]) : null;
        this.longitude = items.length > 2 && isNumber(items[2]) ? MathUtil.toDouble(items[2]) : null;
        this.latitude = items.length > 3 && isNumber(items[3]) ? MathUtil.toDouble(items[3]) : null;
    }

    private static boolean isNumber(String str) {
        return MathUtil.toDouble(str, Double.NaN) == MathUtil.toDouble(str, 0.0);
    }

    public String getCoordinateSystem() {
        return coordinateSystem;
    }

    public Long getLocateTime() {
        return locateTime;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public String toShortString() {
        return coordinateSystem + "," + locateTime + "," + longitude + "," + latitude;
    }

    @Override
    public String toString() {
        return "DosLocationInfo [" + toShortString() + "]";
    }
}
