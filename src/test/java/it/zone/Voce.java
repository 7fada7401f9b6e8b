package it.zone;

import automation.bean.AutomationBean;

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
}
