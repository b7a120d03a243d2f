/*
 * Declares an empty final class that holds no fields or methods.
 */
package com.app.games.communication;

public final class CommunicationConstants {
}
