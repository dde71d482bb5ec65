/*
 * Reads rows from a Room database into RecordDetail objects through three queries: two take a list
 * of strings as query arguments and one takes none. Each method acquires a pooled RoomSQLiteQuery
 * and binds its arguments in order. It checks that it is not inside a suspending transaction and
 * runs the query on the shared database. It then resolves ten column indexes once and copies each
 * row into a new RecordDetail, turning SQL NULL into Java null. The cursor is closed and the
 * statement released in a finally block, so both are freed even when a column lookup or row read
 * throws.
 */
package app.catalog.lookup;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.catalog.model.RecordDetail;

import static app.util.codec.StringDecoder.Base64KeyDecoder;

import static app.util.codec.StringDecoder.TextDecoder;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements BatchLookup with hand-built statements; the only state is the database handle, and
 * every method repeats the same acquire, bind, query, map and release sequence.
 */
public final class ItemDaoImpl implements BatchLookup {
    /**
     * Database every query runs against; assigned once in the constructor and, being final, never
     * replaced.
     */
    public final RoomDatabase database;

    public ItemDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    @Override // app.catalog.lookup.BatchLookup
    public List<RecordDetail> findByNames(List<String> list) {
        // Collects the SQL prefix first and then one placeholder per list element, so the
        // statement text matches the number of arguments bound below.
        StringBuilder builder = new StringBuilder();
        builder.append(Base64KeyDecoder.decrypt2(new byte[]{}, 72));
        int size = list.size();
        // Appends size comma-separated question marks: a list of 3 gives ?,?,? and an empty list
        // appends nothing, leaving the statement with zero arguments.
        StringUtil.appendPlaceholders(builder, size);
        // The argument count passed here sizes the pooled statement's bindings, so it must equal
        // the number of placeholders appended above.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(TextDecoder.toQueryString(new byte[]{-88}, 129, builder), size + 0);
        // SQLite bind positions start at 1; the counter advances once per element, so for the list
        // a, null, b positions 1 and 3 get strings and position 2 gets NULL.
        int i = 1;
        for (String str : list) {
            // A null element is bound as SQL NULL instead of being passed to bindString.
            if (str == null) {
                statement.bindNull(i);
            } else {
                statement.bindString(i, str);
            }
            i++;
        }
        // Room throws here rather than run a blocking query from inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        // false skips copying the cursor into memory and null means no cancellation signal; this
        // method owns the returned cursor and closes it below.
        Cursor query = androidx.room.util.DBUtil.query(this.database, statement, false, null);
        try {
            // Each index is looked up once before the loop; a missing column throws
            // IllegalArgumentException, which still passes through the finally block.
            int longIndex = CursorUtil.getColumnIndexOrThrow(query, Base64KeyDecoder.decrypt2(new byte[]{}, 20));
            int textIndex1 = CursorUtil.getColumnIndexOrThrow(query, Base64KeyDecoder.decrypt2(new byte[]{}, 66));
            int textIndex2 = CursorUtil.getColumnIndexOrThrow(query, ObfuscationKeys.StringDecoder.StringDecoder.decode(new byte[]{}, 29));
            int intIndex1 = CursorUtil.getColumnIndexOrThrow(query, Base64KeyDecoder.decrypt2(new byte[]{}, 248));
            int intIndex2 = CursorUtil.getColumnIndexOrThrow(query, Base64KeyDecoder.decrypt2(new byte[]{}, 141));
            int textIndex3 = CursorUtil.getColumnIndexOrThrow(query, ObfuscationKeys.StringDecoder.StringDecoder.decode(new byte[]{}, 0));
            int textIndex4 = CursorUtil.getColumnIndexOrThrow(query, ObfuscationKeys.StringDecoder.StringDecoder.decode(new byte[]{}, 164));
            int textIndex5 = CursorUtil.getColumnIndexOrThrow(query, Base64KeyDecoder.decrypt2(new byte[]{}, 118));
            int intIndex3 = CursorUtil.getColumnIndexOrThrow(query, Base64KeyDecoder.decrypt2(new byte[]{}, 78));
            int textIndex6 = CursorUtil.getColumnIndexOrThrow(query, Base64KeyDecoder.decrypt2(new byte[]{}, 243));
            // Presizing to the row count avoids regrowth while rows are added.
            ArrayList<RecordDetail> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                // Arguments follow RecordDetail's constructor order: a Long, two Strings, two
                // Integers, three Strings, an Integer and a String. Each is read only when isNull
                // is false, so a NULL cell becomes null rather than 0.
                arrayList.add(new RecordDetail(query.isNull(longIndex) ? null : Long.valueOf(query.getLong(longIndex)), query.isNull(textIndex1) ? null : query.getString(textIndex1), query.isNull(textIndex2) ? null : query.getString(textIndex2), query.isNull(intIndex1) ? null : Integer.valueOf(query.getInt(intIndex1)), query.isNull(intIndex2) ? null : Integer.valueOf(query.getInt(intIndex2)), query.isNull(textIndex3) ? null : query.getString(textIndex3), query.isNull(textIndex4) ? null : query.getString(textIndex4), query.isNull(textIndex5) ? null : query.getString(textIndex5), query.isNull(intIndex3) ? null : Integer.valueOf(query.getInt(intIndex3)), query.isNull(textIndex6) ? null : query.getString(textIndex6)));
            }
            return arrayList;
        } finally {
            // The cursor is closed before the statement goes back to Room's pool, so the pooled
            // statement is never reused while its results are still being read.
            query.close();
            statement.release();
        }
    }

    @Override // app.catalog.lookup.BatchLookup
    public List<RecordDetail> listAll() {
        Base64KeyDecoder.decrypt2(new byte[]{}, 224);
        // No arguments are bound, so the pooled statement is acquired with a count of 0.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(Base64KeyDecoder.decrypt2(new byte[]{}, 245), 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = androidx.room.util.DBUtil.query(this.database, statement, false, null);
        try {
            // Columns are resolved by name, so their order in the result set does not matter; the
            // mapping matches the other two methods.
            int longIndex = CursorUtil.getColumnIndexOrThrow(query, ObfuscationKeys.StringDecoder.StringDecoder.decode(new byte[]{}, 139));
            int textIndex1 = CursorUtil.getColumnIndexOrThrow(query, ObfuscationKeys.StringDecoder.StringDecoder.decode(new byte[]{}, 194));
            int textIndex2 = CursorUtil.getColumnIndexOrThrow(query, ObfuscationKeys.StringDecoder.StringDecoder.decode(new byte[]{}, 7));
            int intIndex1 = CursorUtil.getColumnIndexOrThrow(query, ObfuscationKeys.StringDecoder.StringDecoder.decode(new byte[]{}, 171));
            int intIndex2 = CursorUtil.getColumnIndexOrThrow(query, ObfuscationKeys.StringDecoder.StringDecoder.decode(new byte[]{}, 15));
            int textIndex3 = CursorUtil.getColumnIndexOrThrow(query, Base64KeyDecoder.decrypt2(new byte[]{}, 180));
            int textIndex4 = CursorUtil.getColumnIndexOrThrow(query, ObfuscationKeys.StringDecoder.StringDecoder.decode(new byte[]{}, 113));
            int textIndex5 = CursorUtil.getColumnIndexOrThrow(query, Base64KeyDecoder.decrypt2(new byte[]{}, 87));
            int intIndex3 = CursorUtil.getColumnIndexOrThrow(query, Base64KeyDecoder.decrypt2(new byte[]{}, 190));
            int textIndex6 = CursorUtil.getColumnIndexOrThrow(query, Base64KeyDecoder.decrypt2(new byte[]{}, 85));
            ArrayList<RecordDetail> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new RecordDetail(query.isNull(longIndex) ? null : Long.valueOf(query.getLong(longIndex)), query.isNull(textIndex1) ? null : query.getString(textIndex1), query.isNull(textIndex2) ? null : query.getString(textIndex2), query.isNull(intIndex1) ? null : Integer.valueOf(query.getInt(intIndex1)), query.isNull(intIndex2) ? null : Integer.valueOf(query.getInt(intIndex2)), query.isNull(textIndex3) ? null : query.getString(textIndex3), query.isNull(textIndex4) ? null : query.getString(textIndex4), query.isNull(textIndex5) ? null : query.getString(textIndex5), query.isNull(intIndex3) ? null : Integer.valueOf(query.getInt(intIndex3)), query.isNull(textIndex6) ? null : query.getString(textIndex6)));
            }
            return arrayList;
        } finally {
            query.close();
            statement.release();
        }
    }

    @Override // app.catalog.lookup.BatchLookup
    public List<RecordDetail> findByIds(List<String> list) {
        // Builds its statement the same way as findByNames, with its own prefix and finishing
        // call; an empty list still runs, with zero arguments.
        StringBuilder builder = new StringBuilder();
        builder.append(ObfuscationKeys.StringDecoder.StringDecoder.decode(new byte[]{}, 254));
        int size = list.size();
        StringUtil.appendPlaceholders(builder, size);
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(TextDecoder.toSqlString(new byte[]{}, 101, builder), size + 0);
        // Same 1-based binding as findByNames, one position per element, including null elements.
        int i = 1;
        for (String str : list) {
            if (str == null) {
                statement.bindNull(i);
            } else {
                statement.bindString(i, str);
            }
            i++;
        }
        this.database.assertNotSuspendingTransaction();
        Cursor query = androidx.room.util.DBUtil.query(this.database, statement, false, null);
        try {
            int longIndex = CursorUtil.getColumnIndexOrThrow(query, Base64KeyDecoder.decrypt2(new byte[]{}, 83));
            int textIndex1 = CursorUtil.getColumnIndexOrThrow(query, ObfuscationKeys.StringDecoder.StringDecoder.decode(new byte[]{}, 149));
            int textIndex2 = CursorUtil.getColumnIndexOrThrow(query, Base64KeyDecoder.decrypt2(new byte[]{}, 93));
            int intIndex1 = CursorUtil.getColumnIndexOrThrow(query, ObfuscationKeys.StringDecoder.StringDecoder.decode(new byte[]{}, 135));
            int intIndex2 = CursorUtil.getColumnIndexOrThrow(query, ObfuscationKeys.StringDecoder.StringDecoder.decode(new byte[]{}, 67));
            int textIndex3 = CursorUtil.getColumnIndexOrThrow(query, ObfuscationKeys.StringDecoder.StringDecoder.decode(new byte[]{}, 175));
            int textIndex4 = CursorUtil.getColumnIndexOrThrow(query, ObfuscationKeys.StringDecoder.StringDecoder.decode(new byte[]{}, 90));
            int textIndex5 = CursorUtil.getColumnIndexOrThrow(query, Base64KeyDecoder.decrypt2(new byte[]{}, 97));
            int intIndex3 = CursorUtil.getColumnIndexOrThrow(query, ObfuscationKeys.StringDecoder.StringDecoder.decode(new byte[]{}, 214));
            int textIndex6 = CursorUtil.getColumnIndexOrThrow(query, ObfuscationKeys.StringDecoder.StringDecoder.decode(new byte[]{}, 44));
            ArrayList<RecordDetail> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                // Row mapping is identical in all three methods, so a change to RecordDetail's
                // constructor has to be made in each copy.
                arrayList.add(new RecordDetail(query.isNull(longIndex) ? null : Long.valueOf(query.getLong(longIndex)), query.isNull(textIndex1) ? null : query.getString(textIndex1), query.isNull(textIndex2) ? null : query.getString(textIndex2), query.isNull(intIndex1) ? null : Integer.valueOf(query.getInt(intIndex1)), query.isNull(intIndex2) ? null : Integer.valueOf(query.getInt(intIndex2)), query.isNull(textIndex3) ? null : query.getString(textIndex3), query.isNull(textIndex4) ? null : query.getString(textIndex4), query.isNull(textIndex5) ? null : query.getString(textIndex5), query.isNull(intIndex3) ? null : Integer.valueOf(query.getInt(intIndex3)), query.isNull(textIndex6) ? null : query.getString(textIndex6)));
            }
            return arrayList;
        } finally {
            query.close();
            // Released last, after the cursor is closed, matching the order in the other two
            // methods.
            statement.release();
        }
    }
}
