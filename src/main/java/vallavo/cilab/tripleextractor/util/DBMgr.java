/*
 * Keeps one static JDBC connection to a MySQL server that every caller shares. An openConnection
 * overload builds the URL from its parts and replaces the stored connection, getConnection hands
 * it out, and closeConnection closes it.
 */
package vallavo.cilab.tripleextractor.util;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * DBMgr.java
 * This class is for handling the database connections.
 * All classes using the database could use it freely.
 *
 */
public class DBMgr {
	private static Connection conn = null;
	public static void openConnection(String dbHost, String dbName, String userid, String password) throws Exception
	{
		String dburl = "jdbc:mysql://";
		if (dbHost != null) dburl += dbHost;
		if (dbName != null) dburl += "/" + dbName;
		if (userid != null) dburl += "?user=" + userid;
		if (password != null) dburl += "&password=" + password;
		dburl += (userid != null ? "&" : "?") + "useUnicode=true&characterEncoding=utf8";
		Class.forName("com.mysql.jdbc.Driver").newInstance();
		conn = DriverManager.getConnection(dburl);
	}
	
	/**
	 * Builds the URL without a database name or encoding options.
	 */
	public static void openConnection(String dbHost, String userid, String password) throws Exception
	{
		String dburl = "jdbc:mysql://";
		if (dbHost != null) dburl += dbHost;
		if (userid != null) dburl += "?user=" + userid;
		if (password != null) dburl += "&password=" + password;
		conn = DriverManager.getConnection(dburl);
		
		Class.forName("com.mysql.jdbc.Driver").newInstance();
	}
	
	/**
	 * Returns null until an openConnection call succeeds.
	 */
	public static Connection getConnection() {
		return conn;
	}
	
	public static void closeConnection() {
		try {
			// The reference is kept after closing, so getConnection then returns the closed
			// connection.
			if (conn != null) conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

}
