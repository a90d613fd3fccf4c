package is.abide;

public final class R {
  private R() {}

  public static final class anim {
    public static int fade_in = 0x7f01001e;

    public static int fade_out = 0x7f01001f;

    public static int slide_down_anim = 0x7f010031;

    public static int slide_in_right = 0x7f010032;

    public static int slide_out_left = 0x7f010033;

    public static int slide_up_anim = 0x7f010035;

    private anim() {}
  }

  public static final class animator {
    public static int onboarding_enter = 0x7f020022;

    public static int onboarding_exit = 0x7f020023;

    public static int onboarding_pop_enter = 0x7f020024;

    public static int onboarding_pop_exit = 0x7f020025;

    private animator() {}
  }

  public static final class attr {
    public static int background_image = 0x7f040061;

    public static int call_to_action_text = 0x7f0400bf;

    public static int chipItemLayout = 0x7f0400f8;

    public static int closeable = 0x7f04011b;

    public static int completionBackgroundColor = 0x7f040177;

    public static int completionBackgroundColorToolbar = 0x7f040178;

    public static int completionButtonMainStyle = 0x7f040179;

    public static int completionButtonSecondaryStyle = 0x7f04017a;

    public static int completionDividerColor = 0x7f04017b;

    public static int completionReminderText = 0x7f04017c;

    public static int completionReminderTextSubtitle = 0x7f04017d;

    public static int completionTextColor = 0x7f04017e;

    public static int completionTextColorToolbar = 0x7f04017f;

    public static int done_number_image = 0x7f0401e7;

    public static int done_title = 0x7f0401e8;

    public static int image = 0x7f0402aa;

    public static int isSingleSelection = 0x7f0402c6;

    public static int label = 0x7f0402ea;

    public static int number_image = 0x7f0403ec;

    public static int planId = 0x7f04041b;

    public static int reminder_button_enabled = 0x7f040452;

    public static int sb_drawable = 0x7f04046f;

    public static int sb_drawableGravity = 0x7f040470;

    public static int sb_drawableHeight = 0x7f040471;

    public static int sb_drawableKeepAspectRatio = 0x7f040472;

    public static int sb_drawablePadding = 0x7f040473;

    public static int sb_drawableTint = 0x7f040474;

    public static int sb_drawableTint_onSelection = 0x7f040475;

    public static int sb_drawableWidth = 0x7f040476;

    public static int sb_rippleColor = 0x7f040477;

    public static int sb_text = 0x7f040478;

    public static int sb_textColor = 0x7f040479;

    public static int sb_textColor_onSelection = 0x7f04047a;

    public static int sb_textFillSpace = 0x7f04047b;

    public static int sb_textGravity = 0x7f04047c;

    public static int sb_textSize = 0x7f04047d;

    public static int sb_textStyle = 0x7f04047e;

    public static int sb_textTypeface = 0x7f04047f;

    public static int sb_textTypefacePath = 0x7f040480;

    public static int sbg_animateSelector = 0x7f040481;

    public static int sbg_animateSelectorDuration = 0x7f040482;

    public static int sbg_backgroundColor = 0x7f040483;

    public static int sbg_backgroundDrawable = 0x7f040484;

    public static int sbg_borderColor = 0x7f040485;

    public static int sbg_borderSize = 0x7f040486;

    public static int sbg_dividerBackgroundDrawable = 0x7f040487;

    public static int sbg_dividerColor = 0x7f040488;

    public static int sbg_dividerPadding = 0x7f040489;

    public static int sbg_dividerRadius = 0x7f04048a;

    public static int sbg_dividerSize = 0x7f04048b;

    public static int sbg_draggable = 0x7f04048c;

    public static int sbg_enabled = 0x7f04048d;

    public static int sbg_position = 0x7f04048e;

    public static int sbg_radius = 0x7f04048f;

    public static int sbg_ripple = 0x7f040490;

    public static int sbg_rippleColor = 0x7f040491;

    public static int sbg_selectorBackgroundDrawable = 0x7f040492;

    public static int sbg_selectorColor = 0x7f040493;

    public static int screenBackgroundPrimary = 0x7f040496;

    public static int screenBackgroundQuaternary = 0x7f040497;

