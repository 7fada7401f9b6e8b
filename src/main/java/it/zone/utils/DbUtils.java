/*
 * Opens a new JDBC connection on every call. Its settings are picked in two steps: the env key of
 * the environment bundle names a second bundle that holds driver, url, user and password.
 */
package it.zone.utils;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ResourceBundle;

public class DbUtils {

	public static Connection getConn() throws SQLException {
		return getConnFromProperties();
	}

	public static Connection getConnFromProperties() throws SQLException {
		ResourceBundle environment = ResourceBundle.getBundle("environment");
		String env = environment.getString("env");

		ResourceBundle props = ResourceBundle.getBundle(env);

		try {
			// Loading the driver class lets older drivers register with DriverManager. A missing
			// class is wrapped in an SQLException, so callers handle a single exception type.
			Class.forName(props.getString("driver"));
		} catch (ClassNotFoundException e) {
			throw new SQLException(e);
		}
		String jdbcConnectionUrl = props.getString("url");
		String user = props.getString("user");
		String password = props.getString("password");
		return DriverManager.getConnection(jdbcConnectionUrl, user,
				password);
	}
}
