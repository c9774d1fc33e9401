package com.evtavo.baseres;

public final class R {
    public static final class layout {
        public static int baseres_item_monitor_test = 2131558528;
        public static int baseres_item_o2_pid_son = 2131558529;
        public static int baseres_item_vehicle_information = 2131558530;
        public static int baseres_sonitem_h_vehicle_information = 2131558532;
        public static int baseres_sonitem_v_vehicle_information = 2131558533;
        public static int item_pid = 2131559046;
        public static int item_pid_son = 2131559047;
        public static int layout_empty = 2131559171;
        public static int layout_error = 2131559173;
        public static int layout_info_global = 2131559189;
        public static int layout_loading = 2131559193;
        public static int layout_pid_empty = 2131559229;
        public static int layout_pid_fail = 2131559230;
        public static int layout_pid_loading = 2131559231;
        public static int utils_toast_view = 2131559526;
        private layout() {
        }
    }

    public static final class drawable {
        public static int tfile_report_top_bg = 2131233563;
        public static int tfile_report_top_pic = 2131233564;
        public static int tfile_shape_fault_bg = 2131233565;
        public static int tfile_shape_first_press = 2131233566;
        public static int tfile_shape_last_press = 2131233567;
        public static int tfile_think_report_item_border_bg = 2131233568;
        public static int tfile_evtavo_logo = 2131233569;
        public static int truck = 2131233651;
        public static int truck_black = 2131233652;
        public static int van = 2131233682;
        public static int van_black = 2131233683;
        public static int vehicle_vin_auto_bg = 2131233684;
        public static int x = 2131233718;
        private drawable() {
        }
    }

    public static final class raw {
        public static int car = 2131951618;
        public static int lottie_loading = 2131951718;
        public static int minivan = 2131951719;
        public static int motorcycle = 2131951720;
        public static int speed_indicator = 2131951804;
        public static int speed_indicator2 = 2131951805;
        public static int speed_inframe = 2131951806;
        public static int speed_outframe = 2131951807;
        public static int station_wagon = 2131951808;
        public static int suv = 2131951809;
        public static int truck = 2131951812;
        public static int van = 2131951813;
        private raw() {
        }
    }

    public static final class ResourceIds {
        public static int action = 2131361873;
        public static int action_bottom = 2131361886;
        public static int btn_retry = 2131362069;
        public static int close = 2131362218;
        public static int ds_listener_id = 2131362384;
        public static int ds_pid_id = 2131362385;
        public static int dscfg_bean_id = 2131362386;
        public static int dscfg_listener_id = 2131362387;
        public static int empty_alert = 2131362423;
        public static int expand = 2131362566;
        public static int fail_msg = 2131362580;
        public static int fail_title = 2131362581;
        public static int footer = 2131362634;
        public static int icon = 2131362733;
        public static int icon_null = 2131362739;
        public static int id_t = 2131362747;
        public static int imperial = 2131362792;
        public static int imperial_listener_id = 2131362793;
        public static int info_global = 2131362806;
        public static int ll_root = 2131363398;
        public static int load_anim = 2131363461;
        public static int max_value_t = 2131363516;
        public static int min_value_t = 2131363538;
        public static int noun = 2131363681;
        public static int now_go = 2131363683;
        public static int parent_ll = 2131363743;
        public static int pid_empty = 2131363783;
        public static int pid_fail = 2131363784;
        public static int pid_loading = 2131363785;
        public static int range_ll = 2131363848;
        public static int rl = 2131363917;
        public static int rvSon = 2131364078;
        public static int sonRv = 2131364245;
        public static int state_img = 2131364304;
        public static int title_t = 2131364445;
        public static int tv1 = 2131364487;
        public static int tv2 = 2131364488;
        public static int tv3 = 2131364489;
        public static int tv4 = 2131364490;
        public static int tv5 = 2131364491;
        public static int tv_error = 2131364717;
        public static int tv_title = 2131365182;
        public static int tv_unit = 2131365218;
        public static int tv_val = 2131365239;
        public static int utvBottomIconView = 2131365291;
        public static int utvLeftIconView = 2131365292;
        public static int utvRightIconView = 2131365293;
        public static int utvTopIconView = 2131365294;
        public static int v_bottom_line = 2131365297;
        public static int v_center_line = 2131365300;
        public static int value_t = 2131365324;
        private ResourceIds() {
        }
    }

    public static final class string {
        public static int ABARTH = 2132017152;

        public static int ACURA = 2132017153;

        public static int ALTO = 2132017154;

        public static int ANKAI = 2132017155;

