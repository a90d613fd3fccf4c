package is.abide;

public final class R {
    public static final class layout {
        public static int activity_account_details = 2131558428;

        public static int activity_alarm = 2131558429;

        public static int activity_author_detail = 2131558430;

        public static int activity_bedtime_reminder = 2131558431;

        public static int activity_completion = 2131558433;

        public static int activity_credits = 2131558434;

        public static int activity_debug_screen = 2131558435;

        public static int activity_donate = 2131558436;

        public static int activity_download_manager = 2131558437;

        public static int activity_favorites = 2131558438;

        public static int activity_fullscreen_webview = 2131558440;

        public static int activity_general = 2131558441;

        public static int activity_guide_steps = 2131558442;

        public static int activity_guide_steps_amen = 2131558443;

        public static int activity_help = 2131558444;

        public static int activity_history = 2131558445;

        public static int activity_home = 2131558446;

        public static int activity_image_cropper = 2131558447;

        public static int activity_journal = 2131558448;

        public static int activity_journal_entry = 2131558449;

        public static int activity_narrator_detail = 2131558450;

        public static int activity_new_favorites = 2131558451;

        public static int activity_new_testimonial = 2131558452;

        public static int activity_notifications = 2131558453;

        public static int activity_offline = 2131558454;

        public static int activity_onboarding = 2131558455;

        public static int activity_plans = 2131558458;

        public static int activity_player = 2131558459;

        public static int activity_prayers = 2131558460;

        public static int activity_previous_meditation = 2131558461;

        public static int activity_search_results = 2131558462;

        public static int activity_set_alarm = 2131558463;

        public static int activity_settings_layout = 2131558464;

        public static int activity_shared = 2131558465;

        public static int activity_simple_onboard = 2131558466;

        public static int activity_splash = 2131558467;

        public static int activity_sponsor_scholarship = 2131558468;

        public static int activity_subscribe_new = 2131558469;

        public static int activity_top_tracks = 2131558470;

        public static int activity_topic_detail = 2131558471;

        public static int activity_topic_header = 2131558472;

        public static int activity_topics_navbar_header = 2131558473;

        public static int all_tracks_activity = 2131558478;

        public static int button_goal = 2131558498;

        public static int chip_quick_help = 2131558505;

        public static int default_narrator_section = 2131558543;

        public static int devotional_content_view = 2131558559;

        public static int dialog_create_account = 2131558560;

        public static int dialog_custom_title = 2131558561;

        public static int dialog_edit_name = 2131558562;

        public static int dialog_email_required = 2131558563;

        public static int dialog_go_deeper = 2131558564;

        public static int dialog_like_app = 2131558565;

        public static int dialog_next_prayer = 2131558566;

        public static int dialog_notification_permission = 2131558567;

        public static int dialog_oobe_finished = 2131558568;

        public static int dialog_plan_detail = 2131558569;

        public static int dialog_prayer_info = 2131558570;

        public static int dialog_rate_app = 2131558571;

        public static int dialog_resume_playback = 2131558572;

        public static int dialog_share_app = 2131558573;

        public static int dialog_sleep_length = 2131558574;

        public static int dialog_variable_length = 2131558575;

        public static int fragment_accounts_reset = 2131558587;

        public static int fragment_all_topics_narrator = 2131558589;

        public static int fragment_background_scene = 2131558590;

        public static int fragment_background_scene_selector = 2131558591;

        public static int fragment_community = 2131558592;

        public static int fragment_daily_meditation = 2131558593;

        public static int fragment_email = 2131558594;

        public static int fragment_goals = 2131558595;

        public static int fragment_guest_pass = 2131558596;

        public static int fragment_guide_list = 2131558597;

        public static int fragment_guides = 2131558598;

        public static int fragment_help_others = 2131558599;

        public static int fragment_home_recent_guides = 2131558600;

        public static int fragment_journal = 2131558601;

        public static int fragment_name = 2131558602;

        public static int fragment_new_today = 2131558603;

        public static int fragment_notification_setup = 2131558604;

        public static int fragment_offline_items = 2131558605;

        public static int fragment_player_feedback = 2131558608;

        public static int fragment_player_timer = 2131558609;

        public static int fragment_profile = 2131558610;

        public static int fragment_profile_revamped = 2131558611;

        public static int fragment_quick_help = 2131558612;

        public static int fragment_scene = 2131558613;

        public static int fragment_set_alarm = 2131558614;

        public static int fragment_sleep_dark = 2131558615;

