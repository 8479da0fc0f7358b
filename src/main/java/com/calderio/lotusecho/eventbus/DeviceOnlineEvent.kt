/*
 * Empty marker class with no fields, so only its type carries meaning.
 */
package com.calderio.lotusecho.eventbus

class DeviceOnlineEvent
