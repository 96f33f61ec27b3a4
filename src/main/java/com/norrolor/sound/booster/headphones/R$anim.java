/*
 * Holds two consecutive int identifiers, one for each named animation resource.
 */
package com.norrolor.sound.booster.headphones;

@SuppressWarnings("all")
public final class R$anim {
        public static final int mbridge_reward_activity_open=2130771997;
        public static final int mbridge_reward_activity_stay=2130771998;

        private R$anim() {}
    }
