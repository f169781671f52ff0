/*
 * Empty class marked deprecated; it declares no members or behavior.
 */
package billing2;

@Deprecated
public class DeprecatedBase {}
