/*
 * Empty class with no state, so instances differ only by identity.
 */
package com.calderio.lotusecho.eventbus

class SimpleEvent
