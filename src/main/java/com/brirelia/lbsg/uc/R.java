package com.brirelia.lbsg.uc;

public final class R {
    public static final class attr {
        /**
         * ActionSheetDialog Style for ActionSheets 该参数只能用于ActionSheets
         * <p>
         * May be a reference to another resource, in the form "@[+][package:]type/name" or a theme attribute in the
         * form "?[package:]type/name".
         * <p>
         * May be one of the following constant values.
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr>
         * <th>Constant</th>
         * <th>Value</th>
         * <th>Description</th>
         * </tr>
         * <tr>
         * <td><code>ActionSheetStyleiOS6</code></td>
         * <td>0x00000000</td>
         * <td>iOS6风格</td>
         * </tr>
         * <tr>
         * <td><code>ActionSheetStyleiOS7</code></td>
         * <td>0x00000001</td>
         * <td>iOS7风格</td>
         * </tr>
         * </table>
         */
        public static final int actionSheetStyle = 0x7f010000;
        /**
         * ActionSheetDialog Background 该参数只能用于ActionSheet
         * <p>
         * May be a reference to another resource, in the form "@[+][package:]type/name" or a theme attribute in the
         * form "?[package:]type/name".
         */
        public static final int actionSheetBackground = 0x7f010001;
        /**
         * Cancel Button Background 取消按钮背景
         * <p>
         * May be a reference to another resource, in the form "@[+][package:]type/name" or a theme attribute in the
         * form "?[package:]type/name".
         */
        public static final int cancelButtonBackground = 0x7f010002;
        /**
         * Other Button Top Background 其他按钮上部背景
         * <p>
         * May be a reference to another resource, in the form "@[+][package:]type/name" or a theme attribute in the
         * form "?[package:]type/name".
         */
        public static final int otherButtonTopBackground = 0x7f010003;
        /**
         * Other Button Middle Background 其他按钮中部背景
         * <p>
         * May be a reference to another resource, in the form "@[+][package:]type/name" or a theme attribute in the
         * form "?[package:]type/name".
         */
        public static final int otherButtonMiddleBackground = 0x7f010004;
        /**
         * Other Button Bottom Background 其他按钮底部背景
         * <p>
         * May be a reference to another resource, in the form "@[+][package:]type/name" or a theme attribute in the
         * form "?[package:]type/name".
         */
        public static final int otherButtonBottomBackground = 0x7f010005;
        /**
         * Other Button Single Background 其他按钮单独时背景
         * <p>
         * May be a reference to another resource, in the form "@[+][package:]type/name" or a theme attribute in the
         * form "?[package:]type/name".
         */
        public static final int otherButtonSingleBackground = 0x7f010006;
        /**
         * Cancel Button TextColor 取消按钮字体颜色 RGBA
         * <p>
         * May be a color value, in the form of "#<i>rgb</i>", "#<i>argb</i>", "#<i>rrggbb</i>", or "#<i>aarrggbb</i>".
         */
        public static final int cancelButtonTextColor = 0x7f010007;
        /**
         * Other Button TextColor 其他按钮字体颜色 RGBA
         * <p>
         * May be a color value, in the form of "#<i>rgb</i>", "#<i>argb</i>", "#<i>rrggbb</i>", or "#<i>aarrggbb</i>".
         */
        public static final int otherButtonTextColor = 0x7f010008;
        /**
         * Other Button Padding 其他按钮内边距
         * <p>
         * May be a reference to another resource, in the form "@[+][package:]type/name" or a theme attribute in the
         * form "?[package:]type/name".
         */
        public static final int actionSheetPadding = 0x7f010009;
        /**
         * ActionSheet Item Spacing 间隔
         * <p>
         * May be a reference to another resource, in the form "@[+][package:]type/name" or a theme attribute in the
         * form "?[package:]type/name".
         */
        public static final int otherButtonSpacing = 0x7f01000a;
        /**
         * CancelButton Margin Top 取消按钮于其他按钮的间隔
         * <p>
         * May be a reference to another resource, in the form "@[+][package:]type/name" or a theme attribute in the
         * form "?[package:]type/name".
         */
        public static final int cancelButtonMarginTop = 0x7f01000b;
        /**
         * 字体大小
         * <p>
         * May be a reference to another resource, in the form "@[+][package:]type/name" or a theme attribute in the
         * form "?[package:]type/name".
         */
        public static final int actionSheetTextSize = 0x7f01000c;
    }

    public static final class drawable {
        public static final int ic_launcher = 0x7f020000;
        public static final int icon        = 0x7f020001;

        public static final int slt_as_ios7_cancel_bt            = 0x7f020002;
        public static final int slt_as_ios7_other_bt_bottom      = 0x7f020003;
        public static final int slt_as_ios7_other_bt_middle      = 0x7f020004;
        public static final int slt_as_ios7_other_bt_single      = 0x7f020005;
        public static final int slt_as_ios7_other_bt_top         = 0x7f020006;
    }

