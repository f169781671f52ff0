/*
 * Singleton SchemaInfoFactory limited to zzkf subclasses. It gets each class's MessageSchemaInfo
 * by calling s(3) on what zzkf.r returns and casting the result.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zzkf;

public final class ProtoMessageInfoFactory implements SchemaInfoFactory {
    public static final ProtoMessageInfoFactory INSTANCE = new ProtoMessageInfoFactory();

    @Override
    public final boolean isSupported(Class cls) {
        return zzkf.class.isAssignableFrom(cls);
    }

    @Override
    public final MessageSchemaInfo getMessageInfo(Class cls) {
        if (zzkf.class.isAssignableFrom(cls)) {
            try {
                // Any exception from this lookup or the cast is rethrown as a RuntimeException
                // naming the class and keeping the cause.
                return (MessageSchemaInfo) zzkf.r(cls.asSubclass(zzkf.class)).s(3);
            } catch (Exception e) {
                String valueOf = String.valueOf(cls.getName());
                throw new RuntimeException(valueOf.length() != 0 ? "Unable to get message info for ".concat(valueOf) : new String("Unable to get message info for "), e);
            }
        } else {
            // Unsupported classes throw IllegalArgumentException rather than returning null, so
            // isSupported should be checked first.
            String valueOf2 = String.valueOf(cls.getName());
            throw new IllegalArgumentException(valueOf2.length() != 0 ? "Unsupported message type: ".concat(valueOf2) : new String("Unsupported message type: "));
        }
    }
}
