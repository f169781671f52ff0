package ec

/**
 * Zero-argument callable; R is covariant, so a_2<String> can serve as a_2<Any>.
 */
interface a_2<out R> : Function<R> {

    operator fun invoke(): R
}
