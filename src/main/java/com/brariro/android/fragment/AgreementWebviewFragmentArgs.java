/*
 * Stores the single int argument agreementType in a HashMap. The map is filled either from a
 * navigation Bundle by fromBundle or from a Builder, and toBundle writes it back. Both paths put a
 * value under the key, so the unboxing cast in getAgreementType always finds an Integer.
 */
package com.brariro.android.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of AgreementWebviewFragment, in the form Safe Args generates: {@code agreementType}
 * picks the agreement page (see AgreementWebviewFragment.requestData), 0 when absent.
 */
public class AgreementWebviewFragmentArgs implements NavArgs {
    private final HashMap<String, Object> arguments = new HashMap<>();

    private AgreementWebviewFragmentArgs() {
    }

    private AgreementWebviewFragmentArgs(HashMap<String, Object> argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static AgreementWebviewFragmentArgs fromBundle(@NonNull Bundle bundle) {
        AgreementWebviewFragmentArgs __result = new AgreementWebviewFragmentArgs();
        bundle.setClassLoader(AgreementWebviewFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("agreementType")) {
            int agreementType = bundle.getInt("agreementType");
            __result.arguments.put("agreementType", agreementType);
        } else {
            // A missing key yields 0, so fromBundle(new Bundle()).getAgreementType() returns 0.
            __result.arguments.put("agreementType", 0);
        }
        return __result;
    }

    public int getAgreementType() {
        return (int) arguments.get("agreementType");
    }

    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        __result.putInt("agreementType", (int) arguments.get("agreementType"));
        return __result;
    }

    public static class Builder {
        private final HashMap<String, Object> arguments = new HashMap<>();

        public Builder() {
            // The builder starts from the same default 0 as fromBundle, so build() without
            // setAgreementType gives 0.
            arguments.put("agreementType", 0);
        }

        @NonNull
        public Builder setAgreementType(int agreementType) {
            this.arguments.put("agreementType", agreementType);
            return this;
        }

        @NonNull
        public AgreementWebviewFragmentArgs build() {
            // The constructor copies the map with putAll, so later setAgreementType calls on this
            // builder leave args already built unchanged.
            return new AgreementWebviewFragmentArgs(arguments);
        }
    }
}
