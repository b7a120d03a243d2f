/*
 * Declares an empty final class, without any declared fields or methods.
 */
package com.app.location;

public final class LocationUpdateHolder {
}
