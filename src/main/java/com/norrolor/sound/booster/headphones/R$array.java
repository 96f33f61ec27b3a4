/*
 * Holds no identifiers, and the private constructor keeps it from being instantiated.
 */
package com.norrolor.sound.booster.headphones;

@SuppressWarnings("all")
public final class R$array {
        private R$array() {}
    }
