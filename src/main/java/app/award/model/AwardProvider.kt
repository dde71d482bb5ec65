package app.award.model

interface AwardProvider {
    /**
     * 获取当前等级档位（根据 value 判断）
     */
    fun getLevel(value: Float): Int

    /**
     * 获取当前等级对应档位
     */
    fun getRate(value: Float): Int

    /**
     * 获取刻度和提示信息
     */
    val awards: List<IntRange>
}
