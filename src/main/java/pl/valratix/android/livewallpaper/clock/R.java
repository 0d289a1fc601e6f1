package pl.valratix.android.livewallpaper.clock;

public final class R {
    public static final class array {
        public static final int clocks=0x7f050000;
        public static final int clocks_values=0x7f050001;
        public static final int percent=0x7f050002;
        public static final int percent_values=0x7f050003;
    }
    public static final class attr {
    }
    public static final class dimen {
        public static final int ambilwarna_hsvHeight=0x7f060000;
        public static final int ambilwarna_hsvWidth=0x7f060001;
        public static final int ambilwarna_hueWidth=0x7f060002;
        public static final int ambilwarna_spacer=0x7f060003;
    }
    public static final class drawable {
        public static final int ambilwarna_arrow_down=0x7f020000;
        public static final int ambilwarna_arrow_right=0x7f020001;
        public static final int ambilwarna_cursor=0x7f020002;
        public static final int ambilwarna_hue=0x7f020003;
        public static final int ambilwarna_target=0x7f020004;
        public static final int example=0x7f020005;
        public static final int icon=0x7f020006;
        public static final int onebyte_logo=0x7f020007;
        public static final int zebatka01=0x7f020008;
        public static final int zebatka02=0x7f020009;
        public static final int zebatka03=0x7f02000a;
        public static final int zebatka04=0x7f02000b;
        public static final int zegar01_512=0x7f02000c;
        public static final int zegar02_512=0x7f02000d;
        public static final int zegar03_512=0x7f02000e;
        public static final int zegar04_512=0x7f02000f;
        public static final int zegar05_512=0x7f020010;
        public static final int zegar06_512=0x7f020011;
        public static final int zegar07_512=0x7f020012;
        public static final int zegar08_512=0x7f020013;
    }
    public static final class id {
        public static final int LinearLayout1=0x7f090000;
        public static final int ambilwarna_cursor=0x7f090008;
        public static final int ambilwarna_dialogView=0x7f090004;
        public static final int ambilwarna_pref_widget_kotak=0x7f09000d;
        public static final int ambilwarna_state=0x7f09000a;
        public static final int ambilwarna_target=0x7f090009;
        public static final int ambilwarna_viewContainer=0x7f090005;
        public static final int ambilwarna_viewHue=0x7f090007;
        public static final int ambilwarna_viewSatBri=0x7f090006;
        public static final int ambilwarna_warnaBaru=0x7f09000c;
        public static final int ambilwarna_warnaLama=0x7f09000b;
        public static final int ibSetLiveWallpaper=0x7f090003;
        public static final int tvAppName=0x7f090002;
        public static final int tvInfo=0x7f090001;
    }
    public static final class layout {
        public static final int activity_shortcut=0x7f030000;
        public static final int ambilwarna_dialog=0x7f030001;
        public static final int ambilwarna_pref_widget=0x7f030002;
        public static final int dimen=0x7f030003;
    }
    public static final class string {
        public static final int app_name=0x7f070000;
        public static final int desc=0x7f070001;
        public static final int rate_me=0x7f070002;
        public static final int rate_me_info=0x7f070003;
        public static final int hello_world=0x7f070004;
        public static final int menu_settings=0x7f070005;
        public static final int shortcut_info=0x7f070006;
        public static final int shortcut_info2=0x7f070007;
    }
    public static final class style {
        public static final int AppTheme=0x7f080000;
    }
    public static final class xml {
        public static final int prefs=0x7f040000;
        public static final int wallpaper=0x7f040001;
    }
}
