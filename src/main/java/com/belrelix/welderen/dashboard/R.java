package com.belrelix.welderen.dashboard;

public final class R {

    private R() {}

    public static final class id {

        private id() {}

        public static int dashboard = 2131362292;

        public static int del = 2131362308;

        public static int desc = 2131362313;

        public static int edit = 2131362401;

        public static int empty = 2131362422;

        public static int indicator = 2131362799;

        public static int lback = 2131363171;

        public static int left = 2131363172;

        public static int mirror = 2131363541;

        public static int right = 2131363903;

        public static int rv = 2131364067;

        public static int title = 2131364421;

        public static int tv = 2131364485;

        public static int vp = 2131365395;

        public static int wv = 2131365424;
    }

    public static final class dimen {

        private dimen() {}

        public static int dp_20 = 2131165576;
    }

    public static final class layout {

        private layout() {}

        public static int dialog_dashboard_select = 2131558801;

        public static int item_dash_board = 2131558964;

        public static int item_dash_board_data = 2131558965;

        public static int item_dash_board_data_list = 2131558966;

        public static int item_dash_board_indicator = 2131558967;

        public static int item_dash_board_style = 2131558968;

        public static int item_dash_board_style_list = 2131558969;

        public static int layout_dash_board = 2131559147;

        public static int layout_dash_board_item = 2131559148;
    }

    public static final class raw {

        private raw() {}

        public static int indicator = 2131951628;

        public static int inner_frame00 = 2131951629;

        public static int inner_frame01 = 2131951630;

        public static int inner_frame02 = 2131951631;

        public static int inner_frame03 = 2131951632;

        public static int inner_frame04 = 2131951633;

        public static int inner_frame05 = 2131951634;

        public static int inner_frame06 = 2131951635;

        public static int inner_frame07 = 2131951636;

        public static int inner_frame08 = 2131951637;

        public static int inner_frame09 = 2131951638;

        public static int inner_frame10 = 2131951639;

        public static int inner_frame11 = 2131951640;

        public static int inner_frame12 = 2131951641;

        public static int inner_frame13 = 2131951642;

        public static int inner_frame14 = 2131951643;

        public static int inner_frame15 = 2131951644;

        public static int inner_frame16 = 2131951645;

        public static int inner_frame17 = 2131951646;

        public static int inner_frame18 = 2131951647;

        public static int inner_frame19 = 2131951648;

        public static int inner_frame20 = 2131951649;

        public static int inner_frame21 = 2131951650;

        public static int inner_frame22 = 2131951651;

        public static int inner_frame23 = 2131951652;

        public static int inner_frame24 = 2131951653;

        public static int inner_frame25 = 2131951654;

        public static int inner_frame26 = 2131951655;

        public static int inner_frame27 = 2131951656;

        public static int inner_frame28 = 2131951657;

        public static int inner_frame29 = 2131951658;

        public static int inner_frame30 = 2131951659;

        public static int inner_frame31 = 2131951660;

        public static int inner_frame32 = 2131951661;

        public static int inner_frame33 = 2131951662;

        public static int inner_frame34 = 2131951663;

        public static int inner_frame35 = 2131951664;

        public static int inner_frame36 = 2131951665;

        public static int inner_frame37 = 2131951666;

        public static int inner_frame38 = 2131951667;

        public static int inner_frame39 = 2131951668;

        public static int inner_frame40 = 2131951669;

        public static int inner_frame41 = 2131951670;

        public static int inner_frame42 = 2131951671;

        public static int inner_frame43 = 2131951672;

        public static int inner_frame44 = 2131951673;

        public static int inner_frame45 = 2131951674;

        public static int inner_frame46 = 2131951675;

        public static int inner_frame47 = 2131951676;

        public static int inner_frame48 = 2131951677;

        public static int inner_frame49 = 2131951678;

        public static int inner_frame50 = 2131951679;

        public static int inner_frame51 = 2131951680;

        public static int inner_frame52 = 2131951681;

        public static int inner_frame53 = 2131951682;

        public static int inner_frame54 = 2131951683;

        public static int inner_frame55 = 2131951684;

        public static int inner_frame56 = 2131951685;

        public static int inner_frame57 = 2131951686;

        public static int inner_frame58 = 2131951687;

        public static int inner_frame59 = 2131951688;

        public static int load_00 = 2131951690;

        public static int load_01 = 2131951691;

        public static int load_02 = 2131951692;

        public static int load_03 = 2131951693;

        public static int load_04 = 2131951694;

        public static int load_05 = 2131951695;

        public static int load_06 = 2131951696;

        public static int load_07 = 2131951697;

        public static int load_08 = 2131951698;

