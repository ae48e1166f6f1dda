package com.example.library_m;

public final class R {
    private R() {}

    public static final class anim {
        public static final int yyj_sdk_loading_rotate = 2130837628;

        private anim() {}
    }

    public static final class array {
        public static final int yyj_sdk_area_code = 2130837504;
        public static final int yyj_sdk_area_name = 2130837505;

        private array() {}
    }

    public static final class attr {
        public static final int mv_backgroundColor = 2130903208;
        public static final int mv_cornerRadius = 2130903209;
        public static final int mv_isRadiusHalfHeight = 2130903210;
        public static final int mv_isWidthHeightEqual = 2130903211;
        public static final int mv_strokeColor = 2130903212;
        public static final int mv_strokeWidth = 2130903213;
        public static final int tl_bar_color = 2130903301;
        public static final int tl_bar_stroke_color = 2130903302;
        public static final int tl_bar_stroke_width = 2130903303;
        public static final int tl_divider_color = 2130903304;
        public static final int tl_divider_padding = 2130903305;
        public static final int tl_divider_width = 2130903306;
        public static final int tl_iconGravity = 2130903307;
        public static final int tl_iconHeight = 2130903308;
        public static final int tl_iconMargin = 2130903309;
        public static final int tl_iconVisible = 2130903310;
        public static final int tl_iconWidth = 2130903311;
        public static final int tl_indicator_anim_duration = 2130903312;
        public static final int tl_indicator_anim_enable = 2130903313;
        public static final int tl_indicator_bounce_enable = 2130903314;
        public static final int tl_indicator_color = 2130903315;
        public static final int tl_indicator_corner_radius = 2130903316;
        public static final int tl_indicator_gravity = 2130903317;
        public static final int tl_indicator_height = 2130903318;
        public static final int tl_indicator_margin_bottom = 2130903319;
        public static final int tl_indicator_margin_left = 2130903320;
        public static final int tl_indicator_margin_right = 2130903321;
        public static final int tl_indicator_margin_top = 2130903322;
        public static final int tl_indicator_style = 2130903323;
        public static final int tl_indicator_width = 2130903324;
        public static final int tl_indicator_width_equal_title = 2130903325;
        public static final int tl_tab_padding = 2130903326;
        public static final int tl_tab_space_equal = 2130903327;
        public static final int tl_tab_width = 2130903328;
        public static final int tl_textAllCaps = 2130903329;
        public static final int tl_textBold = 2130903330;
        public static final int tl_textSelectColor = 2130903331;
        public static final int tl_textUnselectColor = 2130903332;
        public static final int tl_textsize = 2130903333;
        public static final int tl_underline_color = 2130903334;
        public static final int tl_underline_gravity = 2130903335;
        public static final int tl_underline_height = 2130903336;

        private attr() {}
    }

    public static final class color {
        public static final int black = 2131296322;
        public static final int transparent = 2131296380;
        public static final int white = 2131296381;
        public static final int yyj_sdk_account_bg = 2131296382;
        public static final int yyj_sdk_add_account_color = 2131296383;
        public static final int yyj_sdk_app_loginbtn_bg = 2131296384;
        public static final int yyj_sdk_base_color = 2131296385;
        public static final int yyj_sdk_bg = 2131296386;
        public static final int yyj_sdk_bg_btn_exit_gray = 2131296387;
        public static final int yyj_sdk_bg_btn_gray = 2131296388;
        public static final int yyj_sdk_bg_gray = 2131296389;
        public static final int yyj_sdk_bg_gray_deep = 2131296390;
        public static final int yyj_sdk_bg_webview_bottom = 2131296391;
        public static final int yyj_sdk_blue = 2131296392;
        public static final int yyj_sdk_blue_txt = 2131296393;
        public static final int yyj_sdk_button_bg = 2131296394;
        public static final int yyj_sdk_button_unuse_bg = 2131296395;
        public static final int yyj_sdk_common_text_color = 2131296396;
        public static final int yyj_sdk_common_txt = 2131296397;
        public static final int yyj_sdk_couponbtn = 2131296398;
        public static final int yyj_sdk_green = 2131296399;
        public static final int yyj_sdk_input_stroke = 2131296400;
        public static final int yyj_sdk_input_text_color = 2131296401;
        public static final int yyj_sdk_input_txt = 2131296402;
        public static final int yyj_sdk_input_txt_hint = 2131296403;
        public static final int yyj_sdk_light_common_txt = 2131296404;
        public static final int yyj_sdk_light_line = 2131296405;
        public static final int yyj_sdk_line = 2131296406;
        public static final int yyj_sdk_loading_text_color = 2131296407;
        public static final int yyj_sdk_orange = 2131296408;
        public static final int yyj_sdk_orange_txt = 2131296409;
        public static final int yyj_sdk_rbtn_bg = 2131296410;
        public static final int yyj_sdk_red = 2131296411;
        public static final int yyj_sdk_shape_account_item_color = 2131296412;
        public static final int yyj_sdk_shape_account_stroke_color = 2131296413;
        public static final int yyj_sdk_tap_bg = 2131296414;
        public static final int yyj_sdk_tap_indicator = 2131296415;
        public static final int yyj_sdk_tap_textselectcolor = 2131296416;
        public static final int yyj_sdk_tap_textunselectcolor = 2131296417;
        public static final int yyj_sdk_tip_gray_color = 2131296418;
        public static final int yyj_sdk_title_text_color = 2131296419;
        public static final int yyj_sdk_title_txt = 2131296420;
        public static final int yyj_sdk_webview_text_selected = 2131296421;
        public static final int yyj_sdk_wechat_loginbtn_bg = 2131296422;

