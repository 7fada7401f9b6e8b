/*
 * Test subclass of AbstractBusiness for Voce that reads templates from the test resources folder.
 * Each connection it hands out is kept in last so tests can check that it was closed. creaTabella
 * rebuilds the table and seeds it through insersici before each test.
 */
package it.zone;

import automation.dao.GenericDao;
import it.zone.business.AbstractBusiness;
import it.zone.utils.DbUtils;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Joins the library as a caller does, over the table voce that creaTabella makes anew.
 */
public class VoceBusiness extends AbstractBusiness<Voce> {

	public static final String TEMPLATES = "src/test/resources/templates";

	/**
	 * Overwritten on every getConnection call, so it holds only the most recent connection.
	 */
	public Connection last;

	public VoceBusiness() {
		super(TEMPLATES);
		dao = new GenericDao<Voce>(Voce.class);
	}

	@Override
	public Voce getDataSelect(Voce bean) {
		// Keeps only codice, so the primary key alone picks the row.
		return new Voce(bean.getCodice(), null);
	}

	@Override
	public Connection getConnection() throws SQLException {
		last = DbUtils.getConn();
		return last;
	}

	/**
	 * Rows A alfa, B beta, C alfa.
	 */
	public static VoceBusiness creaTabella() throws SQLException {
		// The DDL runs on its own connection, which try-with-resources closes before the inserts
		// start.
		try (Connection conn = DbUtils.getConn(); Statement st = conn.createStatement()) {
			// Dropping the table first makes every call start from the same three rows, whatever
			// earlier tests changed.
			st.execute("DROP TABLE IF EXISTS voce");
			st.execute("CREATE TABLE voce (codice varchar(20) PRIMARY KEY, descrizione varchar(100))");
		}
		VoceBusiness business = new VoceBusiness();
		business.insersici(new Voce("A", "alfa"));
		business.insersici(new Voce("B", "beta"));
		business.insersici(new Voce("C", "alfa"));
		return business;
	}
}
