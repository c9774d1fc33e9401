/*
 * Supplies fixed PidRange values for two settings chosen by mode. Mode 0 describes a mg/stroke
 * quantity with a maximum of 600. Any other mode describes a percentage with a maximum of 20. Both
 * report a minimum of 0 and 4 decimals, so only the maximum, step and unit differ.
 */
package app.gauge;

import app.sensor.PidRange;

public final class SettingRange implements PidRange {

    // Selects which range this instance describes
    public final int mode;

    public SettingRange(int mode) {
        this.mode = mode;
    }

    @Override
    public final float getMinValue() {
        int mode = this.mode;
        // Both branches return 0, so the minimum does not depend on mode.
        switch (mode) {
            case 0:
                return 0.0f;
            default:
                return 0.0f;
        }
    }

    @Override
    public final int getDecimals() {
        int mode = this.mode;
        switch (mode) {
            case 0:
                return 4;
            default:
                return 4;
        }
    }

    @Override
    public final float getMaxValue() {
        int mode = this.mode;
        // Worked case: new SettingRange(0).getMaxValue() gives 600, while new SettingRange(5)
        // gives 20 because 5 takes the default.
        switch (mode) {
            case 0:
                return 600.0f;
            default:
                return 20.0f;
        }
    }

    @Override
    public final float getStep() {
        int mode = this.mode;
        // Mode 0 gives 3000 and any other mode gives 100.
        switch (mode) {
            case 0:
                return 3000.0f;
            default:
                return 100.0f;
        }
    }

    @Override
    public final String getUnit() {
        int mode = this.mode;
        // The unit pairs with the maximum above: 600 is in mg/stroke and 20 is in percent.
        switch (mode) {
            case 0:
                return "mg/stroke";
            default:
                return "%";
        }
    }
}