        public static int fragment_support = 2131558616;

        public static int fragment_testimonials = 2131558617;

        public static int fragment_today = 2131558618;

        public static int fragment_top_tracks = 2131558619;

        public static int fragment_topic_list = 2131558620;

        public static int fragment_topics_navbar = 2131558621;

        public static int fragment_welcome = 2131558622;

        public static int grid_item_story = 2131558624;

        public static int icon_button_variable_length = 2131558625;

        public static int image_view_hero_item = 2131558627;

        public static int item_backgrouns_scene_selector = 2131558630;

        public static int item_carrousel_content = 2131558631;

        public static int item_default_chip_view = 2131558632;

        public static int item_guide = 2131558633;

        public static int item_guide_step = 2131558634;

        public static int item_meditation = 2131558635;

        public static int item_music = 2131558636;

        public static int item_previous_meditation = 2131558637;

        public static int item_recent_guide = 2131558638;

        public static int item_sleep_chip_view = 2131558639;

        public static int item_testimonial_and_help = 2131558640;

        public static int item_topic_chip_view = 2131558641;

        public static int item_topic_guide = 2131558642;

        public static int list_item_all_top_tracks = 2131558643;

        public static int list_item_blank = 2131558644;

        public static int list_item_carrousel_content = 2131558645;

        public static int list_item_daily_meditation = 2131558646;

        public static int list_item_default_narrator = 2131558647;

        public static int list_item_devotional = 2131558648;

        public static int list_item_devotional_content = 2131558649;

        public static int list_item_favorite = 2131558650;

        public static int list_item_favorite_topic_chip = 2131558651;

        public static int list_item_full_landscape_bedtime_story = 2131558652;

        public static int list_item_full_landscape_bible_reading = 2131558653;

        public static int list_item_history = 2131558654;

        public static int list_item_home_plan = 2131558655;

        public static int list_item_journal = 2131558656;

        public static int list_item_journal_entry = 2131558657;

        public static int list_item_narrator = 2131558658;

        public static int list_item_narrator_today = 2131558659;

        public static int list_item_narrator_track = 2131558660;

        public static int list_item_narrator_track_all = 2131558661;

        public static int list_item_offering = 2131558662;

        public static int list_item_part_blank_space = 2131558663;

        public static int list_item_part_circle = 2131558664;

        public static int list_item_part_dotted_line = 2131558665;

        public static int list_item_plan = 2131558666;

        public static int list_item_portrait_content_item = 2131558667;

        public static int list_item_portrait_featured_content = 2131558668;

        public static int list_item_portrait_recently_content = 2131558669;

        public static int list_item_portrait_recently_content_item = 2131558670;

        public static int list_item_prayer_revised = 2131558671;

        public static int list_item_prayer_simple = 2131558672;

        public static int list_item_prayers_section_header = 2131558673;

        public static int list_item_profile_item = 2131558674;

        public static int list_item_profile_item_revamped = 2131558675;

        public static int list_item_profile_item_revamped_share = 2131558676;

        public static int list_item_profile_item_revamped_version = 2131558677;

        public static int list_item_quick_help_buttons = 2131558678;

        public static int list_item_quick_help_row = 2131558679;

        public static int list_item_recent_guide = 2131558680;

        public static int list_item_recent_guides = 2131558681;

        public static int list_item_screen_section = 2131558682;

        public static int list_item_see_all_narrator = 2131558683;

        public static int list_item_subscribe = 2131558684;

        public static int list_item_suggested_narrator = 2131558685;

        public static int list_item_tile = 2131558686;

        public static int list_item_tile_amen = 2131558687;

        public static int list_item_tile_square = 2131558688;

        public static int list_item_today_header = 2131558689;

        public static int list_item_topic_quick_help_section = 2131558690;

        public static int list_item_topics_plans = 2131558691;

        public static int list_item_topics_stories = 2131558692;

        public static int music_volume_dialog = 2131558776;

        public static int network_failed = 2131558777;

        public static int new_topics_fragment = 2131558778;

        public static int plan_display = 2131558798;

        public static int popup_prayer = 2131558799;

        public static int portrait_featured_content_view = 2131558800;

        public static int portrait_recently_content_view = 2131558801;

        public static int recent_guide_view = 2131558819;

        public static int recent_guides_view = 2131558820;

        public static int suggested_narrator_section = 2131558847;

        public static int toast_music = 2131558850;

        public static int view_carrousel_content = 2131558851;

