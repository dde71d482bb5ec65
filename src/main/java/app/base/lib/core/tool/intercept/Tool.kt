package app.base.lib.core.tool.intercept

/** A tool of the app; [Interceptor] is the type a routed tool provider (`ToolInterceptor`) stands for. */
interface Tool {
    interface Interceptor
}
