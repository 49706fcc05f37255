/*
 * Opens one SQLite file through a lazily created singleton helper and builds the two tables on
 * first creation. The chat table is keyed by the message id and the search table by the search
 * text itself. Two inner DAO objects, made once per helper, run every query. Each call opens
 * readableDatabase or writableDatabase on the shared helper, so callers never handle the
 * connection themselves.
 */
package com.belbera.tejiebox.room

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The app's one local database: the customer-service messages and the search history.
 */
class CustomerServiceInfoDataBase private constructor(context: Context) :
    SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {

    companion object {
        /**
         * The file, version and two table names are used only inside this helper.
         */
        private const val DB_NAME = "box.db"
        private const val DB_VERSION = 1
        private const val CHAT = "customer_service_info"
        private const val SEARCH = "search_his"

        /**
         * Volatile together with the second null check inside synchronized means two threads that
         * arrive together build only one helper.
         */
        @Volatile
        private var instance: CustomerServiceInfoDataBase? = null

        fun getDataBase(context: Context): CustomerServiceInfoDataBase {
            return instance ?: synchronized(this) {
                // The application context is kept, so the singleton holds no reference to the
                // activity that first asked for it.
                instance ?: CustomerServiceInfoDataBase(context.applicationContext).also { instance = it }
            }
        }
    }

    /**
     * Inner classes, so both DAOs use this helper's readableDatabase and writableDatabase.
     */
    private val customerServiceInfoDao = ChatDao()
    private val searchHisDao = SearchDao()

    fun customerServiceInfoDao(): CustomerServiceInfoDao = customerServiceInfoDao

    fun searchHisDao(): SearchHisDao = searchHisDao

    override fun onCreate(db: SQLiteDatabase) {
        // id INTEGER PRIMARY KEY makes id the rowid. Negative local ids are accepted, and a second
        // row with the same id counts as a conflict.
        db.execSQL(
            "CREATE TABLE $CHAT (id INTEGER PRIMARY KEY, qId INTEGER NOT NULL, type INTEGER NOT NULL, " +
                "content TEXT, imgPath TEXT, imgWidth INTEGER, imgHeight INTEGER, createStamp INTEGER NOT NULL, " +
                "isRead INTEGER NOT NULL)"
        )
        // Because str is the primary key, each search text is stored at most once.
        db.execSQL("CREATE TABLE $SEARCH (str TEXT PRIMARY KEY)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    private inner class ChatDao : CustomerServiceInfoDao {
        override fun addInfo(info: CustomerServiceInfo) {
            // With CONFLICT_IGNORE, a row whose id is already stored stays unchanged and the new
            // values are dropped. Use update to change that row.
            writableDatabase.insertWithOnConflict(CHAT, null, values(info), SQLiteDatabase.CONFLICT_IGNORE)
        }

        override fun update(info: CustomerServiceInfo) {
            // Rewrites every column of the row whose id equals info.id at the moment of the call.
            // If no row has that id, nothing changes.
            writableDatabase.update(CHAT, values(info), "id = ?", arrayOf(info.id.toString()))
        }

        override fun unreadCount(): Int {
            // The bound "0" is compared as a number because the column has integer affinity. An
            // empty table gives a count of 0.
            readableDatabase.rawQuery("SELECT COUNT(*) FROM $CHAT WHERE isRead = ?", arrayOf("0")).use {
                return if (it.moveToFirst()) it.getInt(0) else 0
            }
        }

        override fun getAll(): List<CustomerServiceInfo> {
            val list = mutableListOf<CustomerServiceInfo>()
            // Rows with the same createStamp are ordered by id, so ids -2 and 5 with equal stamps
            // come back as -2, then 5.
            readableDatabase.query(CHAT, null, null, null, null, null, "createStamp, id").use {
                while (it.moveToNext()) {
                    list.add(
                        CustomerServiceInfo(
                            it.getInt(it.getColumnIndexOrThrow("id")),
                            it.getInt(it.getColumnIndexOrThrow("qId")),
                            it.getInt(it.getColumnIndexOrThrow("type")),
                            it.getStringOrNull("content"),
                            it.getStringOrNull("imgPath"),
                            it.getIntOrNull("imgWidth"),
                            it.getIntOrNull("imgHeight"),
                            it.getLong(it.getColumnIndexOrThrow("createStamp")),
                            it.getInt(it.getColumnIndexOrThrow("isRead"))
                        )
                    )
                }
            }
            return list
        }

        override fun deleteAll() {
            writableDatabase.delete(CHAT, null, null)
        }

        /**
         * Every column is written, including null ones, so update also clears any field that is
         * now null.
         */
        private fun values(info: CustomerServiceInfo) = ContentValues().apply {
            put("id", info.id)
            put("qId", info.qId)
            put("type", info.type)
            put("content", info.content)
            put("imgPath", info.imgPath)
            put("imgWidth", info.imgWidth)
            put("imgHeight", info.imgHeight)
            put("createStamp", info.createStamp)
            put("isRead", info.isRead)
        }

        private fun android.database.Cursor.getStringOrNull(column: String): String? {
            val index = getColumnIndexOrThrow(column)
            // Without the isNull check, a NULL column would read back as 0 or an empty value, and
            // the difference from a real value would be lost.
            return if (isNull(index)) null else getString(index)
        }

        private fun android.database.Cursor.getIntOrNull(column: String): Int? {
            val index = getColumnIndexOrThrow(column)
            return if (isNull(index)) null else getInt(index)
        }
    }

    private inner class SearchDao : SearchHisDao {
        /**
         * Newest first.
         */
        override fun getAll(): List<SearchHis> {
            val list = mutableListOf<SearchHis>()
            // Orders by rowid descending. A higher rowid means the text was written more recently.
            readableDatabase.query(SEARCH, arrayOf("str"), null, null, null, null, "rowid DESC").use {
                while (it.moveToNext()) list.add(SearchHis(it.getString(0)))
            }
            return list
        }

        /**
         * A repeated search moves to the top instead of standing twice.
         */
        override fun addHis(his: SearchHis) {
            // CONFLICT_REPLACE deletes the old row and inserts a fresh one with a new, higher
            // rowid, so the repeated text sorts first again.
            writableDatabase.insertWithOnConflict(
                SEARCH, null, ContentValues().apply { put("str", his.str) }, SQLiteDatabase.CONFLICT_REPLACE
            )
        }

        override fun deleteHis(his: SearchHis) {
            // Deletes only an exact text match.
            writableDatabase.delete(SEARCH, "str = ?", arrayOf(his.str))
        }

        override fun deleteAll() {
            writableDatabase.delete(SEARCH, null, null)
        }
    }
}
