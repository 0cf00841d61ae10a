package ru.briratec.designsystem;

public final class R {
  private R() {
  }

  public static final class color {
    public static int black100;

    public static int black30;

    public static int black60;

    public static int black10;

    public static int black5;

    public static int default_red;

    public static int white;

    public static int blue;

    public static int deep_blue;

    public static int light_blue;

    public static int light_blue_bkg;

    public static int light_blue_background;

    public static int light_color;

    public static int light_yellow;

    public static int orange;

    public static int new_black100;

    public static int new_black30;

    public static int signal_green;

    public static int grey_for_icons;

    public static int blue_background;

    public static int bright_green;

    public static int green;

    public static int dark_blue_bkg;

    public static int light_blue_2;

    public static int light_blue_3;

    public static int light_blue_4;

    public static int light_blue_5;

    private color() {
    }

    static {
      black100 = 0x7f060025;
      black30 = 0x7f060026;
      black60 = 0x7f060028;
      black10 = 0x7f060024;
      black5 = 0x7f060027;
      default_red = 0x7f060058;
      white = 0x7f0603cc;
      blue = 0x7f060029;
      deep_blue = 0x7f060056;
      light_blue = 0x7f0600f8;
      light_blue_bkg = 0x7f0600fe;
      light_blue_background = 0x7f0600fd;
      light_color = 0x7f0600ff;
      light_yellow = 0x7f060100;
      orange = 0x7f060394;
      new_black100 = 0x7f06038f;
      new_black30 = 0x7f060390;
      signal_green = 0x7f0603bc;
      grey_for_icons = 0x7f0600f3;
      blue_background = 0x7f06002a;
      bright_green = 0x7f060031;
      green = 0x7f0600f2;
      dark_blue_bkg = 0x7f060052;
      light_blue_2 = 0x7f0600f9;
      light_blue_3 = 0x7f0600fa;
      light_blue_4 = 0x7f0600fb;
      light_blue_5 = 0x7f0600fc;
    }
  }

  public static final class drawable {
    public static int bg_blue_gradient;

    public static int bg_circle_white;

    public static int bg_circle_white_borders;

    public static int bg_deep_blue_gradient;

    public static int bg_orange_gradient;

    public static int ic_address_24;

    public static int ic_address_32;

    public static int ic_address_40;

    public static int ic_arrow_down_24;

    public static int ic_arrow_down_32;

    public static int ic_arrow_down_40;

    public static int ic_arrow_left_24;

    public static int ic_arrow_left_32;

    public static int ic_arrow_left_40;

    public static int ic_arrow_right_24;

    public static int ic_arrow_right_32;

    public static int ic_arrow_right_40;

    public static int ic_arrow_up_24;

    public static int ic_arrow_up_32;

    public static int ic_arrow_up_40;

    public static int ic_attach_24;

    public static int ic_attach_32;

    public static int ic_attach_40;

    public static int ic_backspace_24;

    public static int ic_backspace_32;

    public static int ic_backspace_40;

    public static int ic_bell_24;

    public static int ic_bell_32;

    public static int ic_bell_40;

    public static int ic_blue_clock;

    public static int ic_blue_ok;

    public static int ic_calendar_24;

    public static int ic_calendar_32;

    public static int ic_calendar_40;

    public static int ic_call_24;

    public static int ic_call_32;

    public static int ic_call_40;

    public static int ic_camera_24;

    public static int ic_camera_32;

    public static int ic_camera_40;

    public static int ic_caps_24;

    public static int ic_caps_32;

    public static int ic_caps_40;

    public static int ic_card_24;

    public static int ic_card_32;

    public static int ic_card_40;

    public static int ic_check_24;

    public static int ic_check_32;

    public static int ic_check_40;

    public static int ic_check_blue_24;

    public static int ic_check_simple_24;

    public static int ic_check_simple_32;

    public static int ic_check_simple_40;

    public static int ic_clinic_24;

    public static int ic_clinic_32;

    public static int ic_clinic_40;

    public static int ic_clock_24;

    public static int ic_clock_32;

    public static int ic_clock_40;

    public static int ic_close_24;

    public static int ic_close_32;

    public static int ic_close_40;

    public static int ic_close_eye_24;

    public static int ic_close_eye_32;

    public static int ic_close_eye_40;

    public static int ic_copy_24;

    public static int ic_copy_32;

    public static int ic_copy_40;

    public static int ic_courses_24;

    public static int ic_courses_32;

    public static int ic_courses_40;

    public static int ic_crosshair_24;

    public static int ic_crosshair_32;

    public static int ic_crosshair_40;

    public static int ic_diary_24;

    public static int ic_diary_32;

    public static int ic_diary_40;

    public static int ic_doctor_24;

    public static int ic_doctor_32;

    public static int ic_doctor_40;

