/*
 * Maps an integer id to a fixed display range for a sensor reading: its minimum, maximum, step,
 * decimal count and unit. Each getter switches on the same id, so one instance reports one
 * consistent row. Ids outside the listed cases fall back to a default in every getter.
 */
package app.obd.pid3;

import app.sensor.PidRange;

/** Fixed value ranges and units, selected by id. */
public final class PidRangeTable implements PidRange {
    /**
     * Set at construction and never changed; it is the only state, so instances with equal ids
     * give identical answers.
     */
    public final int $id;

    public PidRangeTable(int i) {
        this.$id = i;
    }

    @Override // app.sensor.PidRange
    public final float getMinValue() {
        // Only ids 1, 6, 7, 15 and 24 start at -100; every other id, listed or not, starts at 0.
        // For example, id 1 spans -100 to 80 with unit ℃.
        switch (this.$id) {
            case 0:
            case 2:
            case 3:
            case 4:
            case 5:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 25:
            case 26:
            case 27:
                return 0.0f;
            case 1:
            case 6:
            case 7:
            case 15:
            case 24:
                return -100.0f;
            default:
                return 0.0f;
        }
    }

    @Override // app.sensor.PidRange
    public final int getDecimals() {
        // Only ids 3 and 8 report 3 decimals; all other ids, including unknown ones, report 4.
        switch (this.$id) {
            case 3:
            case 8:
                return 3;
            default:
                return 4;
        }
    }

    @Override // app.sensor.PidRange
    public final float getMaxValue() {
        // Id 27 has no case here, so it shares the default 20 with any unknown id, although the
        // min and unit getters list it.
        switch (this.$id) {
            case 0:
                return 20.0f;
            case 1:
                return 80.0f;
            case 2:
                return 200.0f;
            case 3:
                return 700.0f;
            case 4:
                return 4000.0f;
            case 5:
                return 60.0f;
            case 6:
                return 40.0f;
            case 7:
                return 80.0f;
            case 8:
                return 500.0f;
            case 9:
                return 20.0f;
            case 10:
                return 14000.0f;
            case 11:
                return 14000.0f;
            case 12:
                return 1200.0f;
            case 13:
                return 140000.0f;
            case 14:
                return 20.0f;
            case 15:
                return 40.0f;
            case 16:
                return 20.0f;
            case 17:
                return 20.0f;
            case 18:
                return 60.0f;
            case 19:
                return 14000.0f;
            case 20:
                return 60.0f;
            case 21:
                return 20.0f;
            case 22:
                return 5200.0f;
            case 23:
                return 20.0f;
            case 24:
                return 80.0f;
            case 25:
                return 20.0f;
            case 26:
                return 20.0f;
            default:
                return 20.0f;
        }
    }

    @Override // app.sensor.PidRange
    public final float getStep() {
        // The step is a separate number per id and is not derived from the range; ids 25 to 27 and
        // unknown ids get 100. For example, id 13 pairs a 0 to 140000 kPa range with a step of
        // 700000.
        switch (this.$id) {
            case 0:
                return 100.0f;
            case 1:
                return 300.0f;
            case 2:
                return 1000.0f;
            case 3:
                return 2800.0f;
            case 4:
                return 20000.0f;
            case 5:
                return 300.0f;
            case 6:
                return 100.0f;
            case 7:
                return 300.0f;
            case 8:
                return 2000.0f;
            case 9:
                return 100.0f;
            case 10:
                return 70000.0f;
            case 11:
                return 70000.0f;
            case 12:
                return 6000.0f;
            case 13:
                return 700000.0f;
            case 14:
                return 100.0f;
            case 15:
                return 100.0f;
            case 16:
                return 100.0f;
            case 17:
                return 100.0f;
            case 18:
                return 300.0f;
            case 19:
                return 70000.0f;
            case 20:
                return 300.0f;
            case 21:
                return 100.0f;
            case 22:
                return 26000.0f;
            case 23:
                return 100.0f;
            case 24:
                return 300.0f;
            default:
                return 100.0f;
        }
    }

    @Override // app.sensor.PidRange
    public final String getUnit() {
        // Ids 0 to 27 each have a case, and several share a unit, such as kPa for ids 2, 3, 12, 13
        // and 20; any other id reports "%".
        switch (this.$id) {
            case 0:
                return "%";
            case 1:
                return "℃";
            case 2:
                return "kPa";
            case 3:
                return "kPa";
            case 4:
                return "rpm";
            case 5:
                return "km/h";
            case 6:
                return "deg";
            case 7:
                return "℃";
            case 8:
                return "g/s";
            case 9:
                return "%";
            case 10:
                return "s";
            case 11:
                return "km";
            case 12:
                return "kPa";
            case 13:
                return "kPa";
            case 14:
                return "%";
            case 15:
                return "%";
            case 16:
                return "%";
            case 17:
                return "%";
            case 18:
                return "count";
            case 19:
                return "km";
            case 20:
                return "kPa";
            case 21:
                return "V";
            case 22:
                return "%";
            case 23:
                return "%";
            case 24:
                return "℃";
            case 25:
                return "%";
            case 26:
                return "%";
            case 27:
                return "%";
            default:
                return "%";
        }
    }
}
