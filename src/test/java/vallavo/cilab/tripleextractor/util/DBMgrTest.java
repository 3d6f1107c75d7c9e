/*
 * Integration tests for the static DBMgr connection against a live MySQL-style server, with host
 * and credentials read from environment variables that fall back to local defaults. Each test
 * opens a connection, queries through the shared connection that getConnection returns, and then
 * closes it, so query only works between an open and a close.
 */
package vallavo.cilab.tripleextractor.util;

import static org.junit.Assert.*;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import org.junit.Test;

public class DBMgrTest {
	static String host = env("DB_HOST", "localhost:3307"), user = env("DB_USER", "tx"), password = env("DB_PASSWORD", "secret");

	static String env(String name, String value) {
		return System.getenv().getOrDefault(name, value);
	}

	/**
	 * Binds each argument as a 1-based string parameter and returns column 1 of the first row;
	 * every query here yields exactly one row.
	 */
	static String query(String sql, String... params) throws Exception {
		PreparedStatement ps = DBMgr.getConnection().prepareStatement(sql);
		for (int i = 0; i < params.length; i++) ps.setString(i + 1, params[i]);
		ResultSet rs = ps.executeQuery();
		rs.next();
		return rs.getString(1);
	}

	@Test
	public void fourArgumentsSelectTheDatabase() throws Exception {
		// Null user and password are passed through, and the database argument alone decides what
		// SELECT DATABASE() reports.
		DBMgr.openConnection(host, "test", null, null);
		assertEquals("test", query("SELECT DATABASE()"));
		DBMgr.closeConnection();
		DBMgr.openConnection(host, "triples", user, password);
		assertEquals("triples", query("SELECT DATABASE()"));
		// Round-trips non-ASCII text through a bound parameter to check that the connection keeps
		// the characters intact.
		assertEquals("Ärger über 漢字", query("SELECT ?", "Ärger über 漢字"));
		DBMgr.closeConnection();
		// After closing, getConnection still returns the last connection, now closed.
		assertTrue(DBMgr.getConnection().isClosed());
	}

	@Test
	public void threeArgumentsSelectNoDatabase() throws Exception {
		DBMgr.openConnection(host, user, password);
		// CURRENT_USER reports the matched server account, expected here as user@localhost; no
		// schema is selected, so DATABASE() is NULL.
		assertEquals(user + "@localhost", query("SELECT CURRENT_USER()"));
		assertNull(query("SELECT DATABASE()"));
		DBMgr.closeConnection();
	}

	@Test(expected = SQLException.class)
	public void wrongPasswordThrows() throws Exception {
		DBMgr.openConnection(host, "triples", user, "wrong");
	}
}