    public static int screenBackgroundSecondary = 0x7f040498;

    public static int screenBackgroundTertiary = 0x7f040499;

    public static int subtitle = 0x7f04051f;

    public static int title = 0x7f0405b7;

    private attr() {}
  }

  public static final class bool {
    public static int ARE_SLEEP_TOPICS_SUPPORTED = 0x7f050000;

    public static int IS_BLOG_SUPPORTED = 0x7f050001;

    public static int IS_DONATION_SUPPORTED = 0x7f050002;

    public static int IS_SEARCH_TOPICS_SUPPORTED = 0x7f050003;

    public static int IS_SLEEP_TOPICS_BY_NARRATOR_SUPPORTED = 0x7f050004;

    public static int IS_SUBSCRIPTION_SUPPORTED = 0x7f050005;

    public static int NEW_PLAYER = 0x7f050006;

    public static int com_braze_enable_location_collection = 0x7f05000b;

    public static int com_braze_firebase_cloud_messaging_registration_enabled = 0x7f05000c;

    public static int com_braze_handle_push_deep_links_automatically = 0x7f05000d;

    private bool() {}
  }

  public static final class color {
    public static int abide_light_blue = 0x7f060019;

    public static int accent1_bg = 0x7f06001a;

    public static int accent2_bg = 0x7f06001b;

    public static int action_blue = 0x7f06001e;

    public static int action_orange = 0x7f06001f;

    public static int afternoon_action_fill = 0x7f060020;

    public static int background_grey = 0x7f060025;

    public static int background_light = 0x7f060026;

    public static int barely_faded_white = 0x7f060029;

    public static int bg_screens = 0x7f060031;

    public static int bg_stroke_normal_state_color = 0x7f060032;

    public static int bg_tooltip = 0x7f060033;

    public static int bible_chapters = 0x7f060034;

    public static int black = 0x7f060035;

    public static int bottom_bar_active_tab = 0x7f060036;

    public static int bottom_bar_inactive_tabs = 0x7f060037;

    public static int bottom_bar_sleep = 0x7f060038;

    public static int bottom_nav_general_background = 0x7f060039;

    public static int brand_primary = 0x7f06003a;

    public static int bright_gray = 0x7f060041;

    public static int bts_chip_selected_text = 0x7f060046;

    public static int bts_chip_text = 0x7f060047;

    public static int button_blue = 0x7f060048;

    public static int button_goal_text_color_selector = 0x7f060049;

    public static int button_green = 0x7f06004a;

    public static int button_grey = 0x7f06004b;

    public static int caption_color = 0x7f060050;

    public static int card_bg = 0x7f060051;

    public static int caution_base = 0x7f060056;

    public static int caution_bg = 0x7f060057;

    public static int chip_background = 0x7f060058;

    public static int chip_text = 0x7f060059;

    public static int chip_topic_background = 0x7f06005a;

    public static int chip_topic_selected_background = 0x7f06005b;

    public static int choice_chip_background_color_selector = 0x7f06005c;

    public static int choice_chip_normal_state_background_color = 0x7f06005d;

    public static int choice_chip_normal_state_text_color = 0x7f06005e;

    public static int choice_chip_selected_state_background_color = 0x7f06005f;

    public static int choice_chip_selected_state_text_color = 0x7f060060;

    public static int choice_chip_text_color_selector = 0x7f060061;

    public static int colorAppBar = 0x7f060063;

    public static int colorPrimary = 0x7f060064;

    public static int colorPrimaryTextColor = 0x7f060065;

    public static int color_text_button_outline = 0x7f060066;

    public static int color_text_day_picker_item = 0x7f060067;

    public static int color_text_day_picker_item_alarm = 0x7f060068;

    public static int color_topic_button_pill = 0x7f060069;

    public static int community_chip_bg = 0x7f0600ab;

    public static int community_chip_selected_bg = 0x7f0600ac;

    public static int community_chip_selected_text = 0x7f0600ad;

    public static int community_chip_text = 0x7f0600ae;

    public static int community_stroke_color = 0x7f0600af;

    public static int completionBackground = 0x7f0600b0;

    public static int completionBackgroundDark = 0x7f0600b1;

    public static int completionDividerColorDark = 0x7f0600b2;