        public static int ASTONMARTIN = 2132017156;

        public static int ASTONMARTIN_SF = 2132017157;

        public static int AUDI = 2132017158;

        public static int AUDI_SF = 2132017159;

        public static int AUSTFORD = 2132017160;

        public static int AUSTHOLDEN = 2132017161;

        public static int AUTOSEARCH = 2132017162;

        public static int AUTOSEARCH_SF = 2132017163;

        public static int BAIC = 2132017164;

        public static int BAICHS = 2132017165;

        public static int BAICSEN = 2132017166;

        public static int BAICWW = 2132017167;

        public static int BAICXIN = 2132017168;

        public static int BAIC_SF = 2132017169;

        public static int BEIBEN = 2132017170;

        public static int BEILV = 2132017171;

        public static int BEIQIZY = 2132017172;

        public static int BEIQI_TY = 2132017173;

        public static int BENTLEY = 2132017174;

        public static int BENZ = 2132017175;

        public static int BENZ_SF = 2132017176;

        public static int BISUTY = 2132017177;

        public static int BISUZY = 2132017178;

        public static int BJXD = 2132017179;

        public static int BMW = 2132017180;

        public static int BMW_SF = 2132017181;

        public static int BORGWARD = 2132017182;

        public static int BQWW = 2132017183;

        public static int BQZZ = 2132017184;

        public static int BUGATTI = 2132017185;

        public static int BUICK = 2132017186;

        public static int BXFIAT = 2132017187;

        public static int BXGM = 2132017188;

        public static int CADILLAC = 2132017189;

        public static int CALM = 2132017190;

        public static int CAMC = 2132017191;

        public static int CHANGAN = 2132017192;

        public static int CHANGANFORD = 2132017193;

        public static int CHANGAN_SF = 2132017194;

        public static int CHANGCHENG = 2132017195;

        public static int CHANGCHENGNRJZY = 2132017196;

        public static int CHANGCHENGZY = 2132017197;

        public static int CHANGCHENG_SF = 2132017198;

        public static int CHANGFENG = 2132017199;

        public static int CHANGHE = 2132017200;

        public static int CHANGHE_SF = 2132017201;

        public static int CHAOCHAIZY = 2132017202;

        public static int CHBUICK = 2132017203;

        public static int CHCADILLAC = 2132017204;

        public static int CHCHEVROLET = 2132017205;

        public static int CHDAIHATSU = 2132017206;

        public static int CHDAIHATSUTY = 2132017207;

        public static int CHEVROLET = 2132017208;

        public static int CHRYSLER = 2132017210;

        public static int CHRYSLER_SF = 2132017211;

        public static int CHSUZUKI = 2132017212;

        public static int CHTCZY = 2132017213;

        public static int CHUANQI = 2132017214;

        public static int CHUANQIZY = 2132017215;

        public static int CHZY = 2132017216;

        public static int CITROEN = 2132017217;

        public static int CITROEN_SF = 2132017218;

        public static int CMC = 2132017219;

        public static int COWINZY = 2132017220;

        public static int COWIN_TY = 2132017221;

        public static int CQISUZU = 2132017226;

        public static int CTRUCKZY = 2132017227;

        public static int CUMMINS = 2132017228;

        public static int DACHAI = 2132017229;

        public static int DACIA = 2132017230;

        public static int DAEWOO = 2132017231;

        public static int DAEWOO_SF = 2132017232;

        public static int DAF = 2132017233;

        public static int DAIHATSU = 2132017234;

        public static int DAIHATSU_SF = 2132017235;

        public static int DELPHI = 2132017237;

        public static int DEMO = 2132017238;

        public static int DEMO_SF = 2132017239;

        public static int DENSO_DIESEL = 2132017240;

        public static int DFAC = 2132017241;

        public static int DFACZY = 2132017242;

        public static int DFACZYJS = 2132017243;

        public static int DFBF = 2132017244;

        public static int DFCITROENZY = 2132017245;

        public static int DFECU = 2132017246;

        public static int DFFG = 2132017247;

        public static int DFFX = 2132017248;

        public static int DFFXZY = 2132017249;

        public static int DFHONDA = 2132017250;

        public static int DFL = 2132017251;

        public static int DFLEZY = 2132017252;

        public static int DFLIUZHOU = 2132017253;

        public static int DFLZY = 2132017254;

        public static int DFNISSAN = 2132017255;

        public static int DFPEUGEOT = 2132017256;

        public static int DFXK = 2132017257;

        public static int DFXK_SF = 2132017258;

        public static int DFXNYZY = 2132017259;

