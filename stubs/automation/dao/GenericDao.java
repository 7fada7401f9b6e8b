// Stand-in for the outside automation library, which no registry serves: only what it-zone calls.
package automation.dao;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps a bean class to the table of its simple name and its declared non-static fields to columns.
 * Filters match on the fields that are set: not null and not an empty string.
 */
public class GenericDao<T> {

	private final Class<T> type;
	private final List<Field> fields = new ArrayList<Field>();

	public GenericDao(Class<T> type) {
		this.type = type;
		for (Field f : type.getDeclaredFields()) {
			if (!Modifier.isStatic(f.getModifiers())) {
				f.setAccessible(true);
				fields.add(f);
			}
		}
	}

	public ArrayList<T> select(T filter, Connection conn) throws SQLException {
		List<Object> values = new ArrayList<Object>();
		String sql = "SELECT * FROM " + type.getSimpleName() + where(filter, values);
		ArrayList<T> list = new ArrayList<T>();
		try (PreparedStatement ps = prepare(conn, sql, values); ResultSet rs = ps.executeQuery()) {
			while (rs.next()) {
				T bean = type.getDeclaredConstructor().newInstance();
				for (Field f : fields) {
					f.set(bean, rs.getObject(f.getName(), f.getType()));
				}
				list.add(bean);
			}
		} catch (ReflectiveOperationException e) {
			throw new SQLException(e);
		}
		return list;
	}

	public void insert(T bean, Connection conn) throws SQLException {
		List<Object> values = new ArrayList<Object>();
		StringBuilder cols = new StringBuilder();
		StringBuilder marks = new StringBuilder();
		for (Field f : fields) {
			cols.append(cols.length() == 0 ? "" : ", ").append(f.getName());
			marks.append(marks.length() == 0 ? "?" : ", ?");
			values.add(get(f, bean));
		}
		execute(conn, "INSERT INTO " + type.getSimpleName() + " (" + cols + ") VALUES (" + marks + ")", values);
	}

	public void update(T bean, T dataSelect, Connection conn) throws SQLException {
		List<Object> values = new ArrayList<Object>();
		StringBuilder set = new StringBuilder();
		for (Field f : fields) {
			set.append(set.length() == 0 ? "" : ", ").append(f.getName()).append(" = ?");
			values.add(get(f, bean));
		}
		String where = where(dataSelect, values);
		execute(conn, "UPDATE " + type.getSimpleName() + " SET " + set + where, values);
	}

	public void delete(T bean, Connection conn) throws SQLException {
		List<Object> values = new ArrayList<Object>();
		String where = where(bean, values);
		execute(conn, "DELETE FROM " + type.getSimpleName() + where, values);
	}

	private String where(T filter, List<Object> values) {
		StringBuilder sql = new StringBuilder();
		for (Field f : fields) {
			Object value = filter == null ? null : get(f, filter);
			if (value != null && !"".equals(value)) {
				sql.append(sql.length() == 0 ? " WHERE " : " AND ").append(f.getName()).append(" = ?");
				values.add(value);
			}
		}
		return sql.toString();
	}

	private static Object get(Field f, Object bean) {
		try {
			return f.get(bean);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	private static PreparedStatement prepare(Connection conn, String sql, List<Object> values) throws SQLException {
		PreparedStatement ps = conn.prepareStatement(sql);
		for (int i = 0; i < values.size(); i++) {
			ps.setObject(i + 1, values.get(i));
		}
		return ps;
	}

	private static void execute(Connection conn, String sql, List<Object> values) throws SQLException {
		try (PreparedStatement ps = prepare(conn, sql, values)) {
			ps.executeUpdate();
		}
	}
}
