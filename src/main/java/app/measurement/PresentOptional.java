/*
 * Present-value form of zzig: c() reports true and b() returns the stored reference. Two instances
 * are equal only when both are PresentOptional with equal references. hashCode adds a fixed
 * constant to the reference's hash.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zzig;

import javax.annotation.CheckForNull;

public final class PresentOptional extends zzig {
    public final Object reference;

    /**
     * A null reference makes equals and hashCode throw NullPointerException, since both
     * dereference it.
     */
    public PresentOptional(Object reference) {
        this.reference = reference;
    }

    @Override
    public final boolean c() {
        return true;
    }

    @Override
    public final Object b() {
        return this.reference;
    }

    @Override
    public final boolean equals(@CheckForNull Object obj) {
        if (obj instanceof PresentOptional) {
            return this.reference.equals(((PresentOptional) obj).reference);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.reference.hashCode() + 1502476572;
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.reference);
        // The extra 13 covers "Optional.of(" at 12 characters plus ")".
        StringBuilder sb = new StringBuilder(valueOf.length() + 13);
        sb.append("Optional.of(");
        sb.append(valueOf);
        sb.append(")");
        return sb.toString();
    }
}
