/*
 * Describes a sensor value's minimum, maximum, step, decimal count and unit.
 */
package app.sensor;

public interface PidRange {
    int getDecimals();

    float getMaxValue();

    float getMinValue();

    float getStep();

    String getUnit();
}
