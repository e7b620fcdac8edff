/*
 * Builds parameterised INSERT and UPDATE statements for a B4A SQL database. Table and column names
 * are written into the statement text inside square brackets. Values are bound through
 * ExecNonQuery2, so quotes inside a value need no escaping.
 */
package net.melvetor.cherryslot;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

public class dbutils {
// Inserts each map of the list as a row of the table: the keys are the columns, the values are bound.
public static String _insericislot(BA _ba,SQL _sql,String _table,List _listofmaps) throws Exception{
for (int i = 0; i < _listofmaps.getSize(); i++) {
java.util.Map<?, ?> row = (java.util.Map<?, ?>) _listofmaps.Get(i);
// The column list is rebuilt for each map, so maps in one list may carry different keys, and a
// column a map lacks is left to the table's default.
StringBuilder columns = new StringBuilder();
StringBuilder marks = new StringBuilder();
List args = new List();
args.Initialize();
for (java.util.Map.Entry<?, ?> e : row.entrySet()) {
columns.append(columns.length() > 0 ? ", " : "").append("[").append(e.getKey()).append("]");
marks.append(marks.length() > 0 ? ", " : "").append("?");
args.Add(e.getValue());
}
// Runs one statement per map, so an empty list inserts nothing.
_sql.ExecNonQuery2("INSERT INTO [" + _table + "] (" + columns + ") VALUES (" + marks + ")", args);
}
return "";
}

// Sets one column of the rows whose columns equal every pair of the where map.
public static String _updaterecord(BA _ba,SQL _sql,String _table,String _field,Object _newvalue,Map _wherefieldequals) throws Exception{
StringBuilder where = new StringBuilder();
List args = new List();
args.Initialize();
// The new value is bound first to match the SET mark, and the where values follow in the map's
// iteration order. An empty where map adds no WHERE, so every row is updated.
args.Add(_newvalue);
for (java.util.Map.Entry<Object, Object> e : _wherefieldequals.getObject().entrySet()) {
where.append(where.length() > 0 ? " AND " : " WHERE ").append("[").append(e.getKey()).append("] = ?");
args.Add(e.getValue());
}
_sql.ExecNonQuery2("UPDATE [" + _table + "] SET [" + _field + "] = ?" + where, args);
return "";
}

public static String  _process_globals() throws Exception{
return "";
}
}
