package ru.briratec.superapp;

/**
 * Resource identifier constants grouped by resource type.
 */
public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static int anim_fade_enter = 2130771982;

        public static int anim_fade_exit = 2130771983;

        public static int enter_left_to_right = 2130772001;

        public static int enter_right_to_left = 2130772002;

        public static int exit_left_to_right = 2130772003;

        public static int exit_right_to_left = 2130772004;

        public static int loop_infinite_rotate = 2130772010;

        public static int loop_only_one_rotate = 2130772011;
    }

    public static final class animator {
        private animator() {
        }

        public static int anim_checkbox_select = 2130837504;

        public static int elevation_animator = 2130837508;

        public static int onboarding_indicator = 2130837544;
    }

    public static final class array {
        private array() {
        }

        public static int day_of_week_short_name = 2130903043;

        public static int medpacs_onboarding_desc_array = 2130903047;

        public static int medpacs_onboarding_image_array = 2130903048;

        public static int medpacs_onboarding_title_array = 2130903049;

        public static int months = 2130903050;

        public static int pillbox_main_tabs = 2130903051;
    }

    public static final class attr {
        private attr() {
        }

        public static int background_color = 2130968687;

        public static int border_width = 2130968727;

        public static int color_checked = 2130968930;

        public static int color_tick = 2130968931;

        public static int color_unchecked = 2130968932;

        public static int color_unchecked_stroke = 2130968933;

        public static int corner_radius = 2130968975;

        public static int corner_side = 2130968976;

        public static int days_count = 2130969016;

        public static int duration = 2130969108;

        public static int fcv_text = 2130969181;

        public static int fev_background_color = 2130969182;

        public static int first_tab_text = 2130969186;

        public static int gh_enabled = 2130969243;

        public static int gh_view_ids = 2130969244;

        public static int isEnable = 2130969346;

        public static int isLogoRequired = 2130969348;

        public static int padding_horizontal = 2130969716;

        public static int padding_vertical = 2130969717;

        public static int pbv_progress_color = 2130969728;

        public static int pbv_text = 2130969729;

        public static int second_tab_text = 2130969826;

        public static int selected_text_color = 2130969835;

        public static int selector_background_color = 2130969838;

        public static int serviceType = 2130969839;

        public static int shape = 2130969841;

        public static int stroke_width = 2130969956;

        public static int text_color = 2130970081;

        public static int text_style = 2130970082;
    }

    public static final class color {
        private color() {
        }

        public static int app_black_60 = 2131099677;

        public static int deprecated_app_base_blue = 2131099737;

        public static int deprecated_app_base_orange = 2131099738;

        public static int deprecated_app_black = 2131099739;

        public static int deprecated_app_black_10 = 2131099740;

        public static int deprecated_app_black_12 = 2131099741;

        public static int deprecated_app_black_15 = 2131099742;

        public static int deprecated_app_black_20 = 2131099743;

        public static int deprecated_app_black_30 = 2131099744;

        public static int deprecated_app_black_40 = 2131099745;

        public static int deprecated_app_black_50 = 2131099746;

        public static int deprecated_app_black_6 = 2131099747;

        public static int deprecated_app_black_60 = 2131099748;

        public static int deprecated_app_black_70 = 2131099749;

        public static int deprecated_app_black_80 = 2131099750;

        public static int deprecated_app_black_wgs = 2131099751;

        public static int deprecated_app_blue1 = 2131099752;

        public static int deprecated_app_blue1_20 = 2131099753;

        public static int deprecated_app_blue1_5 = 2131099754;

        public static int deprecated_app_blue2 = 2131099755;

        public static int deprecated_app_blue3 = 2131099756;

        public static int deprecated_app_checkup_women_health = 2131099757;

        public static int deprecated_app_dell = 2131099758;

        public static int deprecated_app_error_high_risk = 2131099759;

        public static int deprecated_app_esia_blue = 2131099760;

        public static int deprecated_app_esia_button_text = 2131099761;

        public static int deprecated_app_esia_dim = 2131099762;

        public static int deprecated_app_esia_red = 2131099763;

        public static int deprecated_app_gossip = 2131099764;

        public static int deprecated_app_gray_1 = 2131099765;

        public static int deprecated_app_gray_2 = 2131099766;

        public static int deprecated_app_gray_3 = 2131099767;

        public static int deprecated_app_gray_4 = 2131099768;

        public static int deprecated_app_gray_5 = 2131099769;

        public static int deprecated_app_gray_6 = 2131099770;

        public static int deprecated_app_gray_dark = 2131099771;

        public static int deprecated_app_gray_light = 2131099772;

        public static int deprecated_app_gray_light_60 = 2131099773;

        public static int deprecated_app_gray_menu = 2131099774;

        public static int deprecated_app_green1 = 2131099775;

        public static int deprecated_app_green2 = 2131099776;

        public static int deprecated_app_green_light = 2131099777;

        public static int deprecated_app_green_lime = 2131099778;

        public static int deprecated_app_green_toggle = 2131099779;

        public static int deprecated_app_light_gray_2 = 2131099780;

        public static int deprecated_app_medpacs_advanced = 2131099781;

        public static int deprecated_app_medpacs_blue_color = 2131099782;

        public static int deprecated_app_medpacs_color_days = 2131099783;

        public static int deprecated_app_medpacs_green_color = 2131099784;

        public static int deprecated_app_medpacs_premium = 2131099785;

        public static int deprecated_app_medpacs_standard = 2131099786;

        public static int deprecated_app_medpacs_subtitle_color = 2131099787;

        public static int deprecated_app_orange_light = 2131099788;

        public static int deprecated_app_orange_progress = 2131099789;

        public static int deprecated_app_psp_blue_dark_text = 2131099790;

        public static int deprecated_app_psp_blue_gradient_background = 2131099791;

        public static int deprecated_app_psp_blue_text = 2131099792;

        public static int deprecated_app_purple1 = 2131099793;

        public static int deprecated_app_red = 2131099794;

        public static int deprecated_app_red1 = 2131099795;

        public static int deprecated_app_red_light = 2131099796;

        public static int deprecated_app_sceleton_background = 2131099797;

        public static int deprecated_app_sky_blue = 2131099798;

        public static int deprecated_app_violet = 2131099799;

        public static int deprecated_app_violet_20 = 2131099800;

        public static int deprecated_app_white = 2131099801;

        public static int deprecated_app_white_10 = 2131099802;

        public static int deprecated_app_white_20 = 2131099803;

        public static int deprecated_app_white_30 = 2131099804;

        public static int deprecated_app_white_40 = 2131099805;

        public static int deprecated_app_white_50 = 2131099806;

        public static int deprecated_app_white_60 = 2131099807;

        public static int deprecated_app_white_80 = 2131099808;

        public static int deprecated_app_yellow = 2131099809;

        public static int deprecated_app_yellow_light = 2131099810;

        public static int deprecated_app_zircon = 2131099811;

        public static int deprecated_bg_variant_1 = 2131099812;

        public static int deprecated_black = 2131099813;

        public static int deprecated_clicked_card_bkg = 2131099814;

        public static int deprecated_course_day_border_circle = 2131099815;

        public static int deprecated_course_day_circle = 2131099816;

        public static int deprecated_course_day_current_circle = 2131099817;

        public static int deprecated_find_your_doctor_card_bkg = 2131099818;

        public static int deprecated_light_black_black = 2131099819;

        public static int deprecated_light_color_1_2 = 2131099820;

        public static int deprecated_medpack_edit_text_background_color = 2131099821;

        public static int deprecated_medpack_gray = 2131099822;

        public static int deprecated_medpack_universal_icon_cg_color = 2131099823;

        public static int deprecated_new_message_red = 2131099824;

        public static int deprecated_skin_toxic_program_info_feature_circle_border = 2131099825;

        public static int deprecated_skin_toxic_program_info_feature_number = 2131099826;

        public static int deprecated_white = 2131099827;

        public static int ic_launcher_background = 2131099894;

        public static int launcher_background_color = 2131099895;

        public static int selector_black_on_white = 2131100580;

        public static int selector_blue1_to_blue1_20 = 2131100581;

        public static int selector_button_blue1 = 2131100582;

        public static int selector_button_outlined_darkest = 2131100583;

        public static int selector_full_rounded_corner_single_line_edit_text = 2131100584;

        public static int selector_full_rounded_corner_single_line_edit_text_bkg = 2131100585;

        public static int selector_health_indicators_enable = 2131100586;

        public static int selector_pillbox_counter_buttons = 2131100587;

        public static int selector_pillbox_dropdown_enable = 2131100588;

        public static int selector_switch_thumb = 2131100589;

        public static int selector_switch_thumb_blue1 = 2131100590;

        public static int selector_switch_thumb_green = 2131100591;

        public static int selector_switch_track = 2131100592;

        public static int selector_switch_track_blue1 = 2131100593;

        public static int selector_switch_track_green = 2131100594;

        public static int selector_text_blue_to_black_20 = 2131100595;

        public static int selector_text_button_blue1 = 2131100596;

        public static int selector_text_button_darkest = 2131100597;

        public static int selector_text_button_esia = 2131100598;

        public static int selector_text_button_med_pack_skip = 2131100599;

        public static int selector_text_button_outlined = 2131100600;

        public static int selector_text_color_black_and_white = 2131100601;

        public static int selector_text_white_to_black_20 = 2131100602;

        public static int selector_white_to_blue = 2131100603;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int active_consultation_info_view_height = 2131165265;

        public static int atlas_test_card_height = 2131165267;

        public static int atlas_test_card_width = 2131165268;

        public static int bottom_dialog_top_line_height = 2131165269;

        public static int bottom_dialog_top_line_height_4 = 2131165270;

        public static int bottom_dialog_top_line_width = 2131165271;

        public static int bottom_dialog_top_line_width_100 = 2131165272;

        public static int button_corner_radius = 2131165275;

        public static int button_height = 2131165276;

        public static int button_height_60 = 2131165277;

        public static int camera_icon_size = 2131165278;

        public static int card_component_elevation = 2131165279;

        public static int card_component_height = 2131165280;

        public static int card_component_overlap = 2131165281;

        public static int card_corner_radius_16 = 2131165282;

        public static int card_corner_radius_20 = 2131165283;

        public static int card_corner_radius_25 = 2131165284;

        public static int carousel_chip_height = 2131165288;

        public static int chat_bottom_padding = 2131165289;

        public static int chat_fullscreen_image_height = 2131165290;

        public static int chat_fullscreen_image_width = 2131165291;

        public static int chat_image_height = 2131165292;

        public static int chat_image_width = 2131165293;

        public static int chat_normal_textsize = 2131165294;

        public static int chat_small_textsize = 2131165295;

        public static int checkup_card_height = 2131165296;

        public static int checkup_card_width = 2131165297;

        public static int close_button_margin_and_padding = 2131165299;

        public static int custom_psp_btn_height = 2131165309;

        public static int custom_psp_card_corner_radius = 2131165310;

        public static int custom_psp_divider_height = 2131165311;

        public static int custom_psp_icon_size = 2131165312;

        public static int custom_psp_icon_size_48 = 2131165313;

        public static int custom_psp_margin_10 = 2131165314;

        public static int custom_psp_margin_20 = 2131165315;

        public static int custom_psp_margin_28 = 2131165316;

        public static int custom_psp_margin_5 = 2131165317;

        public static int custom_psp_margin_8 = 2131165318;

        public static int days_rv_end_margin = 2131165319;

        public static int default_elevation = 2131165321;

        public static int doctor_about_item_adapter_arrow_img_height = 2131165382;

        public static int doctor_about_item_adapter_height = 2131165383;

        public static int elevation_6 = 2131165384;

        public static int error_text_views_top_margin = 2131165385;

        public static int find_your_doctor_card_view_corner_radius = 2131165424;

        public static int find_your_doctor_item_margin_top = 2131165425;

        public static int find_your_doctor_next_btn_height = 2131165426;

        public static int find_your_doctor_rv_bottom_scroll_padding = 2131165427;

        public static int find_your_doctor_search_view_height = 2131165428;

        public static int find_your_doctor_search_view_padding_start = 2131165429;

        public static int find_your_doctor_skip_btn_height = 2131165430;

        public static int find_your_doctor_skip_btn_padding_top = 2131165431;

        public static int future_event_card_height = 2131165433;

        public static int future_event_card_width = 2131165434;

        public static int light_psp_dashboard_background_view_top_margin = 2131165453;

        public static int light_psp_dashboard_status_bar = 2131165454;

        public static int light_psp_dashboard_title_bottom_margin = 2131165455;

        public static int light_psp_dashboard_title_top_margin = 2131165456;

        public static int marker_map_size_with_shadow = 2131165845;

        public static int medical_report_text_spacing = 2131165883;

        public static int my_location_chooser_min_height = 2131166095;

        public static int none_elevation = 2131166096;

        public static int onboarding_btn_margin_bottom = 2131166112;

        public static int onboarding_content_margin_bottom = 2131166113;

        public static int onboarding_content_margin_top = 2131166114;

        public static int p_textsize = 2131166115;

        public static int past_event_bottom_padding = 2131166116;

        public static int referrals_card_height = 2131166124;

        public static int referrals_card_width = 2131166125;

        public static int rv_bottom_scroll_padding = 2131166126;

        public static int screen_margin = 2131166127;

        public static int screen_margin_1 = 2131166128;

        public static int screen_margin_10 = 2131166129;

        public static int screen_margin_12 = 2131166130;

        public static int screen_margin_14 = 2131166131;

        public static int screen_margin_15 = 2131166132;

        public static int screen_margin_18 = 2131166133;

        public static int screen_margin_20 = 2131166134;

        public static int screen_margin_24 = 2131166135;

        public static int screen_margin_28 = 2131166136;

        public static int screen_margin_2x = 2131166137;

        public static int screen_margin_30 = 2131166138;

        public static int screen_margin_34 = 2131166139;

        public static int screen_margin_4 = 2131166140;

        public static int screen_margin_40 = 2131166141;

        public static int screen_margin_5 = 2131166142;

        public static int screen_margin_60 = 2131166143;

        public static int screen_margin_8 = 2131166144;

        public static int screen_margin_half = 2131166145;

        public static int size_32 = 2131166146;

        public static int skin_toxic_program_info_description_top_margin = 2131166147;

        public static int skin_toxic_program_info_extra_description_margin_top = 2131166148;

        public static int skin_toxic_program_info_feature_number_size = 2131166149;

        public static int skin_toxic_program_info_feature_start_margin = 2131166150;

        public static int skin_toxic_program_info_subtitle_top_margin = 2131166151;

        public static int step_counter_bottom_sheet_dialog_btn_height = 2131166160;

        public static int step_counter_bottom_sheet_dialog_btn_margin_top = 2131166161;

        public static int step_counter_bottom_sheet_dialog_description_margin_top = 2131166162;

        public static int step_counter_bottom_sheet_dialog_padding_horizontal = 2131166163;

        public static int step_counter_bottom_sheet_dialog_padding_top = 2131166164;

        public static int step_counter_bottom_sheet_dialog_skip_btn_margin_bottom = 2131166165;

        public static int step_counter_bottom_sheet_dialog_skip_btn_margin_top = 2131166166;

        public static int step_counter_bottom_sheet_dialog_title_margin_top = 2131166167;

        public static int step_counter_bottom_sheet_dialog_top_line_height = 2131166168;

        public static int step_counter_bottom_sheet_dialog_top_line_width = 2131166169;

        public static int step_counter_dashboard_margin_top = 2131166170;

        public static int step_goal_dashboard_hint_margin_top = 2131166171;

        public static int story_card_height = 2131166172;

        public static int story_card_width = 2131166173;

        public static int symptom_image_margin = 2131166174;

        public static int symptom_image_size = 2131166175;

        public static int symptom_margin = 2131166176;

        public static int symptom_padding = 2131166177;

        public static int toolbar_drawable_padding = 2131166178;

        public static int top_line_height = 2131166187;

        public static int top_line_width = 2131166188;

        public static int top_line_width_100 = 2131166189;

        public static int treatment_scheme_card_view_corner_radius = 2131166190;

        public static int treatment_scheme_confirmation_bottom_sheet_dialog_btn_height = 2131166191;

        public static int treatment_scheme_confirmation_bottom_sheet_dialog_padding_horizontal = 2131166192;

        public static int treatment_scheme_confirmation_bottom_sheet_dialog_padding_top = 2131166193;

        public static int treatment_scheme_confirmation_bottom_sheet_dialog_skip_btn_margin_bottom = 2131166194;

        public static int treatment_scheme_confirmation_bottom_sheet_dialog_title_margin_top = 2131166195;

        public static int treatment_scheme_confirmation_bottom_sheet_dialog_top_line_height = 2131166196;

        public static int treatment_scheme_confirmation_bottom_sheet_dialog_top_line_width = 2131166197;

        public static int treatment_scheme_confirmation_dialog_description_margin_top = 2131166198;

        public static int treatment_scheme_item_margin_top = 2131166199;

        public static int treatment_schemes_empty_view_title_margin_top = 2131166200;
    }

    public static final class drawable {
        public static int bg_add_file = 2131230855;

        public static int bg_added_file = 2131230856;

        public static int bg_blue_circle = 2131230857;

        public static int bg_chart_rounded_20_gray = 2131230859;

        public static int bg_chart_rounded_20_white = 2131230860;

        public static int bg_chat_incoming_message_bubble = 2131230861;

        public static int bg_chat_outcoming_message_bubble = 2131230862;

        public static int bg_chat_pattern = 2131230863;

        public static int bg_circle = 2131230864;

        public static int bg_circle_8 = 2131230865;

        public static int bg_circle_white_borders = 2131230867;

        public static int bg_corner_radius_16 = 2131230868;

        public static int bg_corner_radius_30 = 2131230869;

        public static int bg_cursor = 2131230870;

        public static int bg_dark_button = 2131230871;

        public static int bg_dashed_line_black_10 = 2131230872;

        public static int bg_edit_text_medpack = 2131230874;

        public static int bg_edit_text_medpack_warning = 2131230875;

        public static int bg_gradient_black40_to_transparent = 2131230876;

        public static int bg_gradient_transparent_to_black30 = 2131230877;

        public static int bg_gradient_transparent_to_black60 = 2131230878;

        public static int bg_gradient_transparent_to_white = 2131230879;

        public static int bg_gradient_transparent_white_80 = 2131230880;

        public static int bg_gradient_white_to_transparent = 2131230881;

        public static int bg_gray_menu_12 = 2131230882;

        public static int bg_inactive_psp = 2131230883;

        public static int bg_light_psp_chat_item_16 = 2131230884;

        public static int bg_light_psp_chat_item_17 = 2131230885;

        public static int bg_map_clinic = 2131230886;

        public static int bg_map_cluster_icon = 2131230887;

        public static int bg_med_pack_image_button = 2131230888;

        public static int bg_med_pack_text_button = 2131230889;

        public static int bg_medpack_button_blue = 2131230890;

        public static int bg_medpack_button_lilac = 2131230891;

        public static int bg_medpack_service_white_circle = 2131230892;

        public static int bg_medpack_universal_circle = 2131230893;

        public static int bg_medpackage_title_iv = 2131230894;

        public static int bg_pillbox_add_drug_field_12 = 2131230896;

        public static int bg_pillbox_add_drug_field_20 = 2131230897;

        public static int bg_pillbox_dat_tab_selected = 2131230898;

        public static int bg_pillbox_day_date_circle = 2131230899;

        public static int bg_pillbox_day_tabs = 2131230900;

        public static int bg_pillbox_preset_drug = 2131230901;

        public static int bg_psp_loading_background = 2131230902;

        public static int bg_rectangle_blue_border = 2131230903;

        public static int bg_rectangle_border = 2131230904;

        public static int bg_rms_event_info = 2131230905;

        public static int bg_rounded_10 = 2131230906;

        public static int bg_rounded_100 = 2131230907;

        public static int bg_rounded_1000 = 2131230908;

        public static int bg_rounded_12 = 2131230909;

        public static int bg_rounded_13 = 2131230910;

        public static int bg_rounded_15 = 2131230911;

        public static int bg_rounded_15_blue_without_border = 2131230912;

        public static int bg_rounded_15_white_with_blue_border = 2131230913;

        public static int bg_rounded_15_white_with_white_border = 2131230914;

        public static int bg_rounded_16 = 2131230915;

        public static int bg_rounded_2 = 2131230916;

        public static int bg_rounded_20 = 2131230917;

        public static int bg_rounded_200 = 2131230918;

        public static int bg_rounded_200_black = 2131230919;

        public static int bg_rounded_200_gray_dark = 2131230920;

        public static int bg_rounded_20_black_border = 2131230921;

        public static int bg_rounded_20_gray = 2131230922;

        public static int bg_rounded_20_gray_with_red_border = 2131230923;

        public static int bg_rounded_20_red_border = 2131230924;

        public static int bg_rounded_20_white = 2131230925;

        public static int bg_rounded_20_white_with_gray_border = 2131230926;

        public static int bg_rounded_24 = 2131230927;

        public static int bg_rounded_25 = 2131230928;

        public static int bg_rounded_30 = 2131230929;

        public static int bg_rounded_4 = 2131230930;

        public static int bg_rounded_40 = 2131230931;

        public static int bg_rounded_5 = 2131230932;

        public static int bg_rounded_6 = 2131230933;

        public static int bg_rounded_60 = 2131230934;

        public static int bg_rounded_8 = 2131230935;

        public static int bg_rounded_8_blue = 2131230936;

        public static int bg_rounded_8_stroke_blue = 2131230937;

        public static int bg_rounded_only_bottom_24 = 2131230938;

        public static int bg_rounded_only_top_10 = 2131230939;

        public static int bg_rounded_only_top_16 = 2131230940;

        public static int bg_rounded_only_top_18 = 2131230941;

        public static int bg_rounded_only_top_24 = 2131230942;

        public static int bg_rounded_only_top_24_light_blue = 2131230943;

        public static int bg_rounded_only_top_24_light_blue_2 = 2131230944;

        public static int bg_rounded_only_top_30 = 2131230945;

        public static int bg_rounded_only_top_40 = 2131230946;

        public static int bg_rounded_ripple_10 = 2131230947;

        public static int bg_rounded_ripple_12 = 2131230948;

        public static int bg_rounded_ripple_15 = 2131230949;

        public static int bg_rounded_ripple_16 = 2131230950;

        public static int bg_rounded_ripple_8 = 2131230951;

        public static int bg_rounded_top_40 = 2131230952;
        public static int bg_skin_toxic_program_info_feature_circle = 0x7f0800e9;
        public static int bg_small_button_4 = 0x7f0800ea;
        public static int bg_solid_line_black_10 = 0x7f0800eb;
        public static int bg_splash = 0x7f0800ec;
        public static int bg_strong_gradient = 0x7f0800ed;
        public static int bg_transparent_corner_gray_20 = 0x7f0800ee;
        public static int bottom_navigation_background = 0x7f0800ef;
        public static int btn_checkbox_filter = 0x7f0800f2;
        public static int btn_checkbox_filter_orange = 0x7f0800f3;
        public static int btn_mic_disabled = 0x7f0800f6;
        public static int btn_mic_enabled = 0x7f0800f7;
        public static int btn_rectangle_checkbox_filter = 0x7f0800fc;
        public static int btn_return_to_chat = 0x7f0800fd;
        public static int btn_switch_camera_available = 0x7f0800fe;
        public static int btn_switch_camera_not_available = 0x7f0800ff;
        public static int btn_video_disabled = 0x7f080100;
        public static int btn_video_enabled = 0x7f080101;
        public static int canncer_icon = 0x7f080103;
        public static int chat_pattern = 0x7f080104;
        public static int chat_questionairre_tablet = 0x7f080105;
        public static int course_day_circle = 0x7f08011b;
        public static int course_day_current_circle = 0x7f08011c;
        public static int courses_progress_linear = 0x7f08011d;
        public static int divider = 0x7f080139;
        public static int divider_space_12 = 0x7f08013a;
        public static int drugs_pill = 0x7f08013b;
        public static int fg_recommended_tests = 0x7f08018b;
        public static int full_rounded_corner_single_line_edit_text_error_bkg = 0x7f08018e;
        public static int full_rounded_corner_single_line_edit_text_normal_bkg = 0x7f08018f;
        public static int ic_activate_medpack = 0x7f080192;
        public static int ic_active_longevity = 0x7f080193;
        public static int ic_add_to_calendar = 0x7f080195;
        public static int ic_added_file_bkg = 0x7f080196;
        public static int ic_analysis = 0x7f08019a;
        public static int ic_arrow_down_black = 0x7f0801a0;
        public static int ic_arrow_down_dropdown_black = 0x7f0801a1;
        public static int ic_arrow_left_blue_32 = 0x7f0801a5;
        public static int ic_arrow_left_blue_32_disabled = 0x7f0801a6;
        public static int ic_arrow_next = 0x7f0801a7;
        public static int ic_arrow_right = 0x7f0801a8;
        public static int ic_arrow_right_blue = 0x7f0801ac;
        public static int ic_arrow_right_blue_32 = 0x7f0801ad;
        public static int ic_arrow_right_blue_32_disabled = 0x7f0801ae;
        public static int ic_arrow_up_dropdown_black = 0x7f0801b2;
        public static int ic_article_in_course = 0x7f0801b3;
        public static int ic_article_not_read = 0x7f0801b4;
        public static int ic_article_read = 0x7f0801b5;
        public static int ic_ask_lawyer_a_question = 0x7f0801b6;
        public static int ic_associated_doctor_alert = 0x7f0801b7;
        public static int ic_audio_call = 0x7f0801bb;
        public static int ic_back_arrow_medpack = 0x7f0801bc;
        public static int ic_back_in_circle = 0x7f0801bd;
        public static int ic_backspace = 0x7f0801be;
        public static int ic_big_error_round = 0x7f0801c5;
        public static int ic_big_info = 0x7f0801c6;
        public static int ic_big_molecula = 0x7f0801c7;
        public static int ic_black_calendar = 0x7f0801c8;
        public static int ic_black_clock = 0x7f0801c9;
        public static int ic_blood = 0x7f0801ca;
        public static int ic_blue_clip = 0x7f0801cb;
        public static int ic_book = 0x7f0801ce;
        public static int ic_booking_success = 0x7f0801cf;
        public static int ic_buy_drugs = 0x7f0801d4;
        public static int ic_calendar_schedule = 0x7f0801d8;
        public static int ic_calendar_schedule_stethoscope = 0x7f0801d9;
        public static int ic_calendar_shedule = 0x7f0801da;
        public static int ic_calendar_small = 0x7f0801db;
        public static int ic_calendar_ui_kit = 0x7f0801dc;
        public static int ic_camera = 0x7f0801e6;
        public static int ic_cancel_calendar = 0x7f0801ea;
        public static int ic_chat = 0x7f0801f1;
        public static int ic_chat_attachment = 0x7f0801f2;
        public static int ic_chat_back_arrow = 0x7f0801f3;
        public static int ic_chat_big = 0x7f0801f4;
        public static int ic_chat_bkg = 0x7f0801f5;
        public static int ic_chat_empty_loupe = 0x7f0801f6;
        public static int ic_chat_file_download = 0x7f0801f7;
        public static int ic_chat_finished_send_message = 0x7f0801f8;
        public static int ic_chat_history_icon = 0x7f0801f9;
        public static int ic_chat_pattern = 0x7f0801fa;
        public static int ic_chat_pattern_vector = 0x7f0801fb;
        public static int ic_chat_send_message = 0x7f0801fc;
        public static int ic_chats_attachment = 0x7f0801fd;
        public static int ic_checkbox_checked_orange = 0x7f080205;
        public static int ic_checked_green = 0x7f080206;
        public static int ic_chemical_bottle = 0x7f080207;
        public static int ic_choose_doctor_speciality_placeholder = 0x7f080208;
        public static int ic_chooser_add_file = 0x7f080209;
        public static int ic_chooser_add_image = 0x7f08020a;
        public static int ic_clinic_marker = 0x7f08020f;
        public static int ic_clinic_marker_tapped = 0x7f080210;
        public static int ic_clinic_on_map_marker = 0x7f080211;
        public static int ic_clip = 0x7f080212;
        public static int ic_clock = 0x7f080213;
        public static int ic_clock_in_course = 0x7f080218;
        public static int ic_clock_medpack = 0x7f080219;
        public static int ic_clock_part = 0x7f08021a;
        public static int ic_close = 0x7f08021b;
        public static int ic_close_medpack_onboarding = 0x7f080222;
        public static int ic_cluster_lot = 0x7f080223;
        public static int ic_consultation_active = 0x7f080224;
        public static int ic_consultation_menu = 0x7f080225;
        public static int ic_consultation_timer = 0x7f080226;
        public static int ic_copy = 0x7f080227;
        public static int ic_cource_preview_placeholder = 0x7f08022b;
        public static int ic_courses_card_icon = 0x7f08022f;
        public static int ic_courses_count = 0x7f080230;
        public static int ic_custom_psp_medcard = 0x7f080234;
        public static int ic_date = 0x7f080235;
        public static int ic_default_article = 0x7f080236;
        public static int ic_delete_drug = 0x7f080237;
        public static int ic_delete_event = 0x7f080238;
        public static int ic_delete_file = 0x7f080239;
        public static int ic_delete_grabage = 0x7f08023a;
        public static int ic_disable_discount = 0x7f08023e;
        public static int ic_disclaimer_alert = 0x7f08023f;
        public static int ic_disclaimer_alert_blue = 0x7f080240;
        public static int ic_disclaimer_bell = 0x7f080241;
        public static int ic_disclaimer_chat = 0x7f080242;
        public static int ic_disclaimer_clock = 0x7f080243;
        public static int ic_disclaimer_list = 0x7f080244;
        public static int ic_doctor_online_event_canceled = 0x7f080248;
        public static int ic_doctor_online_event_details = 0x7f080249;
        public static int ic_doctor_online_event_not_take_place = 0x7f08024a;
        public static int ic_doctor_online_event_protocol_appear_soon = 0x7f08024b;
        public static int ic_doctor_online_event_protocol_ready = 0x7f08024c;
        public static int ic_doctor_online_icon = 0x7f08024d;
        public static int ic_doctor_or_drugs_add = 0x7f08024e;
        public static int ic_doctor_or_drugs_edit = 0x7f08024f;
        public static int ic_doctor_placeholder = 0x7f080250;
        public static int ic_documents_to_sign_arrow = 0x7f080254;
        public static int ic_dot = 0x7f080255;
        public static int ic_download = 0x7f080259;
        public static int ic_download_bold = 0x7f08025d;
        public static int ic_download_disable = 0x7f08025e;
        public static int ic_dynamic = 0x7f08025f;
        public static int ic_earth = 0x7f080260;
        public static int ic_emergency_hospitalization = 0x7f080261;
        public static int ic_envelope = 0x7f080265;
        public static int ic_error_input = 0x7f080266;
        public static int ic_error_orange = 0x7f080267;
        public static int ic_error_outline = 0x7f080268;
        public static int ic_error_round = 0x7f080269;
        public static int ic_esia_button_icon = 0x7f08026a;
        public static int ic_esia_connected = 0x7f08026b;
        public static int ic_filter = 0x7f080272;
        public static int ic_filter_rectangle_checkbox_checked = 0x7f080276;
        public static int ic_filter_rectangle_checkbox_unchecked = 0x7f080277;
        public static int ic_fingerprint_inactive = 0x7f08027b;
        public static int ic_fingerprint_small = 0x7f08027c;
        public static int ic_gift = 0x7f08027d;
        public static int ic_health_diary = 0x7f08027e;
        public static int ic_health_indicators = 0x7f08027f;
        public static int ic_health_monitor_statistics = 0x7f080280;
        public static int ic_history_right_arrow = 0x7f080281;
        public static int ic_important_badge = 0x7f080286;
        public static int ic_info_banner = 0x7f08028a;
        public static int ic_info_message = 0x7f08028b;
        public static int ic_lab_tube = 0x7f08028d;
        public static int ic_launcher_foreground = 0x7f08028e;
        public static int ic_light_psp_self_diagnosis_test_entry_block = 0x7f080292;
        public static int ic_load_video_icon = 0x7f080293;
        public static int ic_location = 0x7f080294;
        public static int ic_location_big = 0x7f080295;
        public static int ic_location_bold = 0x7f080296;
        public static int ic_lock_icon = 0x7f08029a;
        public static int ic_logo_gorizontal = 0x7f08029b;
        public static int ic_logout_new = 0x7f08029c;
        public static int ic_loudspeaker = 0x7f08029d;
        public static int ic_magnifying_glass = 0x7f0802a1;
        public static int ic_map_button_marker = 0x7f0802a2;
        public static int ic_map_button_marker_with_size = 0x7f0802a3;
        public static int ic_map_clinic_photo_placeholder = 0x7f0802a4;
        public static int ic_map_crosshair = 0x7f0802a5;
        public static int ic_map_crosshair_white = 0x7f0802a6;
        public static int ic_med_pac_dashboard_arrow = 0x7f0802a7;
        public static int ic_med_pack = 0x7f0802a8;
        public static int ic_med_pack_activation_error = 0x7f0802a9;
        public static int ic_med_pack_next = 0x7f0802aa;
        public static int ic_medical_cross = 0x7f0802ab;
        public static int ic_medical_pack_placeholder = 0x7f0802ac;
        public static int ic_medical_record = 0x7f0802ad;
        public static int ic_medicine_filter_checkbox_checked = 0x7f0802ae;
        public static int ic_medicine_filter_checkbox_unchecked = 0x7f0802af;
        public static int ic_medicine_filter_overhead = 0x7f0802b0;
        public static int ic_medpac_info = 0x7f0802b1;
        public static int ic_medpack = 0x7f0802b2;
        public static int ic_medpack_call = 0x7f0802b3;
        public static int ic_medpack_info_arrow = 0x7f0802b4;
        public static int ic_medpack_onboarding_indicator_active = 0x7f0802b5;
        public static int ic_medpack_onboarding_indicator_inactive = 0x7f0802b6;
        public static int ic_medpacs_future_event = 0x7f0802b7;
        public static int ic_menu_chats = 0x7f0802bb;
        public static int ic_menu_chats_active = 0x7f0802bc;
        public static int ic_menu_chats_inactive = 0x7f0802bd;
        public static int ic_menu_doctors = 0x7f0802be;
        public static int ic_menu_doctors_active = 0x7f0802bf;
        public static int ic_menu_doctors_inactive = 0x7f0802c0;
        public static int ic_menu_main = 0x7f0802c1;
        public static int ic_menu_main_active = 0x7f0802c2;
        public static int ic_menu_main_inactive = 0x7f0802c3;
        public static int ic_menu_med_card = 0x7f0802c4;
        public static int ic_menu_medcard_active = 0x7f0802c5;
        public static int ic_menu_medcard_inactive = 0x7f0802c6;
        public static int ic_menu_other_active = 0x7f0802c7;
        public static int ic_menu_other_inactive = 0x7f0802c8;
        public static int ic_menu_profile = 0x7f0802c9;
        public static int ic_menu_profile_active = 0x7f0802ca;
        public static int ic_menu_profile_inactive = 0x7f0802cb;
        public static int ic_minus_gray = 0x7f0802d2;
        public static int ic_molecula_with_text_al = 0x7f0802d3;
        public static int ic_my_consultation = 0x7f0802db;
        public static int ic_my_location = 0x7f0802dc;
        public static int ic_my_location_mark = 0x7f0802dd;
        public static int ic_new_message_received = 0x7f0802de;
        public static int ic_new_message_received_dot = 0x7f0802df;
        public static int ic_next_period = 0x7f0802e1;
        public static int ic_not_checked_gray = 0x7f0802e2;
        public static int ic_notification = 0x7f0802e3;
        public static int ic_ok_green = 0x7f0802e4;
        public static int ic_ok_status = 0x7f0802e5;
        public static int ic_onboarding_bkg_0 = 0x7f0802e6;
        public static int ic_onboarding_bkg_1 = 0x7f0802e7;
        public static int ic_onboarding_bkg_2 = 0x7f0802e8;
        public static int ic_onboarding_bkg_3 = 0x7f0802e9;
        public static int ic_onboarding_bkg_4 = 0x7f0802ea;
        public static int ic_onboarding_indicator_active = 0x7f0802eb;
        public static int ic_onboarding_indicator_inactive = 0x7f0802ec;
        public static int ic_onboarding_medpackage_0 = 0x7f0802ed;
        public static int ic_onboarding_medpackage_1 = 0x7f0802ee;
        public static int ic_onboarding_medpackage_2 = 0x7f0802ef;
        public static int ic_onboarding_medpackage_3 = 0x7f0802f0;
        public static int ic_onboarding_medpackage_4 = 0x7f0802f1;
        public static int ic_onboarding_psp_breast_cancer_0 = 0x7f0802f2;
        public static int ic_onboarding_psp_breast_cancer_1 = 0x7f0802f3;
        public static int ic_onboarding_psp_breast_cancer_2 = 0x7f0802f4;
        public static int ic_onboarding_psp_breast_cancer_3 = 0x7f0802f5;
        public static int ic_onboarding_psp_health_formula_1 = 0x7f0802f6;
        public static int ic_onboarding_skin_toxicity_0 = 0x7f0802f7;
        public static int ic_onboarding_skin_toxicity_1 = 0x7f0802f8;
        public static int ic_onboarding_skin_toxicity_2 = 0x7f0802f9;
        public static int ic_onboarding_skin_toxicity_3 = 0x7f0802fa;
        public static int ic_onboarding_skin_toxicity_4 = 0x7f0802fb;
        public static int ic_onboarding_skin_toxicity_programm_name = 0x7f0802fc;
        public static int ic_onboarding_video_bkg = 0x7f0802fd;
        public static int ic_online = 0x7f0802fe;
        public static int ic_online_camera = 0x7f0802ff;
        public static int ic_open_medcard = 0x7f080303;
        public static int ic_orange_arrrow_in_circle = 0x7f080304;
        public static int ic_orange_phone = 0x7f080305;
        public static int ic_past_diagnostic = 0x7f080306;
        public static int ic_payment = 0x7f080307;
        public static int ic_payment_ok = 0x7f080308;
        public static int ic_payment_timer = 0x7f080309;
        public static int ic_pdf = 0x7f08030a;
        public static int ic_pdf_loading = 0x7f08030b;
        public static int ic_pediatrist = 0x7f08030c;
        public static int ic_percent = 0x7f08030d;
        public static int ic_phone = 0x7f08030e;
        public static int ic_phone_medical_cross = 0x7f08030f;
        public static int ic_phone_small = 0x7f080310;
        public static int ic_pillbox_add = 0x7f080314;
        public static int ic_pillbox_add_drugs = 0x7f080315;
        public static int ic_pillbox_aid_kit = 0x7f080316;
        public static int ic_pillbox_card = 0x7f080317;
        public static int ic_pillbox_card_pills = 0x7f080318;
        public static int ic_pillbox_card_take_drugs = 0x7f080319;
        public static int ic_pillbox_remove = 0x7f08031a;
        public static int ic_placeholder_story = 0x7f08031b;
        public static int ic_planned_hospitalization = 0x7f08031c;
        public static int ic_planned_hospitalization_in_circle = 0x7f08031d;
        public static int ic_plus_gray = 0x7f080321;
        public static int ic_poor_heart = 0x7f080322;
        public static int ic_previous_period = 0x7f080323;
        public static int ic_prize = 0x7f080324;
        public static int ic_profile = 0x7f080325;
        public static int ic_profile_avatar_placeholder = 0x7f080329;
        public static int ic_profile_chat = 0x7f08032a;
        public static int ic_profile_contacts = 0x7f08032b;
        public static int ic_profile_document = 0x7f08032c;
        public static int ic_profile_documents = 0x7f08032d;
        public static int ic_profile_esia = 0x7f08032e;
        public static int ic_profile_settings = 0x7f08032f;
        public static int ic_program_info_arrow = 0x7f080330;
        public static int ic_psp_analysis = 0x7f080331;
        public static int ic_psp_article_placeholder = 0x7f080332;
        public static int ic_psp_chat_orange = 0x7f080333;
        public static int ic_referral_info = 0x7f080337;
        public static int ic_referral_more = 0x7f080338;
        public static int ic_refresh_for_btn = 0x7f08033a;
        public static int ic_refresh_for_btn_disable = 0x7f08033b;
        public static int ic_refresh_rotate = 0x7f08033d;
        public static int ic_refund = 0x7f08033e;
        public static int ic_reload_image_gray = 0x7f080343;
        public static int ic_result_dialog_discount = 0x7f080347;
        public static int ic_retry = 0x7f080348;
        public static int ic_rms_avatar = 0x7f08034c;
        public static int ic_round_tick = 0x7f08034d;
        public static int ic_rustore = 0x7f08034e;
        public static int ic_search = 0x7f08034f;
        public static int ic_search_3d = 0x7f080352;
        public static int ic_search_small = 0x7f080357;
        public static int ic_selected = 0x7f080358;
        public static int ic_settings = 0x7f080360;
        public static int ic_share = 0x7f080361;
        public static int ic_skin_toxicity_logo = 0x7f080363;
        public static int ic_soft_update_info = 0x7f080364;
        public static int ic_something_went_wrong = 0x7f080365;
        public static int ic_splash_initial = 0x7f080369;
        public static int ic_splash_initial_resized = 0x7f08036a;
        public static int ic_splash_initial_resized_145 = 0x7f08036b;
        public static int ic_splash_logo = 0x7f08036c;
        public static int ic_splash_snowflake = 0x7f08036d;
        public static int ic_splash_text = 0x7f08036e;
        public static int ic_splash_with_snowflake = 0x7f08036f;
        public static int ic_star_empty = 0x7f080370;
        public static int ic_star_filled = 0x7f080371;
        public static int ic_stethoscope = 0x7f080372;
        public static int ic_story_loading = 0x7f080378;
        public static int ic_stream_end_call = 0x7f080379;
        public static int ic_stream_mute_sound = 0x7f08037a;
        public static int ic_stream_stop_video = 0x7f08037b;
        public static int ic_support_question = 0x7f08037c;
        public static int ic_symptom_placeholder = 0x7f08037d;
        public static int ic_teeth = 0x7f080380;
        public static int ic_telemedicine_banner = 0x7f080381;
        public static int ic_termometr = 0x7f080382;
        public static int ic_thermometer = 0x7f080383;
        public static int ic_training_courses_article_type_article = 0x7f08038c;
        public static int ic_training_courses_article_type_execise = 0x7f08038d;
        public static int ic_training_courses_article_type_quiz = 0x7f08038e;
        public static int ic_training_courses_article_type_video = 0x7f08038f;
        public static int ic_training_courses_lesson_read = 0x7f080390;
        public static int ic_training_courses_onboarding = 0x7f080391;
        public static int ic_uikit_close = 0x7f080395;
        public static int ic_user_profile_logo = 0x7f080399;
        public static int ic_video_call = 0x7f08039a;
        public static int ic_video_play_btn = 0x7f08039b;
        public static int ic_video_prev = 0x7f08039c;
        public static int ic_webview_logo = 0x7f0803a0;
        public static int ic_women_in_helmet = 0x7f0803a1;
        public static int ic_zdravcity_basket = 0x7f0803a2;
        public static int ic_zoom_minus = 0x7f0803a3;
        public static int ic_zoom_minus_white = 0x7f0803a4;
        public static int ic_zoom_plus = 0x7f0803a5;
        public static int ic_zoom_plus_white = 0x7f0803a6;
        public static int im_doctors_online = 0x7f0803a8;
        public static int im_medpack_onboarding_gradient = 0x7f0803a9;
        public static int im_sentry_therapist = 0x7f0803aa;
        public static int light_psp_self_diagnosis_test_content_image_border = 0x7f0803ac;
        public static int med_assistent_icon = 0x7f0803c4;
        public static int medpack_edit_text_background = 0x7f0803c5;
        public static int medpacks_about_divider = 0x7f0803c6;
        public static int medpacks_about_divider_with_offset = 0x7f0803c7;
        public static int period_of_time_background_tabs = 0x7f0803fb;
        public static int period_of_time_select_tab = 0x7f0803fc;
        public static int preview_logo = 0x7f0803fe;
        public static int psp_self_diagnosis_test_dashboard = 0x7f0803ff;
        public static int push_notification_request_phone = 0x7f080400;
        public static int radiobutton_filter_calendar = 0x7f080401;
        public static int radiobutton_survey = 0x7f080402;
        public static int rating_stars = 0x7f080403;
        public static int ripple_rounded_5 = 0x7f080404;
        public static int rounded_bottom_sheet = 0x7f080405;
        public static int selector_arrow_blue_left = 0x7f080407;
        public static int selector_arrow_blue_right = 0x7f080408;
        public static int selector_arrow_dropdown_black = 0x7f080409;
        public static int selector_button_darkest = 0x7f08040a;
        public static int selector_button_esia = 0x7f08040b;
        public static int selector_button_med_pack = 0x7f08040c;
        public static int selector_button_med_pack_skip = 0x7f08040d;
        public static int selector_documents_to_sign_progress_btn = 0x7f08040e;
        public static int selector_tablayout_default_indicator = 0x7f08040f;
        public static int selector_text_blue_to_black_20 = 0x7f080410;
        public static int terapist_icon = 0x7f08041c;
        public static int test_result_progress_style = 0x7f08041e;

        private drawable() {}
    }

    public static final class font {
        public static int cabin = 0x7f090000;
        public static int cabin_bold = 0x7f090001;
        public static int cabin_italic = 0x7f090002;
        public static int cabin_medium = 0x7f090003;
        public static int cabin_regular = 0x7f090004;
        public static int effra_italic = 0x7f090008;
        public static int effra_light = 0x7f090009;
        public static int effra_light_family = 0x7f09000a;
        public static int effra_light_italic = 0x7f09000b;
        public static int effra_medium = 0x7f09000c;
        public static int effra_medium_family = 0x7f09000d;
        public static int effra_medium_italic = 0x7f09000e;
        public static int effra_regular = 0x7f09000f;
        public static int effra_regular_family = 0x7f090010;

        private font() {}
    }

    public static final class id {
        public static int about_card_view = 0x7f0a000e;
        public static int about_company_description_tv = 0x7f0a000f;
        public static int about_company_header_tv = 0x7f0a0010;
        public static int about_company_title_tv = 0x7f0a0011;
        public static int about_short_tv = 0x7f0a0012;
        public static int about_title_tv = 0x7f0a0013;
        public static int accept_icon_iv = 0x7f0a0015;
        public static int action_btn = 0x7f0a0042;
        public static int activate_btn = 0x7f0a004e;
        public static int activated_status_tv = 0x7f0a004f;
        public static int activation_ok_btn = 0x7f0a0050;
        public static int active_consultation_info = 0x7f0a0051;
        public static int active_events_rv = 0x7f0a0052;
        public static int add_drug_bt = 0x7f0a0055;
        public static int add_drug_cv = 0x7f0a0056;
        public static int add_edit_doctor_iv = 0x7f0a0057;
        public static int add_edit_drug_iv = 0x7f0a0058;
        public static int add_file_btn = 0x7f0a0059;
        public static int add_pills_status_tv = 0x7f0a005a;
        public static int add_treatment_doctor_btn = 0x7f0a005b;
        public static int add_treatment_scheme_btn = 0x7f0a005c;
        public static int additional_action_iv = 0x7f0a005d;
        public static int additional_info_tv = 0x7f0a005e;
        public static int address_et = 0x7f0a005f;
        public static int address_tv = 0x7f0a0060;
        public static int agree_btn = 0x7f0a0063;
        public static int agreementFragment = 0x7f0a0064;
        public static int agreement_divider = 0x7f0a0065;
        public static int agreement_ll = 0x7f0a0066;
        public static int agreement_switch = 0x7f0a0067;
        public static int agreementsFragment = 0x7f0a0068;
        public static int all_chbx = 0x7f0a006d;
        public static int all_drugs_ns = 0x7f0a006e;
        public static int fill_btn = 0x7f0a0335;
        public static int fill_data_btn = 0x7f0a0336;
        public static int fill_pill_box_day_bt = 0x7f0a0338;
        public static int filled_status_tv = 0x7f0a033b;
        public static int filter_active_icon_view = 0x7f0a033c;
        public static int filter_chip = 0x7f0a033d;
        public static int filter_container_cl = 0x7f0a033e;
        public static int filter_indicator_view = 0x7f0a033f;
        public static int filter_iv = 0x7f0a0340;
        public static int filter_name_tv = 0x7f0a0341;
        public static int filter_progress = 0x7f0a0342;
        public static int filter_switch = 0x7f0a0343;
        public static int filter_title_tv = 0x7f0a0344;
        public static int filters_rv = 0x7f0a0345;
        public static int fio_et = 0x7f0a034a;
        public static int fio_tv = 0x7f0a034b;
        public static int first_circle = 0x7f0a034c;
        public static int first_divider = 0x7f0a034d;
        public static int first_field_iv = 0x7f0a034e;
        public static int first_field_tv = 0x7f0a034f;
        public static int first_item_text_tv = 0x7f0a0350;
        public static int first_iv = 0x7f0a0351;
        public static int first_line = 0x7f0a0352;
        public static int first_new_message_iv = 0x7f0a0353;
        public static int first_num_tv = 0x7f0a0354;
        public static int first_step_title_tv = 0x7f0a0355;
        public static int first_tab_tv = 0x7f0a0356;
        public static int five_tv = 0x7f0a035d;
        public static int fiveth_field_tv = 0x7f0a035e;
        public static int flow = 0x7f0a0366;
        public static int folder_iv = 0x7f0a0367;
        public static int foreground_v = 0x7f0a0368;
        public static int form_time_tv = 0x7f0a036a;
        public static int four_tv = 0x7f0a036b;
        public static int fourth_field_tv = 0x7f0a036c;
        public static int fourth_item_text_tv = 0x7f0a036d;
        public static int fourth_line = 0x7f0a036e;
        public static int fourth_num_tv = 0x7f0a036f;
        public static int fragment_container_view = 0x7f0a0370;
        public static int fragment_light_psp_container_view = 0x7f0a0372;
        public static int fullScreenDialogFragment = 0x7f0a0375;
        public static int fullscreenPopupDialogFragment = 0x7f0a0376;
        public static int fullscreen_error_view = 0x7f0a0377;
        public static int fullscreen_ev = 0x7f0a0378;
        public static int futureAnalysisFragment = 0x7f0a037a;
        public static int futureOfflineFragment = 0x7f0a037b;
        public static int futureOnlineFragment = 0x7f0a037c;
        public static int future_events = 0x7f0a037d;
        public static int future_events_compose_view = 0x7f0a037e;
        public static int future_events_rv = 0x7f0a037f;
        public static int future_events_skeleton_ll = 0x7f0a0380;
        public static int future_events_skeleton_title_view = 0x7f0a0381;
        public static int future_events_tv = 0x7f0a0382;
        public static int genetics = 0x7f0a0387;
        public static int go_to_main_btn_tv = 0x7f0a038a;
        public static int gradient2_view = 0x7f0a038e;
        public static int gradient_icon_iv = 0x7f0a038f;
        public static int gradient_iv = 0x7f0a0390;
        public static int gradient_view = 0x7f0a0391;
        public static int greetingFragment = 0x7f0a0394;
        public static int group_view = 0x7f0a0396;
        public static int guideline = 0x7f0a0399;
        public static int header = 0x7f0a039c;
        public static int header_barrier = 0x7f0a039d;
        public static int header_container_layout = 0x7f0a039e;
        public static int header_divider = 0x7f0a039f;
        public static int header_fl = 0x7f0a03a0;
        public static int header_layout = 0x7f0a03a1;
        public static int header_shade_gradient_view = 0x7f0a03a2;
        public static int health_diary = 0x7f0a03a4;
        public static int health_diary_cv = 0x7f0a03a5;
        public static int health_diary_description = 0x7f0a03a6;
        public static int health_diary_iv = 0x7f0a03a7;
        public static int health_diary_period_tv = 0x7f0a03a8;
        public static int health_diary_statistics_back_view_fl = 0x7f0a03a9;
        public static int health_diary_status_tv = 0x7f0a03aa;
        public static int health_diary_title = 0x7f0a03ab;
        public static int health_diary_title_tv = 0x7f0a03ac;
        public static int health_indicators_cv = 0x7f0a03ad;
        public static int health_indicators_description = 0x7f0a03ae;
        public static int health_indicators_iv = 0x7f0a03af;
        public static int health_indicators_period_tv = 0x7f0a03b0;
        public static int health_indicators_status_tv = 0x7f0a03b1;
        public static int health_indicators_title = 0x7f0a03b2;
        public static int health_indicators_title_tv = 0x7f0a03b3;
        public static int health_monitor_rv = 0x7f0a03b4;
        public static int health_monitoring_tv = 0x7f0a03b5;
        public static int hint_tv = 0x7f0a03bc;
        public static int history_action_tv = 0x7f0a03bd;
        public static int history_icon_iv = 0x7f0a03be;
        public static int history_subtitle_tv = 0x7f0a03bf;
        public static int history_title_tv = 0x7f0a03c0;
        public static int how_many_times_add = 0x7f0a03c6;
        public static int how_many_times_et = 0x7f0a03c7;
        public static int how_many_times_remove = 0x7f0a03c8;
        public static int how_many_times_til = 0x7f0a03c9;
        public static int how_many_times_tv = 0x7f0a03ca;
        public static int how_to_prepare_desc_tv = 0x7f0a03cb;
        public static int how_to_prepare_title_tv = 0x7f0a03cc;
        public static int how_to_prepare_tv = 0x7f0a03cd;
        public static int i_agree_tv = 0x7f0a03ce;
        public static int icon_cv = 0x7f0a03e4;
        public static int icon_iv = 0x7f0a03e7;
        public static int image = 0x7f0a03ec;
        public static int imageIV = 0x7f0a03f1;
        public static int imageView2 = 0x7f0a03f3;
        public static int image_iv = 0x7f0a03f4;
        public static int image_skeleton_view = 0x7f0a03f5;
        public static int image_view = 0x7f0a03f6;
        public static int img_arrow_iv = 0x7f0a03f7;
        public static int indicator_description_tv = 0x7f0a03fb;
        public static int indicator_name_tv = 0x7f0a03fc;
        public static int indicator_value_tv = 0x7f0a03fd;
        public static int info_banner_btn_tv = 0x7f0a03ff;
        public static int info_banner_description_tv = 0x7f0a0400;
        public static int info_banner_title_tv = 0x7f0a0401;
        public static int info_banner_tv = 0x7f0a0402;
        public static int info_barrier = 0x7f0a0403;
        public static int info_cl = 0x7f0a0404;
        public static int info_divider_view = 0x7f0a0405;
        public static int info_iv = 0x7f0a0406;
        public static int info_title_tv = 0x7f0a0407;
        public static int installer_checkbox = 0x7f0a040a;
        public static int instructions_container = 0x7f0a040b;
        public static int instructions_header = 0x7f0a040c;
        public static int interpretation = 0x7f0a040d;
        public static int items_rv = 0x7f0a0415;
        public static int jan_chbx = 0x7f0a0416;
        public static int join_btn = 0x7f0a0417;
        public static int jul_chbx = 0x7f0a0418;
        public static int jun_chbx = 0x7f0a041b;
        public static int last_time_update_tv = 0x7f0a041d;
        public static int later_tv = 0x7f0a041e;
        public static int lawyer_chat_cv = 0x7f0a041f;
        public static int lawyer_chat_description_tv = 0x7f0a0420;
        public static int lawyer_chat_iv = 0x7f0a0421;
        public static int lawyer_chat_title_tv = 0x7f0a0422;
        public static int left = 0x7f0a0424;
        public static int light_psp_consultations_button_skeleton = 0x7f0a0429;
        public static int light_psp_consultations_title_skeleton = 0x7f0a042a;
        public static int light_psp_courses_item_skeleton = 0x7f0a042b;
        public static int light_psp_courses_title_skeleton = 0x7f0a042c;
        public static int light_psp_first_item_skeleton = 0x7f0a042d;
        public static int light_psp_health_monitor_item_skeleton = 0x7f0a042e;
        public static int light_psp_health_monitor_statistics_item_skeleton = 0x7f0a042f;
        public static int light_psp_health_monitor_title_skeleton = 0x7f0a0430;
        public static int light_psp_image_skeleton = 0x7f0a0431;
        public static int light_psp_left_consultations_item_skeleton = 0x7f0a0432;
        public static int light_psp_name_skeleton = 0x7f0a0433;
        public static int light_psp_right_consultations_item_skeleton = 0x7f0a0434;
        public static int light_psp_second_background_skeleton = 0x7f0a0435;
        public static int light_psp_subname_skeleton = 0x7f0a0436;
        public static int line_element_view = 0x7f0a043a;
        public static int line_indicators = 0x7f0a043b;
        public static int line_view = 0x7f0a043c;
        public static int list_compose_view = 0x7f0a043f;
        public static int loading_compose_view = 0x7f0a0444;
        public static int loading_group = 0x7f0a0445;
        public static int loading_include = 0x7f0a0446;
        public static int loading_indicator = 0x7f0a0447;
        public static int loading_layout = 0x7f0a0448;
        public static int loading_root_layout = 0x7f0a0449;
        public static int loading_skeleton = 0x7f0a044a;
        public static int local_time_tv = 0x7f0a044b;
        public static int local_video_view = 0x7f0a044c;
        public static int location_iv = 0x7f0a044e;
        public static int location_title_tv = 0x7f0a044f;
        public static int location_tv = 0x7f0a0450;
        public static int locations_rv = 0x7f0a0451;
        public static int loginFragment = 0x7f0a0452;
        public static int loginPasscodeFragment = 0x7f0a0453;
        public static int loginPreviewFragment = 0x7f0a0454;
        public static int logo_iv = 0x7f0a0455;
        public static int logout_btn = 0x7f0a0456;
        public static int mainDashboardFragment = 0x7f0a045a;
        public static int mainDashboardNavigationFragment = 0x7f0a045b;
        public static int mainLayout = 0x7f0a045c;
        public static int main_content = 0x7f0a045d;
        public static int make_appointment_tv = 0x7f0a045e;
        public static int map_button_tv = 0x7f0a0460;
        public static int map_container = 0x7f0a0461;
        public static int map_view = 0x7f0a0462;
        public static int mar_chbx = 0x7f0a0463;
        public static int mark_all_as_read_tv = 0x7f0a0464;
        public static int mark_as_read_btn = 0x7f0a0465;
        public static int mark_barrier = 0x7f0a0466;
        public static int mark_drug_tv = 0x7f0a0467;
        public static int marked_drug_iv = 0x7f0a0468;
        public static int max_value_tv = 0x7f0a0483;
        public static int may_chbx = 0x7f0a0484;
        public static int med_card_cv = 0x7f0a0485;
        public static int med_card_icon = 0x7f0a0486;
        public static int med_card_title_tv = 0x7f0a0487;
        public static int med_concierge_new_message_iv = 0x7f0a0488;
        public static int med_error = 0x7f0a0489;
        public static int med_pacs_components = 0x7f0a048a;
        public static int med_pacs_compose_view = 0x7f0a048b;
        public static int med_pdf_error = 0x7f0a048c;
        public static int medcardFilterDialogFragment = 0x7f0a048d;
        public static int medcardFragment = 0x7f0a048e;
        public static int medcardNavigationFragment = 0x7f0a048f;
        public static int medcard_skeleton_title_view = 0x7f0a0490;
        public static int medpackItemCL = 0x7f0a0493;
        public static int menu_chats = 0x7f0a0494;
        public static int menu_main = 0x7f0a0495;
        public static int menu_medcard = 0x7f0a0496;
        public static int menu_other = 0x7f0a0497;
        public static int message_input_et = 0x7f0a049e;
        public static int message_input_ll = 0x7f0a049f;
        public static int message_sender_full_name = 0x7f0a04a0;
        public static int messages_list = 0x7f0a04a1;
        public static int microbiome = 0x7f0a04a2;
        public static int min_value_tv = 0x7f0a04a4;
        public static int molecule_iv = 0x7f0a04a6;
        public static int month = 0x7f0a04a7;
        public static int monthPages = 0x7f0a04a8;
        public static int month_et = 0x7f0a04a9;
        public static int month_name_tv = 0x7f0a04ab;
        public static int month_rv = 0x7f0a04b0;
        public static int month_til = 0x7f0a04b1;
        public static int month_tv = 0x7f0a04b3;
        public static int months_gl = 0x7f0a04b4;
        public static int more_info_bt = 0x7f0a04b5;
        public static int more_tv = 0x7f0a04b6;
        public static int mute_mic_btn = 0x7f0a04d0;
        public static int my_location = 0x7f0a04d1;
        public static int my_location_tv = 0x7f0a04d2;
        public static int myhealth_iv = 0x7f0a04d3;
        public static int name_and_address_tv = 0x7f0a04d4;
        public static int name_skeleton_view = 0x7f0a04d5;
        public static int name_tv = 0x7f0a04d6;
        public static int name_view = 0x7f0a04d7;
        public static int nav_graph = 0x7f0a04d9;
        public static int nearest_date_tv = 0x7f0a04e2;
        public static int nearest_date_view = 0x7f0a04e3;
        public static int nearest_item_group = 0x7f0a04e4;
        public static int nearest_subway_tv = 0x7f0a04e5;
        public static int negative_btn = 0x7f0a04e6;
        public static int newMessageIV = 0x7f0a04ea;
        public static int new_message_counter_iv = 0x7f0a04eb;
        public static int new_message_counter_tv = 0x7f0a04ec;
        public static int next_btn = 0x7f0a04ed;
        public static int next_btn_text = 0x7f0a04ee;
        public static int next_intake_btn = 0x7f0a04ef;
        public static int next_intake_date = 0x7f0a04f0;
        public static int next_intake_tv = 0x7f0a04f1;
        public static int next_pbtn = 0x7f0a04f2;
        public static int next_period_btn = 0x7f0a04f3;
        public static int next_test_container = 0x7f0a04f4;
        public static int nine_tv = 0x7f0a04f5;
        public static int no_button = 0x7f0a04f8;
        public static int no_future_events_tv = 0x7f0a04f9;
        public static int no_past_events_tv = 0x7f0a04fa;
        public static int not_now_btn = 0x7f0a04fe;
        public static int notes_to_drug_et = 0x7f0a04ff;
        public static int notes_to_drug_til = 0x7f0a0500;
        public static int notes_to_drug_tv = 0x7f0a0501;
        public static int notifications_switch = 0x7f0a0505;
        public static int notifications_tv = 0x7f0a0506;
        public static int nov_chbx = 0x7f0a0507;
        public static int num1_et = 0x7f0a0509;
        public static int num1_il = 0x7f0a050a;
        public static int num2_et = 0x7f0a050b;
        public static int num2_il = 0x7f0a050c;
        public static int num3_et = 0x7f0a050d;
        public static int num3_il = 0x7f0a050e;
        public static int num4_et = 0x7f0a050f;
        public static int num4_il = 0x7f0a0510;
        public static int number_bkg_iv = 0x7f0a0511;
        public static int number_of_available_characters_tv = 0x7f0a0512;
        public static int number_of_drugs_add = 0x7f0a0513;
        public static int number_of_drugs_et = 0x7f0a0514;
        public static int number_of_drugs_remove = 0x7f0a0515;
        public static int number_of_drugs_til = 0x7f0a0516;
        public static int number_of_drugs_tv = 0x7f0a0517;
        public static int number_tv = 0x7f0a0518;
        public static int oct_chbx = 0x7f0a0519;
        public static int offine_icon_view = 0x7f0a051b;
        public static int offlineChooseDoctorWithMapFragment = 0x7f0a051c;
        public static int offline_appointment_back_view = 0x7f0a051d;
        public static int offline_date_tv = 0x7f0a051e;
        public static int offline_online_sw = 0x7f0a051f;
        public static int offline_skeleton1_view = 0x7f0a0520;
        public static int offline_skeleton2_view = 0x7f0a0521;
        public static int okBtn = 0x7f0a0522;
        public static int ok_btn = 0x7f0a0523;
        public static int ok_button = 0x7f0a0524;
        public static int ok_continue_btn = 0x7f0a0525;
        public static int on_the_map_tv = 0x7f0a0529;
        public static int one_tv = 0x7f0a052b;
        public static int onlineConsultationPaymentFragment = 0x7f0a052c;
        public static int online_barrier = 0x7f0a052d;
        public static int online_consultation = 0x7f0a052e;
        public static int online_consultation_back_view = 0x7f0a052f;
        public static int online_consultation_back_view_fl = 0x7f0a0530;
        public static int online_consultation_toolbar_group = 0x7f0a0531;
        public static int online_cosultation_tv = 0x7f0a0532;
        public static int online_duration_tv = 0x7f0a0533;
        public static int online_icon_view = 0x7f0a0534;
        public static int online_iv = 0x7f0a0535;
        public static int online_skeleton1_view = 0x7f0a0536;
        public static int online_skeleton2_view = 0x7f0a0537;
        public static int online_status_view = 0x7f0a0538;
        public static int open_add_drug_bt = 0x7f0a0539;
        public static int open_archive_bt = 0x7f0a053a;
        public static int open_close_area_view = 0x7f0a053b;
        public static int open_courses_title_tv = 0x7f0a053c;
        public static int open_med_card_arrow_iv = 0x7f0a053d;
        public static int open_med_card_btn = 0x7f0a053e;
        public static int open_med_card_description_tv = 0x7f0a053f;
        public static int open_med_card_iv = 0x7f0a0540;
        public static int open_med_card_title_tv = 0x7f0a0541;
        public static int open_setting_btn = 0x7f0a0550;
        public static int otpFragment = 0x7f0a0551;
        public static int overhead_iv = 0x7f0a0555;
        public static int package_info_arrow = 0x7f0a0557;
        public static int passcodeFragment = 0x7f0a055f;
        public static int passcode_change_iv = 0x7f0a0560;
        public static int passcode_change_tv = 0x7f0a0561;
        public static int passcode_view = 0x7f0a0562;
        public static int pastAnalysisFragment = 0x7f0a0564;
        public static int pastReportFragment = 0x7f0a0565;
        public static int past_events_skeleton_subtitle_view = 0x7f0a0566;
        public static int past_events_skeleton_title_view = 0x7f0a0567;
        public static int past_title_tv = 0x7f0a0568;
        public static int paymentDialogFragment = 0x7f0a056b;
        public static int payment_accepted_description_tv = 0x7f0a056c;
        public static int payment_accepted_title_tv = 0x7f0a056d;
        public static int payment_background_view = 0x7f0a056e;
        public static int payment_place_tv = 0x7f0a056f;
        public static int payment_status_in_clinic_tv = 0x7f0a0570;
        public static int pdfView = 0x7f0a0571;
        public static int pdf_button = 0x7f0a0572;
        public static int pdf_name = 0x7f0a0573;
        public static int percent_icon_view = 0x7f0a0576;
        public static int phone_et = 0x7f0a0579;
        public static int phone_number_et = 0x7f0a057a;
        public static int phone_til = 0x7f0a057b;
        public static int photo_iv = 0x7f0a057c;
        public static int photo_skeleton_view = 0x7f0a057d;
        public static int pill_box = 0x7f0a057e;
        public static int pill_box_compose_view = 0x7f0a057f;
        public static int pill_box_days_full_tv = 0x7f0a0580;
        public static int pill_box_rv = 0x7f0a0581;
        public static int pill_box_target_push_s = 0x7f0a0582;
        public static int pillbox_cv = 0x7f0a0583;
        public static int pin_code_fl = 0x7f0a0585;
        public static int pin_divider = 0x7f0a0586;
        public static int pin_four_view = 0x7f0a0587;
        public static int pin_one_view = 0x7f0a0588;
        public static int pin_three_view = 0x7f0a0589;
        public static int pin_two_view = 0x7f0a058a;
        public static int pincode_view = 0x7f0a058b;
        public static int pins_flow = 0x7f0a058c;
        public static int pip_hidden_group = 0x7f0a058d;
        public static int place_info_tv = 0x7f0a058e;
        public static int place_tv = 0x7f0a058f;
        public static int planned_hospitalization_appointment_tv = 0x7f0a0590;
        public static int planned_hospitalization_description_tv = 0x7f0a0591;
        public static int planned_hospitalization_title_tv = 0x7f0a0592;
        public static int policy_divider = 0x7f0a0593;
        public static int policy_ll = 0x7f0a0594;
        public static int policy_number_et = 0x7f0a0595;
        public static int position_tv = 0x7f0a0598;
        public static int position_view = 0x7f0a0599;
        public static int practice_title_tv = 0x7f0a059b;
        public static int practice_years_tv = 0x7f0a059c;
        public static int preset_drugs_rv = 0x7f0a05a0;
        public static int preset_tv = 0x7f0a05a1;
        public static int preview_iv = 0x7f0a05a3;
        public static int preview_view = 0x7f0a05a4;
        public static int previous_intake_btn = 0x7f0a05a5;
        public static int previous_intake_date = 0x7f0a05a6;
        public static int previous_period_btn = 0x7f0a05a7;
        public static int price_skeleton_view = 0x7f0a05a9;
        public static int price_title_tv = 0x7f0a05aa;
        public static int price_tv = 0x7f0a05ab;
        public static int price_view = 0x7f0a05ac;
        public static int price_without_discount_tv = 0x7f0a05ad;
        public static int primary_btn = 0x7f0a05ae;
        public static int product_iv = 0x7f0a05af;
        public static int profileFragment = 0x7f0a05b0;
        public static int profileNavigationFragment = 0x7f0a05b1;
        public static int program_info_tv = 0x7f0a05b2;
        public static int progress = 0x7f0a05b3;
        public static int progress_animation = 0x7f0a05b4;
        public static int progress_circle_skeleton = 0x7f0a05b6;
        public static int progress_cpi = 0x7f0a05b8;
        public static int progress_indicator = 0x7f0a05bb;
        public static int progress_mcv = 0x7f0a05bc;
        public static int progress_tv = 0x7f0a05bd;
        public static int promo_background_view = 0x7f0a05be;
        public static int protocol_description = 0x7f0a05bf;
        public static int psp_background_iv = 0x7f0a05c0;
        public static int psp_list_rv = 0x7f0a05c1;
        public static int psp_settings = 0x7f0a05c2;
        public static int psp_steps_diagram_bt = 0x7f0a05c3;
        public static int pulse_et = 0x7f0a05c4;
        public static int pulse_til = 0x7f0a05c5;
        public static int pulse_title_tv = 0x7f0a05c6;
        public static int pulse_unit_tv = 0x7f0a05c7;
        public static int push_divider = 0x7f0a05c8;
        public static int push_fl = 0x7f0a05c9;
        public static int push_notifications_tv = 0x7f0a05ca;
        public static int push_switch = 0x7f0a05cb;
        public static int quality_check_items_rv = 0x7f0a05cc;
        public static int quality_check_title_tv = 0x7f0a05cd;
        public static int question_container = 0x7f0a05ce;
        public static int question_content_container = 0x7f0a05cf;
        public static int question_description_wv = 0x7f0a05d0;
        public static int question_tv = 0x7f0a05d1;
        public static int questionnaireFragment = 0x7f0a05d2;
        public static int rating_bar = 0x7f0a05d5;
        public static int rating_bar_title_tv = 0x7f0a05d6;
        public static int read_continue_btn = 0x7f0a05d8;
        public static int read_count_tv = 0x7f0a05d9;
        public static int read_more_btn_tv = 0x7f0a05da;
        public static int read_progress_indicator = 0x7f0a05db;
        public static int real_cost_tv = 0x7f0a05dc;
        public static int reason_cbox = 0x7f0a05dd;
        public static int reason_title_tv = 0x7f0a05de;
        public static int receive_code_pbtn = 0x7f0a05df;
        public static int reception_days_err = 0x7f0a05e0;
        public static int reception_days_group = 0x7f0a05e1;
        public static int reception_days_rv = 0x7f0a05e2;
        public static int reception_days_tv = 0x7f0a05e3;
        public static int reception_time_et = 0x7f0a05e4;
        public static int reception_time_til = 0x7f0a05e5;
        public static int reception_time_tv = 0x7f0a05e6;
        public static int receptions_frequency_err = 0x7f0a05e7;
        public static int receptions_frequency_et = 0x7f0a05e8;
        public static int receptions_frequency_til = 0x7f0a05e9;
        public static int receptions_frequency_tv = 0x7f0a05ea;
        public static int recommendation_tv = 0x7f0a05eb;
        public static int recommendations_text_tv = 0x7f0a05ec;
        public static int recommendations_title_tv = 0x7f0a05ed;
        public static int recommendations_tv = 0x7f0a05ee;
        public static int rectangle = 0x7f0a05ef;
        public static int recyclerView = 0x7f0a05f1;
        public static int reenter_btn = 0x7f0a05f3;
        public static int reference_value_title_tv = 0x7f0a05f4;
        public static int reference_value_tv = 0x7f0a05f5;
        public static int reference_values_rv = 0x7f0a05f6;
        public static int referrals = 0x7f0a05f7;
        public static int referrals_compose_view = 0x7f0a05f8;
        public static int referrals_ll = 0x7f0a05f9;
        public static int refresh_button = 0x7f0a05fa;
        public static int refresh_steps_btn = 0x7f0a05fb;
        public static int refresh_steps_btn_title = 0x7f0a05fc;
        public static int refresh_steps_icon = 0x7f0a05fd;
        public static int region_title_tv = 0x7f0a05fe;
        public static int release_form_err = 0x7f0a05ff;
        public static int release_form_iv = 0x7f0a0600;
        public static int release_form_name_tv = 0x7f0a0601;
        public static int release_form_rv = 0x7f0a0602;
        public static int release_form_tv = 0x7f0a0603;
        public static int release_from_cv = 0x7f0a0604;
        public static int reload_btn = 0x7f0a0605;
        public static int remain_answers_count_tv = 0x7f0a0606;
        public static int remain_steps_description_tv = 0x7f0a0607;
        public static int remain_steps_progress_title_tv = 0x7f0a0608;
        public static int remain_steps_tv = 0x7f0a0609;
        public static int remind_about_drug_tv = 0x7f0a060a;
        public static int remind_tv = 0x7f0a060b;
        public static int reminder_indicator = 0x7f0a060c;
        public static int remote_video_view = 0x7f0a060d;
        public static int required_to_fill_tv = 0x7f0a060f;
        public static int resend_code_pbtn = 0x7f0a0610;
        public static int reset_btn = 0x7f0a0611;
        public static int result_description_tv = 0x7f0a0613;
        public static int result_recommendation_tv = 0x7f0a0614;
        public static int result_tv = 0x7f0a0615;
        public static int retry_button = 0x7f0a0616;
        public static int return_to_chat_btn = 0x7f0a0617;
        public static int right = 0x7f0a061a;
        public static int root = 0x7f0a061f;
        public static int root_cl = 0x7f0a0620;
        public static int root_layout = 0x7f0a0621;
        public static int rounded_background_view = 0x7f0a0623;
        public static int rules_provision_tv = 0x7f0a0628;
        public static int rustore_installer_checkbox = 0x7f0a0629;
        public static int savePasscodeFragment = 0x7f0a062a;
        public static int save_btn = 0x7f0a062b;
        public static int save_pillbox_bt = 0x7f0a062e;
    }

    public static final class string {
        public static int find_doctor_survey_toolbar_title=0x7f14026a;
        public static int firebase_database_url=0x7f140272;
        public static int first_field_no_doctor_or_treatment_scheme_description=0x7f140273;
        public static int first_field_success_description=0x7f140274;
        public static int first_field_user_not_sick_description=0x7f140275;
        public static int for_discount=0x7f140277;
        public static int free_price=0x7f140278;
        public static int free_psp_consultation_title=0x7f140279;
        public static int fullscreen_error_oops=0x7f14027a;
        public static int fullscreen_error_retry=0x7f14027b;
        public static int future_deleted_event_restore=0x7f14027c;
        public static int future_deleted_events_empty_title=0x7f14027d;
        public static int future_event_address=0x7f14027e;
        public static int future_event_address_and_metro=0x7f14027f;
        public static int future_event_address_payment_in_clinic=0x7f140280;
        public static int future_event_address_payment_payed=0x7f140281;
        public static int future_event_analysis_title=0x7f140282;
        public static int future_event_cancel_consultation=0x7f140283;
        public static int future_event_documents_btn=0x7f140284;
        public static int future_event_emergency_doctor_title=0x7f140285;
        public static int future_event_online_date=0x7f140286;
        public static int future_event_online_place_clinic=0x7f140287;
        public static int future_event_personal_visit_offline_title=0x7f140288;
        public static int future_event_personal_visit_online_title=0x7f140289;
        public static int future_event_research_title=0x7f14028a;
        public static int future_event_stomatology_title=0x7f14028b;
        public static int future_event_support_theme=0x7f14028c;
        public static int future_event_title=0x7f14028d;
        public static int future_events_clinic_title=0x7f14028e;
        public static int future_events_date_title=0x7f14028f;
        public static int future_events_delete_event=0x7f140290;
        public static int future_events_deleted=0x7f140291;
        public static int future_events_doctor_title=0x7f140292;
        public static int future_events_empty_title=0x7f140293;
        public static int future_events_error=0x7f140294;
        public static int future_events_go_to_chat=0x7f140295;
        public static int future_events_period_title=0x7f140296;
        public static int future_events_restored=0x7f140297;
        public static int future_events_tab_deleted=0x7f140298;
        public static int future_events_tab_upcoming=0x7f140299;
        public static int future_rms_event_cancel_appointment=0x7f14029a;
        public static int future_rms_event_cancel_appointment_back=0x7f14029b;
        public static int future_rms_event_cancel_appointment_continue=0x7f14029c;
        public static int future_rms_event_cancel_appointment_description=0x7f14029d;
        public static int future_rms_event_cancel_appointment_title=0x7f14029e;
        public static int future_rms_event_cancel_preorder=0x7f14029f;
        public static int future_rms_event_choose_clinics_phone=0x7f1402a0;
        public static int future_rms_event_clinic_address=0x7f1402a1;
        public static int future_rms_event_doctor=0x7f1402a2;
        public static int future_rms_event_guarantee_letter_date=0x7f1402a3;
        public static int future_rms_event_guarantee_letter_number=0x7f1402a4;
        public static int future_rms_event_title=0x7f1402a5;
        public static int future_rms_event_warning=0x7f1402a6;
        public static int future_rms_event_write_to_medconcierge=0x7f1402a7;
        public static int future_rms_preorder_event_warning=0x7f1402a8;
        public static int future_telemed_cancel_telemed=0x7f1402a9;
        public static int future_telemed_chat_with_doctor=0x7f1402aa;
        public static int future_telemed_date=0x7f1402ab;
        public static int future_telemed_doctor=0x7f1402ac;
        public static int future_telemed_event_title=0x7f1402ad;
        public static int future_telemed_prepare_first=0x7f1402ae;
        public static int future_telemed_prepare_fourth=0x7f1402af;
        public static int future_telemed_prepare_second=0x7f1402b0;
        public static int future_telemed_prepare_third=0x7f1402b1;
        public static int future_telemed_prepare_title=0x7f1402b2;
        public static int future_telemed_specialty=0x7f1402b3;
        public static int future_telemed_time=0x7f1402b4;
        public static int future_telemed_type=0x7f1402b5;
        public static int future_telemed_type_value=0x7f1402b6;
        public static int gcm_defaultSenderId=0x7f1402b8;
        public static int go_to_chat=0x7f1402bc;
        public static int go_to_consultation_chat=0x7f1402bd;
        public static int go_to_main=0x7f1402be;
        public static int google_api_key=0x7f1402bf;
        public static int google_app_id=0x7f1402c0;
        public static int google_crash_reporting_api_key=0x7f1402c1;
        public static int google_storage_bucket=0x7f1402c2;
        public static int guarantee_letter_btn_title=0x7f1402c3;
        public static int guarantee_letter_cancel_back_to_self_appointment=0x7f1402c4;
        public static int guarantee_letter_cancel_button=0x7f1402c5;
        public static int guarantee_letter_cancel_check_internet_connection=0x7f1402c6;
        public static int guarantee_letter_cancel_comment=0x7f1402c7;
        public static int guarantee_letter_cancel_something_went_wrong=0x7f1402c8;
        public static int guarantee_letter_cancel_specify_reason=0x7f1402c9;
        public static int guarantee_letter_cancel_successfully=0x7f1402ca;
        public static int guarantee_letter_cancel_title=0x7f1402cb;
        public static int guarantee_letter_cancel_try_again=0x7f1402cc;
        public static int guarantee_letter_cancel_wait_next_time=0x7f1402cd;
        public static int guarantee_letter_choose_city=0x7f1402ce;
        public static int guarantee_letter_choose_clinic=0x7f1402cf;
        public static int guarantee_letter_date_info=0x7f1402d0;
        public static int guarantee_letter_date_info_short=0x7f1402d1;
        public static int guarantee_letter_date_prefix=0x7f1402d2;
        public static int guarantee_letter_description=0x7f1402d3;
        public static int guarantee_letter_doctor=0x7f1402d4;
        public static int guarantee_letter_download_letter=0x7f1402d5;
        public static int guarantee_letter_error_while_registering_subtitle=0x7f1402d6;
        public static int guarantee_letter_error_while_registering_title=0x7f1402d7;
        public static int guarantee_letter_info=0x7f1402d8;
        public static int guarantee_letter_open_link=0x7f1402d9;
        public static int guarantee_letter_see_on_map=0x7f1402da;
        public static int guarantee_letter_service_not_provided_subtitle=0x7f1402db;
        public static int guarantee_letter_service_not_provided_title=0x7f1402dc;
        public static int guarantee_letter_success_city=0x7f1402dd;
        public static int guarantee_letter_success_clinic=0x7f1402de;
        public static int guarantee_letter_success_clinic_call=0x7f1402df;
        public static int guarantee_letter_success_description=0x7f1402e0;
        public static int guarantee_letter_success_letter_number=0x7f1402e1;
        public static int guarantee_letter_success_save_email=0x7f1402e2;
        public static int guarantee_letter_success_title=0x7f1402e3;
        public static int guarantee_letter_title=0x7f1402e4;
        public static int guarantee_letter_title_template=0x7f1402e5;
        public static int guarantee_open_link=0x7f1402e6;
        public static int health_diary_dont_have_to_fill_title=0x7f1402e7;
        public static int health_diary_fill_btn_start_title=0x7f1402e8;
        public static int health_diary_fill_btn_title=0x7f1402e9;
        public static int health_diary_filled_description=0x7f1402ea;
        public static int health_diary_filled_title=0x7f1402eb;
        public static int health_diary_have_to_fill_title=0x7f1402ec;
        public static int health_diary_next_day_to_fill_title=0x7f1402ed;
        public static int health_diary_not_created_title=0x7f1402ee;
        public static int health_diary_title=0x7f1402ef;
        public static int health_formula_title=0x7f1402f0;
        public static int health_monitor=0x7f1402f1;
        public static int how_to_prepare=0x7f1402f3;
        public static int how_to_prepare_desc=0x7f1402f4;
        public static int ids_banner_description_end=0x7f140304;
        public static int ids_banner_description_middle=0x7f140305;
        public static int ids_banner_description_start=0x7f140306;
        public static int ids_banner_title=0x7f140307;
        public static int ids_subscribe_docs=0x7f140308;
        public static int indicator_description=0x7f14030b;
        public static int light_psp_ask_lawyer_question=0x7f14030d;
        public static int light_psp_common_discounts=0x7f14030e;
        public static int light_psp_dashboard_article_and_video_title=0x7f14030f;
        public static int light_psp_dialog_features_button_title=0x7f140310;
        public static int light_psp_dialog_features_description=0x7f140311;
        public static int light_psp_dialog_features_title=0x7f140312;
        public static int light_psp_dialog_self_diagnosis_test_later_btn_text=0x7f140313;
        public static int light_psp_dialog_self_diagnosis_test_start_btn_text=0x7f140314;
        public static int light_psp_discount_popup_description=0x7f140315;
        public static int light_psp_discounts=0x7f140316;
        public static int light_psp_doctor_and_drugs_title=0x7f140317;
        public static int light_psp_doctor_or_drugs_init_text=0x7f140318;
        public static int light_psp_doctor_title=0x7f140319;
        public static int light_psp_drugs_title=0x7f14031a;
        public static int light_psp_health_diary_fill_btn=0x7f14031b;
        public static int light_psp_health_diary_filled_daily=0x7f14031c;
        public static int light_psp_health_diary_filled_monthly=0x7f14031d;
        public static int light_psp_health_diary_filled_multidaily=0x7f14031e;
        public static int light_psp_health_diary_filled_weekly=0x7f14031f;
        public static int light_psp_health_diary_long_text_hint=0x7f140320;
        public static int light_psp_health_diary_next_date_to_fill=0x7f140321;
        public static int light_psp_health_diary_pdf_file_name=0x7f140322;
        public static int light_psp_health_diary_status_filled_up=0x7f140323;
        public static int light_psp_health_diary_status_not_filled=0x7f140324;
        public static int light_psp_health_diary_tv_title=0x7f140325;
        public static int light_psp_health_indicators_arterial_pressure_high=0x7f140326;
        public static int light_psp_health_indicators_arterial_pressure_low=0x7f140327;
        public static int light_psp_health_indicators_arterial_pressure_title=0x7f140328;
        public static int light_psp_health_indicators_body_temperature_title=0x7f140329;
        public static int light_psp_health_indicators_body_temperature_unit=0x7f14032a;
        public static int light_psp_health_indicators_error_fill_the_indicator=0x7f14032b;
        public static int light_psp_health_indicators_fill_btn=0x7f14032c;
        public static int light_psp_health_indicators_filled_daily=0x7f14032d;
        public static int light_psp_health_indicators_pdf_file_name=0x7f14032e;
        public static int light_psp_health_indicators_pulse_title=0x7f14032f;
        public static int light_psp_health_indicators_pulse_unit=0x7f140330;
        public static int light_psp_health_indicators_save_btn=0x7f140331;
        public static int light_psp_health_indicators_status_filled_up=0x7f140332;
        public static int light_psp_health_indicators_status_not_filled=0x7f140333;
        public static int light_psp_health_indicators_status_period_tomorrow=0x7f140334;
        public static int light_psp_health_indicators_title=0x7f140335;
        public static int light_psp_health_indicators_tv_title=0x7f140336;
        public static int light_psp_health_indicators_weight_title=0x7f140337;
        public static int light_psp_health_indicators_weight_unit=0x7f140338;
        public static int light_psp_health_monitor_dialog_pdf_saved_description=0x7f140339;
        public static int light_psp_health_monitor_dialog_pdf_saved_go=0x7f14033a;
        public static int light_psp_health_monitor_dialog_pdf_saved_ok=0x7f14033b;
        public static int light_psp_health_monitor_dialog_pdf_saved_title=0x7f14033c;
        public static int light_psp_health_monitor_download_statistic=0x7f14033d;
        public static int light_psp_health_monitor_month_title=0x7f14033e;
        public static int light_psp_health_monitor_pdf_saving=0x7f14033f;
        public static int light_psp_health_monitor_statistics_month_not_chosen=0x7f140340;
        public static int light_psp_health_monitor_statistics_title=0x7f140341;
        public static int light_psp_health_monitor_watch_statistics=0x7f140342;
        public static int light_psp_lawyer_consultation=0x7f140343;
        public static int light_psp_medicament_title=0x7f140344;
        public static int light_psp_my_consultations=0x7f140345;
        public static int light_psp_open_courses_card_btn=0x7f140346;
        public static int light_psp_open_courses_card_description=0x7f140347;
        public static int light_psp_open_courses_card_title=0x7f140348;
        public static int light_psp_open_courses_title=0x7f140349;
        public static int light_psp_open_medcard=0x7f14034a;
        public static int light_psp_recommended_tests=0x7f14034b;
        public static int light_psp_secret_discounts=0x7f14034c;
        public static int light_psp_see_future_consultations=0x7f14034d;
        public static int light_psp_self_diagnosis_exit_confirmation_subtitle=0x7f14034e;
        public static int light_psp_self_diagnosis_exit_confirmation_title=0x7f14034f;
        public static int light_psp_self_diagnosis_next_test_date=0x7f140350;
        public static int light_psp_self_diagnosis_start_test_again=0x7f140351;
        public static int light_psp_self_diagnosis_test_confirmation_back_btn_text=0x7f140352;
        public static int light_psp_self_diagnosis_test_confirmation_ok_btn_text=0x7f140353;
        public static int light_psp_self_diagnosis_test_entry_block_start_test_text=0x7f140354;
        public static int light_psp_self_diagnosis_test_entry_block_title=0x7f140355;
        public static int light_psp_self_diagnosis_test_exit_confirmation_back_to_test_btn_text=0x7f140356;
        public static int light_psp_self_diagnosis_test_exit_confirmation_exit_from_test_btn_text=0x7f140357;
        public static int light_psp_self_diagnosis_test_next_question_text=0x7f140358;
        public static int light_psp_self_diagnosis_test_question_difficult_to_answer_btn_title=0x7f140359;
        public static int light_psp_self_diagnosis_test_results_btn_text=0x7f14035a;
        public static int light_psp_self_diagnosis_test_results_title=0x7f14035b;
        public static int light_psp_self_diagnosis_test_start=0x7f14035c;
        public static int light_psp_self_diagnosis_test_toolbar_title=0x7f14035d;
        public static int light_psp_self_diagnosis_tests_results_empty_text=0x7f14035e;
        public static int light_psp_self_diagnosis_tests_results_subtitle=0x7f14035f;
        public static int light_psp_self_diagnosis_tests_results_toolbar_title=0x7f140360;
        public static int light_psp_survey_toolbar_title=0x7f140361;
        public static int light_psp_upcoming_consultations=0x7f140362;
        public static int login_esia_connect_after_phone=0x7f140363;
        public static int login_esia_connect_gosuslugi=0x7f140364;
        public static int login_esia_connected=0x7f140365;
        public static int login_esia_gosuslugi=0x7f140366;
        public static int login_greeting=0x7f140367;
        public static int login_passcode_title=0x7f140368;
        public static int login_phone_hint=0x7f140369;
        public static int login_preview_enter_btn=0x7f14036a;
        public static int login_preview_title=0x7f14036b;
        public static int login_receive_code=0x7f14036c;
        public static int login_subtitle=0x7f14036d;
        public static int login_title=0x7f14036e;
        public static int login_via_esia=0x7f14036f;
        public static int logs=0x7f140370;
        public static int main_dashboard_error=0x7f1403ba;
        public static int med_card_analysis_information=0x7f1403d1;
        public static int med_card_conclusion_canceled=0x7f1403d2;
        public static int med_card_conclusion_failed=0x7f1403d3;
        public static int med_card_conclusion_is_ready=0x7f1403d4;
        public static int med_card_conclusion_not_ready=0x7f1403d5;
        public static int med_card_conclusion_waiting=0x7f1403d6;
        public static int med_card_diagnostic_research=0x7f1403d7;
        public static int med_card_empty_state=0x7f1403d8;
        public static int med_card_future_event_clinic=0x7f1403d9;
        public static int med_card_future_event_date_and_time=0x7f1403da;
        public static int med_card_future_events=0x7f1403db;
        public static int med_card_no_future_events=0x7f1403dc;
        public static int med_card_no_past_events=0x7f1403dd;
        public static int med_card_past_events=0x7f1403de;
        public static int med_card_pdf_read_error=0x7f1403df;
        public static int med_card_pdf_title_template=0x7f1403e0;
        public static int med_card_read_all_new_history_events=0x7f1403e1;
        public static int med_card_title=0x7f1403e2;
        public static int medcard_filter_analyses_title=0x7f1403e3;
        public static int medcard_filter_calendar_title=0x7f1403e4;
        public static int medcard_filter_consultation_type_offline_title=0x7f1403e5;
        public static int medcard_filter_consultation_type_online_title=0x7f1403e6;
        public static int medcard_filter_consultation_type_title=0x7f1403e7;
        public static int medcard_filter_diagnostics_title=0x7f1403e8;
        public static int medcard_filter_doctors_title=0x7f1403e9;
        public static int medcard_filter_only_unread=0x7f1403ea;
        public static int medcard_filter_psp_title=0x7f1403eb;
        public static int medical_report_coming_here_soon=0x7f1403ec;
        public static int medical_report_conclusion=0x7f1403ed;
        public static int medical_report_designated_drugs=0x7f1403ee;
        public static int medical_report_doctor_conclusion=0x7f1403ef;
        public static int medical_report_download_completed=0x7f1403f0;
        public static int medical_report_download_error=0x7f1403f1;
        public static int medical_report_download_started=0x7f1403f2;
        public static int medical_report_general_recommendations=0x7f1403f3;
        public static int medical_report_re_register=0x7f1403f4;
        public static int medical_report_recommended_analyzes=0x7f1403f5;
        public static int medical_report_recommended_consultations=0x7f1403f6;
        public static int medical_report_recommended_researches=0x7f1403f7;
        public static int medical_report_view_chat_history=0x7f1403f8;
        public static int medpack_activate=0x7f1403f9;
        public static int medpack_activation_message=0x7f1403fa;
        public static int medpack_appointment=0x7f1403fb;
        public static int medpack_certificate_accepted=0x7f1403fc;
        public static int medpack_consirge=0x7f1403fd;
        public static int medpack_emergency_hospitalization=0x7f1403fe;
        public static int medpack_emergency_subtitle=0x7f1403ff;
        public static int medpack_emergency_title=0x7f140400;
        public static int medpack_enter_address_or_metro=0x7f140401;
        public static int medpack_enter_appointment=0x7f140402;
        public static int medpack_enter_certificate_number=0x7f140403;
        public static int medpack_enter_date_of_appointment=0x7f140404;
        public static int medpack_enter_time_of_appointment=0x7f140405;
        public static int medpack_how_to_appointment=0x7f140406;
        public static int medpack_how_to_appointment_info=0x7f140407;
        public static int medpack_medpacs_activation=0x7f140408;
        public static int medpack_refirals_info_title=0x7f140409;
        public static int medpack_unknown_error=0x7f14040a;
        public static int medpacks_active_before=0x7f14040b;
        public static int medpacks_analysis=0x7f14040c;
        public static int medpacks_analysis_name=0x7f14040d;
        public static int medpacks_analysis_short=0x7f14040e;
        public static int medpacks_analysis_tag=0x7f14040f;
        public static int medpacks_appointment=0x7f140410;
        public static int medpacks_appointment_info=0x7f140411;
        public static int medpacks_appointment_name=0x7f140412;
        public static int medpacks_appointment_tag=0x7f140413;
        public static int medpacks_cancel_or_reschedule=0x7f140414;
        public static int medpacks_dentistry=0x7f140415;
        public static int medpacks_dentistry_decription=0x7f140416;
        public static int medpacks_how_to_prepare=0x7f140417;
        public static int medpacks_personal_visit=0x7f140418;
        public static int medpacs_about_medpac=0x7f140419;
        public static int medpacs_activate_button=0x7f14041a;
        public static int medpacs_activate_in_progress_button=0x7f14041b;
        public static int medpacs_call_the_clinic=0x7f14041c;
        public static int medpacs_cancel_consultation_chat_message=0x7f14041d;
        public static int medpacs_cancer_insurance=0x7f14041e;
        public static int medpacs_cancer_insurance_subtitle=0x7f14041f;
        public static int medpacs_chat_bot=0x7f140420;
        public static int medpacs_contact_medical_concierge=0x7f140421;
        public static int medpacs_dashboard_default_title=0x7f140422;
        public static int medpacs_dashboard_referrals_default_title=0x7f140423;
        public static int medpacs_dashboard_referrals_title=0x7f140424;
        public static int medpacs_dashboard_title=0x7f140425;
        public static int medpacs_doctor_consultation_chat_message=0x7f140426;
        public static int medpacs_doctor_consultation_open_chat_btn_title=0x7f140427;
        public static int medpacs_doctors_online_call_subtitle=0x7f140428;
        public static int medpacs_doctors_online_call_title=0x7f140429;
        public static int medpacs_drugs_insurance=0x7f14042a;
        public static int medpacs_drugs_insurance_subtitle=0x7f14042b;
        public static int medpacs_expires_today_warning=0x7f14042c;
        public static int medpacs_how_to_use_insurance=0x7f14042d;
        public static int medpacs_initial_action_button_next=0x7f14042e;
        public static int medpacs_insurance_info_pdf=0x7f14042f;
        public static int medpacs_medical_concierge_full_support=0x7f140430;
        public static int medpacs_medpack_about=0x7f140431;
        public static int medpacs_medpack_download_about=0x7f140432;
        public static int medpacs_my_insurances=0x7f140433;
        public static int medpacs_onboarding_action_button_connect=0x7f140434;
        public static int medpacs_online_consultations=0x7f140435;
        public static int medpacs_past_events=0x7f140436;
        public static int medpacs_pediatrist_chat_title=0x7f140437;
        public static int medpacs_presented=0x7f140438;
        public static int medpacs_referral_analysis_resource_uri_name=0x7f140439;
        public static int medpacs_referral_appointment_date_hint_text=0x7f14043a;
        public static int medpacs_referral_appointment_description_hint_text=0x7f14043b;
        public static int medpacs_referral_appointment_request_title=0x7f14043c;
        public static int medpacs_referral_appointment_time_hint_text=0x7f14043d;
        public static int medpacs_referral_card_date_prefix=0x7f14043e;
        public static int medpacs_referral_date_prefix=0x7f14043f;
        public static int medpacs_referral_dates=0x7f140440;
        public static int medpacs_referral_fio_prefix=0x7f140441;
        public static int medpacs_referral_personal_visit_and_research_resource_uri_name=0x7f140442;
        public static int medpacs_referral_prefix=0x7f140443;
        public static int medpacs_referral_title=0x7f140444;
        public static int medpacs_research=0x7f140445;
        public static int medpacs_research_name=0x7f140446;
        public static int medpacs_research_tag=0x7f140447;
        public static int medpacs_rms_details_attention=0x7f140448;
        public static int medpacs_rms_details_text1=0x7f140449;
        public static int medpacs_rms_details_text2=0x7f14044a;
        public static int medpacs_rms_details_text3=0x7f14044b;
        public static int medpacs_rms_past_event_details=0x7f14044c;
        public static int medpacs_sos=0x7f14044d;
        public static int medpacs_stomatology=0x7f14044e;
        public static int medpacs_stomatology_name=0x7f14044f;
        public static int medpacs_stomatology_short=0x7f140450;
        public static int medpacs_stomatology_tag=0x7f140451;
        public static int medpacs_therapist_chat_button_title=0x7f140452;
        public static int medpacs_therapist_chat_subtitle=0x7f140453;
        public static int medpacs_therapist_chat_title=0x7f140454;
        public static int medpacs_title=0x7f140455;
        public static int medpacs_title2=0x7f140456;
        public static int medpacs_was_conected=0x7f140457;
        public static int medpacs_write_to_the_medical_concierge=0x7f140458;
        public static int mom_and_baby=0x7f140459;
        public static int more_info=0x7f14045a;
        public static int my_location_cancel_btn_title=0x7f140499;
        public static int my_location_choose_btn_title=0x7f14049a;
        public static int my_location_default_title=0x7f14049b;
        public static int questionnaire_description = 2132018715;
        public static int questionnaire_invalid_characters = 2132018716;
        public static int questionnaire_invalid_characters_general = 2132018717;
        public static int questionnaire_maximum_quantity_exceeded = 2132018718;
        public static int questionnaire_text_is_empty = 2132018719;
        public static int questionnaire_title = 2132018720;
        public static int read_more_about_doctor = 2132018723;
        public static int recommendations = 2132018724;
        public static int reference_values = 2132018725;
        public static int referral_details_choose_clinic = 2132018726;
        public static int referral_details_referral_type = 2132018727;
        public static int referral_details_title = 2132018728;
        public static int referral_details_validity_period = 2132018729;
        public static int referral_details_write_to_medconcierge = 2132018730;
        public static int referral_stomatology_alert = 2132018731;
        public static int referrals_deleted = 2132018732;
        public static int referrals_error = 2132018733;
        public static int referrals_restored = 2132018734;
        public static int referrals_tab_active = 2132018735;
        public static int referrals_tab_deleted = 2132018736;
        public static int referrals_to_chat_with_medconcierge = 2132018737;
        public static int register_on_online_consultation = 2132018738;
        public static int registration_complete_description = 2132018739;
        public static int registration_complete_proceed_btn = 2132018740;
        public static int registration_complete_title = 2132018741;
        public static int result_dialog_close = 2132018742;
        public static int result_dialog_got_to_program = 2132018743;
        public static int rules_after_text = 2132018744;
        public static int rules_before_text = 2132018745;
        public static int rules_linked_text = 2132018746;
        public static int save = 2132018747;
        public static int second_field_no_doctor_or_treatment_scheme_description = 2132018752;
        public static int second_field_success_description = 2132018753;
        public static int second_field_user_not_sick_description = 2132018754;
        public static int selected_booking_warning = 2132018756;
        public static int selected_doctor_toolbar_title = 2132018757;
        public static int self_diagnosis_confirmation_back_btn_title = 2132018758;
        public static int self_diagnosis_confirmation_ok_btn_title = 2132018759;
        public static int self_diagnosis_exit_confirmation_back_to_test_btn_title = 2132018760;
        public static int self_diagnosis_exit_confirmation_exit_from_test_btn_title = 2132018761;
        public static int self_diagnosis_exit_confirmation_title = 2132018762;
        public static int self_diagnosis_intro_btn_title = 2132018763;
        public static int self_diagnosis_intro_dialog_description = 2132018764;
        public static int self_diagnosis_intro_dialog_later_btn_title = 2132018765;
        public static int self_diagnosis_intro_dialog_start_test_btn_title = 2132018766;
        public static int self_diagnosis_intro_title = 2132018767;
        public static int self_diagnosis_next_question_title = 2132018768;
        public static int self_diagnosis_next_test_date = 2132018769;
        public static int self_diagnosis_next_test_intro_title = 2132018770;
        public static int self_diagnosis_question_confirmation_title = 2132018771;
        public static int self_diagnosis_question_remain_answers_title = 2132018772;
        public static int self_diagnosis_start_test_again = 2132018773;
        public static int self_diagnosis_start_test_again_v2 = 2132018774;
        public static int self_diagnosis_test_results_btn_title = 2132018775;
        public static int self_diagnosis_test_results_description = 2132018776;
        public static int self_diagnosis_test_results_recommendation_title = 2132018777;
        public static int self_diagnosis_test_results_title = 2132018778;
        public static int self_diagnosis_test_toolbar_title = 2132018779;
        public static int send = 2132018780;
        public static int send_to_medical_concierge = 2132018781;
        public static int skin_toxic_program_info_description = 2132018784;
        public static int skin_toxic_program_info_extra_description = 2132018785;
        public static int skin_toxic_program_info_first_feature = 2132018786;
        public static int skin_toxic_program_info_fiveth_feature = 2132018787;
        public static int skin_toxic_program_info_fourth_feature = 2132018788;
        public static int skin_toxic_program_info_second_feature = 2132018789;
        public static int skin_toxic_program_info_subtitle = 2132018790;
        public static int skin_toxic_program_info_third_feature = 2132018791;
        public static int skin_toxic_program_info_title = 2132018792;
        public static int skin_toxicity_dashboard_title = 2132018793;
        public static int skip = 2132018794;
        public static int soft_update_banner_button = 2132018796;
        public static int soft_update_banner_title = 2132018797;
        public static int step_counter_bottom_sheet_dialog_description = 2132018802;
        public static int step_counter_bottom_sheet_dialog_enable_btn_text = 2132018803;
        public static int step_counter_bottom_sheet_dialog_skip_btn_text = 2132018804;
        public static int step_counter_bottom_sheet_dialog_title = 2132018805;
        public static int step_counter_count_title = 2132018806;
        public static int step_counter_dashboard_access_state_btn_title = 2132018807;
        public static int step_counter_dashboard_problem_access_state_btn_title = 2132018808;
        public static int step_counter_dashboard_title = 2132018809;
        public static int step_counter_declined_permission_error_text = 2132018810;
        public static int step_counter_dynamic_title = 2132018811;
        public static int step_counter_error_title = 2132018812;
        public static int step_counter_not_available_title = 2132018813;
        public static int step_counter_steps_count_title = 2132018814;
        public static int step_counter_xiaomi_dialog_btn_title = 2132018815;
        public static int step_counter_xiaomi_dialog_description = 2132018816;
        public static int step_counter_xiaomi_dialog_title = 2132018817;
        public static int steps_counter_zero_recommendation = 2132018818;
        public static int steps_counter_zero_steps = 2132018819;
        public static int steps_diagram_all_steps = 2132018820;
        public static int steps_diagram_month_title = 2132018821;
        public static int steps_diagram_refresh_steps = 2132018822;
        public static int steps_diagram_six_month_title = 2132018823;
        public static int steps_diagram_six_year_title = 2132018824;
        public static int steps_diagram_title = 2132018825;
        public static int steps_diagram_week_title = 2132018826;
        public static int steps_goal_dashboard_title = 2132018827;
        public static int steps_goal_info_description = 2132018828;
        public static int steps_goal_info_title = 2132018829;
        public static int steps_goal_remain_description = 2132018830;
        public static int steps_goal_remain_description_finish = 2132018831;
        public static int steps_goal_remain_range = 2132018832;
        public static int steps_goal_remain_text = 2132018833;
        public static int steps_goal_remain_text_finish = 2132018834;
        public static int steps_goal_step_counter_status = 2132018835;
        public static int steps_in_a_day = 2132018836;
        public static int stories_title = 2132018837;
        public static int success_dialog_title = 2132018838;
        public static int success_popup_appointment_date = 2132018839;
        public static int success_popup_clinic_name_template = 2132018840;
        public static int success_popup_how_to_cancel_button = 2132018841;
        public static int success_popup_how_to_ok_button = 2132018842;
        public static int success_popup_how_to_prepare_title = 2132018843;
        public static int success_popup_payment_place = 2132018844;
        public static int success_popup_price_title = 2132018845;
        public static int success_popup_subtitle = 2132018846;
        public static int success_popup_title = 2132018847;
        public static int tech_support_OS_version = 2132018851;
        public static int tech_support_application_version = 2132018852;
        public static int tech_support_author_of_the_appeal = 2132018853;
        public static int tech_support_device = 2132018854;
        public static int tech_support_encounter_an_error = 2132018855;
        public static int tech_support_making_an_appointment = 2132018856;
        public static int tech_support_med_pacs = 2132018857;
        public static int tech_support_medical_card = 2132018858;
        public static int tech_support_online_consultation = 2132018859;
        public static int tech_support_other = 2132018860;
        public static int tech_support_payment_and_return = 2132018861;
        public static int tech_support_phone_number = 2132018862;
        public static int tech_support_psp = 2132018863;
        public static int tech_support_start_and_work = 2132018864;
        public static int tech_support_technical_information = 2132018865;
        public static int tech_support_visit_history = 2132018866;
        public static int third_field_no_doctor_or_treatment_scheme_description = 2132018868;
        public static int third_field_user_not_sick_description = 2132018869;
        public static int today = 2132018870;
        public static int training_courses_articles_article = 2132018873;
        public static int training_courses_articles_exercise = 2132018874;
        public static int training_courses_articles_read_btn = 2132018875;
        public static int training_courses_articles_task = 2132018876;
        public static int training_courses_articles_video = 2132018877;
        public static int training_courses_block_lesson = 2132018878;
        public static int training_courses_block_video = 2132018879;
        public static int training_courses_progress = 2132018880;
        public static int treatment_scheme_add_treatment_to_pillbox_btn_not_now = 2132018881;
        public static int treatment_scheme_add_treatment_to_pillbox_btn_ok = 2132018882;
        public static int treatment_scheme_add_treatment_to_pillbox_description = 2132018883;
        public static int treatment_scheme_add_treatment_to_pillbox_title = 2132018884;
        public static int treatment_scheme_archive_toolbar_title = 2132018885;
        public static int treatment_scheme_confirmation_cancel_btn_title = 2132018886;
        public static int treatment_scheme_confirmation_delete_btn_title = 2132018887;
        public static int treatment_scheme_confirmation_delete_title = 2132018888;
        public static int treatment_scheme_confirmation_success_btn_title = 2132018889;
        public static int treatment_scheme_continue_btn_title = 2132018890;
        public static int treatment_scheme_dialog_bottom_sheet_confirmation_text = 2132018891;
        public static int treatment_scheme_dialog_bottom_sheet_too_short_period_text = 2132018892;
        public static int treatment_scheme_doctor_title = 2132018893;
        public static int treatment_scheme_end_date_hint = 2132018894;
        public static int treatment_scheme_no_scheme_title = 2132018895;
        public static int treatment_scheme_not_now_btn_title = 2132018896;
        public static int treatment_scheme_skip_btn_title = 2132018897;
        public static int treatment_scheme_start_date_description = 2132018898;
        public static int treatment_scheme_start_date_hint = 2132018899;
        public static int treatment_scheme_start_date_internal_hint = 2132018900;
        public static int treatment_scheme_start_date_title = 2132018901;
        public static int treatment_scheme_toolbar_title = 2132018902;
        public static int treatment_schemes_archive_empty_view_title = 2132018903;
        public static int treatment_schemes_empty_view_title = 2132018904;
        public static int treatment_schemes_title = 2132018905;
        public static int until_date = 2132018906;
        public static int update = 2132018907;
        public static int user_lock_description = 2132018908;
        public static int user_lock_reenter_btn = 2132018909;
        public static int user_lock_reenter_through_btn = 2132018910;
        public static int user_lock_title = 2132018911;
        public static int user_not_sick_dialog_title = 2132018912;
        public static int verify_phone_sms_receive_trouble_dialog_description = 2132018915;
        public static int verify_phone_sms_receive_trouble_dialog_title = 2132018916;
        public static int video_onboarding_description = 2132018917;
        public static int video_onboarding_error_title = 2132018918;
        public static int video_onboarding_title = 2132018919;
        public static int video_preview_title = 2132018920;
        public static int vox_permission_error = 2132018921;
        public static int vox_permission_error_description = 2132018922;
        public static int we_important_to_know = 2132018923;
        public static int write_to_medconcierge = 2132018924;
        public static int write_to_support = 2132018925;
        public static int yesterday = 2132018929;
        public static int zero = 2132018930;

        private string() {}
    }

    public static final class style {
        public static int AppBottomSheetDialogRounded40Style = 2132082699;
        public static int AppBottomSheetDialogRounded40Style_AlwaysRounded = 2132082700;
        public static int AppBottomSheetDialogRounded40Theme = 2132082701;
        public static int AppBottomSheetDialogRounded40Theme_AlwaysRounded = 2132082702;
        public static int AppBottomSheetDialogStyle = 2132082703;
        public static int AppBottomSheetDialogTheme = 2132082704;
        public static int AppBottomSheetDialogWithKeyboardTheme = 2132082705;
        public static int AppShapeAppearance = 2132082706;
        public static int AppShapeAppearance_Rounded = 2132082707;
        public static int AppShapeAppearance_Rounded_All = 2132082708;
        public static int AppShapeAppearance_Rounded_All_10 = 2132082709;
        public static int AppShapeAppearance_Rounded_All_20 = 2132082710;
        public static int AppShapeAppearance_Rounded_Top = 2132082711;
        public static int AppShapeAppearance_Rounded_Top40 = 2132082712;
        public static int AppSplashTheme = 2132082713;
        public static int AppTheme = 2132082714;
        public static int AppTheme_Alert_Button_Negative = 2132082715;
        public static int AppTheme_Alert_Button_Neutral = 2132082716;
        public static int AppTheme_Alert_Button_Positive = 2132082717;
        public static int AppTheme_Blue = 2132082718;
        public static int AppTheme_LightSystemBars = 2132082719;
        public static int AppTheme_MainActivity = 2132082720;
        public static int AppTheme_PspActivityTheme = 2132082721;
        public static int AppToolbar = 2132082722;
        public static int BottomSheetDialog = 2132083007;
        public static int Button = 2132083008;
        public static int Button_Blue1 = 2132083009;
        public static int Button_Darkest = 2132083010;
        public static int Button_DarkestNew = 2132083012;
        public static int Button_Darkest_TwoLineText = 2132083011;
        public static int Button_Esia = 2132083013;
        public static int Button_Gray = 2132083014;
        public static int Button_MedPack = 2132083015;
        public static int Button_MedPack8 = 2132083016;
        public static int Button_MedPack8_Skip = 2132083017;
        public static int Button_OnlyText = 2132083018;
        public static int Button_Outlined = 2132083019;
        public static int Button_Outlined_Black = 2132083020;
        public static int Button_Outlined_Blue1 = 2132083021;
        public static int Button_Outlined_Darkest = 2132083022;
        public static int Button_Purple1 = 2132083023;
        public static int CallActivityTheme = 2132083024;
        public static int CallPreviewActivityTheme = 2132083025;
        public static int ChatDialogActivityTheme = 2132083029;
        public static int Checkbox = 2132083039;
        public static int Checkbox_Orange = 2132083040;
        public static int ChipStyle = 2132083041;
        public static int CircularProgressStyle = 2132083042;
        public static int CircularProgressStyle_GeneralLoading = 2132083043;
        public static int CircularProgressStyle_Small = 2132083044;
        public static int DateEditText = 2132083045;
        public static int DatePickerDialogTheme = 2132083046;
        public static int FullScreenDialog = 2132083084;
        public static int FullScreenDialog_LightSystemBars = 2132083085;
        public static int InputEditTextOutlined = 2132083095;
        public static int InputEditTextOutlinedTheme = 2132083097;
        public static int InputEditTextOutlined_Rounded = 2132083096;
        public static int MaterialAlertDialogBodyTextStyle = 2132083118;
        public static int MaterialAlertDialogStyle = 2132083119;
        public static int MaterialAlertDialogThemeOverlay = 2132083120;
        public static int MaterialAlertDialogTitleTextStyle = 2132083121;
        public static int MaterialDialogButtonStyle = 2132083122;
        public static int MedPackEditText = 2132083123;
        public static int Medicine_Calendar_RadioButton = 2132083124;
        public static int Medicine_Dialog_Style = 2132083125;
        public static int PassCodeTextView = 2132083127;
        public static int RadioButton = 2132083173;
        public static int RadioButtonOverlay = 2132083174;
        public static int RectangleCheckbox = 2132083175;
        public static int SearchEditText = 2132083193;
        public static int SelfDiagnosisTest_RadioButton = 2132083194;
        public static int ShapeAppearance = 2132083195;
        public static int ShapeAppearance_CircleImageView = 2132083196;
        public static int ShapeAppearance_CircleImageView_R15 = 2132083197;
        public static int ShapeAppearance_CircleImageView_R15OnlyBottom = 2132083198;
        public static int ShapeAppearance_CircleImageView_R18 = 2132083199;
        public static int ShapeAppearance_CircleImageView_R25 = 2132083200;
        public static int ShimmerView = 2132083263;
        public static int SlideInRight_SlideOutLeft_Animation = 2132083264;
        public static int SnackbarText = 2132083265;
        public static int Switch = 2132083277;
        public static int Switch_Green = 2132083278;
        public static int Switch_Medium = 2132083279;
        public static int Switch_Medium_Blue1 = 2132083280;
        public static int TabLayout = 2132083281;
        public static int TabLayoutOnlyIndicator = 2132083282;
        public static int Text = 2132083283;
        public static int TextInputLayoutFilledBox = 2132083459;
        public static int TextInputLayoutFilledBox_ExposedDropDownMenu = 2132083460;
        public static int TextInputLayoutFilledBox_ExposedDropDownMenu_Rounded = 2132083461;
        public static int TextInputLayoutFilledBox_Rounded = 2132083462;
        public static int TextInputLayoutOutlined = 2132083463;
        public static int TextInputLayoutOutlined_ExposedDropDownMenu = 2132083464;
        public static int TextInputLayoutOutlined_Rounded = 2132083465;
        public static int Text_Headline = 2132083284;
        public static int Text_Headline_H4 = 2132083285;
        public static int Text_Light = 2132083286;
        public static int Text_Light_H1 = 2132083287;
        public static int Text_Light_H2 = 2132083288;
        public static int Text_Light_H3 = 2132083289;
        public static int Text_Light_H4 = 2132083290;
        public static int Text_Light_T1 = 2132083291;
        public static int Text_Light_T2 = 2132083292;
        public static int Text_Medium = 2132083293;
        public static int Text_Medium_AppointmentPrice = 2132083294;
        public static int Text_Medium_AppointmentPriceWithoutDiscount = 2132083295;
        public static int Text_Medium_H1 = 2132083296;
        public static int Text_Medium_H1_Small = 2132083297;
        public static int Text_Medium_H2 = 2132083298;
        public static int Text_Medium_H2_LightPspTitle = 2132083299;
        public static int Text_Medium_H3 = 2132083300;
        public static int Text_Medium_H3_SkinToxicProgramInfo = 2132083301;
        public static int Text_Medium_H4 = 2132083302;
        public static int Text_Medium_H4_Card = 2132083303;
        public static int Text_Medium_S1 = 2132083304;
        public static int Text_Medium_S2 = 2132083305;
        public static int Text_Medium_T1 = 2132083306;
        public static int Text_Medium_T1NoPadding = 2132083312;
        public static int Text_Medium_T1_16 = 2132083307;
        public static int Text_Medium_T1_ButtonBlue1 = 2132083308;
        public static int Text_Medium_T1_ButtonPurple1 = 2132083309;
        public static int Text_Medium_T1_CardMini = 2132083310;
        public static int Text_Medium_T1_LightPspSubTitle = 2132083311;
        public static int Text_Medium_T1_No_Padding = 2132083313;
        public static int Text_Medium_T2 = 2132083314;
        public static int Text_Regular = 2132083315;
        public static int Text_Regular_H1 = 2132083316;
        public static int Text_Regular_H2 = 2132083317;
        public static int Text_Regular_H3 = 2132083318;
        public static int Text_Regular_H4 = 2132083319;
        public static int Text_Regular_H4_Small = 2132083320;
        public static int Text_Regular_S1 = 2132083324;
        public static int Text_Regular_S2 = 2132083325;
        public static int Text_Regular_T1 = 2132083326;
        public static int Text_Regular_T1NoPadding = 2132083329;
        public static int Text_Regular_T1_Card = 2132083327;
        public static int Text_Regular_T1_CardMini = 2132083328;
        public static int Text_Regular_T2 = 2132083330;
        public static int Text_Regular_T2_CardMini = 2132083331;
        public static int Text_Regular_T2_PspActivated = 2132083332;
        public static int TransparentStatusAlertDialog = 2132083688;
        public static int WhiteSearchEditText = 2132083689;
        public static int Widget_Toolbar_Button_Navigation = 2132084074;
        public static int You_EditText_Style = 2132084075;
        public static int bottomSheetStyleWrapper = 2132084076;
        private style() {}
    }

    public static final class styleable {
        public static int[] ConsultationCalendarView = {2130969016};
        public static int ConsultationCalendarView_days_count;
        public static int[] CornerView = {2130968976};
        public static int CornerView_corner_side;
        public static int[] CustomCheckBox = {2130968930, 2130968931, 2130968932, 2130968933, 2130969108, 2130969956};
        public static int CustomCheckBox_color_checked;
        public static int CustomCheckBox_color_tick = 1;
        public static int CustomCheckBox_color_unchecked = 2;
        public static int CustomCheckBox_color_unchecked_stroke = 3;
        public static int CustomCheckBox_duration = 4;
        public static int CustomCheckBox_stroke_width = 5;
        public static int[] FilterCheckboxView = {2130969181};
        public static int FilterCheckboxView_fcv_text;
        public static int[] FullRoundedCornerSingleLineEditText = {2130969346};
        public static int FullRoundedCornerSingleLineEditText_isEnable;
        public static int[] FullscreenErrorView = {2130969182};
        public static int FullscreenErrorView_fev_background_color;
        public static int[] GroupHelper = {2130969243, 2130969244};
        public static int GroupHelper_gh_enabled;
        public static int GroupHelper_gh_view_ids = 1;
        public static int[] ProgressButtonView = {2130969728, 2130969729};
        public static int ProgressButtonView_pbv_progress_color;
        public static int ProgressButtonView_pbv_text = 1;
        public static int[] ServiceBlockView = {2130969348, 2130969839, 2130969841};
        public static int ServiceBlockView_isLogoRequired;
        public static int ServiceBlockView_serviceType = 1;
        public static int ServiceBlockView_shape = 2;
        public static int[] SwitchTabsView = {2130968687, 2130968727, 2130968975, 2130969186, 2130969716, 2130969717,
                2130969826, 2130969835, 2130969838, 2130970081, 2130970082};
        public static int SwitchTabsView_background_color;
        public static int SwitchTabsView_border_width = 1;
        public static int SwitchTabsView_corner_radius = 2;
        public static int SwitchTabsView_first_tab_text = 3;
        public static int SwitchTabsView_padding_horizontal = 4;
        public static int SwitchTabsView_padding_vertical = 5;
        public static int SwitchTabsView_second_tab_text = 6;
        public static int SwitchTabsView_selected_text_color = 7;
        public static int SwitchTabsView_selector_background_color = 8;
        public static int SwitchTabsView_text_color = 9;
        public static int SwitchTabsView_text_style = 10;
        private styleable() {}
    }

    public static final class xml {
        public static int file_paths = 2132213760;
        public static int network_security_config = 2132213763;
        private xml() {}
    }
}
