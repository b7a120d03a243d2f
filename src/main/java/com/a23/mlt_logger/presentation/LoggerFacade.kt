package com.a23.mlt_logger.presentation

import com.a23.mlt_logger.data.service.LoggerService
import com.a23.mlt_logger.di.ServiceLocator

/**
 * A facade object providing a simplified interface to the logging service.
 *
 * This object abstracts the underlying logging implementation and provides
 * convenient static methods for common logging operations.
 *
 * @property service The logging service instance provided by ServiceLocator
 */
object LoggerFacade {

    /**
     * The service is read once, when this object is first touched, so ServiceLocator must be able
     * to supply it by then; later changes there are not seen here.
     */
    private val service: LoggerService = ServiceLocator.service

    /**
     * Initializes the logger with required configuration.
     *
     * @param channel The channel the app belongs to
     * @param deviceId Identifier of the device
     * @param baseURL The base URL for the logging service endpoint
     * @param deviceDetails Description of the device
     * @param version Version string of the app
     */
    fun initialize(
        channel: String,
        deviceId: String,
        baseURL: String,
        deviceDetails: String,
        version: String,
    ) {
        // Arguments are passed positionally, so their order must match configure's parameter
        // order.
        service.configure(channel, deviceId, baseURL, deviceDetails, version)
    }

    /**
     * Logs an event to the logging service.
     *
     * @param timestamp Time at which the event occurred
     * @param type Type of the event
     * @param log Optional payload of the event
     */
    fun logEvent(timestamp: String, type: String, log: HashMap<String, Any>?) {
        // A null log is passed through unchanged; any handling of a missing payload is left to the
        // service.
        service.log(timestamp, type, log)
    }

    /**
     * Sets the user name for the current logging session.
     *
     * @param userName The identifier for the current user
     */
    fun setUserName(userName: String) {
        service.setUserName(userName)
    }
}