    public static int ic_document_24;

    public static int ic_document_32;

    public static int ic_document_40;

    public static int ic_down_24;

    public static int ic_down_32;

    public static int ic_down_40;

    public static int ic_download_24;

    public static int ic_download_32;

    public static int ic_download_40;

    public static int ic_earth;

    public static int ic_enter_24;

    public static int ic_enter_32;

    public static int ic_enter_40;

    public static int ic_face_24;

    public static int ic_face_32;

    public static int ic_face_40;

    public static int ic_favorite_24;

    public static int ic_favorite_32;

    public static int ic_favorite_40;

    public static int ic_filter_24;

    public static int ic_filter_32;

    public static int ic_filter_40;

    public static int ic_finger_24;

    public static int ic_finger_32;

    public static int ic_finger_40;

    public static int ic_home_24;

    public static int ic_home_32;

    public static int ic_home_40;

    public static int ic_image_placeholder;

    public static int ic_info_24;

    public static int ic_info_32;

    public static int ic_info_40;

    public static int ic_left_24;

    public static int ic_left_32;

    public static int ic_left_40;

    public static int ic_lock_24;

    public static int ic_delete_24;

    public static int ic_lock_32;

    public static int ic_lock_40;

    public static int ic_menu_24;

    public static int ic_menu_32;

    public static int ic_menu_40;

    public static int ic_message_24;

    public static int ic_message_32;

    public static int ic_message_40;

    public static int ic_minus_24;

    public static int ic_minus_32;

    public static int ic_minus_40;

    public static int ic_more_24;

    public static int ic_more_32;

    public static int ic_more_40;

    public static int ic_open_eye_24;

    public static int ic_open_eye_32;

    public static int ic_open_eye_40;

    public static int ic_photo_24;

    public static int ic_photo_32;

    public static int ic_photo_40;

    public static int ic_plus_24;

    public static int ic_plus_32;

    public static int ic_plus_40;

    public static int ic_profile_24;

    public static int ic_profile_32;

    public static int ic_profile_40;

    public static int ic_question_24;

    public static int ic_question_32;

    public static int ic_question_40;

    public static int ic_reload_24;

    public static int ic_reload_32;

    public static int ic_reload_40;

    public static int ic_reload_image;

    public static int ic_report_24;

    public static int ic_report_32;

    public static int ic_report_40;

    public static int ic_right_24;

    public static int ic_right_32;

    public static int ic_right_40;

    public static int ic_search;

    public static int ic_search_24;

    public static int ic_search_32;

    public static int ic_search_40;

    public static int ic_search_bar_clear;

    public static int ic_search_bar_clinics;

    public static int ic_service_24;

    public static int ic_service_32;

    public static int ic_service_40;

    public static int ic_set_24;

    public static int ic_set_32;

    public static int ic_set_40;

    public static int ic_tail_left;

    public static int ic_tail_right;

    public static int ic_turn_24;

    public static int ic_turn_32;

    public static int ic_turn_40;

    public static int ic_up_24;

    public static int ic_up_32;

    public static int ic_up_40;

    public static int ic_warning_24;

    public static int ic_warning_32;

    public static int ic_warning_40;

    private drawable() {
    }

