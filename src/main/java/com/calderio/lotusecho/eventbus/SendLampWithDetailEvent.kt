/*
 * Field-less class: an instance carries nothing beyond its own type.
 */
package com.calderio.lotusecho.eventbus

class SendLampWithDetailEvent
