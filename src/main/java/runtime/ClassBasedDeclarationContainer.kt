package runtime

import kotlin.reflect.KDeclarationContainer as DeclarationContainer

public interface ClassBasedDeclarationContainer : DeclarationContainer {
    /**
     * Returns the runtime class of this declaration container.
     */
    public val jClass: Class<*>

}
