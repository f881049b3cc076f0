package fenteren.instec.cu;

public final class R {
    public static final class string {
        public static final int fatal_error_msg             = 2130968576;
        public static final int ministro_needed_msg         = 2130968577;
        public static final int ministro_not_found_msg      = 2130968578;
        public static final int unsupported_android_version = 2130968579;
    }

    public static final class layout {
        public static final int splash = 2130903040;
    }

    public static final class array {
        public static final int bundled_in_assets = 2131034112;
        public static final int bundled_in_lib    = 2131034113;
        public static final int bundled_libs      = 2131034114;
        public static final int qt_libs           = 2131034115;
        public static final int qt_sources        = 2131034116;
    }

    public static final class drawable {
        public static final int ico_1  = 2130837504;
        public static final int ico_10 = 2130837505;
        public static final int ico_11 = 2130837506;
        public static final int ico_12 = 2130837507;
        public static final int ico_13 = 2130837508;
        public static final int ico_14 = 2130837509;
        public static final int ico_15 = 2130837510;
        public static final int ico_16 = 2130837511;
        public static final int ico_17 = 2130837512;
        public static final int ico_18 = 2130837513;
        public static final int ico_19 = 2130837514;
        public static final int ico_2  = 2130837515;
        public static final int ico_20 = 2130837516;
        public static final int ico_21 = 2130837517;
        public static final int ico_22 = 2130837518;
        public static final int ico_23 = 2130837519;
        public static final int ico_24 = 2130837520;
        public static final int ico_25 = 2130837521;
        public static final int ico_26 = 2130837522;
        public static final int ico_27 = 2130837523;
        public static final int ico_28 = 2130837524;
        public static final int ico_29 = 2130837525;
        public static final int ico_3  = 2130837526;
        public static final int ico_30 = 2130837527;
        public static final int ico_31 = 2130837528;
        public static final int ico_32 = 2130837529;
        public static final int ico_4  = 2130837530;
        public static final int ico_5  = 2130837531;
        public static final int ico_6  = 2130837532;
        public static final int ico_7  = 2130837533;
        public static final int ico_8  = 2130837534;
        public static final int ico_9  = 2130837535;
        public static final int icon   = 2130837536;
        public static final int logo   = 2130837537;
    }

    public static final class attr {
    }
}
