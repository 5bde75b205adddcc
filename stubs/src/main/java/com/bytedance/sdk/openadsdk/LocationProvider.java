// Stand-in for the Pangle ad SDK: loads no ad.
package com.bytedance.sdk.openadsdk;

/** A location the app may hand the SDK; this stand-in never asks for one. */
public interface LocationProvider {
}
