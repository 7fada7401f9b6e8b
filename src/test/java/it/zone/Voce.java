/*
 * Test bean for the voce table, with codice as its key and a descrizione. Tests compare query
 * results through codici, whose sorting makes the database row order irrelevant.
 */
package it.zone;

import automation.bean.AutomationBean;

import java.util.List;
import java.util.stream.Collectors;

public class Voce extends AutomationBean {

	private String codice;
	private String descrizione;

	public Voce() {
	}

	public Voce(String codice, String descrizione) {
		this.codice = codice;
		this.descrizione = descrizione;
	}

	public String getCodice() {
		return codice;
	}

	public String getDescrizione() {
		return descrizione;
	}

	public void setDescrizione(String descrizione) {
		this.descrizione = descrizione;
	}

	/**
	 * The sorted codici of a list of Voce.
	 */
	public static List<String> codici(List<?> list) {
		// Each element is cast, so a list holding anything but Voce throws ClassCastException.
		return list.stream().map(v -> ((Voce) v).getCodice()).sorted().collect(Collectors.toList());
	}
}
