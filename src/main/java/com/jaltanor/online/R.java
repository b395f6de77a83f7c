package com.jaltanor.online;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int app_icon=0x7f020000;
        public static final int ic_launcher=0x7f020001;
        public static final int mm_title_back_btn=0x7f020002;
        public static final int mm_title_back_focused=0x7f020003;
        public static final int mm_title_back_normal=0x7f020004;
        public static final int mm_title_back_pressed=0x7f020005;
        public static final int mmtitle_bg_alpha=0x7f020006;
    }
    public static final class id {
        public static final int btn_yyb_free_pwd_login=0x7f04001b;
        public static final int btn_yyb_login_with_qq=0x7f040018;
        public static final int btn_yyb_login_with_weixin=0x7f040019;
        public static final int btn_yyb_query_myInfo=0x7f04001a;
        public static final int btn_yyb_show_notice=0x7f040017;
        public static final int fn_btn_360_antiaddiction=0x7f040011;
        public static final int fn_btn_360_realname=0x7f040010;
        public static final int fn_btn_360_share=0x7f040012;
        public static final int fn_btn_bbs=0x7f040006;
        public static final int fn_btn_bdgame_queryLoginUserAuthenticateState=0x7f040029;
        public static final int fn_btn_changwan_nearbyUser=0x7f040028;
        public static final int fn_btn_exit=0x7f04000c;
        public static final int fn_btn_game_center=0x7f040005;
        public static final int fn_btn_gfan_loginGuest=0x7f04001d;
        public static final int fn_btn_gfan_modifyUser=0x7f04001c;
        public static final int fn_btn_hide_float=0x7f040008;
        public static final int fn_btn_log_test=0x7f04000b;
        public static final int fn_btn_login=0x7f040000;
        public static final int fn_btn_logout=0x7f040009;
        public static final int fn_btn_momo_feed=0x7f040027;
        public static final int fn_btn_momo_feedshare=0x7f040022;
        public static final int fn_btn_momo_friend_list=0x7f04001e;
        public static final int fn_btn_momo_friendshare=0x7f040023;
        public static final int fn_btn_momo_hide_user_center_logo=0x7f040025;
        public static final int fn_btn_momo_share=0x7f040021;
        public static final int fn_btn_momo_show_user_center=0x7f040026;
        public static final int fn_btn_momo_show_user_center_logo=0x7f040024;
        public static final int fn_btn_momo_userInfo_other=0x7f040020;
        public static final int fn_btn_momo_userInfo_personal=0x7f04001f;
        public static final int fn_btn_pay=0x7f040001;
        public static final int fn_btn_share=0x7f04000e;
        public static final int fn_btn_share_image_path=0x7f040033;
        public static final int fn_btn_share_image_url=0x7f040032;
        public static final int fn_btn_share_link=0x7f040031;
        public static final int fn_btn_share_text=0x7f040030;
        public static final int fn_btn_show_float=0x7f040007;
        public static final int fn_btn_switch=0x7f04000a;
        public static final int fn_btn_tengxun_wxlogin=0x7f040014;
        public static final int fn_btn_uc_show_vip=0x7f040013;
        public static final int fn_btn_update=0x7f04000d;
        public static final int fn_btn_user_center=0x7f040004;
        public static final int fn_btn_yyb_share=0x7f040015;
        public static final int fn_btn_yyb_share_with_photo=0x7f040016;
        public static final int fn_edt_pay=0x7f040002;
        public static final int fn_edt_product_id=0x7f040003;
        public static final int fn_share_edt_desc=0x7f04002b;
        public static final int fn_share_edt_image_path=0x7f04002e;
        public static final int fn_share_edt_image_url=0x7f04002d;
        public static final int fn_share_edt_link=0x7f04002c;
        public static final int fn_share_edt_thumb_path=0x7f04002f;
        public static final int fn_share_edt_title=0x7f04002a;
        public static final int fn_tv_msg_bottom=0x7f04000f;
    }
    public static final class string {
        public static final int app_name=0x7f030000;
        public static final int fnsdk_demo_app_name=0x7f030001;
    }
    public static final class style {
        public static final int UnityThemeSelector=0x7f050000;
    }
}
