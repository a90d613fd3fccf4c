/*
 * Declares an empty final class with no fields or methods.
 */
package is.abide.core;

public final class AbideApp_ComponentTreeDeps {
}
