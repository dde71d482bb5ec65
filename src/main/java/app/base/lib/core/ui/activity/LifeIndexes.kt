package app.base.lib.core.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** Activity base whose pages set themselves up in [onSetup], once created. */
abstract class LifeIndexes : AppCompatActivity() {
    abstract fun onSetup()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onSetup()
    }
}
