package com.meldelix.zg;

public final class R {
    public static final class attr {
        public static final int metaButtonBarButtonStyle=0x7f010001;
        public static final int metaButtonBarStyle=0x7f010000;
    }
    public static final class color {
        public static final int black_overlay=0x7f040000;
        public static final int white=0x7f040001;
    }
    public static final class drawable {
        public static final int app=0x7f020000;
        public static final int enter=0x7f020001;
        public static final int ic_launcher=0x7f020002;
        public static final int loadding=0x7f020003;
        public static final int loadding_banner=0x7f020004;
        public static final int loadding_banner_error=0x7f020005;
        public static final int loadding_error=0x7f020006;
        public static final int location=0x7f020007;
        public static final int main_bg=0x7f020008;
        public static final int nav0=0x7f020009;
        public static final int nav1=0x7f02000a;
        public static final int nav2=0x7f02000b;
        public static final int nav3=0x7f02000c;
        public static final int select_no=0x7f02000d;
        public static final int select_yes=0x7f02000e;
        public static final int startpage=0x7f02000f;
    }
    public static final class id {
        public static final int btEnter=0x7f070003;
        public static final int dot=0x7f070002;
        public static final int frameLayout1=0x7f070000;
        public static final int imvStartPage=0x7f070004;
        public static final int item_img=0x7f070005;
        public static final int item_loading=0x7f070006;
        public static final int mainPaper2=0x7f070001;
    }
    public static final class layout {
        public static final int activity_first_nav=0x7f030000;
        public static final int activity_main=0x7f030001;
        public static final int paper_item=0x7f030002;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
        public static final int dummy_button=0x7f050001;
        public static final int dummy_content=0x7f050002;
        public static final int web_url=0x7f050003;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
        public static final int FullscreenTheme=0x7f060002;
        public static final int ButtonBar=0x7f060003;
        public static final int ButtonBarButton=0x7f060004;
        public static final int FullscreenActionBarStyle=0x7f060005;
    }
    public static final class styleable {
        public static final int[] ButtonBarContainerTheme = {
            0x7f010000, 0x7f010001
        };
        public static final int ButtonBarContainerTheme_metaButtonBarButtonStyle = 1;
        public static final int ButtonBarContainerTheme_metaButtonBarStyle = 0;
    };
}
