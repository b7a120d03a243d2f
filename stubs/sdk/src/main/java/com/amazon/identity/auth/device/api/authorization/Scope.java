// Stand-in for Login with Amazon (not served): a requested permission.
package com.amazon.identity.auth.device.api.authorization;

public interface Scope {
    String getName();
}
