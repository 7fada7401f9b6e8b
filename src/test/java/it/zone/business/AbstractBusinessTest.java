/*
 * Runs AbstractBusiness against a voce table rebuilt before each test with rows A alfa, B beta and
 * C alfa. It checks search filters, the update of flagged beans only, insert and delete. It also
 * checks that a failing DAO call reaches the caller as SQLException with its connection closed.
 */
package it.zone.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static it.zone.Voce.codici;

import it.zone.Voce;
import it.zone.VoceBusiness;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class AbstractBusinessTest {

	private VoceBusiness business;

	@Before
	public void setUp() throws SQLException {
		business = VoceBusiness.creaTabella();
	}

	@Test
	public void cercaReturnsOnlyMatchingRows() throws SQLException {
		assertEquals(List.of("A", "C"), codici(business.cerca(new Voce(null, "alfa"))));
		// An empty codice and a null descrizione both act as no filter, so all three rows come
		// back.
		assertEquals(List.of("A", "B", "C"), codici(business.cerca(new Voce("", null))));
	}

	@Test
	public void updateWritesOnlyFlaggedBeans() throws SQLException {
		ArrayList<Voce> list = business.cerca(new Voce());
		for (Voce v : list) {
			v.setDescrizione("nuova");
			// Every row gets the new text but only A is flagged, so exactly one row must be
			// written and counted.
			v.setUpdate("A".equals(v.getCodice()));
		}
		assertEquals(1, business.update(list));
		assertEquals(List.of("A"), codici(business.cerca(new Voce(null, "nuova"))));
	}

	@Test
	public void insersiciAddsTheRow() throws SQLException {
		business.insersici(new Voce("D", "delta"));
		assertEquals(List.of("D"), codici(business.cerca(new Voce(null, "delta"))));
	}

	@Test
	public void eliminaRemovesTheRow() throws SQLException {
		business.elimina(new Voce("B", null));
		assertEquals(List.of("A", "C"), codici(business.cerca(new Voce())));
	}

	@Test
	public void daoErrorReachesCallerAndConnectionIsClosed() throws SQLException {
		// A already exists as the primary key, so this insert fails.
		assertThrows(SQLException.class, () -> business.insersici(new Voce("A", "doppio")));
		// last holds the connection the business opened for the failing insert.
		assertTrue(business.last.isClosed());
	}
}
