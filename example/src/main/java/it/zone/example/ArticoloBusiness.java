/*
 * Wires Articolo into AbstractBusiness. The constructor passes a template path and sets the dao,
 * getDataSelect builds the key filter, and getConnection hands out connections from DbUtils.
 */
package it.zone.example;

import automation.dao.GenericDao;
import it.zone.business.AbstractBusiness;
import it.zone.utils.DbUtils;

import java.sql.Connection;
import java.sql.SQLException;

public class ArticoloBusiness extends AbstractBusiness<Articolo> {

	public ArticoloBusiness() {
		// The page uses no query templates.
		super("templates");
		dao = new GenericDao<Articolo>(Articolo.class);
	}

	@Override
	public Articolo getDataSelect(Articolo bean) {
		// Only codice is copied, so the returned bean carries the code alone and none of the other
		// values.
		Articolo select = new Articolo();
		select.setCodice(bean.getCodice());
		return select;
	}

	@Override
	public Connection getConnection() throws SQLException {
		return DbUtils.getConn();
	}
}
