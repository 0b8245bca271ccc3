package com.brirelia.lbsg_lib_common;

public final class R
{
    public static final class attr
    {
        public static final int actionSheetBackground		= 0x7f010001;
        public static final int actionSheetPadding			= 0x7f010009;
        public static final int actionSheetStyle;
        public static final int actionSheetTextSize			= 0x7f01000c;
        public static final int cancelButtonBackground		= 0x7f010002;
        public static final int cancelButtonMarginTop		= 0x7f01000b;
        public static final int cancelButtonTextColor		= 0x7f010007;
        public static final int otherButtonBottomBackground	= 0x7f010005;
        public static final int otherButtonMiddleBackground	= 0x7f010004;
        public static final int otherButtonSingleBackground	= 0x7f010006;
        public static final int otherButtonSpacing			= 0x7f01000a;
        public static final int otherButtonTextColor		= 0x7f010008;
        public static final int otherButtonTopBackground	= 0x7f010003;

        static
        {
            actionSheetStyle = 0x7f010000;
        }
    }

    public static final class drawable
    {
        public static final int slt_as_ios7_cancel_bt		= 0x7f020002;
        public static final int slt_as_ios7_other_bt_bottom	= 0x7f020003;
        public static final int slt_as_ios7_other_bt_middle	= 0x7f020004;
        public static final int slt_as_ios7_other_bt_single	= 0x7f020005;
        public static final int slt_as_ios7_other_bt_top	= 0x7f020006;
    }

    public static final class mipmap
    {
        public static final int actionsheet_bg_ios6			= 0x7f030000;
        public static final int actionsheet_bottom_normal	= 0x7f030001;
        public static final int actionsheet_bottom_pressed	= 0x7f030002;
        public static final int actionsheet_cancel_bt_bg	= 0x7f030003;
        public static final int actionsheet_middle_normal	= 0x7f030004;
        public static final int actionsheet_middle_pressed	= 0x7f030005;
        public static final int actionsheet_other_bt_bg		= 0x7f030006;
        public static final int actionsheet_single_normal	= 0x7f030007;
        public static final int actionsheet_single_pressed	= 0x7f030008;
        public static final int actionsheet_top_normal		= 0x7f030009;
        public static final int actionsheet_top_pressed		= 0x7f03000a;
    }

    public static final class string
    {
        public static final int app_name	= 0x7f050000;
    }

    public static final class style
    {
        public static final int ActionSheetStyleiOS6	= 0x7f040000;
        public static final int ActionSheetStyleiOS7	= 0x7f040001;
        public static final int AppTheme				= 0x7f040002;
    }

    public static final class styleable
    {
        public static final int ActionSheet_actionSheetBackground;
        public static final int ActionSheet_actionSheetPadding;
        public static final int ActionSheet_actionSheetTextSize;
        public static final int ActionSheet_cancelButtonBackground;
        public static final int ActionSheet_cancelButtonMarginTop;
        public static final int ActionSheet_cancelButtonTextColor;
        public static final int ActionSheet_otherButtonBottomBackground;
        public static final int ActionSheet_otherButtonMiddleBackground;
        public static final int ActionSheet_otherButtonSingleBackground;
        public static final int ActionSheet_otherButtonSpacing;
        public static final int ActionSheet_otherButtonTextColor;
        public static final int ActionSheet_otherButtonTopBackground;
        public static final int ActionSheets_actionSheetStyle = 0;
        public static final int[] ActionSheet;
        public static final int[] ActionSheets;

        static
        {
            ActionSheet_actionSheetBackground		= 0;
            ActionSheet_actionSheetPadding			= 8;
            ActionSheet_actionSheetTextSize			= 11;
            ActionSheet_cancelButtonBackground		= 1;
            ActionSheet_cancelButtonMarginTop		= 10;
            ActionSheet_cancelButtonTextColor		= 6;
            ActionSheet_otherButtonBottomBackground	= 4;
            ActionSheet_otherButtonMiddleBackground	= 3;
            ActionSheet_otherButtonSingleBackground	= 5;
            ActionSheet_otherButtonSpacing			= 9;
            ActionSheet_otherButtonTextColor		= 7;
            ActionSheet_otherButtonTopBackground	= 2;
            ActionSheet = new int[] { 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006,
                    0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c };
            ActionSheets = new int[] { 0x7f010000 };
        }
    }
}
