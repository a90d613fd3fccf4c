package `is`.abide.ui.composable

/**
 * Compose calls a @Composable function value through the compiled FunctionN.invoke(Object, ...), with
 * the composer and a changed flag after the parameters. The compiler leaves that method out of a class
 * that implements a @Composable function type, so such a class declares it and hands the call to a
 * composable lambda of its own that calls its composable invoke. This gives that lambda as the plain
 * function it is compiled to, [T] (such as (Any?, Any?, Any?, Any?) -> Any? for two parameters); a
 * cast written out would check the function's arity, which a composable lambda doesn't report.
 */
@Suppress("UNCHECKED_CAST")
fun <T> compiledLambda(content: Any): T = content as T
