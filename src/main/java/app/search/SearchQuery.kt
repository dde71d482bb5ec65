package app.search

/**
 * 热词数据模型。
 *
 * @property query 热词内容
 */
class SearchQuery(var query: String = "")
