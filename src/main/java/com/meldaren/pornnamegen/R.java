package com.meldaren.pornnamegen;

public final class R {
    public static final class anim {
        public static final int appear=0x7f040000;
        public static final int fadein=0x7f040001;
        public static final int fadeout=0x7f040002;
    }
    public static final class array {
        public static final int dbFiles=0x7f0a0000;
        public static final int femaleFirst=0x7f0a0001;
        public static final int femaleLast=0x7f0a0002;
        public static final int loadingFacts=0x7f0a0003;
        public static final int maleFirst=0x7f0a0004;
        public static final int maleLast=0x7f0a0005;
        public static final int prefLangList=0x7f0a0006;
        public static final int prefLangValues=0x7f0a0007;
        public static final int prefThemeList=0x7f0a0008;
        public static final int prefThemeValues=0x7f0a0009;
    }
    public static final class attr {
        public static final int adSize=0x7f010000;
        public static final int adSizes=0x7f010001;
        public static final int adUnitId=0x7f010002;
        public static final int buttonSize=0x7f010006;
        public static final int circleCrop=0x7f010005;
        public static final int colorScheme=0x7f010007;
        public static final int imageAspectRatio=0x7f010004;
        public static final int imageAspectRatioAdjust=0x7f010003;
        public static final int scopeUris=0x7f010008;
    }
    public static final class color {
        public static final int almostBlack=0x7f0b0000;
        public static final int black=0x7f0b0001;
        public static final int common_google_signin_btn_text_dark=0x7f0b0011;
        public static final int common_google_signin_btn_text_dark_default=0x7f0b0002;
        public static final int common_google_signin_btn_text_dark_disabled=0x7f0b0003;
        public static final int common_google_signin_btn_text_dark_focused=0x7f0b0004;
        public static final int common_google_signin_btn_text_dark_pressed=0x7f0b0005;
        public static final int common_google_signin_btn_text_light=0x7f0b0012;
        public static final int common_google_signin_btn_text_light_default=0x7f0b0006;
        public static final int common_google_signin_btn_text_light_disabled=0x7f0b0007;
        public static final int common_google_signin_btn_text_light_focused=0x7f0b0008;
        public static final int common_google_signin_btn_text_light_pressed=0x7f0b0009;
        public static final int f1=0x7f0b000a;
        public static final int f2=0x7f0b000b;
        public static final int fB=0x7f0b000c;
        public static final int m1=0x7f0b000d;
        public static final int m2=0x7f0b000e;
        public static final int mB=0x7f0b000f;
        public static final int white=0x7f0b0010;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f080000;
        public static final int activity_vertical_margin=0x7f080001;
        public static final int advert_H_margin=0x7f080002;
        public static final int advert_V_margin=0x7f080003;
        public static final int button_margin=0x7f080004;
        public static final int widget_margin=0x7f080005;
    }
    public static final class drawable {
        public static final int cf=0x7f020000;
        public static final int common_full_open_on_phone=0x7f020001;
        public static final int common_google_signin_btn_icon_dark=0x7f020002;
        public static final int common_google_signin_btn_icon_dark_disabled=0x7f020003;
        public static final int common_google_signin_btn_icon_dark_focused=0x7f020004;
        public static final int common_google_signin_btn_icon_dark_normal=0x7f020005;
        public static final int common_google_signin_btn_icon_dark_pressed=0x7f020006;
        public static final int common_google_signin_btn_icon_light=0x7f020007;
        public static final int common_google_signin_btn_icon_light_disabled=0x7f020008;
        public static final int common_google_signin_btn_icon_light_focused=0x7f020009;
        public static final int common_google_signin_btn_icon_light_normal=0x7f02000a;
        public static final int common_google_signin_btn_icon_light_pressed=0x7f02000b;
        public static final int common_google_signin_btn_text_dark=0x7f02000c;
        public static final int common_google_signin_btn_text_dark_disabled=0x7f02000d;
        public static final int common_google_signin_btn_text_dark_focused=0x7f02000e;
        public static final int common_google_signin_btn_text_dark_normal=0x7f02000f;
        public static final int common_google_signin_btn_text_dark_pressed=0x7f020010;
        public static final int common_google_signin_btn_text_light=0x7f020011;
        public static final int common_google_signin_btn_text_light_disabled=0x7f020012;
        public static final int common_google_signin_btn_text_light_focused=0x7f020013;
        public static final int common_google_signin_btn_text_light_normal=0x7f020014;
        public static final int common_google_signin_btn_text_light_pressed=0x7f020015;
        public static final int default_bg=0x7f020016;
        public static final int default_bgm=0x7f020017;
        public static final int ic_launcher=0x7f020018;
        public static final int ic_overflow_dark=0x7f020019;
        public static final int ic_share_dark=0x7f02001a;
        public static final int refresh=0x7f02001b;
        public static final int refresh_selected=0x7f02001c;
        public static final int refresh_selector=0x7f02001d;
        public static final int splash=0x7f02001e;
        public static final int splashglow=0x7f02001f;
        public static final int widget_bg=0x7f020020;
    }
    public static final class id {
        public static final int adSenseLayout=0x7f0e0011;
        public static final int adView=0x7f0e0012;
        public static final int adjust_height=0x7f0e0000;
        public static final int adjust_width=0x7f0e0001;
        public static final int auto=0x7f0e0006;
        public static final int dark=0x7f0e0007;
        public static final int femaleRadio=0x7f0e0010;
        public static final int generateButton=0x7f0e000c;
        public static final int generateResult=0x7f0e001a;
        public static final int generatingBar=0x7f0e0013;
        public static final int icon_only=0x7f0e0003;
        public static final int imgLogo=0x7f0e0015;
        public static final int imgLogoGLow=0x7f0e0016;
        public static final int light=0x7f0e0008;
        public static final int mainView=0x7f0e0009;
        public static final int maleRadio=0x7f0e000f;
        public static final int menuAbout=0x7f0e001e;
        public static final int menuExit=0x7f0e0020;
        public static final int menuMute=0x7f0e001f;
        public static final int menuSettings=0x7f0e001d;
        public static final int menuShare=0x7f0e001b;
        public static final int menu_more=0x7f0e001c;
        public static final int none=0x7f0e0002;
        public static final int pornImage=0x7f0e000a;
        public static final int pornNameOutput=0x7f0e000d;
        public static final int radioWords=0x7f0e000b;
        public static final int randomTextSnip=0x7f0e0014;
        public static final int standard=0x7f0e0004;
        public static final int syncProgress=0x7f0e0018;
        public static final int syncText=0x7f0e0017;
        public static final int tapHere=0x7f0e000e;
        public static final int wide=0x7f0e0005;
        public static final int widgetGenerate=0x7f0e0019;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f0c0000;
    }
    public static final class layout {
        public static final int activity_generate=0x7f030000;
        public static final int activity_progress_show=0x7f030001;
        public static final int activity_splash_screen=0x7f030002;
        public static final int activity_syncdatabase=0x7f030003;
        public static final int widget_layout=0x7f030004;
    }
    public static final class menu {
        public static final int generate=0x7f0d0000;
    }
    public static final class raw {
        public static final int song0=0x7f060000;
        public static final int startup_sound=0x7f060001;
    }
    public static final class string {
        public static final int BB=0x7f07001b;
        public static final int GetAPornName=0x7f07001c;
        public static final int SyncDatabase=0x7f07001d;
        public static final int about=0x7f07001e;
        public static final int accept=0x7f070000;
        public static final int appName=0x7f07001f;
        public static final int appVersion=0x7f070020;
        public static final int app_name=0x7f070021;
        public static final int banner_ad_unit_id=0x7f070022;
        public static final int banner_ad_unit_idPROD=0x7f070023;
        public static final int banner_ad_unit_idTEST=0x7f070024;
        public static final int common_google_play_services_enable_button=0x7f070001;
        public static final int common_google_play_services_enable_text=0x7f070002;
        public static final int common_google_play_services_enable_title=0x7f070003;
        public static final int common_google_play_services_install_button=0x7f070004;
        public static final int common_google_play_services_install_text=0x7f070005;
        public static final int common_google_play_services_install_title=0x7f070006;
        public static final int common_google_play_services_notification_ticker=0x7f070007;
        public static final int common_google_play_services_unknown_issue=0x7f070008;
        public static final int common_google_play_services_unsupported_text=0x7f070009;
        public static final int common_google_play_services_update_button=0x7f07000a;
        public static final int common_google_play_services_update_text=0x7f07000b;
        public static final int common_google_play_services_update_title=0x7f07000c;
        public static final int common_google_play_services_updating_text=0x7f07000d;
        public static final int common_google_play_services_wear_update_text=0x7f07000e;
        public static final int common_open_on_phone=0x7f07000f;
        public static final int common_signin_button_text=0x7f070010;
        public static final int common_signin_button_text_long=0x7f070011;
        public static final int contact=0x7f070025;
        public static final int create_calendar_message=0x7f070012;
        public static final int create_calendar_title=0x7f070013;
        public static final int creator=0x7f070026;
        public static final int databasePrefsName=0x7f070027;
        public static final int databaseVersion=0x7f070028;
        public static final int dbLoaded=0x7f070029;
        public static final int dbLoadedState=0x7f07002a;
        public static final int dbNotLoaded=0x7f07002b;
        public static final int dbVer=0x7f07002c;
        public static final int debug_menu_ad_information=0x7f070014;
        public static final int debug_menu_creative_preview=0x7f070015;
        public static final int debug_menu_title=0x7f070016;
        public static final int debug_menu_troubleshooting=0x7f070017;
        public static final int decline=0x7f070018;
        public static final int default_web_client_id=0x7f07002d;
        public static final int email=0x7f07002e;
        public static final int emailLink=0x7f07002f;
        public static final int enterNameFirst=0x7f070030;
        public static final int exit=0x7f070031;
        public static final int fastFact=0x7f070032;
        public static final int female=0x7f070033;
        public static final int firebase_database_url=0x7f070034;
        public static final int forString=0x7f070035;
        public static final int gcm_defaultSenderId=0x7f070036;
        public static final int generateButtonStr=0x7f070037;
        public static final int generateFirst=0x7f070038;
        public static final int generateInProg=0x7f070039;
        public static final int generateOutputStr=0x7f07003a;
        public static final int google_api_key=0x7f07003b;
        public static final int google_app_id=0x7f07003c;
        public static final int google_crash_reporting_api_key=0x7f07003d;
        public static final int google_storage_bucket=0x7f07003e;
        public static final int image=0x7f07003f;
        public static final int male=0x7f070040;
        public static final int menuIcons=0x7f070041;
        public static final int more=0x7f070042;
        public static final int mute=0x7f070043;
        public static final int ofString=0x7f070044;
        public static final int playLink=0x7f070045;
        public static final int playUrl=0x7f070046;
        public static final int prefHeaderGeneral=0x7f070047;
        public static final int prefLangTitle=0x7f070048;
        public static final int prefSoundEnabledTitle=0x7f070049;
        public static final int prefSoundEnabledsummary=0x7f07004a;
        public static final int prefSyncNowTitle=0x7f07004b;
        public static final int prefSyncStartupsummary=0x7f07004c;
        public static final int prefSyncTitle=0x7f07004d;
        public static final int prefThemeTitle=0x7f07004e;
        public static final int settings=0x7f07004f;
        public static final int share=0x7f070050;
        public static final int shareString=0x7f070051;
        public static final int shareSubject=0x7f070052;
        public static final int shareVia=0x7f070053;
        public static final int splashDescription=0x7f070054;
        public static final int store_picture_message=0x7f070019;
        public static final int store_picture_title=0x7f07001a;
        public static final int syncFail=0x7f070055;
        public static final int syncSuccess=0x7f070056;
        public static final int syncText=0x7f070057;
        public static final int titleSettings=0x7f070058;
        public static final int titleabout=0x7f070059;
        public static final int unMute=0x7f07005a;
        public static final int usersName=0x7f07005b;
        public static final int version=0x7f07005c;
        public static final int versionPoint=0x7f07005d;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f090000;
        public static final int AppThemeDark=0x7f090001;
        public static final int AppThemeLight=0x7f090002;
        public static final int FactText=0x7f090003;
        public static final int SettingsThemeDark=0x7f090004;
        public static final int SettingsThemeLight=0x7f090005;
        public static final int TextBig=0x7f090006;
        public static final int TextWidget=0x7f090007;
        public static final int Theme_IAPTheme=0x7f090008;
        public static final int Theme_Transparent=0x7f090009;
    }
    public static final class styleable {
        public static final int[] AdsAttrs={
			0x7f010000, 0x7f010001, 0x7f010002
		};
        public static final int AdsAttrs_adSize=0x00000000;
        public static final int AdsAttrs_adSizes=0x00000001;
        public static final int AdsAttrs_adUnitId=0x00000002;
        public static final int[] LoadingImageView={
			0x7f010003, 0x7f010004, 0x7f010005
		};
        public static final int LoadingImageView_circleCrop=0x00000002;
        public static final int LoadingImageView_imageAspectRatio=0x00000001;
        public static final int LoadingImageView_imageAspectRatioAdjust=0x00000000;
        public static final int[] SignInButton={
			0x7f010006, 0x7f010007, 0x7f010008
		};
        public static final int SignInButton_buttonSize=0x00000000;
        public static final int SignInButton_colorScheme=0x00000001;
        public static final int SignInButton_scopeUris=0x00000002;
    }
    public static final class xml {
        public static final int pref_about=0x7f050000;
        public static final int pref_settings=0x7f050001;
        public static final int widgetproviderinfo=0x7f050002;
    }
}
