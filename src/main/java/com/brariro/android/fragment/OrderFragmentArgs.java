/*
 * Carries the optional orderStatus string between a Bundle and typed access. fromBundle and
 * Builder both default it to "all" when it is not given. An explicit null raises
 * IllegalArgumentException. toBundle always writes the key, so a round trip turns an absent value
 * into an explicit "all".
 */
package com.brariro.android.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of OrderFragment, in the form Safe Args generates: {@code orderStatus} is the order
 * filter the page lists (all / processing / finished / settle), "all" when absent.
 */
public class OrderFragmentArgs implements NavArgs {
    private final HashMap<String, Object> arguments = new HashMap<>();

    private OrderFragmentArgs() {
    }

    private OrderFragmentArgs(HashMap<String, Object> argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static OrderFragmentArgs fromBundle(@NonNull Bundle bundle) {
        OrderFragmentArgs __result = new OrderFragmentArgs();
        bundle.setClassLoader(OrderFragmentArgs.class.getClassLoader());
        // A key that is present but null is rejected, not defaulted. A bundle with
        // orderStatus=null throws, while one without the key yields "all".
        if (bundle.containsKey("orderStatus")) {
            String orderStatus = bundle.getString("orderStatus");
            if (orderStatus == null) {
                throw new IllegalArgumentException("Argument \"orderStatus\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("orderStatus", orderStatus);
        } else {
            __result.arguments.put("orderStatus", "all");
        }
        return __result;
    }

    @NonNull
    public String getOrderStatus() {
        // Never null on instances from fromBundle or Builder, since both store a non-null string.
        return (String) arguments.get("orderStatus");
    }

    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        __result.putString("orderStatus", (String) arguments.get("orderStatus"));
        return __result;
    }

    public static class Builder {
        private final HashMap<String, Object> arguments = new HashMap<>();

        public Builder() {
            // Setting the default here makes build() with no setter give "all", matching
            // fromBundle.
            arguments.put("orderStatus", "all");
        }

        @NonNull
        public Builder setOrderStatus(@NonNull String orderStatus) {
            if (orderStatus == null) {
                throw new IllegalArgumentException("Argument \"orderStatus\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("orderStatus", orderStatus);
            return this;
        }

        @NonNull
        public OrderFragmentArgs build() {
            return new OrderFragmentArgs(arguments);
        }
    }
}
