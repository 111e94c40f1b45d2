package com.example.datepicker;

public final class R {
    public static final class anim {
        public static final int pop_win_content_fade_in = 2130968578;
        public static final int pop_win_content_fade_out = 2130968579;
    }
    public static final class color {
        public static final int btn_cancel_color = 2131034112;
        public static final int btn_confirm_color = 2131034113;
        public static final int province_line_border = 2131034114;
    }
    public static final class drawable {
        public static final int ic_launcher = 2130837542;
        public static final int wheel_bg = 2130837675;
        public static final int wheel_val = 2130837676;
    }
    public static final class id {
        public static final int btn_area_cancel = 2131296637;
        public static final int btn_area_confirm = 2131296638;
        public static final int btn_cancel = 2131296644;
        public static final int btn_confirm = 2131296645;
        public static final int container_area_picker = 2131296635;
        public static final int container_area_toolbar = 2131296636;
        public static final int container_picker = 2131296642;
        public static final int container_toolbar = 2131296643;
        public static final int id_area_city = 2131296640;
        public static final int id_area_district = 2131296641;
        public static final int id_area_province = 2131296639;
        public static final int picker_day = 2131296648;
        public static final int picker_month = 2131296647;
        public static final int picker_year = 2131296646;
    }
    public static final class layout {
        public static final int layout_area_picker = 2130903117;
        public static final int layout_date_picker = 2130903118;
    }
    public static final class string {
        public static final int app_name = 2131099648;
    }
    public static final class style {
        public static final int AppBaseTheme = 2131165185;
        public static final int FadeInPopWin = 2131165184;
    }
}
