/*
 * Carries one required OrderDetailEntity between a Bundle and typed access, stored under the key
 * messageEntity. Sender and receiver must both use that key. fromBundle rejects a bundle without
 * the key or with a null value. Builder applies the same non-null rule, and toBundle writes the
 * entity back as a Serializable.
 */
package com.brariro.android.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.brariro.android.entity.OrderDetailEntity;

import java.util.HashMap;

/**
 * Arguments of OrderDetailFragment, in the form Safe Args generates: {@code messageEntity} is the
 * order to show (required).
 */
public class OrderDetailArgs implements NavArgs {
    /**
     * Keyed by argument name; it holds only messageEntity.
     */
    private final HashMap<String, Object> arguments = new HashMap<>();

    private OrderDetailArgs() {
    }

    /**
     * Copies the builder's entries, so changing the builder after build() does not alter the
     * result.
     */
    private OrderDetailArgs(HashMap<String, Object> argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static OrderDetailArgs fromBundle(@NonNull Bundle bundle) {
        OrderDetailArgs __result = new OrderDetailArgs();
        // Sets the class loader so that OrderDetailEntity is read with this app's classes.
        bundle.setClassLoader(OrderDetailArgs.class.getClassLoader());
        if (!bundle.containsKey("messageEntity")) {
            throw new IllegalArgumentException("Required argument \"messageEntity\" is missing and does not have an android:defaultValue");
        }
        // A value stored under this key that is not an OrderDetailEntity makes the cast throw
        // ClassCastException.
        OrderDetailEntity messageEntity = (OrderDetailEntity) bundle.getSerializable("messageEntity");
        if (messageEntity == null) {
            throw new IllegalArgumentException("Argument \"messageEntity\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("messageEntity", messageEntity);
        return __result;
    }

    @NonNull
    public OrderDetailEntity getMessageEntity() {
        // Non-null on every instance from fromBundle or Builder, since both paths reject null.
        return (OrderDetailEntity) arguments.get("messageEntity");
    }

    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        __result.putSerializable("messageEntity", (OrderDetailEntity) arguments.get("messageEntity"));
        return __result;
    }

    public static class Builder {
        private final HashMap<String, Object> arguments = new HashMap<>();

        /**
         * The entity is required at construction, so build() cannot produce an instance without
         * it.
         */
        public Builder(@NonNull OrderDetailEntity messageEntity) {
            if (messageEntity == null) {
                throw new IllegalArgumentException("Argument \"messageEntity\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("messageEntity", messageEntity);
        }

        @NonNull
        public Builder setMessageEntity(@NonNull OrderDetailEntity messageEntity) {
            if (messageEntity == null) {
                throw new IllegalArgumentException("Argument \"messageEntity\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("messageEntity", messageEntity);
            return this;
        }

        @NonNull
        public OrderDetailArgs build() {
            return new OrderDetailArgs(arguments);
        }
    }
}
