package com.calderio.lotusecho.ble.port

/**
 * Codes are const, so callers compile in the literal number.
 */
object Messages {

    /**
     * Set permissions
     */
    const val PERMISSION_REQUEST_MESSAGE = 100

    /**
     * Enter the configuration, start scanning
     */
    const val MESSAGE_SERVICE_SCAN = 101

    //Enter the configuration mode
    const val MESSAGE_SERVICE_ENTER_CONFIG_MODE = 101

}