    public static int completionDividerColorLight = 0x7f0600b3;

    public static int completionNormalTextColorDark = 0x7f0600b4;

    public static int completionNormalTextColorLight = 0x7f0600b5;

    public static int completionTitleTextColorDark = 0x7f0600b6;

    public static int completionTitleTextColorLight = 0x7f0600b7;

    public static int completionToolbarBackgroundDark = 0x7f0600b8;

    public static int dark_text = 0x7f0600b9;

    public static int day_picker_day_view_normal_state_text_color = 0x7f0600ba;

    public static int day_picker_day_view_selected_state_text_color = 0x7f0600bb;

    public static int dialog_text_color = 0x7f0600e2;

    public static int divider_grey = 0x7f0600e7;

    public static int donation_button_color = 0x7f0600e9;

    public static int donation_button_text_color = 0x7f0600ea;

    public static int error_red = 0x7f0600ed;

    public static int faded_white = 0x7f0600f5;

    public static int filterActiveBts = 0x7f0600f6;

    public static int filterNormalBts = 0x7f0600f7;

    public static int goal_button_selected_state_background_color = 0x7f0600fa;

    public static int goal_button_selected_state_text_color = 0x7f0600fb;

    public static int goal_button_unselected_state_background_color = 0x7f0600fc;

    public static int goal_button_unselected_state_text_color = 0x7f0600fd;

    public static int gradiant_bg_color = 0x7f0600fe;

    public static int gradiant_bg_dark_color = 0x7f0600ff;

    public static int guide_steps_activity_divider_color = 0x7f060100;

    public static int highlight_yellow = 0x7f060101;

    public static int home_donation_button_color = 0x7f060104;

    public static int ic_dark_logo_color = 0x7f060105;

    public static int ic_light_logo_color = 0x7f060106;

    public static int icon_day_nigh_tint = 0x7f060107;

    public static int less_faded_black = 0x7f060109;

    public static int less_faded_white = 0x7f06010a;

    public static int light_background_grey = 0x7f06010b;

    public static int list_item_plan_active_text_color = 0x7f06010d;

    public static int list_item_plan_inactive_text_color = 0x7f06010e;

    public static int list_item_prayer_simple_background_color = 0x7f06010f;

    public static int list_item_primary_text_color = 0x7f060110;

    public static int list_item_secondary_text_color = 0x7f060111;

    public static int mdtp_accent_color = 0x7f06034b;

    public static int mdtp_accent_color_dark = 0x7f06034c;

    public static int mischka = 0x7f060374;

    public static int more_faded_white = 0x7f060375;

    public static int morning_action_fill = 0x7f060376;

    public static int narrator_detail_activity_background_color = 0x7f0603ae;

    public static int narrator_detail_activity_show_more_less_text_color = 0x7f0603af;

    public static int neutral_action_base = 0x7f0603b0;

    public static int neutral_bg_high_transparency = 0x7f0603b1;

    public static int neutral_bg_level1 = 0x7f0603b2;

    public static int neutral_bg_level1_inverse = 0x7f0603b3;

    public static int neutral_bg_level2 = 0x7f0603b4;

    public static int neutral_bg_low_transparency = 0x7f0603b5;

    public static int neutral_bg_medium_transparency = 0x7f0603b6;

    public static int neutral_bg_variant = 0x7f0603b7;

    public static int neutral_outline_low_contrast = 0x7f0603b8;

    public static int neutral_text_high_contrast = 0x7f0603b9;

    public static int neutral_text_high_contrast_inverse = 0x7f0603ba;

    public static int neutral_text_high_contrast_inverse_bible = 0x7f0603bb;

    public static int neutral_text_high_contrast_inverse_tooltip = 0x7f0603bc;

    public static int neutral_text_high_contrast_onDark = 0x7f0603bd;

    public static int neutral_text_low_contrast = 0x7f0603be;

    public static int neutral_text_medium_contrast = 0x7f0603bf;

    public static int neutral_text_medium_contrast_onDark = 0x7f0603c0;

    public static int night_action_fill = 0x7f0603c1;

    public static int notification_icon_ = 0x7f0603c3;

    public static int notification_icon_color = 0x7f0603c5;

