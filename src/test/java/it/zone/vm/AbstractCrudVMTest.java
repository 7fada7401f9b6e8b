/*
 * Drives AbstractCrudVM through VoceVM over a freshly seeded voce table, calling init by hand. It
 * checks that search, insert, edits staged with updateRow and saved by salva, and delete leave
 * risultati, nuovo and dettaglio as the page needs. A failed insert must show the database error
 * box and change nothing.
 */
package it.zone.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.ArgumentMatchers.startsWith;

import it.zone.Voce;
import it.zone.VoceBusiness;
import it.zone.utils.AlertUtils;

import java.sql.SQLException;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.mockito.MockedStatic;
import org.mockito.Mockito;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zul.Messagebox;

public class AbstractCrudVMTest {

	/**
	 * Same wiring as ArticoloVM, over the test business.
	 */
	public static class VoceVM extends AbstractCrudVM {
		public VoceVM() {
			setBusiness(new VoceBusiness());
			ricerca = new Voce();
			nuovo = new Voce();
		}
	}

	private VoceVM vm;

	@Before
	public void setUp() throws SQLException {
		// The table is rebuilt before the VM is made, so init loads exactly A, B and C.
		VoceBusiness.creaTabella();
		vm = new VoceVM();
		vm.init();
	}

	private Voce riga(String codice) {
		// Returns the very bean held in risultati, so edits on it act on the VM's list; get()
		// throws if no row has that codice.
		return (Voce) vm.getRisultati().stream().filter(v -> codice.equals(((Voce) v).getCodice())).findFirst().get();
	}

	@Test
	public void initAndCercaFillRisultati() {
		assertEquals(List.of("A", "B", "C"), Voce.codici(vm.getRisultati()));
		vm.setRicerca(new Voce("B", null));
		vm.cerca();
		assertEquals(List.of("B"), Voce.codici(vm.getRisultati()));
	}

	@Test
	public void inserisciInsertsResetsNuovoAndReloads() {
		Voce nuovo = new Voce("D", "delta");
		vm.setNuovo(nuovo);
		vm.inserisci();
		assertEquals(List.of("A", "B", "C", "D"), Voce.codici(vm.getRisultati()));
		assertNotSame(nuovo, vm.getNuovo());
		assertNull(((Voce) vm.getNuovo()).getCodice());
	}

	@Test
	public void updateRowThenSalvaSavesTheEditedRow() {
		// Only B is passed to updateRow, so salva writes B alone. C is changed only in memory, and
		// the reloaded risultati bring back its stored alfa.
		riga("B").setDescrizione("modificata");
		vm.updateRow(riga("B"));
		riga("C").setDescrizione("non salvata");
		vm.salva();
		assertEquals("modificata", riga("B").getDescrizione());
		assertEquals("alfa", riga("C").getDescrizione());
	}

	@Test
	public void eliminaRemovesTheRowAndSetsDettaglio() {
		Voce b = riga("B");
		vm.elimina(b);
		assertEquals(List.of("A", "C"), Voce.codici(vm.getRisultati()));
		// elimina keeps the deleted bean itself, not a copy, as dettaglio.
		assertSame(b, vm.getDettaglio());
	}

	@Test
	public void failedInsertShowsErrorBoxAndKeepsNuovo() {
		Voce doppio = new Voce("A", "doppio");
		vm.setNuovo(doppio);
		// Try-with-resources closes the static mock before the assertions below.
		try (MockedStatic<Messagebox> box = Mockito.mockStatic(Messagebox.class)) {
			vm.inserisci();
			// The same error box AlertUtilsTest drives, with OK and NO buttons and a listener for
			// the detail view.
			box.verify(() -> Messagebox.show(startsWith(AlertUtils.DB_ERROR_DESCRIPTION), eq(AlertUtils.ERROR_TITLE),
					eq(Messagebox.OK + Messagebox.NO), eq(Messagebox.ERROR), any(EventListener.class)));
		}
		// On failure nuovo is kept as it was, and risultati still hold the three seeded rows.
		assertSame(doppio, vm.getNuovo());
		assertEquals(List.of("A", "B", "C"), Voce.codici(vm.getRisultati()));
	}
}
