/*
 * Declares suspending load and save of ToolItem menu lists, plus an Int-to-Int type mapping.
 */
package app.tools.menu.source

import app.torch.tools.model.ToolItem

/**
 * 菜单功能数据接口
 */
interface ToolMenuDataSource {
    suspend fun loadMenuItems(): List<ToolItem>
    fun resolveType(type: Int): Int
    suspend fun saveMenuItems(items: List<ToolItem>): Boolean
}
