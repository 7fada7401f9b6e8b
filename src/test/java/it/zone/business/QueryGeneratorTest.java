/*
 * Checks that a template from the test folder renders, and that QueryGenerator keeps its first
 * instance. A later path such as altrove, the no-argument getInstance and a new business's qg all
 * return that same object.
 */
package it.zone.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import it.zone.VoceBusiness;

import org.antlr.stringtemplate.StringTemplate;
import org.junit.Test;

public class QueryGeneratorTest {

	@Test
	public void templateRendersAndFirstPathStays() {
		QueryGenerator qg = QueryGenerator.getInstance(VoceBusiness.TEMPLATES);
		StringTemplate st = qg.getTemplate("cercaPerCodice");
		st.setAttribute("tabella", "voce");
		assertEquals("SELECT * FROM voce WHERE codice = ?", st.toString().trim());

		assertSame(qg, QueryGenerator.getInstance("altrove"));
		assertSame(qg, QueryGenerator.getInstance());
		assertSame(qg, new VoceBusiness().qg);
	}
}
