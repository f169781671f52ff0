/*
 * Declares a closed range by its comparable start and inclusive end.
 */
package app.range

/**
 * 描述值（Comparable）范围的ClosedRange，闭集
 */
public interface ClosedRange<T: Comparable<T>> {
     val start: T
     val endInclusive: T
}
