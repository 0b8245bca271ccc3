package com.example.lbsg_lib_amap;

public final class R {
    public static final class attr {
        public static final int actionSheetBackground = 2130771969;
        public static final int actionSheetPadding = 2130771977;
        public static final int actionSheetStyle = 2130771968;
        public static final int actionSheetTextSize = 2130771980;
        public static final int cancelButtonBackground = 2130771970;
        public static final int cancelButtonMarginTop = 2130771979;
        public static final int cancelButtonTextColor = 2130771975;
        public static final int otherButtonBottomBackground = 2130771973;
        public static final int otherButtonMiddleBackground = 2130771972;
        public static final int otherButtonSingleBackground = 2130771974;
        public static final int otherButtonSpacing = 2130771978;
        public static final int otherButtonTextColor = 2130771976;
        public static final int otherButtonTopBackground = 2130771971;
        public attr() {
        }
    }

    public static final class drawable {
        public static final int ic_launcher = 2130837504;
        public static final int slt_as_ios7_cancel_bt = 2130837506;
        public static final int slt_as_ios7_other_bt_bottom = 2130837507;
        public static final int slt_as_ios7_other_bt_middle = 2130837508;
        public static final int slt_as_ios7_other_bt_single = 2130837509;
        public static final int slt_as_ios7_other_bt_top = 2130837510;
        public drawable() {
        }
    }

    public static final class mipmap {
        public static final int actionsheet_bg_ios6 = 2130903040;
        public static final int actionsheet_bottom_normal = 2130903041;
        public static final int actionsheet_bottom_pressed = 2130903042;
        public static final int actionsheet_cancel_bt_bg = 2130903043;
        public static final int actionsheet_middle_normal = 2130903044;
        public static final int actionsheet_middle_pressed = 2130903045;
        public static final int actionsheet_other_bt_bg = 2130903046;
        public static final int actionsheet_single_normal = 2130903047;
        public static final int actionsheet_single_pressed = 2130903048;
        public static final int actionsheet_top_normal = 2130903049;
        public static final int actionsheet_top_pressed = 2130903050;
        public mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131034112;
        public string() {
        }
    }

    public static final class style {
        public static final int ActionSheetStyleiOS6 = 2130968576;
        public static final int ActionSheetStyleiOS7 = 2130968577;
        public static final int AppBaseTheme = 2130968579;
        public static final int AppTheme = 2130968578;
        public style() {
        }
    }

    public static final class styleable {
        public static final int[] ActionSheet;
        public static final int ActionSheet_actionSheetBackground = 0;
        public static final int ActionSheet_actionSheetPadding = 8;
        public static final int ActionSheet_actionSheetTextSize = 11;
        public static final int ActionSheet_cancelButtonBackground = 1;
        public static final int ActionSheet_cancelButtonMarginTop = 10;
        public static final int ActionSheet_cancelButtonTextColor = 6;
        public static final int ActionSheet_otherButtonBottomBackground = 4;
        public static final int ActionSheet_otherButtonMiddleBackground = 3;
        public static final int ActionSheet_otherButtonSingleBackground = 5;
        public static final int ActionSheet_otherButtonSpacing = 9;
        public static final int ActionSheet_otherButtonTextColor = 7;
        public static final int ActionSheet_otherButtonTopBackground = 2;
        public static final int[] ActionSheets;
        public static final int ActionSheets_actionSheetStyle = 0;

        static {
            int[] ids = new int[12];

            ids[0] = 2130771969;
            ids[1] = 2130771970;
            ids[2] = 2130771971;
            ids[3] = 2130771972;
            ids[4] = 2130771973;
            ids[5] = 2130771974;
            ids[6] = 2130771975;
            ids[7] = 2130771976;
            ids[8] = 2130771977;
            ids[9] = 2130771978;
            ids[10] = 2130771979;
            ids[11] = 2130771980;
            ActionSheet = ids;

            ids = new int[1];
            ids[0] = 2130771968;
            ActionSheets = ids;
        }

        public styleable() {
        }
    }

}
