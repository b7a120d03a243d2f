// Stand-in for Login with Amazon (not served): the error an authorization ends with.
package com.amazon.identity.auth.device;

public class AuthError extends Exception {
    public AuthError(String message) {
        super(message);
    }

    public AuthError(String message, Throwable cause) {
        super(message, cause);
    }
}
