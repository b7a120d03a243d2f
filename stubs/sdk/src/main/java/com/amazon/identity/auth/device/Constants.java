// Stand-in for Login with Amazon (not served): the region settings AuthActivity passes.
package com.amazon.identity.auth.device;

import com.amazon.identity.auth.device.api.authorization.Region;

public final class Constants {
    private Constants() {
    }

    public static final class AuthConstants {
        /** Region of the sign-in. */
        public static final Region REGION = Region.AUTO;
        /** Whether sign-in is split per sub-region. */
        public static final boolean SPLIT_SIGN_IN_FOR_SUB_REGION = false;

        private AuthConstants() {
        }
    }
}
