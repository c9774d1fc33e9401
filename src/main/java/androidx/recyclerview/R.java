package androidx.recyclerview;

public final class R {

    public static final class attr {
        public static int fastScrollEnabled = 2130969385;
        public static int fastScrollHorizontalThumbDrawable = 2130969386;
        public static int fastScrollHorizontalTrackDrawable = 2130969387;
        public static int fastScrollVerticalThumbDrawable = 2130969388;
        public static int fastScrollVerticalTrackDrawable = 2130969389;
        public static int layoutManager = 2130969601;
        public static int recyclerViewStyle = 2130970169;
        public static int reverseLayout = 2130970188;
        public static int spanCount = 2130970410;
        public static int stackFromEnd = 2130970489;

        private attr() {
        }
    }

    public static final class dimen {
        public static int fastscroll_default_thickness = 2131165885;
        public static int fastscroll_margin = 2131165886;
        public static int fastscroll_minimum_range = 2131165887;
        public static int item_touch_helper_max_drag_scroll_per_frame = 2131165897;
        public static int item_touch_helper_swipe_escape_max_velocity = 2131165898;
        public static int item_touch_helper_swipe_escape_velocity = 2131165899;

        private dimen() {
        }
    }

    private R() {
    }

    public static final class id {
        public static int item_touch_helper_previous_elevation = 2131362826;

        private id() {
        }
    }

    public static final class styleable {
        public static int[] RecyclerView;
        public static int RecyclerView_android_orientation = 0;
        public static int RecyclerView_android_clipToPadding = 1;
        public static int RecyclerView_android_descendantFocusability = 2;
        public static int RecyclerView_fastScrollEnabled = 3;
        public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        public static int RecyclerView_layoutManager = 8;
        public static int RecyclerView_reverseLayout = 9;
        public static int RecyclerView_spanCount = 10;
        public static int RecyclerView_stackFromEnd = 11;

        static {
            int[] iArr = {16842948, 16842987, 16842993, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969601, 2130970188, 2130970410, 2130970489};
            RecyclerView = iArr;
        }

        private styleable() {
        }
    }
}