        public static int view_carrousel_full_landscape = 2131558852;

        public static int view_chips_group = 2131558853;

        public static int view_counter = 2131558854;

        public static int view_counter_down = 2131558855;

        public static int view_daily_meditation = 2131558856;

        public static int view_days_picker = 2131558857;

        public static int view_quick_help_buttons = 2131558858;

        public static int view_recently_tile = 2131558859;

        public static int view_tile = 2131558860;

        public static int view_tile_devotional = 2131558861;

        public static int view_tile_square = 2131558862;

        public static int view_tile_topic_amen = 2131558863;

        public static int view_today_full_landscape = 2131558864;

        public static int view_today_full_landscape_sleep = 2131558865;

        public static int view_topic_tiles = 2131558866;

        private layout() {
        }
    }

    public static final class id {
        public static int rv_previous_meditations = 2131363089;

        public static int rv_recent_guides = 2131363090;

        public static int rv_scenes = 2131363091;

        public static int rv_steps = 2131363092;

        public static int rv_testimonials = 2131363093;

        public static int rv_topics = 2131363094;

        public static int rv_topics_list = 2131363095;

        public static int rv_track_narrator_items = 2131363096;

        public static int rv_track_narrator_items_see_all = 2131363097;

        public static int saveButton = 2131363101;

        public static int sb_help_filter = 2131363105;

        public static int scenes_view_pager = 2131363107;

        public static int screen_container = 2131363109;

        public static int scripture_text = 2131363110;

        public static int scrollContainer = 2131363112;

        public static int scrollView = 2131363115;

        public static int searchSection = 2131363118;

        public static int search_results_activity_navigation_icon = 2131363128;

        public static int search_results_activity_search_view = 2131363129;

        public static int search_results_layout = 2131363130;

        public static int search_results_list_fragment = 2131363131;

        public static int section_name = 2131363149;

        public static int seekbar_voice = 2131363153;

        public static int selected_cover = 2131363158;

        public static int selected_icon = 2131363159;

        public static int settings_container = 2131363163;

        public static int share_button = 2131363164;

        public static int show_more_less_text_view = 2131363175;

        public static int simpleOnboardActivity = 2131363177;

        public static int sleepBg = 2131363181;

        public static int sleep_fragment_filters_chips_group_view = 2131363182;

        public static int snackbar_description = 2131363188;

        public static int snackbar_negative = 2131363189;

        public static int snackbar_positive = 2131363190;

        public static int stagingButton = 2131363208;

        public static int start = 2131363210;

        public static int story_frame = 2131363221;

        public static int str_help_others = 2131363222;

        public static int str_testimonials = 2131363223;

        public static int streaks_section = 2131363224;

        public static int stream_prayers = 2131363225;

        public static int sub_title = 2131363236;

        public static int subscribeActivity = 2131363239;

        public static int subtitleText = 2131363241;

        public static int subtitle_text_view = 2131363242;

        public static int suggested_narrator_section = 2131363243;

        public static int support_web_view = 2131363247;

        public static int sv_content = 2131363249;

        public static int sw_share_info = 2131363250;

        public static int switch_notification_email = 2131363252;

        public static int switch_notification_phone = 2131363253;

        public static int take_photo_item = 2131363269;

        public static int targeting_fullscreen_webview = 2131363270;

        public static int tb_download = 2131363271;

        public static int tb_music_timer = 2131363272;

        public static int tb_title = 2131363273;

        public static int tb_top_lable = 2131363274;

        public static int testButton = 2131363277;

        public static int textView1 = 2131363287;

        public static int textView2 = 2131363288;

        public static int textViewPremium = 2131363289;

        public static int text_body = 2131363290;

        public static int text_duration = 2131363291;

        public static int text_input_email = 2131363295;

        public static int text_input_name = 2131363299;

        public static int text_input_password = 2131363300;

        public static int text_label_goal = 2131363302;

        public static int text_position = 2131363303;

        public static int text_remaining_duration = 2131363304;

        public static int text_scripture_ref = 2131363305;

        public static int text_timestamp = 2131363306;

        public static int text_title = 2131363307;

        public static int text_variable_length_label = 2131363308;

        public static int text_view_author_bio = 2131363309;

        public static int text_view_author_bio_content = 2131363310;

        public static int text_view_author_bio_name = 2131363311;

        public static int text_view_author_bio_title = 2131363312;

        public static int text_view_author_name = 2131363313;

        public static int text_view_author_title = 2131363314;

        public static int text_view_created_at = 2131363315;

