package app.data.model2

data class ItemRecord(val id: Long, val title: String, val author: String, val summary: String, val category: String, val date: String, val url: String?)