        private color() {}
    }

    public static final class drawable {
        public static final int yyj_sdk_anquan_icon = 2130837746;
        public static final int yyj_sdk_app_loginbtn_bg = 2130837662;
        public static final int yyj_sdk_area_shape_bg_rectangle = 2130837663;
        public static final int yyj_sdk_back_click = 2130837747;
        public static final int yyj_sdk_bt_back = 2130837664;
        public static final int yyj_sdk_button_bg = 2130837665;
        public static final int yyj_sdk_dialog_bg_round = 2130837666;
        public static final int yyj_sdk_dialog_bg_round_new = 2130837667;
        public static final int yyj_sdk_dialog_tap_bg_left = 2130837668;
        public static final int yyj_sdk_dialog_tap_bg_right = 2130837669;
        public static final int yyj_sdk_dialog_tap_round_new = 2130837670;
        public static final int yyj_sdk_dismiss = 2130837671;
        public static final int yyj_sdk_dropdown_click = 2130837748;
        public static final int yyj_sdk_dropleft = 2130837749;
        public static final int yyj_sdk_float_view_customer_service = 2130837750;
        public static final int yyj_sdk_float_view_game_zone = 2130837751;
        public static final int yyj_sdk_float_view_gift = 2130837752;
        public static final int yyj_sdk_float_view_logout = 2130837753;
        public static final int yyj_sdk_float_view_message = 2130837754;
        public static final int yyj_sdk_float_view_more_game = 2130837755;
        public static final int yyj_sdk_float_view_news = 2130837756;
        public static final int yyj_sdk_float_view_personal_center = 2130837757;
        public static final int yyj_sdk_float_view_recharge = 2130837758;
        public static final int yyj_sdk_float_view_refresh = 2130837759;
        public static final int yyj_sdk_ic_accountmanage = 2130837760;
        public static final int yyj_sdk_ic_add = 2130837761;
        public static final int yyj_sdk_ic_back = 2130837762;
        public static final int yyj_sdk_ic_check = 2130837763;
        public static final int yyj_sdk_ic_check_new = 2130837764;
        public static final int yyj_sdk_ic_close = 2130837765;
        public static final int yyj_sdk_ic_close_click = 2130837766;
        public static final int yyj_sdk_ic_dropdown = 2130837767;
        public static final int yyj_sdk_ic_explain = 2130837768;
        public static final int yyj_sdk_ic_float_view_menu = 2130837769;
        public static final int yyj_sdk_ic_hide_password = 2130837770;
        public static final int yyj_sdk_ic_identifying_code = 2130837771;
        public static final int yyj_sdk_ic_password = 2130837772;
        public static final int yyj_sdk_ic_progress_loading = 2130837773;
        public static final int yyj_sdk_ic_qq = 2130837774;
        public static final int yyj_sdk_ic_show_password = 2130837775;
        public static final int yyj_sdk_ic_sina = 2130837776;
        public static final int yyj_sdk_ic_uncheck = 2130837777;
        public static final int yyj_sdk_ic_uncheck_new = 2130837778;
        public static final int yyj_sdk_ic_warn = 2130837779;
        public static final int yyj_sdk_ic_web_view_back = 2130837780;
        public static final int yyj_sdk_ic_web_view_return_to_game = 2130837781;
        public static final int yyj_sdk_ic_weixin = 2130837782;
        public static final int yyj_sdk_ic_yk = 2130837783;
        public static final int yyj_sdk_input_bg_round = 2130837672;
        public static final int yyj_sdk_loading_shape = 2130837673;
        public static final int yyj_sdk_logos = 2130837784;
        public static final int yyj_sdk_mima_icon = 2130837785;
        public static final int yyj_sdk_permission_phone = 2130837786;
        public static final int yyj_sdk_permission_write = 2130837787;
        public static final int yyj_sdk_phone_icon = 2130837788;
        public static final int yyj_sdk_selector_bg_gray_round = 2130837674;
        public static final int yyj_sdk_selector_rbtn_bg = 2130837675;
        public static final int yyj_sdk_selector_rbtn_text = 2130837676;
        public static final int yyj_sdk_selector_web_fuli = 2130837677;
        public static final int yyj_sdk_selector_web_hot = 2130837678;
        public static final int yyj_sdk_selector_web_wode = 2130837679;
        public static final int yyj_sdk_selector_web_youxi = 2130837680;
        public static final int yyj_sdk_shape_account_bg_round = 2130837681;
        public static final int yyj_sdk_shape_bg_blue_round = 2130837682;
        public static final int yyj_sdk_shape_bg_btn_gray_round = 2130837683;
        public static final int yyj_sdk_shape_bg_float_view_bar = 2130837684;
        public static final int yyj_sdk_shape_bg_gray_round = 2130837685;
        public static final int yyj_sdk_shape_bg_green_round = 2130837686;
        public static final int yyj_sdk_shape_bg_input = 2130837687;
        public static final int yyj_sdk_shape_bg_input_new = 2130837688;
        public static final int yyj_sdk_shape_bg_orange_round = 2130837689;
        public static final int yyj_sdk_shape_bg_rectangle = 2130837690;
        public static final int yyj_sdk_shape_bg_white_round = 2130837691;
        public static final int yyj_sdk_webview_fuli_selected = 2130837789;
        public static final int yyj_sdk_webview_fuli_unselected = 2130837790;
        public static final int yyj_sdk_webview_hot_selected = 2130837791;
        public static final int yyj_sdk_webview_hot_unselected = 2130837792;
        public static final int yyj_sdk_webview_wode_selected = 2130837793;
        public static final int yyj_sdk_webview_wode_unselected = 2130837794;
        public static final int yyj_sdk_webview_youxi_selected = 2130837795;
        public static final int yyj_sdk_webview_youxi_unselected = 2130837796;
        public static final int yyj_sdk_wechat_loginbtn_bg = 2130837692;
        public static final int yyj_sdk_zhanghu_icon = 2130837797;
        public static final int yyjia_sdk_dialog_close = 2130837798;
        public static final int yyjia_sdk_dialog_coupon_bg = 2130837799;
        public static final int yyjia_sdk_dialog_couponbtn = 2130837800;

