/*
 * Moves the single optional deviceInfo argument between a Bundle and a typed object. fromBundle
 * reads the key and stores null when it is absent, getDeviceInfo casts the map entry back, and
 * toBundle writes the key every time, even when its value is null. Builder starts with deviceInfo
 * set to null, so an unchanged build() gives the same state as a bundle without the key.
 */
package com.brariro.android.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.brariro.android.entity.DeviceInfoEntity;

import java.util.HashMap;

/**
 * Arguments of DeviceAddOrEditFragment, in the form Safe Args generates: {@code deviceInfo} is the
 * device to edit, null (the default) when a device is added.
 */
public class DeviceAddOrEditFragmentArgs implements NavArgs {
    private final HashMap<String, Object> arguments = new HashMap<>();

    private DeviceAddOrEditFragmentArgs() {
    }

    private DeviceAddOrEditFragmentArgs(HashMap<String, Object> argumentsMap) {
        // Copies the builder's map, so calling setDeviceInfo again on the same Builder does not
        // change an object that was already built.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static DeviceAddOrEditFragmentArgs fromBundle(@NonNull Bundle bundle) {
        DeviceAddOrEditFragmentArgs __result = new DeviceAddOrEditFragmentArgs();
        // The class loader is set before getSerializable so that the bundle can resolve the app's
        // DeviceInfoEntity class when it reads the value back.
        bundle.setClassLoader(DeviceAddOrEditFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("deviceInfo")) {
            __result.arguments.put("deviceInfo", (DeviceInfoEntity) bundle.getSerializable("deviceInfo"));
        } else {
            __result.arguments.put("deviceInfo", null);
        }
        return __result;
    }

    @Nullable
    public DeviceInfoEntity getDeviceInfo() {
        return (DeviceInfoEntity) arguments.get("deviceInfo");
    }

    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // A null value is still stored under the key, so a later fromBundle finds containsKey true
        // and returns null through the cast.
        __result.putSerializable("deviceInfo", (DeviceInfoEntity) arguments.get("deviceInfo"));
        return __result;
    }

    public static class Builder {
        private final HashMap<String, Object> arguments = new HashMap<>();

        public Builder() {
            arguments.put("deviceInfo", null);
        }

        @NonNull
        public Builder setDeviceInfo(@Nullable DeviceInfoEntity deviceInfo) {
            this.arguments.put("deviceInfo", deviceInfo);
            return this;
        }

        @NonNull
        public DeviceAddOrEditFragmentArgs build() {
            return new DeviceAddOrEditFragmentArgs(arguments);
        }
    }
}
