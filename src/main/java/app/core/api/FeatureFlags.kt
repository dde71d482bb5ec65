package app.core.api

interface FeatureFlags {
    /**
     * 开启状态
     * @param param 参数
     * @return true:开启 false:关闭
     */
    fun isEnabled(param: Int): Boolean

    /**
     * 显示状态
     * @param param 参数
     * @return true:显示 false:不显示
     */
    fun isVisible(param: Int): Boolean


    /**
     * 可使用状态
     * @param param 参数
     * @return true:可使用 false:不可使用
     */
    fun isAllowed(param: Int): Boolean

    /**
     * 是否是收费相关功能
     * @param param 参数
     * @return true:收费 false:免费
     */
    fun isPaid(param: Int): Boolean
}