        public static int DIESEL = 2132017260;

        public static int DODGE = 2132017261;

        public static int DONGFENGFS = 2132017262;

        public static int DONGNAN = 2132017263;

        public static int DR = 2132017264;

        public static int DS_CHANGCHENG = 2132017265;

        public static int DS_CHRYSLER = 2132017266;

        public static int DS_CITROEN = 2132017267;

        public static int DS_FIAT = 2132017268;

        public static int DS_GM = 2132017269;

        public static int DS_HTJT = 2132017270;

        public static int DS_JACTY = 2132017271;

        public static int DS_MAXUS = 2132017272;

        public static int DS_MAZDA = 2132017273;

        public static int DS_MITSUBISHI = 2132017274;

        public static int DS_NISSAN = 2132017275;

        public static int DS_NJYWKTY = 2132017276;

        public static int DS_OPEL = 2132017277;

        public static int DS_PEUGEOT = 2132017278;

        public static int DS_SAICMG = 2132017279;

        public static int DS_SAICROEWE = 2132017280;

        public static int DS_SPRINTER = 2132017281;

        public static int DS_TOYOTA = 2132017282;

        public static int DS_USAFORD = 2132017283;

        public static int DS_VOLVO = 2132017284;

        public static int DS_VW = 2132017285;

        public static int DS_ZZNISSAN = 2132017286;

        public static int ECUAID = 2132017290;

        public static int ECUAID_SF = 2132017291;

        public static int EOBD2 = 2132017293;

        public static int EOBD2_SF = 2132017294;

        public static int EOBDEVI = 2132017295;

        public static int EUROFORD = 2132017297;

        public static int EV_ACURA = 2132017298;

        public static int EV_AUDI = 2132017299;

        public static int EV_BAIC = 2132017300;

        public static int EV_BAICSEN = 2132017301;

        public static int EV_BAICWW = 2132017302;

        public static int EV_BAICXIN = 2132017303;

        public static int EV_BENTLEY = 2132017304;

        public static int EV_BENZ = 2132017305;

        public static int EV_BJXD = 2132017306;

        public static int EV_BMW = 2132017307;

        public static int EV_BUGATTI = 2132017308;

        public static int EV_BUICK = 2132017309;

        public static int EV_CADILLAC = 2132017310;

        public static int EV_CHANGAN = 2132017311;

        public static int EV_CHANGANFORD = 2132017312;

        public static int EV_CHANGCHENGZY = 2132017313;

        public static int EV_CHBUICK = 2132017314;

        public static int EV_CHCADILLAC = 2132017315;

        public static int EV_CHCHEVROLET = 2132017316;

        public static int EV_CHDAIHATSU = 2132017317;

        public static int EV_CHEVROLET = 2132017318;

        public static int EV_CHRYSLER = 2132017319;

        public static int EV_CHUANQIZY = 2132017320;

        public static int EV_CHZY = 2132017321;

        public static int EV_CITROEN = 2132017322;

        public static int EV_DACIA = 2132017323;

        public static int EV_DFBF = 2132017324;

        public static int EV_DFCITROENZY = 2132017325;

        public static int EV_DFHONDA = 2132017326;

        public static int EV_DFNISSAN = 2132017327;

        public static int EV_DFPEUGEOT = 2132017328;

        public static int EV_DODGE = 2132017329;

        public static int EV_DONGNAN = 2132017330;

        public static int EV_EUROFORD = 2132017331;

        public static int EV_FLYER = 2132017332;

        public static int EV_FUKANG = 2132017333;

        public static int EV_FUTIAN = 2132017334;

        public static int EV_GM = 2132017335;

        public static int EV_GMSA = 2132017336;

        public static int EV_GQMITSUBISHI = 2132017337;

        public static int EV_GZHONDA = 2132017338;

        public static int EV_HANTENGZY = 2132017339;

        public static int EV_HCBMW = 2132017340;

        public static int EV_HMAZDA = 2132017341;

        public static int EV_HMAZDA_ZY = 2132017342;

        public static int EV_HONDA = 2132017343;

        public static int EV_HUACHENZY = 2132017344;

        public static int EV_HYUNDAI = 2132017345;

        public static int EV_INFINITI = 2132017346;

        public static int EV_JAC = 2132017347;

        public static int EV_JEEP = 2132017348;

        public static int EV_JETOUR = 2132017349;

        public static int EV_JILIZY = 2132017350;

        public static int EV_JMEV = 2132017351;

        public static int EV_KARRY = 2132017352;

        public static int EV_KIA = 2132017353;