    public static final class mipmap {
        public static final int actionsheet_bg_ios6            = 0x7f030000;
        public static final int actionsheet_bottom_normal      = 0x7f030001;
        public static final int actionsheet_bottom_pressed     = 0x7f030002;
        public static final int actionsheet_cancel_bt_bg       = 0x7f030003;
        public static final int actionsheet_middle_normal      = 0x7f030004;
        public static final int actionsheet_middle_pressed     = 0x7f030005;
        public static final int actionsheet_other_bt_bg        = 0x7f030006;
        public static final int actionsheet_single_normal      = 0x7f030007;
        public static final int actionsheet_single_pressed     = 0x7f030008;
        public static final int actionsheet_top_normal         = 0x7f030009;
        public static final int actionsheet_top_pressed        = 0x7f03000a;
    }

    public static final class string {
        public static final int app_name      = 0x7f050000;
        public static final int app_name_test = 0x7f050001;
    }

    public static final class style {
        /**
         * iOS6 Style
         */
        public static final int ActionSheetStyleiOS6 = 0x7f040000;
        /**
         * iOS7 Style
         */
        public static final int ActionSheetStyleiOS7 = 0x7f040001;
        /**
         * Application theme.
         */
        public static final int AppTheme             = 0x7f040002;
        /**
         * Application theme.
         */
        public static final int AppBaseTheme         = 0x7f040003;
    }

