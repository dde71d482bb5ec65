/*
 * Opens a prebuilt SQLite database that ships in the app's assets. The constructor sets up an
 * androidx open helper with the given name and version. Its create and upgrade callbacks are
 * empty. It then copies the asset into the databases path if the file there cannot be opened. Copy
 * errors are printed and do not stop construction. `dbPath` is static, so every instance shares it
 * and the last one built sets it.
 */
package app.citypicker.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class CityDbHelper {
    public SupportSQLiteOpenHelper database;
    public Context context;
    public String dbName;
    public int version;
    /**
     * Each constructor overwrites this shared path.
     */
    public static String dbPath;

    public CityDbHelper(Context context, String dbName, int version) {
        this.context = context.getApplicationContext();
        this.dbName = dbName;
        this.version = version;
        dbPath = this.context.getDatabasePath(this.dbName).getAbsolutePath();
        // Both callbacks do nothing, so the schema comes only from the copied file and a version
        // change migrates nothing.
        SupportSQLiteOpenHelper.Callback hlprCallback = new SupportSQLiteOpenHelper.Callback(this.version) {

            @Override
            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion,
                                  int newVersion) {
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }
        };
        final SupportSQLiteOpenHelper.Configuration build =
                SupportSQLiteOpenHelper.Configuration.builder(context).name(this.dbName).callback(hlprCallback).build();
        // Creating the helper does not open the file, so the copy below runs before the database
        // is first used.
        database = new FrameworkSQLiteOpenHelperFactory().create(
                build);
        try {
            copyFromAssets();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Copies the bundled database from the assets unless an existing one can be opened.
    public void copyFromAssets() throws Exception {
        SQLiteDatabase db = null;

        try {
            // This read-only open checks that the file exists and can be opened; if it cannot, db
            // stays null and the copy follows.
            db = SQLiteDatabase.openDatabase(dbPath, null,
                    SQLiteDatabase.OPEN_READONLY);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (db != null) {
            db.close();
        }
        // An openable file is never replaced, so a newer asset does not overwrite an existing
        // copy.
        if (db != null) {
            return;
        }
        // The asset must have the same name as the database.
        InputStream inputStream = context.getAssets().open(dbName);
        File file = new File(dbPath).getParentFile();
        // Creates the databases directory if it does not exist yet.
        if (!file.exists()) {
            file.mkdirs();
        }
        OutputStream out = new FileOutputStream(dbPath);
        byte[] buffer = new byte[1024 * 4];
        int n = 0;
        // Copies in 4 KB chunks until read returns -1 at end of stream.
        while ((n = inputStream.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        out.flush();
        out.close();
        inputStream.close();
    }

}
