/*
 * Builds a fresh 4x4 grid snapshot with answer options on each call. A random column and row are
 * chosen, and the current item's text at that row becomes the answer. The binding then picks a
 * second item from that word and column. The column shows base texts and the row shows the second
 * item's texts, while other cells stay blank. The answer joins the binding's options at a random
 * place.
 */
package app.phrase.data

import android.util.Log
import app.model.state.PhraseCell
import app.model.state.PhraseItem
import app.model.state.Snapshot

/**
 * Nie trzymamy nic między wywołaniami. Szukamy pozycji, która da odpowiedź.
 */
class GetPhraseDataContinuation(private val repository: PhraseRepository) {
    suspend operator fun invoke(): Snapshot {
        // Only the return exits this loop; a null base or corr restarts it with new random
        // coordinates.
        while (true) {
            // Inclusive ranges give 0 to 3, matching the four columns and rows of the grid.
            val col = (0..3).random()
            val row = (0..3).random()
            val s = OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 121)
            val builder = StringBuilder()
            o0O0OO0.oo0oo00.ooO0oO0o.o00Ooo0o.o00Ooo0o.o0000Oo(byteArrayOf(), 239, builder, col)
            o0O0OO0.oo0oo00.ooO0oO0o.o00Ooo0o.o00Ooo0o.o0000Oo(byteArrayOf(), 105, builder, row)
            Log.i(s, builder.append(o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 201)).append(1.0f).toString())
            val base = repository.binding().currentItem()
            Log.i(
                o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 161),
                o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 9) + base
            )
            if (base == null) {
                // brak danych – spróbuj ponownie
                Log.i(
                    OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 223),
                    OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 91)
                )
                continue
            }
            // This text is the correct answer and also the text of the highlighted cell.
            val wordFromBase: String = repository.cellText(base, row)
            Log.i(
                o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 152),
                OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 144) + wordFromBase
            )
            // 2) znajdź drugą pozycję pasującą do słowa bazowego w kolumnie col
            val title = base.title
            val idx = 1f
            val corr = repository.binding().pickItem(col, wordFromBase, title, idx)
            Log.i(
                OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 8),
                o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 237) + corr
            )
            if (corr == null) {
                // brak takiej pozycji
                Log.i(
                    o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 149),
                    OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 27)
                )
                continue
            }
            // 3) etykiety siatki 4x4
            val labels = ArrayList<PhraseCell>()

            // Cells are appended row by row, so cell (x, y) lands at index y * 4 + x; for row 2,
            // column 1 the highlighted cell is index 9.
            for (y in 0..3) {
                for (x in 0..3) {
                    when {
                        // Checked first so the crossing cell wins over the row and column
                        // branches.
                        y == row && x == col -> {
                            labels += PhraseCell(
                                repository.cellText(base, y),
                                highlighted = true
                            )
                        }
                        // Across the chosen row, text comes from corr indexed by column x.
                        y == row -> {
                            // wiersz → poziomy tekst – zwykła komórka
                            labels += PhraseCell(
                                repository.cellText(corr, x)
                            )
                        }
                        // Down the chosen column, text comes from base indexed by row y.
                        x == col -> {
                            labels += PhraseCell(
                                repository.cellText(base, y)
                            )
                        }
                        else -> {
                            // komórka nieistotna – brak etykiety
                            labels += PhraseCell(null)
                        }
                    }
                }
            }


            // 4) przygotuj 3 odpowiedzi + poprawną w losowym miejscu
            val candidates: List<String>? =
                repository.binding().options(col, wordFromBase, 3, idx)
            // Unlike a missing base or corr, missing options end the call with an exception
            // instead of retrying.
            if (candidates == null)
                throw NullPointerException(o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 101))
            val items = ArrayList<PhraseItem>()
            for (s in candidates)
                items.add(PhraseItem(text = s))
            // Range includes candidates.size, so with 3 candidates there are 4 positions,
            // including after the last one.
            val insertAt = (0..candidates.size).random()
            items.add(insertAt, PhraseItem(text = wordFromBase))

            return Snapshot(
                col,
                row,
                base,
                corr,
                wordFromBase,
                labels,
                items,
            )
        }
    }
}
