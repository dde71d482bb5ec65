/*
 * Each invocation builds a separate ScenesManager, so callers never share one through it.
 */
package com.vellafen.sceneslib.manager.scenes

// 用于创建场景管理类 ScenesManager 的实例。
class ScenesManagerFactory : () -> ScenesManager {
    override operator fun invoke() = ScenesManager()
}
