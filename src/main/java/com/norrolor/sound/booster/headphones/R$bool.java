/*
 * Declares no boolean resource identifiers and cannot be instantiated.
 */
package com.norrolor.sound.booster.headphones;

@SuppressWarnings("all")
public final class R$bool {
        private R$bool() {}
    }
