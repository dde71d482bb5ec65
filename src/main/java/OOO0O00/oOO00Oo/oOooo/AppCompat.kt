// Obfuscated name of androidx.appcompat.app.AppCompatActivity as the code names it.
@file:Suppress("ClassName")

package OOO0O00.oOO00Oo.oOooo

import androidx.appcompat.app.AppCompatActivity

typealias o0OoOoO0 = AppCompatActivity
