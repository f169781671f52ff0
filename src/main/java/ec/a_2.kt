package ec

/**
 * Zero-argument callable; R is covariant, so a_2<String> can serve as a_2<Any>.
 */
interface a_2<out R> : ub.a_2<R> {

    operator fun invoke(): R
}