        public static int EV_LAMBORGHINI = 2132017354;

        public static int EV_LEXUS = 2132017355;

        public static int EV_LIEBAOZY = 2132017356;

        public static int EV_LIFAN = 2132017357;

        public static int EV_LINCOLN = 2132017358;

        public static int EV_LIUWEI_TY = 2132017359;

        public static int EV_LIUWEI_TY_PAKISTAN = 2132017360;

        public static int EV_LUFENG = 2132017361;

        public static int EV_LYNKCO = 2132017362;

        public static int EV_MAXUS = 2132017363;

        public static int EV_MAYBACH = 2132017364;

        public static int EV_MINI = 2132017365;

        public static int EV_MITSUBISHI = 2132017366;

        public static int EV_NISSAN = 2132017367;

        public static int EV_NISSANGTR = 2132017368;

        public static int EV_OPEL = 2132017369;

        public static int EV_PEUGEOT = 2132017370;

        public static int EV_PORSCHE = 2132017371;

        public static int EV_QIRUIXNYZY = 2132017372;

        public static int EV_RENAULT = 2132017373;

        public static int EV_RENAULTSAMSUNG = 2132017374;

        public static int EV_ROLLSROYCE = 2132017375;

        public static int EV_SAICMG = 2132017376;

        public static int EV_SAICROEWE = 2132017377;

        public static int EV_SGM = 2132017378;

        public static int EV_SPRINTER = 2132017379;

        public static int EV_TJTOYOTA = 2132017380;

        public static int EV_TJYQZY = 2132017381;

        public static int EV_TOYOTA = 2132017382;

        public static int EV_TRUMPCHI = 2132017383;

        public static int EV_USAFORD = 2132017384;

        public static int EV_VAUXHALL = 2132017385;

        public static int EV_VENUCIA = 2132017386;

        public static int EV_VOLVO = 2132017387;

        public static int EV_VW = 2132017388;

        public static int EV_WM = 2132017389;

        public static int EV_YUEDA = 2132017390;

        public static int EV_YUEJINZY = 2132017391;

        public static int EV_ZHIDOU = 2132017392;

        public static int EV_ZHONGTAI = 2132017393;

        public static int EXEED = 2132017394;

        public static int FAWJIEFANG = 2132017396;

        public static int FERRARI = 2132017397;

        public static int FERRARI_SF = 2132017398;

        public static int FIAT = 2132017399;

        public static int FIAT_SF = 2132017400;

        public static int FLYER = 2132017402;

        public static int FLYER_SF = 2132017403;

        public static int FOTONAUMAN = 2132017404;

        public static int FUDI = 2132017406;

        public static int FUDIZY = 2132017407;

        public static int FUKANG = 2132017408;

        public static int FUQI = 2132017409;

        public static int FUTIAN = 2132017410;

        public static int FUTIAN_SF = 2132017411;

        public static int GAZ = 2132017414;

        public static int GM = 2132017415;

        public static int GMSA = 2132017416;

        public static int GM_SF = 2132017417;

        public static int GQMITSUBISHI = 2132017418;

        public static int GUANGQIHINO = 2132017419;

        public static int GWMDTEST = 2132017420;

        public static int GWMPTEST = 2132017421;

        public static int GZHONDA = 2132017422;

        public static int HAFEI = 2132017425;

        public static int HAFEI_SF = 2132017426;

        public static int HANGTIANMIT_TY = 2132017427;

        public static int HANTENG = 2132017428;

        public static int HANTENGZY = 2132017429;

        public static int HAOJUEZY = 2132017430;

        public static int HAOQING = 2132017431;

        public static int HBQC = 2132017432;

        public static int HCBMW = 2132017433;

        public static int HCXY = 2132017434;

        public static int HD_ABS = 2132017435;

        public static int HD_ALLISON = 2132017436;

        public static int HD_ASHOK_LEYLAND = 2132017437;

        public static int HD_ASTRA = 2132017438;

        public static int HD_AUTOCAR = 2132017439;

        public static int HD_BENDIX_ABS = 2132017440;

        public static int HD_BENZ = 2132017441;

        public static int HD_BLUEBIRD = 2132017442;

        public static int HD_BONLUCK = 2132017443;

        public static int HD_BOSCH = 2132017444;

        public static int HD_BREMACH = 2132017445;

        public static int HD_BYD = 2132017446;

        public static int HD_CAPACITY = 2132017447;

        public static int HD_CATERPILLAR = 2132017448;

        public static int HD_CHANGAN = 2132017449;

        public static int HD_CHANGCHAI = 2132017450;

