/*
 * Carries one required MessageEntity between a Bundle and typed access. fromBundle rejects a
 * bundle that lacks the key or maps it to null, so getMessageEntity never returns null on an
 * instance built that way. Builder enforces the same rule for callers that build arguments in
 * code. toBundle writes the entity back as a Serializable under the same key.
 */
package com.brariro.android.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.brariro.android.entity.MessageEntity;

import java.util.HashMap;

/**
 * Arguments of MessageDetailFragment, in the form Safe Args generates: {@code messageEntity} is the
 * message to show (required).
 */
public class MessageDetailFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name; it holds only messageEntity.
     */
    private final HashMap<String, Object> arguments = new HashMap<>();

    private MessageDetailFragmentArgs() {
    }

    private MessageDetailFragmentArgs(HashMap<String, Object> argumentsMap) {
        // Copies the builder's entries, so a later setMessageEntity on the builder does not reach
        // an instance already built.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static MessageDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
        MessageDetailFragmentArgs __result = new MessageDetailFragmentArgs();
        // Sets the class loader so that getSerializable reads MessageEntity with this app's
        // classes.
        bundle.setClassLoader(MessageDetailFragmentArgs.class.getClassLoader());
        // The key check comes first, so an absent key and a key mapped to null raise different
        // messages.
        if (!bundle.containsKey("messageEntity")) {
            throw new IllegalArgumentException("Required argument \"messageEntity\" is missing and does not have an android:defaultValue");
        }
        // A value of another type makes this cast throw ClassCastException instead of
        // IllegalArgumentException.
        MessageEntity messageEntity = (MessageEntity) bundle.getSerializable("messageEntity");
        if (messageEntity == null) {
            throw new IllegalArgumentException("Argument \"messageEntity\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("messageEntity", messageEntity);
        return __result;
    }

    @NonNull
    public MessageEntity getMessageEntity() {
        return (MessageEntity) arguments.get("messageEntity");
    }

    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        __result.putSerializable("messageEntity", (MessageEntity) arguments.get("messageEntity"));
        return __result;
    }

    public static class Builder {
        private final HashMap<String, Object> arguments = new HashMap<>();

        public Builder(@NonNull MessageEntity messageEntity) {
            if (messageEntity == null) {
                throw new IllegalArgumentException("Argument \"messageEntity\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("messageEntity", messageEntity);
        }

        @NonNull
        public Builder setMessageEntity(@NonNull MessageEntity messageEntity) {
            if (messageEntity == null) {
                throw new IllegalArgumentException("Argument \"messageEntity\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("messageEntity", messageEntity);
            return this;
        }

        @NonNull
        public MessageDetailFragmentArgs build() {
            return new MessageDetailFragmentArgs(arguments);
        }
    }
}
