/*
 * Declares no identifiers, and its private constructor blocks any instance.
 */
package com.norrolor.sound.booster.headphones;

@SuppressWarnings("all")
public final class R$animator {
        private R$animator() {}
    }
