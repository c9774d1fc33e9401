package com.bramerel.picker;

public final class R {
    private R() {
    }

    public static final class color {
        public static int photo_black = 2131100847;
        public static int photo_white = 2131100848;

        private color() {
        }
    }

    public static final class drawable {
        public static int photo_btn_shape = 2131232839;
        public static int photo_gallery_back = 2131232840;
        public static int photo_pause = 2131232841;
        public static int photo_play = 2131232842;
        public static int photo_rotate_right_bg = 2131232843;
        public static int pohto_ic_back = 2131232914;

        private drawable() {
        }
    }

    public static final class layout {
        public static int activity_image_preview = 2131558466;
        public static int activity_photo_clip = 2131558473;
        public static int activity_video_preview = 2131558491;
        public static int item_image_preview_layout = 2131559002;

        private layout() {
        }
    }

    public static final class string {
        public static int photo_next_step = 2132024316;
        public static int photo_video_size_tip = 2132024317;

        private string() {
        }
    }

    public static final class style {
        public static int TransparentActivityTheme = 2132083761;

        private style() {
        }
    }

    public static final class xml {
        public static int photo_file_paths = 2132213771;

        private xml() {
        }
    }

    public static final class id {
        public static int bt_photo_cancle = 2131362017;
        public static int bt_photo_ok = 2131362018;
        public static int clip_title = 2131362215;
        public static int id_clipImageLayout = 2131362745;
        public static int iv_back = 2131362868;
        public static int preview_image = 2131363807;
        public static int root_layout = 2131364052;
        public static int rotate_menu = 2131364054;
        public static int tv_sel = 2131365061;
        public static int vp_page = 2131365397;
        public static int player_start = 2131363789;
        public static int player_top = 2131363790;
        public static int player_top_back = 2131363791;
        public static int video_view = 2131365341;

        private id() {
        }
    }
}