        public static int text_view_date_label = 2131363316;

        public static int text_view_dialog_prayer_title = 2131363317;

        public static int text_view_go_deeper_prompt = 2131363318;

        public static int text_view_journal_entry_snippet = 2131363319;

        public static int text_view_month_label = 2131363320;

        public static int text_view_new = 2131363321;

        public static int text_view_plan_description = 2131363322;

        public static int text_view_plan_part_duration = 2131363323;

        public static int text_view_plan_part_title = 2131363324;

        public static int text_view_plan_title = 2131363325;

        public static int text_view_points_track = 2131363326;

        public static int text_view_prayer_description = 2131363327;

        public static int text_view_prayer_duration = 2131363328;

        public static int text_view_prayer_scripture = 2131363329;

        public static int text_view_prayer_tags = 2131363330;

        public static int text_view_prayer_title = 2131363331;

        public static int text_view_profile_item_detail = 2131363332;

        public static int text_view_profile_item_title = 2131363333;

        public static int text_view_section_duration_label = 2131363334;

        public static int text_view_section_title = 2131363335;

        public static int text_view_serial_track = 2131363336;

        public static int text_view_start = 2131363337;

        public static int text_view_stats = 2131363338;

        public static int text_view_title = 2131363339;

        public static int text_view_topic_title = 2131363340;

        public static int text_view_track_name = 2131363341;

        public static int textview_counter_label = 2131363349;

        public static int textview_counter_value = 2131363350;

        public static int textview_profile_name = 2131363351;

        public static int tick_image_view = 2131363352;

        public static int tile_devotional_view = 2131363353;

        public static int tile_image_view = 2131363354;

        public static int tile_title = 2131363355;

        public static int tile_view = 2131363356;

        public static int tiles_recycler_view = 2131363357;

        public static int title = 2131363359;

        public static int titleText = 2131363361;

        public static int title_text_view = 2131363363;

        public static int tl_email = 2131363369;

        public static int tl_last_name = 2131363371;

        public static int tl_name = 2131363372;

        public static int today_fragment_progress_bar = 2131363378;

        public static int today_fragment_swipe_refresh_layout = 2131363379;

        public static int today_items_recycler_view = 2131363380;

        public static int toggle_layout = 2131363382;

        public static int toolbar = 2131363383;

        public static int toolbar_author_detail = 2131363384;

        public static int toolbar_details = 2131363385;

        public static int toolbar_layout = 2131363386;

        public static int toolbar_player = 2131363387;

        public static int tooltip_length_recommended = 2131363389;

        public static int topic_app_bar = 2131363395;

        public static int topic_tabs = 2131363396;

        public static int topic_url_id = 2131363397;

        public static int topics_fragment_progress_bar = 2131363398;

        public static int topics_fragment_sections_recycler_view = 2131363399;

        public static int topics_fragment_swipe_refresh_layout = 2131363400;

        public static int tvFullscapeTitle = 2131363410;

        public static int tv_already_have_account = 2131363411;

        public static int tv_author_name = 2131363412;

        public static int tv_backgrounds_size = 2131363413;

        public static int tv_benefit_1 = 2131363414;

        public static int tv_benefit_2 = 2131363415;

        public static int tv_benefit_3 = 2131363416;

        public static int tv_cancel_timer = 2131363417;

        public static int tv_clear_reminder = 2131363418;

        public static int tv_create_title = 2131363419;

        public static int tv_date = 2131363420;

        public static int tv_day = 2131363421;

        public static int tv_day_number = 2131363422;

        public static int tv_delete_backgrounds = 2131363423;

        public static int tv_delete_meditations = 2131363424;

        public static int tv_delete_stories = 2131363425;

        public static int tv_devotional_text = 2131363426;

        public static int tv_email = 2131363427;

        public static int tv_footer = 2131363428;

        public static int tv_frequency = 2131363429;

        public static int tv_fri = 2131363430;

        public static int tv_fullscape_title = 2131363431;

        public static int tv_go_premium_title = 2131363432;

        public static int tv_guide_description = 2131363433;

        public static int tv_guide_steps = 2131363434;

        public static int tv_guide_title = 2131363435;

        public static int tv_header_title = 2131363436;

        public static int tv_help_others_option = 2131363437;

        public static int tv_helped = 2131363438;

        public static int tv_hour_1 = 2131363439;

        public static int tv_hour_2 = 2131363440;

        public static int tv_hour_label = 2131363441;

        public static int tv_initial = 2131363442;

