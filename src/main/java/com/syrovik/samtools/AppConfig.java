/*
 * Build-time constants for the release security flavor: debug flag, package and flavor names, host
 * suffix, staging switch and the authentication mode. Sam and UrlManager read AUTH_MODE to pick
 * the credential type and API version.
 */
package com.syrovik.samtools;

import com.syrovik.samtools.auth.AuthMethod;

public final class AppConfig {
    public static final boolean DEBUG = false;
    public static final java.lang.String PACKAGE_NAME = "com.syrovik.samtools";

    public static final java.lang.String BUILD_TYPE = "release";

    public static final java.lang.String FLAVOR = "partner_appSecurity";

    public static final java.lang.String FLAVOR_SHORT = "partner_app";

    public static final java.lang.String FLAVOR_NAME = "security";

    public static final java.lang.String HOST_SUFFIX = ".prod.partner.vendor.example";

    public static final boolean USE_STAGING = false;

    /**
     * Agent credentials here make Sam register with CredentialType.AGENT_CREDENTIALS; any other
     * value selects JWT.
     */
    public static final AuthMethod AUTH_MODE = AuthMethod.AGENT_CREDENTIALS;
    /**
     * Shared boxed Boolean constants for APIs that take Boolean objects instead of primitives.
     */
    public static final Boolean  FALSE_VALUE = Boolean.valueOf(false);
    public static final Boolean  TRUE_VALUE = Boolean.valueOf(true);
}
