/*
 * Declares the client telemetry feature descriptor and a single-element feature list containing
 * it.
 */
package service;

import common.FeatureInfo;

public final class TelemetryFeatures {

    public static final FeatureInfo CLIENT_TELEMETRY_FEATURE =
            new FeatureInfo("CLIENT_TELEMETRY", 1L);

    public static final FeatureInfo[] FEATURE_LIST = {CLIENT_TELEMETRY_FEATURE};
}
