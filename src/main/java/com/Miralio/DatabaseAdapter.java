/*
 * Reads and writes the app's SQLite database, kept at the path the Context gives for Miralio.db.
 * createDataBase has to run before any other call, because every read and write opens that file
 * read-write and fails while it is missing. Each public call opens its own connection, runs one
 * statement and closes it again, so no handle is shared between calls. Reads go through query,
 * which turns every row into a list of column strings in SELECT order.
 */
package com.Miralio;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The app's database, shipped as assets/Miralio.db. The table Miralio holds the stories: id,
 * title, description and parent, the id of the story a sub-story belongs to (0 for a story of the
 * lists). The table favorites holds id, item_id and table_name. Every value is read as a string.
 */
public class DatabaseAdapter {
	private static final String DB_NAME = "Miralio.db";
	private static final String STORIES = "Miralio";
	private static final String FAVORITES = "favorites";
	private final Context context;

	public DatabaseAdapter(Context context) {
		this.context = context;
	}

	/** Copies the shipped database on the first start; later starts keep the copy. */
	public void createDataBase() throws IOException {
		File path = context.getDatabasePath(DB_NAME);
		// An existing file is kept even when the asset differs, so favourites saved by the user
		// survive later starts.
		if (path.exists()) {
			return;
		}
		// On the first start the databases folder may not exist yet, and FileOutputStream cannot
		// create it.
		path.getParentFile().mkdirs();
		InputStream in = context.getAssets().open(DB_NAME);
		OutputStream out = new FileOutputStream(path);
		try {
			byte[] buffer = new byte[8192];
			// read returns -1 at the end of the stream, which ends the loop; each chunk is written
			// with its real length n.
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
		} finally {
			in.close();
			out.close();
		}
	}

	/** [0] id, [1] title of each story in the lists. */
	public ArrayList<ArrayList<Object>> getAllRowsAsArrays() {
		return query("SELECT id, title FROM " + STORIES + " WHERE parent = 0 ORDER BY id");
	}

	/** [0] title of each sub-story of the story at list position group. */
	public ArrayList<ArrayList<Object>> getAllchildforarray(int group, String table) {
		String stories = quote(table);
		// group is a list position, not an id: the subquery takes the group-th top-level story in
		// id order (OFFSET 1 picks the second), and the outer query lists the titles whose parent
		// is that id. The table name is quoted because it cannot be bound as a parameter.
		return query("SELECT title FROM " + stories + " WHERE parent = (SELECT id FROM " + stories
				+ " WHERE parent = 0 ORDER BY id LIMIT 1 OFFSET ?) ORDER BY id", String.valueOf(group));
	}

	/** [0] id, [1] title, [2] description of every story, sub-stories included. */
	public ArrayList<ArrayList<Object>> getalldata() {
		return query("SELECT id, title, description FROM " + STORIES + " ORDER BY id");
	}

	/** [0] id of the favourite, [1] item id, [2] table name. */
	public ArrayList<ArrayList<Object>> getAllfavorats() {
		return query("SELECT id, item_id, table_name FROM " + FAVORITES + " ORDER BY id");
	}

	/** [0] title, [1] description, [2] id of the item itemId in table. */
	public ArrayList<ArrayList<Object>> getAllfavoratsdata(String table, int itemId) {
		// Gives an empty list when no row has that id.
		return query("SELECT title, description, id FROM " + quote(table) + " WHERE id = ?",
				String.valueOf(itemId));
	}

	public void insertrow(int itemId, String table) {
		ContentValues values = new ContentValues();
		// No row is looked up first, so the same item can be stored twice.
		values.put("item_id", itemId);
		values.put("table_name", table);
		SQLiteDatabase db = open();
		try {
			db.insert(FAVORITES, null, values);
		} finally {
			db.close();
		}
	}

	public void deleterow(int itemId, String table) {
		SQLiteDatabase db = open();
		try {
			// Removes every favourite row that matches both item id and table name; nothing
			// happens when none match.
			db.delete(FAVORITES, "item_id = ? AND table_name = ?",
					new String[] { String.valueOf(itemId), table });
		} finally {
			db.close();
		}
	}

	private SQLiteDatabase open() {
		// Without OPEN_CREATE this throws until createDataBase has copied the file.
		return SQLiteDatabase.openDatabase(context.getDatabasePath(DB_NAME).getPath(), null,
				SQLiteDatabase.OPEN_READWRITE);
	}

	private static String quote(String table) {
		// Doubles any inner quote mark so the name stays one SQL identifier; Miralio becomes
		// "Miralio".
		return "\"" + table.replace("\"", "\"\"") + "\"";
	}

	private ArrayList<ArrayList<Object>> query(String sql, String... args) {
		ArrayList<ArrayList<Object>> rows = new ArrayList<ArrayList<Object>>();
		SQLiteDatabase db = open();
		try {
			// args bind the ? marks in order; with no args the varargs array is empty.
			Cursor cursor = db.rawQuery(sql, args);
			while (cursor.moveToNext()) {
				ArrayList<Object> row = new ArrayList<Object>();
				for (int i = 0; i < cursor.getColumnCount(); i++) {
					// getString converts every column, numbers included, so callers get ids as
					// strings such as "3".
					row.add(cursor.getString(i));
				}
				rows.add(row);
			}
			// The cursor is read to the end before the finally block closes the connection.
			cursor.close();
		} finally {
			db.close();
		}
		return rows;
	}
}