        public static int load_09 = 2131951699;

        public static int load_10 = 2131951700;

        public static int load_11 = 2131951701;

        public static int load_12 = 2131951702;

        public static int load_13 = 2131951703;

        public static int load_14 = 2131951704;

        public static int load_15 = 2131951705;

        public static int load_16 = 2131951706;

        public static int load_17 = 2131951707;

        public static int load_18 = 2131951708;

        public static int load_19 = 2131951709;

        public static int load_20 = 2131951710;

        public static int load_21 = 2131951711;

        public static int load_22 = 2131951712;

        public static int load_23 = 2131951713;

        public static int load_24 = 2131951714;

        public static int load_25 = 2131951715;

        public static int load_26 = 2131951716;

        public static int load_27 = 2131951717;

        public static int outer_frame_00 = 2131951722;

        public static int outer_frame_01 = 2131951723;

        public static int outer_frame_02 = 2131951724;

        public static int outer_frame_03 = 2131951725;

        public static int outer_frame_04 = 2131951726;

        public static int outer_frame_05 = 2131951727;

        public static int outer_frame_06 = 2131951728;

        public static int outer_frame_07 = 2131951729;

        public static int outer_frame_08 = 2131951730;

        public static int outer_frame_09 = 2131951731;

        public static int outer_frame_10 = 2131951732;

        public static int outer_frame_11 = 2131951733;

        public static int outer_frame_12 = 2131951734;

        public static int outer_frame_13 = 2131951735;

        public static int outer_frame_14 = 2131951736;

        public static int outer_frame_15 = 2131951737;

        public static int outer_frame_16 = 2131951738;

        public static int outer_frame_17 = 2131951739;

        public static int outer_frame_18 = 2131951740;

        public static int outer_frame_19 = 2131951741;

        public static int outer_frame_20 = 2131951742;

        public static int outer_frame_21 = 2131951743;

        public static int outer_frame_22 = 2131951744;

        public static int outer_frame_23 = 2131951745;

        public static int outer_frame_24 = 2131951746;

        public static int outer_frame_25 = 2131951747;

        public static int outer_frame_26 = 2131951748;

        public static int outer_frame_27 = 2131951749;

        public static int outer_frame_28 = 2131951750;

        public static int outer_frame_29 = 2131951751;

        public static int outer_frame_30 = 2131951752;

        public static int outer_frame_31 = 2131951753;

        public static int outer_frame_32 = 2131951754;

        public static int outer_frame_33 = 2131951755;

        public static int outer_frame_34 = 2131951756;

        public static int outer_frame_35 = 2131951757;

        public static int outer_frame_36 = 2131951758;

        public static int outer_frame_37 = 2131951759;

        public static int outer_frame_38 = 2131951760;

        public static int outer_frame_39 = 2131951761;

        public static int outer_frame_40 = 2131951762;

        public static int outer_frame_41 = 2131951763;

        public static int outer_frame_42 = 2131951764;

        public static int outer_frame_43 = 2131951765;

        public static int outer_frame_44 = 2131951766;

        public static int outer_frame_45 = 2131951767;

        public static int outer_frame_46 = 2131951768;

        public static int outer_frame_47 = 2131951769;

        public static int outer_frame_48 = 2131951770;

        public static int outer_frame_49 = 2131951771;

        public static int outer_frame_50 = 2131951772;

        public static int outer_frame_51 = 2131951773;

        public static int outer_frame_52 = 2131951774;

        public static int outer_frame_53 = 2131951775;

        public static int outer_frame_54 = 2131951776;

        public static int outer_frame_55 = 2131951777;

        public static int outer_frame_56 = 2131951778;

        public static int outer_frame_57 = 2131951779;

        public static int outer_frame_58 = 2131951780;

        public static int outer_frame_59 = 2131951781;

        public static int outer_frame_60 = 2131951782;

        public static int outer_frame_61 = 2131951783;

        public static int outer_frame_62 = 2131951784;

        public static int outer_frame_63 = 2131951785;

        public static int outer_frame_64 = 2131951786;

        public static int outer_frame_65 = 2131951787;

        public static int outer_frame_66 = 2131951788;

        public static int outer_frame_67 = 2131951789;

        public static int outer_frame_68 = 2131951790;

        public static int outer_frame_69 = 2131951791;

        public static int outer_frame_70 = 2131951792;

        public static int outer_frame_71 = 2131951793;

        public static int outer_frame_72 = 2131951794;

        public static int outer_frame_73 = 2131951795;

        public static int outer_frame_74 = 2131951796;

        public static int outer_frame_75 = 2131951797;

        public static int outer_light = 2131951798;
    }
}
