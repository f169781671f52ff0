/*
 * Empty interface marked deprecated; it declares no methods to implement.
 */
package billing2;

@Deprecated
public interface DeprecatedListener {}
