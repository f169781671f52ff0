package runtime

public interface FunctionBase<out R> : Function<R> {
    /**
     * Returns the arity of the function.
     */
    public val arity: Int
}
