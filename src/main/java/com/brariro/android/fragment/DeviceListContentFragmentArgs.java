/*
 * Carries the non-null String argument status under the key status. It is read from a navigation
 * Bundle by fromBundle or set through Builder, and toBundle writes it back. Both routes default to
 * success when nothing is given and reject an explicit null with IllegalArgumentException, so
 * getStatus never returns null.
 */
package com.brariro.android.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of DeviceListContentFragment, in the form Safe Args generates: {@code status} is the
 * device review status the page lists (success / reviewing / failed), "success" when absent.
 */
public class DeviceListContentFragmentArgs implements NavArgs {
    private final HashMap<String, Object> arguments = new HashMap<>();

    private DeviceListContentFragmentArgs() {
    }

    private DeviceListContentFragmentArgs(HashMap<String, Object> argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static DeviceListContentFragmentArgs fromBundle(@NonNull Bundle bundle) {
        DeviceListContentFragmentArgs __result = new DeviceListContentFragmentArgs();
        bundle.setClassLoader(DeviceListContentFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("status")) {
            String status = bundle.getString("status");
            // A present but null value is rejected instead of replaced by the default: a bundle
            // with putString("status", null) throws, while an empty bundle gives success.
            if (status == null) {
                throw new IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("status", status);
        } else {
            __result.arguments.put("status", "success");
        }
        return __result;
    }

    @NonNull
    public String getStatus() {
        return (String) arguments.get("status");
    }

    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // The key is always written, so fromBundle(args.toBundle()) returns the same status.
        __result.putString("status", (String) arguments.get("status"));
        return __result;
    }

    public static class Builder {
        private final HashMap<String, Object> arguments = new HashMap<>();

        public Builder() {
            arguments.put("status", "success");
        }

        @NonNull
        public Builder setStatus(@NonNull String status) {
            // The check stays despite @NonNull because Java callers can still pass null; it
            // mirrors fromBundle.
            if (status == null) {
                throw new IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("status", status);
            return this;
        }

        @NonNull
        public DeviceListContentFragmentArgs build() {
            return new DeviceListContentFragmentArgs(arguments);
        }
    }
}
