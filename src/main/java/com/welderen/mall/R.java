package com.welderen.mall;

public final class R {
  private R() {}

  public static final class drawable {
    public static int ic_history_arrow_down = 2131231904;

    public static int ic_mall_brands = 2131232017;

    public static int ic_mall_classfity_more = 2131232018;

    public static int ic_mall_fca = 2131232019;

    public static int ic_mall_fca_renault = 2131232020;

    public static int ic_pay_with_points = 2131232209;

    public static int ic_price_choose_down = 2131232215;

    public static int ic_price_choose_up = 2131232216;

    public static int ic_price_normal_down = 2131232217;

    public static int ic_price_normal_up = 2131232218;

    public static int ic_search_add = 2131232287;

    public static int ic_search_clear = 2131232289;

    public static int level_price_dowm = 2131232543;

    public static int level_price_up = 2131232544;

    public static int shap_bg_brands = 2131233179;

    public static int shape_bg_mall_login = 2131233200;

    public static int shape_flash_sale = 2131233314;

    public static int shape_history_tag_bg = 2131233326;

    private drawable() {}
  }

  public static final class id {
    public static int appbar = 2131361935;

    public static int banner = 2131361958;

    public static int card_item = 2131362125;

    public static int et_search = 2131362487;

    public static int et_search_info = 2131362488;

    public static int fl_banner = 2131362613;

    public static int fl_content = 2131362616;

    public static int fl_right = 2131362623;

    public static int flow_layout = 2131362631;

    public static int free_time = 2131362639;

    public static int ic_warm = 2131362732;

    public static int icon_name = 2131362738;

    public static int indicator = 2131362799;

    public static int iv1 = 2131362836;

    public static int iv2 = 2131362838;

    public static int iv3 = 2131362839;

    public static int iv_add = 2131362858;

    public static int iv_back = 2131362868;

    public static int iv_brand = 2131362884;

    public static int iv_brand_right = 2131362885;

    public static int iv_clean = 2131362894;

    public static int iv_close = 2131362896;

    public static int iv_del = 2131362912;

    public static int iv_device = 2131362916;

    public static int iv_device_icon = 2131362917;

    public static int iv_expand = 2131362946;

    public static int iv_free = 2131362953;

    public static int iv_hot = 2131362974;

    public static int iv_icon = 2131362975;

    public static int iv_img = 2131362984;

    public static int iv_mine = 2131363011;

    public static int iv_more = 2131363015;

    public static int iv_msg = 2131363016;

    public static int iv_one = 2131363027;

    public static int iv_price_down = 2131363040;

    public static int iv_price_up = 2131363041;

    public static int iv_product = 2131363043;

    public static int iv_search_icon = 2131363059;

    public static int iv_soft_four = 2131363073;

    public static int iv_soft_one = 2131363074;

    public static int iv_soft_three = 2131363075;

    public static int iv_soft_two = 2131363076;

    public static int ll = 2131363211;

    public static int ll_bottom_loging = 2131363238;

    public static int ll_brands = 2131363239;

    public static int ll_device = 2131363274;

    public static int ll_device_free = 2131363275;

    public static int ll_fca = 2131363294;

    public static int ll_fca_renault = 2131363295;

    public static int ll_history = 2131363310;

    public static int ll_more = 2131363355;

    public static int ll_pay_with_points = 2131363370;

    public static int ll_right = 2131363396;

    public static int ll_search = 2131363403;

    public static int ll_select = 2131363405;

    public static int ll_soft_four = 2131363410;

    public static int ll_soft_one = 2131363411;

    public static int ll_soft_three = 2131363412;

    public static int ll_soft_two = 2131363413;

    public static int ll_title = 2131363437;

    public static int ll_title_bar = 2131363438;

    public static int maintenance = 2131363489;

    public static int name = 2131363636;

    public static int price = 2131363810;

    public static int rb_all = 2131363856;

    public static int rb_american = 2131363857;

    public static int rb_asian = 2131363858;

    public static int rb_european = 2131363862;

    public static int rg_type = 2131363901;

    public static int rl_item = 2131363965;

    public static int rl_manufacturer = 2131363969;

    public static int rl_model = 2131363972;

    public static int rl_price = 2131363990;

    public static int rl_search = 2131364002;

    public static int rl_year = 2131364044;

    public static int rv = 2131364067;

    public static int rv_classify = 2131364082;

