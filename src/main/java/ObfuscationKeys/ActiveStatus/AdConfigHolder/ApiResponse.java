package ObfuscationKeys.ActiveStatus.AdConfigHolder;

import androidx.appcompat.app.AppCompatActivity;

/** The city picker library's base activity: its page fills itself in [initData]. */
public abstract class ApiResponse extends AppCompatActivity {
    public abstract void initData();
}