    public static int opaque_white = 0x7f0603c7;

    public static int preference_fallback_accent_color = 0x7f0603c8;

    public static int primary_action_base = 0x7f0603c9;

    public static int primary_action_constant_onDark = 0x7f0603ca;

    public static int primary_button_color = 0x7f0603cb;

    public static int primary_button_dark_color = 0x7f0603cc;

    public static int progressBackground = 0x7f0603d5;

    public static int progressColor = 0x7f0603d6;

    public static int raven = 0x7f0603d7;

    public static int river_bed = 0x7f0603da;

    public static int screen_header_background_color = 0x7f0603db;

    public static int search_results_activity_search_box_color = 0x7f0603dc;

    public static int secondary_button_normal_state_background_color = 0x7f0603dd;

    public static int secondary_button_outline = 0x7f0603de;

    public static int secondary_button_selected_state_background_color = 0x7f0603df;

    public static int selectedBackgroundScene = 0x7f0603e4;

    public static int settings_header_color = 0x7f0603e5;

    public static int shark = 0x7f0603e6;

    public static int sharp_color = 0x7f0603e7;

    public static int sharp_text_color = 0x7f0603e8;

    public static int sleep_afternoon_action_fill = 0x7f0603e9;

    public static int sleep_background = 0x7f0603ea;

    public static int sleep_blue = 0x7f0603eb;

    public static int sleep_card_bg = 0x7f0603ec;

    public static int sleep_caution_base = 0x7f0603ed;

    public static int sleep_caution_bg = 0x7f0603ee;

    public static int sleep_filter_chip_background_selector = 0x7f0603ef;

    public static int sleep_filter_stroke_selector = 0x7f0603f0;

    public static int sleep_filter_text_color_selector = 0x7f0603f1;

    public static int sleep_fragment_narrator_list_item_background_color = 0x7f0603f2;

    public static int sleep_morning_action_fill = 0x7f0603f3;

    public static int sleep_neutral_action_base = 0x7f0603f4;

    public static int sleep_neutral_bg_high_transparency = 0x7f0603f5;

    public static int sleep_neutral_bg_level1 = 0x7f0603f6;

    public static int sleep_neutral_bg_level2 = 0x7f0603f7;

    public static int sleep_neutral_bg_low_transparency = 0x7f0603f8;

    public static int sleep_neutral_bg_medium_transparency = 0x7f0603f9;

    public static int sleep_neutral_bg_variant = 0x7f0603fa;

    public static int sleep_neutral_outline_low_contrast = 0x7f0603fb;

    public static int sleep_neutral_text_high_contrast = 0x7f0603fc;

    public static int sleep_neutral_text_high_contrast_onDark = 0x7f0603fd;

    public static int sleep_neutral_text_low_contrast = 0x7f0603fe;

    public static int sleep_neutral_text_medium_contrast = 0x7f0603ff;

    public static int sleep_neutral_text_medium_contrast_onDark = 0x7f060400;

    public static int sleep_night_action_fill = 0x7f060401;

    public static int sleep_primary_action_base = 0x7f060402;

    public static int sleep_primary_action_constant_onDark = 0x7f060403;

    public static int sleep_status_bar_background_color = 0x7f060404;

    public static int sleep_success_base = 0x7f060405;

    public static int sleep_success_bg = 0x7f060406;

    public static int sleep_warning_base = 0x7f060407;

    public static int sleep_warning_bg = 0x7f060408;

    public static int slightly_translucent_black = 0x7f060409;

    public static int splashPrimaryDark = 0x7f06040a;

    public static int splashWindowBackground = 0x7f06040b;

    public static int status_bar_color_primary = 0x7f06040c;

    public static int status_bar_color_secondary = 0x7f06040d;

    public static int status_bar_color_tertiary = 0x7f06040e;

    public static int stroke_translucent_black = 0x7f060453;

    public static int success_base = 0x7f060454;

    public static int success_bg = 0x7f060455;

    public static int success_donation_background = 0x7f060456;

    public static int sw_active = 0x7f060457;

    public static int teal = 0x7f06045e;

    public static int textColor = 0x7f06045f;

    public static int textColorSubTitle = 0x7f060460;

    public static int text_blue = 0x7f060461;

