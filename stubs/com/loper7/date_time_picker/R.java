// Stand-in for the resources of the loper7 DateTimePicker library (not served): the one drawable the tree reads,
// kept in the app's res (res/drawable/shape_bg_round_white_5.xml).
package com.loper7.date_time_picker;

public final class R {
    public static final class drawable {
        public static final int shape_bg_round_white_5 = com.belrelix.welderen.df51.R.drawable.shape_bg_round_white_5;
    }
}
