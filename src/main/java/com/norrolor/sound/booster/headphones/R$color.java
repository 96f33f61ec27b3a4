/*
 * Maps each named color resource to a fixed int identifier that other code reads as a static
 * constant. The 58 values run without gaps from 2131100252 to 2131100309 in the alphabetical order
 * of the names, so no two names share an id. Because every field is a static final compile-time
 * constant, Java copies the number into each class that references it, and a changed value reaches
 * those callers only after they are recompiled. All ids are plain ints, so the compiler cannot
 * stop a color id from being passed where another kind of resource is expected.
 */
package com.norrolor.sound.booster.headphones;

/**
 * Turns off every compiler warning for this class; the annotation is not kept at run time and
 * changes no value.
 */
@SuppressWarnings("all")
public final class R$color {
        /**
         * Each value equals 2131100252 plus the zero-based position of its name, so
         * mbridge_purple_700, at position 29, gets 2131100281.
         */
        public static final int mbridge_black=2131100252;
        public static final int mbridge_black_66=2131100253;
        public static final int mbridge_black_alpha_50=2131100254;
        public static final int mbridge_cm_feedback_dialog_chice_bg_pressed=2131100255;
        public static final int mbridge_cm_feedback_rb_text_color_color_list=2131100256;
        public static final int mbridge_color_999999=2131100257;
        public static final int mbridge_color_cc000000=2131100258;
        public static final int mbridge_common_white=2131100259;
        /**
         * The eight cpb constants sit together, 2131100260 through 2131100267, because sorting
         * keeps names with a shared prefix in one run.
         */
        public static final int mbridge_cpb_blue=2131100260;
        public static final int mbridge_cpb_blue_dark=2131100261;
        public static final int mbridge_cpb_green=2131100262;
        public static final int mbridge_cpb_green_dark=2131100263;
        public static final int mbridge_cpb_grey=2131100264;
        public static final int mbridge_cpb_red=2131100265;
        public static final int mbridge_cpb_red_dark=2131100266;
        public static final int mbridge_cpb_white=2131100267;
        public static final int mbridge_dd_grey=2131100268;
        public static final int mbridge_ee_grey=2131100269;
        public static final int mbridge_interstitial_black=2131100270;
        public static final int mbridge_interstitial_white=2131100271;
        public static final int mbridge_more_offer_list_bg=2131100272;
        public static final int mbridge_nativex_cta_txt_nor=2131100273;
        public static final int mbridge_nativex_cta_txt_pre=2131100274;
        public static final int mbridge_nativex_land_cta_bg_nor=2131100275;
        public static final int mbridge_nativex_por_cta_bg_nor=2131100276;
        public static final int mbridge_nativex_por_cta_bg_pre=2131100277;
        public static final int mbridge_nativex_sound_bg=2131100278;
        public static final int mbridge_purple_200=2131100279;
        public static final int mbridge_purple_500=2131100280;
        public static final int mbridge_purple_700=2131100281;
        /**
         * Fifteen reward constants follow, taking 2131100282 through 2131100296.
         */
        public static final int mbridge_reward_black=2131100282;
        public static final int mbridge_reward_cta_bg=2131100283;
        public static final int mbridge_reward_desc_textcolor=2131100284;
        public static final int mbridge_reward_endcard_hor_bg=2131100285;
        public static final int mbridge_reward_endcard_land_bg=2131100286;
        public static final int mbridge_reward_endcard_line_bg=2131100287;
        public static final int mbridge_reward_endcard_vast_bg=2131100288;
        public static final int mbridge_reward_kiloo_background=2131100289;
        public static final int mbridge_reward_layer_text_bg=2131100290;
        public static final int mbridge_reward_minicard_bg=2131100291;
        /**
         * The bare name sorts ahead of its 1 and 2 variants, which take the next two ids,
         * 2131100293 and 2131100294.
         */
        public static final int mbridge_reward_six_black_transparent=2131100292;
        public static final int mbridge_reward_six_black_transparent1=2131100293;
        public static final int mbridge_reward_six_black_transparent2=2131100294;
        public static final int mbridge_reward_title_textcolor=2131100295;
        public static final int mbridge_reward_white=2131100296;
        public static final int mbridge_teal_200=2131100297;
        public static final int mbridge_teal_700=2131100298;
        /**
         * Ten alertview constants take 2131100299 through 2131100308; R$dimen uses the same name
         * prefix for its size ids.
         */
        public static final int mbridge_video_common_alertview_bg=2131100299;
        public static final int mbridge_video_common_alertview_cancel_button_bg_default=2131100300;
        public static final int mbridge_video_common_alertview_cancel_button_bg_pressed=2131100301;
        public static final int mbridge_video_common_alertview_cancel_button_textcolor=2131100302;
        public static final int mbridge_video_common_alertview_confirm_button_bg_default=2131100303;
        public static final int mbridge_video_common_alertview_confirm_button_bg_pressed=2131100304;
        public static final int mbridge_video_common_alertview_confirm_button_textcolor=2131100305;
        public static final int mbridge_video_common_alertview_content_textcolor=2131100306;
        public static final int mbridge_video_common_alertview_feedback_rb_bg=2131100307;
        public static final int mbridge_video_common_alertview_title_textcolor=2131100308;
        /**
         * Last of the 58 entries: 2131100252 + 57 gives 2131100309.
         */
        public static final int mbridge_white=2131100309;

        /**
         * Private, so the class only serves as a holder of static constants and is never
         * instantiated.
         */
        private R$color() {}
    }
