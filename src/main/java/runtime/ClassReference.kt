/*
 * Wraps a Java class without Kotlin reflection. Equality and hashCode follow the wrapped class,
 * toString notes that reflection is unavailable, and members throws
 * KotlinReflectionNotSupportedError.
 */
package runtime

import kotlin.reflect.KCallable

/**
 * Represents a Java class.
 */
public class ClassReference(override val jClass: Class<*>) : ClassBasedDeclarationContainer {
    override val members: Collection<KCallable<*>>
        get() = throw KotlinReflectionNotSupportedError()

    override fun equals(other: Any?): Boolean =
        other is ClassReference && jClass == other.jClass

    override fun hashCode(): Int =
        jClass.hashCode()

    override fun toString(): String =
        jClass.toString() + " (Kotlin reflection is not available)"
}
