/*
 * Maps beans to database rows by reflection over a single JDBC connection, which the constructor
 * opens before it runs the display.sql script. find fills a new bean for each row by matching
 * column names to fields, and load keeps the first of those beans. save inserts or updates
 * depending on whether the id field is null, and delete removes the matching rows. Conditions
 * arrive as pairs, a null value drops its pair, and prepare binds the values that remain in order.
 */
package chain.modules.display.dao.sqlmap;

import chain.error.ChainError;

import java.lang.reflect.Field;
import java.sql.*;
import java.util.*;

public class DisplayDaoManager {

   private final Connection con;


   public DisplayDaoManager() {
      // The \A delimiter makes next() return the whole script as one token.
      try (Scanner sql = new Scanner(getClass().getResourceAsStream("display.sql"), "UTF-8")) {
         // The URL comes from the display.jdbc.url system property and defaults to an in-memory
         // HSQLDB database.
         con = DriverManager.getConnection(System.getProperty("display.jdbc.url", "jdbc:hsqldb:mem:display"), "SA", "");
         // Every semicolon followed by whitespace ends a statement, and the statements run in file
         // order.
         for (String statement : sql.useDelimiter("\\A").next().split(";\\s*")) {
            con.createStatement().execute(statement);
         }
      } catch (SQLException ex) {
         throw new IllegalStateException(ex);
      }
   }


   /** where: pairs of a condition with one ? and its value, left out when the value is null. */
   public <T> List<T> find(Class<T> type, String table, Object... where) throws ChainError {
      List<Object> values = new ArrayList<>();
      List<T> list = new ArrayList<>();
      // Rows are ordered by id, so load returns the lowest id. Closing the ResultSet also closes
      // the statement because prepare set closeOnCompletion.
      try (ResultSet rs = prepare("select * from " + table + where(where, values) + " order by id", values).executeQuery()) {
         while (rs.next()) {
            T bean = type.newInstance();
            for (int c = 1; c <= rs.getMetaData().getColumnCount(); c++) {
               // Columns with no matching field are skipped, and so are SQL nulls, which leave the
               // field at its default.
               Field field = field(type, rs.getMetaData().getColumnName(c));
               Object value = rs.getObject(c);
               if (field != null && value != null) {
                  // Enum fields are rebuilt from the stored name and Integer fields from any
                  // Number, such as a Long count. Other values are set as the driver returns them,
                  // so their types must fit the field.
                  field.set(bean, field.getType().isEnum() ? Enum.valueOf((Class) field.getType(), (String) value)
                           : (field.getType() == Integer.class) ? ((Number) value).intValue() : value);
               }
            }
            list.add(bean);
         }
         return list;
      } catch (SQLException | ReflectiveOperationException ex) {
         throw new ChainError(ex.getMessage());
      }
   }


   public <T> T load(Class<T> type, String table, Object... where) throws ChainError {
      return find(type, table, where).stream().findFirst().orElse(null);
   }


   public <T> T save(String table, T bean) throws ChainError {
      List<String> columns = new ArrayList<>();
      List<Object> values = new ArrayList<>();
      // HSQLDB stores unquoted names in upper case, hence the upper-cased lookup. Only real table
      // columns are written, so the extra fields of row subclasses are ignored.
      try (ResultSet rs = con.getMetaData().getColumns(null, null, table.toUpperCase(), null)) {
         // The bean's class must have an id field. It is kept out of the column list and serves as
         // the key.
         Field id = field(bean.getClass(), "id");
         while (rs.next()) {
            Field field = field(bean.getClass(), rs.getString("COLUMN_NAME"));
            if (field != null && !field.equals(id)) {
               columns.add(rs.getString("COLUMN_NAME"));
               values.add(field.get(bean));
            }
         }
         String sql = "insert into " + table + " (" + String.join(", ", columns) + ") values ("
                  + String.join(", ", Collections.nCopies(columns.size(), "?")) + ")";
         // A set id turns the statement into an update with the id as its last parameter. For id 5
         // with FUND_ID and NAME: set FUND_ID = ?, NAME = ? where id = ?, values fundId, name, 5.
         if (id.get(bean) != null) {
            sql = "update " + table + " set " + String.join(" = ?, ", columns) + " = ? where id = ?";
            values.add(id.get(bean));
         }
         try (PreparedStatement st = prepare(sql, values)) {
            st.executeUpdate();
            // After an insert, the generated key is written into id as a long, so the returned
            // bean carries its new id.
            ResultSet keys = st.getGeneratedKeys();
            if (keys.next()) {
               id.set(bean, keys.getLong(1));
            }
         }
         return bean;
      } catch (SQLException | ReflectiveOperationException ex) {
         throw new ChainError(ex.getMessage());
      }
   }


   public int delete(String table, Object... where) throws ChainError {
      List<Object> values = new ArrayList<>();
      try (PreparedStatement st = prepare("delete from " + table + where(where, values), values)) {
         return st.executeUpdate();
      } catch (SQLException ex) {
         throw new ChainError(ex.getMessage());
      }
   }


   /**
    * where must hold an even number of entries. Example: id = ? with null and fund_id = ? with 7
    * give " where fund_id = ?" and values [7]. When no pair survives, the result is empty and the
    * statement covers the whole table.
    */
   private static String where(Object[] where, List<Object> values) {
      String sql = "";
      for (int i = 0; i < where.length; i += 2) {
         if (where[i + 1] != null) {
            // An empty values list marks the first condition kept, so callers must pass a fresh
            // list.
            sql += (values.isEmpty() ? " where " : " and ") + where[i];
            values.add(where[i + 1]);
         }
      }
      return sql;
   }


   private PreparedStatement prepare(String sql, List<Object> values) throws SQLException {
      PreparedStatement st = con.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
      for (int i = 0; i < values.size(); i++) {
         // Enums are bound as their text, which find turns back into enums with Enum.valueOf.
         st.setObject(i + 1, (values.get(i) instanceof Enum) ? values.get(i).toString() : values.get(i));
      }
      st.closeOnCompletion();
      return st;
   }


   /**
    * Compares names case-insensitively with underscores removed, so SHOW_CASE_ID matches
    * showCaseId. It checks the class first, then each superclass, and returns null when nothing
    * matches.
    */
   private static Field field(Class<?> type, String column) {
      for (Class<?> c = type; c != Object.class; c = c.getSuperclass()) {
         for (Field field : c.getDeclaredFields()) {
            if (field.getName().equalsIgnoreCase(column.replace("_", ""))) {
               field.setAccessible(true);
               return field;
            }
         }
      }
      return null;
   }
}
