package chain.modules.display.dao.sqlmap;

import chain.error.ChainError;

import java.lang.reflect.Field;
import java.sql.*;
import java.util.*;

public class DisplayDaoManager {

   private final String url = System.getProperty("display.jdbc.url", "jdbc:hsqldb:mem:display");


   public DisplayDaoManager() {
      try (Connection con = connect(); Statement st = con.createStatement();
           Scanner sql = new Scanner(getClass().getResourceAsStream("display.sql"), "UTF-8")) {
         sql.useDelimiter(";\\s*");
         while (sql.hasNext()) {
            st.execute(sql.next());
         }
      } catch (SQLException ex) {
         throw new IllegalStateException(ex);
      }
   }


   /**
    * where holds pairs of a condition with one ? and its value; a pair whose value is null is left out.
    */
   public <T> List<T> find(Class<T> type, String table, Object... where) throws ChainError {
      List<Object> values = new ArrayList<>();
      String sql = "select * from " + table + where(where, values) + " order by id";
      List<T> list = new ArrayList<>();

      try (Connection con = connect(); ResultSet rs = prepare(con, sql, values).executeQuery()) {
         while (rs.next()) {
            T bean = type.newInstance();
            for (int c = 1; c <= rs.getMetaData().getColumnCount(); c++) {
               Field field = field(type, rs.getMetaData().getColumnLabel(c));
               if (field != null) {
                  field.set(bean, convert(field.getType(), rs.getObject(c)));
               }
            }
            list.add(bean);
         }
      } catch (SQLException | ReflectiveOperationException ex) {
         throw new ChainError(ex.getMessage());
      }
      return list;
   }


   public <T> T load(Class<T> type, String table, Object... where) throws ChainError {
      List<T> list = find(type, table, where);
      return list.isEmpty() ? null : list.get(0);
   }


   public <T> T save(String table, T bean) throws ChainError {
      List<String> columns = new ArrayList<>();
      List<Object> values = new ArrayList<>();

      try (Connection con = connect();
           ResultSet rs = con.getMetaData().getColumns(null, null, table.toUpperCase(), null)) {
         Field id = field(bean.getClass(), "ID");
         while (rs.next()) {
            String column = rs.getString("COLUMN_NAME");
            Field field = field(bean.getClass(), column);
            if (field != null && !field.equals(id)) {
               columns.add(column);
               values.add(field.get(bean));
            }
         }
         String sql = "insert into " + table + " (" + String.join(", ", columns) + ") values ("
                  + String.join(", ", Collections.nCopies(columns.size(), "?")) + ")";
         if (id.get(bean) != null) {
            sql = "update " + table + " set " + String.join(" = ?, ", columns) + " = ? where id = ?";
            values.add(id.get(bean));
         }
         PreparedStatement st = prepare(con, sql, values);
         st.executeUpdate();
         ResultSet keys = st.getGeneratedKeys();
         if (keys.next()) {
            id.set(bean, keys.getLong(1));
         }
      } catch (SQLException | ReflectiveOperationException ex) {
         throw new ChainError(ex.getMessage());
      }
      return bean;
   }


   public int delete(String table, Object... where) throws ChainError {
      List<Object> values = new ArrayList<>();
      String sql = "delete from " + table + where(where, values);

      try (Connection con = connect()) {
         return prepare(con, sql, values).executeUpdate();
      } catch (SQLException ex) {
         throw new ChainError(ex.getMessage());
      }
   }


   private Connection connect() throws SQLException {
      return DriverManager.getConnection(url, "SA", "");
   }


   private static String where(Object[] where, List<Object> values) {
      String sql = "";
      for (int i = 0; i < where.length; i += 2) {
         if (where[i + 1] != null) {
            sql += (values.isEmpty() ? " where " : " and ") + where[i];
            values.add(where[i + 1]);
         }
      }
      return sql;
   }


   private static PreparedStatement prepare(Connection con, String sql, List<Object> values)
            throws SQLException {
      PreparedStatement st = con.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
      for (int i = 0; i < values.size(); i++) {
         Object value = values.get(i);
         st.setObject(i + 1, (value instanceof Enum) ? ((Enum<?>) value).name() : value);
      }
      return st;
   }


   private static Field field(Class<?> type, String column) {
      String name = column.toLowerCase();
      for (int i; (i = name.indexOf('_')) >= 0; ) {
         name = name.substring(0, i) + Character.toUpperCase(name.charAt(i + 1)) + name.substring(i + 2);
      }
      for (Class<?> c = type; c != Object.class; c = c.getSuperclass()) {
         for (Field field : c.getDeclaredFields()) {
            if (field.getName().equals(name)) {
               field.setAccessible(true);
               return field;
            }
         }
      }
      return null;
   }


   @SuppressWarnings({"unchecked", "rawtypes"})
   private static Object convert(Class<?> type, Object value) {
      if (value instanceof Number) {
         return (type == Integer.class) ? (Object) ((Number) value).intValue() : ((Number) value).longValue();
      }
      return (value instanceof String && type.isEnum()) ? Enum.valueOf((Class) type, (String) value) : value;
   }
}
