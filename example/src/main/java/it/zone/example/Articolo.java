/*
 * Holds the codice, descrizione and BigDecimal prezzo of one row for the example page;
 * ArticoloBusiness hands this class to its GenericDao, and ArticoloVM starts its ricerca and nuovo
 * beans as empty instances.
 */
package it.zone.example;

import automation.bean.AutomationBean;

import java.math.BigDecimal;

public class Articolo extends AutomationBean {

	private String codice;
	private String descrizione;
	private BigDecimal prezzo;

	public String getCodice() {
		return codice;
	}

	public void setCodice(String codice) {
		this.codice = codice;
	}

	public String getDescrizione() {
		return descrizione;
	}

	public void setDescrizione(String descrizione) {
		this.descrizione = descrizione;
	}

	public BigDecimal getPrezzo() {
		return prezzo;
	}

	public void setPrezzo(BigDecimal prezzo) {
		this.prezzo = prezzo;
	}
}