        public static int HD_CHAOCHAI = 2132017451;

        public static int HD_COBUS = 2132017452;

        public static int HD_CREDO = 2132017453;

        public static int HD_CTRUCKTY = 2132017454;

        public static int HD_DAYUN = 2132017455;

        public static int HD_DETROIT = 2132017456;

        public static int HD_DFAC = 2132017457;

        public static int HD_DFLXCZY = 2132017458;

        public static int HD_DFLZ = 2132017459;

        public static int HD_DFLZSYZY = 2132017460;

        public static int HD_DOOSAN = 2132017461;

        public static int HD_EATON = 2132017462;

        public static int HD_ECTEK = 2132017463;

        public static int HD_ECU = 2132017464;

        public static int HD_ECU_BD = 2132017465;

        public static int HD_ERF = 2132017466;

        public static int HD_FAWHONGTAZY = 2132017467;

        public static int HD_FREIGHTLINER = 2132017468;

        public static int HD_FUSO = 2132017469;

        public static int HD_GEELYZY = 2132017470;

        public static int HD_GOLDENDRAGON = 2132017471;

        public static int HD_HALDEX_ABS = 2132017472;

        public static int HD_HIGER = 2132017473;

        public static int HD_HINO = 2132017474;

        public static int HD_HYUNDAI = 2132017475;

        public static int HD_INTERNATIONAL = 2132017476;

        public static int HD_IRISBUS = 2132017477;

        public static int HD_IRIZAR = 2132017478;

        public static int HD_ISUZU = 2132017479;

        public static int HD_IVECO = 2132017480;

        public static int HD_JAC_HEAVY = 2132017481;

        public static int HD_JAC_LIGHT = 2132017482;

        public static int HD_JAC_MEDIUM = 2132017483;

        public static int HD_JINBEIQK = 2132017484;

        public static int HD_JMC = 2132017485;

        public static int HD_JOHNDEERE = 2132017486;

        public static int HD_KAMAZ = 2132017487;

        public static int HD_KARRY = 2132017488;

        public static int HD_KARRYTRUCK = 2132017489;

        public static int HD_KENWORTH = 2132017490;

        public static int HD_KINGLONG = 2132017491;

        public static int HD_LAIDONG = 2132017492;

        public static int HD_MACHINERY = 2132017493;

        public static int HD_MAN = 2132017494;

        public static int HD_MAXXFORCE = 2132017495;

        public static int HD_MAZ = 2132017496;

        public static int HD_NEOPLAN = 2132017497;

        public static int HD_OBD = 2132017498;

        public static int HD_PACCAR = 2132017499;

        public static int HD_PETERBILT = 2132017500;

        public static int HD_QUANCHAITY = 2132017501;

        public static int HD_RENAULT = 2132017502;

        public static int HD_SCR = 2132017503;

        public static int HD_SETRA = 2132017504;

        public static int HD_SIDA = 2132017505;

        public static int HD_SITCAR = 2132017506;

        public static int HD_STERLING = 2132017507;

        public static int HD_SUNLONG = 2132017508;

        public static int HD_SUNWIN = 2132017509;

        public static int HD_TATA = 2132017510;

        public static int HD_THOMASBUILT = 2132017511;

        public static int HD_VOLVO = 2132017512;

        public static int HD_VW = 2132017513;

        public static int HD_WABCO_ABS = 2132017514;

        public static int HD_WAW = 2132017515;

        public static int HD_WESTERN_STAR = 2132017516;

        public static int HD_WUZHOULONG = 2132017517;

        public static int HD_XICHAI = 2132017518;

        public static int HD_XINCHAI = 2132017519;

        public static int HD_XINFENG = 2132017520;

        public static int HD_YANGCHAI = 2132017521;

        public static int HD_YQSH = 2132017522;

        public static int HD_YUFENG = 2132017523;

        public static int HD_ZHONGTONG = 2132017524;

        public static int HIGER = 2132017525;

        public static int HIGER_TY = 2132017526;

        public static int HM = 2132017527;

        public static int HMAZDA = 2132017528;

        public static int HMAZDA_SF = 2132017529;

        public static int HMAZDA_ZY = 2132017530;

        public static int HONDA = 2132017531;

        public static int HONDA_SF = 2132017532;

        public static int HONGYAN = 2132017533;

        public static int HTJT = 2132017534;

        public static int HUACHEN = 2132017535;

        public static int HUACHENZY = 2132017536;

        public static int HUACHEN_SF = 2132017537;

        public static int HUANGHAI = 2132017538;

        public static int HUAYANG = 2132017539;
    }
}