    public static final class styleable {
        /**
         * Attributes that can be used with a ActionSheet.
         * <p>
         * Includes the following attributes:
         * <p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr>
         * <th>Attribute</th>
         * <th>Description</th>
         * </tr>
         * <tr>
         * <td><code>{@link #ActionSheet_actionSheetBackground com.brirelia.lbsg.uc:actionSheetBackground}</code></td>
         * <td>ActionSheetDialog Background 该参数只能用于ActionSheet</td>
         * </tr>
         * <tr>
         * <td><code>{@link #ActionSheet_cancelButtonBackground com.brirelia.lbsg.uc:cancelButtonBackground}</code></td>
         * <td>Cancel Button Background 取消按钮背景</td>
         * </tr>
         * <tr>
         * <td><code>{@link #ActionSheet_otherButtonTopBackground com.brirelia.lbsg.uc:otherButtonTopBackground}</code></td>
         * <td>Other Button Top Background 其他按钮上部背景</td>
         * </tr>
         * <tr>
         * <td><code>{@link #ActionSheet_otherButtonMiddleBackground com.brirelia.lbsg.uc:otherButtonMiddleBackground}</code></td>
         * <td>Other Button Middle Background 其他按钮中部背景</td>
         * </tr>
         * <tr>
         * <td><code>
         * {@link #ActionSheet_otherButtonBottomBackground com.brirelia.lbsg.uc:otherButtonBottomBackground}</code></td>
         * <td>Other Button Bottom Background 其他按钮底部背景</td>
         * </tr>
         * <tr>
         * <td><code>
         * {@link #ActionSheet_otherButtonSingleBackground com.brirelia.lbsg.uc:otherButtonSingleBackground}</code></td>
         * <td>Other Button Single Background 其他按钮单独时背景</td>
         * </tr>
         * <tr>
         * <td><code>{@link #ActionSheet_cancelButtonTextColor com.brirelia.lbsg.uc:cancelButtonTextColor}</code></td>
         * <td>Cancel Button TextColor 取消按钮字体颜色 RGBA</td>
         * </tr>
         * <tr>
         * <td><code>{@link #ActionSheet_otherButtonTextColor com.brirelia.lbsg.uc:otherButtonTextColor}</code></td>
         * <td>Other Button TextColor 其他按钮字体颜色 RGBA</td>
         * </tr>
         * <tr>
         * <td><code>{@link #ActionSheet_actionSheetPadding com.brirelia.lbsg.uc:actionSheetPadding}</code></td>
         * <td>Other Button Padding 其他按钮内边距</td>
         * </tr>
         * <tr>
         * <td><code>{@link #ActionSheet_otherButtonSpacing com.brirelia.lbsg.uc:otherButtonSpacing}</code></td>
         * <td>ActionSheet Item Spacing 间隔</td>
         * </tr>
         * <tr>
         * <td><code>{@link #ActionSheet_cancelButtonMarginTop com.brirelia.lbsg.uc:cancelButtonMarginTop}</code></td>
         * <td>CancelButton Margin Top 取消按钮于其他按钮的间隔</td>
         * </tr>
         * <tr>
         * <td><code>{@link #ActionSheet_actionSheetTextSize com.brirelia.lbsg.uc:actionSheetTextSize}</code></td>
         * <td>字体大小</td>
         * </tr>
         * </table>
         * 
         * @see #ActionSheet_actionSheetBackground
         * @see #ActionSheet_actionSheetPadding
         * @see #ActionSheet_actionSheetTextSize
         * @see #ActionSheet_cancelButtonBackground
         * @see #ActionSheet_cancelButtonMarginTop
         * @see #ActionSheet_cancelButtonTextColor
         * @see #ActionSheet_otherButtonBottomBackground
         * @see #ActionSheet_otherButtonMiddleBackground
         * @see #ActionSheet_otherButtonSingleBackground
         * @see #ActionSheet_otherButtonSpacing
         * @see #ActionSheet_otherButtonTextColor
         * @see #ActionSheet_otherButtonTopBackground
         */
        public static final int[] ActionSheet = { 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005,
                0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c };
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.brirelia.lbsg.uc.R.attr#actionSheetBackground}
         * attribute's value can be found in the {@link #ActionSheet} array.
         * 
         * @attr name com.brirelia.lbsg.uc:actionSheetBackground
         */
        public static final int ActionSheet_actionSheetBackground     = 0;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.brirelia.lbsg.uc.R.attr#actionSheetPadding}
         * attribute's value can be found in the {@link #ActionSheet} array.
         * 
         * @attr name com.brirelia.lbsg.uc:actionSheetPadding
         */
        public static final int ActionSheet_actionSheetPadding         = 8;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.brirelia.lbsg.uc.R.attr#actionSheetTextSize}
         * attribute's value can be found in the {@link #ActionSheet} array.
         * 
         * @attr name com.brirelia.lbsg.uc:actionSheetTextSize
         */
        public static final int ActionSheet_actionSheetTextSize        = 11;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.brirelia.lbsg.uc.R.attr#cancelButtonBackground}
         * attribute's value can be found in the {@link #ActionSheet} array.
         * 
         * @attr name com.brirelia.lbsg.uc:cancelButtonBackground
         */
        public static final int ActionSheet_cancelButtonBackground     = 1;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.brirelia.lbsg.uc.R.attr#cancelButtonMarginTop}
         * attribute's value can be found in the {@link #ActionSheet} array.
         * 
         * @attr name com.brirelia.lbsg.uc:cancelButtonMarginTop
         */
        public static final int ActionSheet_cancelButtonMarginTop      = 10;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.brirelia.lbsg.uc.R.attr#cancelButtonTextColor}
         * attribute's value can be found in the {@link #ActionSheet} array.
         * 
         * @attr name com.brirelia.lbsg.uc:cancelButtonTextColor
         */
        public static final int ActionSheet_cancelButtonTextColor      = 6;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.brirelia.lbsg.uc.R.attr#otherButtonBottomBackground}
         * attribute's value can be found in the {@link #ActionSheet} array.
         * 
         * @attr name com.brirelia.lbsg.uc:otherButtonBottomBackground
         */
        public static final int ActionSheet_otherButtonBottomBackground = 4;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.brirelia.lbsg.uc.R.attr#otherButtonMiddleBackground}
         * attribute's value can be found in the {@link #ActionSheet} array.
         * 
         * @attr name com.brirelia.lbsg.uc:otherButtonMiddleBackground
         */
        public static final int ActionSheet_otherButtonMiddleBackground = 3;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.brirelia.lbsg.uc.R.attr#otherButtonSingleBackground}
         * attribute's value can be found in the {@link #ActionSheet} array.
         * 
         * @attr name com.brirelia.lbsg.uc:otherButtonSingleBackground
         */
        public static final int ActionSheet_otherButtonSingleBackground = 5;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.brirelia.lbsg.uc.R.attr#otherButtonSpacing}
         * attribute's value can be found in the {@link #ActionSheet} array.
         * 
         * @attr name com.brirelia.lbsg.uc:otherButtonSpacing
         */
        public static final int ActionSheet_otherButtonSpacing         = 9;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.brirelia.lbsg.uc.R.attr#otherButtonTextColor}
         * attribute's value can be found in the {@link #ActionSheet} array.
         * 
         * @attr name com.brirelia.lbsg.uc:otherButtonTextColor
         */
        public static final int ActionSheet_otherButtonTextColor       = 7;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.brirelia.lbsg.uc.R.attr#otherButtonTopBackground}
         * attribute's value can be found in the {@link #ActionSheet} array.
         * 
         * @attr name com.brirelia.lbsg.uc:otherButtonTopBackground
         */
        public static final int ActionSheet_otherButtonTopBackground   = 2;
        /**
         * Attributes that can be used with a ActionSheets.
         * <p>
         * Includes the following attributes:
         * <p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr>
         * <th>Attribute</th>
         * <th>Description</th>
         * </tr>
         * <tr>
         * <td><code>{@link #ActionSheets_actionSheetStyle com.brirelia.lbsg.uc:actionSheetStyle}</code></td>
         * <td>ActionSheetDialog Style for ActionSheets 该参数只能用于ActionSheets</td>
         * </tr>
         * </table>
         * 
         * @see #ActionSheets_actionSheetStyle
         */
        public static final int[] ActionSheets                         = { 0x7f010000 };
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.brirelia.lbsg.uc.R.attr#actionSheetStyle}
         * attribute's value can be found in the {@link #ActionSheets} array.
         * 
         * @attr name com.brirelia.lbsg.uc:actionSheetStyle
         * @attr description iOS6风格
         * @attr description iOS7风格
         */
        public static final int ActionSheets_actionSheetStyle          = 0;
    }
}