        private drawable() {}
    }

    public static final class id {
        public static final int BLOCK = 2131099964;
        public static final int BOTH = 2131099965;
        public static final int BOTTOM = 2131099966;
        public static final int LEFT = 2131099969;
        public static final int NONE = 2131099971;
        public static final int NORMAL = 2131099972;
        public static final int RIGHT = 2131099973;
        public static final int SELECT = 2131099974;
        public static final int TOP = 2131099977;
        public static final int TRIANGLE = 2131099978;
        public static final int btn_app_login = 2131100039;
        public static final int btn_bind_tel = 2131100040;
        public static final int btn_cancel = 2131100041;
        public static final int btn_change = 2131100042;
        public static final int btn_close = 2131100043;
        public static final int btn_enter_game = 2131100044;
        public static final int btn_login = 2131100045;
        public static final int btn_next = 2131100046;
        public static final int btn_ok = 2131100047;
        public static final int btn_permission = 2131100048;
        public static final int btn_register = 2131100049;
        public static final int btn_save = 2131100050;
        public static final int btn_save_screen = 2131100051;
        public static final int btn_send_code = 2131100052;
        public static final int btn_submit = 2131100053;
        public static final int btn_verification_complete = 2131100054;
        public static final int btn_wechat_login = 2131100055;
        public static final int dialog_logoutButton = 2131100072;
        public static final int dialog_message = 2131100073;
        public static final int dialog_negativeButton = 2131100074;
        public static final int dialog_positiveButton = 2131100075;
        public static final int dialog_title = 2131100076;
        public static final int et_account = 2131100080;
        public static final int et_bind_address = 2131100081;
        public static final int et_id_num = 2131100082;
        public static final int et_identifying_code = 2131100083;
        public static final int et_nickname = 2131100084;
        public static final int et_password = 2131100085;
        public static final int et_repeat_password = 2131100086;
        public static final int et_tel = 2131100087;
        public static final int et_user_name = 2131100088;
        public static final int fl_float_view = 2131100094;
        public static final int item_radiobutton_position = 2131100104;
        public static final int iv_account_list = 2131100105;
        public static final int iv_add = 2131100106;
        public static final int iv_area = 2131100107;
        public static final int iv_arrow = 2131100108;
        public static final int iv_auto_login = 2131100109;
        public static final int iv_back = 2131100110;
        public static final int iv_close = 2131100111;
        public static final int iv_coupon_bg = 2131100112;
        public static final int iv_delete = 2131100113;
        public static final int iv_dismiss = 2131100114;
        public static final int iv_explain = 2131100115;
        public static final int iv_float_view_notify = 2131100116;
        public static final int iv_floatball_view = 2131100117;
        public static final int iv_get_coupon = 2131100118;
        public static final int iv_icon = 2131100119;
        public static final int iv_is_notice = 2131100120;
        public static final int iv_loading = 2131100121;
        public static final int iv_logo = 2131100122;
        public static final int iv_qq_login = 2131100123;
        public static final int iv_read_agreement = 2131100124;
        public static final int iv_show_password = 2131100125;
        public static final int iv_sina_login = 2131100126;
        public static final int iv_tab_icon = 2131100127;
        public static final int iv_tel = 2131100128;
        public static final int iv_tourist_login = 2131100129;
        public static final int iv_wechat_login = 2131100130;
        public static final int listView = 2131100135;
        public static final int ll_menu = 2131100137;
        public static final int ll_onekey_panel = 2131100138;
        public static final int ll_qq_login = 2131100139;
        public static final int ll_register_panel = 2131100140;
        public static final int ll_sina_login = 2131100141;
        public static final int ll_tap = 2131100142;
        public static final int ll_tourist_login = 2131100143;
        public static final int ll_wx_login = 2131100144;
        public static final int loading = 2131100145;
        public static final int lv_account_list = 2131100146;
        public static final int lv_area_list = 2131100147;
        public static final int progress_bar = 2131100169;
        public static final int rbtn = 2131100173;
        public static final int rl_close_tip = 2131100177;
        public static final int rtv_msg_tip = 2131100178;
        public static final int scrollView = 2131100182;
        public static final int tv_add_account = 2131100230;
        public static final int tv_agree = 2131100231;
        public static final int tv_agreement = 2131100232;
        public static final int tv_and = 2131100233;
        public static final int tv_area = 2131100234;
        public static final int tv_back_game = 2131100235;
        public static final int tv_cancel = 2131100236;
        public static final int tv_change_common_register = 2131100237;
        public static final int tv_change_tel_register = 2131100238;
        public static final int tv_close_tip = 2131100239;
        public static final int tv_contact = 2131100240;
        public static final int tv_content = 2131100241;
        public static final int tv_customer_service = 2131100242;
        public static final int tv_forget_password = 2131100243;
        public static final int tv_forgetpassword = 2131100244;
        public static final int tv_go = 2131100245;
        public static final int tv_loading_hint = 2131100246;
        public static final int tv_loading_tip = 2131100247;
        public static final int tv_modify = 2131100248;
        public static final int tv_name = 2131100249;
        public static final int tv_ok = 2131100250;
        public static final int tv_privacy = 2131100251;
        public static final int tv_register_now = 2131100252;
        public static final int tv_security_content = 2131100253;
        public static final int tv_switch_account = 2131100254;
        public static final int tv_tab_title = 2131100255;
        public static final int tv_title = 2131100256;
        public static final int tv_username = 2131100257;
        public static final int tv_webview_fuli = 2131100258;
        public static final int tv_webview_hot = 2131100259;
        public static final int tv_webview_wode = 2131100260;
        public static final int tv_webview_youxi = 2131100261;
        public static final int user_tip = 2131100265;
        public static final int web_view = 2131100266;
        public static final int yyjia_sdk_loginTablayout = 2131100269;
        public static final int yyjia_sdk_loginViewPage = 2131100270;

