package app.model.state

data class PhraseCell(
        var label: String?, // null = ukryta / pusta komórka
        var count: Int? = 0,
        var highlighted: Boolean = false,
        var hint: String? = null
)
