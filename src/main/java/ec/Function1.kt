/*
 * Declares a one-argument callable whose invoke operator permits call syntax.
 */
package ec

interface Function1<in P1,out R> : Function<R> {

    operator fun invoke(event: P1): R
}