        private id() {}
    }

    public static final class layout {
        public static final int layout_tab = 2130903149;
        public static final int layout_tab_bottom = 2130903150;
        public static final int layout_tab_left = 2130903151;
        public static final int layout_tab_right = 2130903152;
        public static final int layout_tab_segment = 2130903153;
        public static final int layout_tab_top = 2130903154;
        public static final int yyj_sdk_activity_pay = 2130903165;
        public static final int yyj_sdk_activity_web_view = 2130903166;
        public static final int yyj_sdk_dialog_add_subsidiary = 2130903167;
        public static final int yyj_sdk_dialog_bind_phone = 2130903168;
        public static final int yyj_sdk_dialog_common_register = 2130903169;
        public static final int yyj_sdk_dialog_coupontip = 2130903170;
        public static final int yyj_sdk_dialog_debug = 2130903171;
        public static final int yyj_sdk_dialog_exit = 2130903172;
        public static final int yyj_sdk_dialog_forget_password = 2130903173;
        public static final int yyj_sdk_dialog_loading = 2130903174;
        public static final int yyj_sdk_dialog_login = 2130903175;
        public static final int yyj_sdk_dialog_login_loading = 2130903176;
        public static final int yyj_sdk_dialog_login_tap = 2130903177;
        public static final int yyj_sdk_dialog_login_tip = 2130903178;
        public static final int yyj_sdk_dialog_logout = 2130903179;
        public static final int yyj_sdk_dialog_modify_subsidiary = 2130903180;
        public static final int yyj_sdk_dialog_notice = 2130903181;
        public static final int yyj_sdk_dialog_one_key_register = 2130903182;
        public static final int yyj_sdk_dialog_password_login = 2130903183;
        public static final int yyj_sdk_dialog_pay = 2130903184;
        public static final int yyj_sdk_dialog_permission = 2130903185;
        public static final int yyj_sdk_dialog_quick_login = 2130903186;
        public static final int yyj_sdk_dialog_quick_register = 2130903187;
        public static final int yyj_sdk_dialog_realname = 2130903188;
        public static final int yyj_sdk_dialog_reset_password = 2130903189;
        public static final int yyj_sdk_dialog_subsidiary_account = 2130903190;
        public static final int yyj_sdk_dialog_subsidiary_tip = 2130903191;
        public static final int yyj_sdk_dialog_tel_login = 2130903192;
        public static final int yyj_sdk_dialog_tel_register = 2130903193;
        public static final int yyj_sdk_dialog_update = 2130903194;
        public static final int yyj_sdk_floatball = 2130903195;
        public static final int yyj_sdk_item_area_code = 2130903196;
        public static final int yyj_sdk_item_float_view_bar = 2130903197;
        public static final int yyj_sdk_item_spinner_list = 2130903198;
        public static final int yyj_sdk_item_subsidiary_account = 2130903199;
        public static final int yyj_sdk_portrait_web_view = 2130903200;
        public static final int yyj_sdk_view_radiobutton = 2130903201;

