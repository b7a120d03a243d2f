package com.calveria.android;

import java.io.IOException;

/**
 * Error reported by Shield: an HTTP answer with an error code (kind HTTP, with the response body),
 * a network failure (kind NETWORK) or anything else (kind UNEXPECTED).
 */
public class ShieldException extends RuntimeException {

    public enum Kind {
        HTTP,
        NETWORK,
        UNEXPECTED
    }

    public final Kind kind;
    public final int code;
    public final String message;
    public final String body;

    public ShieldException(Kind kind, int code, String message, String body, Throwable cause) {
        super(message, cause);
        this.kind = kind;
        this.code = code;
        this.message = message;
        this.body = body;
    }

    public static ShieldException httpError(String request, int code, String message, String body) {
        return new ShieldException(Kind.HTTP, code, request + " " + message, body, null);
    }

    public static ShieldException networkError(IOException exception) {
        return new ShieldException(Kind.NETWORK, -1, exception.getMessage(), null, exception);
    }

    public static ShieldException unexpectedError(Throwable throwable) {
        return new ShieldException(Kind.UNEXPECTED, -1, throwable == null ? null : throwable.getMessage(), null, throwable);
    }
}
