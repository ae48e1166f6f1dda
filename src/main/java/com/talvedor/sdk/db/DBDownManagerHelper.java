/*
 * Creates the local SQLite database download.db with a single download table that stores one row
 * per tracked download, which DownloadFileUtil reads and writes column by column.
 */
package com.talvedor.sdk.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBDownManagerHelper extends SQLiteOpenHelper {

    // 数据库版本号
    private static final int DATABASE_VERSION = 1;
    // 数据库名
    public static final String DATABASE_NAME = "download.db";
    // 表名
    public static final String TABLE_NAME = "download";

    /**
     * SQLiteOpenHelper opens the file lazily, so onCreate runs only the first time the database is
     * opened and the file does not exist yet.
     */
    public DBDownManagerHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS keeps the statement harmless when the table is already present. Type names
        // such as long hold no INT keyword, so SQLite gives those columns NUMERIC affinity, which
        // still stores whole numbers as integers; boolean flags use int columns holding 0 or 1.
        String CREATE_TABLE= "CREATE TABLE IF NOT EXISTS "+TABLE_NAME+ "("

                + "id INTEGER PRIMARY KEY AUTOINCREMENT, "

                +"userID VARCHAR,"

                +"speed long,"

                +"convertSpeed TEXT,"

                +"failNum int,"

                +"downloadUrl TEXT,"

                +"downloadPath TEXT,"

                +"fileName TEXT,"

                +"fileSize long,"

                +"state int,"

                +"isDownloadComplete int,"

                +"currentProgress long,"

                +"completeTime long,"

                +"isRedirect int,"

                +"redirectUrl TEXT,"

                +"apkImg TEXT,"

                +"apkPackage TEXT" +

                ")";

        // 执行建表语句
        db.execSQL(CREATE_TABLE);
    }

    // 升级时不做处理
    @Override
    public void onUpgrade(SQLiteDatabase db, int arg1, int arg2) {
    }

}
