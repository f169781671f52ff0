package ec

/**
 * Zero-argument callable; R is covariant, so Function0<String> can serve as Function0<Any>.
 */
interface Function0<out R> : Function<R> {

    operator fun invoke(): R
}