        private layout() {}
    }

    public static final class string {
        public static final int yyj_sdk_about_subsidiary = 2131034296;
        public static final int yyj_sdk_account_country_dalu = 2131034297;
        public static final int yyj_sdk_account_input_tip = 2131034298;
        public static final int yyj_sdk_account_is_empty = 2131034299;
        public static final int yyj_sdk_account_login = 2131034300;
        public static final int yyj_sdk_account_manage_info_tip = 2131034301;
        public static final int yyj_sdk_account_security = 2131034302;
        public static final int yyj_sdk_add_account = 2131034303;
        public static final int yyj_sdk_add_subsidiary = 2131034304;
        public static final int yyj_sdk_add_subsidiary_or_not = 2131034305;
        public static final int yyj_sdk_agree_agreement = 2131034306;
        public static final int yyj_sdk_agree_and = 2131034307;
        public static final int yyj_sdk_agreement = 2131034308;
        public static final int yyj_sdk_app_login_text = 2131034309;
        public static final int yyj_sdk_auto_login = 2131034310;
        public static final int yyj_sdk_back_game = 2131034311;
        public static final int yyj_sdk_binding = 2131034312;
        public static final int yyj_sdk_binding_phone = 2131034313;
        public static final int yyj_sdk_binding_successful = 2131034314;
        public static final int yyj_sdk_cancel = 2131034315;
        public static final int yyj_sdk_change_account = 2131034316;
        public static final int yyj_sdk_change_password_success = 2131034317;
        public static final int yyj_sdk_check_logout = 2131034318;
        public static final int yyj_sdk_check_new_version = 2131034319;
        public static final int yyj_sdk_china_zh = 2131034320;
        public static final int yyj_sdk_clear_record = 2131034321;
        public static final int yyj_sdk_close = 2131034322;
        public static final int yyj_sdk_common_account_input_tip = 2131034323;
        public static final int yyj_sdk_confirm_new_password = 2131034324;
        public static final int yyj_sdk_confirm_password = 2131034325;
        public static final int yyj_sdk_confirm_password_is_empty = 2131034326;
        public static final int yyj_sdk_contact_customer = 2131034327;
        public static final int yyj_sdk_customer_service = 2131034328;
        public static final int yyj_sdk_done_success = 2131034329;
        public static final int yyj_sdk_download_fail = 2131034330;
        public static final int yyj_sdk_download_success = 2131034331;
        public static final int yyj_sdk_enter_game = 2131034332;
        public static final int yyj_sdk_fast_register = 2131034333;
        public static final int yyj_sdk_find_password = 2131034334;
        public static final int yyj_sdk_find_password_account = 2131034335;
        public static final int yyj_sdk_for_user = 2131034336;
        public static final int yyj_sdk_forget_password = 2131034337;
        public static final int yyj_sdk_forgetpassword = 2131034338;
        public static final int yyj_sdk_game_zone = 2131034339;
        public static final int yyj_sdk_get_code = 2131034340;
        public static final int yyj_sdk_gift = 2131034341;
        public static final int yyj_sdk_hot_tip = 2131034342;
        public static final int yyj_sdk_id_card = 2131034343;
        public static final int yyj_sdk_identifying_code_is_empty = 2131034344;
        public static final int yyj_sdk_input_code = 2131034345;
        public static final int yyj_sdk_input_mail = 2131034346;
        public static final int yyj_sdk_input_name = 2131034347;
        public static final int yyj_sdk_input_new_password = 2131034348;
        public static final int yyj_sdk_input_nickname = 2131034349;
        public static final int yyj_sdk_input_password = 2131034350;
        public static final int yyj_sdk_input_phone = 2131034351;
        public static final int yyj_sdk_is_exit = 2131034352;
        public static final int yyj_sdk_login = 2131034353;
        public static final int yyj_sdk_login_first = 2131034354;
        public static final int yyj_sdk_login_passwordlogin = 2131034355;
        public static final int yyj_sdk_login_phonelogin = 2131034356;
        public static final int yyj_sdk_login_quicklogin = 2131034357;
        public static final int yyj_sdk_login_reg = 2131034358;
        public static final int yyj_sdk_login_success = 2131034359;
        public static final int yyj_sdk_login_tip = 2131034360;
        public static final int yyj_sdk_logout = 2131034361;
        public static final int yyj_sdk_logout_account = 2131034362;
        public static final int yyj_sdk_message = 2131034363;
        public static final int yyj_sdk_modify = 2131034364;
        public static final int yyj_sdk_modify_nickname = 2131034365;
        public static final int yyj_sdk_more_game = 2131034366;
        public static final int yyj_sdk_net_work_error = 2131034367;
        public static final int yyj_sdk_network_error = 2131034368;
        public static final int yyj_sdk_news = 2131034369;
        public static final int yyj_sdk_nickname_is_empty = 2131034370;
        public static final int yyj_sdk_nickname_length_less_8char = 2131034371;
        public static final int yyj_sdk_notice = 2131034372;
        public static final int yyj_sdk_ok = 2131034373;
        public static final int yyj_sdk_one_key_register = 2131034374;
        public static final int yyj_sdk_password_different = 2131034375;
        public static final int yyj_sdk_password_input_tip = 2131034376;
        public static final int yyj_sdk_password_is_empty = 2131034377;
        public static final int yyj_sdk_password_reset = 2131034378;
        public static final int yyj_sdk_pay = 2131034379;
        public static final int yyj_sdk_pay_failure = 2131034380;
        public static final int yyj_sdk_pay_success = 2131034381;
        public static final int yyj_sdk_permission_button = 2131034382;
        public static final int yyj_sdk_permission_phone_text = 2131034383;
        public static final int yyj_sdk_permission_phone_text_info = 2131034384;
        public static final int yyj_sdk_permission_text = 2131034385;
        public static final int yyj_sdk_permission_write_text = 2131034386;
        public static final int yyj_sdk_permission_write_text_info = 2131034387;
        public static final int yyj_sdk_personal_center = 2131034388;
        public static final int yyj_sdk_phone_code_86 = 2131034389;
        public static final int yyj_sdk_phone_is_empty = 2131034390;
        public static final int yyj_sdk_phone_login_tip = 2131034391;
        public static final int yyj_sdk_please_consent_to_registration_agreement = 2131034392;
        public static final int yyj_sdk_privacy = 2131034393;
        public static final int yyj_sdk_qq_login = 2131034394;
        public static final int yyj_sdk_realname_binding_tips = 2131034395;
        public static final int yyj_sdk_realname_verify = 2131034396;
        public static final int yyj_sdk_recharge = 2131034397;
        public static final int yyj_sdk_refresh = 2131034398;
        public static final int yyj_sdk_register = 2131034399;
        public static final int yyj_sdk_register_success = 2131034400;
        public static final int yyj_sdk_register_warn_tips = 2131034401;
        public static final int yyj_sdk_registration_agreement = 2131034402;
        public static final int yyj_sdk_registration_privacy = 2131034403;
        public static final int yyj_sdk_reminder_tip = 2131034404;
        public static final int yyj_sdk_reset_password_success = 2131034405;
        public static final int yyj_sdk_return_data_error_from_server = 2131034406;
        public static final int yyj_sdk_safety = 2131034407;
        public static final int yyj_sdk_save = 2131034408;
        public static final int yyj_sdk_save_screen = 2131034409;
        public static final int yyj_sdk_save_screen_success = 2131034410;
        public static final int yyj_sdk_security_content = 2131034411;
        public static final int yyj_sdk_security_tip = 2131034412;
        public static final int yyj_sdk_select_subaccount_text = 2131034413;
        public static final int yyj_sdk_send_identifying_code_success = 2131034414;
        public static final int yyj_sdk_sina_login = 2131034415;
        public static final int yyj_sdk_submit = 2131034416;
        public static final int yyj_sdk_subsidiary_select = 2131034417;
        public static final int yyj_sdk_subsidiary_tip = 2131034418;
        public static final int yyj_sdk_switch_account = 2131034419;
        public static final int yyj_sdk_test = 2131034420;
        public static final int yyj_sdk_to_bind_phone = 2131034421;
        public static final int yyj_sdk_to_close_tip = 2131034422;
        public static final int yyj_sdk_to_common_register = 2131034423;
        public static final int yyj_sdk_to_tel_register = 2131034424;
        public static final int yyj_sdk_unable_to_retrieve_password = 2131034425;
        public static final int yyj_sdk_user_name_is_empty = 2131034426;
        public static final int yyj_sdk_username = 2131034427;
        public static final int yyj_sdk_verification_complete = 2131034428;
        public static final int yyj_sdk_verify_successful = 2131034429;
        public static final int yyj_sdk_webview_fuli = 2131034430;
        public static final int yyj_sdk_webview_hot = 2131034431;
        public static final int yyj_sdk_webview_wode = 2131034432;
        public static final int yyj_sdk_webview_youxi = 2131034433;
        public static final int yyj_sdk_wechat_login_text = 2131034434;
        public static final int yyj_sdk_welcome = 2131034435;
        public static final int yyj_sdk_wx_login = 2131034436;
        public static final int yyj_sdk_yk_login = 2131034437;