    static {
      bg_blue_gradient = 0x7f08008a;
      bg_circle_white = 0x7f080092;
      bg_circle_white_borders = 0x7f080093;
      bg_deep_blue_gradient = 0x7f080099;
      bg_orange_gradient = 0x7f0800af;
      ic_address_24 = 0x7f080197;
      ic_address_32 = 0x7f080198;
      ic_address_40 = 0x7f080199;
      ic_arrow_down_24 = 0x7f08019c;
      ic_arrow_down_32 = 0x7f08019e;
      ic_arrow_down_40 = 0x7f08019f;
      ic_arrow_left_24 = 0x7f0801a2;
      ic_arrow_left_32 = 0x7f0801a3;
      ic_arrow_left_40 = 0x7f0801a4;
      ic_arrow_right_24 = 0x7f0801a9;
      ic_arrow_right_32 = 0x7f0801aa;
      ic_arrow_right_40 = 0x7f0801ab;
      ic_arrow_up_24 = 0x7f0801af;
      ic_arrow_up_32 = 0x7f0801b0;
      ic_arrow_up_40 = 0x7f0801b1;
      ic_attach_24 = 0x7f0801b8;
      ic_attach_32 = 0x7f0801b9;
      ic_attach_40 = 0x7f0801ba;
      ic_backspace_24 = 0x7f0801bf;
      ic_backspace_32 = 0x7f0801c0;
      ic_backspace_40 = 0x7f0801c1;
      ic_bell_24 = 0x7f0801c2;
      ic_bell_32 = 0x7f0801c3;
      ic_bell_40 = 0x7f0801c4;
      ic_blue_clock = 0x7f0801cc;
      ic_blue_ok = 0x7f0801cd;
      ic_calendar_24 = 0x7f0801d5;
      ic_calendar_32 = 0x7f0801d6;
      ic_calendar_40 = 0x7f0801d7;
      ic_call_24 = 0x7f0801dd;
      ic_call_32 = 0x7f0801de;
      ic_call_40 = 0x7f0801df;
      ic_camera_24 = 0x7f0801e7;
      ic_camera_32 = 0x7f0801e8;
      ic_camera_40 = 0x7f0801e9;
      ic_caps_24 = 0x7f0801eb;
      ic_caps_32 = 0x7f0801ec;
      ic_caps_40 = 0x7f0801ed;
      ic_card_24 = 0x7f0801ee;
      ic_card_32 = 0x7f0801ef;
      ic_card_40 = 0x7f0801f0;
      ic_check_24 = 0x7f0801fe;
      ic_check_32 = 0x7f0801ff;
      ic_check_40 = 0x7f080200;
      ic_check_blue_24 = 0x7f080201;
      ic_check_simple_24 = 0x7f080202;
      ic_check_simple_32 = 0x7f080203;
      ic_check_simple_40 = 0x7f080204;
      ic_clinic_24 = 0x7f08020c;
      ic_clinic_32 = 0x7f08020d;
      ic_clinic_40 = 0x7f08020e;
      ic_clock_24 = 0x7f080214;
      ic_clock_32 = 0x7f080215;
      ic_clock_40 = 0x7f080216;
      ic_close_24 = 0x7f08021c;
      ic_close_32 = 0x7f08021d;
      ic_close_40 = 0x7f08021e;
      ic_close_eye_24 = 0x7f08021f;
      ic_close_eye_32 = 0x7f080220;
      ic_close_eye_40 = 0x7f080221;
      ic_copy_24 = 0x7f080228;
      ic_copy_32 = 0x7f080229;
      ic_copy_40 = 0x7f08022a;
      ic_courses_24 = 0x7f08022c;
      ic_courses_32 = 0x7f08022d;
      ic_courses_40 = 0x7f08022e;
      ic_crosshair_24 = 0x7f080231;
      ic_crosshair_32 = 0x7f080232;
      ic_crosshair_40 = 0x7f080233;
      ic_diary_24 = 0x7f08023b;
      ic_diary_32 = 0x7f08023c;
      ic_diary_40 = 0x7f08023d;
      ic_doctor_24 = 0x7f080245;
      ic_doctor_32 = 0x7f080246;
      ic_doctor_40 = 0x7f080247;
      ic_document_24 = 0x7f080251;
      ic_document_32 = 0x7f080252;
      ic_document_40 = 0x7f080253;
      ic_down_24 = 0x7f080256;
      ic_down_32 = 0x7f080257;
      ic_down_40 = 0x7f080258;
      ic_download_24 = 0x7f08025a;
      ic_download_32 = 0x7f08025b;
      ic_download_40 = 0x7f08025c;
      ic_earth = 0x7f080260;
      ic_enter_24 = 0x7f080262;
      ic_enter_32 = 0x7f080263;
      ic_enter_40 = 0x7f080264;
      ic_face_24 = 0x7f08026c;
      ic_face_32 = 0x7f08026d;
      ic_face_40 = 0x7f08026e;
      ic_favorite_24 = 0x7f08026f;
      ic_favorite_32 = 0x7f080270;
      ic_favorite_40 = 0x7f080271;
      ic_filter_24 = 0x7f080273;
      ic_filter_32 = 0x7f080274;
      ic_filter_40 = 0x7f080275;
      ic_finger_24 = 0x7f080278;
      ic_finger_32 = 0x7f080279;
      ic_finger_40 = 0x7f08027a;
      ic_home_24 = 0x7f080282;
      ic_home_32 = 0x7f080283;
      ic_home_40 = 0x7f080284;
      ic_image_placeholder = 0x7f080285;
      ic_info_24 = 0x7f080287;
      ic_info_32 = 0x7f080288;
      ic_info_40 = 0x7f080289;
      ic_left_24 = 0x7f08028f;
      ic_left_32 = 0x7f080290;
      ic_left_40 = 0x7f080291;
      ic_lock_24 = 0x7f080297;
      ic_delete_24 = 0x7f08016c;
      ic_lock_32 = 0x7f080298;
      ic_lock_40 = 0x7f080299;
      ic_menu_24 = 0x7f0802b8;
      ic_menu_32 = 0x7f0802b9;
      ic_menu_40 = 0x7f0802ba;
      ic_message_24 = 0x7f0802cc;
      ic_message_32 = 0x7f0802cd;
      ic_message_40 = 0x7f0802ce;
      ic_minus_24 = 0x7f0802cf;
      ic_minus_32 = 0x7f0802d0;
      ic_minus_40 = 0x7f0802d1;
      ic_more_24 = 0x7f0802d4;
      ic_more_32 = 0x7f0802d5;
      ic_more_40 = 0x7f0802d6;
      ic_open_eye_24 = 0x7f080300;
      ic_open_eye_32 = 0x7f080301;
      ic_open_eye_40 = 0x7f080302;
      ic_photo_24 = 0x7f080311;
      ic_photo_32 = 0x7f080312;
      ic_photo_40 = 0x7f080313;
      ic_plus_24 = 0x7f08031e;
      ic_plus_32 = 0x7f08031f;
      ic_plus_40 = 0x7f080320;
      ic_profile_24 = 0x7f080326;
      ic_profile_32 = 0x7f080327;
      ic_profile_40 = 0x7f080328;
      ic_question_24 = 0x7f080334;
      ic_question_32 = 0x7f080335;
      ic_question_40 = 0x7f080336;
      ic_reload_24 = 0x7f08033f;
      ic_reload_32 = 0x7f080340;
      ic_reload_40 = 0x7f080341;
      ic_reload_image = 0x7f080342;
      ic_report_24 = 0x7f080344;
      ic_report_32 = 0x7f080345;
      ic_report_40 = 0x7f080346;
      ic_right_24 = 0x7f080349;
      ic_right_32 = 0x7f08034a;
      ic_right_40 = 0x7f08034b;
      ic_search = 0x7f08034f;
      ic_search_24 = 0x7f080350;
      ic_search_32 = 0x7f080351;
      ic_search_40 = 0x7f080353;
      ic_search_bar_clear = 0x7f080354;
      ic_search_bar_clinics = 0x7f080355;
      ic_service_24 = 0x7f08035a;
      ic_service_32 = 0x7f08035b;
      ic_service_40 = 0x7f08035c;
      ic_set_24 = 0x7f08035d;
      ic_set_32 = 0x7f08035e;
      ic_set_40 = 0x7f08035f;
      ic_tail_left = 0x7f08037e;
      ic_tail_right = 0x7f08037f;
      ic_turn_24 = 0x7f080392;
      ic_turn_32 = 0x7f080393;
      ic_turn_40 = 0x7f080394;
      ic_up_24 = 0x7f080396;
      ic_up_32 = 0x7f080397;
      ic_up_40 = 0x7f080398;
      ic_warning_24 = 0x7f08039d;
      ic_warning_32 = 0x7f08039e;
      ic_warning_40 = 0x7f08039f;
    }
  }

