package jp.co.ixrorio.hcsdk;

public final class R {
    public static final class anim {
        public static final int down_in=0x7f040000;
        public static final int down_out=0x7f040001;
        public static final int feed_out=0x7f040002;
        public static final int up_in=0x7f040003;
        public static final int up_out=0x7f040004;
    }
    public static final class attr {
    }
    public static final class dimen {
        public static final int imkr_pad_ctop1=0x7f070002;
        public static final int imkr_pad_ctop2=0x7f070003;
        public static final int imkr_pad_ctop3=0x7f070004;
        public static final int imkr_pad_ftop1=0x7f070005;
        public static final int imkr_pad_ftop2=0x7f070006;
        public static final int imkr_pad_ftop3=0x7f070007;
        public static final int imkr_pad_left=0x7f070001;
        public static final int imkr_textsize=0x7f070000;
    }
    public static final class drawable {
        public static final int bi=0x7f020000;
        public static final int btn_back_1=0x7f020001;
        public static final int btn_back_2=0x7f020002;
        public static final int btn_back_3=0x7f020003;
        public static final int btn_home_1=0x7f020004;
        public static final int btn_home_2=0x7f020005;
        public static final int btn_home_3=0x7f020006;
        public static final int btn_login_1=0x7f020007;
        public static final int btn_login_2=0x7f020008;
        public static final int btn_login_3=0x7f020009;
        public static final int btn_logout_1=0x7f02000a;
        public static final int btn_logout_2=0x7f02000b;
        public static final int btn_logout_3=0x7f02000c;
        public static final int btn_refresh_1=0x7f02000d;
        public static final int btn_refresh_2=0x7f02000e;
        public static final int btn_refresh_3=0x7f02000f;
        public static final int btn_stop_1=0x7f020010;
        public static final int btn_stop_2=0x7f020011;
        public static final int btn_stop_3=0x7f020012;
        public static final int btn_toucharea=0x7f020013;
        public static final int btn_toucharea_visible=0x7f020014;
        public static final int icon=0x7f020015;
        public static final int imacolle1=0x7f020016;
        public static final int imacolle2=0x7f020017;
        public static final int imacolle3=0x7f020018;
        public static final int rare_sp=0x7f020019;
        public static final int splash_copy=0x7f02001a;
        public static final int splash_loading_mark=0x7f02001b;
        public static final int splash_logo=0x7f02001c;
        public static final int splash_right_top=0x7f02001d;
        public static final int toolbar_a=0x7f02001e;
        public static final int toolbar_alpha=0x7f02001f;
        public static final int toolbar_b=0x7f020020;
    }
    public static final class id {
        public static final int GLFrame=0x7f0a002a;
        public static final int SdkNamePrint=0x7f0a000c;
        public static final int SdkVersionPrint=0x7f0a000d;
        public static final int autoLogin=0x7f0a0013;
        public static final int backButton=0x7f0a0010;
        public static final int ixrorioDummyHead=0x7f0a0004;
        public static final int ixrorioHead=0x7f0a0009;
        public static final int ixrorioHeadAlphaPrint=0x7f0a000b;
        public static final int ixrorioTop=0x7f0a0002;
        public static final int ixrorioUI=0x7f0a0003;
        public static final int ixrorioWebTop=0x7f0a0005;
        public static final int hangmark=0x7f0a000a;
        public static final int hgErrShutter=0x7f0a0007;
        public static final int hgSplashKitView=0x7f0a002b;
        public static final int homeButton=0x7f0a000f;
        public static final int imakore=0x7f0a001e;
        public static final int imakoreCardFewImg=0x7f0a0021;
        public static final int imakoreCardMonoImg=0x7f0a0020;
        public static final int imakoreFoldImg=0x7f0a0022;
        public static final int imakoreRareStar=0x7f0a0025;
        public static final int imakoreTexC1=0x7f0a0028;
        public static final int imakoreTextC1=0x7f0a0023;
        public static final int imakoreTextC2=0x7f0a0024;
        public static final int imakoreTextC3=0x7f0a0026;
        public static final int imakoreTextF1=0x7f0a0027;
        public static final int imakoreTextF2=0x7f0a0029;
        public static final int imakore_move=0x7f0a001f;
        public static final int input=0x7f0a0001;
        public static final int leftWidgets=0x7f0a000e;
        public static final int left_button=0x7f0a0011;
        public static final int login=0x7f0a0014;
        public static final int loginButton=0x7f0a0015;
        public static final int loginWebButtons=0x7f0a001a;
        public static final int loginWebView=0x7f0a0006;
        public static final int logout=0x7f0a0017;
        public static final int logoutButton=0x7f0a0018;
        public static final int memberID=0x7f0a0019;
        public static final int memberID2=0x7f0a0016;
        public static final int message=0x7f0a0000;
        public static final int progressBar=0x7f0a0008;
        public static final int refreshButton=0x7f0a001b;
        public static final int rightWidgets=0x7f0a0012;
        public static final int right_button=0x7f0a001d;
        public static final int stopButton=0x7f0a001c;
    }
    public static final class layout {
        public static final int ixrorio_js_alert_dialog=0x7f030000;
        public static final int ixrorio_js_prompt_dialog=0x7f030001;
        public static final int ixrorio_logout=0x7f030002;
        public static final int ixrorio_top=0x7f030003;
        public static final int main=0x7f030004;
    }
    public static final class raw {
        public static final int newfile1=0x7f060000;
        public static final int newfile2=0x7f060001;
        public static final int newfile3=0x7f060002;
        public static final int newfile4=0x7f060003;
        public static final int newfile5=0x7f060004;
        public static final int newfile6=0x7f060005;
        public static final int se00=0x7f060006;
        public static final int se01=0x7f060007;
        public static final int se02=0x7f060008;
        public static final int se03=0x7f060009;
        public static final int se04=0x7f06000a;
        public static final int se04a=0x7f06000b;
        public static final int se04b=0x7f06000c;
        public static final int se04c=0x7f06000d;
        public static final int se04d=0x7f06000e;
        public static final int se05=0x7f06000f;
        public static final int se06=0x7f060010;
        public static final int se07=0x7f060011;
        public static final int se07b=0x7f060012;
        public static final int se08=0x7f060013;
        public static final int se08b=0x7f060014;
        public static final int se08c=0x7f060015;
        public static final int se09=0x7f060016;
        public static final int se10=0x7f060017;
        public static final int se11=0x7f060018;
        public static final int se12=0x7f060019;
        public static final int se13=0x7f06001a;
        public static final int se14=0x7f06001b;
        public static final int tc_folder_complete=0x7f06001c;
        public static final int tc_memento_icon=0x7f06001d;
    }
    public static final class string {
        public static final int app_back=0x7f080013;
        public static final int app_back_title=0x7f080014;
        public static final int app_bgm=0x7f080016;
        public static final int app_menu_title=0x7f080015;
        public static final int app_name=0x7f080000;
        public static final int app_se=0x7f080017;
        public static final int ask_cannotconnect=0x7f08000e;
        public static final int ask_exit=0x7f08000a;
        public static final int ask_finnologin=0x7f080010;
        public static final int ask_finstore=0x7f08000f;
        public static final int ask_firstlogin=0x7f080011;
        public static final int ask_launcher=0x7f08000b;
        public static final int ask_logout=0x7f080006;
        public static final int ask_market=0x7f08000c;
        public static final int cancel=0x7f080005;
        public static final int close=0x7f080001;
        public static final int go_exit=0x7f080008;
        public static final int go_launcher=0x7f080009;
        public static final int inf_comm=0x7f080012;
        public static final int no=0x7f080003;
        public static final int ok=0x7f080004;
        public static final int run_connect=0x7f08000d;
        public static final int run_logout=0x7f080007;
        public static final int yes=0x7f080002;
    }
    public static final class style {
        public static final int back_button=0x7f090000;
        public static final int home_button=0x7f090001;
        public static final int left_toucharea_button=0x7f090006;
        public static final int login_button=0x7f090002;
        public static final int logout_button=0x7f090003;
        public static final int refresh_button=0x7f090004;
        public static final int right_toucharea_button=0x7f090007;
        public static final int stop_button=0x7f090005;
    }
    public static final class xml {
        public static final int back_button=0x7f050000;
        public static final int home_button=0x7f050001;
        public static final int login_button=0x7f050002;
        public static final int logout_button=0x7f050003;
        public static final int refresh_button=0x7f050004;
        public static final int stop_button=0x7f050005;
        public static final int toucharea_button=0x7f050006;
    }
}
