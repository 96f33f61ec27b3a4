/*
 * Identity predicate that returns each Boolean unchanged, so a flow's first matches only true.
 */
package com.telriro.premiumhelper

internal class InitActionPredicate : suspend (Boolean) -> Boolean {
    override suspend fun invoke(it: Boolean): Boolean {
        return it
    }
}
