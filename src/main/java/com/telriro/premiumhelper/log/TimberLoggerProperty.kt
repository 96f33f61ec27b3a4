package com.telriro.premiumhelper.log

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Delegate that gives a [TimberLogger] with [tag]: `val log: TimberLogger by TimberLoggerProperty("Tag")`.
 */
class TimberLoggerProperty(tag: String) : ReadOnlyProperty<Any, TimberLogger> {
    private val logger = TimberLogger(tag)

    /**
     * This returns the same logger for every owner and property; thisRef is ignored.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>) = logger
}
