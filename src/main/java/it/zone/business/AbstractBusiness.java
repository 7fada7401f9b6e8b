/*
 * Generic CRUD layer over a DAO. Each public operation asks the subclass's getConnection for a
 * connection and passes the work to the dao field. It prints and rethrows any SQLException and
 * closes the connection in finally. Subclasses must assign dao and implement getConnection and
 * getDataSelect.
 */
package it.zone.business;

import automation.bean.AutomationBean;
import automation.dao.GenericDao;
import automation.parser.BeanParser;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;

public abstract class AbstractBusiness<T extends AutomationBean> {

	public GenericSqlService<T> service = new GenericSqlService<T>();
	public GenericDao<T> dao;
	public BeanParser<T> parser;
	public QueryGenerator qg;
	
	public AbstractBusiness(String path) {
		// The generator is a singleton, so only the path given by the first subclass constructed
		// takes effect.
		qg = QueryGenerator.getInstance(path);
	}

	public ArrayList<T> cerca(T select) throws SQLException {
		Connection conn = getConnection();
		try {
			return dao.select(select, conn);
		} catch (SQLException e) {
			e.printStackTrace();
			throw e; 
		} finally {
			conn.close();
		}
	}
	
	/**
	 * Only beans whose isUpdate is true are written, all on one connection. getDataSelect supplies
	 * the criteria for each one. The count is the number of beans written: with three beans and
	 * one flagged, it returns 1.
	 */
	public int update(ArrayList<T> list) throws SQLException {
		Connection conn = getConnection();
		int count = 0;
		try {
			for (T bean : list) {
				if(bean.isUpdate()) {
					T dataSelect = getDataSelect(bean);
					dao.update(bean, dataSelect, conn);
					count++;
				}
			}
			return count;
		} catch (SQLException e) {
			e.printStackTrace();
			throw e; 
		} finally {
			conn.close();
		}
	}
	
	public void insersici(T nuovo) throws SQLException {
		Connection conn = getConnection();
		try {
			dao.insert(nuovo, conn);
		} catch (SQLException e) {
			e.printStackTrace();
			throw e; 
		} finally {
			conn.close();
		}
	}
	
	public void elimina(T vecchio) throws SQLException {
		Connection conn = getConnection();
		try {
			dao.delete(vecchio, conn);
		} catch (SQLException e) {
			e.printStackTrace();
			throw e; 
		} finally {
			conn.close();
		}
	}
	
	public abstract T getDataSelect(T bean);
		
	 public abstract Connection getConnection() throws SQLException;
}
