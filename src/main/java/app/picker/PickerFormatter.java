/*
 * Turns a picker number into text by delegating to one of three formatting functions, chosen by an
 * id fixed at construction.
 */
package app.picker;

import com.loper7.date_time_picker.DateTimeConfig;
import com.loper7.date_time_picker.number_picker.NumberPicker;

public final class PickerFormatter implements NumberPicker.Formatter {
    public final int $id;

    public PickerFormatter(int i) {
        this.$id = i;
    }

    @Override // com.loper7.date_time_picker.number_picker.NumberPicker.Formatter
    public final String format(int i) {
        // Id 0 uses a, id 1 uses c, and any other id, including negative ones, uses b.
        switch (this.$id) {
            case 0:
                return DateTimeConfig.a(i);
            case 1:
                return DateTimeConfig.c(i);
            default:
                return DateTimeConfig.b(i);
        }
    }
}