  public static final class font {
    public static int circe_bold;

    public static int circe_medium;

    public static int circe_regular;

    private font() {
    }

    static {
      circe_bold = 0x7f090005;
      circe_medium = 0x7f090006;
      circe_regular = 0x7f090007;
    }
  }

  public static final class string {
    public static int outlined_text_field_default_error;

    public static int dropdown_menu_default_label;

    public static int text_ds_checkbox_first_part;

    public static int text_ds_checkbox_linked_part;

    public static int text_ds_checkbox_second_part;

    private string() {
    }

    static {
      outlined_text_field_default_error = 0x7f1404e3;
      dropdown_menu_default_label = 0x7f1401eb;
      text_ds_checkbox_first_part = 0x7f14049e;
      text_ds_checkbox_linked_part = 0x7f14049f;
      text_ds_checkbox_second_part = 0x7f1404a0;
    }
  }

  public static final class style {
    public static int Headline;

    public static int Headline_Bold;

    public static int Headline_Bold_H1;

    public static int Headline_Bold_H2;

    public static int Headline_Bold_H3;

    public static int Headline_Medium;

    public static int Headline_Medium_H4;

    public static int Headline_Medium_H5;

    public static int Headline_Medium_H6;

    public static int Text;

    public static int Text_Regular;

    public static int Text_Regular_L;

    public static int Text_Regular_M;

    public static int Text_Regular_S;

    public static int Text_Regular_XS;

    private style() {
    }

    static {
      Headline = 0x7f15018e;
      Headline_Bold = 0x7f15018f;
      Headline_Bold_H1 = 0x7f150190;
      Headline_Bold_H2 = 0x7f150191;
      Headline_Bold_H3 = 0x7f150192;
      Headline_Medium = 0x7f150193;
      Headline_Medium_H4 = 0x7f150194;
      Headline_Medium_H5 = 0x7f150195;
      Headline_Medium_H6 = 0x7f150196;
      Text = 0x7f150253;
      Text_Regular = 0x7f150273;
      Text_Regular_L = 0x7f150279;
      Text_Regular_M = 0x7f15027a;
      Text_Regular_S = 0x7f15027b;
      Text_Regular_XS = 0x7f150285;
    }
  }
}