        public static int tv_meditation_name = 2131363443;

        public static int tv_meditation_title = 2131363444;

        public static int tv_meditations_size = 2131363445;

        public static int tv_message = 2131363446;

        public static int tv_minute_1 = 2131363447;

        public static int tv_minute_2 = 2131363448;

        public static int tv_minutes_label = 2131363449;

        public static int tv_mon = 2131363450;

        public static int tv_morning_meditation = 2131363451;

        public static int tv_name = 2131363452;

        public static int tv_new_badge = 2131363453;

        public static int tv_new_content = 2131363454;

        public static int tv_offline_name = 2131363455;

        public static int tv_offline_scripture = 2131363456;

        public static int tv_per = 2131363457;

        public static int tv_previous_meditations = 2131363458;

        public static int tv_progress_per = 2131363459;

        public static int tv_sat = 2131363460;

        public static int tv_scripture = 2131363461;

        public static int tv_scripture_devotional = 2131363462;

        public static int tv_seconds_1 = 2131363463;

        public static int tv_seconds_2 = 2131363464;

        public static int tv_set_timer = 2131363465;

        public static int tv_sign_in = 2131363466;

        public static int tv_sleep_stories = 2131363467;

        public static int tv_sleep_sub_title = 2131363468;

        public static int tv_sleep_title = 2131363469;

        public static int tv_sponsor_message_price = 2131363470;

        public static int tv_step_title = 2131363471;

        public static int tv_steps_count = 2131363472;

        public static int tv_stories_size = 2131363473;

        public static int tv_sub_title = 2131363474;

        public static int tv_subtitle = 2131363475;

        public static int tv_sun = 2131363476;

        public static int tv_testimonial_date = 2131363477;

        public static int tv_testimonial_name = 2131363478;

        public static int tv_testimonial_text = 2131363479;

        public static int tv_testimonials_option = 2131363480;

        public static int tv_text_1 = 2131363481;

        public static int tv_text_2 = 2131363482;

        public static int tv_text_21 = 2131363483;

        public static int tv_text_22 = 2131363484;

        public static int tv_text_23 = 2131363485;

        public static int tv_text_31 = 2131363486;

        public static int tv_text_32 = 2131363487;

        public static int tv_text_33 = 2131363488;

        public static int tv_text_41 = 2131363489;

        public static int tv_text_42 = 2131363490;

        public static int tv_text_43 = 2131363491;

        public static int tv_text_51 = 2131363492;

        public static int tv_text_52 = 2131363493;

        public static int tv_text_61 = 2131363494;

        public static int tv_text_62 = 2131363495;

        public static int tv_text_71 = 2131363496;

        public static int tv_text_72 = 2131363497;

        public static int tv_text_81 = 2131363498;

        public static int tv_text_82 = 2131363499;

        public static int tv_text_bottom = 2131363500;

        public static int tv_text_subtitle = 2131363501;

        public static int tv_thu = 2131363502;

        public static int tv_time = 2131363503;

        public static int tv_timer = 2131363504;

        public static int tv_timer_title = 2131363505;

        public static int tv_title = 2131363506;

        public static int tv_title_devotional = 2131363507;

        public static int tv_title_section = 2131363508;

        public static int tv_tue = 2131363509;

        public static int tv_view_all = 2131363510;

        public static int tv_volume_title = 2131363511;

        public static int tv_wed = 2131363512;

        public static int tv_write_message = 2131363513;

        public static int txt_version = 2131363514;

        public static int unlock_button = 2131363520;

        public static int v_loading_bg = 2131363525;

        public static int v_overlay = 2131363526;

        public static int v_progress_container = 2131363527;

        public static int v_spacer = 2131363528;

        public static int view_divider = 2131363537;

        public static int view_outlined_box = 2131363539;

        public static int view_screen_section_content = 2131363540;

        public static int voice_icon = 2131363549;

        public static int voice_text = 2131363550;

        public static int volume_off = 2131363551;

        public static int volume_up = 2131363552;

        public static int vp_community_container = 2131363554;

        public static int vp_offline = 2131363555;

        public static int vp_tabs = 2131363556;

        private id() {
        }
    }

    public static final class integer {
        public static int onboarding_fragment_transition = 2131427402;

        public static int onboarding_fragments_logo_view_visibility = 2131427403;

        public static int view_gone = 2131427412;

        public static int view_invisible = 2131427413;

        public static int view_visible = 2131427414;

        private integer() {
        }
    }
}