    public static int rv_goods = 2131364102;

    public static int rv_head = 2131364105;

    public static int rv_list = 2131364115;

    public static int rv_right = 2131364131;

    public static int rv_right_top = 2131364132;

    public static int rv_secondary_classification = 2131364138;

    public static int rv_software = 2131364140;

    public static int sm_rl = 2131364233;

    public static int srl = 2131364280;

    public static int tv_brand = 2131364581;

    public static int tv_brands = 2131364582;

    public static int tv_comprehensive = 2131364627;

    public static int tv_confirm = 2131364628;

    public static int tv_content = 2131364636;

    public static int tv_device = 2131364669;

    public static int tv_flash_sale_tag = 2131364745;

    public static int tv_for_you = 2131364750;

    public static int tv_info = 2131364814;

    public static int tv_manufacturer = 2131364865;

    public static int tv_model = 2131364893;

    public static int tv_more = 2131364901;

    public static int tv_name = 2131364914;

    public static int tv_new_product = 2131364920;

    public static int tv_one = 2131364960;

    public static int tv_original_price = 2131364963;

    public static int tv_price = 2131365003;

    public static int tv_price_four = 2131365004;

    public static int tv_price_one_ = 2131365006;

    public static int tv_price_three = 2131365007;

    public static int tv_price_two_ = 2131365009;

    public static int tv_renew = 2131365042;

    public static int tv_sales_volume = 2131365054;

    public static int tv_search = 2131365059;

    public static int tv_sn = 2131365090;

    public static int tv_soft_four = 2131365094;

    public static int tv_soft_one = 2131365096;

    public static int tv_soft_three = 2131365097;

    public static int tv_soft_two = 2131365098;

    public static int tv_software = 2131365100;

    public static int tv_title = 2131365182;

    public static int tv_title1 = 2131365184;

    public static int tv_title2 = 2131365185;

    public static int tv_title3 = 2131365186;

    public static int tv_title_name = 2131365189;

    public static int tv_year = 2131365268;

    public static int version_code = 2131365331;

    public static int vp = 2131365395;

    private id() {}
  }

  public static final class layout {
    public static int dialog_wheel_make = 2131558854;

    public static int item_history_expand_tag = 2131558991;

    public static int item_history_tag = 2131558993;

    public static int item_make_search = 2131559019;

    public static int item_mall_parts_product = 2131559020;

    public static int item_mall_software = 2131559021;

    public static int item_replacement_parts_band = 2131559052;

    public static int item_replacement_parts_line = 2131559053;

    public static int item_replacement_parts_product = 2131559054;

    public static int item_replacement_parts_product_horizontal = 2131559055;

    public static int item_replacement_parts_sift = 2131559056;

    // 0x7f0d0298 in the first commit, which home_bbs R.item_share holds too: moved to a free id
    public static int item_second_classify_text = 2131559066;

    public static int item_store_classify_icon_text = 2131559076;

    public static int item_third_classify_icon_text = 2131559080;

    public static int itm_classification_left_list = 2131559103;

    public static int itme_rv_classification_right_top = 2131559104;

    public static int layout_classification = 2131559126;

    public static int layout_classification_fca = 2131559127;

    public static int layout_classification_software = 2131559128;

    public static int layout_def_search = 2131559152;

    public static int layout_for_you_title = 2131559182;

    public static int layout_mall_a = 2131559196;

    public static int layout_mall_explore = 2131559197;

    public static int layout_mall_for_title = 2131559198;

    public static int layout_mall_horizontal = 2131559199;

    public static int layout_mall_search = 2131559200;

    public static int layout_mall_software_explore = 2131559201;

    public static int layout_mall_terms = 2131559202;

    public static int layout_mall_vehicle_select = 2131559203;

    public static int layout_product_list = 2131559233;

    public static int layout_replacement_parts = 2131559237;

    public static int layout_replacement_parts_hearder = 2131559238;

    public static int layout_secondary_classification_list_scene = 2131559244;

    public static int layout_tab_mall_home = 2131559261;

    public static int mall_banner_bottom_item = 2131559281;

    public static int mall_recyclerview_banner_item = 2131559282;

    public static int mall_soft_device_info_item = 2131559283;

    public static int mall_soft_list_item = 2131559284;

    public static int mall_title_soft_select = 2131559285;

    public static int seckill_soft_buy = 2131559480;

    private layout() {}
  }
}