    public static int text_dark_blue = 0x7f060462;

    public static int text_dark_grey = 0x7f060463;

    public static int text_darker_grey = 0x7f060464;

    public static int text_grey = 0x7f060465;

    public static int text_near_black = 0x7f060466;

    public static int topic_button_grey = 0x7f060469;

    public static int topic_chip_text = 0x7f06046a;

    public static int topic_filter_chip_background_selector = 0x7f06046b;

    public static int topic_filter_text_color_selector = 0x7f06046c;

    public static int topic_gray = 0x7f06046d;

    public static int topic_selected_blue = 0x7f06046e;

    public static int topic_selected_chip_text = 0x7f06046f;

    public static int topic_text_blue = 0x7f060470;

    public static int translucent_black = 0x7f060471;

    public static int very_translucent_black = 0x7f060474;

    public static int warm_grey = 0x7f060482;

    public static int warning_base = 0x7f060483;

    public static int warning_bg = 0x7f060484;

    public static int white = 0x7f060485;

    private color() {}
  }

  public static final class dimen {
    public static int activity_horizontal_margin = 0x7f070051;

    public static int activity_vertical_margin = 0x7f070052;

    public static int author_photo_size = 0x7f070054;

    public static int background_music_toast_vertical_offset = 0x7f070055;

    public static int background_music_volume_margin_bottom = 0x7f070056;

    public static int background_selector_item_margin_left = 0x7f070057;

    public static int background_selector_item_margin_right = 0x7f070058;

    public static int bg_stroke_normal_state_width = 0x7f070063;

    public static int card_cornder_radius = 0x7f07006d;

    public static int chip_margin = 0x7f070071;

    public static int chip_radius = 0x7f070072;

    public static int completion_track_activity_completed_x_meditations_label_margin_top = 0x7f0700b0;

    public static int completion_track_activity_image_container_margin_top = 0x7f0700b1;

    public static int completion_track_activity_primary_button_margin_top = 0x7f0700b2;

    public static int completion_track_activity_secondary_button_margin_top = 0x7f0700b3;

    public static int devotional_image_tile_min_height = 0x7f0700e8;

    public static int devotional_image_tile_min_width = 0x7f0700e9;

    public static int devotional_tile_min_height = 0x7f0700ea;

    public static int devotional_tile_min_width = 0x7f0700eb;

    public static int fab_margin = 0x7f070111;

    public static int grid_margin = 0x7f070115;

    public static int grid_margin_tiny = 0x7f070116;

    public static int guest_pass_fragment_share_msg_label_margin_top = 0x7f070117;

    public static int guide_height_in_guide = 0x7f070118;

    public static int guide_height_in_topic = 0x7f070119;

    public static int guide_progress_bar_default_height = 0x7f07011a;

    public static int guide_progress_height_in_guide = 0x7f07011b;

    public static int guide_progress_height_in_topic = 0x7f07011c;

    public static int guide_steps_activity_guide_description_margin_top = 0x7f07011d;

    public static int guide_steps_activity_guide_title_margin_top = 0x7f07011e;

    public static int guide_steps_activity_steps_margin_top = 0x7f07011f;

    public static int guide_width_in_guide = 0x7f070120;

    public static int guide_width_in_topic = 0x7f070121;

    public static int help_item_margin_bottom = 0x7f070122;

    public static int help_item_margin_sides = 0x7f070123;

    public static int help_item_margin_top = 0x7f070124;

    public static int list_divider_height = 0x7f07012f;

    public static int list_item_author_photo_size = 0x7f070130;

    public static int list_item_journal_card_margin_start = 0x7f070131;

    public static int list_item_journal_date_label_margin_top = 0x7f070132;

    public static int list_item_journal_date_label_padding_horizontal = 0x7f070133;

    public static int list_item_journal_date_label_padding_vertical = 0x7f070134;

    public static int list_item_journal_type_here_label_margin_horizontal = 0x7f070135;

    public static int list_item_journal_type_here_label_margin_vertical = 0x7f070136;

    public static int list_item_topic_quick_help_bottom_margin = 0x7f070137;

    public static int narrator_detail_activity_track_item_height = 0x7f0703c4;

    public static int narrator_detail_activity_track_item_width = 0x7f0703c5;

