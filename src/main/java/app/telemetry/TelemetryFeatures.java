/*
 * Declares the client telemetry feature at version 1, plus a one-element array that holds it.
 */
package app.telemetry;

import com.google.android.gms.common.Feature;

public final class TelemetryFeatures {

    public static final Feature clientTelemetryFeature = new Feature("CLIENT_TELEMETRY", 1L);

    public static final Feature[] telemetryFeatures = { clientTelemetryFeature };
}
