package runtime

public interface BaseWallpaperDetailViewModel<out R> : Function<R> {
    /**
     * Returns the arity of the function.
     */
    public val arity: Int
}