        private string() {}
    }

    public static final class style {
        public static final int AppTheme = 2130968592;
        public static final int AppTheme_Base = 2130968593;
        public static final int Portrait_Webview_bottom_tv = 2130968748;
        public static final int yyj_sdk_activity_transparent = 2130968925;
        public static final int yyj_sdk_common_txt_style = 2130968926;
        public static final int yyj_sdk_dialog_blue_btn = 2130968927;
        public static final int yyj_sdk_dialog_edit_txt_style = 2130968928;
        public static final int yyj_sdk_dialog_edit_txt_style_new = 2130968929;
        public static final int yyj_sdk_dialog_loading_style = 2130968930;
        public static final int yyj_sdk_edit_txt_style = 2130968931;
        public static final int yyj_sdk_edit_txt_style_new = 2130968932;
        public static final int yyj_sdk_layout_input_style = 2130968933;
        public static final int yyj_sdk_layout_input_style_new = 2130968934;
        public static final int yyj_sdk_layout_third_login = 2130968935;
        public static final int yyj_sdk_radio_button_style = 2130968936;

        private style() {}
    }

    public static final class styleable {
        public static final int CommonTabLayout_tl_divider_color = 0;
        public static final int CommonTabLayout_tl_divider_padding = 1;
        public static final int CommonTabLayout_tl_divider_width = 2;
        public static final int CommonTabLayout_tl_iconGravity = 3;
        public static final int CommonTabLayout_tl_iconHeight = 4;
        public static final int CommonTabLayout_tl_iconMargin = 5;
        public static final int CommonTabLayout_tl_iconVisible = 6;
        public static final int CommonTabLayout_tl_iconWidth = 7;
        public static final int CommonTabLayout_tl_indicator_anim_duration = 8;
        public static final int CommonTabLayout_tl_indicator_anim_enable = 9;
        public static final int CommonTabLayout_tl_indicator_bounce_enable = 10;
        public static final int CommonTabLayout_tl_indicator_color = 11;
        public static final int CommonTabLayout_tl_indicator_corner_radius = 12;
        public static final int CommonTabLayout_tl_indicator_gravity = 13;
        public static final int CommonTabLayout_tl_indicator_height = 14;
        public static final int CommonTabLayout_tl_indicator_margin_bottom = 15;
        public static final int CommonTabLayout_tl_indicator_margin_left = 16;
        public static final int CommonTabLayout_tl_indicator_margin_right = 17;
        public static final int CommonTabLayout_tl_indicator_margin_top = 18;
        public static final int CommonTabLayout_tl_indicator_style = 19;
        public static final int CommonTabLayout_tl_indicator_width = 20;
        public static final int CommonTabLayout_tl_tab_padding = 21;
        public static final int CommonTabLayout_tl_tab_space_equal = 22;
        public static final int CommonTabLayout_tl_tab_width = 23;
        public static final int CommonTabLayout_tl_textAllCaps = 24;
        public static final int CommonTabLayout_tl_textBold = 25;
        public static final int CommonTabLayout_tl_textSelectColor = 26;
        public static final int CommonTabLayout_tl_textUnselectColor = 27;
        public static final int CommonTabLayout_tl_textsize = 28;
        public static final int CommonTabLayout_tl_underline_color = 29;
        public static final int CommonTabLayout_tl_underline_gravity = 30;
        public static final int CommonTabLayout_tl_underline_height = 31;
        public static final int MsgView_mv_backgroundColor = 0;
        public static final int MsgView_mv_cornerRadius = 1;
        public static final int MsgView_mv_isRadiusHalfHeight = 2;
        public static final int MsgView_mv_isWidthHeightEqual = 3;
        public static final int MsgView_mv_strokeColor = 4;
        public static final int MsgView_mv_strokeWidth = 5;
        public static final int SegmentTabLayout_tl_bar_color = 0;
        public static final int SegmentTabLayout_tl_bar_stroke_color = 1;
        public static final int SegmentTabLayout_tl_bar_stroke_width = 2;
        public static final int SegmentTabLayout_tl_divider_color = 3;
        public static final int SegmentTabLayout_tl_divider_padding = 4;
        public static final int SegmentTabLayout_tl_divider_width = 5;
        public static final int SegmentTabLayout_tl_indicator_anim_duration = 6;
        public static final int SegmentTabLayout_tl_indicator_anim_enable = 7;
        public static final int SegmentTabLayout_tl_indicator_bounce_enable = 8;
        public static final int SegmentTabLayout_tl_indicator_color = 9;
        public static final int SegmentTabLayout_tl_indicator_corner_radius = 10;
        public static final int SegmentTabLayout_tl_indicator_height = 11;
        public static final int SegmentTabLayout_tl_indicator_margin_bottom = 12;
        public static final int SegmentTabLayout_tl_indicator_margin_left = 13;
        public static final int SegmentTabLayout_tl_indicator_margin_right = 14;
        public static final int SegmentTabLayout_tl_indicator_margin_top = 15;
        public static final int SegmentTabLayout_tl_tab_padding = 16;
        public static final int SegmentTabLayout_tl_tab_space_equal = 17;
        public static final int SegmentTabLayout_tl_tab_width = 18;
        public static final int SegmentTabLayout_tl_textAllCaps = 19;
        public static final int SegmentTabLayout_tl_textBold = 20;
        public static final int SegmentTabLayout_tl_textSelectColor = 21;
        public static final int SegmentTabLayout_tl_textUnselectColor = 22;
        public static final int SegmentTabLayout_tl_textsize = 23;
        public static final int SlidingTabLayout_tl_divider_color = 0;
        public static final int SlidingTabLayout_tl_divider_padding = 1;
        public static final int SlidingTabLayout_tl_divider_width = 2;
        public static final int SlidingTabLayout_tl_indicator_color = 3;
        public static final int SlidingTabLayout_tl_indicator_corner_radius = 4;
        public static final int SlidingTabLayout_tl_indicator_gravity = 5;
        public static final int SlidingTabLayout_tl_indicator_height = 6;
        public static final int SlidingTabLayout_tl_indicator_margin_bottom = 7;
        public static final int SlidingTabLayout_tl_indicator_margin_left = 8;
        public static final int SlidingTabLayout_tl_indicator_margin_right = 9;
        public static final int SlidingTabLayout_tl_indicator_margin_top = 10;
        public static final int SlidingTabLayout_tl_indicator_style = 11;
        public static final int SlidingTabLayout_tl_indicator_width = 12;
        public static final int SlidingTabLayout_tl_indicator_width_equal_title = 13;
        public static final int SlidingTabLayout_tl_tab_padding = 14;
        public static final int SlidingTabLayout_tl_tab_space_equal = 15;
        public static final int SlidingTabLayout_tl_tab_width = 16;
        public static final int SlidingTabLayout_tl_textAllCaps = 17;
        public static final int SlidingTabLayout_tl_textBold = 18;
        public static final int SlidingTabLayout_tl_textSelectColor = 19;
        public static final int SlidingTabLayout_tl_textUnselectColor = 20;
        public static final int SlidingTabLayout_tl_textsize = 21;
        public static final int SlidingTabLayout_tl_underline_color = 22;
        public static final int SlidingTabLayout_tl_underline_gravity = 23;
        public static final int SlidingTabLayout_tl_underline_height = 24;
        public static final int[] CommonTabLayout = {R.attr.tl_divider_color, R.attr.tl_divider_padding,
                R.attr.tl_divider_width, R.attr.tl_iconGravity, R.attr.tl_iconHeight, R.attr.tl_iconMargin,
                R.attr.tl_iconVisible, R.attr.tl_iconWidth, R.attr.tl_indicator_anim_duration,
                R.attr.tl_indicator_anim_enable, R.attr.tl_indicator_bounce_enable, R.attr.tl_indicator_color,
                R.attr.tl_indicator_corner_radius, R.attr.tl_indicator_gravity, R.attr.tl_indicator_height,
                R.attr.tl_indicator_margin_bottom, R.attr.tl_indicator_margin_left, R.attr.tl_indicator_margin_right,
                R.attr.tl_indicator_margin_top, R.attr.tl_indicator_style, R.attr.tl_indicator_width,
                R.attr.tl_tab_padding, R.attr.tl_tab_space_equal, R.attr.tl_tab_width, R.attr.tl_textAllCaps,
                R.attr.tl_textBold, R.attr.tl_textSelectColor, R.attr.tl_textUnselectColor, R.attr.tl_textsize,
                R.attr.tl_underline_color, R.attr.tl_underline_gravity, R.attr.tl_underline_height};
        public static final int[] MsgView = {R.attr.mv_backgroundColor, R.attr.mv_cornerRadius,
                R.attr.mv_isRadiusHalfHeight, R.attr.mv_isWidthHeightEqual, R.attr.mv_strokeColor,
                R.attr.mv_strokeWidth};
        public static final int[] SegmentTabLayout = {R.attr.tl_bar_color, R.attr.tl_bar_stroke_color,
                R.attr.tl_bar_stroke_width, R.attr.tl_divider_color, R.attr.tl_divider_padding,
                R.attr.tl_divider_width, R.attr.tl_indicator_anim_duration, R.attr.tl_indicator_anim_enable,
                R.attr.tl_indicator_bounce_enable, R.attr.tl_indicator_color, R.attr.tl_indicator_corner_radius,
                R.attr.tl_indicator_height, R.attr.tl_indicator_margin_bottom, R.attr.tl_indicator_margin_left,
                R.attr.tl_indicator_margin_right, R.attr.tl_indicator_margin_top, R.attr.tl_tab_padding,
                R.attr.tl_tab_space_equal, R.attr.tl_tab_width, R.attr.tl_textAllCaps, R.attr.tl_textBold,
                R.attr.tl_textSelectColor, R.attr.tl_textUnselectColor, R.attr.tl_textsize};
        public static final int[] SlidingTabLayout = {R.attr.tl_divider_color, R.attr.tl_divider_padding,
                R.attr.tl_divider_width, R.attr.tl_indicator_color, R.attr.tl_indicator_corner_radius,
                R.attr.tl_indicator_gravity, R.attr.tl_indicator_height, R.attr.tl_indicator_margin_bottom,
                R.attr.tl_indicator_margin_left, R.attr.tl_indicator_margin_right, R.attr.tl_indicator_margin_top,
                R.attr.tl_indicator_style, R.attr.tl_indicator_width, R.attr.tl_indicator_width_equal_title,
                R.attr.tl_tab_padding, R.attr.tl_tab_space_equal, R.attr.tl_tab_width, R.attr.tl_textAllCaps,
                R.attr.tl_textBold, R.attr.tl_textSelectColor, R.attr.tl_textUnselectColor, R.attr.tl_textsize,
                R.attr.tl_underline_color, R.attr.tl_underline_gravity, R.attr.tl_underline_height};

        private styleable() {}
    }

    public static final class xml {
        public static final int filepaths = 2131230721;

        private xml() {}
    }
}
