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
    }
}
