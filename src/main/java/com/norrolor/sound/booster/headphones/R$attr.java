/*
 * Six attribute identifiers, numbered without gaps from 2130969369 to 2130969374 in the
 * alphabetical order of their names, so no two names share a value.
 */
package com.norrolor.sound.booster.headphones;

@SuppressWarnings("all")
public final class R$attr {
        public static final int mbridge_click=2130969369;
        public static final int mbridge_data=2130969370;
        public static final int mbridge_effect=2130969371;
        public static final int mbridge_effect_strategy=2130969372;
        public static final int mbridge_report=2130969373;
        public static final int mbridge_strategy=2130969374;

        private R$attr() {}
    }
