/*
 * Value holders filled from mutable builders: each constructor copies the builder's public fields
 * once, so later assignments to a builder's fields do not change an object already built.
 */
package billing2;

import com.google.android.gms.internal.play_billing.zzu;

public final class ClientConfig {
    public final zzu service;

    public ClientConfig(ConfigBuilder builder) {
        this.service = builder.service;
    }

    public static final class Config {
        public final String name;
        public final String value;

        public Config(Builder builder) {
            this.name = builder.name;
            this.value = builder.value;
        }
        public static final class Builder {
            public String name;
            public String value;
        }
    }

    public static final class ConfigBuilder {
        public zzu service;
    }
}
