/*
 * Declares an empty interface, so implementing it adds nothing to implement.
 */
package com.app.games.communication;

public interface CommunicationListener {
}
