package com.pelnetec.startup.listeners

/**
 * Callbacks for UXCam.
 */
interface UXCamCallbacks {

    /**
     * Sets the user name.
     *
     * @param userName The user name.
     */
    fun setUserName(userName: String)
}