    public static int narrator_detail_activity_tracks_horizontal_margin = 0x7f0703c6;

    public static int narrator_detail_activity_tracks_vertical_margin = 0x7f0703c7;

    public static int new_topics_fragment_horizontal_margin = 0x7f0703c8;

    public static int onboarding_margin_bottom = 0x7f0703d8;

    public static int profile_fragment_list_item_margin_top = 0x7f0703e0;

    public static int recent_guide_view_content_padding_bottom = 0x7f0703e1;

    public static int recent_guide_view_content_padding_end = 0x7f0703e2;

    public static int recent_guide_view_content_padding_start = 0x7f0703e3;

    public static int recent_guide_view_content_padding_top = 0x7f0703e4;

    public static int recent_guide_view_image_height = 0x7f0703e5;

    public static int recent_guide_view_image_width = 0x7f0703e6;

    public static int recent_guide_view_progress_bar_height = 0x7f0703e7;

    public static int recent_guide_view_progress_bar_margin_bottom = 0x7f0703e8;

    public static int recent_guide_view_title_margin_top = 0x7f0703e9;

    public static int regular_font_size = 0x7f0703ea;

    public static int results_list_fragment_divider_margin_start = 0x7f0703eb;

    public static int results_list_fragment_header_list_item_margin_end = 0x7f0703ec;

    public static int results_list_fragment_header_list_item_margin_start = 0x7f0703ed;

    public static int results_list_fragment_header_list_item_margin_vertical = 0x7f0703ee;

    public static int results_list_fragment_margin_end = 0x7f0703ef;

    public static int results_list_fragment_margin_start = 0x7f0703f0;

    public static int results_list_fragment_result_list_item_margin_end = 0x7f0703f1;

    public static int results_list_fragment_result_list_item_margin_start = 0x7f0703f2;

    public static int results_list_fragment_result_list_item_margin_vertical = 0x7f0703f3;

    public static int screen_header_top_margin = 0x7f0703f4;

    public static int sleep_screen_title_margin_top = 0x7f0703f5;

    public static int testimonial_item_margin_bottom = 0x7f07044e;

    public static int testimonial_item_margin_sides = 0x7f07044f;

    public static int testimonial_item_margin_top = 0x7f070450;

    public static int tile_view_guide_progress_bar_height = 0x7f070451;

    public static int tile_view_guide_progress_bar_margin_bottom = 0x7f070452;

    public static int tile_view_guide_progress_bar_margin_horizontal = 0x7f070453;

    public static int today_fragment_sections_horizontal_margin = 0x7f070454;

    public static int today_fragment_sections_margin_between_horizontal_cards = 0x7f070455;

    public static int today_fragment_sections_vertical_margin = 0x7f070456;

    public static int topic_bottom_margin = 0x7f07045f;

    public static int topic_fragment_sections_vertical_margin = 0x7f070460;

    public static int topic_fragment_tiles_horizontal_margin = 0x7f070461;

    public static int topic_left_margin = 0x7f070462;

    public static int topic_right_margin = 0x7f070463;

    public static int topic_top_margin = 0x7f070464;

    public static int topics_fragment_tile_min_height = 0x7f070465;

    public static int topics_fragment_tile_min_width = 0x7f070466;

    private dimen() {}
  }

  public static final class drawable {
    public static int abide_logo_normal = 0x7f080087;

    public static int abide_logo_white = 0x7f080088;

    public static int abide_unlock_visual_dark_mode = 0x7f080089;

    public static int abide_unlock_visual_light_mode = 0x7f08008a;

    public static int alarm_background = 0x7f08008c;

    public static int amen_gold_lobo_clean = 0x7f08008d;

    public static int amen_home = 0x7f08008e;

    public static int amen_splash = 0x7f08008f;

    public static int autoplay_off = 0x7f080094;

    public static int autoplay_on = 0x7f080095;

    public static int background_music_with_indicator = 0x7f080098;

    public static int bg_bible_plan_steps = 0x7f0800a6;

    public static int bg_button_alarm_day_normal = 0x7f0800a7;

    public static int bg_button_alarm_day_selected = 0x7f0800a8;

    public static int bg_completion_header = 0x7f0800a9;
  }
}
