/*
 * Declares no font resource identifiers and has only a private constructor.
 */
package com.norrolor.sound.booster.headphones;

@SuppressWarnings("all")
public final class R$font {
        private R$font() {}
    }
