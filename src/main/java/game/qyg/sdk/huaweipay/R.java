package game.qyg.sdk.huaweipay;

public final class R {
    public static final class style {
        public static final int upsdkDlDialog=2131427677;
    }
    public static final class string {
        public static final int app_name=2131361831;
        public static final int connect_server_fail_prompt_toast=2131361833;
        public static final int getting_message_fail_prompt_toast=2131361834;
        public static final int hms_abort=2131361835;
        public static final int hms_abort_message=2131361836;
        public static final int hms_bindfaildlg_message=2131361837;
        public static final int hms_bindfaildlg_title=2131361838;
        public static final int hms_cancel=2131361839;
        public static final int hms_check_failure=2131361840;
        public static final int hms_check_no_update=2131361841;
        public static final int hms_checking=2131361842;
        public static final int hms_confirm=2131361843;
        public static final int hms_download_failure=2131361844;
        public static final int hms_download_no_space=2131361845;
        public static final int hms_download_retry=2131361846;
        public static final int hms_downloading=2131361847;
        public static final int hms_downloading_loading=2131361848;
        public static final int hms_downloading_new=2131361849;
        public static final int hms_game_auto_hide_notice=2131361850;
        public static final int hms_game_floatwindow_click_fail_toast=2131361851;
        public static final int hms_game_hide_guide_btn_cancel=2131361852;
        public static final int hms_game_hide_guide_btn_confirm=2131361853;
        public static final int hms_game_hide_guide_content_nosensor=2131361854;
        public static final int hms_game_hide_guide_content_sensor=2131361855;
        public static final int hms_game_hide_guide_noremind=2131361856;
        public static final int hms_game_hide_guide_title=2131361857;
        public static final int hms_game_login_notice=2131361858;
        public static final int hms_gamebox_name=2131361859;
        public static final int hms_install=2131361860;
        public static final int hms_install_message=2131361861;
        public static final int hms_push_channel=2131361862;
        public static final int hms_retry=2131361863;
        public static final int hms_update=2131361864;
        public static final int hms_update_message=2131361865;
        public static final int hms_update_message_new=2131361866;
        public static final int hms_update_title=2131361867;
        public static final int no_available_network_prompt_toast=2131361868;
        public static final int third_app_dl_cancel_download_prompt_ex=2131361881;
        public static final int third_app_dl_install_failed=2131361882;
        public static final int third_app_dl_sure_cancel_download=2131361883;
        public static final int upsdk_app_dl_installing=2131361884;
        public static final int upsdk_app_download_info_new=2131361885;
        public static final int upsdk_app_size=2131361886;
        public static final int upsdk_app_version=2131361887;
        public static final int upsdk_cancel=2131361888;
        public static final int upsdk_checking_update_prompt=2131361889;
        public static final int upsdk_choice_update=2131361890;
        public static final int upsdk_detail=2131361891;
        public static final int upsdk_install=2131361892;
        public static final int upsdk_ota_app_name=2131361893;
        public static final int upsdk_ota_cancel=2131361894;
        public static final int upsdk_ota_force_cancel_new=2131361895;
        public static final int upsdk_ota_notify_updatebtn=2131361896;
        public static final int upsdk_ota_title=2131361897;
        public static final int upsdk_update_check_no_new_version=2131361898;
        public static final int upsdk_updating=2131361899;
    }
    public static final class layout {
        public static final int hms_download_progress=2131296285;
        public static final int hms_game_buoy_hide_guide_dialog=2131296286;
        public static final int hms_game_buoy_hide_notice=2131296287;
        public static final int hms_game_buoy_window_small=2131296288;
        public static final int hms_game_top_async_login=2131296289;
        public static final int hwpush_buttons_layout=2131296290;
        public static final int hwpush_icons_layout=2131296291;
        public static final int hwpush_layout2=2131296292;
        public static final int hwpush_layout4=2131296293;
        public static final int hwpush_layout7=2131296294;
        public static final int hwpush_layout8=2131296295;
        public static final int upsdk_app_dl_progress_dialog=2131296307;
        public static final int upsdk_ota_update_view=2131296308;
    }
    public static final class id {
        public static final int action=2131165190;
        public static final int appsize_textview=2131165214;
        public static final int big_pic=2131165218;
        public static final int cancel_imageview=2131165222;
        public static final int content_layout=2131165234;
        public static final int content_textview=2131165235;
        public static final int divider=2131165243;
        public static final int download_info_progress=2131165244;
        public static final int half_hide_small_icon=2131165256;
        public static final int hms_game_id_buoy_hide_guide_checklayout=2131165257;
        public static final int hms_game_id_buoy_hide_guide_gif=2131165258;
        public static final int hms_game_id_buoy_hide_guide_remind=2131165259;
        public static final int hms_game_id_buoy_hide_guide_text=2131165260;
        public static final int hms_game_id_buoy_hide_notice_bg=2131165261;
        public static final int hms_game_id_buoy_hide_notice_view=2131165262;
        public static final int hms_message_text=2131165263;
        public static final int hms_progress_bar=2131165264;
        public static final int hms_progress_text=2131165265;
        public static final int icon=2131165268;
        public static final int line1=2131165279;
        public static final int line3=2131165280;
        public static final int linear_buttons=2131165281;
        public static final int linear_icons=2131165282;
        public static final int login_notice_view=2131165285;
        public static final int name_layout=2131165289;
        public static final int name_textview=2131165290;
        public static final int right_btn=2131165305;
        public static final int size_layout=2131165327;
        public static final int small_btn=2131165328;
        public static final int small_icon=2131165329;
        public static final int small_window_layout=2131165330;
        public static final int smallicon=2131165331;
        public static final int status_bar_latest_event_content=2131165341;
        public static final int text=2131165348;
        public static final int third_app_dl_progress_text=2131165353;
        public static final int third_app_dl_progressbar=2131165354;
        public static final int third_app_warn_text=2131165355;
        public static final int title=2131165357;
        public static final int top_notice_bg=2131165362;
        public static final int top_notice_text=2131165363;
        public static final int version_layout=2131165367;
        public static final int version_textview=2131165368;
    }
    public static final class drawable {
        public static final int hms_game_buoy_hide_shape=2131099734;
        public static final int hms_game_buoy_hide_shape_red=2131099735;
        public static final int hms_game_buoy_icon_normal=2131099736;
        public static final int hms_game_buoy_red_dot=2131099737;
        public static final int hms_game_hide_float_eye_off_gray=2131099738;
        public static final int hms_game_hide_float_top=2131099739;
        public static final int hms_game_hide_guide=2131099740;
        public static final int hms_game_icon=2131099741;
        public static final int upsdk_btn_emphasis_normal_layer=2131099761;
        public static final int upsdk_cancel_normal=2131099762;
        public static final int upsdk_cancel_pressed=2131099763;
        public static final int upsdk_third_download_bg=2131099764;
        public static final int upsdk_update_all_button=2131099765;
    }
    public static final class dimen {
        public static final int upsdk_dialog_content_size=2131034226;
        public static final int upsdk_dialog_subtitle_size=2131034227;
    }
    public static final class color {
        public static final int upsdk_black=2130968663;
        public static final int upsdk_blue_text_007dff=2130968664;
        public static final int upsdk_category_button_select_pressed=2130968665;
        public static final int upsdk_white=2130968666;
    }
}
