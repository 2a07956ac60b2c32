package com.velraria.id;

/**
 * Stub whose members only throw at runtime.
 *
 */
public class DeviceIdProvider {
    public DeviceIdProvider() {
        throw new RuntimeException("Stub!");
    }

    public String getDeviceId() {
        throw new RuntimeException("Stub!");
    }

}
