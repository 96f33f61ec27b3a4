/*
 * Maps eleven named size resources under one alertview prefix to int identifiers, numbered
 * 2131165699 to 2131165709 with no gaps in alphabetical name order. They are compile-time
 * constants, so callers embed the numbers and must be recompiled to see a change.
 */
package com.norrolor.sound.booster.headphones;

@SuppressWarnings("all")
public final class R$dimen {
        public static final int mbridge_video_common_alertview_bg_padding=2131165699;
        public static final int mbridge_video_common_alertview_button_height=2131165700;
        public static final int mbridge_video_common_alertview_button_margintop=2131165701;
        public static final int mbridge_video_common_alertview_button_radius=2131165702;
        public static final int mbridge_video_common_alertview_button_textsize=2131165703;
        public static final int mbridge_video_common_alertview_button_width=2131165704;
        public static final int mbridge_video_common_alertview_content_margintop=2131165705;
        public static final int mbridge_video_common_alertview_content_size=2131165706;
        /**
         * maxwidth precedes minwidth because names are sorted letter by letter, not by meaning,
         * giving 2131165707 and 2131165708.
         */
        public static final int mbridge_video_common_alertview_contentview_maxwidth=2131165707;
        public static final int mbridge_video_common_alertview_contentview_minwidth=2131165708;
        public static final int mbridge_video_common_alertview_title_size=2131165709;

        private R$dimen() {}
    }
