package runtime

import kotlin.reflect.KDeclarationContainer

public interface ClassBasedDeclarationContainer : KDeclarationContainer {
    /**
     * Returns the runtime class of this declaration container.
     */
    public val jClass: Class<*>

}
