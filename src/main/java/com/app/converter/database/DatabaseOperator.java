package com.app.converter.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Wraps one SQLite database shared through getInstance(). openDatabase must succeed before the
 * query and write methods, which use the open handle directly.
 */
public class DatabaseOperator {
	// Shared instance returned by getInstance()
	private static DatabaseOperator instance = null; 
	public static final String DB_NAME = "Converter.data";
	/**
	 * Raising this runs onUpgrade, which drops and recreates every table and loses all stored
	 * rows, saved currency rates included.
	 */
	public static final int DB_VERSION = 1;
	public static final String TAG = "DatabaseOperator";
	public Context myContext = null;
	private SQLiteDatabase mySQLiteDatabase = null;
	private DatabaseHelper myDatabaseHelper = null;
	
	public DatabaseOperator(){}
	
	/**
	 * Constructor
	 * @param context
	 */
	public DatabaseOperator(Context context) {
		myContext = context;
	}
	
	/**
	 * The shared instance is built without a context, so setMyContext must come before
	 * openDatabase.
	 */
	public static DatabaseOperator getInstance() {
		if(instance == null) {
			instance = new DatabaseOperator();
			Log.i("DatabaseOperator", "new DatabaseOperator()");
		}
		return instance;
	}
	
	/**
	 * Open SQLite database, run the helper class
	 */
	public void openDatabase(){
		// Opens only when there is no handle or it was closed. Failures are logged, not thrown,
		// and the old handle stays in place.
		try{
			if(mySQLiteDatabase == null || !mySQLiteDatabase.isOpen()){				
				myDatabaseHelper = new DatabaseHelper(myContext);
				mySQLiteDatabase = myDatabaseHelper.getWritableDatabase();
				Log.v(TAG, "open Database success");
			}			
		} catch(Exception ex){
			Log.e(TAG, "open Database fail", ex);
		}
	}
	
	/**
	 * Close SQLite database
	 * Note that the method will not check the transaction is finished or not
	 */
	public void closeDatabase(){
		// Needs openDatabase to have run first. After this, isOpen reports false, so a later
		// openDatabase reopens.
		if(mySQLiteDatabase.isOpen()) {
			myDatabaseHelper.close();//close the database
			Log.v(TAG, "close database success");
		}
	}
	
	/**
	 * Execute the given SQL string
	 * @param strSql
	 */
	public void executeSQL(String strSql){
        mySQLiteDatabase.execSQL(strSql);
	}
	
	/**
	 * Execute the given SQL string with bound arguments
	 * @param strSql
	 * @param bindArgs
	 */
	public void executeSQL(String strSql, Object[] bindArgs){
        mySQLiteDatabase.execSQL(strSql, bindArgs);
	}
	
	/**
	 * Insert data to the database table
	 * @param strTableName
	 * @param values
	 * @return
	 */
	public long insertData(String strTableName, ContentValues values) {
		long result = 0;
		try{
			// insert returns the new row id, or -1 on failure. "id" lets an empty values set still
			// insert a row. 0 is returned if an exception is thrown.
			result = mySQLiteDatabase.insert(strTableName, "id", values);		
			if(result > 0){
				Log.v(TAG, "insert data success");
			} else {
				Log.e(TAG, "insert data failed");
			}
		} catch(Exception ex) {
			Log.e("Database Operator insertData", ex.toString(), ex);
		}

		return result;
	}
	
	/**
	 * Delete data from the database table
	 * @param strTableName
	 * @param strWhere
	 * @param args
	 * @return
	 */
	public boolean deleteData(String strTableName, String strWhere,String[] args) {
		boolean flag = false;
		try{
			int result = mySQLiteDatabase.delete(strTableName, strWhere, args);		
			// Deleting zero rows returns false, as an exception does.
			if(result > 0){
				Log.v(TAG, "delete data success");
				flag=true;
			} else {
				Log.e(TAG, "delete data failed");
				flag=false;
			}
		} catch(Exception ex) {
			Log.e("Database Operator deleteData", ex.toString(), ex);
		}
		return flag;
	}
	
	/**
	 * Update data of the database table
	 * @param strTableName
	 * @param values
	 * @param whereClause
	 * @param whereArgs
	 * @return
	 */
	public boolean updateData(String strTableName, ContentValues values,String whereClause, String[] whereArgs) {
		boolean flag = false;
		try{
			int result = mySQLiteDatabase.update(strTableName, values, whereClause, whereArgs);		
			// Updating zero rows returns false, as an exception does.
			if(result > 0){
				Log.v(TAG, "update data success");
				flag=true;
			} else {
				Log.e(TAG, "update data failed");
				flag=false;
			}
		} catch(Exception ex) {
			Log.e("Database Operator updateData", ex.toString(), ex);
		}
		return flag;
	}
	
	/**
	 * Query data from the database table
	 * @param strTableName
	 * @param strColumns
	 * @param strWhere
	 * @param whereArgs
	 * @param strGroupBy
	 * @param strHaving
	 * @param strOrderBy
	 * @param strLimit
	 * @return
	 */
	public Cursor fetchDataByCondition(String strTableName, String[] strColumns,
			String strWhere, String[] whereArgs,
			String strGroupBy, String strHaving, 
			String strOrderBy, String strLimit) {
		// The caller owns the returned cursor and must close it.
		return mySQLiteDatabase.query(strTableName, strColumns, strWhere, whereArgs, strGroupBy, strHaving, strOrderBy, strLimit);
	}
	
	/**
	 * Query table using SQL
	 * @param sql
	 * @param selectionArgs
	 * @return
	 */
	public Cursor queryBySql(String sql,String[] selectionArgs) {
		// The caller closes the cursor. selectionArgs fill the ? placeholders in order.
		return mySQLiteDatabase.rawQuery(sql, selectionArgs);
	}
	
	//Class: DatabaseHelper extends SQLiteOpenHelper
	private class DatabaseHelper extends SQLiteOpenHelper {  
		DatabaseHelper(Context context) {  
			super(context, DatabaseOperator.DB_NAME, null, DatabaseOperator.DB_VERSION);  
		} 

		@Override  
		public void onCreate(SQLiteDatabase db) {
			Log.v(TAG, "===create table: converter==========");
			// Rows with is_del set stay in the table as soft-deleted entries.
			db.execSQL("CREATE TABLE converter (id integer primary key autoincrement," +
					"name nvarchar(100,0),key int,sort_chinese char,is_del smallint,sort int)");
			db.execSQL("CREATE TABLE item (id INTEGER PRIMARY KEY NOT NULL, p_id INTEGER," +
					"name varchar(100,0),key int,is_del smallint,is_top smallint," +
					"sort_chinese char,eng_name varchar(100,0),sort int)");
			db.execSQL("CREATE TABLE currency (id INTEGER PRIMARY KEY NOT NULL," +
					"name varchar(100,0),rate double,rate_am double," +
					"key int,is_del smallint,is_top smallint,date datetime," +
					"update_date datetime,sort_chinese char,eng_name varchar(100,0),sort int)");
		}  

		@Override  
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			Log.v(TAG, "===drop table: DROP TABLE IF EXISTS converter,item;");
			db.execSQL("DROP TABLE IF EXISTS converter;");
			db.execSQL("DROP TABLE IF EXISTS item;");
			db.execSQL("DROP TABLE IF EXISTS currency;");
			onCreate(db);
		}
	}	
	
	
	public Context getMyContext() {
		return myContext;
	}
	public void setMyContext(Context myContext) {
		this.myContext = myContext;
	}
}
